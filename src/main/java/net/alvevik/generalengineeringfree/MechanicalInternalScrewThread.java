/*
 * Computes a shear area for an internal screw thread from four numeric entries and shows it on
 * screen. onCreate finds the views, loads a banner ad and attaches four click listeners. The
 * calculate listener checks for blank fields through FormValidation, parses the entries, writes
 * the result label and stores a text summary in email_results. The email and SMS listeners pass
 * that stored summary to FormValidation, so they send whatever the last successful calculation
 * left. The reset listener clears the entries listed in view_ids and restores the bare result
 * label.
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

/**
 * Plain Activity: all work is set up in onCreate, and the other overrides only forward to the
 * superclass.
 */
public class MechanicalInternalScrewThread  extends Activity {
    
    // declare elements
    EditText mechanical_internal_screw_thread_max_pitch_internal_thread_entry, mechanical_internal_screw_thread_min_major_dia_external_thread_entry, mechanical_internal_screw_thread_fastener_thread_engagement_entry, mechanical_internal_screw_thread_threads_per_inch_entry;
    /**
     * email_results_button and sms_results_button are looked up further down in onCreate, after
     * the calculate and reset listeners are attached.
     */
    Button mechanical_calculation_button, reset_form_button, email_results_button, sms_results_button;
    TextView mechanical_internal_screw_thread_shear_area_textview;
    
    /**
     * Written only by the calculate listener and read by the email and SMS listeners. It stays
     * empty until a calculation passes validation, so pressing email or SMS first passes an empty
     * string.
     */
    String email_results = "";
    
    // id of all entry views to check for blank field
    int view_ids[] = { R.id.mechanical_internal_screw_thread_max_pitch_entry, R.id.mechanical_internal_screw_thread_min_major_dia_external_thread_entry,
                    R.id.mechanical_internal_screw_thread_fastener_thread_engagement_entry, R.id.mechanical_internal_screw_thread_threads_per_inch_entry };
    
    // array of string objects for validation strings  
    int string_ids[] = { R.string.mechanical_internal_screw_thread_max_pitch_internal_thread_str, R.string.mechanical_internal_screw_thread_min_major_dia_external_thread_str,
                        R.string.mechanical_internal_screw_thread_fastener_thread_engagement_str, R.string.mechanical_internal_screw_thread_threads_per_inch_str };
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, since lookups return null
        // while no content view is set.
        setContentView(R.layout.mechanical_internal_screw_thread);
        
        // load ad mob
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A default request with no extra options is built and loaded each time the activity is
        // created.
        adView.loadAd(adRequest);
       
        // get elements by id
        mechanical_internal_screw_thread_max_pitch_internal_thread_entry = (EditText) findViewById( R.id.mechanical_internal_screw_thread_max_pitch_entry );
        mechanical_internal_screw_thread_min_major_dia_external_thread_entry = (EditText) findViewById( R.id.mechanical_internal_screw_thread_min_major_dia_external_thread_entry );
        mechanical_internal_screw_thread_fastener_thread_engagement_entry = (EditText) findViewById( R.id.mechanical_internal_screw_thread_fastener_thread_engagement_entry );
        mechanical_internal_screw_thread_threads_per_inch_entry = (EditText) findViewById( R.id.mechanical_internal_screw_thread_threads_per_inch_entry );
        // The result label holds only its caption until a calculation appends the value.
        mechanical_internal_screw_thread_shear_area_textview = (TextView) findViewById( R.id.mechanical_internal_screw_thread_shear_area_textview );
        mechanical_calculation_button = (Button) findViewById( R.id.mechanical_calculate_button );
        reset_form_button = (Button) findViewById( R.id.reset_form_button );
        
