/*
 * Computes centroid coordinates for a quarter-circle area and a half-circle area from one radius
 * the user enters, shows them, and keeps a text report of the last valid calculation. The
 * calculate handler is the only writer of email_results; the email and SMS handlers only read it
 * and pass it to FormValidation, so they send an empty string until a valid radius has been
 * calculated. All three results come from one shared value, 4R/(3π), while the half-circle x-bar
 * is a fixed zero.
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

public class CentroidSemiQuadCircularArea extends Activity{

	Button centroid_calculate_button;
	EditText circle_radius_entry;
	TextView quadrant_circle_area_xbar_textview,
	quadrant_circle_area_ybar_textview,
	semi_circle_area_xbar_textview,
	semi_circle_area_ybar_textview;
	/**
	 * Holds the report of the last valid calculation and is replaced wholesale on each one;
	 * invalid input leaves it as it was.
	 */
	String email_results="";
	Button email_results_button, sms_results_button; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.centroid_semi_quad_circle_area);
		this.centroid_calculate_button = (Button)findViewById(R.id.centroid_calculate_button);
		this.circle_radius_entry = (EditText)findViewById(R.id.circle_radius_entry);
		this.quadrant_circle_area_xbar_textview = (TextView)findViewById(R.id.quadrant_circle_area_xbar_textview);
		this.quadrant_circle_area_ybar_textview = (TextView)findViewById(R.id.quadrant_circle_area_ybar_textview);
		this.semi_circle_area_xbar_textview = (TextView)findViewById(R.id.semi_circle_area_xbar_textview);
		this.semi_circle_area_ybar_textview = (TextView)findViewById(R.id.semi_circle_area_ybar_textview);
		// The half-circle x-bar is constant, so it is set once here and the calculate handler
		// never touches this view; the report likewise writes a literal 0 for it.
		semi_circle_area_xbar_textview.setText("0");

		AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		
		this.centroid_calculate_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// An empty entry, or one that is not a number, leaves the previous results and the
				// stored email text unchanged.
				if(!FormValidation.isNumber(circle_radius_entry.getText().toString())){
					return;
				}
				
				double circle_radius = Double.parseDouble(circle_radius_entry.getText() .toString());
				//4×R/3pi
				double answer = MathUtils.round((4*circle_radius)/(3*Math.PI),2);
				
				// The single rounded value fills all three computed coordinates, so the two
				// quadrant values always match the half-circle y-bar.
				quadrant_circle_area_xbar_textview.setText(""+answer);
				quadrant_circle_area_ybar_textview.setText(""+answer);
				semi_circle_area_ybar_textview.setText(answer+"");
				
		        // Uses the unrounded radius as parsed but the rounded answer; the next statement
		        // appends the half-circle section to this text.
		        email_results= getString(R.string.circle_radius_str)+"="+circle_radius+"\n"+"result:\n"+ 
		        		getString(R.string.quadrant_circle_area_str)+"\n"+ 
		        		getString(R.string.x_bar_character)+"="+answer+"\n"+
		        		getString(R.string.y_bar_character)+"="+answer+"\n";
		        
		        email_results += getString(R.string.semi_circle_area_str)+"\n"+
		        		getString(R.string.x_bar_character)+"=0 \n"+
		        		getString(R.string.y_bar_character)+"="+answer+"\n";
		        		
			}
			
		});
		
		
		email_results_button = (Button)this.findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				FormValidation.email_results(CentroidSemiQuadCircularArea.this, email_results,CentroidSemiQuadCircularArea.class.getSimpleName());
				
			}
		});
		
		// SMS sends the same report text as email.
		sms_results_button = (Button)this.findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				FormValidation.sms_results(CentroidSemiQuadCircularArea.this, email_results,CentroidSemiQuadCircularArea.class.getSimpleName());
				
			}
		});
		
		
	}

	/**
	 * These lifecycle overrides only call through to the superclass.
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
