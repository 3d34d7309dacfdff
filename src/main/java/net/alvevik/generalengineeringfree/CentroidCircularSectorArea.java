/*
 * Computes the centroid of a circular sector from a radius and an angle in degrees. onCreate binds
 * the views, loads an ad and sets the button listeners. A valid calculation writes x̄ and ȳ to the
 * views and replaces email_results. The email and SMS buttons hand that string to FormValidation,
 * tagged with the class's simple name, so they send only the latest successful result.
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

public class CentroidCircularSectorArea extends Activity {
    Button centroid_calculate_button;
    Button email_results_button;
    Button sms_results_button;
    /**
     * Only a successful calculation writes this, and both send buttons read it; it stays empty
     * until then.
     */
    String email_results = "";
    EditText circular_sector_area_radius_entry;
    EditText circular_sector_area_angle_entry;
    TextView circular_sector_xbar_textview;
    TextView circular_sector_ybar_textview;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.centroid_circular_sector_area);
        centroid_calculate_button = (Button) findViewById(R.id.centroid_calculate_button);
        // The fields are named circular_sector_area_ but the view IDs are circular_sector_, and
        // these IDs must match the ones passed to areAllEditTextsFilled below so the views checked
        // are the views parsed.
        circular_sector_area_radius_entry = (EditText) findViewById(R.id.circular_sector_radius_entry);
        circular_sector_area_angle_entry = (EditText) findViewById(R.id.circular_sector_angle_entry);

        circular_sector_xbar_textview = (TextView) findViewById(R.id.circular_sector_xbar_textview);
        circular_sector_ybar_textview = (TextView) findViewById(R.id.circular_sector_ybar_textview);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        centroid_calculate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is parsed unless both entries are reported filled; a failed check leaves
                // the earlier results and email_results untouched.
                if (FormValidation.areAllEditTextsFilled(CentroidCircularSectorArea.this,
                        new int[]{R.id.circular_sector_radius_entry, R.id.circular_sector_angle_entry},
                        new int[]{R.string.circle_radius_str, R.string.circular_sector_angle_str})) {
                    double r = Double.parseDouble(circular_sector_area_radius_entry.getText().toString());
                    double b = Double.parseDouble(circular_sector_area_angle_entry.getText().toString());
                    double betta = Math.toRadians(b);
                    // x̄ = 2r·sinβ/(3β); for example r = 10, b = 30 gives 2·10·0.5 = 10 over 3β ≈
                    // 1.5708, so x ≈ 6.366, shown as 6.37. An angle of 0 gives 0/0, which is NaN.
                    double x = 2 * r * Math.sin(betta) / (3 * betta);
                    double xbar = MathUtils.round(x, 2);

                    circular_sector_xbar_textview.setText("" + xbar);
                    // ȳ is zero for every input here, and "" + .00 renders as "0.0".
                    circular_sector_ybar_textview.setText("" + .00);

                    // Unlike the arc screen, this message includes the angle b as well as the
                    // radius before the centroid block.
                    email_results = getString(R.string.circle_radius_str) + "=" + r + "\n" + getString(R.string.circular_sector_angle_str) + "=" + b +
                            "\nresult\n" + "\nresult:\n" + getString(R.string.circular_sector_area_str) + "\n" +
                            getString(R.string.x_bar_character) + "=" + xbar + "\n" +
                            getString(R.string.y_bar_character) + "=" + .00;
                }
            }
        });

        email_results_button = (Button) findViewById(R.id.email_result_button);
        email_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidation.email_results(CentroidCircularSectorArea.this, email_results, CentroidCircularSectorArea.class.getSimpleName());
            }
        });

        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        sms_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidation.sms_results(CentroidCircularSectorArea.this, email_results, CentroidCircularSectorArea.class.getSimpleName());

            }
        });
    }

    /**
     * These hooks add nothing beyond Activity, and no result state is saved or restored.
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
