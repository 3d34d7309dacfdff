/*
 * Solves a*x^3+b*x^2+c*x+d=0 for the coefficients typed into four fields and shows the three roots
 * as complex numbers. The solve listener checks that every field is filled and parses the values.
 * It then reduces the equation to t^3+p*t+q=0 with x=t-b/(3a), and picks a trigonometric or a
 * cube-root formula by the sign of delta. The roots land in the shared m and n fields, then are
 * formatted into the three labels and into email_results, which the email and SMS buttons send.
 * Reset clears the inputs and the labels.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

import org.apache.commons.math.complex.Complex;
import org.apache.commons.math.complex.ComplexFormat;

public class MathThirdDegreeEquation extends Activity {

	EditText coefficient_a_entry, coefficient_b_entry, coefficient_c_entry, coefficient_d_entry;
	TextView equation_root_x_1_textview, equation_root_x_2_textview, equation_root_x_3_textview;
	Button solve_math_problem_button, reset_form_button, email_results_button, sms_results_button;
	
	/**
	 * These are working values for the solve listener. m1..m3 hold the real parts and n1..n3 the
	 * imaginary parts of the three roots, and they keep the last solution between clicks.
	 */
	double a = 0, b = 0, c = 0, d = 0, delta=0, p=0, q=0, r=0, angle=0, y1=0, y2=0, x1, x2, m1=0, m2=0, m3=0, n1=0, n2=0, n3=0; 
	double pi = Math.PI;
	/**
	 * This is empty until a solve succeeds. The email and SMS buttons send whatever it holds.
	 */
	String email_results = "";
	
	/**
	 * These ids are passed with string_ids to FormValidation, and the reset listener walks this
	 * array to clear each field.
	 */
	int view_ids[] = {R.id.coefficient_a_entry,
			R.id.coefficient_b_entry,
			R.id.coefficient_c_entry,
			R.id.coefficient_d_entry};
	
	int string_ids[] = {R.string.coefficient_a_str,
			R.string.coefficient_b_str,
			R.string.coefficient_c_str,
			R.string.coefficient_d_str};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.math_third_degree_equation); //R layout file
		

        AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		coefficient_a_entry = (EditText) findViewById(R.id.coefficient_a_entry);
		coefficient_b_entry = (EditText) findViewById(R.id.coefficient_b_entry);
		coefficient_c_entry = (EditText) findViewById(R.id.coefficient_c_entry);
		coefficient_d_entry = (EditText) findViewById(R.id.coefficient_d_entry);
		
		equation_root_x_1_textview = (TextView) findViewById(R.id.equation_root_x_1_textview);
		equation_root_x_2_textview = (TextView) findViewById(R.id.equation_root_x_2_textview);
		equation_root_x_3_textview = (TextView) findViewById(R.id.equation_root_x_3_textview);
		
		solve_math_problem_button = (Button) findViewById(R.id.solve_math_problem_button);
		reset_form_button = (Button) findViewById(R.id.reset_form_button);
			
		
		solve_math_problem_button.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View arg0) {
				
				if (FormValidation.areAllEditTextsFilled(MathThirdDegreeEquation.this, view_ids, string_ids)) {

					 
					 a = Double.parseDouble(coefficient_a_entry.
							 getText().toString());
					 b = Double.parseDouble(coefficient_b_entry.
							 getText().toString());
					 c = Double.parseDouble(coefficient_c_entry.
							 getText().toString());
					 d = Double.parseDouble(coefficient_d_entry.
							 getText().toString());
					 
					 // A zero leading coefficient is rejected here, before p and q divide by a.
					 if (a == 0) {
						Toast.makeText(MathThirdDegreeEquation.this, getString(R.string.error_must_not_be_zero_str)+":"+getString(R.string.coefficient_a_str), Toast.LENGTH_SHORT).show();
						return;
					 }
					 
					 
					 // p and q are the coefficients of the depressed cubic t^3+p*t+q=0. For
					 // example, a=1, b=-6, c=11, d=-6 gives p=-1 and q=0.
					 p = (3*a*c-b*b)/(3*a*a);
					 q = (2*b*b*b-9*a*b*c+27*a*a*d)/(27*a*a*a);
					 pi = Math.PI;
					 // delta<0 means three distinct real roots, and p is then necessarily negative
					 // because (q/2)^2 can't be negative. delta>=0 goes to the second branch. For
					 // the example, delta=(-1/3)^3=-1/27.
					 delta = Math.pow(q/2, 2) + Math.pow(p/3, 3);
					 if ((delta < 0) && (p < 0)) {
						 // In the trigonometric form for the example, r=sqrt(1/27) and
						 // angle=acos(0)/3=pi/6, so 2*r^(1/3)=1.1547. The roots are then 1.1547
						 // times the cosines of 30, 150 and 270 degrees, minus b/(3a)=-2, which
						 // gives 3, 1 and 2.
						 r = Math.sqrt(-Math.pow(p/3, 3));
						 angle = (1.0/3.0)*Math.acos(-((q/2)/r));
						 m1 = 2*Math.pow(r,(1.0/3.0))*Math.cos(angle) - b/(3*a);
						 n1 = 0;
						 m2 = 2*Math.pow(r, (1.0/3.0))*Math.cos(angle+(120*pi/180)) - b/(3*a);
						 n2 = 0;
						 m3 = 2*Math.pow(r, (1.0/3.0))*Math.cos(angle+(240*pi/180)) - b/(3*a);
						 n3 = 0;
					 }
					 if ((delta >= 0)){
						 y1 = -q/2+Math.sqrt(delta);
						 y2 = -q/2-Math.sqrt(delta);
						 // Math.pow returns NaN for a negative base with a fractional exponent, so
						 // the cube root of a negative y is taken as minus the cube root of -y.
						 if (y1 > 0) {
							 x1 = Math.pow(y1,1.0/3.0);
						 } else {
							 x1 = -Math.pow(-y1,1.0/3.0);
						 }						 
						 if (y2 > 0) {
							 x2 = Math.pow(y2,1.0/3.0);
						 } else {
							 x2 = -Math.pow(-y2,1.0/3.0);
						 }						 
						 // The Cardano form gives one real root x1+x2 and two conjugate roots
						 // built from the cube roots of unity. For example, a=1, b=c=0, d=-8 gives
						 // q=-8, delta=16, y1=8 and y2=0, so the roots are 2 and -1±1.732j.
						 m1 = x1 + x2 - b/(3*a);
						 n1 = 0.0;
						 m2 = x1*(-0.5) + x2*(-0.5) - b/(3.0*a);
						 n2 = x1*(Math.sqrt(3)/2) + x2*(-1.0*Math.sqrt(3)/2);
						 m3 = x1*(-0.5) + x2*(-0.5) - b/(3.0*a);
						 n3 = x1*(-1.0*Math.sqrt(3)/2) + x2*(Math.sqrt(3)/2);
						 
					 }
				
					// Here for complex numbers 
					DecimalFormat format = new DecimalFormat("0.000E00");
					ComplexFormat complexFormat = new ComplexFormat(format);
					complexFormat.setImaginaryCharacter("j");
					
					Complex z1 = new Complex(m1, n1);
					Complex z2 = new Complex(m2, n2);
					Complex z3 = new Complex(m3, n3);
					
					String root_1 = complexFormat.format(z1);
					String root_2 = complexFormat.format(z2);
					String root_3 = complexFormat.format(z3);
					equation_root_x_1_textview.setText(getString(R.string.equation_root_x_1_str) + " " + root_1);
					equation_root_x_2_textview.setText(getString(R.string.equation_root_x_2_str) + " " + root_2);
					equation_root_x_3_textview.setText(getString(R.string.equation_root_x_3_str) + " " + root_3);
					
					// Through sign, the equation reads like " +1.0x^3 -6.0x^2 +11.0x -6.0=0".
					email_results = "roots of: " + sign(a) + "x^3" + sign(b) + "x^2" + sign(c) + "x" + sign(d) + "=0" + "\n" + getString(R.string.equation_root_x_1_str) + " " + root_1 + "\n" + getString(R.string.equation_root_x_2_str) + " " + root_2 + "\n" + getString(R.string.equation_root_x_3_str) + " " + root_3;

				 }
			 }

		 });

		reset_form_button.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 
				 for (int id: view_ids) {
					EditText edittext = (EditText)MathThirdDegreeEquation.this.findViewById(id);
					edittext.setText("");
				}
				 
				 equation_root_x_1_textview.setText(getString(R.string.equation_root_x_1_str));
				 equation_root_x_2_textview.setText(getString(R.string.equation_root_x_2_str));
				 equation_root_x_3_textview.setText(getString(R.string.equation_root_x_3_str));
			 }

		 });
		
		email_results_button = (Button) findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FormValidation.email_results(MathThirdDegreeEquation.this, email_results, MathThirdDegreeEquation.class.getSimpleName());
			}
		});
		
		sms_results_button = (Button) findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FormValidation.sms_results(MathThirdDegreeEquation.this, email_results, MathThirdDegreeEquation.class.getSimpleName());
			}
		});
		
		

	 }

    @Override
    public void onPause() { 
        super.onPause();  // Always call the superclass method first
    }
    
    @Override
    public void onResume() { 
        super.onResume();  // Always call the superclass method first
    }

    @Override
    public void onDestroy() { 
        super.onDestroy();  // Always call the superclass method first
    }
	
	/**
	 * Returns the coefficient after a space, adding an explicit '+' for zero or positive values,
	 * since negative values already print their '-'.
	 */
	String sign(double coefficient) {
		if (coefficient >= 0) {
			return " +" + coefficient;
		} else {
			return " " + coefficient;
		}		 
	}

}
