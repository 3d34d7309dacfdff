/*
 * Solves for one of power, current, voltage or resistance from two known values, using Ohm's law
 * and the power relations. A first spinner picks the unknown and shows one of four method
 * spinners. The listener of the shown method spinner picks the formula, shows the two input fields
 * that formula needs, and records their view ids and label string ids in view_ids_in_use and
 * string_ids_in_use. The calculate button checks those two fields through FormValidation, parses
 * the inputs, runs the formula chosen by the unknown and method enums, shows the result and builds
 * a plain-text summary in email_results. The email and SMS buttons pass that summary to
 * FormValidation, and every spinner selection clears it first.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Object: to determine the values of an unknown power, intensity, voltage or resistance.
 */

public class ElectricityOhmsLaw extends Activity {
    /**
     * Each lifecycle override only calls the superclass, so no field here is saved or restored. A
     * new instance of the activity starts from the declared defaults of the enums, the indexes and
     * email_results.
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

    /**
     * These are looked up once in onCreate, and the unknowns listener then reads them. Only one of
     * the four method spinners is visible at a time.
     */
    Spinner  electricity_ohms_law_unknowns_combobox;
    Spinner  electricity_ohms_law_power_calculation_methods_combobox;
    Spinner  electricity_ohms_law_intensity_calculation_methods_combobox;
    Spinner  electricity_ohms_law_resistance_calculation_methods_combobox;
    Spinner  electricity_ohms_law_voltage_calculation_methods_combobox;
    int[] string_ids_in_use = new int[2];//only ever 2 known values used in any calculation method
    int[] view_ids_in_use = new int[2];//only ever 2 known values used in any calculation method
    /**
     * The plain-text summary sent by the email and SMS buttons. It is empty until a calculation
     * succeeds, and any spinner selection empties it again, so a send right after a selection
     * change passes an empty string.
     */
    String email_results = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call below, because those lookups
        // search this content view.
        setContentView(R.layout.electrical_ohms_law);
        // Look up the AdView as a resource and load a request.
        AdView adView = (AdView) findViewById(R.id.adView);
        // A default request is loaded into the layout's AdView. Nothing else in this class touches
        // the ad.
        adView.loadAd(new AdRequest.Builder().build());

        // Fetch each of the five spinners so that the listeners registered below can switch their
        // visibility and read their selected positions.
        electricity_ohms_law_unknowns_combobox = (Spinner) findViewById(R.id.electricity_ohms_law_unknowns_combobox);

        electricity_ohms_law_power_calculation_methods_combobox = (Spinner) findViewById(R.id.electricity_ohms_law_power_calculation_methods_combobox);

        electricity_ohms_law_intensity_calculation_methods_combobox = (Spinner) findViewById(R.id.electricity_ohms_law_intensity_calculation_methods_combobox);

        electricity_ohms_law_resistance_calculation_methods_combobox = (Spinner) findViewById(R.id.electricity_ohms_law_resistance_calculation_methods_combobox);

        electricity_ohms_law_voltage_calculation_methods_combobox = (Spinner) findViewById(R.id.electricity_ohms_law_voltage_calculation_methods_combobox);

