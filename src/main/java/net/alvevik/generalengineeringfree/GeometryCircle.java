/*
 * Builds a one-input circle form. A Calculate click checks that the radius field is filled, parses
 * it, and writes the circumference and the area into two result views. The same click rebuilds
 * email_results as plain text, and the email and SMS buttons later pass that text to
 * FormValidation, so they send whatever the latest Calculate produced. Reset empties the radius
 * field and puts the bare labels back in the result views, but it leaves email_results as it is.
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

/* Geometry (Circle) Solutions Form & Calculation */

public class GeometryCircle extends Activity
{
Button email_results_button;
Button sms_results_button;
/**
 * Stays empty until the first successful Calculate, so sending before then passes an empty string.
 */
String email_results = "";
	
@Override
protected void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
setContentView(R.layout.geometry_circle);
AdView adView = (AdView) this.findViewById(R.id.adView);
AdRequest adRequest = new AdRequest.Builder().build();
adView.loadAd(adRequest);
final Button CALCULATE_button = (Button) findViewById (R.id.geometry_calculate_button);
CALCULATE_button.setOnClickListener (new View.OnClickListener() 
								{ 
								public void onClick (View calc_view)
								{
									// Rebuilt on every click; the id and hint arrays are passed in
									// matching order, one hint per field.
									int[] textViewsArray = {
											R.id.circle_radius_entry
												};
									int[] textViewHints = {
											R.string.circle_radius_str
												};
									if (!FormValidation.areAllEditTextsFilled(GeometryCircle.this,
													textViewsArray, textViewHints)) {
												// Stops before parsing, which leaves the earlier
												// results and email_results unchanged.
												return;
									}
									EditText circle_radius_entry = (EditText) findViewById(R.id.circle_radius_entry);
									String circle_radius_str = circle_radius_entry.getText().toString();
									final double circle_radius = Double.parseDouble(circle_radius_str);
									final String area_str = getString(R.string.area_str);
									final String circumference_str = getString(R.string.circumference_str);
									/* Use Java Math class */
									final double pi = Math.PI;
									// With radius 3 this gives 6 * pi, about 18.85, and the next
									// line gives 9 * pi, about 28.27; both are appended unrounded
									// in Java's default double-to-string form.
									final double circumference =  2 * circle_radius * pi; 
									final double area = pi * Math.pow(circle_radius,2);
									TextView answer_circumference = (TextView) findViewById(R.id.answer_circumference);
									answer_circumference.setText("");
									answer_circumference.setText(circumference_str + " " + circumference);
									TextView answer_area = (TextView) findViewById(R.id.answer_area);
									answer_area.setText("");
									answer_area.setText(area_str + " " + area);
									// Lines are joined with "\n", inputs first and then results;
									// the class's simple name goes separately as the third
									// argument of the send calls.
									email_results =  getString(R.string.circle_radius_str) + "=" + circle_radius + "\n" + "result:" + "\n" + area_str + "=" + area + "\n" + circumference_str + "=" + circumference;
								}
								});
Button RESET_FORM_button = (Button) findViewById (R.id.reset_form_button);
RESET_FORM_button.setOnClickListener (new View.OnClickListener() 
								{
								public void onClick (View reset_view)
								{
								String area_str = getString(R.string.area_str);
								String circumference_str = getString(R.string.circumference_str);
								EditText circle_radius_entry = (EditText) findViewById(R.id.circle_radius_entry);
								circle_radius_entry.setText("");
								TextView answer_circumference = (TextView) findViewById(R.id.answer_circumference);
								// Restores the label without a number, the same prefix Calculate
								// puts before its value.
								answer_circumference.setText(circumference_str);
								TextView answer_area = (TextView) findViewById(R.id.answer_area);
								answer_area.setText(area_str);
								}
								});
		email_results_button = (Button) findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener (new View.OnClickListener()
									{
									public void onClick (View view)
									{
										// Reads the field at click time rather than when the
										// listener was made, so the latest result is sent.
										FormValidation.email_results(GeometryCircle.this, email_results,
												GeometryCircle.class.getSimpleName());
			}
			}
		  );
		sms_results_button = (Button) findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener (new View.OnClickListener()
									{
									public void onClick (View view)
									{
										FormValidation.sms_results(GeometryCircle.this, email_results,
												GeometryCircle.class.getSimpleName());
			}
			}
		  );
	}
	
/**
 * These only forward to Activity and save nothing, so a recreated activity starts with an empty
 * email_results.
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
