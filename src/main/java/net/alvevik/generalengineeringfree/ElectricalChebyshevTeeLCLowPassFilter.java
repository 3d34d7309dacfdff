/*
 * Computes the part values of a Chebyshev LC tee low-pass ladder from the cutoff frequency,
 * impedance, component count and ripple in the form. A click on calculate checks the text fields,
 * rounds an even count up to an odd one and caps it at 11. It then builds the prototype
 * coefficients g[1..n] and scales each one into an inductor or a capacitor value. Odd positions
 * fill the inductor views and even positions fill the capacitor views, the reverse of the
 * high-pass screen that uses the same layout. email_results collects the same text for the email
 * and SMS buttons and stays empty until a calculation succeeds.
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

// LC Chebyshev low pass filter

public class ElectricalChebyshevTeeLCLowPassFilter extends Activity {
    EditText electrical_cutoff_frequency_entry, electrical_impedence_z0_entry, electrical_frequency_response_ripples_entry;
    Spinner electrical_number_of_required_components_entry;
    Button electricity_calculation_button, email_results_button, sms_results_button, reset_form_button;
    /**
     * Holds the inputs and results of the last successful calculation; before any calculation the
     * buttons pass an empty string.
     */
    String email_results = "";

    /**
     * Six slots each: at n = 11 the tee uses six inductors at odd positions and five capacitors at
     * even positions.
     */
    TextView[] electrical_inductance_textview = new TextView[6];
    TextView[] electrical_capacitors_textview = new TextView[6];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen loads the shared layout and sets no diagram image of its own.
        setContentView(R.layout.electrical_chebyshev_tee_lc_pass_filter);

        // Admob advert
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        electrical_cutoff_frequency_entry = (EditText) findViewById(R.id.electrical_cutoff_frequency_entry);
        electrical_impedence_z0_entry = (EditText) findViewById(R.id.electrical_impedence_z0_entry);
        electrical_frequency_response_ripples_entry = (EditText) findViewById(R.id.electrical_frequency_response_ripples_entry);
        electrical_number_of_required_components_entry = (Spinner) findViewById(R.id.electrical_number_of_required_components_entry);

        for (int i = 0; i < electrical_inductance_textview.length; i++) {
            // Views are found by built names such as electrical_capacitor_c1_textview, so the
            // layout must declare all six inductor ids and all six capacitor ids.
            electrical_inductance_textview[i] = (TextView) findViewById(getResources().getIdentifier("electrical_inductance_l" + (i + 1) + "_textview", "id", getPackageName()));
            electrical_capacitors_textview[i] = (TextView) findViewById(getResources().getIdentifier("electrical_capacitor_c" + (i + 1) + "_textview", "id", getPackageName()));
        }
        // The sixth capacitor view is hidden because capacitors sit only at even positions, and
        // there are at most five of them.
        electrical_capacitors_textview[5].setVisibility(TextView.GONE);

        electricity_calculation_button = (Button) findViewById(R.id.electricity_calculate_button);
        electricity_calculation_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int [] EditTextViewList_idArray={R.id.electrical_cutoff_frequency_entry,R.id.electrical_impedence_z0_entry,R.id.electrical_frequency_response_ripples_entry};
                int [] EditTextViewList_stringArray = {R.string.electrical_cutoff_frequency_in_hz_str,R.string.electrical_impedence_z0_in_ohms_str,R.string.electricity_frequency_response_ripples_str};

                // The calculation runs only when this returns true, that is when all three fields
                // hold numbers.
                if(FormValidation.areAllEditTextsFilled(ElectricalChebyshevTeeLCLowPassFilter.this,EditTextViewList_idArray,EditTextViewList_stringArray)){
                    double cutoff_frequency_in_hz = Double.parseDouble(electrical_cutoff_frequency_entry.getText().toString());
                    // A zero cutoff would make wc zero and every part value divide by zero, so a
                    // toast is shown and earlier results stay on screen.
                    if (cutoff_frequency_in_hz == 0) {
                        String message = getString(R.string.error_must_not_be_zero_str) + ":" + getString(R.string.electrical_cutoff_frequency_in_hz_str);
                        Toast.makeText(ElectricalChebyshevTeeLCLowPassFilter.this, message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Spinner positions start at 0, so position 0 means one component.
                    double number_of_components_n = electrical_number_of_required_components_entry.getSelectedItemPosition() + 1;
                    // an even component count is raised to the next odd one
                    int number_of_inductor_l = (int) Math.round((number_of_components_n + 0.1)/ 2);
                    // Worked numbers: n = 2 gives round(2.1 / 2) = round(1.05) = 1 and 1*2 - 1 - 2
                    // = -1, so n becomes 3 and the spinner moves to position 2.
                    if (number_of_inductor_l * 2 - 1 - number_of_components_n < 0) {
                        number_of_components_n = number_of_components_n + 1;
                        electrical_number_of_required_components_entry.setSelection((int) number_of_components_n -1);
                    }
                    // The arrays below have twelve slots used from index 1, so n is held at 11 and
                    // the spinner is moved to position 10 to match.
                    if (number_of_components_n > 11) {
                        number_of_components_n = 11;
                        electrical_number_of_required_components_entry.setSelection(10);
                    }

                    double z0 = Double.parseDouble(electrical_impedence_z0_entry.getText().toString());
                    // Zero impedance would make every capacitor value g divided by zero.
                    if (z0 == 0) {
                        String message = getString(R.string.error_must_not_be_zero_str) + ":" + getString(R.string.electrical_impedence_z0_in_ohms_str);
                        Toast.makeText(ElectricalChebyshevTeeLCLowPassFilter.this, message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    double ripples_db = Double.parseDouble(electrical_frequency_response_ripples_entry.getText().toString());
                    // With zero ripple, exp(0) - 1 is zero, so beta below would divide by zero.
                    if (ripples_db == 0) {
                        String message = getString(R.string.error_must_not_be_zero_str) + ":" + getString(R.string.electricity_frequency_response_ripples_str);
                        Toast.makeText(ElectricalChebyshevTeeLCLowPassFilter.this, message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Calculations
                    double wc = 2 * Math.PI * cutoff_frequency_in_hz;
                    // With x = ripples_db / 17.37 this equals ln(coth(x)).
                    double beta = Math.log((1+ Math.exp(2*(ripples_db/17.37))) /  (Math.exp(2*(ripples_db/17.37))-1) );
                    // sh is sinh(beta / (2n)), written with exponentials.
                    double sh = (Math.exp(beta/(2*number_of_components_n)) - Math.exp(-beta/(2*number_of_components_n)))/2;
                    double[] a = new double[12], b = new double[12], g = new double[12];
                    double[] capacitors = new double[12], inductors = new double[12];

                    for (int i=1; i <= number_of_components_n; i++) {
                        // For n = 3: a = 0.5, 1, 0.5 and b = sh^2 + 0.75, sh^2 + 0.75, sh^2.
                        a[i] = Math.sin(((2 * i - 1) * Math.PI) / (2 * number_of_components_n));
                        b[i] = Math.pow(sh, 2) + Math.pow(Math.sin((i * Math.PI) / number_of_components_n), 2);
                    }
                    // For n = 1, a[1] = sin(pi/2) = 1, so g[1] = 2 / sh.
                    g[1] = ( (2 * a[1]) / (sh) );
                    for (int i=2; i <= number_of_components_n; i++) {
                        // Each g is built from the previous g, so the loop has to run upward from
                        // i = 2.
                        g[i] = (4 * a[i - 1] * a[i]) / (b[i - 1] * g[i - 1]);
                    }
                    for (int i=1; i <= number_of_components_n; i++) {
                        // Low-pass values scale with g: with g = 1, z0 = 50 ohms and 1000 Hz, C is
                        // about 1 / (50 * 6283.2), roughly 3.18e-6 F, and L is 50 / 6283.2,
                        // roughly 0.00796 H.
                        capacitors[i] = g[i]/(z0*wc);
                        inductors[i] = g[i]*z0/wc;
                    }

                    String message;
                    int i, j;
                    message = getString(R.string.electrical_cutoff_frequency_in_hz_str) + "=" + cutoff_frequency_in_hz + "\n";
                    message += getString(R.string.electrical_impedence_z0_in_ohms_str) + "=" + z0 + "\n";
                    // n is shown after any rounding and capping.
                    message += getString(R.string.electrical_number_of_required_components_str) + "=" + number_of_components_n + "\n";
                    message += getString(R.string.electricity_frequency_response_ripples_str) + "=" + ripples_db + "\n";

                    // Rebuilt on each successful run, so only the latest results are sent.
                    email_results = message + "results:" + "\n";

                    i = j = 0;
                    // Positions x = 1, 3, 5 fill L1, L2, L3 and positions x = 2, 4 fill C1, C2,
                    // each with its own counter.
                    for (int x=1; x <= number_of_components_n; x++) {
                        if (x % 2 != 0) {
                            // odd
                            if(i<electrical_inductance_textview.length) {
                                // The label is looked up by a built name such as
                                // electrical_inductance_l1_str, and the value follows it on a new
                                // line.
                                message = getString(getResources().getIdentifier("electrical_inductance_l" + (i + 1) + "_str", "string", getPackageName())) + "\n";
                                electrical_inductance_textview[i].setText(message + " " + inductors[x]);
                                email_results += message + " " + inductors[x] + "\n";
                                i++;
                            }
                        } else {
                            // even
                            if(j<electrical_capacitors_textview.length) {
                                message = getString(getResources().getIdentifier("electrical_capacitor_c" + (j + 1) + "_str", "string", getPackageName())) + "\n";
                                electrical_capacitors_textview[j].setText(message + " " + capacitors[x]);
                                email_results += message + " " + capacitors[x] + "\n";
                                j++;
                            }
                        }
                    }
                    // Views past this count show their label alone, as on a fresh screen.
                    for (; i < electrical_inductance_textview.length; i++) {
                        // The int overload of setText shows the label resource alone, which clears
                        // values left over from an earlier, larger n.
                        electrical_inductance_textview[i].setText(getResources().getIdentifier("electrical_inductance_l" + (i + 1) + "_str", "string", getPackageName()));
                    }
                    for (; j < electrical_capacitors_textview.length; j++) {
                        electrical_capacitors_textview[j].setText(getResources().getIdentifier("electrical_capacitor_c" + (j + 1) + "_str", "string", getPackageName()));
                    }
                }
            }
        });

        reset_form_button = (Button) findViewById(R.id.reset_form_button);
        // Only the fields in the list below are emptied; the spinner, the result views and
        // email_results are left as they are.
        reset_form_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int [] EditTextViewList_idArray = {R.id.electrical_cutoff_frequency_entry, R.id.electrical_impedence_z0_entry};
                for (int tv : EditTextViewList_idArray) {
                    EditText f = (EditText) findViewById(tv);
                    f.setText("");
                }
            }
        });

        email_results_button = (Button) findViewById(R.id.email_result_button);
        // Sends the stored email_results along with this class's simple name.
        email_results_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FormValidation.email_results(ElectricalChebyshevTeeLCLowPassFilter.this, email_results, ElectricalChebyshevTeeLCLowPassFilter.class.getSimpleName());
            }
        });

        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        // Shares the email_results text with the email button.
        sms_results_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FormValidation.sms_results(ElectricalChebyshevTeeLCLowPassFilter.this, email_results, ElectricalChebyshevTeeLCLowPassFilter.class.getSimpleName());
            }
        });
    }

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
