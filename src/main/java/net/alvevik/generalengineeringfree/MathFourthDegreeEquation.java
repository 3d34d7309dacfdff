/*
 * Solves a real quartic a*x^4+b*x^3+c*x^2+d*x+e=0 typed into five text fields and shows its four
 * roots as complex numbers. onCreate loads the layout and an AdMob banner, then wires four
 * buttons. The solve handler reads and checks the fields and divides through by a. It then finds
 * one real root of Ferrari's resolvent cubic, builds the quantities R, D and E from it, and writes
 * each root into its own TextView. It also stores a text summary in email_results, which the email
 * and SMS handlers pass to FormValidation; reset blanks the inputs and labels but leaves that
 * summary, so those buttons send the last solved equation, or an empty string before any solve.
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

public class MathFourthDegreeEquation extends Activity {

	EditText coefficient_a_entry;
	EditText coefficient_b_entry;
	EditText coefficient_c_entry;
	EditText coefficient_d_entry;
	EditText coefficient_e_entry;
	
	Button solve_math_problem_button;
	Button reset_form_button;
	
	TextView equation_root_x_1_textview;
	TextView equation_root_x_2_textview;
	TextView equation_root_x_3_textview;
	TextView equation_root_x_4_textview;
	Button sms_results_button;
	
	/**
	 * Coefficients as read from the form; after a solve b, c, d and e hold the values divided by
	 * a, not what was typed.
	 */
	double a=0.0;
	double b=0.0;
	double c=0.0;
	double d=0.0;
	double e=0.0;
	
	double delta=0.0;
	
	double p=0.0;
	double q=0.0;
	double r=0.0;
	
	double angle=0.0;
	
	double y1=0.0;
	double y2=0.0;
	
	double x1;
	double x2;
	double m1=0.0;
	double m2=0.0;
	double m3=0.0;
	double m4=0.0;
	
	double n1=0.0;
	double n2=0.0;
	double n3=0.0;
	double n4=0.0;

	double pi=Math.PI;
	
	Button email_results_button;
	/**
	 * Summary of the last solve that ran to the end of the handler; the early returns on failed
	 * validation or a zero a leave the previous value in place.
	 */
	String email_results = "";
	
	/**
	 * Input field ids and the matching label string ids, both listed in the same a-to-e order; the
	 * reset handler walks view_ids to blank every field.
	 */
	int[] view_ids = {R.id.coefficient_a_entry,R.id.coefficient_b_entry,R.id.coefficient_c_entry,R.id.coefficient_d_entry,R.id.coefficient_e_entry};
	int[] string_ids = {R.string.coefficient_a_str,R.string.coefficient_b_str,R.string.coefficient_c_str,R.string.coefficient_d_str,R.string.coefficient_e_str};
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.math_fourth_degree_equation);
		
		//Initiate AdMob View to display live commercial advertisements
		AdView adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    

		coefficient_a_entry=(EditText)findViewById(R.id.coefficient_a_entry);      
		coefficient_b_entry=(EditText)findViewById(R.id.coefficient_b_entry);
		coefficient_c_entry=(EditText)findViewById(R.id.coefficient_c_entry);
		coefficient_d_entry=(EditText)findViewById(R.id.coefficient_d_entry);
		coefficient_e_entry=(EditText)findViewById(R.id.coefficient_e_entry);
		
		equation_root_x_1_textview=(TextView)findViewById(R.id.equation_root_x_1_textview);      
		equation_root_x_2_textview=(TextView)findViewById(R.id.equation_root_x_2_textview);      
		equation_root_x_3_textview=(TextView)findViewById(R.id.equation_root_x_3_textview);      
		equation_root_x_4_textview=(TextView)findViewById(R.id.equation_root_x_4_textview);     
		
		solve_math_problem_button=(Button)findViewById(R.id.solve_math_problem_button);
		reset_form_button=(Button)findViewById(R.id.reset_form_button);
		
		solve_math_problem_button.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View v)
        	{
        		// Check if any of the form fields are empty
        		boolean form_validation_successfull=FormValidation.areAllEditTextsFilled
        		                            (
        		                            	MathFourthDegreeEquation.this,
        		                            	view_ids,
        		                            	string_ids
        		                            );
        		if(form_validation_successfull==false)
        		{
        			return;
        		}
        		
        		a = Double.parseDouble(coefficient_a_entry.
						               getText().
						               toString());
        		b = Double.parseDouble(coefficient_b_entry.
        				               getText().
					                   toString());
        		
        		c = Double.parseDouble(coefficient_c_entry.
        				               getText().
	                                   toString());
        		d = Double.parseDouble(coefficient_d_entry.
        				               getText().
	                                   toString());
        		
        		e = Double.parseDouble(coefficient_e_entry.
        				               getText().
	                                   toString());
        		
        		
        		// A zero a leaves an equation of lower degree, and dividing by it would produce
        		// infinities, so the handler stops with a toast.
        		if(a==0.0)
        		{
        			// We can't divide by zero
        			// Print a critical error to the screen and exit
        			Toast.makeText
	   				(
							MathFourthDegreeEquation.this ,
							getString(R.string.error_must_not_be_zero_str)+":"+getString(R.string.coefficient_a_str),
							Toast.LENGTH_SHORT
					).show();
        			return;
        		}
        		
        		// The equation as typed, for the results text
        		String typed_equation=sign(a)+"x^4"+sign(b)+"x^3"+sign(c)+"x^2"+sign(d)+"x"+sign(e)+"=0\n";
        		// This runs after typed_equation is built because it overwrites b..e with
        		// normalised values; with a equal to 1 the division would change nothing, so it is
        		// skipped.
        		if(a!=1)
        		{
        			// Divide through by the first coefficient, so that
        			// the leading coefficient becomes 1.
        			b=b/a;
        			c=c/a;
        			d=d/a;
        			e=e/a;
        		}
        		
        		/********************************************************/
        		/* Solve the normalized 4th degree equation             */
        	    /*   x^4 + b*x^3 + c*x^2 + d*x + e = 0                  */
        		/* with Ferrari's method.                               */
        		/********************************************************/
        		
        		// Coefficients of the resolvent cubic
        		// y^3 + cubic_a2*y^2 + cubic_a1*y + cubic_a0 = 0
        		double cubic_a2=-c;
        		// For the monic quartic the resolvent is y^3 - c*y^2 + (b*d - 4e)*y + (4c*e -
        		// b^2*e - d^2); for b=0, c=-5, d=0, e=4 (roots ±1, ±2) these give 5, -16 and -80,
        		// i.e. (y+5)(y-4)(y+4).
        		double cubic_a1=-4.0*e+d*b;
        		double cubic_a0=-(b*b*e+d*d)+c*4.0*e;
        		// A zero constant term only raises an informational toast; solving continues with
        		// the same coefficients.
        		if(cubic_a0==0.0)
        		{
        			Toast.makeText
	   				(
							MathFourthDegreeEquation.this ,
							"cd =-(b*b*e + d*d) + 4.0*c*e= 0.",
							Toast.LENGTH_SHORT
					).show();
        		}
        		
        		// Find one real root of the resolvent cubic
        		double cubic_a2_squared=cubic_a2*cubic_a2;
        		// Standard reduction of the cubic: q=(3a1-a2^2)/9, r=(9*a1*a2-27*a0-2*a2^3)/54,
        		// discriminant q^3+r^2, whose sign picks the branch below; the example gives
        		// q=-73/9, r=1190/54 and a discriminant of about -48.
        		double cubic_q=(3.0*cubic_a1-cubic_a2_squared)/9.0;
        		double cubic_r=(-(cubic_a0*27.0)+(9.0*cubic_a1-cubic_a2_squared*2.0)*cubic_a2)/54.0;
        		double cubic_discriminant=cubic_q*cubic_q*cubic_q+cubic_r*cubic_r;
        		// Every branch subtracts a2/3 to undo the shift that removed the y^2 term.
        		double cubic_shift=cubic_a2/3.0;
        		double resolvent_root;
        		if(cubic_discriminant>0.0)
        		{
        			// One real root, Cardano's formula with signed cube roots
        			double cardano_s=Math.sqrt(cubic_discriminant)+cubic_r;
        			// Math.pow returns NaN for a negative base with a fractional exponent, so the
        			// cube root is taken of the absolute value and the sign restored; this is S,
        			// and the next lines add T for the root S+T-a2/3.
        			double cbrt_s=cardano_s<0.0 ? -Math.pow(-cardano_s,0.3333333333333333) : Math.pow(cardano_s,0.3333333333333333);
        			double cardano_t=cubic_r-Math.sqrt(cubic_discriminant);
        			resolvent_root=-cubic_shift+cbrt_s
        					+(cardano_t<0.0 ? -Math.pow(-cardano_t,0.3333333333333333) : Math.pow(cardano_t,0.3333333333333333));
        		}
        		else if(cubic_discriminant==0.0)
        		{
        			// A zero discriminant makes S and T equal, so the real root is 2*cbrt(r)-a2/3.
        			resolvent_root=-cubic_shift+(cubic_r<0.0 ? -Math.pow(-cubic_r,0.3333333333333333) : Math.pow(cubic_r,0.3333333333333333))*2.0;
        		}
        		else
        		{
        			// Three real roots, trigonometric form
        			double minus_q=-cubic_q;
        			// A negative discriminant implies q<0, so -q^3 is positive and its square root
        			// real; using cos(theta/3) picks the largest of the three real roots, about 4
        			// in the example.
        			double theta=Math.acos(cubic_r/Math.sqrt(minus_q*minus_q*minus_q));
        			resolvent_root=-cubic_shift+Math.sqrt(minus_q)*2.0*Math.cos(theta/3.0);
        		}
        		
        		// R^2 = b^2/4 - c + y
        		double quarter_b=b/4.0;
        		// b*quarter_b supplies the b^2/4 term; the example gives 0 + 5 + 4 = 9, so R is 3.
        		double r_squared=-c+b*quarter_b+resolvent_root;
        		// A rounding residue of its terms counts as R^2 = 0
        		if(Math.abs(r_squared)<=1e-12*(Math.abs(c)+Math.abs(b*quarter_b)+Math.abs(resolvent_root)))
        		{
        			r_squared=0.0;
        		}
        		// The branches below split D^2 and E^2 into a shared real part plus plus_term or
        		// minus_term, put any imaginary part of D^2 in term_imag, and keep R as either
        		// r_real or r_imag.
        		double plus_term=0.0;
        		double minus_term;
        		double term_imag;
        		double r_real;
        		double r_imag;
        		if(r_squared>=0.0)
        		{
        			if(r_squared==0.0)
        			{
        				// With R zero, Ferrari uses ±2*sqrt(y^2-4e) in place of the
        				// (4bc-8d-b^3)/(4R) term, which would divide by zero.
        				double y_squared_minus_4e=-(4.0*e)+resolvent_root*resolvent_root;
        				if(y_squared_minus_4e<0.0)
        				{
        					// A negative y^2-4e makes that term imaginary, so it goes to term_imag
        					// and D^2 and E^2 become complex conjugates.
        					term_imag=Math.sqrt(-y_squared_minus_4e)*2.0;
        					minus_term=0.0;
        					r_imag=0.0;
        					r_real=0.0;
        				}
        				else
        				{
        					plus_term=Math.sqrt(y_squared_minus_4e)*2.0;
        					r_real=0.0;
        					minus_term=-plus_term;
        					r_imag=0.0;
        					term_imag=0.0;
        				}
        			}
        			else
        			{
        				r_real=Math.sqrt(r_squared);
        				// plus_term is (4bc - 8d - b^3)/(4R), added to D^2 and, through
        				// minus_term, subtracted from E^2; it is 0 in the example.
        				plus_term=(-(8.0*d+b*b*b)/4.0+b*c)/r_real;
        				minus_term=-plus_term;
        				term_imag=0.0;
        				r_imag=0.0;
        			}
        		}
        		else
        		{
        			// R is purely imaginary
        			r_imag=Math.sqrt(-r_squared);
        			// Dividing the real numerator by R = i*r_imag gives an imaginary term of
        			// -numerator/r_imag for D^2 and its negative for E^2, with equal real parts.
        			term_imag=-((-(8.0*d+b*b*b)/4.0+b*c)/r_imag);
        			plus_term=0.0;
        			minus_term=0.0;
        			r_real=0.0;
        		}
        		
        		// D^2 and E^2 of Ferrari's method
        		double d_squared_real=plus_term+(-(c*2.0+r_squared)+b*3.0*quarter_b);
        		// Both share the real part 3b^2/4 - 2c - R^2; in the example 0 + 10 - 9 = 1, so
        		// D^2 = E^2 = 1 and D = E = 1.
        		double e_squared_real=minus_term+(-(c*2.0+r_squared)+b*3.0*quarter_b);
        		double e_root_real=0.0;
        		double d_root_real;
        		double e_root_imag;
        		double d_root_imag;
        		// With real D^2 and E^2 each gets a real square root, or a purely imaginary one
        		// when negative; e_root_real keeps its initial 0 in that case.
        		if(term_imag==0.0)
        		{
        			if(d_squared_real>=0.0)
        			{
        				d_root_real=Math.sqrt(d_squared_real);
        				d_root_imag=0.0;
        			}
        			else
        			{
        				d_root_imag=Math.sqrt(-d_squared_real);
        				d_root_real=0.0;
        			}
        			if(e_squared_real>=0.0)
        			{
        				e_root_real=Math.sqrt(e_squared_real);
        				e_root_imag=0.0;
        			}
        			else
        			{
        				e_root_imag=Math.sqrt(-e_squared_real);
        			}
        		}
        		else
        		{
        			// Complex square root from the modulus and half the argument;
        			// E is the conjugate of D
        			double modulus_root=Math.sqrt(Math.sqrt(d_squared_real*d_squared_real+term_imag*term_imag));
        			double half_argument=Math.atan2(term_imag,d_squared_real)/2.0;
        			e_root_real=Math.cos(half_argument)*modulus_root;
        			d_root_imag=Math.sin(half_argument)*modulus_root;
        			// In every path that sets term_imag, D^2 and E^2 have equal real parts and
        			// opposite imaginary parts, so E's root is D's conjugate and is not computed
        			// again.
        			e_root_imag=-d_root_imag;
        			d_root_real=e_root_real;
        		}
                
                // The roots are -b/4 + R/2 ± D/2 and -b/4 - R/2 ± E/2, with the real and imaginary
                // parts of R, D and E kept apart; the example yields 2, 1, -1 and -2 in that
                // order.
                double x1_imag = (r_imag+d_root_imag)/2.0;
                double half_r_real = r_real/2.0;
                double x2_imag = (-d_root_imag+r_imag)/2.0;
                double x2_real = -(d_root_real/2.0+quarter_b)+half_r_real;
                double x3_real = -(quarter_b+half_r_real)+e_root_real/2.0;
                double x3_imag = (-r_imag+e_root_imag)/2.0;
                double x4_real = -(quarter_b+(r_real+e_root_real)/2.0);
                double x4_imag = -(e_root_imag+r_imag)/2.0;
                
                // Scientific notation with three mantissa decimals and a two-digit exponent, so 2
                // prints as 2.000E00.
                DecimalFormat myFormat = new DecimalFormat("0.000E00");
                
                Complex root1 = new Complex(-quarter_b+(r_real+d_root_real)/2.0,x1_imag);
                Complex root2 = new Complex(x2_real,x2_imag);
                Complex root3 = new Complex(x3_real,x3_imag);
                Complex root4 = new Complex(x4_real,x4_imag);
                
                // The same pattern formats both parts of each root, and the imaginary unit is
                // printed as j.
                ComplexFormat complexFormat = new ComplexFormat(myFormat);
                complexFormat.setImaginaryCharacter("j");
                String root1_formatted = complexFormat.format(root1);
                String root2_formatted = complexFormat.format(root2);
                String root3_formatted = complexFormat.format(root3);
                String root4_formatted = complexFormat.format(root4);
                
                
                
                equation_root_x_1_textview.setText(
        				                           getString(R.string.equation_root_x_1_str)+" "+root1_formatted
                                                  );
                
                equation_root_x_2_textview.setText(
		                                           getString(R.string.equation_root_x_2_str)+" "+root2_formatted
		                                          );
                
                equation_root_x_3_textview.setText(
						                          getString(R.string.equation_root_x_3_str)+" "+root3_formatted
						                          );
                
                equation_root_x_4_textview.setText(
		                                           getString(R.string.equation_root_x_4_str)+" "+root4_formatted
		                                          );
                
                // Add equation to our email results string.
                email_results="roots of: "+typed_equation+
                               getString(R.string.equation_root_x_1_str)+" "+root1_formatted+"\n"+
                               getString(R.string.equation_root_x_2_str)+" "+root2_formatted+"\n"+
                               getString(R.string.equation_root_x_3_str)+" "+root3_formatted+"\n"+
                               getString(R.string.equation_root_x_4_str)+" "+root4_formatted;
                          
        	}
        });
		
                
		// Add an event handler for reset button for resetting the entire form
        reset_form_button.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View v)
        	{
        		EditText et;
        		// Goes through the id list rather than the stored EditText fields; the same ids
        		// find the same views.
        		for (int view_id : view_ids) 
        		{
        			et=(EditText)findViewById(view_id);
        			et.setText("");
        		}
        		
        		equation_root_x_1_textview.setText(getString(R.string.equation_root_x_1_str));
        		equation_root_x_2_textview.setText(getString(R.string.equation_root_x_2_str));
        		equation_root_x_3_textview.setText(getString(R.string.equation_root_x_3_str));
        		equation_root_x_4_textview.setText(getString(R.string.equation_root_x_4_str));
        		
        	}
        });
        
		//add event handler for email results button
		email_results_button=(Button)findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Sends whatever the last solve stored, an empty string if none has run, together
				// with this class's simple name.
				FormValidation.email_results(MathFourthDegreeEquation.this, email_results,MathFourthDegreeEquation.class.getSimpleName());

			}
		});
	
		//add event handler for SMS results button
		sms_results_button=(Button)findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                FormValidation.sms_results(MathFourthDegreeEquation.this, email_results,MathFourthDegreeEquation.class.getSimpleName());
			}
		});
     
	} // end of onCreate
	
	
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
	 * Writes a coefficient with an explicit sign after a space for the typed equation: 2.0 gives "
	 * +2.0" and -3.0 gives " -3.0", since a negative double already prints its minus.
	 */
	String sign(double x)
	{
		if(x>=0.0)
		{
			return (" +"+x);
		}
		else
		{
			return (" "+x);
		}
	}
	
}
