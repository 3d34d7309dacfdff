/*
 * Converts a typed quantity between the units picked in a spinner, and lets the user email or text
 * the last result. onCreate builds two parallel lists: conversion_list holds the spinner labels
 * and factor_list the matching multipliers, so one spinner position indexes both. The first two
 * entries are Fahrenheit/Celsius conversions computed with offset formulas. The rest come from the
 * conversion_factors table and are plain multiplications. The database adapter opened in onCreate
 * stays open until onDestroy closes it.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class UnitsConversion extends Activity {
	DBAdapter dbAdapter;
	Button convert_units_button;
	Spinner units_conversion_combo_box;
	Button email_results_button;
	Button sms_results_button;
	List<Double> factor_list=new ArrayList<Double>();
	double selected_conversion_factor=0;
	List<Spanned> conversion_list=new ArrayList<Spanned>();
	String email_results="";
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.units_conversion);
        AdView mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

		conversion_list.add(Html.fromHtml("<small><sup>\u00b0</sup></small>F => <small><sup>\u00b0</sup></small>C"));
		// These placeholder factors keep factor_list aligned with conversion_list; the temperature
		// cases never read them.
		factor_list.add(0.0);
		conversion_list.add(Html.fromHtml("<small><sup>\u00b0</sup></small>C => <small><sup>\u00b0</sup></small>F"));
		factor_list.add(0.0);

		dbAdapter=new DBAdapter(this, this.getPackageName());
		dbAdapter.open();
		Cursor cur=dbAdapter.mySelect("select unit_from,unit_to,factor from conversion_factors");

		// The activity manages the cursor's lifecycle. If the table has no rows, moveToFirst fails
		// and only the two temperature choices are offered.
		startManagingCursor(cur);
		if (cur.moveToFirst()){
			do {
				String unit_from=cur.getString(0);
				String unit_to=cur.getString(1);
				String factor=cur.getString(2);
				// Factors are read as text and parsed here; a value that is not a number throws
				// NumberFormatException and stops onCreate.
				factor_list.add(Double.parseDouble(factor));
				conversion_list.add(Html.fromHtml(unit_from+" => "+unit_to));
			}while(cur.moveToNext());
		}

		// Create an ArrayAdapter using the conversion list and a default spinner layout
		units_conversion_combo_box=(Spinner)findViewById(R.id.units_conversion_combo);
		ArrayAdapter<Spanned> adapter = new ArrayAdapter<Spanned> (this, android.R.layout.simple_spinner_item,conversion_list);
		units_conversion_combo_box.setAdapter(adapter);


		//initialying convert units button
		convert_units_button =(Button)findViewById(R.id.convert_unit_button);
		convert_units_button.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				//code to check that no edittext is null

					if (!FormValidation.areAllEditTextsFilled(UnitsConversion.this, new int[] {R.id.conversion_input}
					, new int[] {R.string.quantity_str})){
					return;
						}//end if
				int indx=units_conversion_combo_box.getSelectedItemPosition();
				EditText quantity_edit_text=(EditText)findViewById(R.id.conversion_input);
				String quantity_text=quantity_edit_text.getText().toString();
				// Blank or whitespace-only input stops with a toast. A non-numeric entry such as
				// "." is stopped by the check above.
				if (quantity_text.trim().isEmpty()){
					Toast.makeText(UnitsConversion.this, R.string.quantity_str, Toast.LENGTH_LONG).show();
					return ;
				}
				double quantity=Double.parseDouble(quantity_text);
				double result=0;
				Log.e("combo index",""+indx);

				// Index 0 converts Fahrenheit to Celsius, so 212 gives (212-32)/1.8 = 100. Index 1
				// reverses it, so 100 gives 32+1.8*100 = 212.
				switch(indx){
					case 0:
						result=(quantity-32)/1.8;
						break;
					case 1:
						result=32+1.8*quantity;
						break;
					default:
						break;
				}
				// Database entries start at index 2 and multiply by their factor: a factor of 2.54
				// with quantity 3 gives about 7.62. A position of -1 would skip every branch and
				// leave result at 0.
				if (indx>1){
					result=factor_list.get(indx)*quantity;
				}
				TextView textView=(TextView)findViewById(R.id.conversion_result);
				// Concatenation uses Java's default double text, so 100 shows as 100.0.
				textView.setText("" + result);
				// This summary uses the label's plain text without the HTML markup, and it is what
				// the email and SMS buttons send. Until the first successful conversion it is an
				// empty string.
				email_results=getString(R.string.quantity_str)+" "+quantity_text+" "+ String.valueOf(conversion_list.get(units_conversion_combo_box.getSelectedItemPosition()))+" "+ result;
			}
		});//end onClickListener

        email_results_button =(Button)findViewById(R.id.email_result_button);
        //add setOnClickListener to email_results_button
        email_results_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FormValidation.email_results(UnitsConversion.this, email_results,UnitsConversion.class.getSimpleName());
            }
        });//end onClickListener

        sms_results_button =(Button)findViewById(R.id.sms_result_button);
        //add setOnClickListener to sms_results_button
        sms_results_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FormValidation.sms_results(UnitsConversion.this, email_results,UnitsConversion.class.getSimpleName());
            }
        });//end onClickListener

	}//end onCreate

	@Override
	public void onPause(){
		super.onPause();

	}//end onPause

	@Override
	public void onResume(){
		super.onResume();
		 
	}//end onResume
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Closes the database adapter opened in onCreate, which stayed open for the activity's
		// whole life.
		dbAdapter.close();
	}//end onDestroy
}//end class UnitsConversion
