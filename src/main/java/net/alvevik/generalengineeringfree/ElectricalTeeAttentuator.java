/*
 * Designs a resistive T attenuator: from an attenuation in dB and the input and output impedances
 * it computes three resistors and keeps a text summary for email or SMS. onCreate loads a banner
 * ad, looks up the widgets and attaches four click listeners. The calculate listener validates,
 * parses, rejects zeros, computes the resistors, fills the three labels and replaces
 * email_results. The reset listener clears the fields and labels, and the email and SMS listeners
 * pass the current email_results to FormValidation. The field ids are listed separately inside the
 * calculate and reset listeners, so a new field has to be added to both.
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

public class ElectricalTeeAttentuator extends Activity
{
    EditText electrical_tee_attenuation_entry;
    EditText electrical_tee_attenuation_input_impedance_zi_entry;
    EditText electrical_tee_attenuation_ouput_impedance_zo_entry;
    
    TextView electricity_tee_attenuator_resistance_ra_textview;
    TextView electricity_tee_attenuator_resistance_rb_textview;
    TextView electricity_tee_attenuator_resistance_rc_textview;

    Button electricity_calculation_button;
    Button email_results_button;
    Button sms_results_button;
    Button reset_form_button;
    
    /**
     * Replaced only by a successful calculation; reset leaves it as it was, so the send buttons
     * still carry the last results after the form is cleared.
     */
    String email_results="";

    
	 @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.electrical_tee_attenuator);
		
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);   
	
	    electrical_tee_attenuation_entry =    (EditText) findViewById(R.id.electrical_tee_attenuation_entry);
	    electrical_tee_attenuation_input_impedance_zi_entry =    (EditText) findViewById(R.id.electrical_tee_attenuation_input_impedance_zi_entry);
	    electrical_tee_attenuation_ouput_impedance_zo_entry = (EditText) findViewById(R.id.electrical_tee_attenuation_ouput_impedance_zo_entry);
	    

	    electricity_tee_attenuator_resistance_ra_textview =    (TextView) findViewById(R.id.electricity_tee_attenuator_resistance_ra_textview);
	    electricity_tee_attenuator_resistance_rb_textview =    (TextView) findViewById(R.id.electricity_tee_attenuator_resistance_rb_textview);
	    electricity_tee_attenuator_resistance_rc_textview =    (TextView) findViewById(R.id.electricity_tee_attenuator_resistance_rc_textview);

	    
	    electricity_calculation_button    = (Button) findViewById(R.id.electricity_calculate_button);
	    reset_form_button    = (Button) findViewById(R.id.reset_form_button);

	    
	    electricity_calculation_button.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	double attenuation_in_db; 
	        	double input_impedance_zi;
	        	double ouput_impedance_zo;
	        	// Parallel to string_ids: entry i is the field whose label is string_ids[i].
	        	int[] view_ids= {R.id.electrical_tee_attenuation_entry, R.id.electrical_tee_attenuation_input_impedance_zi_entry, R.id.electrical_tee_attenuation_ouput_impedance_zo_entry};
	        	int[] string_ids= {R.string.electricity_attentuation_in_db_str, R.string.electricity_attentuation_input_impedance_zi_in_ohms_str, R.string.electricity_attentuation_output_impedance_zo_in_ohms_str};
	        	
	        	// A false result ends the handler before any parsing, so the labels and
	        	// email_results keep their previous values.
	        	boolean all_is_fine = FormValidation.areAllEditTextsFilled(ElectricalTeeAttentuator.this, view_ids, string_ids);
	        	if(!all_is_fine){
	        		return;
	        	}
	        	
	        	attenuation_in_db= Double.parseDouble(electrical_tee_attenuation_entry.getText().toString());
	        	input_impedance_zi=Double.parseDouble(electrical_tee_attenuation_input_impedance_zi_entry.getText().toString());
	        	ouput_impedance_zo= Double.parseDouble(electrical_tee_attenuation_ouput_impedance_zo_entry.getText().toString());

	        	// Zero dB makes 10^K equal 1, and every formula below divides by 10^K − 1, so the
	        	// resistors would come out infinite or NaN.
	        	if(attenuation_in_db==0){
	    			CharSequence text = getString(R.string.error_must_not_be_zero_str) + ":" + getString(R.string.electricity_attentuation_in_db_str);
	                int duration = Toast.LENGTH_SHORT;
	                Toast toast = Toast.makeText(ElectricalTeeAttentuator.this, text, duration);
	                toast.show();
	        		return;
	        	}
	        	// A zero impedance on either side is also refused, each with its own toast naming
	        	// the field; the checks run in order, so only the first zero found is reported.
	        	if(input_impedance_zi==0){
	    			CharSequence text = getString(R.string.error_must_not_be_zero_str) + ":" + getString(R.string.electricity_attentuation_input_impedance_zi_in_ohms_str);
	                int duration = Toast.LENGTH_SHORT;
	                Toast toast = Toast.makeText(ElectricalTeeAttentuator.this, text, duration);
	                toast.show();
	        		return;
	        	}
	        	if(ouput_impedance_zo==0){
	    			CharSequence text = getString(R.string.error_must_not_be_zero_str) + ":" + getString(R.string.electricity_attentuation_output_impedance_zo_in_ohms_str);
	                int duration = Toast.LENGTH_SHORT;
	                Toast toast = Toast.makeText(ElectricalTeeAttentuator.this, text, duration);
	                toast.show();
	        		return;
	        	}
	        		// K converts decibels to a power of ten, so 10^K is the power ratio; for
	        		// example, 10 dB gives K = 1 and a ratio of 10.
	        		double K=attenuation_in_db/10;
	        	
	        	// r3 is the shunt resistor, 2·√(Zi·Zo·N)/(N − 1) with N = 10^K; for 10 dB and Zi =
	        	// Zo = 50 Ω this is 2·√25000/9 ≈ 35.14 Ω.
	        	double r3=Math.sqrt(input_impedance_zi*ouput_impedance_zo*Math.pow(10,K))*2/(Math.pow(10, K)-1);
	        	// r1 and r2 are the series arms, each (N + 1)/(N − 1) times its own side's
	        	// impedance minus r3; with the numbers above, 11/9·50 − 35.14 ≈ 25.97 Ω for both.
	        	double r1=((Math.pow(10, K)+1)/(Math.pow(10,K)-1))*ouput_impedance_zo-r3;
	        	double r2=((Math.pow(10, K)+1)/(Math.pow(10,K)-1))*input_impedance_zi-r3;
	        	
	        	// The labels do not follow variable order: Ra shows r2 (input side), Rb shows the
	        	// shunt r3 and Rc shows r1 (output side).
	        	electricity_tee_attenuator_resistance_ra_textview.setText(getString(R.string.electricity_resistor_ra_str) +" "+ r2 );
	        	electricity_tee_attenuator_resistance_rb_textview.setText(getString(R.string.electricity_resistor_rb_str) +" "+ r3 );
	        	electricity_tee_attenuator_resistance_rc_textview.setText(getString(R.string.electricity_resistor_rc_str) +" "+ r1 );

                // The summary uses the parsed doubles, so an entry of 10 is sent as 10.0; the Ra
                // line follows the results heading on the same line, with no line break between
                // them.
                email_results=getString(R.string.electricity_attentuation_in_db_str)+"=" + attenuation_in_db + "\n" +
                			  getString(R.string.electricity_attentuation_input_impedance_zi_in_ohms_str)+"=" + input_impedance_zi + "\n" +
                			  getString(R.string.electricity_attentuation_output_impedance_zo_in_ohms_str)+"=" + ouput_impedance_zo + "\n" +                		    
                			  "results:"+getString(R.string.electricity_resistor_ra_str) +" "+ r2 + "\n" + getString(R.string.electricity_resistor_rb_str) +" "+ r3 + "\n" + getString(R.string.electricity_resistor_rc_str) +" "+ r1 + "\n" ;	        	
	        }
	    });
	    
	    reset_form_button.setOnClickListener(new View.OnClickListener () {

			@Override
			public void onClick(View v) {
        			  
	        	  // Must list the same fields as view_ids in the calculate listener.
	        	  int[] view_ids= {R.id.electrical_tee_attenuation_entry, R.id.electrical_tee_attenuation_input_impedance_zi_entry, R.id.electrical_tee_attenuation_ouput_impedance_zo_entry};

	        	  for(int id1 : view_ids){
		        		  EditText field =(EditText) findViewById(id1);
		        		  field.setText("");
	        	  }
	        	  
	        	  // Each label is set back to its caption with no value.
	        	  electricity_tee_attenuator_resistance_ra_textview.setText(getString(R.string.electricity_resistor_ra_str));
	        	  electricity_tee_attenuator_resistance_rb_textview.setText(getString(R.string.electricity_resistor_rb_str));
	        	  electricity_tee_attenuator_resistance_rc_textview.setText(getString(R.string.electricity_resistor_rc_str));	        	
			}
	        	
	        });    	
	    
	    email_results_button=(Button) findViewById(R.id.email_result_button);
	    email_results_button.setOnClickListener(new View.OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {

	    	// Sends the last stored results, even after a reset.
	    	FormValidation.email_results(ElectricalTeeAttentuator.this, email_results, ElectricalTeeAttentuator.class.getSimpleName());
	    }

	   });

	    sms_results_button=(Button) findViewById(R.id.sms_result_button);
	    sms_results_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
		    	FormValidation.sms_results(ElectricalTeeAttentuator.this, email_results, ElectricalTeeAttentuator.class.getSimpleName());
				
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
