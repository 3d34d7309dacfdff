/*
 * Solves a real quadratic a*x^2+b*x+c=0 from three text fields with the discriminant formula and
 * shows both roots, either as real numbers or as a conjugate pair written with j. onCreate loads
 * the layout and an AdMob banner, then wires solve, reset, email and SMS buttons around shared
 * fields. The solve handler writes the two root strings into their TextViews and a text summary
 * into email_results; the email and SMS handlers pass that summary to FormValidation, and reset
 * blanks inputs and labels but leaves the summary.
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

public class MathSecondDegreeEquation extends Activity {
	
	EditText coefficient_a_entry;
	EditText coefficient_b_entry;
	EditText coefficient_c_entry;
	
	Button solve_math_problem_button;
	Button reset_form_button;
	
	TextView equation_root_x_1_textview;
	TextView equation_root_x_2_textview;
	Button sms_results_button;
	
	double a=0.0;
	double b=0.0;
	double c=0.0;
	
	double delta=0.0;
	
	double root_x1_real_part=0.0;
	double root_x2_real_part=0.0;
	double imaginary_part=0.0;
	
	/**
	 * Root texts built by the solve handler; a real root starts with a space, a complex one does
	 * not.
	 */
	String root_x1="";
	String root_x2="";
	
	Button email_results_button;
	/**
	 * Summary of the last solve that got past validation and the a==0 check; empty until then.
	 */
	String email_results = "";
	
	int[] view_ids = {R.id.coefficient_a_entry,R.id.coefficient_b_entry,R.id.coefficient_c_entry};
	int[] string_ids = {R.string.coefficient_a_str,R.string.coefficient_b_str,R.string.coefficient_c_str};
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.math_second_degree_equation);
		
		//Initiate AdMob View to display live commercial advertisements
		AdView adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    

		coefficient_a_entry=(EditText)findViewById(R.id.coefficient_a_entry);      
		coefficient_b_entry=(EditText)findViewById(R.id.coefficient_b_entry);
		coefficient_c_entry=(EditText)findViewById(R.id.coefficient_c_entry);
		
		equation_root_x_1_textview=(TextView)findViewById(R.id.equation_root_x_1_textview);      
		equation_root_x_2_textview=(TextView)findViewById(R.id.equation_root_x_2_textview);      
		
		solve_math_problem_button=(Button)findViewById(R.id.solve_math_problem_button);
		reset_form_button=(Button)findViewById(R.id.reset_form_button);
		
		solve_math_problem_button.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View v)
        	{
        		// Check if any of the form fields are empty
        		boolean form_validation_successfull=FormValidation.areAllEditTextsFilled
        		                            (
        		                            		MathSecondDegreeEquation.this,
        		                            		view_ids,
        		                            		string_ids
        		                            );
        		if(form_validation_successfull==false)
        		{
        			return;
        		}
        		
        		a = Double.parseDouble(coefficient_a_entry. // a coefficient
						               getText().
						               toString());
        		b = Double.parseDouble(coefficient_b_entry. // b coefficient
        				               getText().
					                   toString());
        		
        		c = Double.parseDouble(coefficient_c_entry. // c coefficient
        				               getText().
	                                   toString());
        		
        		// Cleared before the a==0 check, so a rejected input leaves these blank while the
        		// labels and email_results keep the previous solve.
        		root_x1="";
        		root_x2="";
        		imaginary_part=0.0;
        		root_x1_real_part=0.0;
        		root_x2_real_part=0.0;
        		
        		if(a==0)
        		{
        			// We can't divide by zero
        			// Print a critical error to the screen and exit
        			Toast.makeText
	   				(
							MathSecondDegreeEquation.this ,
							getString(R.string.error_must_not_be_zero_str)+":"+getString(R.string.coefficient_a_str),
							Toast.LENGTH_SHORT
					).show();
        			return;
        		}
        		// For x^2+2x+5 this is 4-20 = -16, so only the complex branch below runs.
        		delta=b*b-4*a*c;
        		
        		// Both start at -b/(2a), the real part the two roots share; the branches then add
        		// and subtract sqrt(delta)/(2a) or keep it for a complex pair.
        		root_x1_real_part=-b/(2.0*a);
        		root_x2_real_part=-b/(2.0*a);
        		
        		// If we have no imaginary part
        		if(delta>=0)
        		{
        			// For a negative a, sqrt(delta)/(2a) is negative, so x1 becomes the smaller
        			// root: x^2-3x+2 gives 2.0 and 1.0, while -x^2+3x-2 gives 1.0 and 2.0.
        			root_x1_real_part=(root_x1_real_part+Math.sqrt(delta)/(2.0*a));
        			root_x1=" "+root_x1_real_part;
        			
        			root_x2_real_part=(root_x2_real_part-Math.sqrt(delta)/(2.0*a));
        			root_x2=" "+root_x2_real_part;
        		}
        		
        		
        		// If we have imaginary part
        		 if(delta<0)
         		{
                    // abs keeps the imaginary part positive even for negative a, so x1 is shown
                    // with +j and x2 with -j; the example gives -1.0+2.0j and -1.0-2.0j.
                    imaginary_part=Math.abs(Math.sqrt(Math.abs(delta))/(2.0*a));
        			root_x1=root_x1_real_part+"+"+imaginary_part+"j";
        			root_x2=root_x1_real_part+"-"+imaginary_part+"j";
        			
        		}
        		// The label and root are joined with no space, so any spacing comes from the root
        		// string itself.
        		equation_root_x_1_textview.setText(
        				                            getString(R.string.equation_root_x_1_str)+root_x1
                                                  );
        		
        		equation_root_x_2_textview.setText(
        				                           getString(R.string.equation_root_x_2_str)+root_x2
        				                          );
				// Build string from results
        		email_results="roots of: "+
	                       sign(a)+"x^2"+sign(b)+"x"+sign(c)+"=0\n"+ 
                               getString(R.string.equation_root_x_1_str)+" "+root_x1+"\n"+
                               getString(R.string.equation_root_x_2_str)+" "+root_x2+"\n";
                          
        	}
        });
        
		// Add an event handler for reset button for resetting the entire form
        reset_form_button.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View v)
        	{
        		EditText et;
        		for (int view_id : view_ids) 
        		{
        			// Goes through the id list rather than the stored EditText fields; the same
        			// ids find the same views.
        			et=(EditText)findViewById(view_id);
        			et.setText("");
        		}
        		
        		equation_root_x_1_textview.setText(getString(R.string.equation_root_x_1_str));
        		equation_root_x_2_textview.setText(getString(R.string.equation_root_x_2_str));
        		
        	}
        });
        
		//add event handler for email results button
		email_results_button=(Button)findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				FormValidation.email_results(MathSecondDegreeEquation.this, email_results, MathSecondDegreeEquation.class.getSimpleName());
			}
		});
	
		//add event handler for SMS results button
		sms_results_button=(Button)findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                FormValidation.sms_results(MathSecondDegreeEquation.this, email_results, MathSecondDegreeEquation.class.getSimpleName());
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
	 * Writes a coefficient with an explicit sign after a space for the summary: 1.0 gives " +1.0"
	 * and -2.0 gives " -2.0", since a negative double already prints its minus.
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
