/*
 * Computes the maximum radar range from five numeric fields and keeps a plain-text summary of the
 * inputs and result for sending by email or SMS. onCreate loads a banner ad, looks up the widgets
 * and attaches four click listeners. The calculate listener validates and parses the fields, shows
 * Rmax and rebuilds email_results. The reset listener clears the fields, the result label and
 * email_results, and the email and SMS listeners hand the current email_results to FormValidation.
 * email_results is the only state the listeners share, so sending before any successful
 * calculation passes an empty string.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ElectricalRadarRange extends Activity
{
    EditText electrical_rardar_range_pt_entry;
    EditText electrical_rardar_range_gain_entry;
    EditText electrical_rardar_range_ae_entry;
    EditText electrical_rardar_range_s_entry;
    EditText electrical_rardar_range_pmin_entry;
    
    TextView electrical_rardar_range_rmax_textview;

    Button electricity_calculation_button;
    Button email_results_button;
    Button sms_results_button;
    Button reset_form_button;
    /**
     * Widget ids of the five input fields, in the same order as their labels in string_ids; the
     * summary loop pairs the two arrays by index, so both must keep the same length and order.
     */
    int[] view_ids= {
	    R.id.electrical_rardar_range_pt_entry,
	    R.id.electrical_rardar_range_gain_entry,
	    R.id.electrical_rardar_range_ae_entry,
	    R.id.electrical_rardar_range_s_entry,
	    R.id.electrical_rardar_range_pmin_entry
	    };
    /**
     * The trailing comma adds no element; this array still holds five ids, matching view_ids.
     */
    int[] string_ids= {
	    R.string.electrical_rardar_range_pt_str,
	    R.string.electrical_rardar_range_gain_str,
	    R.string.electrical_rardar_range_ae_str,
	    R.string.electrical_rardar_range_s_str,
	    R.string.electrical_rardar_range_pmin_str,
	    };
    /**
     * Summary text read by the email and SMS buttons; it stays empty until the first successful
     * calculation.
     */
    String email_results="";
    
	 @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.electrical_radar_range);
		
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);   
	
	    electricity_calculation_button    = (Button) findViewById(R.id.electricity_calculate_button);
	    reset_form_button    = (Button) findViewById(R.id.reset_form_button);

	    electrical_rardar_range_pt_entry =    (EditText) findViewById(R.id.electrical_rardar_range_pt_entry);
	    electrical_rardar_range_gain_entry =    (EditText) findViewById(R.id.electrical_rardar_range_gain_entry);
	    electrical_rardar_range_ae_entry = (EditText) findViewById(R.id.electrical_rardar_range_ae_entry);
	    electrical_rardar_range_s_entry =      (EditText) findViewById(R.id.electrical_rardar_range_s_entry);
	    electrical_rardar_range_pmin_entry =      (EditText) findViewById(R.id.electrical_rardar_range_pmin_entry);

	    
	    electrical_rardar_range_rmax_textview =    (TextView) findViewById(R.id.electrical_rardar_range_rmax_textview);

	    
	    electricity_calculation_button.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	double pt; 
	        	double gain;
	        	double ae;
	        	double s;
	        	double pmin;
	        	double rmax;
	        	
	        	// When validation returns false the handler stops before parsing, so the result
	        	// label and email_results keep whatever the previous calculation left.
	        	if(!FormValidation.areAllEditTextsFilled(ElectricalRadarRange.this, view_ids, string_ids)){
	        		return;
	        	}
	        	
	        	// The check above has made sure every field holds a number, so text such as a lone
	        	// "." or "-" never reaches these parses.
	        	pt= Double.parseDouble(electrical_rardar_range_pt_entry.getText().toString());
	        	gain= Double.parseDouble(electrical_rardar_range_gain_entry.getText().toString());
	        	ae= Double.parseDouble(electrical_rardar_range_ae_entry.getText().toString());
	        	s= Double.parseDouble(electrical_rardar_range_s_entry.getText().toString());
	        	pmin= Double.parseDouble(electrical_rardar_range_pmin_entry.getText().toString());
	        	
	        	// Pmin is the only divisor in the formula, and zero would give an infinite Rmax,
	        	// so the handler shows a short toast naming Pmin and returns without touching the
	        	// label or email_results.
	        	if(pmin==0){
	    			CharSequence text = getString(R.string.error_must_not_be_zero_str) + ":\n Pmin";
	                int duration = Toast.LENGTH_SHORT;
	                Toast toast = Toast.makeText(ElectricalRadarRange.this, text, duration);
	                toast.show();
	        		return;
	        	}
	        	else{
	        		// Rmax is the fourth root of Pt·G·σ·Ae/((4π)²·Pmin).
	        		// Example: pt=1000, gain=10, s=2, ae=1, pmin=1 gives the fourth root of 20000 / (16·π²) ≈ 3.355.
	        		rmax=Math.pow((pt*gain*s*ae)/(16*pmin*Math.pow(Math.PI,2)), 0.25);
	        		// Rmax is appended unrounded, using Java's default double formatting, after
	        		// the caption and a space.
	        		electrical_rardar_range_rmax_textview.setText(getString(R.string.electrical_rardar_range_rmax_str) +" "+ rmax );
	        	}
	        	
	        	// Cleared first so each calculation replaces the summary instead of appending to
	        	// it.
	        	email_results="";
	                for(int i = 0; i < view_ids.length; i++){
	                	// Each line records the field's text exactly as typed, not the parsed
	                	// double, so the summary shows what the user entered.
	                	email_results += getString(string_ids[i]) + "=" + ((EditText) findViewById(view_ids[i])).getText().toString() + "\n" ;
	                }
                    email_results += "\nresults:\n" + getString(R.string.electrical_rardar_range_rmax_str)+" " +rmax + "\n" ;

	        	
	        }
	    });
	    
	    reset_form_button.setOnClickListener(new View.OnClickListener () {

			@Override
			public void onClick(View v) {
        			  // With the summary cleared, the email and SMS buttons send an empty string
        			  // until the next calculation.
        			  email_results ="";
	        	  for(int id : view_ids){
		        		  EditText field =(EditText) findViewById(id);
		        		  field.setText("");
	        	  }
	        	  
	        	  // Restores the caption alone, without a value.
	        	  electrical_rardar_range_rmax_textview.setText(getString(R.string.electrical_rardar_range_rmax_str));

	        	
			}
	        	
	        });

	    	
	    
	    email_results_button=(Button) findViewById(R.id.email_result_button);
	    email_results_button.setOnClickListener(new View.OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {

	    	// Sends whatever email_results holds at the moment of the click.
	    	FormValidation.email_results(ElectricalRadarRange.this, email_results, ElectricalRadarRange.class.getSimpleName());
	    }

	   });

	    sms_results_button=(Button) findViewById(R.id.sms_result_button);
	    sms_results_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
		    	FormValidation.sms_results(ElectricalRadarRange.this, email_results, ElectricalRadarRange.class.getSimpleName());
				
			}
		});	    

	  }
	  

	  /**
	   * These lifecycle overrides only pass through to Activity.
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
