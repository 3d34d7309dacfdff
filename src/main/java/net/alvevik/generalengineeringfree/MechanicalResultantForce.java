package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the resultant of two forces, with F1 horizontal and F2 at the entered angle to it. It
 * draws both in ResultantForceView and keeps the last result as text for the email and SMS
 * buttons.
 */
public class MechanicalResultantForce extends Activity {

	Button mechanical_calculate_button;
	ResultantForceView resultantForceView;

	EditText angle_between_f1_and_f2_enrty;
	EditText force_1_enrty;
	EditText force_2_enrty;

	float angle_between_f1_and_f2;

	Button email_results_button;
	Button sms_results_button;

	String email_results = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mechanical_resultant_force);

		//admob ads:
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		resultantForceView = (ResultantForceView) findViewById(R.id.resultant_force_view);

		angle_between_f1_and_f2_enrty = (EditText) findViewById(R.id.angle_between_f1_and_f2_enrty);
		angle_between_f1_and_f2_enrty.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (FormValidation.isNumber(angle_between_f1_and_f2_enrty.getText().toString())){
					angle_between_f1_and_f2 = Float.parseFloat(angle_between_f1_and_f2_enrty.getText().toString()); 
					// Java's float % keeps the sign of the input. For example, 400 becomes 40, 720
					// becomes 0 and -30 stays -30, so an entry of 360 is handled like 0.
					angle_between_f1_and_f2 = angle_between_f1_and_f2%360;
				}else {
					// An empty field, or one not yet a number such as a lone "-", counts as 0
					// degrees, so the view redraws with both forces on one line.
					angle_between_f1_and_f2 = 0;
				}
				/*
				 * no need to setResultantForceAngle here as it will be calculated in button calculate click
				 * listener.
				 */
				resultantForceView.setAngleBetweenF1andF2(angle_between_f1_and_f2);


			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		force_1_enrty = (EditText)findViewById(R.id.force_1_enrty);
		force_2_enrty = (EditText)findViewById(R.id.force_2_enrty);
		mechanical_calculate_button = (Button) findViewById(R.id.mechanical_calculate_button);
		mechanical_calculate_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Carries on only when this call returns true for all three fields; otherwise the
				// earlier result and text stay as they were.
				if (FormValidation.areAllEditTextsFilled(MechanicalResultantForce.this,
						new int[]{R.id.force_1_enrty, R.id.force_2_enrty, 
								R.id.angle_between_f1_and_f2_enrty}, 
								new int[]{R.string.force_f1_str, R.string.force_f2_str, 
										R.string.angle_between_f1_and_f2_str}) != true) return;
				double F1 = Double.parseDouble( force_1_enrty.getText().toString());
				double F2 = Double.parseDouble( force_2_enrty.getText().toString());
				double Fc = 0;
				float angle_Fc_and_F1 = 0;
				
				// These are exact float comparisons against the reduced angle. At 90 the
				// resultant's components along and across F1 are just F1 and F2.
				if (angle_between_f1_and_f2 == 90  ){
					Fc = Math.sqrt( Math.abs( Math.pow(F1,  2)+Math.pow(F2, 2) ) );
					angle_Fc_and_F1 = (float)Math.atan2(F2, F1);//in radians
				}
				// At 0 and 180 the forces are collinear. At 0, angle_Fc_and_F1 stays 0 and the
				// resultant is drawn along F1; at 180 it points along the larger force.
				if (angle_between_f1_and_f2 == 0){
					Fc = F1+F2;
				}
				if (angle_between_f1_and_f2 == 180){
					Fc = Math.abs(F1-F2);
					angle_Fc_and_F1 = (float)Math.atan2(0, F1-F2);//in radians
				}
				if( angle_between_f1_and_f2 != 0 
						&& angle_between_f1_and_f2 != 90
						&& angle_between_f1_and_f2 != 180 ){
					float angle_between_f1_and_f2_in_radian = (float) Math.toRadians(angle_between_f1_and_f2);
					// This is the law of cosines. For example, F1=3, F2=4 and 60 degrees give
					// sqrt(9+16+12) = sqrt(37), about 6.08.
					Fc = Math.sqrt( Math.abs(Math.pow(F1, 2) + Math.pow(F2, 2)+2*F1*F2* Math.cos( angle_between_f1_and_f2_in_radian ) ) );
					// The resultant's components across and along F1 give its angle in the right
					// quadrant. In the same example, atan2(3.46, 5) is about 34.7 degrees.
					angle_Fc_and_F1 = (float) Math.atan2(Math.sin(angle_between_f1_and_f2_in_radian)*F2, F1+F2*Math.cos(angle_between_f1_and_f2_in_radian));//in radians
				}
				String result_text_value_str = getString(R.string.resultant_force_value_str);
				((TextView)findViewById(R.id.mechanical_resultant_force_textview)).setText("");
				((TextView)findViewById(R.id.mechanical_resultant_force_textview)).setText(result_text_value_str+ " "+Fc);
				// The angle from Math.atan2 lies in -180..180 degrees, in the resultant's own
				// quadrant.
				resultantForceView.setResultantForceAngle( (float) Math.toDegrees(angle_Fc_and_F1)
						);//in degrees.
				resultantForceView.invalidate();
				// The email and SMS buttons both send this text. It stays empty until a
				// calculation gets past validation.
				email_results = "F1 (parallel with horizontal)="+F1+"\n"+
						"F2="+F2+"\n"+
						getString(R.string.angle_between_f1_and_f2_str)+"="+angle_between_f1_and_f2+"\n"+
						"result:"+"\n" + result_text_value_str + Fc +"\n" + 
						"angle(Resultant,F1)="+Math.toDegrees(angle_Fc_and_F1);
			}
		});

		//==========email results capabilities:
		email_results_button = (Button)findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FormValidation.email_results(MechanicalResultantForce.this, email_results, MechanicalResultantForce.class.getSimpleName());
			}
		});
		//=========send sms results capabilities:
		sms_results_button = (Button)findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FormValidation.sms_results(MechanicalResultantForce.this, email_results, MechanicalResultantForce.class.getSimpleName());
			}
		});
	}//end of onCreate

	@Override
	public void onPause(){
		super.onPause();
	}
	@Override
	public void onResume(){
		super.onResume();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}//end of activity class
