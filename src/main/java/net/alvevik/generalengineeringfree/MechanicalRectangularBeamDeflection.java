/*
 * Computes maximum deflection and bending stress of a rectangular beam, hollow or solid, from
 * length, width, height, optional wall thickness and force, with a modulus of elasticity picked by
 * material. Two spinner listeners keep shared state: the material spinner sets
 * selected_modulus_of_elasticity, and the beam-type spinner shows or hides the wall-thickness
 * entry and replaces view_ids and string_ids. The calculate button reads the beam-type position
 * and calls hollow_beam_deflection or solid_beam_deflection. Each method validates against the
 * current view_ids, writes both results and builds email_results for the email and SMS buttons,
 * while reset clears only the entries in the current view_ids.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * All views and listeners are wired in onCreate, and the two public calculation methods read the
 * fields those listeners fill.
 */
public class MechanicalRectangularBeamDeflection extends Activity {
    
    // declare elements
    EditText mechanical_rectangular_beam_length_entry, mechanical_rectangular_beam_width_entry, mechanical_rectangular_beam_height_entry, mechanical_rectangular_beam_wall_thickness_entry, mechanical_rectangular_beam_force_entry;
    /**
     * Beam-type position 0 is hollow and 1 is solid, as the switches below read them. Material
     * positions 0 to 9 index the modulus table in the material listener and also the material
     * names array used in email_results.
     */
    Spinner mechanical_hollow_or_solid_beam_type_combobox, mechanical_material_type_combobox; 
    Button mechanical_calculation_button, reset_form_button, email_results_button, sms_results_button;
    TextView mechanical_beam_deflection_textview, mechanical_beam_bending_stress_textview;
    
    /**
     * selected_modulus_of_elasticity is 0 until the material listener runs. With e at 0 the
     * deflection divides by zero and shows Infinity, or NaN when length or force is also 0; the
     * stress does not use e.
     */
    int selected_beam_type = 0, selected_modulus_of_elasticity = 0;
    
    /**
     * Holds the last successful summary. A failed validation leaves the previous one in place for
     * the email and SMS buttons.
     */
    String email_results = "";
    
    // id of all entry views to check for blank field
    int view_ids[] = { };
    
