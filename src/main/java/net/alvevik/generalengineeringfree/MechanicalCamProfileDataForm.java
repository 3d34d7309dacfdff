/*
 * Collects cam design inputs from a form, validates them, computes 360 profile points one degree
 * apart and hands them to the plotting screen. The calculate button reads each entry in a fixed
 * order and stops at the first bad one with a toast. For each angle it calls the
 * MechanicalCamshaftFormulae function matching the checked motion. It adds each point to a text
 * listing and stores its x and y as extras on the shared intent. The plot button starts that same
 * intent, so it carries whatever coordinates the last calculation stored.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MechanicalCamProfileDataForm extends Activity {

	/**
	 * The surface and path groups decide whether the follower radius and offset entries are read
	 * at all; the cam motion group picks the formula.
	 */
	RadioGroup surface_of_contact_radiogroup, motion_of_follower_radiogroup,
			path_of_motion_of_follower_radioGroup, motion_of_cam_radiogroup;
	Button plot, calculate_cam_profile_coords;
	double[] cam_profile_x_coords, cam_profile_y_coords;
	/**
	 * Holds the last point returned by a formula function; it starts at the origin and is
	 * overwritten for each angle of the calculation loop.
	 */
	PointDouble pt;

	/**
	 * A single intent to the plotter, created once in onCreate. The calculate handler writes
	 * coordinate extras into it and the plot button launches it, so both buttons must share this
	 * instance.
	 */
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cam_data_form);

        // Requests a banner ad for the layout's ad view; the cam calculation does not depend on
        // it.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

		// Logs the heap limit at error level for information only; info is not used anywhere else.
		Runtime info = Runtime.getRuntime();
		pt=new PointDouble(0,0,0);
		Log.e("onCreate", " maxMemory:" + Long.toString(info.maxMemory()));

		surface_of_contact_radiogroup = (RadioGroup) findViewById(R.id.surface_of_contact);
		motion_of_follower_radiogroup = (RadioGroup) findViewById(R.id.motion_of_follower);
		motion_of_cam_radiogroup = (RadioGroup) findViewById(R.id.motion_of_cam);
		path_of_motion_of_follower_radioGroup = (RadioGroup) findViewById(R.id.path_of_motion_of_follower);
		plot = (Button) findViewById(R.id.plot_button);
		calculate_cam_profile_coords = (Button) findViewById(R.id.calculate_cam_profile_coords_button);

		intent = new Intent(this, MechanicalCamProfilePlotter.class);
		plot.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
                // The toast is shown before the plotter starts because that screen builds its plot
                // from all 360 points.
                Toast.makeText(MechanicalCamProfileDataForm.this, R.string.plotting_be_patient,Toast.LENGTH_SHORT).show();
				startActivity(intent);

			}
		});

		// the inflection angle entries are only used by the parabolic motion
		View.OnClickListener motion_of_cam_radiogroup_clicklistener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.motion_of_cam_parabolic_radio) {
		
				findViewById(R.id.rise_inflection_angle_entry).setEnabled(true);
				findViewById(R.id.return_inflection_angle_entry).setEnabled(true);

				} else {
					// Other motions disable both inflection entries and clear their text, so
					// switching back to parabolic demands fresh inflection angles.
					findViewById(R.id.rise_inflection_angle_entry)
							.setEnabled(false);
					findViewById(R.id.return_inflection_angle_entry)
							.setEnabled(false);
					((EditText)findViewById(R.id.rise_inflection_angle_entry)).setText("");
					((EditText)findViewById(R.id.return_inflection_angle_entry)).setText("");

				}
			}
		};

		// The listener is attached to each radio button rather than to the group, so v is the
		// clicked button and its id selects the branch.
		findViewById(R.id.motion_of_cam_parabolic_radio).setOnClickListener(motion_of_cam_radiogroup_clicklistener);
		findViewById(R.id.motion_of_cam_cycloid_radio).setOnClickListener(motion_of_cam_radiogroup_clicklistener);
		findViewById(R.id.motion_of_cam_simple_harmonic_radio).setOnClickListener(motion_of_cam_radiogroup_clicklistener);
		findViewById(R.id.motion_of_cam_uniform_velocity_radio).setOnClickListener(motion_of_cam_radiogroup_clicklistener);

		calculate_cam_profile_coords.setOnClickListener(new View.OnClickListener() {

			// Reads and checks the inputs in a fixed order. The first failure shows a toast and
			// returns before anything is computed, leaving the intent's extras from any earlier
			// run untouched.
			public void onClick(View v) {
				// this gets the surface of contact selection
				double radius_of_follower = 0, offset_distance = 0, basic_radius,
						rpm, follower_max_lift, rise_angle, return_angle, upper_dwell_angle, lower_dwell_angle,rise_inflection_angle, return_inflection_angle;
				// Only the roller surface needs a follower radius; any other choice leaves
				// radius_of_follower at 0 for the formulae.
				if (surface_of_contact_radiogroup.getCheckedRadioButtonId() == R.id.surface_roller_radio) {
					if (!FormValidation.isNumber(((EditText) findViewById(R.id.follower_radius_entry))
							.getText().toString())) {
						Toast.makeText(
								MechanicalCamProfileDataForm.this,
								""
										+ getString(R.string.error_missing_str)
										+ " "
										+ getString(R.string.error_fill_the_follower_radius_str),
                                Toast.LENGTH_SHORT).show();
						return;

					} else {
						radius_of_follower = Double
								.parseDouble(((EditText) findViewById(R.id.follower_radius_entry))
										.getText().toString());
					}

				}
				
				
				// this gets the path of motion of follower
				// selection: offset or knife edge
				if (path_of_motion_of_follower_radioGroup.getCheckedRadioButtonId() == R.id.path_of_motion_of_follower_offset_radio) {
					// Only the offset path reads a distance; for any other path, offset_distance
					// stays 0.
					if (!FormValidation.isNumber(((EditText) findViewById(R.id.offset_entry)).getText().toString())) {
						Toast.makeText(
								MechanicalCamProfileDataForm.this,
								""
										+ getString(R.string.error_missing_str)
										+ " "
										+ getString(R.string.error_fill_the_offset_distance_str),
                                Toast.LENGTH_SHORT).show();
						return;

					} else {
						offset_distance = Double
								.parseDouble(((EditText) findViewById(R.id.offset_entry))
										.getText().toString());
					}

				}
				// this gets the basic radius of cam
				if (!FormValidation.isNumber(((EditText) findViewById(R.id.basic_radius_entry)).getText().toString())) {
					Toast.makeText(
							MechanicalCamProfileDataForm.this,
							""
									+ getString(R.string.error_missing_str)
									+ " "
									+ getString(R.string.error_fill_the_basic_radius_str),
                            Toast.LENGTH_SHORT).show();
					return;

				} else {
					basic_radius = Double
							.parseDouble(((EditText) findViewById(R.id.basic_radius_entry))
									.getText().toString());
				}
				

				// Basic radius and rpm are only checked to be numbers; no range is enforced on
				// them here.
				if (!FormValidation.isNumber(((EditText) findViewById(R.id.rpm_entry)).getText().toString())) {
					Toast.makeText(
							MechanicalCamProfileDataForm.this,
							""
									+ getString(R.string.error_missing_str)
									+ " "
									+ getString(R.string.error_fill_the_cam_rotation_speed_rpm_str),
                            Toast.LENGTH_SHORT).show();
					return;

				} else {
					rpm = Double
							.parseDouble(((EditText) findViewById(R.id.rpm_entry))
									.getText().toString());
				}

				

				if (!FormValidation.isNumber(((EditText) findViewById(R.id.follower_max_lift_entry))
						.getText().toString())) {
					Toast.makeText(
							MechanicalCamProfileDataForm.this,
							""
									+ getString(R.string.error_missing_str)
									+ " "
									+ getString(R.string.error_fill_the_max_lift_str),
                            Toast.LENGTH_SHORT).show();
					return;

				} else {
					follower_max_lift = Double
							.parseDouble(((EditText) findViewById(R.id.follower_max_lift_entry))
									.getText().toString());
				}
				// The lift must lie strictly between 0.01 and 0.15. The values 0.01 and 0.15 are
				// themselves refused, while 0.1 passes.
				if(follower_max_lift<=0.01||follower_max_lift>=0.15){
					Toast.makeText(
							MechanicalCamProfileDataForm.this,
							""
									+ getString(R.string.error_missing_str)
									+ " "
									+ getString(R.string.label_follower_max_lift_str),
                            Toast.LENGTH_SHORT).show();
					return;
				}
				
				if (!FormValidation.isNumber(((EditText) findViewById(R.id.rise_angle_entry)).getText()
						.toString())) {
					Toast.makeText(
							MechanicalCamProfileDataForm.this,
							""
									+ getString(R.string.error_missing_str)
									+ " "
									+ getString(R.string.error_fill_the_rise_angle_str),
                            Toast.LENGTH_SHORT).show();
					return;

				} else {
					rise_angle = Double
							.parseDouble(((EditText) findViewById(R.id.rise_angle_entry))
									.getText().toString());
					// isangle accepts 0 to 360 inclusive, so 360 passes while 360.5 or -1 is
					// refused. The same check follows every angle entry below.
					if(!isangle(rise_angle)){
						Toast.makeText(
								MechanicalCamProfileDataForm.this,
								getString(R.string.error_the_rise_angle_must_be_between_0_and_360_str),
                                Toast.LENGTH_SHORT).show();
							return;
					}
				}
				
				if (!FormValidation.isNumber(((EditText) findViewById(R.id.return_angle_entry)).getText()
						.toString())) {
					Toast.makeText(
							MechanicalCamProfileDataForm.this,
							""
									+ getString(R.string.error_missing_str)
									+ " "
									+ getString(R.string.error_fill_the_return_angle_str),
                            Toast.LENGTH_SHORT).show();
					return;

				} else {
					return_angle = Double
							.parseDouble(((EditText) findViewById(R.id.return_angle_entry))
									.getText().toString());
					if(!isangle(return_angle)){
						Toast.makeText(
								MechanicalCamProfileDataForm.this,
								getString(R.string.error_the_return_angle_must_be_between_0_and_360_str),
                                Toast.LENGTH_SHORT).show();
							return;
					}
				}
				
				if (!FormValidation.isNumber(((EditText) findViewById(R.id.upper_dwell_angle_entry)).getText()
						.toString())) {
					Toast.makeText(
							MechanicalCamProfileDataForm.this,
							""
									+ getString(R.string.error_missing_str)
									+ " "
									+ getString(R.string.error_fill_the_upper_dwell_angle_str),
                            Toast.LENGTH_SHORT).show();
					return;

				} else {
					upper_dwell_angle = Double
							.parseDouble(((EditText) findViewById(R.id.upper_dwell_angle_entry))
									.getText().toString());
					if(!isangle(upper_dwell_angle)){
						Toast.makeText(
								MechanicalCamProfileDataForm.this,
								getString(R.string.error_the_upper_dwell_angle_must_be_between_0_and_360_str),
                                Toast.LENGTH_SHORT).show();
							return;
					}
				}
				
				if (!FormValidation.isNumber(((EditText) findViewById(R.id.lower_dwell_angle_entry)).getText()
						.toString())) {
					Toast.makeText(
							MechanicalCamProfileDataForm.this,
							""
									+ getString(R.string.error_missing_str)
									+ " "
									+ getString(R.string.error_fill_the_lower_dwell_angle_str),
                            Toast.LENGTH_SHORT).show();
					return;

				} else {
					lower_dwell_angle = Double
							.parseDouble(((EditText) findViewById(R.id.lower_dwell_angle_entry))
									.getText().toString());
					if(!isangle(lower_dwell_angle)){
						Toast.makeText(
								MechanicalCamProfileDataForm.this,
								getString(R.string.error_the_lower_dwell_angle_must_be_between_0_and_360_str),
                                Toast.LENGTH_SHORT).show();
							return;
					}
				}
				
				
				// The checked motion id decides both whether inflection angles are read here and
				// which formula the loop calls.
				int method=motion_of_cam_radiogroup.getCheckedRadioButtonId();
				if (method == R.id.motion_of_cam_parabolic_radio) {
					if (!FormValidation.isNumber(((EditText) findViewById(R.id.rise_inflection_angle_entry))
							.getText().toString())) {
						Toast.makeText(
								MechanicalCamProfileDataForm.this,
								""
										+ getString(R.string.error_missing_str)
										+ " "
										+ getString(R.string.error_fill_the_rise_inflection_angle_str),
                                Toast.LENGTH_SHORT).show();
						return;

					} else {
						rise_inflection_angle = Double
								.parseDouble((((EditText) findViewById(R.id.rise_inflection_angle_entry)))
										.getText().toString());
						if(!isangle(rise_inflection_angle)){
							Toast.makeText(
									MechanicalCamProfileDataForm.this,
									getString(R.string.error_the_rise_inflection_angle_must_be_between_0_and_360_str),
                                    Toast.LENGTH_SHORT).show();
								return;
						}
					}
					
					
					
					if (!FormValidation.isNumber(((EditText) findViewById(R.id.return_inflection_angle_entry))
							.getText().toString())) {
						Toast.makeText(
								MechanicalCamProfileDataForm.this,
								""
										+ getString(R.string.error_missing_str)
										+ " "
										+ getString(R.string.error_fill_the_return_inflection_angle_str),
                                Toast.LENGTH_SHORT).show();
						return;

					} else {
						return_inflection_angle = Double
								.parseDouble((((EditText) findViewById(R.id.return_inflection_angle_entry))
										.getText().toString()));
						if(!isangle(return_inflection_angle)){
							Toast.makeText(
									MechanicalCamProfileDataForm.this,
									getString(R.string.error_the_return_inflection_angle_must_be_between_0_and_360_str),
                                    Toast.LENGTH_SHORT).show();
								return;
						}
					}
				
				} else {
					// Non-parabolic formulae take no inflection angles. These zeros make both
					// variables definitely assigned, which Java needs before the parabolic case in
					// the loop can pass them.
					rise_inflection_angle = 0;
					return_inflection_angle = 0;
				}
				
				// The four angles must add up to 360, for example 150 + 150 + 30 + 30. A rounding
				// residue of the decimal angles still counts as 360.
				if(!(Math.abs(rise_angle+return_angle+upper_dwell_angle+lower_dwell_angle-360)<1e-9)){
					Toast.makeText(
							MechanicalCamProfileDataForm.this,
						getString(R.string.error_sum_of_cam_angles_is_not_360_str),
                            Toast.LENGTH_SHORT).show();
						return;
					
				}
				
				
				// Builds a text listing of every point, shown in a dialog once all 360 angles are
				// done.
				String merge="";
				
			
				// Steps through whole degrees 0 to 359. Because i is a double, the extra keys read
				// cam_profile_x_coords_0.0, cam_profile_x_coords_1.0 and so on, and the plotter
				// must build them the same way.
				for(double i=0;i<360;i++){
				// Every case passes the same shape, speed and angle inputs plus the current angle
				// i; only the parabolic case adds the two inflection angles.
				switch(method){
				case R.id.motion_of_cam_parabolic_radio:
					pt = MechanicalCamshaftFormulae.parabolic_function(MechanicalCamProfileDataForm.this, 
							basic_radius, radius_of_follower, 
							offset_distance, rpm, follower_max_lift, 
							rise_angle, return_angle, upper_dwell_angle, 
							lower_dwell_angle, rise_inflection_angle,
							return_inflection_angle, i);
					break;
				case R.id.motion_of_cam_cycloid_radio:
					pt = MechanicalCamshaftFormulae.cycloid_function(MechanicalCamProfileDataForm.this, 
							basic_radius, radius_of_follower, 
							offset_distance, rpm, follower_max_lift, 
							rise_angle, return_angle, upper_dwell_angle, 
							lower_dwell_angle, i);
					break;
					
				case R.id.motion_of_cam_simple_harmonic_radio:
					pt = MechanicalCamshaftFormulae.shm_function(MechanicalCamProfileDataForm.this, 
							basic_radius, radius_of_follower, 
							offset_distance, rpm, follower_max_lift, 
							rise_angle, return_angle, upper_dwell_angle, 
							lower_dwell_angle, i);
					break;
					
				case R.id.motion_of_cam_uniform_velocity_radio:
					pt = MechanicalCamshaftFormulae.uniform_velocity_function(MechanicalCamProfileDataForm.this, basic_radius, radius_of_follower, 
							offset_distance, rpm, follower_max_lift,
							rise_angle, return_angle, upper_dwell_angle,
							lower_dwell_angle, i);
					break;
				}
						// The formulae toasted why they refused the input, so stop here.
						if (pt == null) return;
						// Each entry shows the angle the formula reports, then x and y, followed
						// by a rule line.
						merge=merge+"θ="+pt.angle_at_coord+"\nx="+pt.x+"\ny="+pt.y+"\n"+"==============\n";
						// The same keys are written on every run, so a new calculation replaces
						// the previous values. On an early null return, the extras already written
						// for smaller angles stay on the intent.
						intent.putExtra("cam_profile_x_coords_"+i, pt.x);
					    intent.putExtra("cam_profile_y_coords_"+i, pt.y);
					 
			}
				// The dialog only lists the coordinates; plotting waits until the plot button is
				// pressed.
				new AlertDialog.Builder(MechanicalCamProfileDataForm.
						this).setPositiveButton("OK",
						null).
						setTitle(getString(R.string.cam_profile_coordinates_dialogue_title)).
						setMessage(merge).show();
		
				return;
			}

		});

	}
	/**
	 * These lifecycle overrides only defer to the superclass.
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
	
	/**
	 * Returns true for values in the closed range 0 to 360. NaN fails both comparisons and so
	 * returns false.
	 */
	public boolean isangle(double value){
		boolean check=true;
		if(!(value>=0&&value<=360)){
			check=false;
			
		}
		
		return check;
		
	}

}
