/*
 * Computes a triangle's perimeter and area from four typed values, shows them, and keeps a text
 * summary for sharing. onCreate loads a banner ad and wires four buttons. Calculate reads side 1,
 * side 2, base and height once FormValidation.areAllEditTextsFilled accepts the fields, then
 * writes both results and rebuilds email_results. Reset blanks the inputs and restores the bare
 * labels. Email and SMS both pass email_results to FormValidation, so sharing before any
 * successful calculation passes the empty initial string.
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

public class GeometryTriangle extends Activity {

	Button email_results_button;
	Button sms_results_button;
	/**
	 * Holds the summary from the last successful calculation; both the email and SMS listeners
	 * read it.
	 */
	String email_results = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.geometry_triangle);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Button calculate_button = (Button) findViewById(R.id.geometry_calculate_button);
        calculate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	//validate triangle fields
            	int[] widget_ids = { R.id.triangle_side1_entry, R.id.triangle_side2_entry, R.id.triangle_base_entry, R.id.triangle_height_entry};
            	// Each label pairs with widget_ids by position, so the two arrays must be
            	// reordered together.
            	int[] string_ids = { R.string.triangle_side1_str, R.string.triangle_side2_str, R.string.triangle_base_str, R.string.triangle_height_str};
            	if (FormValidation.areAllEditTextsFilled(GeometryTriangle.this, widget_ids, string_ids) ){
		            // Parsing runs only after the filled check; filled text that is not a number
		            // makes Double.parseDouble throw NumberFormatException.
		            double side_1 = Double.parseDouble(((EditText) findViewById(R.id.triangle_side1_entry)).getText().toString());
		            double side_2 = Double.parseDouble(((EditText) findViewById(R.id.triangle_side2_entry)).getText().toString());
		            double base = Double.parseDouble(((EditText) findViewById(R.id.triangle_base_entry)).getText().toString());
		            double height = Double.parseDouble(((EditText) findViewById(R.id.triangle_height_entry)).getText().toString());
		            String area_str = getString(R.string.area_str);
		            String circumference_str = getString(R.string.circumference_str);
		            // The displayed circumference is the sum of the three sides; for example,
		            // sides 3 and 5 with base 4 give 12.0, and height plays no part.
		            double circumference = base + side_1 + side_2;
		            // Area uses only base and height, not the sides; for example, base 4 and
		            // height 3 give 12/2 = 6.0.
		            double area = (base*height)/2;
		            //update displays
		            //circumference
		            ((TextView) findViewById(R.id.answer_circumference)).setText("");
		            ((TextView) findViewById(R.id.answer_circumference)).setText(circumference_str + " " + circumference);
		            //area
		            ((TextView) findViewById(R.id.answer_area)).setText("");
		            ((TextView) findViewById(R.id.answer_area)).setText(area_str + " " + area);
		            // Builds one label=value line per input, then a "result:" line, then area and
		            // circumference; numbers use Double's string form, so 6 prints as 6.0.
		            email_results = getString(R.string.triangle_side1_str) + "=" + side_1 + "\n" + getString(R.string.triangle_side2_str) + "=" + side_2 + "\n" + getString(R.string.triangle_base_str) + "=" + base + "\n" + getString(R.string.triangle_height_str) + "=" + height + "\nresult:\n" + area_str + "=" + area + "\n" + circumference_str + "=" + circumference;
            	}
            }
        });
        // Reset does not touch email_results, so a later share still carries the previous
        // calculation.
        Button reset_button = (Button) findViewById(R.id.reset_form_button);
        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	//get strings from resources
            	String area_str = getString(R.string.area_str);
            	String circumference_str = getString(R.string.circumference_str);
            	//update display
            	((EditText) findViewById(R.id.triangle_side1_entry)).setText("");
            	((EditText) findViewById(R.id.triangle_side2_entry)).setText("");
            	((EditText) findViewById(R.id.triangle_height_entry)).setText("");
            	((EditText) findViewById(R.id.triangle_base_entry)).setText("");
            	//update results
            	((TextView) findViewById(R.id.answer_circumference)).setText(circumference_str);
            	((TextView) findViewById(R.id.answer_area)).setText(area_str);
            }
        });
        email_results_button = (Button) findViewById(R.id.email_result_button);
        email_results_button.setOnClickListener(new View.OnClickListener() {            
			
			@Override
			public void onClick(View v) {				
				// The simple class name "GeometryTriangle" goes along as the third argument.
				FormValidation.email_results(GeometryTriangle.this, email_results, GeometryTriangle.class.getSimpleName());
				
			}
		});
        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        sms_results_button.setOnClickListener(new View.OnClickListener() {            
			
			@Override
			public void onClick(View v) {
				// Passes the same summary text that the email button uses.
				FormValidation.sms_results(GeometryTriangle.this, email_results, GeometryTriangle.class.getSimpleName());
				
			}
		});
    }

    @Override
	public void onPause() {
		super.onPause();
	}
    
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