    // array of string objects for validation strings  
    int string_ids[] = { };
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mechanical_rectangular_beam_deflection);
        
        // load ad mob
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // get elements by id
        mechanical_hollow_or_solid_beam_type_combobox = (Spinner) findViewById( R.id.mechanical_hollow_or_solid_beam_type_combobox );
        mechanical_material_type_combobox = (Spinner) findViewById( R.id.mechanical_material_type_combobox );
        mechanical_rectangular_beam_length_entry = (EditText) findViewById( R.id.mechanical_rectangular_beam_length_entry );
        mechanical_rectangular_beam_width_entry = (EditText) findViewById( R.id.mechanical_rectangular_beam_width_entry );
        mechanical_rectangular_beam_height_entry = (EditText) findViewById( R.id.mechanical_rectangular_beam_height_entry );
        mechanical_rectangular_beam_wall_thickness_entry = (EditText) findViewById( R.id.mechanical_rectangular_beam_wall_thickness_entry );
        mechanical_rectangular_beam_force_entry = (EditText) findViewById( R.id.mechanical_rectangular_beam_force_entry );
        mechanical_beam_bending_stress_textview = (TextView) findViewById( R.id.mechanical_beam_bending_stress_textview );
        mechanical_beam_deflection_textview = (TextView) findViewById( R.id.mechanical_beam_deflection_textview );
        mechanical_calculation_button = (Button) findViewById( R.id.mechanical_calculate_button );
        // The email and SMS buttons are looked up later, next to their listeners.
        reset_form_button = (Button) findViewById( R.id.reset_form_button );
        
        // on select material type: store the modulus of elasticity
        mechanical_material_type_combobox.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected( AdapterView<?> parentView, View selectedItemView, int position, long id )
            {
                // Positions outside 0 to 9 match no case and keep the previous modulus. The values
                // are stored as int and widened to double in the calculation methods.
                switch( position )
                {
                    // Example: position 0 sets e to 30000000, the value used in the worked
                    // examples in the calculation methods.
                    case 0: selected_modulus_of_elasticity = 30000000; 
                    break;
                    case 1: selected_modulus_of_elasticity = 16000000; 
                    break;
                    // Positions 1 and 2 map to the same modulus.
                    case 2: selected_modulus_of_elasticity = 16000000;
                    break;
                    case 3: selected_modulus_of_elasticity = 10500000;
                    break;
                    case 4: selected_modulus_of_elasticity = 27000000;
                    break;
                    case 5: selected_modulus_of_elasticity = 2700000;
                    break;
                    case 6: selected_modulus_of_elasticity = 333000;
                    break;
                    case 7: selected_modulus_of_elasticity = 300000;
                    break;
                    case 8: selected_modulus_of_elasticity = 110000;
                    break;
                    case 9: selected_modulus_of_elasticity = 1700000;
                    break;
                }
            }
    
            // Leaves selected_modulus_of_elasticity unchanged.
            @Override
            public void onNothingSelected(AdapterView<?> parentView)
            {
                
            }
        });
        
        // on select beam type
        mechanical_hollow_or_solid_beam_type_combobox.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected( AdapterView<?> parentView, View selectedItemView, int position, long id )
            {
                // New arrays replace the old ones, so the validator and the reset loop see the set
                // matching the visible fields. string_ids lists the label for each id in the same
                // order as view_ids.
                switch( position )
                {
                    case 0:
                        // Hollow beam: the wall thickness entry is shown and included in
                        // validation and reset.
                        mechanical_rectangular_beam_wall_thickness_entry.setVisibility( View.VISIBLE );
                        
                        view_ids = new int[] { R.id.mechanical_rectangular_beam_length_entry, R.id.mechanical_rectangular_beam_width_entry, R.id.mechanical_rectangular_beam_height_entry, R.id.mechanical_rectangular_beam_wall_thickness_entry, R.id.mechanical_rectangular_beam_force_entry };
                        
                        string_ids = new int[] { R.string.mechanical_beam_length_str, R.string.mechanical_beam_width_str, R.string.mechanical_beam_height_str, R.string.mechanical_beam_wall_thickness_str, R.string.mechanical_beam_force_str };
                    break;
                    
                    case 1:
                        // GONE also drops the field from the layout. Its text is kept, but
                        // solid_beam_deflection does not read it and reset does not clear it,
                        // since its id leaves view_ids.
                        mechanical_rectangular_beam_wall_thickness_entry.setVisibility( View.GONE );
                        
                        view_ids = new int[] { R.id.mechanical_rectangular_beam_length_entry, R.id.mechanical_rectangular_beam_width_entry, R.id.mechanical_rectangular_beam_height_entry, R.id.mechanical_rectangular_beam_force_entry };
                        
                        string_ids = new int[] { R.string.mechanical_beam_length_str, R.string.mechanical_beam_width_str, R.string.mechanical_beam_height_str, R.string.mechanical_beam_force_str };
                        
                    break;
                }
            }
    
            @Override
            public void onNothingSelected(AdapterView<?> parentView)
            {
                
            }
        });
        
        // calculate deflection and bending stress for the selected beam type
        mechanical_calculation_button.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reads the spinner's position at click time. Any position other than 0 or 1 does
                // nothing and leaves the results as they were.
                switch( mechanical_hollow_or_solid_beam_type_combobox.getSelectedItemPosition() )
                {
                    // processing for hollow beam calculation
                    case 0: hollow_beam_deflection();
                    break;
                    
                    // processing for solid beam calculation
                    case 1: solid_beam_deflection();
                    break;
                }
            }
        });
        
        // reset
        reset_form_button.setOnClickListener( new View.OnClickListener()
        {
            // Clears only the ids in the current view_ids. Before the beam-type listener first
            // runs, view_ids is empty and no entry is cleared.
            @Override
            public void onClick(View v) {
            
            // clear elements
            for( int i = 0; i < view_ids.length; i++ )
                ((EditText)findViewById(view_ids[i])).setText("");
            
            // reset answers
            mechanical_beam_deflection_textview.setText( getString( R.string.mechanical_beam_deflection_str ) );
            // Only the labels are restored; email_results keeps the last summary.
            mechanical_beam_bending_stress_textview.setText( getString( R.string.mechanical_beam_bending_stress_str ) );
            }
        });
        
        // email results button
        email_results_button = (Button) findViewById( R.id.email_result_button );
        email_results_button.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
            // Sends whatever email_results holds at click time, tagged with the class simple name.
            FormValidation.email_results( MechanicalRectangularBeamDeflection.this, email_results, MechanicalRectangularBeamDeflection.class.getSimpleName() ); 
            }
        });
        
        // text message results button
        sms_results_button = (Button) findViewById( R.id.sms_result_button );
        sms_results_button.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
            // Same text as the email button, sent through FormValidation.sms_results.
            FormValidation.sms_results( MechanicalRectangularBeamDeflection.this, email_results, MechanicalRectangularBeamDeflection.class.getSimpleName() ); 
            }
        });
    }

    // deflection for solid beam calc
    public void solid_beam_deflection()
    {
        // check for blank fields    
        if( FormValidation.areAllEditTextsFilled( this, view_ids, string_ids ) == false )
            return;
        
        // Height t is cubed in the moment of inertia, so doubling t cuts the deflection by a
        // factor of eight, while doubling w only halves it.
        double l = Double.parseDouble( mechanical_rectangular_beam_length_entry.getText().toString() );
        double w = Double.parseDouble( mechanical_rectangular_beam_width_entry.getText().toString() );
        double t = Double.parseDouble( mechanical_rectangular_beam_height_entry.getText().toString() );
        double q = Double.parseDouble( mechanical_rectangular_beam_force_entry.getText().toString() );
        // Example: w 2, t 4, l 10, q 100 and e 30000000 give i = 64 * 2 / 12 = 10.667, deflection
        // = 100000 / (3 * 30000000 * 10.667) = 0.000104, and stress = 1000 / (10.667 / 2) = 187.5.
        double e = selected_modulus_of_elasticity;
        // moment of inertia of the rectangular section
        double i = ( t * t * t * w ) / 12;
        
        // deflection = F * L^3 / (3 * E * I)
        double maximum_deflection = ( l * l * l * q ) / ( 3 * e * i );
        
        // display max deflection answer
        mechanical_beam_deflection_textview.setText( getString( R.string.mechanical_beam_deflection_str ) + maximum_deflection );
        
        // bending stress = moment / section modulus
        mechanical_beam_bending_stress_textview.setText( getString( R.string.mechanical_beam_bending_stress_str ) + ( ( q * l ) / ( i / ( 0.5 * t ) ) ) );
        
        // for email
        email_results = "Solid beam:\n" + getString( R.string.mechanical_beam_length_str ) + "=" + l + "\n" + getString( R.string.mechanical_beam_width_str ) + "=" + w + "\n" + getString( R.string.mechanical_beam_height_str ) + "=" + t + "\n" + getString( R.string.mechanical_beam_force_str ) + "=" + q + "\n" + getResources().getStringArray( R.array.mechanical_beam_material_type_combobox_entries )[ mechanical_material_type_combobox.getSelectedItemPosition() ] + "=" + e + "\nresult:\n" + getString( R.string.mechanical_beam_deflection_str ) + "=" + maximum_deflection;
    }
    
    // deflection for hollow beam
    public void hollow_beam_deflection()
    {
        // check for blank fields    
        if( FormValidation.areAllEditTextsFilled( this, view_ids, string_ids ) == false )
            return;
        
        // The same parses as solid_beam_deflection, plus the wall thickness b, which is visible
        // and validated only for the hollow type.
        double l = Double.parseDouble( mechanical_rectangular_beam_length_entry.getText().toString() );
        double w = Double.parseDouble( mechanical_rectangular_beam_width_entry.getText().toString() );
        double t = Double.parseDouble( mechanical_rectangular_beam_height_entry.getText().toString() );
        double b = Double.parseDouble( mechanical_rectangular_beam_wall_thickness_entry.getText().toString() );
        double q = Double.parseDouble( mechanical_rectangular_beam_force_entry.getText().toString() );
        // Example: the solid inputs with b 0.25 give inner height 3.5 and inner width 1.5, so i =
        // (128 - 42.875 * 1.5) / 12 = 5.307, deflection about 0.000209 and stress about 376.8. If
        // 2 * b equals t, the inner term is 0 and i equals the solid value.
        double e = selected_modulus_of_elasticity;   
        // moment of inertia: outer rectangle minus inner hollow rectangle
        double i = ( ( t * t * t * w ) - ( ( t - ( 2 * b ) ) * ( t - ( 2 * b ) ) * ( t - ( 2 * b ) ) * ( w - ( 2 * b ) ) ) ) / 12;
        // Same deflection formula as the solid case, so a thinner wall, which lowers i, gives a
        // larger deflection.
        double maximum_deflection = ( l * l * l * q ) / ( 3 * e * i );
        
        // display max deflection answer
        mechanical_beam_deflection_textview.setText( getString( R.string.mechanical_beam_deflection_str ) + maximum_deflection );
        
        // Stress is the moment q * l over the section modulus i / (t / 2). It is shown only on
        // screen, because email_results below carries the inputs and deflection but not the
        // stress.
        mechanical_beam_bending_stress_textview.setText( getString( R.string.mechanical_beam_bending_stress_str ) + ( ( q * l ) / ( i / ( 0.5 * t ) ) ) );
        
        // for email
        email_results = "Hollow beam:\n" + getString( R.string.mechanical_beam_length_str ) + "=" + l + "\n" + getString( R.string.mechanical_beam_width_str ) + "=" + w + "\n" + getString( R.string.mechanical_beam_height_str ) + "=" + t + "\n" + getString( R.string.mechanical_beam_wall_thickness_str ) + "=" + b + "\n" + getString( R.string.mechanical_beam_force_str ) + "=" + q + "\n" + getResources().getStringArray( R.array.mechanical_beam_material_type_combobox_entries )[ mechanical_material_type_combobox.getSelectedItemPosition() ] + "=" + e + "\nresult:\n" + getString( R.string.mechanical_beam_deflection_str ) + "=" + maximum_deflection;
    }
    
    
    @Override
    public void onPause() { // when another activity creates in foreground, this gets called
           // No state of this class is saved or released here; the modulus and arrays live only in
           // this instance.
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
