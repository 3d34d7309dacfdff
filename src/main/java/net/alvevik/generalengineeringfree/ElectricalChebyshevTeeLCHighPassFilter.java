/*
 * Computes the part values of a Chebyshev LC tee high-pass ladder from the cutoff frequency,
 * impedance, component count and ripple typed into the form. A click on calculate checks the three
 * text fields and rounds an even count up to an odd one. It then builds the prototype coefficients
 * g[1..n] and turns each one into a capacitor or an inductor value. Odd positions fill the
 * capacitor views and even positions fill the inductor views, in order. The same text is collected
 * in email_results, which the email and SMS buttons pass to FormValidation; it stays empty until a
 * calculation succeeds.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

// LC Chebyshev tee high pass filter

public class ElectricalChebyshevTeeLCHighPassFilter extends Activity {
    EditText electrical_cutoff_frequency_entry;
    EditText electrical_impedence_z0_entry;
    Spinner electrical_number_of_required_components_entry;
    EditText electrical_frequency_response_ripples_entry;
    Button electricity_calculation_button, email_results_button, sms_results_button, reset_form_button;
    /**
     * Holds the inputs and results of the last successful calculation; it starts empty, so sending
     * before any calculation passes an empty string.
     */
    String email_results = "";

    /**
     * Six slots each: at n = 11 the tee uses six capacitors (positions 1, 3, ..., 11) and five
     * inductors (positions 2, 4, ..., 10).
     */
    TextView[] electrical_inductance_textview = new TextView[6];
    TextView[] electrical_capacitors_textview = new TextView[6];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the low-pass screen, and this screen sets its own diagram
        // image below.
        setContentView(R.layout.electrical_chebyshev_tee_lc_pass_filter);

        // Admob advert
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        electrical_cutoff_frequency_entry = (EditText) findViewById(R.id.electrical_cutoff_frequency_entry);
        electrical_frequency_response_ripples_entry = (EditText) findViewById(R.id.electrical_frequency_response_ripples_entry);
        electrical_impedence_z0_entry = (EditText) findViewById(R.id.electrical_impedence_z0_entry);
        electrical_number_of_required_components_entry = (Spinner) findViewById(R.id.electrical_number_of_required_components_entry);

        ImageView image = (ImageView) findViewById(R.id.electricity_chebyshev_tee_lc_pass_filter_imgview);
        image.setImageResource(R.drawable.electricity_chebyshev_tee_lc_high_pass_filter_480);

        for (int i = 0; i < electrical_inductance_textview.length; i++) {
            // Views are found by built names, electrical_inductance_l1_textview through l6 and
            // electrical_capacitor_c1_textview through c6, so the layout must declare all twelve
            // ids.
            electrical_inductance_textview[i] = (TextView) findViewById(getResources().getIdentifier("electrical_inductance_l" + (i + 1) + "_textview", "id", getPackageName()));
            electrical_capacitors_textview[i] = (TextView) findViewById(getResources().getIdentifier("electrical_capacitor_c" + (i + 1) + "_textview", "id", getPackageName()));
        }
        // The sixth inductor view is hidden because odd positions take capacitors, so even at n =
        // 11 there are only five inductors.
        electrical_inductance_textview[5].setVisibility(TextView.GONE);

        electricity_calculation_button = (Button) findViewById(R.id.electricity_calculate_button);
        electricity_calculation_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int [] EditTextViewList_idArray = {R.id.electrical_cutoff_frequency_entry, R.id.electrical_impedence_z0_entry, R.id.electrical_frequency_response_ripples_entry};
                int [] EditTextViewList_stringArray = {R.string.electrical_cutoff_frequency_in_hz_str, R.string.electrical_impedence_z0_in_ohms_str, R.string.electricity_frequency_response_ripples_str};

                // The calculation runs only when this returns true, that is when all three fields
                // hold numbers.
                if (FormValidation.areAllEditTextsFilled(ElectricalChebyshevTeeLCHighPassFilter.this, EditTextViewList_idArray, EditTextViewList_stringArray)){
                    double cutoff_frequency_in_hz = Double.parseDouble(electrical_cutoff_frequency_entry.getText().toString());
                    // A zero cutoff would make wc zero and every part value divide by zero, so a
                    // toast is shown and the method returns, leaving earlier results on screen.
                    if (cutoff_frequency_in_hz == 0) {
                        String message = getString(R.string.error_must_not_be_zero_str) + ":" + getString(R.string.electrical_cutoff_frequency_in_hz_str);
                        Toast.makeText(ElectricalChebyshevTeeLCHighPassFilter.this, message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Spinner positions start at 0, so position 0 means one component.
                    double number_of_components_n = electrical_number_of_required_components_entry.getSelectedItemPosition() + 1;
                    // Worked numbers: n = 4 gives round(4.1 / 2) = round(2.05) = 2 and 2*2 - 1 - 4
                    // = -1, so n becomes 5; n = 5 gives round(2.55) = 3 and 3*2 - 1 - 5 = 0, so n
                    // stays 5.
                    double number_of_capacitor_c = Math.round((number_of_components_n + 0.1)/ 2);
                    // an even component count is raised to the next odd one, and the spinner
                    // is moved so the shown count matches the n used
                    if (number_of_capacitor_c * 2 - 1 - number_of_components_n < 0) {
                        number_of_components_n = number_of_components_n + 1;
                        // This runs before the impedance and ripple checks, so the spinner keeps
                        // the new count even if a later check stops the calculation.
                        electrical_number_of_required_components_entry.setSelection((int) number_of_components_n -1);
                    }

                    double z0 = Double.parseDouble(electrical_impedence_z0_entry.getText().toString());
                    // Zero impedance would make every capacitor value 1 divided by zero.
                    if (z0 == 0) {
                        String message = getString(R.string.error_must_not_be_zero_str) + ":" + getString(R.string.electrical_impedence_z0_in_ohms_str);
                        Toast.makeText(ElectricalChebyshevTeeLCHighPassFilter.this, message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    double ripples_db = Double.parseDouble(electrical_frequency_response_ripples_entry.getText().toString());
                    // With zero ripple, exp(0) - 1 is zero, so beta below would divide by zero.
                    if (ripples_db == 0) {
                        String message = getString(R.string.error_must_not_be_zero_str) + ":" + getString(R.string.electricity_frequency_response_ripples_str);
                        Toast.makeText(ElectricalChebyshevTeeLCHighPassFilter.this, message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Calculations
                    double wc = 2 * Math.PI * cutoff_frequency_in_hz;

                    // With x = ripples_db / 17.37 this is ln((1 + e^(2x)) / (e^(2x) - 1)), which
                    // equals ln(coth(x)).
                    double beta = Math.log( (1+Math.exp(2*(ripples_db/17.37))) /  (Math.exp(2*(ripples_db/17.37))-1) );

                    // sh is sinh(beta / (2n)), written out with exponentials.
                    double sh = (Math.exp(beta/(2*number_of_components_n)) - Math.exp(-beta/(2*number_of_components_n)))/2;

                    // Twelve slots are indexed from 1 to n and slot 0 is unused, so n must not
                    // exceed 11 here.
                    double[] a = new double[12], b = new double[12], g = new double[12];
                    double[] capacitors = new double[12], inductors = new double[12];
                    // For n = 3: a = sin(pi/6), sin(pi/2), sin(5pi/6) = 0.5, 1, 0.5, and b = sh^2
                    // + 0.75, sh^2 + 0.75, sh^2 + 0.
                    for (int k=1; k <= number_of_components_n; k++) {
                        a[k] = Math.sin(((2 * k - 1) * Math.PI) / (2 * number_of_components_n));
                        b[k] = Math.pow(sh, 2) + Math.pow(Math.sin((k * Math.PI) / number_of_components_n), 2);
                    }
                    g[1] = 2 * a[1] / sh;

                    // Each g needs the one before it, so this loop must run upward after g[1] is
                    // set; with n = 3, g[2] = 4 * 0.5 * 1 / (b[1] * g[1]).
                    for (int k=2; k <= number_of_components_n; k++) {
                        g[k] = (4 * a[k - 1] * a[k]) / (b[k - 1] * g[k - 1]);
                    }

                    for (int k=1; k <= number_of_components_n; k++) {
                        // High-pass values use the reciprocal of g: with g = 1, z0 = 50 ohms and
                        // 1000 Hz, wc is about 6283.2, so C is about 3.18e-6 F and L is about
                        // 0.00796 H.
                        capacitors[k] = 1/(g[k]*z0*wc);
                        inductors[k] = z0/(g[k]*wc);
                    }

                    String message;
                    int i, j;
                    // The header repeats the inputs, and n is shown after any rounding up to odd.
                    message = getString(R.string.electrical_cutoff_frequency_in_hz_str) + "=" + cutoff_frequency_in_hz + "\n";
                    message += getString(R.string.electrical_impedence_z0_in_ohms_str) + "=" + z0 + "\n";
                    message += getString(R.string.electrical_number_of_required_components_str) + "=" + number_of_components_n + "\n";
                    message += getString(R.string.electricity_frequency_response_ripples_str) + "=" + ripples_db + "\n";

                    // email_results is rebuilt from scratch on each successful run, so results
                    // from earlier runs never pile up.
                    email_results = message + "results:" + "\n";

                    j=0;
                    i=0;

                    // i and j count separately, so positions x = 1, 3, 5 fill C1, C2, C3 and
                    // positions x = 2, 4 fill L1, L2.
                    for (int x=1; x <= number_of_components_n; x++) {
                        if(x%2==0) {
                            // even
                            if(j<electrical_inductance_textview.length) {
                                // The label string is looked up by a built name such as
                                // electrical_inductance_l1_str, and the value follows it on a new
                                // line.
                                message = getString(getResources().getIdentifier("electrical_inductance_l" + (j + 1) + "_str", "string", getPackageName())) + "\n";
                                electrical_inductance_textview[j].setText(message + " " + inductors[x]);
                                email_results += message + " " + inductors[x] + "\n";
                                j++;
                            }
                        } else {
                            // odd
                            if(i<electrical_capacitors_textview.length) {
                                message = getString(getResources().getIdentifier("electrical_capacitor_c" + (i + 1) + "_str", "string", getPackageName())) + "\n";
                                electrical_capacitors_textview[i].setText(message + " " + capacitors[x]);
                                email_results += message + " " + capacitors[x] + "\n";
                                i++;
                            }
                        }
                    }
                    // Views past this count show their label alone, as on a fresh screen.
                    for (; i < electrical_capacitors_textview.length; i++) {
                        // The int overload of setText shows the label resource with no value,
                        // which clears numbers left over from an earlier, larger n.
                        electrical_capacitors_textview[i].setText(getResources().getIdentifier("electrical_capacitor_c" + (i + 1) + "_str", "string", getPackageName()));
                    }
                    for (; j < electrical_inductance_textview.length; j++) {
                        electrical_inductance_textview[j].setText(getResources().getIdentifier("electrical_inductance_l" + (j + 1) + "_str", "string", getPackageName()));
                    }
                }
            }
        });

        // Only the three text fields are emptied; the spinner, the result views and email_results
        // keep their contents.
        reset_form_button = (Button) findViewById(R.id.reset_form_button);
        reset_form_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int [] EditTextViewList_idArray = {R.id.electrical_cutoff_frequency_entry, R.id.electrical_impedence_z0_entry, R.id.electrical_frequency_response_ripples_entry};
                for (int tv : EditTextViewList_idArray) {
                    EditText f = (EditText) findViewById(tv);
                    f.setText("");
                }
            }
        });

        // Sends whatever the last successful calculation stored, along with this class's simple
        // name.
        email_results_button = (Button) findViewById(R.id.email_result_button);
        email_results_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FormValidation.email_results(ElectricalChebyshevTeeLCHighPassFilter.this, email_results, ElectricalChebyshevTeeLCHighPassFilter.class.getSimpleName());
            }
        });

        // Uses the same email_results text as the email button.
        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        sms_results_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FormValidation.sms_results(ElectricalChebyshevTeeLCHighPassFilter.this, email_results, ElectricalChebyshevTeeLCHighPassFilter.class.getSimpleName());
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
