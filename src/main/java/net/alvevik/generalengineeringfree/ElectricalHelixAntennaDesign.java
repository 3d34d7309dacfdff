/*
 * Activity screen that turns a wavelength, a number of turns and a coil spacing into helix antenna
 * figures: gain, impedance, diameter, wire length, two beam widths and aperture. The Calculate
 * listener first checks all three entries through FormValidation and stops if the check fails. It
 * then parses the entries, computes every output, and shows each one under its label string,
 * rounded to three decimals. It also rebuilds email_results from the inputs and the same rounded
 * outputs; the email and SMS buttons send that shared string, and Reset empties the inputs and
 * puts the labels back in the result views.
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

import org.apache.commons.math.util.MathUtils;

public class ElectricalHelixAntennaDesign extends Activity {
	EditText electricity_helix_antenna_wavelength_entry;
	EditText electricity_helix_antenna_number_of_turns_entry;
	EditText electricity_helix_antenna_space_between_coils_entry;
	/**
	 * Each result view shows its label string, a newline, then the rounded value; Reset sets it
	 * back to the bare label.
	 */
	TextView electricity_helix_antenna_gain_textview;
	TextView electricity_helix_antenna_impedence_textview;
	TextView electricity_helix_antenna_diameter_textview;
	TextView electricity_helix_antenna_wire_length_textview;
	TextView electricity_helix_antenna_half_power_beam_width_textview;
	TextView electricity_helix_antenna_beam_width_first_nulls_textview;
	TextView electricity_helix_antenna_apperature_textview;
	Button electricity_calculate_button;
	Button email_results_button;
	Button sms_results_button;
	
	Button reset_form_button;
	
	/**
	 * Empty until a Calculate passes validation; a failed Calculate and Reset both leave it
	 * unchanged, so the email and SMS buttons can still send the last results.
	 */
	String email_results="";
	/**
	 * Natural log of 10: dividing Math.log by it gives a base-10 log, which the gain formula
	 * needs.
	 */
	final double Math_LN10=2.302585092994046;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls, which look views up in this layout.
		setContentView(R.layout.electrical_helix_antenna);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		
		


	    electricity_helix_antenna_wavelength_entry = (EditText) findViewById(R.id.electricity_helix_antenna_wavelength_entry);
	    electricity_helix_antenna_number_of_turns_entry = (EditText) findViewById(R.id.electricity_helix_antenna_number_of_turns_entry);
	    electricity_helix_antenna_space_between_coils_entry = (EditText) findViewById(R.id.electricity_helix_antenna_space_between_coils_entry);
	    electricity_helix_antenna_gain_textview = (TextView) findViewById(R.id.electricity_helix_antenna_gain_textview);
	    electricity_helix_antenna_impedence_textview = (TextView) findViewById(R.id.electricity_helix_antenna_impedence_textview);
	    electricity_helix_antenna_diameter_textview = (TextView) findViewById(R.id.electricity_helix_antenna_diameter_textview);
	    electricity_helix_antenna_wire_length_textview = (TextView) findViewById(R.id.electricity_helix_antenna_wire_length_textview);
	    electricity_helix_antenna_half_power_beam_width_textview = (TextView) findViewById(R.id.electricity_helix_antenna_half_power_beam_width_textview);
	    electricity_helix_antenna_beam_width_first_nulls_textview = (TextView) findViewById(R.id.electricity_helix_antenna_beam_width_first_nulls_textview);
	    electricity_helix_antenna_apperature_textview = (TextView) findViewById(R.id.electricity_helix_antenna_apperature_textview);
	   	
	    electricity_calculate_button=(Button)findViewById(R.id.electricity_calculate_button);
	    reset_form_button=(Button)findViewById(R.id.reset_form_button);
	    
	    electricity_calculate_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {				
				
				// Parallel to string_id and passed together with it to the validation helper, so
				// field i and label i must stay in the same order.
				int string_editText_id[]={
						R.id.electricity_helix_antenna_wavelength_entry,
						R.id.electricity_helix_antenna_number_of_turns_entry,
						R.id.electricity_helix_antenna_space_between_coils_entry
				};
				
				int string_id[]={
						R.string.electricity_helix_antenna_wavelength_str,
						R.string.electricity_helix_antenna_number_of_turns_str,
						R.string.electricity_helix_antenna_space_between_coils_str
				};
				
				
				// The calculation goes on only when the helper returns true; the parses below
				// assume all three fields hold numbers.
				if (!FormValidation.areAllEditTextsFilled(ElectricalHelixAntennaDesign.this, string_editText_id, string_id)){
					// Nothing below runs, so the result views and email_results keep the values
					// from the previous successful run.
					return;
				}
				
				double wavelength=Double.parseDouble(electricity_helix_antenna_wavelength_entry.getText().toString());
				double number_of_turns=Double.parseDouble(electricity_helix_antenna_number_of_turns_entry.getText().toString());
				double space_between_coils=Double.parseDouble(electricity_helix_antenna_space_between_coils_entry.getText().toString());
				
				// Always 1 for any nonzero finite wavelength, so every C factor below drops out; a
				// wavelength of 0 gives 0/0 = NaN, which carries into every output.
				double circumference_center_to_center_wavelength_unit=wavelength/wavelength;
				// With C equal to 1 this is always 150 for a nonzero finite wavelength.
				double Zo = 150/Math.sqrt(circumference_center_to_center_wavelength_unit);
				// Total conductor length: each turn is the hypotenuse of the wavelength and the
				// spacing, so λ = 0.2, S = 0.05 and N = 10 give 10*sqrt(0.0425) ≈ 2.0616.
				double L = number_of_turns*Math.sqrt(wavelength*wavelength+space_between_coils*space_between_coils);
				// Gain in dB = 10.8 + 10*log10(N*(S/λ)*C^2), the spacing in wavelengths. For example,
				// with N = 10, S/λ = 0.25 and C = 1: log10(2.5) ≈ 0.398, so gain ≈ 14.78.
				double gain = 10.8+10*Math.log(number_of_turns*space_between_coils/wavelength*circumference_center_to_center_wavelength_unit*circumference_center_to_center_wavelength_unit)/Math_LN10;
				// With the same inputs, sqrt(N*S/λ) ≈ 1.581, giving 52/1.581 ≈ 32.9 for the
				// half-power width and 115/1.581 ≈ 72.7 for the width to first nulls.
				double half_power_beam_width = 52/(circumference_center_to_center_wavelength_unit*Math.sqrt(number_of_turns*space_between_coils/wavelength));
				// Zero turns or zero spacing make the square root 0, so both beam widths become
				// Infinity, and the gain above becomes log of 0, which is -Infinity.
				double beam_width_first_nulls =  115/(circumference_center_to_center_wavelength_unit*Math.sqrt(number_of_turns*space_between_coils/wavelength));
				// Converts the dB gain back to a power ratio: gain ≈ 14.78 gives about 30.06, and
				// 30.06*0.04/(4π) ≈ 0.0957 for λ = 0.2.
				double apperature = (Math.pow(10, gain/10)*wavelength*wavelength)/(4*Math.PI);
				// Scaled by 100 like the wire length; λ = 0.2 gives 0.2/π*100 ≈ 6.366.
				double diamete = (wavelength/Math.PI)*100;
				// Continuing the example, 2.0616*100 ≈ 206.16.
				double wire_length=L*100;
				
				//outputs
				electricity_helix_antenna_gain_textview.setText(getString(R.string.electricity_helix_antenna_gain_str)+"\n"+MathUtils.round(gain,3));
				electricity_helix_antenna_impedence_textview.setText(getString(R.string.electricity_helix_antenna_impedence_str)+"\n"+MathUtils.round(Zo,3));
				electricity_helix_antenna_diameter_textview.setText(getString(R.string.electricity_helix_antenna_diameter_str)+"\n"+MathUtils.round(diamete,3));
				electricity_helix_antenna_wire_length_textview.setText(getString(R.string.electricity_helix_antenna_wire_length_str)+"\n"+MathUtils.round(wire_length,3));
				electricity_helix_antenna_half_power_beam_width_textview.setText(getString(R.string.electricity_helix_antenna_half_power_beam_width_str)+"\n"+MathUtils.round(half_power_beam_width,3));
				electricity_helix_antenna_beam_width_first_nulls_textview.setText(getString(R.string.electricity_helix_antenna_beam_width_first_nulls_str)+"\n"+MathUtils.round(beam_width_first_nulls,3));
				electricity_helix_antenna_apperature_textview.setText(getString(R.string.electricity_helix_antenna_apperature_str)+"\n"+MathUtils.round(apperature,3));
				
			
				// Rebuilt from scratch on each successful Calculate so the results do not
				// accumulate.
				email_results="";
				
				for (int i=0;i<string_editText_id.length;i++){
						// Inputs are echoed as typed, not as parsed numbers, so "2" stays "2"
						// rather than "2.0".
						email_results+=getString(string_id[i])+"="+((EditText)findViewById(string_editText_id[i])).getText().toString()+"\n";
					
				}	
				
				// After the inputs comes a "results:" header, then each label and value on
				// separate lines, in the same order as the result views.
				email_results+="results:\n"+getString(R.string.electricity_helix_antenna_gain_str)+"\n"+MathUtils.round(gain,3)+"\n"+
		  		getString(R.string.electricity_helix_antenna_impedence_str)+"\n"+MathUtils.round(Zo,3)+"\n"+
		  		getString(R.string.electricity_helix_antenna_diameter_str)+"\n"+MathUtils.round(diamete,3)+"\n"+
				getString(R.string.electricity_helix_antenna_wire_length_str)+"\n"+MathUtils.round(wire_length,3)+"\n"+
		  		getString(R.string.electricity_helix_antenna_half_power_beam_width_str)+"\n"+MathUtils.round(half_power_beam_width,3)+"\n"+
		  		getString(R.string.electricity_helix_antenna_beam_width_first_nulls_str)+"\n"+MathUtils.round(beam_width_first_nulls,3)+"\n"+
		  		getString(R.string.electricity_helix_antenna_apperature_str)+"\n"+MathUtils.round(apperature,3)+"\n";
		  		
			}
		});
	    
	    reset_form_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Only the three inputs are emptied here; email_results is not touched by Reset.
				int clear_forms[]={
						R.id.electricity_helix_antenna_wavelength_entry,
						R.id.electricity_helix_antenna_number_of_turns_entry,
						R.id.electricity_helix_antenna_space_between_coils_entry
				};
				
				for (int i=0;i<clear_forms.length;i++){
					EditText editText = (EditText) findViewById(clear_forms[i]);
					editText.setText("");
					
				}
				
				//clear the TextView containing the results
				electricity_helix_antenna_gain_textview.setText(getString(R.string.electricity_helix_antenna_gain_str));
				electricity_helix_antenna_impedence_textview.setText(getString(R.string.electricity_helix_antenna_impedence_str));
				electricity_helix_antenna_diameter_textview.setText(getString(R.string.electricity_helix_antenna_diameter_str));
				electricity_helix_antenna_wire_length_textview.setText(getString(R.string.electricity_helix_antenna_wire_length_str));
				electricity_helix_antenna_half_power_beam_width_textview.setText(getString(R.string.electricity_helix_antenna_half_power_beam_width_str));
				electricity_helix_antenna_beam_width_first_nulls_textview.setText(getString(R.string.electricity_helix_antenna_beam_width_first_nulls_str));
				electricity_helix_antenna_apperature_textview.setText(getString(R.string.electricity_helix_antenna_apperature_str));

			}
		});

		// The email and SMS buttons read email_results only when clicked, so they always send the
		// latest successful result.
		email_results_button = (Button) findViewById(R.id.email_result_button);
		
		email_results_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Sends the string as it is now, which is "" if no Calculate has passed validation
				// yet.
				FormValidation.email_results(ElectricalHelixAntennaDesign.this, email_results, ElectricalHelixAntennaDesign.class.getSimpleName());
				
			}
		});
		
		sms_results_button = (Button) findViewById(R.id.sms_result_button);
		
		sms_results_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				FormValidation.sms_results(ElectricalHelixAntennaDesign.this, email_results, ElectricalHelixAntennaDesign.class.getSimpleName());
				
			}
		});

	}
	
		
	   /**
	    * Called when leaving the activity
	    */
	   @Override
	   public void onPause() {
	           // Only delegates to the base class; the lifecycle overrides add no behaviour of
	           // their own.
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
