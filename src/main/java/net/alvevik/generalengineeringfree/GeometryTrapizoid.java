/*
 * Computes a trapezoid's perimeter and area from two legs, two bases and a height. onCreate loads
 * the layout, requests a banner ad and wires calculate, reset, email and SMS buttons. Calculate
 * validates all five entries, parses them, shows both answers and rebuilds email_results. The
 * email and SMS handlers send that field as it stands, so they repeat the last successful
 * calculation or send an empty string if none has run.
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

public class GeometryTrapizoid extends Activity{
	Button email_results_button;
	Button sms_results_button;
	/**
	 * Summary shared between the calculate handler, which rewrites it, and the email and SMS
	 * handlers, which send it.
	 */
	String email_results = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geometry_trapizoid);

		AdView av=(AdView) this.findViewById(R.id.adView);
	    AdRequest adr=new AdRequest.Builder().build();
	    av.loadAd(adr);
	    
		Button calculate_button = (Button)findViewById(R.id.geometry_calculate_button);
		calculate_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The five entry ids are listed as side1, side2, base_a, base_b, height, and the
				// prompt strings below follow the same order.
				int [] ids = new int[] {
						R.id.trapizoid_side1_enrty,
						R.id.trapizoid_side2_enrty,
						R.id.trapizoid_base_a_enrty,
						R.id.trapizoid_base_b_enrty,
						R.id.trapizoid_height_enrty};
				int[] string_ids = new int[]{ 
						R.string.trapizoid_side1_str,
						R.string.trapizoid_side2_str,
						R.string.trapizoid_base_a_str,
						R.string.trapizoid_base_b_str,
						R.string.trapizoid_height_str};
			// If any entry is reported unfilled, the handler returns before parsing, and the old
			// answers and summary stay in place.
			if( FormValidation.areAllEditTextsFilled(GeometryTrapizoid.this, ids, string_ids) == false){
					return;
				}
				
				// Each entry has to hold text that Double.parseDouble accepts. The check
				// above runs first.
				double side1 = Double.parseDouble(((EditText)findViewById(R.id.trapizoid_side1_enrty)).getText().toString());
				double side2 = Double.parseDouble(((EditText)findViewById(R.id.trapizoid_side2_enrty)).getText().toString());
				double base_a = Double.parseDouble(((EditText)findViewById(R.id.trapizoid_base_a_enrty)).getText().toString());
				double base_b = Double.parseDouble(((EditText)findViewById(R.id.trapizoid_base_b_enrty)).getText().toString());
				double height = Double.parseDouble(((EditText)findViewById(R.id.trapizoid_height_enrty)).getText().toString());
				
				String area = getString(R.string.area_str);
				String circumference = getString(R.string.circumference_str);
				
				// The sum of the two bases is computed once and used twice. The perimeter adds
				// both legs to it, and the area multiplies it by the height and halves the result.
				// For bases 6 and 4, legs 3 and 5 and height 2, this gives base_value 10, a
				// perimeter of 18.0 and an area of 10*2/2 = 10.0.
				double base_value = (base_a + base_b);
				double circumference_value = (base_value + side1 + side2);
				double area_value = (((base_value) * height)/2);
				
				((TextView)findViewById(R.id.answer_circumference)).setText("");
				((TextView)findViewById(R.id.answer_circumference)).setText(circumference +" "+ circumference_value);
				((TextView)findViewById(R.id.answer_area)).setText("");
				((TextView)findViewById(R.id.answer_area)).setText(area +" "+ area_value);
			
				// The summary lists the bases first and then the legs, each under its prompt
				// string. The height shows up only through the area value.
				email_results = "";
				email_results += getString(R.string.trapizoid_base_a_str)+"="+base_a +"\n";
				email_results += getString(R.string.trapizoid_base_b_str)+"="+base_b+"\n";
				email_results += getString(R.string.trapizoid_side1_str)+"="+side1+"\n";
				email_results += getString(R.string.trapizoid_side2_str)+"="+side2+"\n";
				email_results += "result:\n";
				email_results += ""+area+"="+area_value+"\n";
				email_results +=  ""+circumference+"="+circumference_value;
				

			}
		});
		
		Button reset_button = (Button)findViewById(R.id.reset_form_button);
		reset_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reset empties all five entries in any order and writes the bare labels back into
				// both answer views. email_results is left as it was.
				String area = getString(R.string.area_str);
				String circumference = getString(R.string.circumference_str);
				((EditText)findViewById(R.id.trapizoid_side1_enrty)).setText("");
				((EditText)findViewById(R.id.trapizoid_side2_enrty)).setText("");
				((EditText)findViewById(R.id.trapizoid_height_enrty)).setText("");
				((EditText)findViewById(R.id.trapizoid_base_a_enrty)).setText("");
				((EditText)findViewById(R.id.trapizoid_base_b_enrty)).setText("");
				((TextView)findViewById(R.id.answer_circumference)).setText(circumference);
				((TextView)findViewById(R.id.answer_area)).setText(area);
				
			}
		});
		
		email_results_button	 = (Button)findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The email handler passes this activity, the current summary and the class's
				// simple name.
				FormValidation.email_results(GeometryTrapizoid.this, email_results, GeometryTrapizoid.class.getSimpleName());
			}
		});
		
		sms_results_button = (Button)findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FormValidation.sms_results(GeometryTrapizoid.this, email_results, GeometryTrapizoid.class.getSimpleName());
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