        //based on selection offer user the relevant calculation methods
        electricity_ohms_law_unknowns_combobox.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter,
                                       View v, int position, long id) {
                // The position is kept because the calculate button later uses it to index the
                // unknowns string array when it labels the result in the summary.
                electricity_ohms_law_unknowns_combobox_current_index = position;

                // Changing the unknown makes any earlier summary stale, so it is dropped here
                // rather than sent with the wrong labels.
                email_results = "";

                // Spinner positions 0 to 3 map to POWER, INTENSITY, VOLTAGE and RESISTANCE, so the
                // entries in the unknowns array must keep this order. Positions outside 0 to 3
                // leave the unknown and the visibility as they were. The shown method spinner's
                // own listener is then run again for its current position, since that spinner may
                // have fired while another unknown was chosen: it alone sets the fields shown,
                // string_ids_in_use and view_ids_in_use.
                switch (electricity_ohms_law_unknowns_combobox_current_index) {
                    case 0:
                        ohms_law_unknown = ohms_law_unknowns_list.POWER;

                        electricity_ohms_law_power_calculation_methods_combobox.setVisibility(View.VISIBLE);
                        electricity_ohms_law_intensity_calculation_methods_combobox.setVisibility(View.GONE);
                        electricity_ohms_law_voltage_calculation_methods_combobox.setVisibility(View.GONE);
                        electricity_ohms_law_resistance_calculation_methods_combobox.setVisibility(View.GONE);
                        // The listener is fetched when this runs, so each method spinner needs its
                        // listener set before this line, or the call fails on a null listener. The
                        // null view and zero id do no harm, because the method listeners read only
                        // the position.
                        electricity_ohms_law_power_calculation_methods_combobox.getOnItemSelectedListener().onItemSelected(electricity_ohms_law_power_calculation_methods_combobox, null,
                                electricity_ohms_law_power_calculation_methods_combobox.getSelectedItemPosition(), 0);
                        break;

                    // Same pattern as case 0: mark the unknown, show only the intensity method
                    // spinner, then replay its current selection so the input fields match it.
                    case 1:
                        ohms_law_unknown = ohms_law_unknowns_list.INTENSITY;

                        electricity_ohms_law_power_calculation_methods_combobox.setVisibility(View.GONE);
                        electricity_ohms_law_intensity_calculation_methods_combobox.setVisibility(View.VISIBLE);
                        electricity_ohms_law_voltage_calculation_methods_combobox.setVisibility(View.GONE);
                        electricity_ohms_law_resistance_calculation_methods_combobox.setVisibility(View.GONE);
                        electricity_ohms_law_intensity_calculation_methods_combobox.getOnItemSelectedListener().onItemSelected(electricity_ohms_law_intensity_calculation_methods_combobox, null,
                                electricity_ohms_law_intensity_calculation_methods_combobox.getSelectedItemPosition(), 0);

                        break;

                    // Voltage is position 2. Its method spinner's replayed selection sets which
                    // two of the four entry fields are shown.
                    case 2:
                        ohms_law_unknown = ohms_law_unknowns_list.VOLTAGE;

                        electricity_ohms_law_power_calculation_methods_combobox.setVisibility(View.GONE);
                        electricity_ohms_law_intensity_calculation_methods_combobox.setVisibility(View.GONE);
                        electricity_ohms_law_voltage_calculation_methods_combobox.setVisibility(View.VISIBLE);
                        electricity_ohms_law_resistance_calculation_methods_combobox.setVisibility(View.GONE);
                        electricity_ohms_law_voltage_calculation_methods_combobox.getOnItemSelectedListener().onItemSelected(electricity_ohms_law_voltage_calculation_methods_combobox, null,
                                electricity_ohms_law_voltage_calculation_methods_combobox.getSelectedItemPosition(), 0);

                        break;

                    // Resistance is position 3, the last position mapped. The replayed selection
                    // on the resistance method spinner refreshes the ids that the calculate button
                    // validates.
                    case 3:
                        ohms_law_unknown = ohms_law_unknowns_list.RESISTANCE;

                        electricity_ohms_law_power_calculation_methods_combobox.setVisibility(View.GONE);
                        electricity_ohms_law_intensity_calculation_methods_combobox.setVisibility(View.GONE);
                        electricity_ohms_law_voltage_calculation_methods_combobox.setVisibility(View.GONE);
                        electricity_ohms_law_resistance_calculation_methods_combobox.setVisibility(View.VISIBLE);
                        electricity_ohms_law_resistance_calculation_methods_combobox.getOnItemSelectedListener().onItemSelected(electricity_ohms_law_resistance_calculation_methods_combobox, null,
                                electricity_ohms_law_resistance_calculation_methods_combobox.getSelectedItemPosition(), 0);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //there is more than 1 Ohm's law formula calculation method for each unknown:
        //power
        electricity_ohms_law_power_calculation_methods_combobox.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            // Besides real user selections, the unknowns listener calls this directly with the
            // current position. It must therefore leave the screen fully set for that position and
            // must not rely on the view argument.
            @Override
            public void onItemSelected(AdapterView<?> adapter,
                                       View v, int position, long id) {

                // A new method means different input fields, so the previous summary no longer
                // matches and is cleared.
                email_results = "";

                electricity_ohms_law_power_calculation_methods_combobox_index = position;

                // Positions 0 to 2 line up in order with the entries of the power methods array.
                // Any other position, such as -1 when the spinner has no selection, matches no
                // case and leaves the method, the visible fields and the id arrays as they were.
                switch (electricity_ohms_law_power_calculation_methods_combobox_index) {
                    case 0:
                        ohms_law_power_calculation_method = ohms_law_power_calculation_methods_list.INTENSITY_AND_RESISTANCE;

                        // Only the two inputs this method reads stay visible. GONE also takes the
                        // other fields out of the layout, but their text is kept.
                        findViewById(R.id.electricity_intensity_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_power_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_voltage_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_resistance_entry).setVisibility(View.VISIBLE);

                        // Index 0 of string_ids_in_use labels the field at index 0 of
                        // view_ids_in_use, and the same holds for index 1. Validation and the
                        // summary loop both depend on this pairing, so a change to one array needs
                        // the matching change to the other.
                        string_ids_in_use[0] = R.string.intensity_value_str;
                        string_ids_in_use[1] = R.string.resistance_value_str;

                        view_ids_in_use[0] = R.id.electricity_intensity_entry;
                        view_ids_in_use[1] = R.id.electricity_resistance_entry;

                        break;

                    case 1:
                        ohms_law_power_calculation_method = ohms_law_power_calculation_methods_list.VOLTAGE_AND_INTENSITY;

                        findViewById(R.id.electricity_intensity_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_power_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_voltage_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_resistance_entry).setVisibility(View.GONE);

                        string_ids_in_use[0] = R.string.intensity_value_str;
                        string_ids_in_use[1] = R.string.voltage_value_str;

                        view_ids_in_use[0] = R.id.electricity_intensity_entry;
                        view_ids_in_use[1] = R.id.electricity_voltage_entry;

                        break;

                    case 2:
                        // Resistance comes first in slot 0 here, so validation and the summary
                        // list resistance before voltage for this method.
                        ohms_law_power_calculation_method = ohms_law_power_calculation_methods_list.VOLTAGE_AND_RESISTANCE;

                        findViewById(R.id.electricity_intensity_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_power_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_voltage_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_resistance_entry).setVisibility(View.VISIBLE);

                        string_ids_in_use[0] = R.string.resistance_value_str;
                        string_ids_in_use[1] = R.string.voltage_value_str;

                        view_ids_in_use[0] = R.id.electricity_resistance_entry;
                        view_ids_in_use[1] = R.id.electricity_voltage_entry;


                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //intensity
        electricity_ohms_law_intensity_calculation_methods_combobox.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter,
                                       View v, int position, long id) {
                email_results = "";

                // As with power, this listener handles positions 0 to 2 and sets the intensity
                // formula, the two visible inputs and the paired ids together.
                electricity_ohms_law_intensity_calculation_methods_combobox_index = position;

                switch (electricity_ohms_law_intensity_calculation_methods_combobox_index) {
                    case 0:
                        // I = sqrt(P / R) needs power and resistance, so those two entries are
                        // shown and the intensity entry, which is the unknown, is hidden.
                        ohms_law_intensity_calculation_method = ohms_law_intensity_calculation_methods_list.POWER_AND_RESISTANCE;

                        findViewById(R.id.electricity_intensity_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_power_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_voltage_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_resistance_entry).setVisibility(View.VISIBLE);


                        string_ids_in_use[0] = R.string.power_value_str;
                        string_ids_in_use[1] = R.string.resistance_value_str;

                        view_ids_in_use[0] = R.id.electricity_power_entry;
                        view_ids_in_use[1] = R.id.electricity_resistance_entry;


                        break;

                    case 1:
                        // Power goes in slot 0 and voltage in slot 1, and the summary lists the
                        // two known values in that order.
                        ohms_law_intensity_calculation_method = ohms_law_intensity_calculation_methods_list.VOLTAGE_AND_POWER;

                        findViewById(R.id.electricity_intensity_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_power_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_voltage_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_resistance_entry).setVisibility(View.GONE);

                        string_ids_in_use[0] = R.string.power_value_str;
                        string_ids_in_use[1] = R.string.voltage_value_str;

                        view_ids_in_use[0] = R.id.electricity_power_entry;
                        view_ids_in_use[1] = R.id.electricity_voltage_entry;


                        break;

                    case 2:
                        // U and R give the current directly. The resistance entry is recorded
                        // before the voltage entry in both arrays.
                        ohms_law_intensity_calculation_method = ohms_law_intensity_calculation_methods_list.VOLTAGE_AND_RESISTANCE;

                        findViewById(R.id.electricity_intensity_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_power_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_voltage_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_resistance_entry).setVisibility(View.VISIBLE);

                        string_ids_in_use[0] = R.string.resistance_value_str;
                        string_ids_in_use[1] = R.string.voltage_value_str;

                        view_ids_in_use[0] = R.id.electricity_resistance_entry;
                        view_ids_in_use[1] = R.id.electricity_voltage_entry;

                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //voltage
        electricity_ohms_law_voltage_calculation_methods_combobox.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter,
                                       View v, int position, long id) {

                email_results = "";

                // Positions 0 to 2 map to the three voltage methods. The voltage entry stays
                // hidden in every case because voltage is the unknown.
                electricity_ohms_law_voltage_calculation_methods_combobox_index = position;

                switch (electricity_ohms_law_voltage_calculation_methods_combobox_index) {
                    case 0:
                        // U = I·R, so the intensity and resistance entries are the two checked and
                        // summarised fields.
                        ohms_law_voltage_calculation_method = ohms_law_voltage_calculation_methods_list.INTENSITY_AND_RESISTANCE;

                        findViewById(R.id.electricity_intensity_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_power_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_voltage_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_resistance_entry).setVisibility(View.VISIBLE);

                        string_ids_in_use[0] = R.string.intensity_value_str;
                        string_ids_in_use[1] = R.string.resistance_value_str;

                        view_ids_in_use[0] = R.id.electricity_intensity_entry;
                        view_ids_in_use[1] = R.id.electricity_resistance_entry;


                        break;

                    case 1:
                        // The voltage is found from power and intensity. Intensity is put first in
                        // both id arrays.
                        ohms_law_voltage_calculation_method = ohms_law_voltage_calculation_methods_list.POWER_AND_INTENSITY;

                        findViewById(R.id.electricity_intensity_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_power_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_voltage_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_resistance_entry).setVisibility(View.GONE);

                        string_ids_in_use[0] = R.string.intensity_value_str;
                        string_ids_in_use[1] = R.string.power_value_str;

                        view_ids_in_use[0] = R.id.electricity_intensity_entry;
                        view_ids_in_use[1] = R.id.electricity_power_entry;

                        break;

                    case 2:
                        // U = sqrt(P·R). Resistance is put in slot 0 and power in slot 1.
                        ohms_law_voltage_calculation_method = ohms_law_voltage_calculation_methods_list.POWER_AND_RESISTANCE;

                        findViewById(R.id.electricity_intensity_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_power_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_voltage_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_resistance_entry).setVisibility(View.VISIBLE);

                        string_ids_in_use[0] = R.string.resistance_value_str;
                        string_ids_in_use[1] = R.string.power_value_str;

                        view_ids_in_use[0] = R.id.electricity_resistance_entry;
                        view_ids_in_use[1] = R.id.electricity_power_entry;


                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //resistance
        electricity_ohms_law_resistance_calculation_methods_combobox.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter,
                                       View v, int position, long id) {

                email_results = "";

                // Positions 0 to 2 map to the three resistance methods. The resistance entry is
                // hidden in every case because it is the value being solved for.
                electricity_ohms_law_resistance_calculation_methods_combobox_index = position;

                switch (electricity_ohms_law_resistance_calculation_methods_combobox_index) {
                    case 0:
                        // R = P / I² needs intensity and power, in that slot order.
                        ohms_law_resistance_calculation_method = ohms_law_resistance_calculation_methods_list.INTENSITY_AND_POWER;

                        findViewById(R.id.electricity_intensity_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_power_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_voltage_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_resistance_entry).setVisibility(View.GONE);

                        string_ids_in_use[0] = R.string.intensity_value_str;
                        string_ids_in_use[1] = R.string.power_value_str;

                        view_ids_in_use[0] = R.id.electricity_intensity_entry;
                        view_ids_in_use[1] = R.id.electricity_power_entry;


                        break;

                    case 1:
                        // R = U / I. Intensity goes in slot 0 and voltage in slot 1.
                        ohms_law_resistance_calculation_method = ohms_law_resistance_calculation_methods_list.VOLTAGE_AND_INTENSITY;

                        findViewById(R.id.electricity_intensity_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_power_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_voltage_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_resistance_entry).setVisibility(View.GONE);

                        string_ids_in_use[0] = R.string.intensity_value_str;
                        string_ids_in_use[1] = R.string.voltage_value_str;

                        view_ids_in_use[0] = R.id.electricity_intensity_entry;
                        view_ids_in_use[1] = R.id.electricity_voltage_entry;


                        break;

                    case 2:
                        // R = U² / P. Power comes first, voltage second.
                        ohms_law_resistance_calculation_method = ohms_law_resistance_calculation_methods_list.VOLTAGE_AND_POWER;

                        findViewById(R.id.electricity_intensity_entry).setVisibility(View.GONE);
                        findViewById(R.id.electricity_power_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_voltage_entry).setVisibility(View.VISIBLE);
                        findViewById(R.id.electricity_resistance_entry).setVisibility(View.GONE);

                        string_ids_in_use[0] = R.string.power_value_str;
                        string_ids_in_use[1] = R.string.voltage_value_str;

                        view_ids_in_use[0] = R.id.electricity_power_entry;
                        view_ids_in_use[1] = R.id.electricity_voltage_entry;

                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ((Button) findViewById(R.id.electricity_calculate_button)).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Only the two fields recorded by the current method are checked, with their
                // paired labels. A failed check returns before any parsing, so the shown answer
                // and email_results stay as they were.
                boolean all_is_fine = FormValidation.areAllEditTextsFilled(ElectricityOhmsLaw.this, view_ids_in_use, string_ids_in_use);
                if (!all_is_fine) {
                    return;
                }

                //empty fields, or ones holding no number, count as 0
                double power_field_value = 0.0;
                double intensity_field_value = 0.0;
                double voltage_field_value = 0.0;
                double resistance_field_value = 0.0;

                // The result stays 0.0 if no inner case matches, and that value would then be
                // shown and summarised.
                double result = 0.0;

                // All four fields are read whatever their visibility. A hidden field keeps any
                // text typed earlier and is parsed too when it holds a number, although only the
                // two fields of the chosen method reach the formula.
                EditText power_field = (EditText) findViewById(R.id.electricity_power_entry);
                // Double.parseDouble is reached only when FormValidation.isNumber accepts the
                // text. Any other text leaves the value at 0.0.
                if (FormValidation.isNumber(power_field.getText().toString())) {
                    power_field_value = Double.parseDouble(power_field.getText().toString());
                }


                EditText intensity_field = (EditText) findViewById(R.id.electricity_intensity_entry);
                if (FormValidation.isNumber(intensity_field.getText().toString())) {
                    intensity_field_value = Double.parseDouble(intensity_field.getText().toString());
                }


                EditText voltage_field = (EditText) findViewById(R.id.electricity_voltage_entry);
                if (FormValidation.isNumber(voltage_field.getText().toString())) {
                    voltage_field_value = Double.parseDouble(voltage_field.getText().toString());
                }


                EditText resistance_field = (EditText) findViewById(R.id.electricity_resistance_entry);
                if (FormValidation.isNumber(resistance_field.getText().toString())) {
                    resistance_field_value = Double.parseDouble(resistance_field.getText().toString());
                }


                // Two levels select the formula: the outer switch picks the unknown and the inner
                // switch picks the method chosen for it. All arithmetic is on doubles, so a zero
                // divisor gives Infinity or NaN rather than an exception.
                switch (ohms_law_unknown) {
                    case POWER:
                        switch (ohms_law_power_calculation_method) {
                            case INTENSITY_AND_RESISTANCE:
                                // Example: I = 2 and R = 5 give 2² × 5 = 20.0.
                                result = Math.pow(intensity_field_value, 2) * resistance_field_value;//P = I² * R
                                break;
                            case VOLTAGE_AND_RESISTANCE:
                                // Example: U = 12 and R = 4 give 144 / 4 = 36.0. With R = 0 the
                                // result is Infinity.
                                result = (Math.pow(voltage_field_value, 2) / resistance_field_value);//P = U² / R
                                break;
                            case VOLTAGE_AND_INTENSITY:
                                // Example: U = 230 and I = 2 give 460.0.
                                result = voltage_field_value * intensity_field_value;//P = IU
                                break;
                        }
                        break;

                    case INTENSITY:
                        switch (ohms_law_intensity_calculation_method) {
                            case POWER_AND_RESISTANCE:
                                // Example: P = 100 and R = 4 give sqrt(25) = 5.0. A negative
                                // quotient makes Math.sqrt return NaN.
                                result = Math.sqrt(power_field_value / resistance_field_value);//I = sqrt(P / R)
                                break;
                            case VOLTAGE_AND_POWER:
                                // Example: P = 60 and U = 12 give 5.0.
                                result = power_field_value / voltage_field_value;//I = P / U
                                break;
                            case VOLTAGE_AND_RESISTANCE:
                                // Example: U = 12 and R = 4 give 3.0. U = 0 with R = 0 gives NaN.
                                result = voltage_field_value / resistance_field_value;//I = U / R
                                break;
                        }

                    break;

                    case VOLTAGE:
                        switch (ohms_law_voltage_calculation_method) {
                            case POWER_AND_INTENSITY:
                                // Example: P = 60 and I = 5 give 12.0.
                                result = power_field_value / intensity_field_value;//U = P / I
                                break;
                            case POWER_AND_RESISTANCE:
                                // Example: P = 50 and R = 2 give sqrt(100) = 10.0.
                                result = Math.sqrt(power_field_value * resistance_field_value);//U = sqrt(P * R)
                                break;
                            case INTENSITY_AND_RESISTANCE:
                                // Example: I = 3 and R = 4 give 12.0.
                                result = intensity_field_value * resistance_field_value;//U = IR
                                break;

                        }
                       break;

                    case RESISTANCE:
                        switch ( ohms_law_resistance_calculation_method ) {
                            case VOLTAGE_AND_POWER:
                                // Example: U = 10 and P = 20 give 100 / 20 = 5.0.
                                result = Math.pow(voltage_field_value, 2) / power_field_value;//R = U² / P
                                break;
                            case INTENSITY_AND_POWER:
                                // Example: P = 18 and I = 3 give 18 / 9 = 2.0.
                                result = power_field_value / Math.pow(intensity_field_value, 2);//R = P / I²
                                break;
                            case VOLTAGE_AND_INTENSITY:
                                // Example: U = 12 and I = 4 give 3.0.
                                result = voltage_field_value / intensity_field_value;//R = U / I
                                break;
                        }
                        break;

                    default:
                        break;
                }

                TextView answer = (TextView) findViewById(R.id.answer_electricity_ohms_law);
                String result_value_str = getString(R.string.result_value_str);
                answer.setText("");
                // The double is joined using Java's default string form. 20 shows as 20.0, ten
                // million as 1.0E7, and a division by zero as Infinity or NaN.
                answer.setText(result_value_str + " " + result);


                // The summary is rebuilt from scratch on each calculation, so earlier results
                // never pile up in it.
                email_results = "";
                // Each line pairs a label with the raw text of its field, not the parsed number.
                // Text typed as 2.50 therefore appears as 2.50. Only the two fields in use are
                // listed.
                for (int results_index = 0; results_index < view_ids_in_use.length; results_index++) {
                    email_results += getString(string_ids_in_use[results_index]) + "=";
                    EditText field = (EditText) findViewById(view_ids_in_use[results_index]);
                    String val = field.getText().toString();
                    email_results += val + "\n";
                }
                // Example of the finished text: "<intensity label>=2", "<resistance label>=5", a
                // blank line, "results:", then "<unknown entry> <result label> 20.0", with each
                // part ending in a newline.
                email_results += "\nresults:\n";

                Resources res = getResources();
                // The array must have an entry at every position the unknowns spinner can report.
                // Its entry at the stored position names the unknown in the summary.
                String[] unknowns = res.getStringArray(R.array.ohms_law_unknowns_combobox_entries);

                email_results += unknowns[electricity_ohms_law_unknowns_combobox_current_index]
                        + " " + result_value_str + " " + result + "\n";
            }
        });
   //email and sms options handled by FormValidation
        email_results_button = (Button) findViewById(R.id.email_result_button);
        // This sends whatever email_results holds when clicked, which is empty if no calculation
        // has succeeded since the last selection. The activity's simple class name is passed as
        // the last argument.
        email_results_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FormValidation.email_results(ElectricityOhmsLaw.this, email_results,ElectricityOhmsLaw.class.getSimpleName());
            }
        });

      // The SMS button sends the same summary text as the email button, through
      // FormValidation.sms_results.
      sms_results_button = (Button) findViewById(R.id.sms_result_button);
       sms_results_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FormValidation.sms_results(ElectricityOhmsLaw.this, email_results,ElectricityOhmsLaw.class.getSimpleName());
            }
        });
    }
    /**
     * These are kept as fields and set in onCreate. Their click listeners read email_results only
     * at click time.
     */
    Button email_results_button;
    Button sms_results_button;

    //the different types of methods of calculating unknowns:
    ohms_law_unknowns_list ohms_law_unknown = ohms_law_unknowns_list.POWER;
    /**
     * This is the last position given to the unknowns listener and the only index read by the
     * calculate button. Until the first selection it is 0, the int default.
     */
    int electricity_ohms_law_unknowns_combobox_current_index;

    /**
     * Each method field starts at the method for position 0 of its spinner. A calculation made
     * before that spinner's listener runs therefore uses this default.
     */
    ohms_law_power_calculation_methods_list ohms_law_power_calculation_method = ohms_law_power_calculation_methods_list.INTENSITY_AND_RESISTANCE;
    /**
     * This holds the last position passed to the power method listener.
     */
    int electricity_ohms_law_power_calculation_methods_combobox_index;

    ohms_law_intensity_calculation_methods_list ohms_law_intensity_calculation_method = ohms_law_intensity_calculation_methods_list.POWER_AND_RESISTANCE;
    int electricity_ohms_law_intensity_calculation_methods_combobox_index;

    ohms_law_resistance_calculation_methods_list ohms_law_resistance_calculation_method = ohms_law_resistance_calculation_methods_list.INTENSITY_AND_POWER;
    int electricity_ohms_law_resistance_calculation_methods_combobox_index;

    ohms_law_voltage_calculation_methods_list ohms_law_voltage_calculation_method = ohms_law_voltage_calculation_methods_list.INTENSITY_AND_RESISTANCE;
    int electricity_ohms_law_voltage_calculation_methods_combobox_index;

    /**
     * The calculation switches depend on these constants, but spinner positions are mapped by
     * explicit cases in the listeners. It is the order of the resource string arrays, not the
     * order of the constants, that has to match those cases.
     */
    enum ohms_law_power_calculation_methods_list {
        INTENSITY_AND_RESISTANCE,
        VOLTAGE_AND_INTENSITY,
        VOLTAGE_AND_RESISTANCE
    }

    /**
     * These are the four unknowns, set by the unknowns spinner listener and read first by the
     * calculation switch.
     */
    enum ohms_law_unknowns_list {
        POWER,
        INTENSITY,
        VOLTAGE,
        RESISTANCE
    }

    /**
     * These are the three ways to find voltage, chosen by the voltage method spinner's positions 0
     * to 2.
     */
    enum ohms_law_voltage_calculation_methods_list {
        INTENSITY_AND_RESISTANCE,
        POWER_AND_INTENSITY,
        POWER_AND_RESISTANCE
    }

    /**
     * These are the three ways to find resistance, each built from the two known quantities in its
     * name.
     */
    enum ohms_law_resistance_calculation_methods_list {
        INTENSITY_AND_POWER,
        VOLTAGE_AND_INTENSITY,
        VOLTAGE_AND_POWER
    }

    /**
     * These are the three ways to find intensity. Resistance appears in two of them, and that
     * field is then read together with power or voltage.
     */
    enum ohms_law_intensity_calculation_methods_list {
        POWER_AND_RESISTANCE,
        VOLTAGE_AND_POWER,
        VOLTAGE_AND_RESISTANCE
    }
}
