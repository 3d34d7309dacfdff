/*
 * Computes a thread shear area from four typed values, shows it, and keeps a text summary of the
 * last calculation for sending by email or SMS. onCreate looks up the views and wires four
 * buttons. Calculate checks the fields, parses them, applies the formula and rebuilds
 * email_results. Reset empties the fields and the result label. The email and SMS buttons hand
 * email_results to FormValidation with the class's simple name. email_results is the only state
 * the handlers share, so sending before any calculation passes the empty string it starts with.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MechanicalExternalScrewThread extends Activity {

    EditText mechanical_external_screw_thread_min_pitch_entry;
    EditText mechanical_external_screw_thread_max_minor_dia_internal_thread_entry;
    EditText mechanical_external_screw_thread_fastener_thread_engagement_entry;
    EditText mechanical_external_screw_thread_threads_per_inch_entry;
    TextView mechanical_external_screw_thread_shear_area_textview;
    Button mechanical_calculation_button;
    Button reset_form_button;
    Button email_results_button, sms_results_button;

    /**
     * Only the calculate handler writes this, and the email and SMS handlers read it; reset leaves
     * it as is, so after a reset they still send the last calculation.
     */
    String email_results="";

    /**
     * Field ids in the same order as the labels in string_ids, because both arrays go together to
     * areAllEditTextsFilled; reset also walks this array to clear each field.
     */
    int[] view_ids={R.id.mechanical_external_screw_thread_min_pitch_entry,
                    R.id.mechanical_external_screw_thread_max_minor_dia_internal_thread_entry,
                    R.id.mechanical_external_screw_thread_fastener_thread_engagement_entry,
                    R.id.mechanical_external_screw_thread_threads_per_inch_entry};
    int[] string_ids={R.string.mechanical_external_screw_thread_min_pitch_str,
                      R.string.mechanical_external_screw_thread_max_minor_dia_internal_thread_str,
                      R.string.mechanical_external_screw_thread_fastener_thread_engagement_str,
                      R.string.mechanical_external_screw_thread_threads_per_inch_str};

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mechanical_external_screw_thread);

        // Loads a banner ad into the layout's adView each time the screen is created; it plays no
        // part in the calculation.
        AdView ad_view = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_view.loadAd(adRequest);

        mechanical_external_screw_thread_min_pitch_entry = (EditText) findViewById(R.id.mechanical_external_screw_thread_min_pitch_entry);
        mechanical_external_screw_thread_max_minor_dia_internal_thread_entry = (EditText) findViewById(R.id.mechanical_external_screw_thread_max_minor_dia_internal_thread_entry);
        mechanical_external_screw_thread_fastener_thread_engagement_entry = (EditText) findViewById(R.id.mechanical_external_screw_thread_fastener_thread_engagement_entry);
        mechanical_external_screw_thread_threads_per_inch_entry = (EditText) findViewById(R.id.mechanical_external_screw_thread_threads_per_inch_entry);
        mechanical_external_screw_thread_shear_area_textview = (TextView) findViewById(R.id.mechanical_external_screw_thread_shear_area_textview);
        mechanical_calculation_button = (Button) findViewById(R.id.mechanical_calculate_button);
        reset_form_button = (Button) findViewById(R.id.reset_form_button);

        mechanical_calculation_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here unless areAllEditTextsFilled returns true, so the parsing below runs
                // only after that check.
                if (!FormValidation.areAllEditTextsFilled(MechanicalExternalScrewThread.this,view_ids,string_ids))
                    return;

                double min_pitch, max_minor_dia_internal_thread,fastener_thread_engagement,
                       threads_per_inch,shear_area;

                min_pitch = Double.parseDouble(mechanical_external_screw_thread_min_pitch_entry.getText().toString());
                max_minor_dia_internal_thread = Double.parseDouble(mechanical_external_screw_thread_max_minor_dia_internal_thread_entry.getText().toString());
                fastener_thread_engagement = Double.parseDouble(mechanical_external_screw_thread_fastener_thread_engagement_entry.getText().toString());
                threads_per_inch = Double.parseDouble(mechanical_external_screw_thread_threads_per_inch_entry.getText().toString());

                // 3.142857142857143 is 22/7, used as the value of pi
                shear_area = 3.142857142857143 * threads_per_inch * fastener_thread_engagement * max_minor_dia_internal_thread *
                             ( (0.5 / threads_per_inch) + (0.57735 * (min_pitch - max_minor_dia_internal_thread)) );

                // Worked example: threads_per_inch 20, fastener_thread_engagement 0.5,
                // max_minor_dia_internal_thread 0.2 and min_pitch 0.22 give 0.5/20 = 0.025 plus
                // 0.57735 × 0.02 = 0.011547, or 0.036547; times 22/7 × 20 × 0.5 × 0.2 ≈ 6.2857
                // this is about 0.2297, printed after the label in Double's default format. A
                // threads_per_inch of 0 makes 0.5/0 infinite and the leading product 0, so the
                // result is NaN.
                mechanical_external_screw_thread_shear_area_textview.setText(getString(R.string.mechanical_external_screw_thread_shear_area_str) + " " + shear_area);

                // Rebuilds email_results from scratch: one label=value line per input, then a
                // "result:" line, then the same text as the result label, so it always matches the
                // latest calculation.
                email_results = getString(R.string.mechanical_external_screw_thread_min_pitch_str) + "=" + min_pitch + "\n";
                email_results += getString(R.string.mechanical_external_screw_thread_max_minor_dia_internal_thread_str) + "=" + max_minor_dia_internal_thread + "\n";
                email_results += getString(R.string.mechanical_external_screw_thread_fastener_thread_engagement_str) + "=" + fastener_thread_engagement + "\n";
                email_results += getString(R.string.mechanical_external_screw_thread_threads_per_inch_str) + "=" + threads_per_inch + "\n";
                email_results += "result:\n";
                email_results += getString(R.string.mechanical_external_screw_thread_shear_area_str) + " " + shear_area;
            }
        });

        reset_form_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks each id up again instead of using the fields held above; both refer to the
                // same views of this layout.
                for (int id:view_ids) {
                    ((EditText) findViewById(id)).setText("");
                }

                // Puts back the bare label with no value after it.
                mechanical_external_screw_thread_shear_area_textview.setText(getString(R.string.mechanical_external_screw_thread_shear_area_str));
            }
        });

        email_results_button = (Button)findViewById(R.id.email_result_button);
        email_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever email_results holds at click time, with the class's simple name
                // as the third argument.
                FormValidation.email_results(MechanicalExternalScrewThread.this,email_results, MechanicalExternalScrewThread.class.getSimpleName());
            }
        });

        sms_results_button = (Button)findViewById(R.id.sms_result_button);
        sms_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidation.sms_results(MechanicalExternalScrewThread.this,email_results, MechanicalExternalScrewThread.class.getSimpleName());
            }
        });

    }

    /**
     * This override and the next two only call through to Activity. email_results lives only in
     * the field, so a recreated screen starts with it empty again.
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
