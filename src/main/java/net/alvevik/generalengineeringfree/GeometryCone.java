/*
 * Computes a cone's volume and total surface area from a base radius and a height entered in two
 * fields. Calculate first asks FormValidation whether both fields are filled, then parses them,
 * writes labelled results into two views and rebuilds email_results. The email and SMS buttons
 * pass that string on along with the class's simple name. Reset blanks both fields and restores
 * the bare labels but keeps email_results, so the last computed text can still be sent.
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

/* Geometry (Cone) Solutions Form & Calculation */

public class GeometryCone extends Activity
{
Button email_results_button;
Button sms_results_button;
/**
 * Written only by the Calculate listener and read only by the send listeners; it is empty until a
 * calculation succeeds.
 */
String email_results = "";
	
@Override
protected void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
setContentView(R.layout.geometry_cone);
AdView adView = (AdView) this.findViewById(R.id.adView);
AdRequest adRequest = new AdRequest.Builder().build();
adView.loadAd(adRequest);
final Button CALCULATE_button = (Button) findViewById (R.id.geometry_calculate_button);
CALCULATE_button.setOnClickListener (new View.OnClickListener() 
								{ 
								// These are fields of the anonymous listener, so they are built
								// once per listener rather than on each click; entry i pairs with
								// hint i.
								int[] textViewsArray = {
											R.id.cone_base_radius_entry,
												R.id.cone_height_entry
												};
									int[] textViewHints = {
											R.string.cone_base_radius_str,
												R.string.cone_height_str
												};
									public void onClick (View calc_view)
								{
								if (!FormValidation
											.areAllEditTextsFilled(GeometryCone.this, textViewsArray,
														textViewHints)) {
													// Returning here leaves the earlier results and
													// email_results as they were.
													return;
										}
								EditText cone_base_radius_entry = (EditText) findViewById(R.id.cone_base_radius_entry);
								String cone_base_radius_str = cone_base_radius_entry.getText().toString();
								// parseDouble trims surrounding whitespace and accepts forms such
								// as "1e2"; text it cannot read throws NumberFormatException.
								final double cone_base_radius = Double.parseDouble(cone_base_radius_str);
								EditText cone_height_entry = (EditText) findViewById(R.id.cone_height_entry);
								String cone_height_str = cone_height_entry.getText().toString();
								final double cone_height = Double.parseDouble(cone_height_str);
								final String surface_area_str = getString(R.string.surface_area_str);
								final String volume_str = getString(R.string.volume_str);
								/* Use Java Math class */
								final double pi = Math.PI;
								final double volume = (pi * Math.pow(cone_base_radius,2) * cone_height) / 3; 
								// The slanted side, pi * r times the slant height sqrt(r^2 + h^2),
								// plus the base disc. With r = 3 and h = 4 the slant is 5, giving
								// 15 * pi + 9 * pi = 24 * pi, about 75.40. Volume above gives 12 *
								// pi, about 37.70.
								final double surface_area =  pi * cone_base_radius * (Math.sqrt(Math.pow(cone_base_radius,2) + Math.pow(cone_height,2))) + pi * Math.pow(cone_base_radius,2); 
								TextView answer_surface_area = (TextView) findViewById(R.id.answer_surface_area);
								answer_surface_area.setText("");
								// The display joins label and number with a space, while the
								// shared text below uses "=" instead.
								answer_surface_area.setText(surface_area_str + " " + surface_area);
								TextView answer_volume = (TextView) findViewById(R.id.answer_volume);
								answer_volume.setText("");
								answer_volume.setText(volume_str + " " + volume);
								// Inputs come first, then a "result:" line, then surface area
								// before volume, each on its own line.
								email_results =  getString(R.string.cone_base_radius_str) + "=" + cone_base_radius + "\n" + getString(R.string.cone_height_str) + "=" + cone_height + "\n" + "result:" + "\n" + surface_area_str + "=" + surface_area + "\n" + volume_str + "=" + volume;
								}
								});
Button RESET_FORM_button = (Button) findViewById (R.id.reset_form_button);
RESET_FORM_button.setOnClickListener (new View.OnClickListener() 
								{
								public void onClick (View reset_view)
								{
								// The labels are looked up again on each reset through getString,
								// so they come from the resources of the current configuration.
								String surface_area_str = getString(R.string.surface_area_str);
								String volume_str = getString(R.string.volume_str);
								
								EditText cone_height_entry = (EditText) findViewById(R.id.cone_height_entry);
								cone_height_entry.setText("");
								EditText cone_base_radius_entry = (EditText) findViewById(R.id.cone_base_radius_entry);
								cone_base_radius_entry.setText("");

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
										// email_results is read when the button is clicked, so
										// this sends the most recent calculation or an empty
										// string if there was none.
										FormValidation.email_results(GeometryCone.this, email_results,
												GeometryCone.class.getSimpleName());
			}
			}
		  );
		sms_results_button = (Button) findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener (new View.OnClickListener()
									{
									public void onClick (View view)
									{
										FormValidation.sms_results(GeometryCone.this, email_results,
												GeometryCone.class.getSimpleName());
			}
			}
		  );
	}
	
/**
 * Only call through to Activity; no state is saved, so recreation resets email_results to empty.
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
