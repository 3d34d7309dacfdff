/*
 * Shows the electrical engineering table of contents and turns taps on its image buttons into
 * launches of the matching calculator activities. onCreate inflates the layout, builds one shared
 * click listener, then attaches it to every id in image_button_ids. The listener switches on the
 * tapped view's id, builds an explicit Intent to that topic's activity, keeps it in the intent
 * field and starts it. An id registered in the array but given no case in the switch falls to the
 * default branch, which shows a long toast instead of opening a screen.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

/**
 * @category Activity
 * This is the main activity for the Electrical Engineering table of contents.
 */
public
class ElectricalEngineeringTableOfContents extends Activity {
    /**
     * Assigned once in onCreate and shared by every button in image_button_ids, so a change to its
     * behaviour affects all of them; it stays null until onCreate has run.
     */
    View.OnClickListener electricity_item_listener; //Click listener
    /**
     * Overwritten on every handled tap and only read right after being set, so it holds just the
     * most recent launch request.
     */
    Intent intent; //Used to launch other views

    //Image based buttons registered to the click listener
    int[] image_button_ids = {
            R.id.electricity_ohms_law_imgbutton,
            R.id.electricity_resistance_imgbutton,
            R.id.electricity_motor_temperature_correction_of_winding_resistance_calculation_methods_imgbutton,
            R.id.electricity_voltage_drop_imgbutton,
            R.id.electricity_resistance_colour_code_imgbutton,
            R.id.electricity_wheatstone_bridge_imgbutton,
            R.id.electricity_butterworth_tee_lc_low_pass_filter_imgbutton,
            R.id.electricity_butterworth_tee_lc_high_pass_filter_imgbutton,
            R.id.electricity_chebyshev_tee_lc_high_pass_filter_imgbutton,
            R.id.electricity_chebyshev_tee_lc_low_pass_filter_imgbutton,
            R.id.electricity_helix_antenna_imgbutton,
            R.id.electricity_equal_component_butterworth_low_pass_filter_imgbutton,
            R.id.electricity_equal_component_butterworth_high_pass_filter_imgbutton,
            R.id.electricity_pi_attenuator_imgbutton,
            R.id.electricity_tee_attenuator_imgbutton,
            R.id.electricity_bettery_life_consumption_imgbutton,
            R.id.electricity_btj_transistor_bias_voltage_calculator_imgbutton,
            R.id.electricity_non_inverting_operational_amplifier_resistor_imgbutton,
            R.id.electricity_zener_diode_imgbutton,
            R.id.electricity_radar_range_imgbutton,
            R.id.electrical_luxmeter_imgbutton};

    /**
     * Order matters here: the layout must be set before the buttons are looked up, and the
     * listener must exist before the loop attaches it.
     */
    @Override
    protected
    void onCreate(Bundle savedInstanceState) {
        // Android requires an Activity's onCreate to call through to the superclass. Skipping this
        // makes the framework throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Must come before findViewById in the loop below. Without a content view, every lookup
        // returns null and setOnClickListener throws NullPointerException. The same crash happens
        // if an id in image_button_ids is missing from this layout.
        setContentView(R.layout.electrical_engineering_table_of_contents);

        // One anonymous listener serves all topics. It tells them apart only by the view's id, so
        // each button needs a unique id that appears both in the array and, to open a screen, as a
        // case below.
        electricity_item_listener = new View.OnClickListener() {
            @Override
            public
            void onClick(View view) {

                // Each case follows the same steps: it makes an explicit Intent from this activity
                // to one target class, then starts it, and break stops fall-through. To add a
                // topic, add its id to image_button_ids and a case here. The target activity must
                // also be declared in the manifest, or startActivity throws
                // ActivityNotFoundException.
                switch (view.getId()) {
                    // For example, tapping the Ohm's law button matches this case, so
                    // ElectricityOhmsLaw opens on top of this screen. This activity stays on the
                    // back stack, so pressing back returns here.
                    case R.id.electricity_ohms_law_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricityOhmsLaw.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_resistance_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricityResultantResistance.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_resistance_colour_code_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalResistanceColorCode.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_voltage_drop_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalVoltageDrop.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_wheatstone_bridge_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalWheatstoneBridge.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_chebyshev_tee_lc_high_pass_filter_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalChebyshevTeeLCHighPassFilter.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_butterworth_tee_lc_high_pass_filter_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalButterworthTeeLCHighPassFilter.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_equal_component_butterworth_low_pass_filter_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalEqualComponentButterworthLowPassFilter.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_equal_component_butterworth_high_pass_filter_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalEqualComponentButterworthHighPassFilter.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_chebyshev_tee_lc_low_pass_filter_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalChebyshevTeeLCLowPassFilter.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_butterworth_tee_lc_low_pass_filter_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalButterworthTeeLCLowPassFilter.class);
                        startActivity(intent);
                        break;
                    }
                    // Each of these cases opens one calculator screen. The target class is chosen
                    // only by which button id matched.
                    case R.id.electricity_helix_antenna_imgbutton: { //Helix antenna design
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalHelixAntennaDesign.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_tee_attenuator_imgbutton: { //Tee attenuator
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalTeeAttentuator.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_pi_attenuator_imgbutton: { //Pi attenuator
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalPiAttentuator.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_bettery_life_consumption_imgbutton: { //Battery life consumption
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalBatteryLife.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_btj_transistor_bias_voltage_calculator_imgbutton: { //BJT transistor bias voltage calculator
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalBJTTransistorBiasVoltageCalculator.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.electricity_zener_diode_imgbutton: { //Zener diode design
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalZenerDiode.class);
                        startActivity(intent);
                        break;
                    }
                    //Non-inverting operational amplifier resistor calculations
                    case R.id.electricity_non_inverting_operational_amplifier_resistor_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalNonInvertingOperationalAmplifierResistor.class);
                        startActivity(intent);
                        break;
                    }
                    //Radar range calculations
                    case R.id.electricity_radar_range_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalRadarRange.class);
                        startActivity(intent);
                        break;
                    }
                    //Motor winding temperature correction of winding resistance calculation methods
                    case R.id.electricity_motor_temperature_correction_of_winding_resistance_calculation_methods_imgbutton: {
                        intent = new Intent(ElectricalEngineeringTableOfContents.this, ElectricalMotorTemperatureCorrectionOfWindingResistance.class);
                        startActivity(intent);
                        break;
                    }
                    // Among the registered buttons, only electrical_luxmeter_imgbutton reaches
                    // this branch. Its tap opens nothing and only shows the toast. A new id added
                    // to the array without a matching case would land here too.
                    default: {
                        // Uses this activity as the Context. LENGTH_LONG keeps the message on
                        // screen longer than LENGTH_SHORT, and no Intent is created, so the intent
                        // field keeps its previous value.
                        Toast.makeText(ElectricalEngineeringTableOfContents.this, R.string.please_buy_paid_version, Toast.LENGTH_LONG).show();
                        break;
                    }
                }
            }
        };

        //Register image based buttons to the click listener
        for (int b : image_button_ids) { //Makes all electronics imagebuttons work
            // Runs once per entry, so all 21 ids get the same listener. A duplicate id in the
            // array would only reattach the same listener. An id missing from the layout would
            // make findViewById return null and crash here.
            findViewById(b).setOnClickListener(electricity_item_listener);
        }
    }
}
