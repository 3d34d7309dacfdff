/*
 * Computes the centroid of a parabolic spandrel from a height h and a base width. onCreate binds
 * the entries and result views, loads a banner ad and sets three listeners. The calculate handler
 * writes x̄ and ȳ and rebuilds email_results, and the email and SMS handlers pass that string with
 * the class's simple name to FormValidation. Sending therefore reflects only the most recent
 * successful calculation, or an empty string before any.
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

public class CentroidParabolicSpandrelArea extends Activity {
    Button centroid_calculate_button;
    Button email_results_button;
    Button sms_results_button;
    /**
     * The calculate handler overwrites this and the send handlers read it; it is empty until a
     * calculation succeeds.
     */
    String email_results = "";
    EditText parabolic_spandrel_area_base_height_h_entry;
    EditText parabolic_spandrel_area_base_width_2a_entry;
    TextView parabolic_spandrel_xbar_textview;
    TextView parabolic_spandrel_ybar_textview;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.centroid_parabolic_spandrel_area);
        centroid_calculate_button = (Button) findViewById(R.id.centroid_calculate_button);
        parabolic_spandrel_area_base_height_h_entry = (EditText) findViewById(R.id.parabolic_spandrel_area_base_height_h_entry);
        parabolic_spandrel_area_base_width_2a_entry = (EditText) findViewById(R.id.parabolic_spandrel_area_base_width_2a_entry);
        parabolic_spandrel_xbar_textview = (TextView) findViewById(R.id.parabolic_spandrel_xbar_textview);
        parabolic_spandrel_ybar_textview = (TextView) findViewById(R.id.parabolic_spandrel_ybar_textview);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        centroid_calculate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation uses the parabolic-area string resources as labels for the two
                // entries. Parsing happens only if both are reported filled, and otherwise the
                // earlier results stay as they are.
                if (FormValidation.areAllEditTextsFilled(CentroidParabolicSpandrelArea.this,
                        new int[]{R.id.parabolic_spandrel_area_base_height_h_entry, R.id.parabolic_spandrel_area_base_width_2a_entry},
                        new int[]{R.string.parabolic_area_base_height_h_str, R.string.parabolic_area_base_width_2a_str})) {
                    double h = Double.parseDouble(parabolic_spandrel_area_base_height_h_entry.getText().toString());
                    double b = Double.parseDouble(parabolic_spandrel_area_base_width_2a_entry.getText().toString());
                    // x̄ = 3b/8 and ȳ = 3h/10, using the entered base width as b; for example b =
                    // 5, h = 7 gives 15/8 = 1.875, rounded to 1.88, and 21/10 = 2.1.
                    double xbar1 = MathUtils.round(3 * b / 8, 2);
                    double ybar1 = MathUtils.round(3 * h / 10, 2);
                    parabolic_spandrel_xbar_textview.setText("" + xbar1);
                    parabolic_spandrel_ybar_textview.setText("" + ybar1);

                    // Lists both inputs and then the spandrel's two coordinates, with no trailing
                    // newline.
                    email_results = getString(R.string.parabolic_area_base_height_h_str) + "=" + h + "\n" + getString(R.string.parabolic_area_base_width_2a_str) + "=" + b +
                            "\nresult:\n" + getString(R.string.parabolic_spandrel_area_str) + "\n" +
                            getString(R.string.x_bar_character) + "=" + xbar1 + "\n" +
                            getString(R.string.y_bar_character) + "=" + ybar1;
                }
            }
        });

        email_results_button = (Button) findViewById(R.id.email_result_button);
        email_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidation.email_results(CentroidParabolicSpandrelArea.this, email_results, CentroidParabolicSpandrelArea.class.getSimpleName());

            }
        });

        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        sms_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidation.sms_results(CentroidParabolicSpandrelArea.this, email_results, CentroidParabolicSpandrelArea.class.getSimpleName());
            }
        });
    }

    /**
     * The lifecycle hooks only call the superclass, and email_results is not saved across a new
     * instance.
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
