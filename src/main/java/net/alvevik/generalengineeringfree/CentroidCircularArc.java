/*
 * Shows the centroid of a circular arc from a radius and an angle in degrees. onCreate binds the
 * views, loads a banner ad and wires three buttons. The calculate handler fills the two result
 * views and rebuilds email_results. The email and SMS handlers pass that string to FormValidation
 * along with the class's simple name. The send buttons carry only what the last successful
 * calculation wrote, or an empty string if there has been none.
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

public class CentroidCircularArc extends Activity {
    Button centroid_calculate_button;
    Button email_results_button;
    Button sms_results_button;
    /**
     * The calculate handler overwrites this and both send handlers read it; it starts empty, so
     * sending before calculating passes "".
     */
    String email_results = "";
    EditText circular_arc_radius_entry;
    EditText circular_arc_angle_entry;
    TextView circular_arc_xbar_textview;
    TextView circular_arc_ybar_textview;



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.centroid_circular_arc);
        centroid_calculate_button = (Button) findViewById(R.id.centroid_calculate_button);
        circular_arc_radius_entry = (EditText) findViewById(R.id.circular_arc_radius_entry);
        circular_arc_angle_entry = (EditText) findViewById(R.id.circular_arc_angle_entry);
        circular_arc_xbar_textview = (TextView) findViewById(R.id.circular_arc_xbar_textview);
        circular_arc_ybar_textview = (TextView) findViewById(R.id.circular_arc_ybar_textview);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        centroid_calculate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsing runs only when FormValidation reports both entries filled; otherwise the
                // views and email_results keep their earlier values.
                if (FormValidation.areAllEditTextsFilled(CentroidCircularArc.this,
                        new int[]{R.id.circular_arc_radius_entry, R.id.circular_arc_angle_entry},
                        new int[]{R.string.circle_radius_str, R.string.circular_arc_angle_str})) {
                    double r = Double.parseDouble(circular_arc_radius_entry.getText().toString());
                    double b = Double.parseDouble(circular_arc_angle_entry.getText().toString());
                    double betta = Math.toRadians(b);
                    // x̄ = r·sinβ/β with β in radians; for example r = 10, b = 30 gives β ≈
                    // 0.5236, sin β = 0.5, x ≈ 9.549, shown as 9.55. An angle of 0 makes this 0/0,
                    // which Java evaluates to NaN.
                    double x = r * Math.sin(betta) / betta;
                    double xbar = MathUtils.round(x, 2);

                    circular_arc_xbar_textview.setText("" + xbar);
                    // ȳ is fixed at zero, and "" + 0.00 produces the text "0.0".
                    circular_arc_ybar_textview.setText("" + 0.00);

                    // The message records the radius but not the angle, then the two centroid
                    // coordinates.
                    email_results = getString(R.string.circle_radius_str) + "=" + r + "\n" + "result:\n" + getString(R.string.circular_arc_area_str) + "\n"
                            + getString(R.string.x_bar_character) + "=" + xbar + "\n"
                            + getString(R.string.y_bar_character) + "=" + 0.00;

                }

            }
        });

        email_results_button = (Button) findViewById(R.id.email_result_button);
        email_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidation.email_results(CentroidCircularArc.this, email_results, CentroidCircularArc.class.getSimpleName());

            }
        });

        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        sms_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidation.sms_results(CentroidCircularArc.this, email_results, CentroidCircularArc.class.getSimpleName());

            }
        });
    }

    /**
     * The lifecycle hooks only forward to Activity; none of them saves email_results, so a new
     * instance starts with it empty.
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
