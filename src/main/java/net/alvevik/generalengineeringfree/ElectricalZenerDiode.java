/*
 * Sizes the series resistor and reports Zener power from a maximum and minimum input voltage, an
 * output voltage and a load current. The calculate handler validates the four fields and rejects a
 * maximum below the minimum, or a minimum with less than 0.8 V of headroom over the output. It
 * then derives resistance, resistor dissipation, vz_current and vz_power in that order, each step
 * using results of the ones before. The view_ids and string_ids fields are shared by the calculate
 * and reset handlers. email_results carries the last report to the email and SMS handlers.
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

public class ElectricalZenerDiode extends Activity {
	EditText electrical_zener_diode_vin_max_entry;
	EditText electrical_zener_diode_vin_min_entry;
	EditText electrical_zener_diode_vout_entry;
	EditText electrical_zener_diode_load_current_entry;
	
	TextView electrical_zener_diode_resistance_textview;
	TextView electrical_zener_diode_resistance_power_textview;
	TextView electrical_zener_diode_zener_voltage_textview;
	TextView electrical_zener_diode_zener_power_textview;
	
	Button electricity_calculation_button;
	Button reset_form_button;
	
	Button email_results_button;
	Button sms_results_button;
	
	/**
	 * Holds the report of the last calculation that passed every check. A rejected calculation
	 * leaves both this and the shown results unchanged.
	 */
	String email_results="";
	
	/**
	 * Paired by index with string_ids and used for validation, for the report lines and for the
	 * reset loop, so a new field must be added to both arrays in the same position.
	 */
	int[] view_ids={R.id.electrical_zener_diode_vin_max_entry, R.id.electrical_zener_diode_vin_min_entry, R.id.electrical_zener_diode_vout_entry, R.id.electrical_zener_diode_load_current_entry};
	int[] string_ids={R.string.electrical_zener_diode_vin_max_str, R.string.electrical_zener_diode_vin_min_str, R.string.electrical_zener_diode_vout_str, R.string.electrical_zener_diode_load_current_str};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.electrical_zener_diode);
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
		electrical_zener_diode_vin_max_entry = (EditText)findViewById(R.id.electrical_zener_diode_vin_max_entry);
		electrical_zener_diode_vin_min_entry = (EditText)findViewById(R.id.electrical_zener_diode_vin_min_entry);
		electrical_zener_diode_vout_entry = (EditText)findViewById(R.id.electrical_zener_diode_vout_entry);
		electrical_zener_diode_load_current_entry = (EditText)findViewById(R.id.electrical_zener_diode_load_current_entry);
				
		electrical_zener_diode_resistance_textview = (TextView)findViewById(R.id.electrical_zener_diode_resistance_textview);
		electrical_zener_diode_resistance_power_textview = (TextView)findViewById(R.id.electrical_zener_diode_resistance_power_textview);
		electrical_zener_diode_zener_voltage_textview = (TextView)findViewById(R.id.electrical_zener_diode_zener_voltage_textview);
		electrical_zener_diode_zener_power_textview = (TextView)findViewById(R.id.electrical_zener_diode_zener_power_textview);
		
		electricity_calculation_button = (Button)findViewById(R.id.electricity_calculate_button);
		reset_form_button = (Button)findViewById(R.id.reset_form_button);
				
		electricity_calculation_button.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v)
            {  
            	if(!FormValidation.areAllEditTextsFilled(ElectricalZenerDiode.this, view_ids, string_ids))
            		return;
            	
            	double vin_max = Double.parseDouble(electrical_zener_diode_vin_max_entry.getText().toString());            	
            	double vin_min = Double.parseDouble(electrical_zener_diode_vin_min_entry.getText().toString());
            	double vout = Double.parseDouble(electrical_zener_diode_vout_entry.getText().toString());
            	double load_current = Double.parseDouble(electrical_zener_diode_load_current_entry.getText().toString());
            	
            	//testing if vin_max and vin_min is correct
            	if(vin_max<vin_min)
            	{
            		Toast.makeText(ElectricalZenerDiode.this, getString(R.string.electrical_zener_diode_error_vin_max_is_less_than_vin_min_str), Toast.LENGTH_SHORT).show();            	
            		return;
            	}
            	
            	//minumum of vin_min must be greater than vout voltage + .8 volts.
            	if(vout + .8  > vin_min)
            	{
            		// Returns before any view or email_results is changed, so earlier results stay
            		// visible and sendable.
            		Toast.makeText(ElectricalZenerDiode.this, getString(R.string.electrical_zener_diode_minimum_input_voltage_is_too_low_str), Toast.LENGTH_SHORT).show();
            		return;
            	}            	
            	//calculating the resistance
            	//(the 1000 is to adjust measurement units)            	
            	double resistance = (vin_min - vout)/(load_current + 10) * 1000;
            	
            	//working on the resistance power specs
            	double vr = vin_max - vout;
            	// Worked example: vin_max 15, vin_min 12, vout 5 and load_current 20 give
            	// resistance = 7 / 30 × 1000 ≈ 233.33. That makes vr = 10 and dissipation = 100 /
            	// 233.33 ≈ 0.429. The resistance comes from vin_min, while vr comes from vin_max.
            	double resistor_power_dissipation = Math.pow(vr, 2) / resistance;            	
            	               
            	// Values are joined without rounding, so long decimal tails can appear on screen
            	// and in the report.
            	electrical_zener_diode_resistance_textview.setText(getString(R.string.electrical_zener_diode_resistance_str) + " " + resistance);
            	electrical_zener_diode_resistance_power_textview.setText(getString(R.string.electrical_zener_diode_resistance_power_str) + " " + resistor_power_dissipation);
            	
            	//working on zener specs (the /1000 is to adjust measurement units)
            	double vz_current = vr / resistance * 1000;
            	// Continuing the example: vz_current = 10 / 233.33 × 1000 ≈ 42.86, so vz_power =
            	// 42.86 × 5 / 1000 ≈ 0.214.
            	double vz_power = vz_current * vout / 1000;            	
            	
            	// The Zener voltage shown is the entered vout itself, with no calculation.
            	electrical_zener_diode_zener_voltage_textview.setText(getString(R.string.electrical_zener_diode_zener_voltage_str) + " " + vout);
            	electrical_zener_diode_zener_power_textview.setText(getString(R.string.electrical_zener_diode_zener_power_str) + " " + vz_power);

            	// Cleared before rebuilding so that repeated calculations replace the report
            	// instead of appending to it.
            	email_results = "";
            	
            	for(int i=0; i<view_ids.length; i++)
            		email_results+=getString(string_ids[i])+"="+((EditText)findViewById(view_ids[i])).getText().toString()+"\n";
            	// The result lines repeat the four displayed values in the same order as the text
            	// views.
            	email_results+="\nresults:\n" + getString(R.string.electrical_zener_diode_resistance_str) + " " + resistance +"\n" + getString(R.string.electrical_zener_diode_resistance_power_str) + " " + resistor_power_dissipation + "\n" + getString(R.string.electrical_zener_diode_zener_voltage_str) + " " + vout +"\n" + getString(R.string.electrical_zener_diode_zener_power_str) + " "+ vz_power + "\n";  	
            } 
		});
		
		reset_form_button.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v)
            { 
            	//resetting form entries
            	for(int i=0; i<view_ids.length; i++)
            		((EditText)findViewById(view_ids[i])).setText("");
            	
            	// Restores the bare labels that the calculate handler prefixes to its values.
            	electrical_zener_diode_resistance_textview.setText(getString(R.string.electrical_zener_diode_resistance_str));
            	electrical_zener_diode_resistance_power_textview.setText(getString(R.string.electrical_zener_diode_resistance_power_str));
            	electrical_zener_diode_zener_voltage_textview.setText(getString(R.string.electrical_zener_diode_zener_voltage_str));
            	electrical_zener_diode_zener_power_textview.setText(getString(R.string.electrical_zener_diode_zener_power_str));
            	
            	// After a reset, the email and SMS buttons send an empty string until the next
            	// calculation succeeds.
            	email_results = "";
            	
            } 
		});
		
		email_results_button = (Button)findViewById(R.id.email_result_button);
    	email_results_button.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v)
            { 
            	// Sends the report tagged with this class's simple name.
            	FormValidation.email_results(ElectricalZenerDiode.this, email_results, ElectricalZenerDiode.class.getSimpleName());
            } 
		});        	
    	
    	sms_results_button = (Button)findViewById(R.id.sms_result_button);
    	sms_results_button.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v)
            { 
            	// Sends exactly the same report text as the email button.
            	FormValidation.sms_results(ElectricalZenerDiode.this, email_results, ElectricalZenerDiode.class.getSimpleName());
            } 
		});
	}
	
	/**
	 * Only forwards to Activity; the three lifecycle overrides add no behaviour of their own.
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
