/*
 * Computes centroids for a semi-parabolic area and a full parabolic area from a height h and a
 * base width 2a. onCreate binds six views, loads a banner ad, presets the full parabola's x̄ to
 * "0" and wires the calculate, email and SMS buttons. A calculation fills the other three result
 * views and builds email_results covering both shapes. The send buttons forward that string to
 * FormValidation with the class's simple name, so they carry only the latest successful
 * calculation.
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

import org.apache.commons.math.util.MathUtils;

public class CentroidParabolicArea extends Activity {
    Button centroid_calculate_button;
    Button email_results_button;
    Button sms_results_button;
    /**
     * Holds the message from the latest successful calculation and is read by both send handlers;
     * it is empty before the first one.
     */
    String email_results = "";
    EditText parabolic_area_base_height_h_entry;
    EditText parabolic_area_base_width_2a_entry;
    TextView semi_parabolic_xbar_textview;
    TextView semi_parabolic_ybar_textview;
    TextView parabolic_xbar_textview;
    TextView parabolic_ybar_textview;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.centroid_parabolic_area);
        centroid_calculate_button = (Button) findViewById(R.id.centroid_calculate_button);
        parabolic_area_base_height_h_entry = (EditText) findViewById(R.id.parabolic_area_base_height_h_entry);
        parabolic_area_base_width_2a_entry = (EditText) findViewById(R.id.parabolic_area_base_width_2a_entry);
        semi_parabolic_xbar_textview = (TextView) findViewById(R.id.semi_parabolic_xbar_textview);
        semi_parabolic_ybar_textview = (TextView) findViewById(R.id.semi_parabolic_ybar_textview);
        parabolic_xbar_textview = (TextView) findViewById(R.id.parabolic_xbar_textview);
        parabolic_ybar_textview = (TextView) findViewById(R.id.parabolic_ybar_textview);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The full parabola's x̄ is 0 for any input, so it is set once here and the calculate
        // handler never writes to this view.
        parabolic_xbar_textview.setText("0");

        centroid_calculate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries must be reported filled before parsing; otherwise neither the
                // screen nor email_results changes.
                if (FormValidation.areAllEditTextsFilled(CentroidParabolicArea.this,
                        new int[]{R.id.parabolic_area_base_height_h_entry, R.id.parabolic_area_base_width_2a_entry},
                        new int[]{R.string.parabolic_area_base_height_h_str, R.string.parabolic_area_base_width_2a_str})) {
                    double h = Double.parseDouble(parabolic_area_base_height_h_entry.getText().toString());
                    double b = Double.parseDouble(parabolic_area_base_width_2a_entry.getText().toString());
                    // Example: b = 8, h = 5 gives x̄ = 3 · 8 / 16 = 1.5 and ȳ = 3 · 5 / 5 = 3.0, each
                    // rounded to two decimals.
                    // The semi-parabola's x̄ is 3a/8, and b = 2a, so 3b/16.
                    double xbar1 = MathUtils.round(3 * b / 16, 2);
                    // ȳ = 3h/5 serves both shapes because the full area is two mirrored halves
                    // with the same ȳ; for example h = 7 gives 21/5 = 4.2.
                    double ybar1 = MathUtils.round(3 * h / 5, 2);
                    semi_parabolic_xbar_textview.setText("" + xbar1);
                    semi_parabolic_ybar_textview.setText("" + ybar1);
                    // The full parabola reuses ybar1 rather than computing a value of its own.
                    parabolic_ybar_textview.setText("" + ybar1);
                    // The message starts with both inputs, then the semi-parabola block, with a
                    // trailing newline so the next block begins on its own line.
                    email_results = getString(R.string.parabolic_area_base_height_h_str) + "=" + h + "\n" + getString(R.string.parabolic_area_base_width_2a_str) + "=" + b +
                            "\nresult:\n" + getString(R.string.semi_parabolic_area_str) + "\n" +
                            getString(R.string.x_bar_character) + "=" + xbar1 + "\n" +
                            getString(R.string.y_bar_character) + "=" + ybar1 + "\n";
                    // Appends the full-parabola block; its x̄ is the int literal 0, so it prints
                    // as "0" rather than "0.0".
                    email_results = email_results + getString(R.string.parabolic_area_str) + "\n" +
                            getString(R.string.x_bar_character) + "=" + 0 + "\n" +
                            getString(R.string.y_bar_character) + "=" + ybar1 + "\n";

                }
            }
        });

        email_results_button = (Button) findViewById(R.id.email_result_button);
        email_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidation.email_results(CentroidParabolicArea.this, email_results, CentroidParabolicArea.class.getSimpleName());

            }
        });

        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        sms_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidation.sms_results(CentroidParabolicArea.this, email_results, CentroidParabolicArea.class.getSimpleName());

            }
        });
    }

    /**
     * The hooks only forward to Activity; a recreated screen starts with an empty email_results.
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
