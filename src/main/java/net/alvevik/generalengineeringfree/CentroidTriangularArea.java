/*
 * Computes the centroid distance of a triangular area as one third of the height the user enters,
 * shows it after a label, and stores a text report. The calculate handler is the only writer of
 * email_results, which the email and SMS handlers pass to FormValidation; before any valid
 * calculation they send an empty string.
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

import org.apache.commons.math.util.MathUtils;

public class CentroidTriangularArea extends Activity{
	/**
	 * Replaced on each valid calculation and never cleared, so it can describe an earlier input
	 * while the view is blank.
	 */
	String email_results="";
	EditText triangle_height_entry;
	TextView calculation_result_textview;
	Button calculate_centroid_button;
	Button email_results_button, sms_results_button;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.centroid_triangular_area);
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

		this.triangle_height_entry = (EditText)findViewById(R.id.triangle_height_entry);
		this.calculation_result_textview = (TextView)findViewById(R.id.centroid_triangular_area_result);
		this.calculate_centroid_button = (Button)findViewById(R.id.centroid_calculate_button);
		
		this.calculate_centroid_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// The label is read before validation so the value can be appended to it after the
				// calculation.
				String result = getString(R.string.centroid_triangular_area_result_str);
				// Cleared before the number check, so empty input, or text that is not a number,
				// leaves a blank result while email_results still holds the previous text.
				calculation_result_textview.setText(""); // reset view
				
				if(!FormValidation.isNumber(triangle_height_entry.getText().toString())){
					return;
				}
				double h = Double.parseDouble(triangle_height_entry.getText().toString());
				calculation_result_textview.setText("");
				// Example: height 10 gives 3.333…, rounded to 3.33 and shown as the label, a
				// space, then 3.33.
				double Xbar = h/3.0;
				Xbar= MathUtils.round(Xbar,2);
				result += " "+Xbar;
				calculation_result_textview.setText(result);
		        
		        // The report joins the label directly to the value with no space, unlike the text
		        // shown on screen.
		        email_results= getString(R.string.triangle_height_str)+"="+h+"\n"+"result:\n"+ 
		        		getString(R.string.centroid_triangular_area_result_str)+Xbar; 
			}
		});
		
		email_results_button = (Button)this.findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				FormValidation.email_results(CentroidTriangularArea.this,email_results,CentroidTriangularArea.class.getSimpleName());
				
			}
		});
		
		// SMS sends the same report text as email.
		sms_results_button = (Button)this.findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				FormValidation.sms_results(CentroidTriangularArea.this, email_results,CentroidTriangularArea.class.getSimpleName());
				
			}
		});
	}
	
	/**
	 * These lifecycle overrides only call through to the superclass.
	 */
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
