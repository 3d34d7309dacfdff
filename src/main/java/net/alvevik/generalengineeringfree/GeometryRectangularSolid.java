/*
 * Computes the surface area and volume of a box from length, width and height. onCreate loads the
 * layout, requests a banner ad and wires calculate, reset, email and SMS buttons. Calculate
 * validates the three entries, shows both answers and rebuilds email_results. The email and SMS
 * handlers send that shared string as it stands, so nothing new is sent until a calculation passes
 * validation.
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

public class GeometryRectangularSolid extends Activity {
	Button email_results_button;
	Button sms_results_button;
	/**
	 * Holds the latest summary. It is written only by the calculate handler and read by the email
	 * and SMS handlers.
	 */
	String email_results = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geometry_rectangular_solid);
		
		AdView av=(AdView) this.findViewById(R.id.adView);
	    AdRequest adr=new AdRequest.Builder().build();
	    av.loadAd(adr);
	    
		Button calculate_button = (Button)findViewById(R.id.geometry_calculate_button);
		calculate_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The order is length, width, height, and the prompt strings below follow the same
				// order so each id pairs with its prompt.
				int [] ids = new int[] {
						R.id.rectangular_solid_length_entry,
						R.id.rectangular_solid_width_entry,
						R.id.rectangular_solid_height_entry};
				int[] string_ids = new int[]{ 
						R.string.rectangular_solid_length_str,
						R.string.rectangular_solid_width_str,
						R.string.rectangular_solid_height_str};
			// If the fill check fails, nothing below runs and the previous answers and summary
			// stay in place.
			if( FormValidation.areAllEditTextsFilled(GeometryRectangularSolid.this, ids, string_ids) == false){
					return;
				}
				
				double length = Double.parseDouble(((EditText)findViewById(R.id.rectangular_solid_length_entry)).getText().toString());
				double width = Double.parseDouble(((EditText)findViewById(R.id.rectangular_solid_width_entry)).getText().toString());
				double height = Double.parseDouble(((EditText)findViewById(R.id.rectangular_solid_height_entry)).getText().toString());
			
				String surface_area = getString(R.string.surface_area_str);
				String volume = getString(R.string.volume_str);
				// For length 2, width 3 and height 4, the volume is 2*3*4 = 24.0. The surface area
				// adds the three pairs of faces: 2*2*4 + 2*3*4 + 2*2*3 = 16 + 24 + 12 = 52.0.
				double volume_value = (length*width*height);
				double surface_value = ((2*length*height)+(2*width*height)+(2*length*width));
				
				((TextView)findViewById(R.id.answer_surface_area)).setText("");
				((TextView)findViewById(R.id.answer_surface_area)).setText(surface_area +" "+ surface_value);
				((TextView)findViewById(R.id.answer_volume)).setText("");
				((TextView)findViewById(R.id.answer_volume)).setText(volume +" "+ volume_value);
				
				// The summary labels each input with its prompt string. It lists width before
				// length, although the values were parsed length first.
				email_results = "";
				email_results += getString(R.string.rectangular_solid_width_str)+"="+width +"\n";
				email_results += getString(R.string.rectangular_solid_length_str)+"="+length +"\n";
				email_results += getString(R.string.rectangular_solid_height_str)+"="+height +"\n";
				email_results += "result:\n";
				email_results += ""+surface_area+"="+surface_value+"\n";
				email_results += ""+volume+"="+volume_value;
			}
		});
		
		Button reset_button = (Button)findViewById(R.id.reset_form_button);
		reset_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reset empties all three entries and restores the label-only text in both answer
				// views. It does not clear email_results.
				String surface_area = getString(R.string.surface_area_str);
				String volume = getString(R.string.volume_str);
				((EditText)findViewById(R.id.rectangular_solid_height_entry)).setText("");
				((EditText)findViewById(R.id.rectangular_solid_length_entry)).setText("");
				((EditText)findViewById(R.id.rectangular_solid_width_entry)).setText("");
				((TextView)findViewById(R.id.answer_surface_area)).setText(surface_area);
				((TextView)findViewById(R.id.answer_volume)).setText(volume);
				
			}
		});
		
		email_results_button	 = (Button)findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FormValidation.email_results(GeometryRectangularSolid.this, email_results, GeometryRectangularSolid.class.getSimpleName());
			}
		});
		
		sms_results_button = (Button)findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// SMS sends the same email_results string as the email button.
				FormValidation.sms_results(GeometryRectangularSolid.this, email_results, GeometryRectangularSolid.class.getSimpleName());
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
