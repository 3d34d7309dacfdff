/*
 * Computes a rectangle's perimeter and area from a typed width and length, and lets the user email
 * or text the result. onCreate loads the layout, requests a banner ad and attaches four click
 * handlers. The calculate handler checks the entries, parses them, fills the two answer views and
 * rebuilds email_results. The email and SMS handlers only read that field, so they send whatever
 * the last successful calculation left there, or an empty string if none has run.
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

public class GeometryRectangle extends Activity{
	Button email_results_button;
	Button sms_results_button;
	/**
	 * Summary text shared by the handlers. Calculate rewrites it, email and SMS send it, and reset
	 * leaves it unchanged.
	 */
	String email_results = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geometry_rectangle);
		
		AdView av=(AdView) this.findViewById(R.id.adView);
	    AdRequest adr=new AdRequest.Builder().build();
	    av.loadAd(adr);
		
		Button calculate_button = (Button)findViewById(R.id.geometry_calculate_button);
		calculate_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Entry ids and their prompt strings are listed in the same order, width then
				// length, and are handed to the fill check together.
				int [] ids = new int[] {
						R.id.rectangle_width_entry,
						R.id.rectangle_length_entry};
				int[] string_ids = new int[]{ 
						R.string.enter_width_str,
						R.string.enter_length_str};
			// When an entry is reported unfilled the handler returns here, so the answer views and
			// email_results keep their earlier content.
			if( FormValidation.areAllEditTextsFilled(GeometryRectangle.this, ids, string_ids) == false){
					return;
				}
				
				double width = Double.parseDouble(((EditText)findViewById(R.id.rectangle_width_entry)).getText().toString());
				double length = Double.parseDouble(((EditText)findViewById(R.id.rectangle_length_entry)).getText().toString());
				
				String area = getString(R.string.area_str);
				String circumference = getString(R.string.circumference_str);
				
				// For width 3 and length 4 this gives 2*(4+3) = 14.0 and an area of 12.0. Each
				// answer view shows its label, a space, then the number as Java prints a double.
				double circumference_value = (2*(length+width));
				double area_value = (length*width);
				
				((TextView)findViewById(R.id.answer_circumference)).setText("");
				((TextView)findViewById(R.id.answer_circumference)).setText(circumference +" "+ circumference_value);
				((TextView)findViewById(R.id.answer_area)).setText("");
				((TextView)findViewById(R.id.answer_area)).setText(area +" "+ area_value);
				
				// The summary is cleared first so each run replaces the previous one rather than
				// appending to it.
				email_results = "";
				email_results += "Rectangle Width="+width+"\n";
				email_results += "Rectangle Length="+length+"\n";
				email_results += "result:\n";
				email_results += ""+area+"="+area_value+"\n";
				email_results += ""+circumference+"="+circumference_value;
			}
		});
		
		Button reset_button = (Button)findViewById(R.id.reset_form_button);
		reset_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reset writes the bare labels back, which is the same text the calculate handler
				// puts in front of the numbers.
				String area = getString(R.string.area_str);
				String circumference = getString(R.string.circumference_str);
				((EditText)findViewById(R.id.rectangle_width_entry)).setText("");
				((EditText)findViewById(R.id.rectangle_length_entry)).setText("");
				((TextView)findViewById(R.id.answer_circumference)).setText(circumference);
				((TextView)findViewById(R.id.answer_area)).setText(area);
			}
		});
		
		email_results_button	 = (Button)findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FormValidation.email_results(GeometryRectangle.this, email_results, GeometryRectangle.class.getSimpleName());
			}
		});
		
		sms_results_button = (Button)findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FormValidation.sms_results(GeometryRectangle.this, email_results, GeometryRectangle.class.getSimpleName());
			}
		});
	}

	@Override
	public void onPause () {
		super.onPause();
	}

	@Override
	public void onResume () {
		super.onResume();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
}
