/*
 * Computes the centroids of a quadrant arc and a semicircular arc from one radius. onCreate binds
 * the radius entry and four result views, presets the semicircular arc's x̄ to "0", loads a banner
 * ad and wires the buttons. A calculation writes one derived value into three views and builds
 * email_results for both arcs. The email and SMS handlers forward that string to FormValidation
 * with the class's simple name.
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

public class CentroidSemiQuadArc extends Activity {

    Button centroid_calculate_button;
    Button email_results_button;
    Button sms_results_button;
    EditText arc_radius_entry;
    /**
     * Written by each successful calculation and read by both send buttons; before any calculation
     * it holds "".
     */
    String email_results = "";
    TextView semi_arc_xbar_textview;
    TextView semi_arc_ybar_textview;
    TextView quadrant_arc_xbar_textview;
    TextView quadrant_arc_ybar_textview;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.centroid_semi_quad_arc);
        centroid_calculate_button = (Button) findViewById(R.id.centroid_calculate_button);
        arc_radius_entry = (EditText) findViewById(R.id.circle_radius_entry);
        quadrant_arc_xbar_textview = (TextView) findViewById(R.id.quadrant_arc_xbar_textview);
        quadrant_arc_ybar_textview = (TextView) findViewById(R.id.quadrant_arc_ybar_textview);
        semi_arc_xbar_textview = (TextView) findViewById(R.id.semi_arc_xbar_textview);
        semi_arc_ybar_textview = (TextView) findViewById(R.id.semi_arc_ybar_textview);
        // The semicircular arc's x̄ is 0 for any radius, so it is set once and never changed by
        // the handler.
        semi_arc_xbar_textview.setText("0");


        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        centroid_calculate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other centroid screens, this one checks its text itself: only text
                // that parseDouble reads goes on.
                if (FormValidation.isNumber(arc_radius_entry.getText().toString())) {
                    // The radius is parsed only after the isNumber check above; a failing check
                    // leaves every view and email_results unchanged.
                    double r = Double.parseDouble(arc_radius_entry.getText().toString());
                    // Both arcs share 2r/π; for example r = 10 gives 20/π ≈ 6.366, shown as 6.37.
                    double x = 2 * r / Math.PI;
                    double xbar = MathUtils.round(x, 2);
                    quadrant_arc_xbar_textview.setText("" + xbar);
                    // The quadrant arc is symmetric about its diagonal, so x̄ and ȳ take the same
                    // value, and the semicircular arc's ȳ reuses it too.
                    quadrant_arc_ybar_textview.setText("" + xbar);
                    semi_arc_ybar_textview.setText("" + xbar);

                    email_results = getString(R.string.circle_radius_str) + "=" + r + "\n" + "result:\n" + getString(R.string.quadrant_arc_str) + "\n"
                            + getString(R.string.x_bar_character) + "=" + xbar + "\n"
                            + getString(R.string.y_bar_character) + "=" + xbar + "\n";
                    // Appends the semicircular-arc block; its x̄ is the int 0, so it prints as
                    // "0".
                    email_results = email_results + getString(R.string.semi_arc_str) + "\n" + getString(R.string.x_bar_character) + "=" + 0 + "\n" + getString(R.string.y_bar_character) + "=" + xbar + "\n";

                }

            }
        });

        email_results_button = (Button) findViewById(R.id.email_result_button);
        email_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidation.email_results(CentroidSemiQuadArc.this, email_results, CentroidSemiQuadArc.class.getSimpleName());
            }
        });


        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        sms_results_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidation.sms_results(CentroidSemiQuadArc.this, email_results, CentroidSemiQuadArc.class.getSimpleName());
            }
        });
    }

    /**
     * These hooks forward to Activity only, and nothing here keeps the last result for a recreated
     * screen.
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
