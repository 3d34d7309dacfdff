/*
 * Menu screen that opens one of three electrical calculator screens. One click listener, created
 * in onCreate, is attached to each of the three image buttons and chooses the screen to start by
 * switching on the clicked view's id; a view id with no case does nothing.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class CivilEngineeringTableOfContents extends Activity{

	View.OnClickListener electricity_item_listener;
	Intent intent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.civil_engineering_table_of_contents);
		
		// Shared by all three buttons, so a new entry needs both a case here and a registration
		// below.
		this.electricity_item_listener = new View.OnClickListener() {
			
			public void onClick(View v) {
				switch(v.getId()){
				
				case R.id.electricity_ohms_law_imgbutton:
					
					intent = new Intent(CivilEngineeringTableOfContents.this, ElectricityOhmsLaw.class);
                    startActivity(intent);
					
					break;
					
				case R.id.electricity_resistance_imgbutton:
					intent = new Intent(CivilEngineeringTableOfContents.this, ElectricityResultantResistance.class);
                    startActivity(intent);
					break;
				case R.id.electricity_motor_temperature_correction_of_winding_resistance_calculation_methods_imgbutton:
					intent = new Intent(CivilEngineeringTableOfContents.this, ElectricalMotorTemperatureCorrectionOfWindingResistance.class);
                    startActivity(intent);
					
					break;
				}
			}
		};
		// Must run after the listener is created; a missing id would make findViewById return null
		// and throw here.
		this.findViewById(R.id.electricity_ohms_law_imgbutton).setOnClickListener(electricity_item_listener);
		this.findViewById(R.id.electricity_resistance_imgbutton).setOnClickListener(electricity_item_listener);
		this.findViewById(R.id.electricity_motor_temperature_correction_of_winding_resistance_calculation_methods_imgbutton).setOnClickListener(electricity_item_listener);
	}
}
