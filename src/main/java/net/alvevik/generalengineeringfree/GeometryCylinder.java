/*
 * Computes a closed cylinder's volume and total surface area from a base radius and a height.
 * Calculate checks through FormValidation that both fields are filled, parses them, shows the two
 * labelled results and rebuilds email_results. The email and SMS buttons hand that text and the
 * class's simple name to FormValidation. Reset blanks the inputs and restores the bare labels
 * without touching email_results.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/* Geometry (Cylinder) Solutions Form & Calculation */

public class GeometryCylinder extends Activity
{
Button email_results_button;
Button sms_results_button;
/**
 * Shared between the Calculate listener, which overwrites it, and the send listeners, which only
 * read it; it starts empty.
 */
String email_results = "";
	
@Override
protected void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
setContentView(R.layout.geometry_cylinder);
AdView adView = (AdView) this.findViewById(R.id.adView);
AdRequest adRequest = new AdRequest.Builder().build();
adView.loadAd(adRequest);
final Button CALCULATE_button = (Button) findViewById (R.id.geometry_calculate_button);
CALCULATE_button.setOnClickListener (new View.OnClickListener() 
								{ 
								// These are built once as fields of the listener and passed to the
								// fill check in matching order, the id at index i with the hint at
								// index i.
								int[] textViewsArray = {
											R.id.cylinder_base_radius_entry,
												R.id.cylinder_height_entry
												};
									int[] textViewHints = {
											R.string.cylinder_base_radius_str,
												R.string.cylinder_height_str
												};
									public void onClick (View calc_view)
								{
								if (!FormValidation
											.areAllEditTextsFilled(GeometryCylinder.this, textViewsArray,
														textViewHints)) {
													// Bails out before parseDouble, so nothing on screen
													// or in email_results changes.
													return;
										}
								EditText cylinder_base_radius_entry = (EditText) findViewById(R.id.cylinder_base_radius_entry);
								String cylinder_base_radius_str = cylinder_base_radius_entry.getText().toString();
								final double cylinder_base_radius = Double.parseDouble(cylinder_base_radius_str);
								EditText cylinder_height_entry = (EditText) findViewById(R.id.cylinder_height_entry);
								String cylinder_height_str = cylinder_height_entry.getText().toString();
								final double cylinder_height = Double.parseDouble(cylinder_height_str);
								final String surface_area_str = getString(R.string.surface_area_str);
								final String volume_str = getString(R.string.volume_str);
								/* Use Java Math class */
								final double pi = Math.PI;
								// With radius 1 and height 2 the volume is 2 * pi, about 6.28.
								final double volume = pi * Math.pow(cylinder_base_radius,2) * cylinder_height; 
								// This is the side wall 2 * pi * r * h plus the two end discs 2 *
								// pi * r^2; radius 1 and height 2 give 4 * pi + 2 * pi = 6 * pi,
								// about 18.85.
								final double surface_area =  (2 * pi * cylinder_base_radius * cylinder_height) + (2 * pi * Math.pow(cylinder_base_radius,2)); 
								TextView answer_surface_area = (TextView) findViewById(R.id.answer_surface_area);
								answer_surface_area.setText("");
								answer_surface_area.setText(surface_area_str + " " + surface_area);
								TextView answer_volume = (TextView) findViewById(R.id.answer_volume);
								answer_volume.setText("");
								answer_volume.setText(volume_str + " " + volume);
								// Inputs first, then "result:", then the surface area and volume
								// lines; the surface-area line starts with a space.
								email_results =  getString(R.string.cylinder_base_radius_str) + "=" + cylinder_base_radius + "\n" + getString(R.string.cylinder_height_str) + "=" + cylinder_height + "\n" + "result:" + "\n" + " " + surface_area_str + "=" + surface_area + "\n" + volume_str + "=" + volume;
								}
								});
Button RESET_FORM_button = (Button) findViewById (R.id.reset_form_button);
RESET_FORM_button.setOnClickListener (new View.OnClickListener() 
								{
								public void onClick (View reset_view)
								{
								// Labels are fetched again on each reset and shown without
								// numbers, matching the prefix that Calculate uses.
								String surface_area_str = getString(R.string.surface_area_str);
								String volume_str = getString(R.string.volume_str);
								
								EditText cylinder_height_entry = (EditText) findViewById(R.id.cylinder_height_entry);
								cylinder_height_entry.setText("");
								EditText cylinder_base_radius_entry = (EditText) findViewById(R.id.cylinder_base_radius_entry);
								cylinder_base_radius_entry.setText("");

								TextView answer_surface_area = (TextView) findViewById(R.id.answer_surface_area);
								answer_surface_area.setText(surface_area_str);
								TextView answer_volume = (TextView) findViewById(R.id.answer_volume);
								answer_volume.setText(volume_str);
								}
								});
		email_results_button = (Button) findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener (new View.OnClickListener()
									{
									public void onClick (View view)
									{
										// Sends whatever email_results holds at click time.
										FormValidation.email_results(GeometryCylinder.this, email_results,
												GeometryCylinder.class.getSimpleName());
			}
			}
		  );
		sms_results_button = (Button) findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener (new View.OnClickListener()
									{
									public void onClick (View view)
									{
										FormValidation.sms_results(GeometryCylinder.this, email_results,
												GeometryCylinder.class.getSimpleName());
			}
			}
		  );
	}
	
/**
 * These only forward to Activity and save nothing, so email_results does not survive recreation.
 */
@Override
public void onPause()
{
super.onPause();
}

@Override
public void onResume()
{
super.onResume();
}
@Override
public void onDestroy()
{
super.onDestroy();
}
}
