/*
 * Activity that computes the three resistors Ra, Rb and Rc of a pi attenuator from an attenuation
 * A in dB and the input and output impedances Zi and Zo. onCreate loads the layout and an ad,
 * binds three entry boxes and three result views, and wires four buttons. Calculate checks that
 * every field is filled and non-zero, derives the resistors, shows them and rebuilds
 * email_results. Reset clears the fields, the results and that string, and email and SMS pass the
 * string on to FormValidation. The calculate and reset handlers each declare their own list of
 * field ids instead of sharing one.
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

public class ElectricalPiAttentuator extends Activity {

	// email & sms results string
	String email_results="";

	// buttons to perform electrical calculation
	Button electricity_calculation_button;
	Button reset_form_button;
	Button email_results_button;
	Button sms_results_button;

	// forms for electrical Pi attenuator
	EditText electrical_pi_attenuation_entry;
	EditText electrical_pi_attenuation_input_impedance_zi_entry;
	EditText electrical_pi_attenuation_ouput_impedance_zo_entry;

	// electricity results
	TextView electricity_pi_attenuator_resistance_ra_textview;
	TextView electricity_pi_attenuator_resistance_rb_textview;
	TextView electricity_pi_attenuator_resistance_rc_textview;


	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.electrical_pi_attenuator);

		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


		// *******************************
		// handle import of electrical pi attenuator entry boxes
		electrical_pi_attenuation_entry 				= (EditText) findViewById(R.id.electrical_pi_attenuation_entry);
		electrical_pi_attenuation_input_impedance_zi_entry 	= (EditText) findViewById(R.id.electrical_pi_attenuation_input_impedance_zi_entry);
		electrical_pi_attenuation_ouput_impedance_zo_entry 	= (EditText) findViewById(R.id.electrical_pi_attenuation_ouput_impedance_zo_entry);

		// *******************************
		// handle import of electrical pi attenuator output text views
		electricity_pi_attenuator_resistance_ra_textview 			= (TextView) findViewById(R.id.electricity_pi_attenuator_resistance_ra_textview);
		electricity_pi_attenuator_resistance_rb_textview 			= (TextView) findViewById(R.id.electricity_pi_attenuator_resistance_rb_textview);
		electricity_pi_attenuator_resistance_rc_textview 			= (TextView) findViewById(R.id.electricity_pi_attenuator_resistance_rc_textview);

		// *******************************
		// handle import of electricity calculation and reset buttons
		electricity_calculation_button        = (Button) findViewById(R.id.electricity_calculate_button);
		reset_form_button = (Button) findViewById(R.id.reset_form_button);

		// The id lists are declared again on each click, and the reset handler keeps a separate
		// copy of view_ids, so the two copies must be kept in step by hand.
		electricity_calculation_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// list of all form edittexts to verify all fields have been entered
				int [] view_ids = {
						R.id.electrical_pi_attenuation_entry,
						R.id.electrical_pi_attenuation_input_impedance_zi_entry,
						R.id.electrical_pi_attenuation_ouput_impedance_zo_entry
				};

				// Label i names the box at view_ids[i], and both the fill check and the email
				// lines rely on that pairing.
				int [] string_ids = {
						R.string.electricity_attentuation_in_db_str,
						R.string.electricity_attentuation_input_impedance_zi_in_ohms_str,					
						R.string.electricity_attentuation_output_impedance_zo_in_ohms_str			
				};

				// check to see if any forms are empty
				if(!FormValidation.areAllEditTextsFilled(ElectricalPiAttentuator.this,
						view_ids,
						string_ids)){
					// An empty field stops here before parsing, leaving earlier results and the
					// shared text as they were.
					return;
				}

				// initialization
				double electrical_pi_attenuation;
				double electrical_pi_attenuation_zi;
				double electrical_pi_attenuation_zo;
				double electrical_pi_attenuation_ra;
				double electrical_pi_attenuation_rb;
				double electrical_pi_attenuation_rc;

				// get all input forms values
				electrical_pi_attenuation= Double.parseDouble(
						electrical_pi_attenuation_entry.getText().toString());
				// Each field, the attenuation above included, is read with Double.parseDouble,
				// which throws NumberFormatException on text that is not a number.
				electrical_pi_attenuation_zi= Double.parseDouble(
						electrical_pi_attenuation_input_impedance_zi_entry.getText().toString());
				electrical_pi_attenuation_zo= Double.parseDouble(
						electrical_pi_attenuation_ouput_impedance_zo_entry.getText().toString());

				// check to see if any fields have zero
				if(0 == electrical_pi_attenuation) {
					// The checks stop at the first zero field and name it in the toast. Zi and Zo
					// are divisors in G and Ra below, and A = 0 makes 10^(A/10)-1 zero, which
					// zeroes Rb and divides in G and Ra.
					Toast.makeText(
							ElectricalPiAttentuator.this,
							getString(R.string.error_must_not_be_zero_str)
							+":"+getString(R.string.electricity_attentuation_in_db_str), Toast.LENGTH_SHORT).show(); 
					return;
				}
				if(0 == electrical_pi_attenuation_zi) {
					Toast.makeText(
							ElectricalPiAttentuator.this,
							getString(R.string.error_must_not_be_zero_str)
							+":"+getString(R.string.electricity_attentuation_input_impedance_zi_in_ohms_str), Toast.LENGTH_SHORT).show(); 
					return;
				}
				if(0 == electrical_pi_attenuation_zo) {
					Toast.makeText(
							ElectricalPiAttentuator.this,
							getString(R.string.error_must_not_be_zero_str)
							+":"+getString(R.string.electricity_attentuation_output_impedance_zo_in_ohms_str), Toast.LENGTH_SHORT).show(); 
					return;
				}

				// calculate values
				// Rb= 0.5*(10^(A/10)-1)*Sqrt(ZiZo/(10^(A/10)))
				// G = (1+10^(A/10))/(Zo(10^(A/10)-1))
				// Rc =1/(G-1/Rb)
				// Ra =1/((1+10^(A/10))/(Zi(10^(A/10)-1))-1/Rb)
				electrical_pi_attenuation_rb = 0.5*
						(Math.pow(10, (electrical_pi_attenuation/10.0))-1)*
						Math.sqrt((electrical_pi_attenuation_zi*electrical_pi_attenuation_zo)/
								Math.pow(10, (electrical_pi_attenuation/10.0)));
				// K = 10^(A/10) is recomputed inside each expression. Example: A 10 with Zi = Zo =
				// 50 gives K = 10 and Rb = 0.5*9*sqrt(2500/10) ≈ 71.15. It then gives G =
				// 11/(50*9) ≈ 0.02444 and Rc = 1/(0.02444-0.01405) ≈ 96.25.
				double electrical_pi_attenuation_g_temp = 
						(1+Math.pow(10, (electrical_pi_attenuation/10.0)))/
						(electrical_pi_attenuation_zo*
								(Math.pow(10, (electrical_pi_attenuation/10.0))-1));
				// Rc needs 1/Rb, so it must be computed after Rb.
				electrical_pi_attenuation_rc = 1/(electrical_pi_attenuation_g_temp-
						(1/electrical_pi_attenuation_rb));
				// Ra has the same form as Rc with Zi in place of Zo, so equal impedances give
				// equal Ra and Rc, about 96.25 in the example above.
				electrical_pi_attenuation_ra = 1/(
						((1+Math.pow(10, (electrical_pi_attenuation/10.0)))/
								(electrical_pi_attenuation_zi*
										(Math.pow(10, (electrical_pi_attenuation/10.0))-1)))-
										(1/electrical_pi_attenuation_rb));


				// place results in result text views
				electricity_pi_attenuator_resistance_ra_textview.
				setText(getString(R.string.electricity_resistor_ra_str)+
						" "+electrical_pi_attenuation_ra);
				// Like Ra above, each result line is its label, a space and the raw double as Java
				// prints it, with no rounding or units.
				electricity_pi_attenuator_resistance_rb_textview.
				setText(getString(R.string.electricity_resistor_rb_str)+
						" "+electrical_pi_attenuation_rb);
				electricity_pi_attenuator_resistance_rc_textview.
				setText(getString(R.string.electricity_resistor_rc_str)+
						" "+electrical_pi_attenuation_rc);

				// now setup email string
				email_results="";				
				// Inputs are echoed from the boxes as typed, then the three results follow under a
				// results heading.
				for (int i = 0; i < view_ids.length; i++) {
					// add identification string to results string
					email_results+= getString(string_ids[i])+"="+
							((EditText) findViewById(view_ids[i])).getText().toString()+"\n";
				}
				// now add the results
				email_results+="\nresults\n"+
						getString(R.string.electricity_resistor_ra_str)+" "+electrical_pi_attenuation_ra+"\n"+
						getString(R.string.electricity_resistor_rb_str)+" "+electrical_pi_attenuation_rb+"\n"+
						getString(R.string.electricity_resistor_rc_str)+" "+electrical_pi_attenuation_rc+"\n";
			}});

		// clear all forms and results
		reset_form_button.setOnClickListener(new View.OnClickListener() {
			// This copy of the id list must match the one in the calculate handler, or a field
			// would be validated but not cleared, or the other way round.
			public void onClick(View v) {
				// list of all form edittexts to clear all fields
				int [] view_ids = {
						R.id.electrical_pi_attenuation_entry,
						R.id.electrical_pi_attenuation_input_impedance_zi_entry,
						R.id.electrical_pi_attenuation_ouput_impedance_zo_entry
				};

				// clear all forms and results
				for (int i = 0; i < view_ids.length; i++) {
					((EditText) findViewById(view_ids[i])).setText("");
				}

				// reset all results texts
				electricity_pi_attenuator_resistance_ra_textview.
				setText(getString(R.string.electricity_resistor_ra_str));
				electricity_pi_attenuator_resistance_rb_textview.
				setText(getString(R.string.electricity_resistor_rb_str));
				electricity_pi_attenuator_resistance_rc_textview.
				setText(getString(R.string.electricity_resistor_rc_str));

				// clear email string
				email_results="";

			}});

		// email results
		email_results_button        = (Button) findViewById(R.id.email_result_button);
		// Passes whatever email_results holds at click time, along with this class's simple name,
		// to FormValidation. Before any calculation or after reset that is an empty string.
		email_results_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// send the results by email
				FormValidation.email_results(
						ElectricalPiAttentuator.this,
						email_results,
						ElectricalPiAttentuator.class.getSimpleName());

			}});

		// SMS results
		sms_results_button        = (Button) findViewById(R.id.sms_result_button);
		// SMS sends the same text as email.
		sms_results_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// send the results by SMS
				FormValidation.sms_results(
						ElectricalPiAttentuator.this,
						email_results,
						ElectricalPiAttentuator.class.getSimpleName());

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
