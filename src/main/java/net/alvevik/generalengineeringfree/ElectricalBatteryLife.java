/*
 * Estimates battery life in hours from a capacity rating and a device consumption the user enters,
 * shows the figure after a label, and stores a text report. Calculation runs only when
 * FormValidation reports both entries filled and the consumption is non-zero. The email and SMS
 * handlers pass email_results to FormValidation, and the reset handler clears the form without
 * clearing that report, so they can still send the last calculation.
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

public class ElectricalBatteryLife extends Activity{

	EditText electricity_battery_life_capacity_rating_entry,
	electricity_battery_life_device_consumption_entry;
	
	Button electricity_calculate_button, email_results_button, sms_results_button,reset_form_button;
	TextView electricity_battery_life_in_hours_textview;
	/**
	 * Written only by a successful calculation; empty until then, and kept through a reset.
	 */
	String email_results="";
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.electrical_battery_life);
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
        this.electricity_battery_life_capacity_rating_entry = (EditText)findViewById(R.id.electricity_battery_life_capacity_rating_entry);
        this.electricity_battery_life_device_consumption_entry = (EditText)findViewById(R.id.electricity_battery_life_device_consumption_entry);
        this.electricity_battery_life_in_hours_textview = (TextView)findViewById(R.id.electricity_battery_life_in_hours_textview);
        this.electricity_calculate_button = (Button)findViewById(R.id.electricity_calculate_button);
        this.reset_form_button = (Button)findViewById(R.id.reset_form_button);
		
        this.electricity_calculate_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				// The ids and the hint strings are listed in the same order, one hint per entry
				// field.
				int[] edit_text_values_id={R.id.electricity_battery_life_capacity_rating_entry, 
						R.id.electricity_battery_life_device_consumption_entry};
				
				int[] field_hints={R.string.electricity_battery_capacity_rating_str, 
				R.string.electricity_battery_device_consumption_str};
				
				// When the check fails the handler stops, leaving the shown result and the stored
				// report unchanged.
				if(!FormValidation.areAllEditTextsFilled(ElectricalBatteryLife.this, edit_text_values_id, field_hints)){
					return;
				}
				
				double ampere_hour,device_consumption_in_amps,electricity_battery_life_in_hours;
				
				ampere_hour = Double.parseDouble(electricity_battery_life_capacity_rating_entry.getText().toString());
				device_consumption_in_amps = Double.parseDouble(electricity_battery_life_device_consumption_entry.getText().toString());
				// Division by zero in double arithmetic would not throw but would give Infinity,
				// or NaN for 0/0, so zero is caught here; a toast names the field and nothing else
				// changes.
				if(device_consumption_in_amps==0){
					Toast.makeText(ElectricalBatteryLife.this, getString(R.string.error_must_not_be_zero_str)+":"+getString(R.string.electricity_battery_device_consumption_str), Toast.LENGTH_SHORT).show();
					return;
				}
				
				// The ratio is scaled to 70% and not rounded, unlike the centroid screens, so the
				// full double is shown: 50 / 2 = 25, times 0.7 gives 17.5.
				electricity_battery_life_in_hours = (ampere_hour/device_consumption_in_amps)*0.7d;
				// The label and value are separated by one space, and the report below repeats
				// them with "=" instead.
				electricity_battery_life_in_hours_textview.setText(getString(R.string.electricity_battery_life_in_hours_str)+" "+electricity_battery_life_in_hours);
					
				email_results= getString(R.string.electricity_battery_capacity_rating_str)+"="+ampere_hour+"\n"+
						getString(R.string.electricity_battery_device_consumption_str)+"="+device_consumption_in_amps+"\n"+"result:\n"+ 
		        		getString(R.string.electricity_battery_life_in_hours_str)+"="+electricity_battery_life_in_hours+"\n";	
			}
		});
        
        // Reset empties both entries and restores the bare label, but leaves email_results as it
        // was.
        this.reset_form_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				int[] edit_text_values_id={R.id.electricity_battery_life_capacity_rating_entry, 
						R.id.electricity_battery_life_device_consumption_entry};
				
				for(int id:edit_text_values_id){
					// Looks each entry up by id again instead of using the fields; the id list
					// matches the one used for validation.
					EditText edittext = (EditText)findViewById(id);
					edittext.setText("");
				}
				electricity_battery_life_in_hours_textview.setText(getString(R.string.electricity_battery_life_in_hours_str));
				
			}
		});
        
        
        email_results_button = (Button)this.findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				FormValidation.email_results(ElectricalBatteryLife.this, email_results,ElectricalBatteryLife.class.getSimpleName());
				
			}
		});
		
		sms_results_button = (Button)this.findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				FormValidation.sms_results(ElectricalBatteryLife.this, email_results,ElectricalBatteryLife.class.getSimpleName());
				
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
