/*
 * Activity screen that fills in filter component values from partial input and writes the results
 * back into the same entry fields it reads. On Calculate it takes a cutoff frequency, derives
 * whichever of Ra or Ca is missing from the other, and derives whichever of Rc or Rd is missing
 * using a fixed ratio. A blank or non-numeric field gets a default instead of being rejected. The
 * calculate listener then rebuilds email_results from the labels and the updated field texts, and
 * the email and SMS buttons pass that shared string to FormValidation; Reset empties every entry
 * field and the string.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ElectricalEqualComponentButterworthLowPassFilter extends Activity {
	EditText electrical_cutoff_frequency_entry;
	EditText electricity_equal_component_butterworth_low_pass_filter_resistor_ra_entry;
	EditText electricity_equal_component_butterworth_low_pass_filter_capacitor_ca_entry;
	EditText electricity_equal_component_butterworth_low_pass_filter_resistor_rc_entry;
	EditText electricity_equal_component_butterworth_low_pass_filter_resistor_rd_entry;
	Button electricity_calculation_button;
	Button reset_form_button;
	Button email_results_button;
	Button sms_results_button;
	/**
	 * Shared by all four listeners: empty until Calculate runs, emptied again by Reset, and sent
	 * as it stands by the email and SMS buttons.
	 */
	String email_results = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls below, which would otherwise find no views.
		setContentView(R.layout.electricity_equal_component_butterworth_pass_filter);
	
		AdView adView = (AdView) this.findViewById(R.id.adView);
	    adView.loadAd(new AdRequest.Builder().build());
	    
	    
	    electrical_cutoff_frequency_entry = (EditText) findViewById(R.id.electrical_cutoff_frequency_entry);
	    electricity_equal_component_butterworth_low_pass_filter_resistor_ra_entry = (EditText) findViewById(R.id.electricity_equal_component_butterworth_pass_filter_resistor_ra_entry);
	    electricity_equal_component_butterworth_low_pass_filter_resistor_rc_entry = (EditText) findViewById(R.id.electricity_equal_component_butterworth_pass_filter_resistor_rc_entry);
	    electricity_equal_component_butterworth_low_pass_filter_resistor_rd_entry = (EditText) findViewById(R.id.electricity_equal_component_butterworth_pass_filter_resistor_rd_entry);
	    electricity_equal_component_butterworth_low_pass_filter_capacitor_ca_entry = (EditText) findViewById(R.id.electricity_equal_component_butterworth_pass_filter_capacitor_ca_entry);
	    electricity_calculation_button=(Button)findViewById(R.id.electricity_calculate_button);
	    reset_form_button=(Button)findViewById(R.id.reset_form_button);
	    
	    electricity_calculation_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				double cutoff_frequency;
				
				// Parallel to string_id: field i is labelled by string i, so both arrays must keep
				// the same order and length, because the closing loop indexes both with the same
				// i.
				int string_editText_id[]={
						R.id.electrical_cutoff_frequency_entry,
						R.id.electricity_equal_component_butterworth_pass_filter_resistor_ra_entry,
						R.id.electricity_equal_component_butterworth_pass_filter_capacitor_ca_entry,
						R.id.electricity_equal_component_butterworth_pass_filter_resistor_rc_entry,
						R.id.electricity_equal_component_butterworth_pass_filter_resistor_rd_entry,
				};
				
				int string_id[]={
						R.string.electrical_cutoff_frequency_in_hz_str,
						R.string.electricity_resistor_ra_str,
						R.string.electricity_capacitor_ca_str,
						R.string.electricity_resistor_rc_str,
						R.string.electricity_resistor_rd_str		
				};
				
				
				String electrical_cutoff_frequency_entry_str = electrical_cutoff_frequency_entry.getText().toString();
				
				
				// An empty frequency, or one holding no number such as a lone "." or "-", falls
				// back to 1000 Hz, but that value is not written back to the field. The other
				// fields below fall back the same way.
				if(!FormValidation.isNumber(electrical_cutoff_frequency_entry_str)) 
					cutoff_frequency= 1000;
				else
					cutoff_frequency=Double.parseDouble(electrical_cutoff_frequency_entry.getText().toString());
				
				String electricity_equal_component_butterworth_low_pass_filter_resistor_ra_entry_str = electricity_equal_component_butterworth_low_pass_filter_resistor_ra_entry.getText().toString();
				String electricity_equal_component_butterworth_low_pass_filter_capacitor_ca_entry_str = electricity_equal_component_butterworth_low_pass_filter_capacitor_ca_entry.getText().toString();
				String electricity_equal_component_butterworth_low_pass_filter_resistor_rc_entry_str = electricity_equal_component_butterworth_low_pass_filter_resistor_rc_entry.getText().toString();
				String electricity_equal_component_butterworth_low_pass_filter_resistor_rd_entry_str = electricity_equal_component_butterworth_low_pass_filter_resistor_rd_entry.getText().toString();
				
				//compute ra and ca
				double resistor_ra_value=0;
				
				//condition for verifying
				if (!FormValidation.isNumber(electricity_equal_component_butterworth_low_pass_filter_resistor_ra_entry_str)){
					// Ra is not a number here; if Ca is not one either, neither value can be
					// derived from the other, so Ra takes a default.
					if (!FormValidation.isNumber(electricity_equal_component_butterworth_low_pass_filter_capacitor_ca_entry_str)){
						//set defaults
						resistor_ra_value=10000.0;
						
						// Concatenation turns the double into text, so the field shows "10000.0",
						// and Ca is derived from it: 0.159/(10000*1000) ≈ 1.59e-8 at the default
						// frequency.
						electricity_equal_component_butterworth_low_pass_filter_resistor_ra_entry.setText(resistor_ra_value+"");
						electricity_equal_component_butterworth_low_pass_filter_capacitor_ca_entry.setText((0.159/(resistor_ra_value* cutoff_frequency))+"");
					}
					else{
						// In this branch resistor_ra_value holds the parsed Ca, and Ra is derived
						// from it with the same 0.159/(value*f) formula; writing Ca back reformats
						// it, so typing 1e-8 shows 1.0E-8.
						resistor_ra_value=Double.parseDouble(electricity_equal_component_butterworth_low_pass_filter_capacitor_ca_entry.getText().toString());
						electricity_equal_component_butterworth_low_pass_filter_capacitor_ca_entry.setText(resistor_ra_value+"");
						electricity_equal_component_butterworth_low_pass_filter_resistor_ra_entry.setText((0.159/(resistor_ra_value* cutoff_frequency))+"");
					}
				}
				else{
					// A numeric Ra takes priority and Ca is always overwritten from it, even when
					// the user also typed a Ca.
					resistor_ra_value=Double.parseDouble(electricity_equal_component_butterworth_low_pass_filter_resistor_ra_entry.getText().toString());
					electricity_equal_component_butterworth_low_pass_filter_resistor_ra_entry.setText(resistor_ra_value+"");
					// Double division does not throw, so a zero Ra or frequency writes "Infinity"
					// into the Ca field.
					electricity_equal_component_butterworth_low_pass_filter_capacitor_ca_entry.setText((0.159/(resistor_ra_value* cutoff_frequency))+"");
				}
				
				double resistor_rc_value=0;
				
				// Same pattern for the second pair, with Rd fixed at 0.585 times Rc: a typed Rc
				// wins, otherwise a typed Rd is used, otherwise Rc defaults to 10000 and Rd
				// becomes 5850.
				if(!FormValidation.isNumber(electricity_equal_component_butterworth_low_pass_filter_resistor_rc_entry_str)){
					if (!FormValidation.isNumber(electricity_equal_component_butterworth_low_pass_filter_resistor_rd_entry_str)){
						resistor_rc_value=10000.0;
						electricity_equal_component_butterworth_low_pass_filter_resistor_rc_entry.setText(resistor_rc_value+"");
						electricity_equal_component_butterworth_low_pass_filter_resistor_rd_entry.setText((0.585*resistor_rc_value)+"");
					}else{
						// Reverses the ratio, so an Rd of 5850 gives Rc = 10000; the Rd field
						// itself is left as typed.
						resistor_rc_value=Double.parseDouble(electricity_equal_component_butterworth_low_pass_filter_resistor_rd_entry.getText().toString())/0.585;
						electricity_equal_component_butterworth_low_pass_filter_resistor_rc_entry.setText(resistor_rc_value+"");
					}
				}else{
					// Only Rd is rewritten on this path; the Rc field keeps the user's text.
					resistor_rc_value=Double.parseDouble(electricity_equal_component_butterworth_low_pass_filter_resistor_rc_entry.getText().toString());
					electricity_equal_component_butterworth_low_pass_filter_resistor_rd_entry.setText((0.585*resistor_rc_value)+"");
				}
				
								
				// Cleared first so repeated Calculate clicks do not stack up earlier results.
				email_results="";
		
				for (int i=0;i<string_editText_id.length;i++){
					// Reads the fields after the writes above, so derived and defaulted values are
					// included; a defaulted frequency is never written back, so it appears here
					// empty or as typed.
					email_results+=getString(string_id[i])+"="+((EditText)findViewById(string_editText_id[i])).getText().toString()+"\n";
					
				}
				
				
			}
		});
	    
	reset_form_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Emptied so the email and SMS buttons no longer send results from before the
				// reset.
				email_results="";
				// The order here differs from the calculate listener, which is harmless because
				// every listed field is only set to "".
				int clear_forms[]={
						R.id.electrical_cutoff_frequency_entry,
						R.id.electricity_equal_component_butterworth_pass_filter_resistor_ra_entry,
						R.id.electricity_equal_component_butterworth_pass_filter_resistor_rd_entry,
						R.id.electricity_equal_component_butterworth_pass_filter_resistor_rc_entry,
						R.id.electricity_equal_component_butterworth_pass_filter_capacitor_ca_entry
						};
				
				for (int i=0;i<clear_forms.length;i++){
					EditText editText = (EditText) findViewById(clear_forms[i]);
					editText.setText("");
					
				}
			}
		});

	
	// Looked up after the other listeners are set; it is used only in this method, so the order
	// does not matter.
	email_results_button = (Button) findViewById(R.id.email_result_button);
	
	email_results_button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// Sends whatever email_results holds now, which is "" before the first Calculate and
			// after a Reset.
			FormValidation.email_results(ElectricalEqualComponentButterworthLowPassFilter.this, email_results, ElectricalEqualComponentButterworthLowPassFilter.class.getSimpleName());
			
		}
	});
	
	sms_results_button = (Button) findViewById(R.id.sms_result_button);
	
	sms_results_button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			FormValidation.sms_results(ElectricalEqualComponentButterworthLowPassFilter.this, email_results, ElectricalEqualComponentButterworthLowPassFilter.class.getSimpleName());
			
		}
	});
	}

	/**
    * Called when leaving the activity
    */
   @Override
   public void onPause() {
           // Only delegates to the base class; no state of this screen is saved or released here.
           super.onPause();
   }
 
   /**
    * Called when re-starting the activity
    */
   @Override
   public void onResume() {
           super.onResume();
   }
 
   /**
    * Called before the activity is destroyed
    */
   @Override
    public void onDestroy() {
           super.onDestroy();
   }

}
