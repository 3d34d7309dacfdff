/*
 * Computes a rectangular box's volume and total surface area from a base width, a base length and
 * a height. Calculate confirms through FormValidation that all three fields are filled, parses
 * them, shows the labelled results and rebuilds email_results. The email and SMS buttons pass that
 * text and the class's simple name on to FormValidation. Reset blanks all three inputs and
 * restores the bare labels but leaves email_results, so the last result can still be sent.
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

/* Geometry (Prism) Solutions Form & Calculation */

public class GeometryPrism extends Activity
{
Button email_results_button;
Button sms_results_button;
/**
 * Empty until Calculate succeeds; only Calculate writes it, and the send listeners read it.
 */
String email_results = "";
	
@Override
protected void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
setContentView(R.layout.geometry_prism);
AdView adView = (AdView) this.findViewById(R.id.adView);
AdRequest adRequest = new AdRequest.Builder().build();
adView.loadAd(adRequest);
final Button CALCULATE_button = (Button) findViewById (R.id.geometry_calculate_button);
CALCULATE_button.setOnClickListener (new View.OnClickListener() 
								{ 
								// Listener fields built once; the three ids and the three hints
								// must stay in the same order so each field gets its own hint.
								int[] textViewsArray = {
										R.id.prism_base_width_entry,
												R.id.prism_base_length_entry,
													R.id.prism_height_entry
												};
									int[] textViewHints = {
											R.string.prism_base_width_str,
												R.string.prism_base_length_str,
													R.string.prism_height_str
												};
									public void onClick (View calc_view)
								{
								if (!FormValidation
											.areAllEditTextsFilled(GeometryPrism.this, textViewsArray,
														textViewHints)) {
													// Any empty field stops the calculation here, before
													// any parsing, and the previous output stays on
													// screen.
													return;
										}
								EditText prism_base_width_entry = (EditText) findViewById(R.id.prism_base_width_entry);
								String prism_base_width_str = prism_base_width_entry.getText().toString();
								// parseDouble trims whitespace and accepts exponent forms such as
								// "2e1"; unreadable text throws NumberFormatException.
								final double prism_base_width = Double.parseDouble(prism_base_width_str);
								EditText prism_base_length_entry = (EditText) findViewById(R.id.prism_base_length_entry);
								String prism_base_length_str = prism_base_length_entry.getText().toString();
								final double prism_base_length = Double.parseDouble(prism_base_length_str);
								EditText prism_height_entry = (EditText) findViewById(R.id.prism_height_entry);
								String prism_height_str = prism_height_entry.getText().toString();
								final double prism_height = Double.parseDouble(prism_height_str);
								final String surface_area_str = getString(R.string.surface_area_str);
								final String volume_str = getString(R.string.volume_str);
								// With length 2, width 3 and height 4 this is 24.
								final double volume = prism_base_length * prism_base_width * prism_height; 
								// This is top and bottom, 2 * l * w, plus the four sides, 2 * (l +
								// w) * h; with the same inputs this gives 12 + 40 = 52.
								final double surface_area =  (2 * prism_base_length * prism_base_width) + (2 * (prism_base_length + prism_base_width) * prism_height); 
								TextView answer_surface_area = (TextView) findViewById(R.id.answer_surface_area);
								answer_surface_area.setText("");
								answer_surface_area.setText(surface_area_str + " " + surface_area);
								TextView answer_volume = (TextView) findViewById(R.id.answer_volume);
								answer_volume.setText("");
								answer_volume.setText(volume_str + " " + volume);
								// The inputs are listed as height, then length, then width, which
								// is the reverse of the order the fields are read, before the
								// "result:" lines.
								email_results =  getString(R.string.prism_height_str) + "=" + prism_height + "\n" + getString(R.string.prism_base_length_str) + "=" + prism_base_length + "\n" + getString(R.string.prism_base_width_str) + "=" + prism_base_width + "\n" + "result:" + "\n" + surface_area_str + "=" + surface_area + "\n" + volume_str + "=" + volume;
								}
								});
Button RESET_FORM_button = (Button) findViewById (R.id.reset_form_button);
RESET_FORM_button.setOnClickListener (new View.OnClickListener() 
								{
								public void onClick (View reset_view)
								{
								String surface_area_str = getString(R.string.surface_area_str);
								String volume_str = getString(R.string.volume_str);
								
								// Clears all three inputs; a later Calculate click then stops at
								// the fill check until they are filled again.
								EditText prism_height_entry = (EditText) findViewById(R.id.prism_height_entry);
								prism_height_entry.setText("");
								EditText prism_base_width_entry = (EditText) findViewById(R.id.prism_base_width_entry);
								prism_base_width_entry.setText("");
								EditText prism_base_length_entry = (EditText) findViewById(R.id.prism_base_length_entry);
								prism_base_length_entry.setText("");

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
										// Reads email_results at click time, so it sends the
										// latest calculation.
										FormValidation.email_results(GeometryPrism.this, email_results,
												GeometryPrism.class.getSimpleName());
			}
			}
		  );
		sms_results_button = (Button) findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener (new View.OnClickListener()
									{
									public void onClick (View view)
									{
										FormValidation.sms_results(GeometryPrism.this, email_results,
												GeometryPrism.class.getSimpleName());
			}
			}
		  );
	}
	
/**
 * These only forward to Activity; recreation builds a new instance whose email_results is empty.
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
