/*
 * Shows the mechanical engineering menu and routes taps on its image buttons. onCreate inflates
 * the layout, builds one click listener and attaches it to every id in image_button_ids. For six
 * of those ids the listener starts a matching activity; for the other ten it shows a long Toast
 * with the please_buy_paid_version string.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public class MechanicalEngineeringTableOfContents extends Activity
{
    // These are used for OnCreate
    Intent intent;
    /**
     * One listener is shared by every button and tells them apart by the tapped view's id.
     */
    View.OnClickListener mechanical_listener;
    /**
     * Each id here must exist in the layout set in onCreate, because the loop there calls
     * findViewById without a null check; only ids with a case in the switch open a screen.
     */
    int []image_button_ids =
    {
        R.id.mechanical_resultant_force_imgbutton,
        R.id.mechanical_gravitational_acceleration_imgbutton,
        R.id.mechanical_camshaft_imgbutton,
        R.id.mechanical_rectangular_beam_deflection_imgbutton,
        R.id.mechanical_round_beam_deflection_imgbutton,
        R.id.mechanical_external_screw_thread_imgbutton,
        R.id.mechanical_internal_screw_thread_imgbutton,
        R.id.mechanical_shear_force,
        R.id.mechanical_fluid_flow_analysis,
        R.id.mechanical_fluid_drag_force,
        R.id.moment_of_inertia_of_beams,
        R.id.mechanical_beam_deflection,
        R.id.saturated_steam_table_temperature,
        R.id.saturated_steam_table_pressure,
        R.id.mechanical_heat_transfer,
        R.id.mechanical_heat_loss_from_a_pipe
    };


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must run before the loop below; otherwise findViewById finds no buttons and returns
        // null.
        setContentView(R.layout.mechanical_engineering_table_of_contents);

        mechanical_listener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each case builds an explicit Intent naming one activity class and starts it.
                switch (v.getId())
                {
                    // For Mechanical Engineering
                    case R.id.mechanical_resultant_force_imgbutton:
                        // intent is a field, so each tap overwrites the Intent from the previous
                        // tap.
                        intent = new Intent
                        (
                            MechanicalEngineeringTableOfContents.this,
                            MechanicalResultantForce.class
                        );
                        startActivity(intent);
                        break;
                    case R.id.mechanical_external_screw_thread_imgbutton:
                        intent = new Intent
                        (
                            MechanicalEngineeringTableOfContents.this,
                            MechanicalExternalScrewThread.class
                        );
                        startActivity(intent);
                        break;
                    case R.id.mechanical_internal_screw_thread_imgbutton:
                        intent = new Intent
                        (
                            MechanicalEngineeringTableOfContents.this,
                            MechanicalInternalScrewThread.class
                        );
                        startActivity(intent);
                        break;
                    case R.id.mechanical_gravitational_acceleration_imgbutton:
                        intent = new Intent
                        (
                            MechanicalEngineeringTableOfContents.this,
                            MechanicalGravitationalAcceleration.class
                        );
                        startActivity(intent);
                        break;
                    case R.id.mechanical_rectangular_beam_deflection_imgbutton:
                        intent = new Intent
                        (
                            MechanicalEngineeringTableOfContents.this,
                            MechanicalRectangularBeamDeflection.class
                        );
                        startActivity(intent);
                        break;
                    case R.id.mechanical_round_beam_deflection_imgbutton:
                        intent = new Intent
                        (
                            MechanicalEngineeringTableOfContents.this,
                            MechanicalRoundBeamDeflection.class
                        );
                        startActivity(intent);
                        break;
                    // Reached by the ten listed ids that have no case, the camshaft button among
                    // them, so those taps show the Toast and start nothing.
                    default:
                        Toast.makeText
                        (
                            MechanicalEngineeringTableOfContents.this,
                            R.string.please_buy_paid_version,
                            Toast.LENGTH_LONG
                        ).show();
                        break;
                }

            }
        };

        // One-liner enumerated listener assignments
        for(int this_id : image_button_ids)
        {
            // Attaches the shared listener in array order; if an id were missing from the layout,
            // findViewById would return null and this call would throw a NullPointerException.
            MechanicalEngineeringTableOfContents.this.findViewById(this_id).
                setOnClickListener(mechanical_listener);
        }

    }

}
