package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * @category  Activity: Equal component butterworth high pass filter design in
 * electrical / electronic engineering.
 */
public
class ElectricalEqualComponentButterworthHighPassFilter extends Activity {
    EditText electrical_cutoff_frequency_entry;
    EditText electricity_equal_component_butterworth_high_pass_filter_resistor_ra_entry;
    EditText electricity_equal_component_butterworth_high_pass_filter_capacitor_ca_entry;
    EditText electricity_equal_component_butterworth_high_pass_filter_resistor_rc_entry;
    EditText electricity_equal_component_butterworth_high_pass_filter_resistor_rd_entry;
    Button electricity_calculation_button;
    Button reset_form_button;
    Button sms_results_button;
    Button email_results_button;
    /**
     * Text sent by both the email and SMS buttons. Only Calculate rebuilds it and Reset empties
     * it, so sending before Calculate sends an empty string.
     */
    String email_results="";

    @Override
    public
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and its view ids are named without high or low pass. The high-pass drawable
        // is chosen in code further down.
        setContentView(R.layout.electricity_equal_component_butterworth_pass_filter);

        //Setup ads
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        electrical_cutoff_frequency_entry = (EditText) findViewById(R.id.electrical_cutoff_frequency_entry);

        electricity_equal_component_butterworth_high_pass_filter_resistor_ra_entry = (EditText) findViewById(R.id.electricity_equal_component_butterworth_pass_filter_resistor_ra_entry);
        electricity_equal_component_butterworth_high_pass_filter_resistor_rc_entry = (EditText) findViewById(R.id.electricity_equal_component_butterworth_pass_filter_resistor_rc_entry);
        electricity_equal_component_butterworth_high_pass_filter_resistor_rd_entry = (EditText) findViewById(R.id.electricity_equal_component_butterworth_pass_filter_resistor_rd_entry);

        electricity_equal_component_butterworth_high_pass_filter_capacitor_ca_entry = (EditText) findViewById(R.id.electricity_equal_component_butterworth_pass_filter_capacitor_ca_entry);

        electricity_calculation_button = (Button) findViewById(R.id.electricity_calculate_button); //Calculation button
        reset_form_button = (Button) findViewById(R.id.reset_form_button);

        ImageView equal_component_butterworth_high_pass_filter_imgview = (ImageView) findViewById(R.id.electricity_equal_component_butterworth_pass_filter_imgview);
        equal_component_butterworth_high_pass_filter_imgview.setImageResource(R.drawable.electricity_equal_component_butterworth_high_pass_filter_480);

