/*
 * Computes component values for a Butterworth tee LC low-pass ladder from a cutoff frequency, an
 * impedance Z0 and a spinner-chosen component count, using the same layout, view arrays and button
 * wiring as the high-pass screen. The calculate listener validates and parses input, places
 * inductors at odd positions and capacitors at even ones, writes each value into its labelled view
 * and rebuilds email_results. Reset clears the inputs and that field, and the email and SMS
 * listeners pass it to FormValidation with this class's simple name.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;


public class ElectricalButterworthTeeLCLowPassFilter extends Activity{

	EditText electrical_cutoff_frequency_entry,electrical_impedence_z0_entry;
	Spinner electrical_number_of_required_components_entry;

	/**
	 * Six slots per kind; index k holds component k+1, matched to resource names built with the
	 * same offset.
	 */
	TextView [] electrical_inductance_textview = new TextView [6];
	TextView [] electrical_capacitors_textview = new TextView [6];

	Button electricity_calculation_button,reset_form_button,email_results_button,sms_results_button;

	/**
	 * Text of the last successful calculation, inputs first, then one label and value per
	 * component; empty at start and after reset.
	 */
	String email_results = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No image is set in this class, so the image view keeps whatever the layout itself
        // supplies.
        setContentView(R.layout.electrical_butterworth_tee_lc_pass_filter);

		// admob - request an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		AdView adView = (AdView) findViewById(R.id.adView);		
		adView.loadAd(adRequest);		
		
        electrical_cutoff_frequency_entry  = (EditText) findViewById(R.id.electrical_cutoff_frequency_entry);
        electrical_impedence_z0_entry = (EditText) findViewById(R.id.electrical_impedence_z0_entry);
        electrical_number_of_required_components_entry = (Spinner) findViewById(R.id.electrical_number_of_required_components_entry);
        
        for(int i=0; i<6 ; i++)
        {
			// Each id is built from its 1-based number, so the layout must define all twelve
			// names; getIdentifier yields 0 for a missing one.
			electrical_inductance_textview[i] = (TextView) findViewById(getResources().getIdentifier("electrical_inductance_l"+(i+1)+"_textview", "id", getPackageName()));
			electrical_capacitors_textview[i] = (TextView) findViewById(getResources().getIdentifier("electrical_capacitor_c"+(i+1)+"_textview", "id", getPackageName()));
        }
        
        // Inductors take the odd positions here, giving ceil(n/2) inductors and floor(n/2)
        // capacitors, so the sixth capacitor view is hidden.
        electrical_capacitors_textview[5].setVisibility(View.GONE);
        
        electricity_calculation_button = (Button) findViewById(R.id.electricity_calculate_button);
        electricity_calculation_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int [] value_of_edittext_entry = new int[] {R.id.electrical_cutoff_frequency_entry,
						R.id.electrical_impedence_z0_entry};
				int [] string_id_of_edittext_entry = new int [] {R.string.electrical_cutoff_frequency_in_hz_str,
						R.string.electrical_impedence_z0_in_ohms_str};

				// Stops before parsing if the check fails, leaving the views and email_results as
				// they were.
				if(!FormValidation.areAllEditTextsFilled(ElectricalButterworthTeeLCLowPassFilter.this, value_of_edittext_entry, string_id_of_edittext_entry))
					return;
				
				double electrical_cutoff_frequency =  Double.parseDouble(electrical_cutoff_frequency_entry.getText().toString());
				
				// Every L and C divides by ω = 2πf, so a zero cutoff is refused with a toast
				// naming the field.
				if(electrical_cutoff_frequency == 0.0)
				{
					Toast.makeText(ElectricalButterworthTeeLCLowPassFilter.this, 
							getString(R.string.error_must_not_be_zero_str)+":"+getString(R.string.electrical_cutoff_frequency_in_hz_str) , 
							Toast.LENGTH_SHORT).show();
					return;
				}
				
				// Position 0 means one component; a double keeps the sine argument in floating
				// point. With no selection the position is -1, n is 0 and no values are produced.
				double electrical_number_of_required_componets =  electrical_number_of_required_components_entry.getSelectedItemPosition()+1;
				double electrical_impedence_z0 =  Double.parseDouble(electrical_impedence_z0_entry.getText().toString());
				
				// Z0 = 0 would make every capacitor value infinite, so it is refused like the
				// cutoff.
				if(electrical_impedence_z0 == 0.0)
				{
					Toast.makeText(ElectricalButterworthTeeLCLowPassFilter.this, 
							getString(R.string.error_must_not_be_zero_str)+":"+getString(R.string.electrical_impedence_z0_in_ohms_str) , 
							Toast.LENGTH_SHORT).show();
					return;
				}
				
				double electricity_omega = 2*Math.PI*electrical_cutoff_frequency;

				email_results = getString(R.string.electrical_cutoff_frequency_in_hz_str)+"=" +electrical_cutoff_frequency+"\n"+
				getString(R.string.electrical_impedence_z0_in_ohms_str)+"="+electrical_impedence_z0+"\n"+
				getString(R.string.electrical_number_of_required_components_str)+"="+electrical_number_of_required_componets+"\n";
								
				int electricity_iter = 0;
				int electricity_cap_iter = 0;
				
				for(int i = 1; i<=electrical_number_of_required_componets ;i++)
				{
					// With g = 2 sin((2i-1)π/(2n)), L = g·Z0/ω and C = g/(Z0·ω), the inverse of
					// the high-pass form. For n=1, f=1000 Hz and Z0=50: g=2, ω≈6283.19,
					// L≈0.015915, C≈0.0000063662.
					double electrical_inductance_value = ((2*Math.sin(((2*i)-1)*Math.PI/(2*electrical_number_of_required_componets)))*electrical_impedence_z0/electricity_omega);
					double electrical_capacitor_value = ((2*Math.sin(((2*i)-1)*Math.PI/(2*electrical_number_of_required_componets)))/(electrical_impedence_z0*electricity_omega));
						
					// For n=4: L1 (i=1, g≈0.765), C1 (i=2, g≈1.848), L2 (i=3, g≈1.848), C2 (i=4,
					// g≈0.765).
					if(i%2 != 0)	//odd element is inductance
					{
						// Beyond six of a kind the value is computed but neither shown nor
						// recorded.
						if(electricity_iter < electrical_inductance_textview.length)
						{
							// Clearing matters because append follows; the counter is bumped
							// before the label lookup, so the first inductor uses
							// electrical_inductance_l1_str.
							electrical_inductance_textview[electricity_iter].setText("");
							electricity_iter = electricity_iter+1;
							String inductance_value_str  = getString(getResources().getIdentifier("electrical_inductance_l"+(electricity_iter)+"_str", "string", getPackageName())) + "\n";
							electrical_inductance_textview[electricity_iter-1].append(inductance_value_str);
							electrical_inductance_textview[electricity_iter-1].append(" "+electrical_inductance_value);
							email_results = email_results+ inductance_value_str + " " +electrical_inductance_value+"\n";
						}		
					}
					else{						//even element is capacitor
						if(electricity_cap_iter < electrical_capacitors_textview.length)
						{
							electrical_capacitors_textview[electricity_cap_iter].setText("");
							electricity_cap_iter = electricity_cap_iter+1;
							
							String capacitance_value_str = getString(getResources().getIdentifier("electrical_capacitor_c"+(electricity_cap_iter)+"_str", "string", getPackageName())) + "\n";
							electrical_capacitors_textview[electricity_cap_iter-1].append(capacitance_value_str);
							// The view ends up as the label, a newline, a space and the value in
							// Java's default double format, which switches to exponent form below
							// 0.001.
							electrical_capacitors_textview[electricity_cap_iter-1].append(" "+electrical_capacitor_value);
							email_results = email_results+ capacitance_value_str + " " +electrical_capacitor_value+"\n";
						}						
					}
						
						
				}
				// Views past this count show their label alone, as on a fresh screen.
				for(; electricity_iter < electrical_inductance_textview.length; electricity_iter++)
					electrical_inductance_textview[electricity_iter].setText(getResources().getIdentifier("electrical_inductance_l"+(electricity_iter+1)+"_str", "string", getPackageName()));
				// setText(int) loads the resource itself, so leftover views get the bare label
				// without the trailing newline used for computed ones.
				for(; electricity_cap_iter < electrical_capacitors_textview.length; electricity_cap_iter++)
					electrical_capacitors_textview[electricity_cap_iter].setText(getResources().getIdentifier("electrical_capacitor_c"+(electricity_cap_iter+1)+"_str", "string", getPackageName()));
				
			}
		});
        
        reset_form_button = (Button) findViewById(R.id.reset_form_button);
        reset_form_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clears only the two entries and email_results; the spinner and the result views
				// keep the last run until the next calculation replaces them.
				int [] value_of_edittext_entry = new int[] {R.id.electrical_cutoff_frequency_entry,
						R.id.electrical_impedence_z0_entry};

				for(int i=0; i<value_of_edittext_entry.length; i++)
				{
					EditText entry = (EditText)findViewById(value_of_edittext_entry[i]);
					entry.setText("");
				}
				
				email_results = "";
			}
		});
        
        email_results_button = (Button) findViewById(R.id.email_result_button);
        email_results_button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Hands over email_results, which is empty if nothing has been calculated since
				// launch or reset.
				FormValidation.email_results(ElectricalButterworthTeeLCLowPassFilter.this, email_results,ElectricalButterworthTeeLCLowPassFilter.class.getSimpleName());
			}
		});
        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        sms_results_button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The SMS path receives the same text and class name as the email path.
				FormValidation.sms_results(ElectricalButterworthTeeLCLowPassFilter.this, email_results,ElectricalButterworthTeeLCLowPassFilter.class.getSimpleName());
			}
		});
    } 
    
    /**
     * Each lifecycle override only defers to Activity.
     */
    @Override
    public void onPause()
    {
        super.onPause();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
}
