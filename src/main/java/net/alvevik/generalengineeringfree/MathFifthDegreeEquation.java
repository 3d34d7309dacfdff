/*
 * Finds the five roots of a fifth-degree polynomial a·x^5+…+f from six typed coefficients and
 * shows them as complex numbers. The solve listener checks the fields, rejects a zero leading
 * coefficient or a near-zero constant term, then runs Bairstow's method. That method fits a
 * quadratic factor from random starting guesses, takes the factor's two roots and divides it out.
 * After two factors it reads the last root from the remaining linear term. The roots appear in
 * five TextViews and in email_results, which reset clears and the share buttons pass on.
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

public class MathFifthDegreeEquation extends Activity {	

	EditText coefficient_a_entry;   
	EditText coefficient_b_entry;
	EditText coefficient_c_entry;
	EditText coefficient_d_entry;
	EditText coefficient_e_entry;
	EditText coefficient_f_entry;
	
	TextView equation_root_x_1_textview;
	TextView equation_root_x_2_textview;
	TextView equation_root_x_3_textview;
	TextView equation_root_x_4_textview;
	TextView equation_root_x_5_textview;
	
	Button solve_math_problem_button;
	Button sms_results_button;
	Button reset_form_button;
	Button email_results_button;
	
	double coefficientA = 0;
	double coefficientB = 0;
	double coefficientC = 0;
	double coefficientD = 0;
	double coefficientE = 0;
	double coefficientF = 0;
	double delta= 0;
	double depressedP = 0;
	double depressedQ = 0;
	double depressedR = 0;
	double angle = 0;
	double x2;
	double x1;
	double resolventY1 = 0;
	double resolventY2 = 0;
	double root1Real = 0;
	double root2Real = 0;
	double root3Real = 0;
	double root4Real = 0;
	double root5Real = 0;
	double root1Imaginary = 0;
	double root2Imaginary = 0;
	double root3Imaginary = 0;
	double root4Imaginary = 0;
	double root5Imaginary = 0;
	double pi = Math.PI;
	/**
	 * Holds the text of the last solved equation; reset clears it, and both the email and SMS
	 * buttons read it.
	 */
	String email_results = "";
	
	//arrays for verifying correct field input
  	int[] view_ids = { R.id.coefficient_a_entry, R.id.coefficient_b_entry,
				  R.id.coefficient_c_entry, R.id.coefficient_d_entry,
				  R.id.coefficient_e_entry, R.id.coefficient_f_entry };
		
	/**
	 * Each label pairs with view_ids by position and names the field in validation messages, so
	 * the two arrays must be reordered together.
	 */
	int[] string_ids = { R.string.coefficient_a_str, R.string.coefficient_b_str, 
						 R.string.coefficient_c_str, R.string.coefficient_d_str, 
						 R.string.coefficient_e_str, R.string.coefficient_f_str };	
	
	@Override
	//on Create
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.math_fifth_degree_equation);      
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        // get editText boxes
        coefficient_a_entry = (EditText)findViewById(R.id.coefficient_a_entry);
        coefficient_b_entry = (EditText)findViewById(R.id.coefficient_b_entry);
        coefficient_c_entry = (EditText)findViewById(R.id.coefficient_c_entry);
        coefficient_d_entry = (EditText)findViewById(R.id.coefficient_d_entry);
        coefficient_e_entry = (EditText)findViewById(R.id.coefficient_e_entry);
        coefficient_f_entry = (EditText)findViewById(R.id.coefficient_f_entry);        
       
        //results display
        equation_root_x_1_textview = (TextView) findViewById(R.id.equation_root_x_1_textview);
        equation_root_x_2_textview = (TextView) findViewById(R.id.equation_root_x_2_textview);
        equation_root_x_3_textview = (TextView) findViewById(R.id.equation_root_x_3_textview); 
        equation_root_x_4_textview = (TextView) findViewById(R.id.equation_root_x_4_textview);
        equation_root_x_5_textview = (TextView) findViewById(R.id.equation_root_x_5_textview);
         
        //get buttons               
        solve_math_problem_button = (Button)findViewById(R.id.solve_math_problem_button);        
        
        // solve the equation when the button is pressed
        solve_math_problem_button.setOnClickListener(new Button.OnClickListener() {
              public void onClick(View v) {
				  //verify correct form input
				  if (!FormValidation.areAllEditTextsFilled(MathFifthDegreeEquation.this, view_ids, string_ids) ){
					  return;
				  } 
				  
				  //get edittext inputs
				  coefficientA = Double.parseDouble(coefficient_a_entry.getText().toString() );
				  coefficientB = Double.parseDouble(coefficient_b_entry.getText().toString() );
				  coefficientC = Double.parseDouble(coefficient_c_entry.getText().toString() );
				  coefficientD = Double.parseDouble(coefficient_d_entry.getText().toString() );
				  coefficientE = Double.parseDouble(coefficient_e_entry.getText().toString() );
				  coefficientF = Double.parseDouble(coefficient_f_entry.getText().toString() );
				  
				  double a = coefficientA;
				  double b = coefficientB;
				  double c = coefficientC;
				  double d = coefficientD;
				  double e = coefficientE;
				  double f = coefficientF;
				  
				  // A zero leading coefficient is rejected here because every normalized
				  // coefficient below divides by it.
				  if (coefficientA == 0) { 
					  Toast.makeText(MathFifthDegreeEquation.this, getString(R.string.error_must_not_be_zero_str) + ":" + getString(R.string.coefficient_a_str), Toast.LENGTH_SHORT).show();
					  return;
				  }
				  
				  // Indices 0 and 1 get the first quadratic factor's roots, 2 and 3 the second
				  // factor's, and 4 the final linear root.
				  double roots_real[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
				  double roots_imaginary[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
				  
				  //normalize coefficients
				  double[] normalized_coefficients = { f/a, e/a, d/a, c/a, b/a, 1 };
				  // x holds the working polynomial from x[1] (leading, 1) to x[6] (constant). y
				  // holds the division by the trial quadratic, and z holds a second division of y.
				  double x[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
				  double y[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
				  double z[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
				  
				  // Rejects any case where |f/a| < 1e-8, including f=0; for example, a=2 and
				  // f=1e-9 give 5e-10 and only a toast appears.
				  if (Math.abs(normalized_coefficients[0]) < 1.0e-8) { 					  
					  Toast.makeText(MathFifthDegreeEquation.this, getString(R.string.error_sorry_cannot_solve_str), Toast.LENGTH_SHORT).show();
					  return; 
				  }				  
				  
				  // Reverses the order so that x[1]=1 and x[6]=f/a.
				  for (int k=0; k<=5; k++) {
					  x[6-k] = normalized_coefficients[k];
				  }			  
				  // order is the highest used index of x (degree + 1) and n_int is the current
				  // degree; each found factor lowers both by 2.
				  double order = 6.0;
				  int root_index = 0;
				  int n_int = 5;
				  double dy;
				  double dz;
				  int kount;
				  // solve for the roots
					   do {
						   // Each factor search starts from omega and phi drawn from [-0.5, 0.5),
						   // so the order in which roots are found can vary between runs.
						   double omega = Math.random() - 0.5;
						   double phi = Math.random() - 0.5;
						   // Caps each factor search at about a million corrections; if the cap is
						   // hit, the search shows a toast and returns, leaving the display
						   // unchanged.
						   kount = 1000000;
						   do {
							  // These seeds let the k=2 step read y[1] and y[0] through order2=1
							  // and j=0.
							  y[0] = 0;
							  z[0] = 0;
							  y[1] = 1;
							  z[1] = 1;
							  int order2 = 1;
							  int j = 0;
							  // Runs synthetic division by x^2+omega·x+phi, with y[k] = x[k] −
							  // omega·y[k−1] − phi·y[k−2]; z repeats it on y to supply the Newton
							  // partial derivatives.
							  for (int k=2; k<=order; k++) {
								  y[k] = x[k] - (y[order2]*omega) - (y[j]*phi);
								  z[k] = y[k] - (z[order2]*omega) - (z[j]*phi);
								  order2++;
								  j++;
							  }
							// Cramer's rule on the 2×2 Newton system gives the omega and phi
							// corrections. A zero denominator gives infinite or NaN steps, which
							// the !(|d| < 1e-8) test never accepts, so the kount cap ends the
							// search.
							double denominator = ((z[n_int-1] * z[n_int-1]) - ((z[n_int]- y[n_int]) * z[n_int-2]));
							dy = (( y[n_int]* z[n_int-1] ) - (y[(int) order] * z[n_int-2]))/denominator;
							dz = ((y[(int)order] * z[n_int-1]) - ((z[n_int]-y[n_int]) * y[n_int]))/denominator;
							// increment to next trial solution
							omega+=dy; 
							phi+=dz;							
							--kount; 
							if (kount<0) { 
								 Toast.makeText(MathFifthDegreeEquation.this, getString(R.string.error_sorry_cannot_solve_str), Toast.LENGTH_SHORT).show();
								 return; 
							}
						   }		   
						   while( !(Math.abs(dy) < 1.0e-8) || !(Math.abs(dz) < 1.0e-8) ); // test convergence 
					  
						   // found roots
					        double b2 = omega*omega - 4.0*phi; 
					        if (b2<0.0) { 
					           // complex root pair
					           b2=Math.sqrt(Math.abs(b2))/2.0;    
					           dy = -omega/2.0;
					           roots_real[root_index] = dy; 
					           roots_imaginary[root_index] = b2;					           
					           dz = dy; 
					           roots_real[++root_index] = dz; 
					           roots_imaginary[root_index] = b2; 
					        } else {		           
					           // real roots
					           b2=Math.sqrt(b2);
					           roots_real[root_index] = (-omega+b2)/2.0;
					           roots_imaginary[root_index] = 0.0;					           
					           roots_real[++root_index] = (b2+omega)/-2.0;
					           roots_imaginary[root_index] = 0.0;
					        }				  
	
					        // Moves root_index past the pair just stored.
					        root_index++;
					        order-=2.0;
					        n_int -= 2;
				   // reduce polynomial by removing the quadratic factor
				      if (n_int >= 2) {
				    	  for (int k=1; k<=order; k++) {
				    		  x[k] = y[k];
				    	  }
				      }
				    	  
				      // After the second factor, n_int is 1 and the quotient is x + y[2], so its
				      // root is −y[2]; the outer loop then stops.
				      if (n_int == 1) { 
						   // remaining linear factor gives the last real root
						   roots_real[root_index] = -y[2]; 
					       roots_imaginary[root_index] = 0; 
						}
		         } 
		         		         
		        while (n_int >= 2);	  						     
					
					//assign roots
					root1Real = roots_real[0];
					root1Imaginary = roots_imaginary[0];
					root2Real = roots_real[1];
					// Negating the second imaginary part of each pair shows complex pairs as
					// conjugates; root 5 is the linear root and is always real.
					root2Imaginary = roots_imaginary[1]* -1;
					root3Real = roots_real[2];
					root3Imaginary = roots_imaginary[2];
					root4Real = roots_real[3];
					root4Imaginary = roots_imaginary[3]* -1;
					root5Real = roots_real[4];
					root5Imaginary = 0;
					
					// display the roots
					  // create and configure a NumberFormat instance
			        DecimalFormat exp = new DecimalFormat("0.000E00");
			        // create a ComplexFormat using the exponent format
			        ComplexFormat cmp = new ComplexFormat(exp);    
			        // Marks the imaginary part with "j" instead of the default "i".
			        cmp.setImaginaryCharacter("j");
			        // create a complex number
			        Complex root1 = new Complex(root1Real, root1Imaginary);
			        Complex root2 = new Complex(root2Real, root2Imaginary);
			        Complex root3 = new Complex(root3Real, root3Imaginary);
			        Complex root4 = new Complex(root4Real, root4Imaginary);
			        Complex root5 = new Complex(root5Real, root5Imaginary);
			        // format the roots as complex numbers as a: a+bj 
			        String root1_formatted = cmp.format(root1);
			        String root2_formatted = cmp.format(root2);
			        String root3_formatted = cmp.format(root3);
			        String root4_formatted = cmp.format(root4);
			        String root5_formatted = cmp.format(root5);
			        // display answer			       
			        equation_root_x_1_textview.setText(getString(R.string.equation_root_x_1_str) + " " + root1_formatted);				        		       
			        equation_root_x_2_textview.setText(getString(R.string.equation_root_x_2_str) + " " + root2_formatted);
			        equation_root_x_3_textview.setText(getString(R.string.equation_root_x_3_str) + " " + root3_formatted);
			        equation_root_x_4_textview.setText(getString(R.string.equation_root_x_4_str) + " " + root4_formatted);
			        equation_root_x_5_textview.setText(getString(R.string.equation_root_x_5_str) + " " + root5_formatted);
			        // Writes the equation with sign() before each coefficient; for example, a=1
			        // and b=−2 start the text as "roots of:  +1.0x^5 -2.0x^4".
			        email_results = "roots of: " + sign(a) + "x^5" + sign(b) + "x^4" + sign(c) + "x^3" + sign(d) + "x^2" + sign(e) + "x" + sign(f) + "=0\n" +
			        				getString(R.string.equation_root_x_1_str) + " " + root1_formatted + "\n" +
					        		getString(R.string.equation_root_x_2_str) + " " + root2_formatted + "\n" +
					        		getString(R.string.equation_root_x_3_str) + " " + root3_formatted + "\n" +
					        		getString(R.string.equation_root_x_4_str) + " " + root4_formatted + "\n" +
					        		getString(R.string.equation_root_x_5_str) + " " + root5_formatted + "\n";		        
            }
        });
        
        // Reset blanks every input field, puts the bare labels back and empties the shared text.
        reset_form_button = (Button)findViewById(R.id.reset_form_button);
        reset_form_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	//clear form inputs and display resuts
            	for (int view : view_ids) {            		            	
            		((EditText) findViewById(view)).setText("");
            	}
            	equation_root_x_1_textview.setText(getString(R.string.equation_root_x_1_str));
            	equation_root_x_2_textview.setText(getString(R.string.equation_root_x_2_str));
            	equation_root_x_3_textview.setText(getString(R.string.equation_root_x_3_str));
            	equation_root_x_4_textview.setText(getString(R.string.equation_root_x_4_str));
            	equation_root_x_5_textview.setText(getString(R.string.equation_root_x_5_str));
            	email_results = "";
            }
        });
        
        email_results_button = (Button) findViewById(R.id.email_result_button);
        email_results_button.setOnClickListener(new View.OnClickListener() {            
			
			@Override
			public void onClick(View v) {				
				FormValidation.email_results(MathFifthDegreeEquation.this, email_results, MathFifthDegreeEquation.class.getSimpleName());
				
			}
		});
        sms_results_button = (Button) findViewById(R.id.sms_result_button);
        sms_results_button.setOnClickListener(new View.OnClickListener() {            
			
			@Override
			public void onClick(View v) {
				FormValidation.sms_results(MathFifthDegreeEquation.this, email_results, MathFifthDegreeEquation.class.getSimpleName());
				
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
	
	/**
	 * Puts " +" before non-negative values and relies on Double's own minus sign otherwise; for
	 * example, 3 gives " +3.0", −2 gives " -2.0" and 0 gives " +0.0".
	 */
	String sign(double a) {
		if (a >= 0) {
			return " +" + a;
		}
		else {
			return " " + a;
		}
	}
}
