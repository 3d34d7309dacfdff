/*
 * Computes a sphere's surface area and volume from one radius. onCreate loads the layout, requests
 * a banner ad and wires calculate, reset, email and SMS buttons. Calculate validates the radius
 * entry, shows both answers and rebuilds email_results, which the email and SMS handlers then send
 * unchanged.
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

public class GeometrySphere extends Activity{
	Button email_results_button;
	Button sms_results_button;
	/**
	 * Shared summary. It is empty until the first successful calculation and is replaced on each
	 * one after that.
	 */
	String email_results = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geometry_sphere);
		
		AdView av=(AdView) this.findViewById(R.id.adView);
	    AdRequest adr=new AdRequest.Builder().build();
	    av.loadAd(adr);
	    
		Button calculate_button = (Button)findViewById(R.id.geometry_calculate_button);
		calculate_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// There is only one entry, so each array holds a single element, paired by
				// position.
				int [] ids = new int[] {R.id.sphere_radius_entry};
				int[] string_ids = new int[]{R.string.sphere_radius_str};
			// A failed check returns early and leaves the previous answers and summary as they
			// were.
			if( FormValidation.areAllEditTextsFilled(GeometrySphere.this, ids, string_ids) == false){
					return;
				}
				
				double radius = Double.parseDouble(((EditText)findViewById(R.id.sphere_radius_entry)).getText().toString());
				
				String surface_area = getString(R.string.surface_area_str);
				String volume = getString(R.string.volume_str);
				// Volume is 4πr³/3 and surface area is 4πr². For radius 2 that gives 32π/3 ≈ 33.51
				// and 16π ≈ 50.27, and both are shown at full double precision without rounding.
				double volume_value = ((4*Math.pow(radius, 3)*Math.PI)/3);
				double surface_value = (4*Math.PI*Math.pow(radius, 2));
				
				((TextView)findViewById(R.id.answer_surface_area)).setText("");
				((TextView)findViewById(R.id.answer_surface_area)).setText(surface_area +" "+ surface_value);
				((TextView)findViewById(R.id.answer_volume)).setText("");
				((TextView)findViewById(R.id.answer_volume)).setText(volume +" "+ volume_value);
				
				// The summary starts with the radius under its prompt string, followed by both
				// results.
				email_results = "";
				email_results += getString(R.string.sphere_radius_str)+"="+radius +"\n";
				email_results += "result:\n";
				email_results += surface_area+"="+surface_value+"\n";
				email_results += volume+"="+volume_value;
			}
		});
		
		Button reset_button = (Button)findViewById(R.id.reset_form_button);
		reset_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reset clears the radius and restores both labels. It leaves email_results
				// unchanged.
				String surface_area = getString(R.string.surface_area_str);
				String volume = getString(R.string.volume_str);
				((EditText)findViewById(R.id.sphere_radius_entry)).setText("");
				((TextView)findViewById(R.id.answer_volume)).setText(volume);
				((TextView)findViewById(R.id.answer_surface_area)).setText(surface_area);
			}
		});
		
		email_results_button	 = (Button)findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FormValidation.email_results(GeometrySphere.this, email_results, GeometrySphere.class.getSimpleName());
			}
		});
		
		sms_results_button = (Button)findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FormValidation.sms_results(GeometrySphere.this, email_results, GeometrySphere.class.getSimpleName());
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
