/*
 * Computes a square-based pyramid's volume and total surface area from the base side and the
 * vertical height. Calculate checks through FormValidation that both fields are filled, parses
 * them, shows the labelled results and rebuilds email_results. The email and SMS buttons pass that
 * text and the class's simple name to FormValidation. Reset blanks the inputs and restores the
 * bare labels but keeps email_results.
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

/* Geometry (Pyramid) Solutions Form & Calculation */

public class GeometryPyramid extends Activity
{
Button email_results_button;
Button sms_results_button;
/**
 * Overwritten by each successful Calculate and read by both send listeners; empty before the first
 * one.
 */
String email_results = "";
	
@Override
protected void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
setContentView(R.layout.geometry_pyramid);
AdView adView = (AdView) this.findViewById(R.id.adView);
AdRequest adRequest = new AdRequest.Builder().build();
adView.loadAd(adRequest);
final Button CALCULATE_button = (Button) findViewById (R.id.geometry_calculate_button);
CALCULATE_button.setOnClickListener (new View.OnClickListener() 
								{ 
								// Built once as listener fields; the hint at each index belongs to
								// the id at the same index.
								int[] textViewsArray = {
											R.id.pyramid_base_side_entry,
												R.id.pyramid_height_entry
												};
									int[] textViewHints = {
											R.string.pyramid_base_side_str,
												R.string.pyramid_height_str
												};
									public void onClick (View calc_view)
								{
								if (!FormValidation
											.areAllEditTextsFilled(GeometryPyramid.this, textViewsArray,
														textViewHints)) {
													// Returning early keeps the earlier results and
													// email_results unchanged.
													return;
										}
								EditText pyramid_base_side_entry = (EditText) findViewById(R.id.pyramid_base_side_entry);
								String pyramid_base_side_str = pyramid_base_side_entry.getText().toString();
								// parseDouble trims whitespace and reads exponent forms; text it
								// cannot read throws NumberFormatException.
								final double pyramid_base_side = Double.parseDouble(pyramid_base_side_str);
								EditText pyramid_height_entry = (EditText) findViewById(R.id.pyramid_height_entry);
								String pyramid_height_str = pyramid_height_entry.getText().toString();
								final double pyramid_height = Double.parseDouble(pyramid_height_str);
								final String surface_area_str = getString(R.string.surface_area_str);
								final String volume_str = getString(R.string.volume_str);
								/* Use Java Math class */
								final double volume = (Math.pow(pyramid_base_side,2) * pyramid_height) / 3; 
								// Each of the four triangular faces has area s * slant / 2, where
								// slant is sqrt(h^2 + (s/2)^2), so the faces total 2 * s * slant,
								// plus the base s^2. With side 6 and height 4 the slant is 5,
								// giving 60 + 36 = 96, and the volume above gives 36 * 4 / 3 = 48.
								final double surface_area =  2 * pyramid_base_side * (Math.sqrt(Math.pow(pyramid_height,2) + Math.pow(pyramid_base_side / 2,2)))+ Math.pow(pyramid_base_side,2); 
								TextView answer_surface_area = (TextView) findViewById(R.id.answer_surface_area);
								answer_surface_area.setText("");
								answer_surface_area.setText(surface_area_str + " " + surface_area);
								TextView answer_volume = (TextView) findViewById(R.id.answer_volume);
								answer_volume.setText("");
								answer_volume.setText(volume_str + " " + volume);
								// Inputs come first, then "result:", then the surface area and
								// volume lines.
								email_results =  getString(R.string.pyramid_base_side_str) + "=" + pyramid_base_side + "\n" + getString(R.string.pyramid_height_str) + "=" + pyramid_height + "\n" + "result:" + "\n" + surface_area_str + "=" + surface_area + "\n" + volume_str + "=" + volume;
								}
								});
Button RESET_FORM_button = (Button) findViewById (R.id.reset_form_button);
RESET_FORM_button.setOnClickListener (new View.OnClickListener() 
								{
								public void onClick (View reset_view)
								{
								// Labels are looked up again and shown without numbers, the same
								// prefix Calculate uses.
								String surface_area_str = getString(R.string.surface_area_str);
								String volume_str = getString(R.string.volume_str);
								
								EditText pyramid_height_entry = (EditText) findViewById(R.id.pyramid_height_entry);
								pyramid_height_entry.setText("");
								EditText pyramid_base_side_entry = (EditText) findViewById(R.id.pyramid_base_side_entry);
								pyramid_base_side_entry.setText("");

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
										// Sends whatever email_results holds when clicked.
										FormValidation.email_results(GeometryPyramid.this, email_results,
												GeometryPyramid.class.getSimpleName());
			}
			}
		  );
		sms_results_button = (Button) findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener (new View.OnClickListener()
									{
									public void onClick (View view)
									{
										FormValidation.sms_results(GeometryPyramid.this, email_results,
												GeometryPyramid.class.getSimpleName());
			}
			}
		  );
	}
	
/**
 * These only call through to Activity and save nothing, so email_results is lost when the activity
 * is recreated.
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
