package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Combines two or more resistors, capacitors or inductors in series or parallel, and keeps the
 * last result as text for email or SMS.
 */
public class ElectricityResultantResistance extends Activity {
	/**
	 * Field and label ids are looked up by name, so the layout must define
	 * electricity_resistance_entry_1 through _10 and the matching label ids.
	 */
	public final int MAX_NUMBER_OF_RESISTANCES = 10; 
	Button electrical_formula_calculation_button;
	Button email_results_button;
	Button sms_results_button;
	Button reset_form_button;
	Spinner number_of_resistances_in_the_arrangement_combobox;
	int number_of_resistances_in_the_arrangement;
	Spinner electricity_element_type_combobox;
	int element_type_combobox_index;
	element_type my_element_type;
	Spinner resistance_arrangement_type_combobox;
	resistance_arrangement_type my_resistance_arrangement_type;
	/**
	 * Holds the last calculation text. Empty means there is nothing to send, and every spinner
	 * change or reset clears it so an old result is not emailed after the inputs change.
	 */
	String email_results = "";
	/**
	 * This unit suffix is appended to the labels and to each email line. It stays empty until the
	 * element spinner's listener runs.
	 */
	String element_type_measurement_unit = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.electrical_resultant_resistance);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		electricity_element_type_combobox =  (Spinner) findViewById(R.id.electricity_element_type_combobox);
		number_of_resistances_in_the_arrangement_combobox =  (Spinner) findViewById(R.id.electricity_number_of_resistances_combobox);
		resistance_arrangement_type_combobox =  (Spinner) findViewById(R.id.electricity_resistance_arrangement_type_combobox);
		// The initial selection is read before any listener is attached, so my_element_type is set
		// before the arrangement listener reads it.
		element_type_combobox_index = electricity_element_type_combobox.getSelectedItemPosition();
		switch(element_type_combobox_index){
		case 0:
			//The electrical element is resistance.
			my_element_type = element_type.RESISTOR;
			//Now set the resistance diagram in series by default so that it is the preview is setup to it.
			ImageView resistance_arrangement_type_imgview =  (ImageView) findViewById(R.id.electricity_resistance_arrangement_type_imgview);
			resistance_arrangement_type_imgview.setImageResource(R.drawable.electricity_resistance_in_series);
		break;
		case 1: 
			//The electrical element is capacitance.
			my_element_type = element_type.CAPACITOR;
			//Now set the resistance diagram in series by default so that it is the preview is setup to it.
			resistance_arrangement_type_imgview =  (ImageView) findViewById(R.id.electricity_resistance_arrangement_type_imgview);
			resistance_arrangement_type_imgview.setImageResource(R.drawable.electricity_capacitor_in_series);
		break;
		case 2:
			//The electrical element is inductance.
			my_element_type = element_type.INDUCTOR;
			//Now set the resistance diagram in series by default so that it is the preview is setup to it.
			resistance_arrangement_type_imgview =  (ImageView) findViewById(R.id.electricity_resistance_arrangement_type_imgview);
			resistance_arrangement_type_imgview.setImageResource(R.drawable.electricity_inductance_in_series);
		break;	
		default: /*Will never get here*/ break;
		}
		//Now set the listener
		electricity_element_type_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				TextView label_textview; 	
				email_results = "";
				element_type_combobox_index = position;
				// my_element_type is set before the arrangement spinner is reset, because the
				// arrangement listener picks its drawable from it.
				switch(element_type_combobox_index){
				case 0:
					//The electrical element is resistance.
					my_element_type = element_type.RESISTOR;
					//Now set the resistance diagram in series by default so that it is the preview is setup to it.
					ImageView resistance_arrangement_type_imgview =  (ImageView) findViewById(R.id.electricity_resistance_arrangement_type_imgview);
					resistance_arrangement_type_imgview.setImageResource(R.drawable.electricity_resistance_in_series);
					//Now reset the combo box which determine the resistance arrangement.
					resistance_arrangement_type_combobox.setSelection(0);
					// This unit is reused by the label loop below and by the email lines built
					// after a calculation.
					element_type_measurement_unit = "(Ω)";
				break;
				case 1: 
					//The electrical element is capacitance.
					my_element_type = element_type.CAPACITOR;
					//Now set the resistance diagram in series by default so that it is the preview is setup to it.
					resistance_arrangement_type_imgview =  (ImageView) findViewById(R.id.electricity_resistance_arrangement_type_imgview);
					resistance_arrangement_type_imgview.setImageResource(R.drawable.electricity_capacitor_in_series);
					//Now reset the combo box which determine the resistance arrangement.
					resistance_arrangement_type_combobox.setSelection(0);
					element_type_measurement_unit = "(F)"; //farad unit.
				break;
				case 2:
					//The electrical element is inductance.
					my_element_type = element_type.INDUCTOR;
					//Now set the resistance diagram in series by default so that it is the preview is setup to it.
					resistance_arrangement_type_imgview =  (ImageView) findViewById(R.id.electricity_resistance_arrangement_type_imgview);
					resistance_arrangement_type_imgview.setImageResource(R.drawable.electricity_inductance_in_series);
					//Now reset the combo box which determine the resistance arrangement.
					resistance_arrangement_type_combobox.setSelection(0);
					element_type_measurement_unit = "(H)"; //Henry unit.
				break;	
				default: /*Will never get here*/ break;
				}
				
				//Now make sure that when the element type is changed then reset the combo box which determine the resistance arrangement is set to series.
				resistance_arrangement_type_combobox.setSelection(0);
				//Now change the text label to the right unit of measurement so the user does not get confused.
				for (int i=1; i <= MAX_NUMBER_OF_RESISTANCES; i++){
					// All ten labels get the new unit, hidden ones too, so fields shown later by
					// the count spinner already carry it.
					label_textview  = ((TextView)findViewById(getResources().getIdentifier("enter_resistance_number_txtview_id_" + i, "id", getPackageName())));
					label_textview.setText(""); //Erase the old txt.
					label_textview.setText(getString(getResources().getIdentifier("enter_resistance_number_str_" + i, "string", getPackageName())) + " " + element_type_measurement_unit);
				} 
			}	
			@Override
			public void onNothingSelected(AdapterView<?> parent) {/*Required method*/}
		});
		//Now set the listener
		number_of_resistances_in_the_arrangement = number_of_resistances_in_the_arrangement_combobox.getSelectedItemPosition() + 2; //(the arrays start from zero hence the reason we add 2).
		// Spinner position 0 means two elements, so the count is position + 2. For example,
		// position 3 gives 5 fields.
		number_of_resistances_in_the_arrangement_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				EditText electricity_resistance_edittext;
				TextView label_textview;
				String answer_results = "";
				email_results = "";
				//Make sure that no possible old state or results are left lying around within any of the entry fields.
				for (int temp1 = 1; temp1 <= MAX_NUMBER_OF_RESISTANCES; temp1 ++){
					// Every field is first cleared and hidden, then the first N are shown. Running
					// the loops the other way round would leave none visible.
					electricity_resistance_edittext  = ((EditText)findViewById(getResources().getIdentifier("electricity_resistance_entry_" + temp1, "id", getPackageName())));
					electricity_resistance_edittext.setText("");
					electricity_resistance_edittext.setVisibility(View.GONE); //hide
					//Now set the label disabled too.
					label_textview  = ((TextView)findViewById(getResources().getIdentifier("enter_resistance_number_txtview_id_" + temp1, "id", getPackageName())));
					label_textview.setVisibility(View.GONE); //hide it.
				}
				//Now show the entry needed fields that the user will set, others remain hidden.
				number_of_resistances_in_the_arrangement  = position + 2; //(arrays start from zero so that is why 2 is added to position).
				// Only fields 1..N are shown, and the calculation reads exactly these N, so it
				// never reads a hidden entry.
				for (int temp1 = 1; temp1 <= number_of_resistances_in_the_arrangement; temp1 ++){
					electricity_resistance_edittext  = ((EditText)findViewById(getResources().getIdentifier("electricity_resistance_entry_" + temp1, "id", getPackageName())));
					electricity_resistance_edittext.setText("");
					electricity_resistance_edittext.setVisibility(View.VISIBLE); //show
					//Now set the label enabled too.
					label_textview  = ((TextView)findViewById(getResources().getIdentifier("enter_resistance_number_txtview_id_" + temp1, "id", getPackageName())));
					label_textview.setVisibility(View.VISIBLE); //show it.
				}
				//Now append the needed value and text to the result [RESULTANT RESISTANCE = ]
				answer_results = getString(R.string.resultant_resistance_str);
				TextView result_text_view = (TextView) findViewById(R.id.answer_electricity_resistance); //pick the result text view.
				result_text_view.setText(answer_results);
				}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {/*Required method*/}
		});
		//Now set the listener which changes the arrangement diagram when the user picks series or parallel.
		resistance_arrangement_type_combobox = (Spinner) findViewById(R.id.electricity_resistance_arrangement_type_combobox);
		resistance_arrangement_type_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				int image_source_id = 0;
				email_results = ""; //erase any old possible calculation results.
				switch(position){ //changes only when the use clicks another element in the combobox otherwise if no change no event done.
				case 0: //series
					// my_resistance_arrangement_type is only assigned in this listener, and the
					// calculation switches on it.
					my_resistance_arrangement_type = resistance_arrangement_type.SERIES;
					// The drawable depends on my_element_type, which the element listener sets
					// before resetting this spinner.
					switch(my_element_type){
					case RESISTOR:
						image_source_id = R.drawable.electricity_resistance_in_series;
						break;
					case INDUCTOR:
						image_source_id = R.drawable.electricity_inductance_in_series;
						break;
					case CAPACITOR:
						image_source_id = R.drawable.electricity_capacitor_in_series;
						break;
					default: break;	
					}
					break;
				case 1: //parallel
					my_resistance_arrangement_type = resistance_arrangement_type.PARALLEL;
					switch(my_element_type){
					case RESISTOR:
						image_source_id = R.drawable.electricity_resistance_in_parallel;
						break;
					case INDUCTOR:
						image_source_id = R.drawable.electricity_inductance_in_parallel;
						break;
					case CAPACITOR:
						image_source_id = R.drawable.electricity_capacitor_in_parallel;
						break;
					default: break;	
					}
					break;
				default: break; //will never get here.
				}
				//Now set the actual change in the UI.
				ImageView resistance_arrangement_type_imgview =  (ImageView) findViewById(R.id.electricity_resistance_arrangement_type_imgview);
				resistance_arrangement_type_imgview.setImageResource(image_source_id);	
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {/*Required method*/}
		});
		
		//now set the formula calculation button listener
		electrical_formula_calculation_button = (Button) findViewById(R.id.electricity_calculate_button);
		electrical_formula_calculation_button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The arrays are sized from the count at click time, which matches the fields
				// currently shown.
				int[] entry_field_id = new int[number_of_resistances_in_the_arrangement];
				int[] entry_field_txt_str = new int[number_of_resistances_in_the_arrangement];
				double[] value_entered = new double[number_of_resistances_in_the_arrangement]; 
				double sum_of_reciprocals;
				double answer=0;
				//Check that all the fields are filled and also get the pertinent variables and value set into the arrays.
				for(int temp_arr = 0; temp_arr < number_of_resistances_in_the_arrangement; temp_arr ++){
					entry_field_id[temp_arr] = getResources().getIdentifier("electricity_resistance_entry_" + (temp_arr+1), "id", getPackageName()); //the fields are named 1 to 10 hence (temp_arr + 1).
					// Label string ids are kept in step with the field ids so the missing-field
					// toast can name the blank field.
					entry_field_txt_str[temp_arr] = getResources().getIdentifier("enter_resistance_number_str_" + (temp_arr+1), "string", getPackageName());
				}
				//Now check that all the entries have been filled.
				if(FormValidation.areAllEditTextsFilled(ElectricityResultantResistance.this, entry_field_id, entry_field_txt_str) == false){
					 return;
				}
				//Extract the value.
				for(int temp_arr = 0; temp_arr < number_of_resistances_in_the_arrangement; temp_arr ++){
					value_entered[temp_arr] = Double.parseDouble(((EditText) findViewById(entry_field_id[temp_arr])).getText().toString());//extract the value.
				}
				switch(my_resistance_arrangement_type){
				case SERIES:
					switch(my_element_type){
					// INDUCTOR falls through because inductors combine like resistors. In series
					// the values add, e.g. 2 + 3 = 5.
					case INDUCTOR: 
						//In series adding the elements doesn't change.
					case RESISTOR:
						answer = 0;
						//In series just add them.
						for(double temp_resistance: value_entered){
							answer += temp_resistance;
						}
						break;
					// Capacitors in series combine through reciprocals, e.g. 2 and 2 give 1/(0.5 +
					// 0.5) = 1.
					case CAPACITOR:
						sum_of_reciprocals = 0;
						//used for storing the value as this has to be returned as a fraction.
						for (double temp_resistance: value_entered){
							sum_of_reciprocals += (1/temp_resistance);
						}
						answer = 1/sum_of_reciprocals;
						break;
					default: break;
					}
					break;
				case PARALLEL:
					switch(my_element_type){
					// Inductors again fall through to the resistor rule. In parallel, 2 and 2 give
					// 1/(1/2 + 1/2) = 1. A zero entry makes 1/0 Infinity, so the answer is 0.0.
					case INDUCTOR: 
						//In parallel adding the elements changes to following form. Simply just drop through where we will add the final statements.
					case RESISTOR:
						sum_of_reciprocals = 0;
						//In parallel add the reciprocals.
						for(double temp_resistance: value_entered){
							sum_of_reciprocals += (1/temp_resistance);
						}
						answer = 1/sum_of_reciprocals;
						break;
					// Capacitors in parallel simply add, e.g. 2 + 3 = 5.
					case CAPACITOR:
						answer = 0;
						//In parallel just add absolute.
						for(double temp_resistance: value_entered){
							answer += temp_resistance;
						}
						break;
					default: break;
					}
					break;
				default: /*Will never get here!*/break;
				}
				//For the main screen display results appended to the starter text.
				//resultant resistance. format:- [RESULTANT RESISTANCE =]            XXXX
				String answer_results = getResources().getString(R.string.resultant_resistance_str);
				TextView result_text_view = (TextView) findViewById(R.id.answer_electricity_resistance); //pick the result text view.
				// The raw double is printed with no rounding, e.g. 1/3 shows as
				// 0.3333333333333333.
				result_text_view.setText(answer_results + " " + answer);  
				//message to be included in the email/sms. Header/starter text included.
				email_results = getString(R.string.electricity_element_type_prompt_str) + "=" +
   							 getResources().getStringArray(R.array.electricity_element_type_used)[element_type_combobox_index] + "\n";
				// Both string arrays are indexed by spinner position, so their order must match
				// the spinners' entries.
				email_results += getString(R.string.resistance_arrangement_setup_str) + "= " +
						 getResources().getStringArray(R.array.resistance_arrangement_types)[resistance_arrangement_type_combobox.getSelectedItemPosition()] +
						 ". number of elements used= " + number_of_resistances_in_the_arrangement + "\n";
				//get the values used.
				for (int temp_arr=0; temp_arr < entry_field_id.length; temp_arr++){
					// Each value is listed as the user typed it, not as it was parsed.
					email_results += getString(entry_field_txt_str[temp_arr]) + " " + element_type_measurement_unit + "=" + ((EditText) findViewById(entry_field_id[temp_arr])).getText().toString() + "\n";
				}
				// email_results only becomes non-empty here, and that is what lets email and SMS
				// proceed.
				email_results += "\n" + answer_results + " " + answer + "\n";
			}
		}); //end of OnClick(Button click) listener for the calculation button.
		
		//now set the form reset button listener
		reset_form_button = (Button) findViewById(R.id.reset_form_button);
		reset_form_button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				email_results = ""; //clear the old results.
				//Reset the combo box to their default.
				electricity_element_type_combobox.setSelection(0);
				number_of_resistances_in_the_arrangement_combobox.setSelection(0);
				resistance_arrangement_type_combobox.setSelection(0);
			}
		}); //end of OnClick(Button click) listener for the reset form button.
		
		
		//now set the formula email results button listener
		email_results_button = (Button) findViewById(R.id.email_result_button);
		email_results_button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The class's simple name is passed so the message identifies which calculator
				// produced it.
				FormValidation.email_results(ElectricityResultantResistance.this, email_results, ElectricityResultantResistance.class.getSimpleName());
			}
		});
		
		//now set the formula sms results button listener
		sms_results_button = (Button) findViewById(R.id.sms_result_button);
		sms_results_button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				FormValidation.sms_results(ElectricityResultantResistance.this, email_results, ElectricityResultantResistance.class.getSimpleName());
			}
		});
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
	
	//data types and associated variables needed for this activity
	enum resistance_arrangement_type{
		SERIES,
		PARALLEL
	}
	
	enum element_type{
		RESISTOR,
		INDUCTOR,
		CAPACITOR
	}
}