        //Clicking the calculation button
        electricity_calculation_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View view) {
            // Defaults: Ra is 10 kΩ. Rc 10 kΩ and Rd 5850 Ω keep Rd = 0.585 × Rc, since 0.585 ×
            // 10000 = 5850. capacitor is only assigned when it is read from the form.
            double cutoff_frequency_in_hz, capacitor, resistor=10e3, resistor_rc=10e3, resistor_rd=5850.0;

                //Parse frequency of operation from form
                String frequency_str = electrical_cutoff_frequency_entry.getText().toString();
                // An empty field, or one holding no number such as a lone "." or "-", means 1000
                // Hz, as the other fields below fall back the same way. A typed 0 raises no
                // exception; it makes the later divisions produce Infinity.
                if (!FormValidation.isNumber(frequency_str)) { //Use default values
                    cutoff_frequency_in_hz = 1000.0;
                }
                else {
                    cutoff_frequency_in_hz = Double.parseDouble(frequency_str) ;
                } //End else --parsing frequency of operation

                //Read resistor Ra and capacitor Ca, if both are not entered
                //default values are to be used
                String resistor_ra_str = electricity_equal_component_butterworth_high_pass_filter_resistor_ra_entry.getText().toString(),
                        capacitor_ca_str = electricity_equal_component_butterworth_high_pass_filter_capacitor_ca_entry.getText().toString(),
                        resistor_rc_str = electricity_equal_component_butterworth_high_pass_filter_resistor_rc_entry.getText().toString(),
                        resistor_rd_str = electricity_equal_component_butterworth_high_pass_filter_resistor_rd_entry.getText().toString();

                // Ra takes precedence over Ca. Ca is only used to derive Ra when Ra is empty; if
                // both are filled in, the typed Ca is overwritten.
                if (!FormValidation.isNumber(resistor_ra_str)) {
                    if (FormValidation.isNumber(capacitor_ca_str)) {

                        //Compute resistor Ra
                        capacitor=Double.parseDouble(electricity_equal_component_butterworth_high_pass_filter_capacitor_ca_entry.getText().toString());
                        // Writes the parsed value back in Double.toString form, e.g. "1e-8" is
                        // shown as "1.0E-8".
                        electricity_equal_component_butterworth_high_pass_filter_capacitor_ca_entry.setText(""+(capacitor));
                        // Ra = 0.159 / (Ca × f). For example, Ca 1.59E-8 at 1000 Hz gives about
                        // 10000.
                        electricity_equal_component_butterworth_high_pass_filter_resistor_ra_entry.setText(""+( 0.159/(capacitor * cutoff_frequency_in_hz)));
                    }
                    else { //Use defaults
                        //Set default resistor value
                        electricity_equal_component_butterworth_high_pass_filter_resistor_ra_entry.setText(""+resistor);
                        // With all defaults this is 0.159 / (1000 × 10000) = 1.59E-8.
                        electricity_equal_component_butterworth_high_pass_filter_capacitor_ca_entry.setText(""+ (0.159/(cutoff_frequency_in_hz * resistor)));
                    }
                }
                else { //Use Ra value to calculate capacitor Ca
                    resistor=Double.parseDouble(electricity_equal_component_butterworth_high_pass_filter_resistor_ra_entry.getText().toString());
                    electricity_equal_component_butterworth_high_pass_filter_resistor_ra_entry.setText("" + resistor);
                    // A zero Ra or zero frequency gives a double division by zero, so the field
                    // shows "Infinity".
                    electricity_equal_component_butterworth_high_pass_filter_capacitor_ca_entry.setText("" + (0.159 / (resistor * cutoff_frequency_in_hz)));
                }
                //Rd=0.585*Rc: compute whichever of Rc and Rd is missing
                if(!FormValidation.isNumber(resistor_rc_str)){
                    if(!FormValidation.isNumber(resistor_rd_str)) {
                        //Both resistors Rc and Rd are empty
                        electricity_equal_component_butterworth_high_pass_filter_resistor_rc_entry.setText(""+resistor_rc);
                        electricity_equal_component_butterworth_high_pass_filter_resistor_rd_entry.setText(""+resistor_rd);
                    }
                    else {
                        //Rc is empty...Rd has a value
                        resistor_rd = Double.parseDouble(electricity_equal_component_butterworth_high_pass_filter_resistor_rd_entry.getText().toString());
                        // Rc = Rd / 0.585, e.g. 5850 / 0.585 = 10000.
                        electricity_equal_component_butterworth_high_pass_filter_resistor_rc_entry.setText("" + (resistor_rd / 0.585));
                    }//End else of Rc
                }
                else { // Use Rc value to calculate Rd
                    resistor_rc = Double.parseDouble(electricity_equal_component_butterworth_high_pass_filter_resistor_rc_entry.getText().toString());
                    electricity_equal_component_butterworth_high_pass_filter_resistor_rd_entry.setText("" + (0.585 * resistor_rc));
                }//end else -- Use Rc value to calculate Rd

                //Create arrays to hold form fields and their labels
                int[] fields_ids={
                        R.id.electrical_cutoff_frequency_entry,
                        R.id.electricity_equal_component_butterworth_pass_filter_resistor_ra_entry,
                        R.id.electricity_equal_component_butterworth_pass_filter_capacitor_ca_entry,
                        R.id.electricity_equal_component_butterworth_pass_filter_resistor_rc_entry,
                        R.id.electricity_equal_component_butterworth_pass_filter_resistor_rd_entry};


                // Pairs with fields_ids by index: label i names field i. Both arrays must keep the
                // same length and order.
                int[] fields_labels={
                        R.string.electrical_cutoff_frequency_in_hz_str,
                        R.string.electricity_resistor_ra_str,
                        R.string.electricity_capacitor_ca_str,
                        R.string.electricity_resistor_rc_str,
                        R.string.electricity_resistor_rd_str
                };

                // Cleared first so that repeated Calculate clicks replace the previous text
                // instead of appending to it.
                email_results=""; //Reset garbage data
                //Loop through the fields and prepare to email results
                for (int i = 0; i < fields_ids.length; i++) {
                    // Reads the fields after the write-backs above, so the message carries the
                    // computed values as displayed.
                    email_results += getString(fields_labels[i]) + "=" + ((EditText) findViewById(fields_ids[i])).getText().toString() + "\n";
                }//End for loop
            }//End onClick
        });

        reset_form_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View view) {
                // Order does not matter here; each listed field is simply blanked.
                int [] field_ids={R.id.electrical_cutoff_frequency_entry, R.id.electricity_equal_component_butterworth_pass_filter_resistor_ra_entry,
                        R.id.electricity_equal_component_butterworth_pass_filter_resistor_rd_entry,
                        R.id.electricity_equal_component_butterworth_pass_filter_resistor_rc_entry,
                        R.id.electricity_equal_component_butterworth_pass_filter_capacitor_ca_entry};

                email_results=""; //Reset garbage data

                //Loop through field ids and reset them
                for (int i : field_ids) {
                    ((EditText) findViewById(i)).setText("");
                }//End for loop
            }//End onClick
        });

        email_results_button = (Button) findViewById(R.id.email_result_button);
        email_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View view) {
                // Sends whatever email_results currently holds, which may be stale if fields were
                // edited after the last Calculate.
                FormValidation.email_results(ElectricalEqualComponentButterworthHighPassFilter.this, email_results, ElectricalEqualComponentButterworthHighPassFilter.class.getSimpleName());
            }//End onClick
        });

        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        sms_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View view) {
                // Uses the same text as the email button.
                FormValidation.sms_results(ElectricalEqualComponentButterworthHighPassFilter.this, email_results, ElectricalEqualComponentButterworthHighPassFilter.class.getSimpleName());
            }//End onClick
        });
    }//End onCreate method

    @Override
    public void onPause() {
        super.onPause();
    }//End onPause()

    @Override
    public void onResume() {
        super.onResume();

    }//End onResume()

    @Override
    public void onDestroy() {
        super.onDestroy();
    }//End onDestroy
}
