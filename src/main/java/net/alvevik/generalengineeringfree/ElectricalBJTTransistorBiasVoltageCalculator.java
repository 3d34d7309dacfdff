/*
 * An Android screen that works out the DC operating point of a BJT, biased either by one base
 * resistor from an input voltage or by a two-resistor divider from the supply. In onCreate, the
 * spinner records the bias type and swaps which input fields are visible. The calculate button
 * checks and parses the fields for that type plus the shared collector, emitter, supply, gain and
 * base-emitter drop fields, then computes currents and voltages and forces them to saturation or
 * cut-off values when the active-region answer falls outside those limits. Results go to the text
 * views and into a text report in email_results, which the email and SMS buttons send on. A
 * rejected calculation empties that report, while reset clears the inputs and result labels but
 * not the report.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ElectricalBJTTransistorBiasVoltageCalculator extends Activity {

    Spinner electrical_bjt_base_bias_type_combobox;
    ImageView electrical_bjt_base_bias_type_imgview;
    EditText electrical_bjt_base_resistance_rb_entry;
    EditText electrical_bjt_input_voltage_entry;
    EditText electricity_bjt_resistance_ra_entry;
    EditText electricity_bjt_resistance_rb_entry;
    EditText electrical_bjt_collector_resistance_rc_entry;
    EditText electrical_bjt_emitter_resistance_re_entry;
    EditText electrical_bjt_supply_voltage_vs_entry;
    EditText electrical_bjt_current_gain_entry;
    EditText electrical_bjt_base_to_emitter_drop_entry;
    Button electricity_calculation_button;
    Button reset_form_button;
    TextView electrical_bjt_collector_voltage_vc_textview;
    TextView electrical_bjt_emitter_voltage_ve_textview;
    TextView electrical_bjt_base_voltage_vb_textview;
    TextView electrical_bjt_collector_current_ic_textview;
    TextView electrical_bjt_base_current_ib_textview;


    Button email_results_button;
    Button sms_results_button;

    /**
     * Bias scheme chosen in the spinner: 0 is the series base resistor, 1 is the voltage divider.
     * The calculation branches on it, and it also picks the bias-type name that heads the report.
     */
    int selected_bjt_base_bias_type = 0;
    /**
     * Report handed to the email and SMS buttons. Every rejected calculation sets it to "", so a
     * failed run never leaves the previous results ready to send.
     */
    String email_results = "";
    /**
     * In series mode Rb and Vin hold the user's base resistor and input voltage. In divider mode
     * the calculation overwrites them with the divider's Thevenin resistance and voltage, so after
     * a divider run they no longer match any field.
     */
    double Rb = 0;
    double Vin = 0;
    double Ra = 0;
    double Rc = 0;
    /**
     * R1 is read from the field named ra and R2 from the one named rb. The formula Vin =
     * Vs*R2/(R1+R2) places R1 between supply and base and R2 between base and ground.
     */
    double R1 = 0;
    double R2 = 0;
    double Re = 0;
    double Vp = 0;
    double Beta = 0;
    double Vbe = 0;
    /**
     * Outputs of the last successful calculation, displayed and copied into the report.
     */
    double Vc = 0;
    double Ve = 0;
    double Vb = 0;
    double Ic = 0;
    double Ib = 0;
    double Vs = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.electricity_bjt_transistor_bias_voltage_calculator);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        electrical_bjt_base_bias_type_combobox = (Spinner) findViewById(R.id.electrical_bjt_base_bias_type_combobox);
        electrical_bjt_base_bias_type_imgview = (ImageView) findViewById(R.id.electrical_bjt_base_bias_type_imgview);
        electrical_bjt_base_resistance_rb_entry = (EditText) findViewById(R.id.electrical_bjt_base_resistance_rb_entry);
        electrical_bjt_input_voltage_entry = (EditText) findViewById(R.id.electrical_bjt_input_voltage_entry);
        electricity_bjt_resistance_ra_entry = (EditText) findViewById(R.id.electricity_bjt_resistance_ra_entry);
        electricity_bjt_resistance_rb_entry = (EditText) findViewById(R.id.electricity_bjt_resistance_rb_entry);
        electrical_bjt_collector_resistance_rc_entry = (EditText) findViewById(R.id.electrical_bjt_collector_resistance_rc_entry);
        electrical_bjt_emitter_resistance_re_entry = (EditText) findViewById(R.id.electrical_bjt_emitter_resistance_re_entry);
        electrical_bjt_supply_voltage_vs_entry = (EditText) findViewById(R.id.electrical_bjt_supply_voltage_vs_entry);
        electrical_bjt_current_gain_entry = (EditText) findViewById(R.id.electrical_bjt_current_gain_entry);
        electrical_bjt_base_to_emitter_drop_entry = (EditText) findViewById(R.id.electrical_bjt_base_to_emitter_drop_entry);
        electricity_calculation_button = (Button) findViewById(R.id.electricity_calculate_button);
        reset_form_button = (Button) findViewById(R.id.reset_form_button);
        electrical_bjt_collector_voltage_vc_textview = (TextView) findViewById(R.id.electrical_bjt_collector_voltage_vc_textview);
        electrical_bjt_emitter_voltage_ve_textview = (TextView) findViewById(R.id.electrical_bjt_emitter_voltage_ve_textview);
        electrical_bjt_base_voltage_vb_textview = (TextView) findViewById(R.id.electrical_bjt_base_voltage_vb_textview);
        electrical_bjt_collector_current_ic_textview = (TextView) findViewById(R.id.electrical_bjt_collector_current_ic_textview);
        electrical_bjt_base_current_ib_textview = (TextView) findViewById(R.id.electrical_bjt_base_current_ib_textview);



        // The position reported here is stored for the calculate button, and it also switches the
        // diagram and the visible fields. GONE removes the other scheme's fields from the layout,
        // but their text is kept.
        electrical_bjt_base_bias_type_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int bias_type, long id) {
                selected_bjt_base_bias_type = bias_type;
                switch (bias_type){
                    case 0:
                        // Series-resistor bias needs only a base resistor and an input voltage, so
                        // the divider fields are hidden.
                        electrical_bjt_base_bias_type_imgview.setImageResource(R.drawable.electrical_btj_base_bias_type_series_resistor);
                        electrical_bjt_base_resistance_rb_entry.setVisibility(View.VISIBLE);
                        electrical_bjt_input_voltage_entry.setVisibility(View.VISIBLE);
                        electricity_bjt_resistance_ra_entry.setVisibility(View.GONE);
                        electricity_bjt_resistance_rb_entry.setVisibility(View.GONE);
                        break;
                    case 1:
                        // Divider bias takes its base drive from the supply, so the base resistor
                        // and input voltage fields are hidden.
                        electrical_bjt_base_bias_type_imgview.setImageResource(R.drawable.electrical_btj_base_bias_type_voltage_divider);
                        electrical_bjt_base_resistance_rb_entry.setVisibility(View.GONE);
                        electrical_bjt_input_voltage_entry.setVisibility(View.GONE);
                        electricity_bjt_resistance_ra_entry.setVisibility(View.VISIBLE);
                        electricity_bjt_resistance_rb_entry.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        electricity_calculation_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the scheme-specific inputs so they come first in the report, ahead of
                // the shared inputs.
                String prefix = "";

                switch (selected_bjt_base_bias_type){
                    case 0:
                        int[] seriesfield_ids = { R.id.electrical_bjt_base_resistance_rb_entry,
                                R.id.electrical_bjt_input_voltage_entry };

                        int[] serieserror_ids = { R.string.electrical_bjt_base_resistance_rb_str,
                                R.string.electrical_bjt_input_voltage_vin_str};

                        // Only the two series fields are checked here; the shared fields are
                        // checked after the switch. A false result aborts the run with an empty
                        // report.
                        if(!FormValidation.areAllEditTextsFilled(ElectricalBJTTransistorBiasVoltageCalculator.this, seriesfield_ids, serieserror_ids)){
                            email_results = "";
                            return;
                        }
                        Rb = Double.parseDouble(electrical_bjt_base_resistance_rb_entry.getText().toString());
                        Vin = Double.parseDouble(electrical_bjt_input_voltage_entry.getText().toString());

                        prefix += getString(R.string.electrical_bjt_base_resistance_rb_str) + "=" + Rb + "\n" +
                                    getString(R.string.electrical_bjt_input_voltage_vin_str) + "=" + Vin + "\n";


                        break;
                    case 1:
                        int[] divderfield_ids = { R.id.electricity_bjt_resistance_ra_entry,
                                R.id.electricity_bjt_resistance_rb_entry };

                        int[] dividererror_ids = { R.string.electricity_resistor_ra_str,
                                R.string.electricity_resistor_rb_str};

                        // Divider runs check only ra and rb at this stage, mirroring the series
                        // branch.
                        if(!FormValidation.areAllEditTextsFilled(ElectricalBJTTransistorBiasVoltageCalculator.this, divderfield_ids, dividererror_ids)){
                            email_results = "";
                            return;
                        }

                        R1 = Double.parseDouble(electricity_bjt_resistance_ra_entry.getText().toString());
                        R2 = Double.parseDouble(electricity_bjt_resistance_rb_entry.getText().toString());

                        // R1+R2 is the denominator of both Thevenin formulas below. A zero sum is
                        // rejected here, before any shared field is read.
                        if (R1 + R2 == 0) {
                            Toast.makeText(ElectricalBJTTransistorBiasVoltageCalculator.this, getString(R.string.error_must_not_be_zero_str) + ":\n" +
                                    getString(R.string.electricity_resistor_ra_str) + "+" +
                                    getString(R.string.electricity_resistor_rb_str), Toast.LENGTH_SHORT).show();
                            email_results = "";

                            return;
                        }

                        prefix += getString(R.string.electricity_resistor_ra_str) + "=" + R1 + "\n" +
                                getString(R.string.electricity_resistor_rb_str) + "=" + R2 + "\n";

                        break;
                }


                int[] field_ids = { R.id.electrical_bjt_collector_resistance_rc_entry,
                                    R.id.electrical_bjt_emitter_resistance_re_entry,
                                    R.id.electrical_bjt_supply_voltage_vs_entry,
                                    R.id.electrical_bjt_current_gain_entry,
                                    R.id.electrical_bjt_base_to_emitter_drop_entry };

                int[] error_ids = { R.string.electrical_bjt_collector_resistance_rc_str,
                                    R.string.electrical_bjt_emitter_resistance_re_str,
                                    R.string.electrical_bjt_supply_voltage_vs_str,
                                    R.string.electrical_bjt_current_gain_rc_str,
                                    R.string.electrical_bjt_base_to_emitter_drop_str};

                // The five shared inputs are checked for both schemes, only after the
                // scheme-specific fields have passed.
                if(!FormValidation.areAllEditTextsFilled( ElectricalBJTTransistorBiasVoltageCalculator.this, field_ids, error_ids)) {
                    email_results = "";
                    return;
                }
                Rc = Double.parseDouble(electrical_bjt_collector_resistance_rc_entry.getText().toString());
                Re = Double.parseDouble(electrical_bjt_emitter_resistance_re_entry.getText().toString());
                Vs = Double.parseDouble(electrical_bjt_supply_voltage_vs_entry.getText().toString());
                Beta = Double.parseDouble(electrical_bjt_current_gain_entry.getText().toString());
                Vbe = Double.parseDouble(electrical_bjt_base_to_emitter_drop_entry.getText().toString());

                // Inputs are recorded before any result is computed, and the label "results:" ends
                // this block. Output lines are appended after it once the run succeeds.
                email_results = prefix + getString(R.string.electrical_bjt_collector_resistance_rc_str) + "=" + Rc + "\n" +
                        getString(R.string.electrical_bjt_emitter_resistance_re_str) + "=" + Re + "\n" +
                        getString(R.string.electrical_bjt_supply_voltage_vs_str) + "=" + Vs + "\n" +
                        getString(R.string.electrical_bjt_current_gain_rc_str) + "=" + Beta + "\n" +
                        getString(R.string.electrical_bjt_base_to_emitter_drop_str)  + "=" + Vbe + "\n" +
                        "results:\n";

                // Example: Vs=12, R1=10000, R2=2000 gives Rb=20000000/12000≈1666.67 and
                // Vin=24000/12000=2 V. The series formulas below then apply unchanged.
                if(selected_bjt_base_bias_type == 1) {
                    // Thevenin equivalent of the base voltage divider fed from the supply
                    Rb = (R1 * R2) / (R1 + R2);
                    Vin = (Vs * R2) / (R1 + R2);
                }

                // Rb+Beta*Re is the denominator of Ib. Checking it here stops the run before any
                // result label or report line is written.
                if (((Rb + (Beta * Re)) == 0)) {
                    Toast.makeText(ElectricalBJTTransistorBiasVoltageCalculator.this, getString(R.string.error_must_not_be_zero_str) + ":\n" +
                            getString(R.string.electrical_bjt_base_resistance_rb_str) + "+" +
                            getString(R.string.electrical_bjt_current_gain_rc_str) + "*" +
                            getString(R.string.electrical_bjt_emitter_resistance_re_str), Toast.LENGTH_SHORT).show();
                    email_results = "";
                    return;
                }


                // Active-region solution, with emitter current approximated by Ic. Example: Vin=5,
                // Vbe=0.7, Rb=100000, Beta=100, Re=1000, Rc=2000, Vs=12 gives
                // Ib=4.3/200000=0.0000215 A, Ic=0.00215 A, Ve=2.15 V, Vb=2.85 V and Vc=12-4.3=7.7
                // V. Vc is above Ve and Vin is above Vb, so neither clamp applies.
                Ib = ((Vin - Vbe) / (Rb + (Beta * Re))); // base d.c current
                Ic = Beta * Ib; // collector d.c current
                Ve = Ic * Re;
                Vb = Ve + Vbe;
                Vc = Vs - (Ic * Rc);

                // With Rc=10000 in the example above, Vc=12-21.5=-9.5 V, below Ve. Vc and Ve are
                // then tied to the divider Vs*Re/(Re+Rc)≈1.09 V, Ic becomes 12/11000≈0.00109 A,
                // and Ib keeps its active-region value of 0.0000215 A.
                if (Vc < Ve) { // saturation region
                    Ve = (Vs * Re) / (Re + Rc);
                    Vc = Ve;
                    Vb = Ve + Vbe;
                    Ic = Vs / (Re + Rc);
                }
                else if (Vin < Vb){ // cut-off region
                    Vc = Vs;
                    Ve = 0;
                    Vb = Vbe;
                    Ic = 0;
                    Ib = 0;
                }

                // Each result label is its resource text followed by the raw double, with no units
                // or rounding.
                electrical_bjt_collector_voltage_vc_textview.setText(getString(R.string.electrical_bjt_collector_voltage_vc_str) + " " + Vc);
                electrical_bjt_emitter_voltage_ve_textview.setText(getString(R.string.electrical_bjt_emitter_voltage_ve_str) + " " +  Ve);
                electrical_bjt_base_voltage_vb_textview.setText(getString(R.string.electrical_bjt_base_voltage_vb_str) + " " +  Vb);
                electrical_bjt_collector_current_ic_textview.setText(getString(R.string.electrical_bjt_collector_current_ic_str) + " " + Ic);
                electrical_bjt_base_current_ib_textview.setText(getString(R.string.electrical_bjt_base_current_ib_str) + " " + Ib);

                // A blank line separates the results from the "results:" label, and the same
                // label-plus-value text as the views is repeated.
                email_results +=  "\n" +
                        getString(R.string.electrical_bjt_collector_voltage_vc_str) + " " + Vc + "\n" +
                        getString(R.string.electrical_bjt_emitter_voltage_ve_str) + " " +  Ve + "\n" +
                        getString(R.string.electrical_bjt_base_voltage_vb_str) + " " +  Vb + "\n" +
                        getString(R.string.electrical_bjt_collector_current_ic_str) + " " + Ic + "\n" +
                        getString(R.string.electrical_bjt_base_current_ib_str) + " " + Ib + "\n";

                // The name array is indexed by the stored spinner position, so its order must
                // match the scheme numbering 0 and 1 used above.
                String bjt_base_bias_types_str[] = getResources().getStringArray(R.array.electrical_bjt_base_bias_type_combobox_entries);

                // The scheme name is prepended last, so it heads the report above the inputs.
                email_results = bjt_base_bias_types_str[selected_bjt_base_bias_type] + email_results;



            }

        });

        // Inputs of both schemes are cleared, including hidden ones. The spinner, the stored
        // numbers and email_results are left as they were.
        reset_form_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int[] field_ids = { R.id.electrical_bjt_collector_resistance_rc_entry,
                        R.id.electrical_bjt_emitter_resistance_re_entry,
                        R.id.electrical_bjt_supply_voltage_vs_entry,
                        R.id.electrical_bjt_current_gain_entry,
                        R.id.electrical_bjt_base_to_emitter_drop_entry,
                        R.id.electrical_bjt_base_resistance_rb_entry,
                        R.id.electrical_bjt_input_voltage_entry,
                        R.id.electricity_bjt_resistance_ra_entry,
                        R.id.electricity_bjt_resistance_rb_entry};

                // Each field is looked up again by id and cast to EditText, so every id in the
                // list must refer to an EditText in this layout.
                for (int id : field_ids)
                    ((EditText) ElectricalBJTTransistorBiasVoltageCalculator.this.findViewById(id)).setText("");

                // Labels go back to their bare resource text, without the " value" suffix a
                // calculation adds.
                electrical_bjt_collector_voltage_vc_textview.setText(getString(R.string.electrical_bjt_collector_voltage_vc_str));
                electrical_bjt_emitter_voltage_ve_textview.setText(getString(R.string.electrical_bjt_emitter_voltage_ve_str));
                electrical_bjt_base_voltage_vb_textview.setText(getString(R.string.electrical_bjt_base_voltage_vb_str));
                electrical_bjt_collector_current_ic_textview.setText(getString(R.string.electrical_bjt_collector_current_ic_str));
                electrical_bjt_base_current_ib_textview.setText(getString(R.string.electrical_bjt_base_current_ib_str));

            }
        });

        email_results_button = (Button) findViewById(R.id.email_result_button);
        email_results_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Sends whatever the report currently holds, which is "" before the first
                // successful calculation or after a rejected one. The class's simple name is
                // passed alongside it.
                FormValidation.email_results(ElectricalBJTTransistorBiasVoltageCalculator.this, email_results, ElectricalBJTTransistorBiasVoltageCalculator.class.getSimpleName());
            }
        });

        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        sms_results_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Shares the same report text as the email button; no separate SMS version is
                // built.
                FormValidation.sms_results(ElectricalBJTTransistorBiasVoltageCalculator.this, email_results, ElectricalBJTTransistorBiasVoltageCalculator.class.getSimpleName());
            }
        });

    }

    /**
     * These lifecycle overrides add nothing beyond calling the superclass.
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
