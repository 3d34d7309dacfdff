/*
 * Picks a conductor size from the distance and current typed in and from the voltage, phase and
 * material chosen in three spinners. On a click, the calculate handler checks both text fields
 * through FormValidation. It then multiplies the phase factor, material factor, distance and
 * amperage, and divides by the supply voltage. The result is looked up in parallel band tables,
 * which either show a wire size after a label or raise a short out-of-range toast. Nothing is kept
 * between clicks except the text already on screen.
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

public class ElectricalVoltageDrop extends Activity {
	Spinner electrical_standard_voltages_combobox;
	Spinner electrical_network_phase_type_combobox;
	Spinner electrical_conducting_wire_material_combobox;
	Button electricity_calculate_button;	
	
	EditText electrical_circuit_total_amperage_entry;
	EditText electrical_cable_distance_in_feet_entry;
	
	TextView electrical_minimum_wire_size_textview;
	/**
	 * The voltage spinner's selected position is used directly as the index, so the spinner's
	 * entries must stay in this order and count (five).
	 */
	double[] standard_voltages = {120.0, 208.0, 240.0, 277.0, 480.0};
	/**
	 * Index 0 or 1 comes straight from the phase spinner's selected position.
	 */
	double[] power_factors = {2.00, 1.732};
	/**
	 * Index 0 or 1 comes straight from the material spinner's selected position, in the order the
	 * field name gives.
	 */
	double[] resistivity_factor_copper_or_aluminum = {12.9, 21.2};
	/**
	 * lower_bounds, upper_bounds and wire_sizes are parallel, with 28 entries each. Band i covers
	 * values above lower_bounds[i] up to and including upper_bounds[i]. Each upper bound equals
	 * the next lower bound, so the bands leave no gap between 2580 and 2000000.
	 */
	double[] lower_bounds = {2580.0, 4110.0, 6530.0, 10380.0, 16510.0, 26240.0, 41740.0, 52620.0, 66360.0, 83690.0, 105600.0, 133100.0, 167800.0, 211600.0, 250000.0, 300000.0, 350000.0, 400000.0, 500000.0, 600000.0, 700000.0, 750000.0, 800000.0, 900000.0,	1000000.0, 1250000.0, 1500000.0, 1750000.0};
	double[] upper_bounds = {4110.0, 6530.0, 10380.0, 16510.0, 26240.0, 41740.0, 52620.0, 66360.0, 83690.0, 105600.0, 133100.0, 167800.0, 211600.0, 250000.0, 300000.0, 350000.0, 400000.0, 500000.0, 600000.0, 700000.0, 750000.0, 800000.0, 900000.0, 1000000.0, 1250000.0, 1500000.0, 1750000.0, 2000000.0};
	String[] wire_sizes = { "14", "12", "10", "8", "6", "4", "3", "2", "1", "1/0", "2/0", "3/0", "4/0", "250 mcm", "300 mcm", "350 mcm", "400 mcm", "500 mcm", "600 mcm", "700 mcm", "750 mcm", "800 mcm", "900 mcm", "1000 mcm", "1250 mcm", "1500 mcm", "1750 mcm", "2000 mcm"};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.electrical_voltage_drop);
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);    
		
		electrical_standard_voltages_combobox = (Spinner)findViewById(R.id.electrical_standard_voltages_combobox);
		electrical_network_phase_type_combobox = (Spinner)findViewById(R.id.electrical_network_phase_type_combobox);
		electrical_conducting_wire_material_combobox = (Spinner)findViewById(R.id.electrical_conducting_wire_material_combobox);
		
		electricity_calculate_button = (Button)findViewById(R.id.electricity_calculate_button);		
		
		electrical_circuit_total_amperage_entry = (EditText)findViewById(R.id.electrical_circuit_total_amperage_entry);
		electrical_cable_distance_in_feet_entry = (EditText)findViewById(R.id.electrical_cable_distance_in_feet_entry);
		
		electrical_minimum_wire_size_textview = (TextView)findViewById(R.id.electrical_minimum_wire_size_textview);
		
		electricity_calculate_button.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v)
            { 
            	int[] view_ids={R.id.electrical_cable_distance_in_feet_entry, R.id.electrical_circuit_total_amperage_entry};
            	int[] string_ids={R.string.electrical_cable_distance_in_feet_str, R.string.electrical_circuit_total_amperage_str};
            	    	
            	if(!FormValidation.areAllEditTextsFilled(ElectricalVoltageDrop.this, view_ids, string_ids))
            		return;            	
            	            	
            	// The check above has made sure both fields hold numbers.
            	double cable_distance = Double.parseDouble(electrical_cable_distance_in_feet_entry.getText().toString());
            	double circuit_amperage = Double.parseDouble(electrical_circuit_total_amperage_entry.getText().toString());
            	
            	double power_factor = power_factors[electrical_network_phase_type_combobox.getSelectedItemPosition()];
            	double voltage_supplied = standard_voltages[electrical_standard_voltages_combobox.getSelectedItemPosition()];
            	// Worked example: phase position 1 (1.732), material position 1 (21.2), 1000 ft,
            	// 100 A and 208 V give 1.732 × 21.2 × 1000 × 100 / 208 ≈ 17653, which is then
            	// matched against the bands.
            	double voltage_drop = power_factor * resistivity_factor_copper_or_aluminum[electrical_conducting_wire_material_combobox.getSelectedItemPosition()] * cable_distance * circuit_amperage / voltage_supplied;            	
            	
            	// The label is fetched once and prefixed to whichever wire size the loop picks.
            	String minimum_wire_size = getString(R.string.electrical_minimum_wire_size_str);            	
            	// Values at or below lower_bounds[0], or above upper_bounds[27], are settled on
            	// the first pass. Any other value stops at the band that holds it, so 17653 lands
            	// in band 4 (16510 to 26240) and shows "6".
            	for(int i=0; i<=lower_bounds.length; i++)
            	{
            		// This tests the first bound on every pass rather than bound i. It can only
            		// succeed while i is 0, so it shows wire_sizes[0].
            		if(voltage_drop<=lower_bounds[0])
            		{
            			electrical_minimum_wire_size_textview.setText(minimum_wire_size + " " + wire_sizes[i]);
            			break;
            		}
            		else
            		if(voltage_drop>lower_bounds[i] && voltage_drop<=upper_bounds[i])
            		{
            			electrical_minimum_wire_size_textview.setText(minimum_wire_size + " " + wire_sizes[i]);
            			break;
            		}          		
            		else
            		if(voltage_drop>upper_bounds[27])
            		{
            			// The result view is not touched here, so a size from an earlier click
            			// stays on screen beside this toast.
            			Toast.makeText(ElectricalVoltageDrop.this, getString(R.string.out_of_range_str), Toast.LENGTH_SHORT).show();
            			break;
            		}            			            		
            	}            	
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
