/*
 * Activity that takes seven values for a non-inverting operational amplifier and computes three
 * resistor values: Rb from gain, RG, V2, Vout and V1, Ra set equal to RG, and Rf from Ra and Rb.
 * onCreate loads the layout and an ad, binds the entry boxes and result views, then wires four
 * buttons whose handlers share the email_results field. Calculate validates the input, computes,
 * fills the result views and rebuilds email_results. Reset clears the inputs, the results and that
 * string, and email and SMS hand its current contents to FormValidation. The parallel view_ids and
 * string_ids arrays drive the fill check, the reset loop and the labelled input lines of the
 * shared text.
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

public class ElectricalNonInvertingOperationalAmplifierResistor extends Activity {

	// email & sms results string
	String email_results="";

	// buttons to perform electrical calculation
	Button electricity_calculation_button;
	Button reset_form_button;
	Button email_results_button;
	Button sms_results_button;

	// entry boxes for electricity inputs
	EditText electrical_non_inverting_operational_amplifier_resistor_vout_entry;
	EditText electrical_non_inverting_operational_amplifier_resistor_gain_entry;
	EditText electrical_non_inverting_operational_amplifier_resistor_rg_entry;
	EditText electrical_non_inverting_operational_amplifier_resistor_v1_entry;
	EditText electrical_non_inverting_operational_amplifier_resistor_v2_entry;
	EditText electrical_non_inverting_operational_amplifier_resistor_vp_entry;
	EditText electrical_non_inverting_operational_amplifier_resistor_vn_entry;

	// electricity results
	TextView electrical_non_inverting_operational_amplifier_resistor_rf_textview;
	/**
	 * Each of these shows its label followed by the computed value after a calculation, and reset
	 * writes the label back alone.
	 */
	TextView electrical_non_inverting_operational_amplifier_resistor_ra_textview;
	TextView electrical_non_inverting_operational_amplifier_resistor_rb_textview;
	/**
	 * Parallel to string_ids: the label for the entry at index i is string_ids[i]. Both arrays
	 * feed the fill check and the input lines of the shared text, and view_ids alone drives the
	 * reset loop, so a new entry must go into both arrays at the same position.
	 */
	int [] view_ids = {
			R.id.electrical_non_inverting_operational_amplifier_resistor_vout_entry,
			R.id.electrical_non_inverting_operational_amplifier_resistor_gain_entry,
			R.id.electrical_non_inverting_operational_amplifier_resistor_rg_entry,
			R.id.electrical_non_inverting_operational_amplifier_resistor_v1_entry,
			R.id.electrical_non_inverting_operational_amplifier_resistor_v2_entry,
			R.id.electrical_non_inverting_operational_amplifier_resistor_vp_entry,
			R.id.electrical_non_inverting_operational_amplifier_resistor_vn_entry
	};
	
	int [] string_ids = {

			R.string.electrical_non_inverting_operational_amplifier_resistor_vout_str,
			R.string.electrical_non_inverting_operational_amplifier_resistor_gain_str,					
			R.string.electrical_non_inverting_operational_amplifier_resistor_rg_str,
			R.string.electrical_non_inverting_operational_amplifier_resistor_v1_str,
			R.string.electrical_non_inverting_operational_amplifier_resistor_v2_str,
			R.string.electrical_non_inverting_operational_amplifier_resistor_vp_str,
			R.string.electrical_non_inverting_operational_amplifier_resistor_vn_str		

	};


	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, since each lookup searches
		// this content view.
		setContentView(R.layout.electrical_non_inverting_operational_amplifier_resistor);

		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


		// *******************************
		// handle import of electrical non inverting operational amplifier resistor entry boxes
		electrical_non_inverting_operational_amplifier_resistor_vout_entry=
				(EditText) findViewById(R.id.electrical_non_inverting_operational_amplifier_resistor_vout_entry);
		electrical_non_inverting_operational_amplifier_resistor_gain_entry=
				(EditText) findViewById(R.id.electrical_non_inverting_operational_amplifier_resistor_gain_entry);
		electrical_non_inverting_operational_amplifier_resistor_rg_entry 		= 
				(EditText) findViewById(R.id.electrical_non_inverting_operational_amplifier_resistor_rg_entry);
		electrical_non_inverting_operational_amplifier_resistor_v1_entry 		= 
				(EditText) findViewById(R.id.electrical_non_inverting_operational_amplifier_resistor_v1_entry);
		electrical_non_inverting_operational_amplifier_resistor_v2_entry 		= 
				(EditText) findViewById(R.id.electrical_non_inverting_operational_amplifier_resistor_v2_entry);
		electrical_non_inverting_operational_amplifier_resistor_vp_entry 		= 
				(EditText) findViewById(R.id.electrical_non_inverting_operational_amplifier_resistor_vp_entry);
		electrical_non_inverting_operational_amplifier_resistor_vn_entry 		= 
				(EditText) findViewById(R.id.electrical_non_inverting_operational_amplifier_resistor_vn_entry);

		// *******************************
		// handle import of electrical non inverting operational amplifier resistor output text views
		electrical_non_inverting_operational_amplifier_resistor_rf_textview 					= 
				(TextView) findViewById(R.id.electrical_non_inverting_operational_amplifier_resistor_rf_textview);
		electrical_non_inverting_operational_amplifier_resistor_ra_textview 					= 
				(TextView) findViewById(R.id.electrical_non_inverting_operational_amplifier_resistor_ra_textview);
		electrical_non_inverting_operational_amplifier_resistor_rb_textview 					= 
				(TextView) findViewById(R.id.electrical_non_inverting_operational_amplifier_resistor_rb_textview);

		// *******************************
		// handle import of electricity calculation and reset buttons
		electricity_calculation_button        = (Button) findViewById(R.id.electricity_calculate_button);
		reset_form_button = (Button) findViewById(R.id.reset_form_button);

		// Runs the whole calculation on every click and keeps nothing from an earlier run except
		// the result views and email_results, which are overwritten only when every check passes.
		electricity_calculation_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// check to see if any forms are empty
				if(!FormValidation.areAllEditTextsFilled(ElectricalNonInvertingOperationalAmplifierResistor.this,
						view_ids,
						string_ids)){
					// An empty field stops here before any parsing, leaving earlier results and
					// the shared text untouched.
					return;
				}

				// initialization
				double electricity_non_inverting_operational_amplifier_resistor_vout;
				double electricity_non_inverting_operational_amplifier_resistor_gain;
				double electricity_non_inverting_operational_amplifier_resistor_rg;
				double electricity_non_inverting_operational_amplifier_resistor_v1;
				double electricity_non_inverting_operational_amplifier_resistor_v2;
				double electricity_non_inverting_operational_amplifier_resistor_vp;
				double electricity_non_inverting_operational_amplifier_resistor_vn;
				double electricity_non_inverting_operational_amplifier_resistor_rf;
				double electricity_non_inverting_operational_amplifier_resistor_ra;
				double electricity_non_inverting_operational_amplifier_resistor_rb;

				// get all form values
				electricity_non_inverting_operational_amplifier_resistor_vout					= Double.parseDouble(
						electrical_non_inverting_operational_amplifier_resistor_vout_entry.getText().toString());
				// Each field, Vout above included, is read with Double.parseDouble, which throws
				// NumberFormatException on text that is not a number.
				electricity_non_inverting_operational_amplifier_resistor_gain						= Double.parseDouble(
						electrical_non_inverting_operational_amplifier_resistor_gain_entry.getText().toString());
				electricity_non_inverting_operational_amplifier_resistor_rg					= Double.parseDouble(
						electrical_non_inverting_operational_amplifier_resistor_rg_entry.getText().toString());
				electricity_non_inverting_operational_amplifier_resistor_v1					= Double.parseDouble(
						electrical_non_inverting_operational_amplifier_resistor_v1_entry.getText().toString());
				electricity_non_inverting_operational_amplifier_resistor_v2					= Double.parseDouble(
						electrical_non_inverting_operational_amplifier_resistor_v2_entry.getText().toString());
				electricity_non_inverting_operational_amplifier_resistor_vp						= Double.parseDouble(
						electrical_non_inverting_operational_amplifier_resistor_vp_entry.getText().toString());
				electricity_non_inverting_operational_amplifier_resistor_vn						= Double.parseDouble(
						electrical_non_inverting_operational_amplifier_resistor_vn_entry.getText().toString());

				// verify no negative gain
				if(electricity_non_inverting_operational_amplifier_resistor_gain < 0) {
					// toggle to positive
					electricity_non_inverting_operational_amplifier_resistor_gain = 
							-1*(electricity_non_inverting_operational_amplifier_resistor_gain);
				}

				// verify no zero divisors
				if ( ( electricity_non_inverting_operational_amplifier_resistor_vout - 
						(electricity_non_inverting_operational_amplifier_resistor_gain*
								electricity_non_inverting_operational_amplifier_resistor_v1) ) == 0) {
					// Vout-(Gain*V1) is the Rb denominator. This check uses the gain after a
					// negative gain is made positive above, as Rb does.
					Toast.makeText(
							ElectricalNonInvertingOperationalAmplifierResistor.this,
							getString(R.string.error_must_not_be_zero_str)
							+":"+"\n Vout-(Gain*V1)", Toast.LENGTH_SHORT).show(); 
					// Example: Vout 4, Gain 2 and V1 2 give 4-(2*2) = 0, so only the toast appears
					// and no result changes. The test is an exact comparison, so a denominator
					// that is merely very small still passes.
					return;
				}

				// verify vn not equal to vp
				if( electricity_non_inverting_operational_amplifier_resistor_vn == electricity_non_inverting_operational_amplifier_resistor_vp ) {
					// set vn to the negated vp
					electricity_non_inverting_operational_amplifier_resistor_vn = -1*(electricity_non_inverting_operational_amplifier_resistor_vp);
				}

				// take the smaller of vn and vp
				if(electricity_non_inverting_operational_amplifier_resistor_vn > electricity_non_inverting_operational_amplifier_resistor_vp) {
					// From here vn holds the smaller of the two voltages. When both were entered
					// equal, say 5, the step above first turns vn into -5, which is already the
					// smaller and stays.
					electricity_non_inverting_operational_amplifier_resistor_vn = electricity_non_inverting_operational_amplifier_resistor_vp;
				}
				// determine sign of the smaller voltage {0=0, 1=positive, -1=negative}
				int sign = electricity_non_inverting_operational_amplifier_resistor_vn>0?1:(electricity_non_inverting_operational_amplifier_resistor_vn==0?0:-1);


				//Rb =	Gain*RG*V2
				//		----------------
				//		Vout-(V1*Gain)

				electricity_non_inverting_operational_amplifier_resistor_rb =
						electricity_non_inverting_operational_amplifier_resistor_gain*
						electricity_non_inverting_operational_amplifier_resistor_rg*
						electricity_non_inverting_operational_amplifier_resistor_v2/
						(electricity_non_inverting_operational_amplifier_resistor_vout-
								(electricity_non_inverting_operational_amplifier_resistor_v1*electricity_non_inverting_operational_amplifier_resistor_gain));

				// Ra is taken straight from RG. Worked example: Gain 2, RG 1000, V2 1, Vout 5 and
				// V1 1 give Rb = 2*1000*1/(5-2) ≈ 666.67 and Ra = 1000. Java evaluates the Rf
				// expression below left to right as ((Gain*(Ra+Rb))/Rb)*Ra - Ra, which gives
				// (2*1666.67/666.67)*1000 - 1000 = 4000.
				electricity_non_inverting_operational_amplifier_resistor_ra =electricity_non_inverting_operational_amplifier_resistor_rg;

				//RF = Gain*(Ra+Rb)/Rb*Ra-Ra
				electricity_non_inverting_operational_amplifier_resistor_rf =
						electricity_non_inverting_operational_amplifier_resistor_gain*
						(electricity_non_inverting_operational_amplifier_resistor_ra+
								electricity_non_inverting_operational_amplifier_resistor_rb)/
						(electricity_non_inverting_operational_amplifier_resistor_rb)*
						electricity_non_inverting_operational_amplifier_resistor_ra-
						electricity_non_inverting_operational_amplifier_resistor_ra;


				// place results in result text views
				electrical_non_inverting_operational_amplifier_resistor_rf_textview.
				setText(getString(R.string.electrical_non_inverting_operational_amplifier_resistor_rf_str)+
						" "+electricity_non_inverting_operational_amplifier_resistor_rf);
				// Like Rf above, each result line is its label, a space, and the raw double as
				// Java prints it, for instance 666.6666666666666 for Rb in the example above, with
				// no rounding or units added.
				electrical_non_inverting_operational_amplifier_resistor_ra_textview.
				setText(getString(R.string.electrical_non_inverting_operational_amplifier_resistor_ra_str)+
						" "+electricity_non_inverting_operational_amplifier_resistor_ra);
				electrical_non_inverting_operational_amplifier_resistor_rb_textview.
				setText(getString(R.string.electrical_non_inverting_operational_amplifier_resistor_rb_str)+
						" "+electricity_non_inverting_operational_amplifier_resistor_rb);

				// now setup email string
				email_results="";				
				// Inputs are echoed from the boxes as typed, not as used, so a gain entered as -2
				// shows as -2 even though 2 entered the formulas.
				for (int i = 0; i < view_ids.length; i++) {
					// add identification string to results string
					email_results+= getString(string_ids[i])+"="+
							((EditText) findViewById(view_ids[i])).getText().toString()+"\n";
				}
				// now add the results
				email_results+="\nresults:\n"+
						getString(R.string.electrical_non_inverting_operational_amplifier_resistor_rf_str)+" "+electricity_non_inverting_operational_amplifier_resistor_rf+"\n"+
						getString(R.string.electrical_non_inverting_operational_amplifier_resistor_ra_str)+" "+electricity_non_inverting_operational_amplifier_resistor_ra+"\n"+
						getString(R.string.electrical_non_inverting_operational_amplifier_resistor_rb_str)+" "+electricity_non_inverting_operational_amplifier_resistor_rb+"\n";
			}});

		// clear all forms and results
		reset_form_button.setOnClickListener(new View.OnClickListener() {
			// Empties each box listed in view_ids, sets each result view to its bare label, and
			// empties the shared text, so email or SMS then send an empty string until the next
			// calculation.
			public void onClick(View v) {
				// clear all forms and results
				for (int i = 0; i < view_ids.length; i++) {
					((EditText) findViewById(view_ids[i])).setText("");
				}
				// reset all results texts
				electrical_non_inverting_operational_amplifier_resistor_rf_textview.
				setText(getString(R.string.electrical_non_inverting_operational_amplifier_resistor_rf_str));
				electrical_non_inverting_operational_amplifier_resistor_ra_textview.
				setText(getString(R.string.electrical_non_inverting_operational_amplifier_resistor_ra_str));
				electrical_non_inverting_operational_amplifier_resistor_rb_textview.
				setText(getString(R.string.electrical_non_inverting_operational_amplifier_resistor_rb_str));
				// clear email string
				email_results="";

			}});

		// email results
		email_results_button        = (Button) findViewById(R.id.email_result_button);
		// Passes whatever email_results holds at click time, along with this class's simple name,
		// to FormValidation.
		email_results_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// send the results by email
				FormValidation.email_results(
						ElectricalNonInvertingOperationalAmplifierResistor.this,
						email_results,
						ElectricalNonInvertingOperationalAmplifierResistor.class.getSimpleName());

			}});

		// SMS results
		sms_results_button        = (Button) findViewById(R.id.sms_result_button);
		// SMS sends the same text as email, since there is no separate SMS string.
		sms_results_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// send the results by SMS
				FormValidation.sms_results(
						ElectricalNonInvertingOperationalAmplifierResistor.this,
						email_results,
						ElectricalNonInvertingOperationalAmplifierResistor.class.getSimpleName());

			}});
	}

	/**
	 * The three lifecycle overrides only defer to Activity. All state is set up in onCreate and
	 * changed by the click handlers.
	 */
	@Override
	public void onPause() {
		super.onPause();
		// do nothing
	}
	@Override
	public void onResume() {
		super.onResume();
		// do nothing
	}
	@Override
	public void onDestroy() {
		super.onDestroy();

		// do nothing
	}

}