        // shear area
        mechanical_calculation_button.setOnClickListener( new View.OnClickListener()
        {
            // Proceeds only when FormValidation.areAllEditTextsFilled returns true for view_ids. On
            // false it returns before parsing, leaving the result text and email_results as they
            // were.
            @Override
            public void onClick(View v) {
            // check for blank field
            if( FormValidation.areAllEditTextsFilled( MechanicalInternalScrewThread.this, view_ids, string_ids ) == false )
                return;    
            
            // The entries are parsed in the same order as view_ids: pitch, major diameter,
            // engagement, threads per inch.
            double d_max_pitch = Double.parseDouble( mechanical_internal_screw_thread_max_pitch_internal_thread_entry.getText().toString() );
            double d_min_major_dia = Double.parseDouble( mechanical_internal_screw_thread_min_major_dia_external_thread_entry.getText().toString() );
            double d_fastener_thread_engagement = Double.parseDouble( mechanical_internal_screw_thread_fastener_thread_engagement_entry.getText().toString() );
            double d_threads_per_inch = Double.parseDouble( mechanical_internal_screw_thread_threads_per_inch_entry.getText().toString() );
            
            // Both terms sit inside the bracket, as in the external thread. A threads-per-inch of
            // 0 gives 0 * Infinity = NaN. Example: 20 threads per inch, engagement 0.5, dia 0.25
            // and pitch 0.22 give 7.854 * (0.025 + 0.01732) = 0.3324.
            double shear_area = Math.PI * d_threads_per_inch * d_fastener_thread_engagement * d_min_major_dia * ( ( 0.5 / d_threads_per_inch ) + 0.57735 * ( d_min_major_dia - d_max_pitch ) );
            
            // The value is appended with Double's default formatting, so a result such as 0.3324
            // shows all its digits, and NaN or Infinity show as those words.
            mechanical_internal_screw_thread_shear_area_textview.setText( getString( R.string.mechanical_internal_screw_thread_shear_area_str ) + " " + shear_area );
            
            // for email string
            email_results = getString( R.string.mechanical_internal_screw_thread_max_pitch_internal_thread_str ) + "=" + d_max_pitch + "\n" + getString( R.string.mechanical_internal_screw_thread_min_major_dia_external_thread_str ) + "=" + d_min_major_dia + "\n" + getString( R.string.mechanical_internal_screw_thread_fastener_thread_engagement_str ) + "=" + d_fastener_thread_engagement + "\n" + getString( R.string.mechanical_internal_screw_thread_threads_per_inch_str ) + "=" + d_threads_per_inch + "\nresult:\n" + getString( R.string.mechanical_internal_screw_thread_shear_area_str ) + " " + shear_area;
            }
        });
        
        // reset
        reset_form_button.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
            
            // clear elements
            for( int i = 0; i < view_ids.length; i++ )
                ((EditText)findViewById(view_ids[i])).setText("");
            
            // Only the screen is reset. email_results keeps the last summary, so email or SMS
            // after a reset still sends the previous calculation.
            mechanical_internal_screw_thread_shear_area_textview.setText( getString( R.string.mechanical_internal_screw_thread_shear_area_str ) );
            }
        });
        
        // email results button
        email_results_button = (Button) findViewById( R.id.email_result_button );
        // The listener reads email_results at click time, not when it is attached, so it sends the
        // current value.
        email_results_button.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
            // The activity's simple class name goes along with the summary text.
            FormValidation.email_results( MechanicalInternalScrewThread.this, email_results, MechanicalInternalScrewThread.class.getSimpleName() ); 
            }
        });
        
        // text message results button
        sms_results_button = (Button) findViewById( R.id.sms_result_button );
        sms_results_button.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
            // Sends the same email_results text as the email button, with the same class name.
            FormValidation.sms_results( MechanicalInternalScrewThread.this, email_results, MechanicalInternalScrewThread.class.getSimpleName() ); 
            }
        });
        
    }
    
    @Override
    public void onPause() { // when another activity creates in foreground, this gets called
           // No state of this class is saved or released here; the entries and email_results live
           // only as long as this instance.
           super.onPause();
    }
    
    @Override
    public void onResume() { // when activity is returned to, this gets called
           super.onResume();
    }
    
    @Override
    public void onDestroy() { // when activity is closed this gets gets called
           super.onDestroy();
    }

}
