/*
 * Turns three spinner selections into a resistance value and a text summary for email or SMS.
 * onCreate loads a banner ad, looks up the spinners and result view, and attaches three click
 * listeners. The calculate listener reads the selected positions, converts the first two into
 * digits and the third into a power of ten, formats the value in Ω, kΩ or MΩ, and rebuilds
 * email_results. The email and SMS listeners pass that string to FormValidation.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ElectricalResistanceColorCode extends Activity
{
	Spinner electricity_resistance_colour_band1;
	Spinner electricity_resistance_colour_band2;
    Spinner electricity_resistance_colour_band3;
    
    TextView  electricity_resistor_colour_value;

    Button electricity_calculate_button;
    Button email_results_button;
    Button sms_results_button;

    /**
     * Empty until the first calculation, so sending before then passes an empty string.
     */
    String email_results="";
    
	 @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.electrical_resistor_colour_code);
		
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);   
	
	    electricity_resistance_colour_band1    =(Spinner) findViewById(R.id.electricity_resistance_colour_band1);
	    electricity_resistance_colour_band2 =(Spinner) findViewById(R.id.electricity_resistance_colour_band2);
	    electricity_resistance_colour_band3  =(Spinner) findViewById(R.id.electricity_resistance_colour_band3);
	    
	    electricity_resistor_colour_value =    (TextView) findViewById(R.id.electricity_resistor_colour_value);

	    electricity_calculate_button    = (Button) findViewById(R.id.electricity_calculate_button);

	    electricity_calculate_button.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	double band1; 
	        	double band2;
	        	double band3;
	        	double digit1;
	        	double digit2;
	        	double power;
	        	double resistance;
	        	String resistance_string;
	        	
	        	// Positions are used directly as numbers; the doubles hold whole values and are
	        	// cast back to int later to index the colour names.
	        	band1= electricity_resistance_colour_band1.getSelectedItemPosition();
	        	band2= electricity_resistance_colour_band2.getSelectedItemPosition();
	        	band3= electricity_resistance_colour_band3.getSelectedItemPosition();
	        	
	        	// positions 10 and up are not digit colours
	        	digit1 = band1 < 10 ? band1 : 0;
	        	digit2 = band2 < 10 ? band2 : 0;
	        	// position 10 multiplies by 0.1, position 11 by 0.01, positions 8, 9 and past 11 by 1
	        	power = band3 == 11 ? -2 : band3 == 10 ? -1 : band3 < 8 ? band3 : 0;
	        	
	        	// Example: positions 4, 7 and 3 give digits 4 and 7 and power 3, so (4·10+7)·10³ =
	        	// 47000.
	        	resistance= (digit1*10 + digit2)*Math.pow(10,power);
	        	resistance_string=resistance  + "Ω";
	        	
	        		// The thresholds are strict, so exactly 1000 stays in Ω while 47000 becomes
	        		// 47.0 kΩ; the second test runs after the first and overwrites its text, so
	        		// 1000000 shows as 1000.0 kΩ but 2200000 shows as 2.2 MΩ.
	        		if(resistance > 1000){
	        			double resistor_kilo = resistance/1000;
	        			resistance_string=resistor_kilo  + " kΩ";
	        		}
	        		if(resistance > 1000000){
	        			double resistor_mega = resistance/1000000;
	        			resistance_string=resistor_mega  + " MΩ";
	        		}
	        		
	        		electricity_resistor_colour_value.setText(resistance_string);
	                email_results="";
	                // Each band's colour name is read from resistor_color_bands_entries at the
	                // selected position, so that array needs an entry for every position the
	                // spinners offer.
	                email_results += getString(R.string.select_resistor_band1_colour_str) + "=" + getResources().getStringArray(R.array.resistor_color_bands_entries)[(int) band1] + "\n" ;
	                email_results += getString(R.string.select_resistor_band2_colour_str) + "=" + getResources().getStringArray(R.array.resistor_color_bands_entries)[(int) band2] + "\n" ;
	                email_results += getString(R.string.select_resistor_band3_colour_str) + "=" + getResources().getStringArray(R.array.resistor_color_bands_entries)[(int) band3] + "\n" ;
	                // The summary records the formatted text with its unit, not the raw
	                // resistance.
	                email_results += "\nresults:\n" + resistance_string +"\n" ;

	        	
	        }
	    });
	    
	    email_results_button=(Button) findViewById(R.id.email_result_button);
	    email_results_button.setOnClickListener(new View.OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {

	    	// Sends whatever the last calculation stored.
	    	FormValidation.email_results(ElectricalResistanceColorCode.this, email_results, ElectricalResistanceColorCode.class.getSimpleName());
	    }

	   });

	    sms_results_button=(Button) findViewById(R.id.sms_result_button);
	    sms_results_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
		    	FormValidation.sms_results(ElectricalResistanceColorCode.this, email_results, ElectricalResistanceColorCode.class.getSimpleName());
				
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
