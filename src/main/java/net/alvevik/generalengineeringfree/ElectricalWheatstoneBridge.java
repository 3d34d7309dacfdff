/*
 * Solves a Wheatstone bridge for the unknown resistance and the bridge voltage, given an input
 * voltage and three known resistances. The calculate handler validates the four fields through
 * FormValidation and computes both values rounded to three decimals. It writes them after their
 * labels and rebuilds email_results as a plain-text report. The email and SMS handlers send
 * whatever email_results holds at that moment. The reset handler clears the fields, the labels and
 * that report, so the report reflects the last calculation since the last reset, or is empty.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.apache.commons.math.util.MathUtils;

public class ElectricalWheatstoneBridge extends Activity {
	EditText electricity_wheatstone_bridge_input_voltage;
	EditText electricity_wheatstone_bridge_resistance_ra;
	EditText electricity_wheatstone_bridge_resistance_rb;
	EditText electricity_wheatstone_bridge_resistance_rc;
	
	TextView electricity_wheatstone_bridge_resistance_rx;	
	TextView electricity_wheatstone_bridge_voltage_vb;
	
	Button email_results_button;
	Button sms_results_button;
	
	Button electricity_calculate_button;
	Button reset_form_button;
	
	/**
	 * Shared by the calculate, reset, email and SMS handlers, and empty until the first
	 * calculation that passes validation.
	 */
	String email_results="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.electrical_wheatstone_bridge);
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest); 
				
		electricity_wheatstone_bridge_input_voltage = (EditText)findViewById(R.id.electricity_wheatstone_bridge_input_voltage);
		electricity_wheatstone_bridge_resistance_ra = (EditText)findViewById(R.id.electricity_wheatstone_bridge_resistance_ra);
		electricity_wheatstone_bridge_resistance_rb = (EditText)findViewById(R.id.electricity_wheatstone_bridge_resistance_rb);
		electricity_wheatstone_bridge_resistance_rc = (EditText)findViewById(R.id.electricity_wheatstone_bridge_resistance_rc);
		
		electricity_wheatstone_bridge_resistance_rx = (TextView)findViewById(R.id.electricity_wheatstone_bridge_resistance_rx);
		electricity_wheatstone_bridge_voltage_vb = (TextView)findViewById(R.id.electricity_wheatstone_bridge_voltage_vb);
		
		electricity_calculate_button = (Button)findViewById(R.id.electricity_calculate_button);
		reset_form_button = (Button)findViewById(R.id.reset_form_button);
		
		electricity_calculate_button.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v)
            { 
            	// view_ids and string_ids are paired by index, both for FormValidation's messages
            	// and for the report lines below, so they must keep the same order and length.
            	int[] view_ids={R.id.electricity_wheatstone_bridge_input_voltage, R.id.electricity_wheatstone_bridge_resistance_ra, R.id.electricity_wheatstone_bridge_resistance_rb, R.id.electricity_wheatstone_bridge_resistance_rc};
            	int[] string_ids={R.string.wheatstone_bridge_input_voltage_str, R.string.wheatstone_bridge_resistance_ra_str, R.string.wheatstone_bridge_resistance_rb_str, R.string.wheatstone_bridge_resistance_rc_str};
            	    	
            	if(!FormValidation.areAllEditTextsFilled(ElectricalWheatstoneBridge.this, view_ids, string_ids))
            		return;
            	
            	double input_voltage = Double.parseDouble(electricity_wheatstone_bridge_input_voltage.getText().toString());            	
            	double resistance_ra = Double.parseDouble(electricity_wheatstone_bridge_resistance_ra.getText().toString());
            	double resistance_rb = Double.parseDouble(electricity_wheatstone_bridge_resistance_rb.getText().toString());
            	double resistance_rc = Double.parseDouble(electricity_wheatstone_bridge_resistance_rc.getText().toString());
            	
            	// Worked example: Ra 100, Rb 200 and Rc 300 give Rx = 200 × 300 / 100 = 600.0.
            	// MathUtils.round keeps three decimals, and the rounded Rx is what the next line
            	// uses.
            	double resistance_rx =  MathUtils.round(resistance_rb * resistance_rc / resistance_ra, 3);
            	// Continuing the example with 10 V: 10 × (600 / 900 − 200 / 300) = 0.0.
            	double voltage_vb = MathUtils.round(input_voltage * (resistance_rx / (resistance_rc + resistance_rx) -resistance_rb /(resistance_ra + resistance_rb)), 3);
            	
				// TextUtils.concat keeps the styling of the Spanned label that fromHtml returns, as
				// the reset does.
				electricity_wheatstone_bridge_resistance_rx
						.setText(TextUtils.concat(Html
								.fromHtml(getString(R.string.wheatstone_bridge_resistance_rx_str)),
								" " + resistance_rx + "Ω"));
				electricity_wheatstone_bridge_voltage_vb
						.setText(TextUtils.concat(Html
								.fromHtml(getString(R.string.wheatstone_bridge_voltage_vb_str)),
								" " + voltage_vb + "v" ));
            	
				// Cleared before rebuilding so that a second calculation replaces the report
				// instead of appending to it.
				email_results = "";
				
            	// Each value is read back from its field as typed, not taken from the parsed
            	// double, so the report echoes the user's own text.
            	for(int i=0; i<view_ids.length; i++)
            		email_results+=getString(string_ids[i])+"="+((EditText)findViewById(view_ids[i])).getText().toString()+"\n";
            	
            	// The result labels here are the plain resource strings, not passed through
            	// Html.fromHtml as they are on screen.
            	email_results += "\nresults:\n" + getString(R.string.wheatstone_bridge_resistance_rx_str) + " " + resistance_rx + "Ω\n" + getString(R.string.wheatstone_bridge_voltage_vb_str) + " " + voltage_vb + "v\n";
            } 
		});
		
		reset_form_button.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v)
            { 
            	// Holds the same four ids as the calculate handler's list but as a separate array,
            	// so the two must be changed together.
            	int[] view_ids_to_reset={R.id.electricity_wheatstone_bridge_input_voltage, R.id.electricity_wheatstone_bridge_resistance_ra, R.id.electricity_wheatstone_bridge_resistance_rb, R.id.electricity_wheatstone_bridge_resistance_rc};
            	    	            
            	email_results = "";
            	
            	//resetting form entries
            	for(int i=0; i<view_ids_to_reset.length; i++)
            		((EditText)findViewById(view_ids_to_reset[i])).setText("");
            	
            	// Restores the bare labels that the calculate handler prefixes to its values.
            	electricity_wheatstone_bridge_resistance_rx.setText(Html.fromHtml(getString(R.string.wheatstone_bridge_resistance_rx_str)));
            	electricity_wheatstone_bridge_voltage_vb.setText(Html.fromHtml(getString(R.string.wheatstone_bridge_voltage_vb_str)));
            } 
		});
		
		email_results_button = (Button)findViewById(R.id.email_result_button);
    	email_results_button.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v)
            { 
            	// Sends the report tagged with this class's simple name. Before any calculation,
            	// or after a reset, it passes an empty string.
            	FormValidation.email_results(ElectricalWheatstoneBridge.this, email_results, ElectricalWheatstoneBridge.class.getSimpleName());
            } 
		});        	
    	
    	sms_results_button = (Button)findViewById(R.id.sms_result_button);
    	sms_results_button.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v)
            { 
            	// Sends exactly the same report text as the email button.
            	FormValidation.sms_results(ElectricalWheatstoneBridge.this, email_results, ElectricalWheatstoneBridge.class.getSimpleName());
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
