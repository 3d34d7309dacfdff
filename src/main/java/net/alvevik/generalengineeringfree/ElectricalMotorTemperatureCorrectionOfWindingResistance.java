/*
 * Android screen that converts a motor winding's resistance between a cold temperature Tc and a
 * hot temperature Th, using a conductor constant K of 234.5 for copper or 225 for aluminium. The
 * two spinner listeners write shared fields: the method spinner picks which resistance is entered
 * and sets the labels, and the material spinner sets selected_K_value. The calculate button reads
 * those fields, validates the three inputs, shows the result and builds a plain-text report in
 * email_results. The email and SMS buttons send that report, and reset clears it.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ElectricalMotorTemperatureCorrectionOfWindingResistance extends Activity {

	Spinner	electrical_motor_temprature_correction_of_winding_resistance_calculation_method_combobox;
							
	Spinner electrical_conducting_wire_material_combobox;
	
	EditText enter_given_r;
	EditText enter_tc;
	EditText enter_th;
	
	TextView output_r;
	
	Button electricity_calculate_button;
	Button	  reset_form_button;
	
	Button	email_results_button;
	Button sms_results_button;
	String  email_results = "";
	
	String enter_given_r_string; // depending on the combobox selection can be Rh or Rc
	String r_equals_string;      // depending on the combobox selection can be Rh or Rc
	
	/**
	 * K values for the linear resistance–temperature rule R2/R1 = (K + T2)/(K + T1), with
	 * temperatures in °C.
	 */
	final double K_Al = 225;
	final double K_Cu = 234.5;
	
	double selected_K_value = 0;  // this is either K_Al = 225  or K_Cu = 234.5
	
	enum calculation_methods { find_rc_given_rh, find_rh_given_rc }
	enum K_type { K_Alumnium, K_Copper }
	
	K_type selected_KType = K_type.K_Alumnium;  // default K_Alumnium
	
	calculation_methods selected_calculation_method = calculation_methods.find_rc_given_rh;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.electrical_motor_temperature_correction_of_winding_resistance);
        
     // Look up the AdView as a resource and load a request.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build(); 
        adView.loadAd(adRequest);
        
        electrical_conducting_wire_material_combobox = (Spinner) findViewById(R.id.electrical_conducting_wire_material_combobox);
        
        electrical_motor_temprature_correction_of_winding_resistance_calculation_method_combobox = (Spinner) findViewById(R.id.electrical_motor_temprature_correction_of_winding_resistance_calculation_method_combobox);
        
    	output_r = (TextView) findViewById(R.id.output_r);
    	
        enter_given_r = (EditText) findViewById(R.id.enter_given_r);
        enter_tc        = (EditText) findViewById(R.id.enter_tc);
        enter_th        = (EditText) findViewById(R.id.enter_th);
        
        electricity_calculate_button = (Button) findViewById(R.id.electricity_calculate_button);
        reset_form_button = (Button) findViewById(R.id.reset_form_button);
        
        electrical_motor_temprature_correction_of_winding_resistance_calculation_method_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
			{
				// Position 0 means Rh is entered and Rc is computed, and position 1 the reverse.
				// The same EditText holds whichever resistance is given, so only its hint and the
				// result prefix change. r_equals_string is later used both on screen and in the
				// report.
				switch(position)
				{
				case 0:
					selected_calculation_method = calculation_methods.find_rc_given_rh;
					enter_given_r_string = getString(R.string.enter_rh_str);
					r_equals_string      = getString(R.string.rc_equals);
					enter_given_r.setHint(R.string.enter_rh_str); // Set Hint label in the corresponding UI elements
					output_r.setText(r_equals_string);
					break;
				case 1:
					selected_calculation_method = calculation_methods.find_rh_given_rc;
					enter_given_r_string = getString(R.string.enter_rc_str);
					r_equals_string      = getString(R.string.rh_equals);
					enter_given_r.setHint(R.string.enter_rc_str);
					output_r.setText(r_equals_string);
					break;
				
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) 
			{
				
			}
        	
        });
        
        
        electrical_conducting_wire_material_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) 
			{
				// Position 0 is copper and 1 is aluminium. This order must match the
				// conducting_wire_material_entries array, because the report looks up the material
				// name by the same position. A position without a case leaves the previous K
				// unchanged.
				switch(position)
				{
				case 0: selected_KType = K_type.K_Copper;
				        selected_K_value = K_Cu;
				break;
				case 1: selected_KType = K_type.K_Alumnium;
				        selected_K_value = K_Al;
				break;
				}  
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) 
			{
				
			}
        	
        });
        
        electricity_calculate_button.setOnClickListener(new View.OnClickListener()
        {

			@Override
			public void onClick(View v) 
			{
				int edit_text_ids[] = { R.id.enter_given_r, R.id.enter_tc, R.id.enter_th };
				// Entry 0 is filled in by the switch below, and each other entry pairs with the
				// same index in edit_text_ids. These labels are used both for the validation check
				// and for the report lines.
				int corresponding_str_ids[] = {0, R.string.enter_tc_str, R.string.enter_th_str };
				
				// label of the given r depends on which r is computed
				switch(selected_calculation_method) 
				{
				case find_rc_given_rh: corresponding_str_ids[0] = R.string.enter_rh_str;
				                       break;
				case find_rh_given_rc: corresponding_str_ids[0] = R.string.enter_rc_str;
                                        break;
				}
				
				// Stops here if FormValidation reports that any of the three fields is not filled,
				// so nothing is parsed or computed.
				if(FormValidation.areAllEditTextsFilled(ElectricalMotorTemperatureCorrectionOfWindingResistance.this, edit_text_ids, corresponding_str_ids) == false) return;
				
				double r = 0.0;
				
				double tc = Double.parseDouble(enter_tc.getText().toString());
				double th = Double.parseDouble(enter_th.getText().toString());
				
				// Tc equal to Th is allowed and gives a ratio of 1, so the result equals the given
				// resistance. On rejection the report is emptied, so email or SMS will not send a
				// result from an earlier run.
				if( tc  > th )
				{
					Toast.makeText(ElectricalMotorTemperatureCorrectionOfWindingResistance.this , R.string.error_tc_must_be_less_than_or_equal_th , Toast.LENGTH_LONG).show();
					email_results = "";
					return;
				}
				
				switch(selected_calculation_method)
				{
				case find_rc_given_rh: 
					                   double rh    = Double.parseDouble(enter_given_r.getText().toString());
					                   
				 					   // Cooling from Th back to Tc. For example, Rh = 10, copper
				 					   // K = 234.5, Tc = 20 and Th = 75 give 10 × 254.5 / 309.5 ≈
				 					   // 8.223.
				 					   r    = (rh) * ( selected_K_value + tc )/( selected_K_value + th );
				break;
				case find_rh_given_rc: double rc    = Double.parseDouble(enter_given_r.getText().toString());
                                       
                                       // The inverse of the formula above. With the same inputs,
                                       // Rc = 8.223 gives 8.223 × 309.5 / 254.5 ≈ 10.
                                       r   =  (rc) * ( selected_K_value + th )/( selected_K_value + tc );
                                       
                                break;
				}
				
				  // update the text view with results
				output_r.setText(r_equals_string + " " + r);
				
				// prepare the email report for all results
				email_results  = "";
				
				// Each input becomes a line "label=raw text" and uses the string as typed, not the
				// parsed value.
				for(int i = 0; i < edit_text_ids.length; i++)
				{
				   email_results += getString( corresponding_str_ids[i]) + "=" + ( (EditText) findViewById(edit_text_ids[i])).getText().toString() + "\n";
				}
				
				int selected_material = electrical_conducting_wire_material_combobox.getSelectedItemPosition();
            	String selected_material_str = getResources().getStringArray(R.array.conducting_wire_material_entries)[selected_material]; 
		
            	// Adds the material name and the K value used, followed by a degree sign.
            	email_results += selected_material_str + "=>" + selected_K_value + "\u00B0C\n";
				
				// The result is appended with Java's default double formatting, which is the same
				// as on screen.
				email_results += "results:\n" + r_equals_string             + " " + r     + "\n";
			} 
        });
        
        
        reset_form_button.setOnClickListener(new View.OnClickListener()
        {

			@Override
			public void onClick(View v) {
				 // Clearing the report means email or SMS sent after a reset carries an empty
				 // string until the next successful calculation.
				 email_results = ""; 
				 
				int edit_text_ids[] = {R.id.enter_given_r, R.id.enter_tc, R.id.enter_th };
				 
				for(int i = 0; i < edit_text_ids.length ; i++)
				{
					TextView txtV = (TextView) findViewById(edit_text_ids[i]);
					txtV.setText("");
				}

				// Choosing position 0 makes the method listener restore the Rh hint and the Rc
				// prefix. The material spinner is not touched, so K keeps its last value.
				electrical_motor_temprature_correction_of_winding_resistance_calculation_method_combobox.setSelection(0, true);
				output_r.setText(getString(R.string.rc_equals)); // reset it to its default
			}
        	
        });
        
        // Email results
        email_results_button = (Button) findViewById(R.id.email_result_button);
        
        email_results_button.setOnClickListener(new View.OnClickListener()
        {

			@Override
			public void onClick(View v) 
			{	
				// Sends whatever email_results currently holds, together with this class's simple
				// name.
				FormValidation.email_results(ElectricalMotorTemperatureCorrectionOfWindingResistance.this , email_results , ElectricalMotorTemperatureCorrectionOfWindingResistance.class.getSimpleName());
			}
        	
       });

        
         // SMS results
        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        
        sms_results_button.setOnClickListener(new View.OnClickListener()
        {

			@Override
			public void onClick(View v) 
			{	
				// Sends the same report text that the email button uses.
				FormValidation.sms_results(ElectricalMotorTemperatureCorrectionOfWindingResistance.this , email_results , ElectricalMotorTemperatureCorrectionOfWindingResistance.class.getSimpleName());
			}
        	
       });

     }
	
	/**
	 * The lifecycle overrides only delegate to Activity and add no behaviour.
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
