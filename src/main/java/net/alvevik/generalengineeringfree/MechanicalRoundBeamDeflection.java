/*
 * A beam calculator screen: the user picks a hollow or solid round section and a material, enters
 * length, diameter, wall thickness when hollow, and force, and gets deflection and bending stress.
 * Two spinner listeners keep shared state: the material spinner sets the modulus used as E, and
 * the section spinner shows or hides the wall-thickness entry and swaps the arrays of entry and
 * label ids used for validation and reset. The calculate button dispatches on the section position
 * to one of two methods, which both compute I, write both results and rebuild email_results, the
 * text the email and SMS buttons hand to FormValidation.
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

public class MechanicalRoundBeamDeflection extends Activity {
	
	Spinner mechanical_hollow_or_solid_beam_type_combobox;
	Spinner mechanical_material_type_combobox;
	int selected_beam_type = 0;
	/**
	 * Holds the E value chosen by the material spinner listener; it starts at 0 and keeps its last
	 * value when a position has no case.
	 */
	int selected_modulus_of_elasticity = 0;
	
	EditText mechanical_round_beam_length_entry;
	EditText mechanical_round_beam_diameter_entry;
	EditText mechanical_round_beam_wall_thickness_entry;
	EditText mechanical_round_beam_force_entry;
	
	TextView mechanical_beam_bending_stress_textview;
	TextView mechanical_beam_deflection_textview;
	
	Button mechanical_calculation_button;
	Button reset_form_button;
	
	String email_results = "";
	
	Button email_results_button;
	Button sms_results_button;
	
	//ids of the entry edittexts to check whether they are empty or not:
	int [] view_ids;
	//int with the corresponding R.string ids labels of those edittexts:
	int [] string_ids;
	
	@Override
	public void onCreate(Bundle b){
		super.onCreate(b);
		// Empty arrays rather than null, so the reset loop runs over nothing until the section
		// spinner listener has filled them.
		view_ids = new int[0];
		string_ids= new int[0];
		setContentView(R.layout.mechanical_round_beam_deflection);
		
		//admob ads:
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		mechanical_hollow_or_solid_beam_type_combobox = (Spinner)findViewById(R.id.mechanical_hollow_or_solid_beam_type_combobox);
		mechanical_material_type_combobox = (Spinner)findViewById(R.id.mechanical_material_type_combobox);
		mechanical_round_beam_length_entry = (EditText)findViewById(R.id.mechanical_round_beam_length_entry);
		mechanical_round_beam_diameter_entry = (EditText)findViewById(R.id.mechanical_round_beam_diameter_entry);
		mechanical_round_beam_wall_thickness_entry = (EditText)findViewById(R.id.mechanical_round_beam_wall_thickness_entry);
		mechanical_round_beam_force_entry = (EditText)findViewById(R.id.mechanical_round_beam_force_entry);
		mechanical_beam_bending_stress_textview = (TextView)findViewById(R.id.mechanical_beam_bending_stress_textview);
		mechanical_beam_deflection_textview = (TextView)findViewById(R.id.mechanical_beam_deflection_textview);
		
		mechanical_calculation_button = (Button)findViewById(R.id.mechanical_calculate_button);
		reset_form_button = (Button)findViewById(R.id.reset_form_button);
		
		//check for selected material type:
		mechanical_material_type_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Each spinner position maps to one modulus; positions 1 and 2 share a value, and
				// any position past 9 leaves the previous modulus in place.
				switch(position){
				case 0: selected_modulus_of_elasticity = 30000000;
				break;
				case 1: selected_modulus_of_elasticity = 16000000;
				break;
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
				default: break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
		//end of getting selected material type
		
		//shows or hides the wall thickness entry and sets which entries are validated:
		mechanical_hollow_or_solid_beam_type_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
		
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// These positions must match the calculate switch below: 0 is hollow, 1 is solid.
				switch(position){
				case 0: //Hollow round beam
					mechanical_round_beam_wall_thickness_entry.setVisibility(View.VISIBLE);
					// The entry ids and label ids are parallel arrays, so each entry at index i is
					// reported with the label at index i.
					view_ids = new int[]{R.id.mechanical_round_beam_length_entry,
							R.id.mechanical_round_beam_diameter_entry,
							R.id.mechanical_round_beam_wall_thickness_entry,
					R.id.mechanical_round_beam_force_entry};
					string_ids = new int[]{R.string.mechanical_beam_length_str,
							R.string.mechanical_beam_diameter_str,
							R.string.mechanical_beam_wall_thickness_str,
					R.string.mechanical_beam_force_str};
					break;
				case 1://Solid round beam 
					// Leaving wall thickness out of both arrays means it is neither required nor
					// cleared while the solid section is selected.
					mechanical_round_beam_wall_thickness_entry.setVisibility(View.GONE);
					view_ids = new int[]{R.id.mechanical_round_beam_length_entry,
							R.id.mechanical_round_beam_diameter_entry,
							 
							R.id.mechanical_round_beam_force_entry};
					string_ids = new int[]{R.string.mechanical_beam_length_str,
							R.string.mechanical_beam_diameter_str,
							
							R.string.mechanical_beam_force_str};
					break;
				default: break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
		mechanical_calculation_button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				// Uses the same position the section listener read, so the method called always
				// validates against the matching view_ids.
				switch(mechanical_hollow_or_solid_beam_type_combobox.getSelectedItemPosition()){
				case 0: //Hollow round beam selected.
					hollow_beam_deflection();
					break;
				case 1://solid round beam selected
					solid_beam_deflection();
					break;
				default: break;
				}
			}
			
		});
		
		reset_form_button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				// Clears only the entries in the current view_ids, so text left in the hidden
				// wall-thickness entry survives a reset done while solid is selected.
				for (int view_id: view_ids){
					((EditText)MechanicalRoundBeamDeflection.this.findViewById(view_id)).setText("");
				}
				//re-initialize the result values labels:
				mechanical_beam_deflection_textview.setText(getString(R.string.mechanical_beam_deflection_str));
				mechanical_beam_bending_stress_textview.setText(getString(R.string.mechanical_beam_bending_stress_str));
			}
			
		});
		//==========email results capabilities:
		email_results_button = (Button)findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FormValidation.email_results(MechanicalRoundBeamDeflection.this, email_results,
						MechanicalRoundBeamDeflection.class.getSimpleName());
			}
		});
		//=========send sms results capabilities:
		sms_results_button = (Button)findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FormValidation.sms_results(MechanicalRoundBeamDeflection.this, email_results,
						MechanicalRoundBeamDeflection.class.getSimpleName());
			}
		});

	}//end of onCreate function
	protected void solid_beam_deflection() {
		if( FormValidation.areAllEditTextsFilled(MechanicalRoundBeamDeflection.this, 
				view_ids, string_ids) != true) return;
		
		double L = Double.parseDouble(mechanical_round_beam_length_entry.getText().toString());
		double d = Double.parseDouble(mechanical_round_beam_diameter_entry.getText().toString());
		double F = Double.parseDouble(mechanical_round_beam_force_entry.getText().toString());
		
		double E = selected_modulus_of_elasticity;
		
		
		// Example: d = 2 gives I = π·16/64 ≈ 0.785.
		double I = (Math.PI*d*d*d*d/64); //second area moment of a round beam.
		
		//beam bending stress = FL/(I/C), C = half the beam's height, which is d:
		
		
		double equation_deflection_result_value = (L*L*L)*F/(3*E*I);
		// F·L is the bending moment and I/(0.5·d) the section modulus. Example: F = 100, L = 10, d
		// = 2 gives 1000/0.785 ≈ 1273.2; with E = 30000000 the deflection is
		// 1000·100/(3·30000000·0.785) ≈ 0.00141.
		double equation_bending_stress_result_value = F*L/( I/(0.5*d) );
		
		
		//display the results to the user :
		mechanical_beam_deflection_textview.setText(getString(R.string.mechanical_beam_deflection_str)+equation_deflection_result_value);
		mechanical_beam_bending_stress_textview.setText(getString(R.string.mechanical_beam_bending_stress_str)+equation_bending_stress_result_value);
		
		// The selected material position indexes this string array, so its entries must line up
		// with the material spinner's positions; the label found there is paired with E in the
		// text.
		String [] material_type_array = getResources().getStringArray(R.array.mechanical_beam_material_type_combobox_entries);
		int material_type_array_index = mechanical_material_type_combobox.getSelectedItemPosition();
		
		// Stored in the field the email and SMS listeners read, so those buttons send whatever the
		// last successful calculation built, or an empty string before any.
		email_results = "Solid beam:"+"\n"+
					getString(R.string.mechanical_beam_length_str)+
					"="+L+"\n"+
					getString(R.string.mechanical_beam_diameter_str)+
					"="+d+"\n"+
					getString(R.string.mechanical_beam_force_str)+
					"="+F+"\n"+
					material_type_array[material_type_array_index]+
					"="+E+"\n"+
			"result:"+"\n"+
					getString(R.string.mechanical_beam_deflection_str)+"="+equation_deflection_result_value;
		

	
	}
	protected void hollow_beam_deflection() {
		if( FormValidation.areAllEditTextsFilled(MechanicalRoundBeamDeflection.this, view_ids, string_ids) 
				!= true) return;
		
		double L = Double.parseDouble(mechanical_round_beam_length_entry.getText().toString());
		double d = Double.parseDouble(mechanical_round_beam_diameter_entry.getText().toString());
		double t = Double.parseDouble(mechanical_round_beam_wall_thickness_entry.getText().toString());
		double F = Double.parseDouble(mechanical_round_beam_force_entry.getText().toString());
		
		double E = selected_modulus_of_elasticity;		
		
		
		double I = (Math.PI*((d*d*d*d)-((d-2*t)>=0?(d-2*t)*(d-2*t)*(d-2*t)*(d-2*t):0))/64); //second area moment of a hollow round beam.
		
		//beam bending stress = FL/(I/C), C = half the beam's height, which is d:
		
		
		double equation_deflection_result_value = (L*L*L)*F/(3*E*I);
		// The outer radius 0.5·d is used as the distance to the extreme fibre, as in the solid
		// case.
		double equation_bending_stress_result_value = F*L/( I/(0.5*d) );
		
		
		//display the results to the user :
		mechanical_beam_deflection_textview.setText(getString(R.string.mechanical_beam_deflection_str)+equation_deflection_result_value);
		mechanical_beam_bending_stress_textview.setText(getString(R.string.mechanical_beam_bending_stress_str)+equation_bending_stress_result_value);
		
		String [] material_type_array = getResources().getStringArray(R.array.mechanical_beam_material_type_combobox_entries);
		int material_type_array_index = mechanical_material_type_combobox.getSelectedItemPosition();
		
		// Differs from the solid text only by the header and the wall-thickness line.
		email_results = "Hollow beam:"+"\n"+
					getString(R.string.mechanical_beam_length_str)+
					"="+L+"\n"+
					getString(R.string.mechanical_beam_diameter_str)+
					"="+d+"\n"+
						getString(R.string.mechanical_beam_wall_thickness_str)+
						"="+t+"\n"+
					getString(R.string.mechanical_beam_force_str)+
					"="+F+"\n"+
					material_type_array[material_type_array_index]+
					"="+E+"\n"+
			"result:"+"\n"+
					getString(R.string.mechanical_beam_deflection_str)+"="+equation_deflection_result_value;
		
		
		
	}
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
}
