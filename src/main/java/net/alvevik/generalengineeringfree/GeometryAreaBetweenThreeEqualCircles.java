package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Computes an area from three mutually tangent circles of equal radius, given one radius.
 */
public class GeometryAreaBetweenThreeEqualCircles extends Activity {
	TextView geometry_answer_area;
	Button geometry_calculation_button;
	Button email_results_button;
	Button sms_results_button;
	Button reset_form_button;
	EditText radius_of_a_single_circle;
	/**
	 * Last result text. Empty makes email and SMS show a warning instead of sending.
	 */
	String email_results = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.geometry_area_between_three_equal_circles);
	    AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	    geometry_calculation_button = (Button) findViewById(R.id.geometry_calculate_button);
	    geometry_answer_area = (TextView) findViewById(R.id.answer_area);
	    radius_of_a_single_circle = (EditText) findViewById(R.id.radius_of_a_single_circle_edittext);
	    //now for the listener for the button
	    geometry_calculation_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty field, or one that is not a number, returns silently, leaving the
				// previous answer and email text in place.
				double radius_of_a_single_circle_val;
				//check that the entry field holds a number.
				if (!FormValidation.isNumber(radius_of_a_single_circle.getText().toString())){
					return; //there is no value hence nothing to process.
				}
				//Now get the radius value to be used.
				radius_of_a_single_circle_val = Double.parseDouble(radius_of_a_single_circle.getText().toString()); //pick the variables
				double area_val = area_between_three_equal_circles(radius_of_a_single_circle_val);
				// The email text is stored before display so that email and SMS send exactly this
				// calculation.
				email_results = "radius of a single circle = " + radius_of_a_single_circle_val + "\nArea= " + area_val;
				//Now append the needed value and text to the result [Area =]    	XXXX        format
				geometry_answer_area.setText(getString(R.string.area_str) + " " + area_val);
			}
		}); //end of OnClick(Button click) listener.
	    
	    //Now set the action of the email results button
	    email_results_button = (Button) findViewById(R.id.email_result_button);
	    email_results_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FormValidation.email_results(GeometryAreaBetweenThreeEqualCircles.this, email_results, GeometryAreaBetweenThreeEqualCircles.class.getSimpleName());
			}
		});
	    
	    //Now set the action of the sms results button
	    sms_results_button = (Button) findViewById(R.id.sms_result_button);
	    sms_results_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FormValidation.sms_results(GeometryAreaBetweenThreeEqualCircles.this, email_results, GeometryAreaBetweenThreeEqualCircles.class.getSimpleName());
			}
		});
	    
	    //Now set the action of the reset form button
	    reset_form_button = (Button) findViewById(R.id.reset_form_button);
	    reset_form_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				radius_of_a_single_circle.setText("");
				//Reset too but only applies to the area TextView.
				geometry_answer_area.setText(getString(R.string.area_str)); //restore its original state
				email_results = ""; //perform email cleaning too.
			}
		});
	    
	  }
	
	
	
	/*****
	 * @category geometry
	 * @param radius_1 - Each of the circles all have equal radius.
	 * @return area of the resulting geometry from the 3 circles
	 * note:- this area assumes that each of the 3 equally sized circles for the tangent to each other and their centers are connected to form equal triangle (equilateral). 
	 */
	double area_between_three_equal_circles(double radius_1){
		// The centres of three tangent circles of radius r form an equilateral triangle of side
		// 2r, with area √3/4 · (2r)² = √3 r², which is the first term below.
		double area_of_resultant_final_geometry = 0;
		// θ is 60° because each interior angle of that equilateral triangle is 60°.
		double angle_theta = Math.toRadians(60);
		// The part of each circle inside the triangle is its 60° sector, S = R^2 theta / 2.
		double single_sector_area = (radius_1*radius_1)*angle_theta/2;
		//note: here one of the chords connects the other two segment on the same triangle that one the triangle is always equilateral there is no need of re-calculating it, it is the same value as one of them.
		area_of_resultant_final_geometry = (radius_1*radius_1)*(Math.sqrt(3)) - (3*single_sector_area);
		// For r = 1: triangle ≈ 1.732, each sector ≈ 0.5236, three sectors ≈ 1.5708, result
		// r²(√3 − π/2) ≈ 0.1613 in squared radius units.
		return (area_of_resultant_final_geometry);
	}
//end of  class GeometryAreaBetweenThreeEqualCircles
}
