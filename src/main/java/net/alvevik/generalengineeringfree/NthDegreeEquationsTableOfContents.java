/*
 * A menu screen whose four image buttons open the second- to fifth-degree equation solvers. One
 * shared click listener is attached to every button and picks the target activity from the clicked
 * view's id.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class NthDegreeEquationsTableOfContents extends Activity {
	View.OnClickListener nth_equation_item_listener;
	Intent intent;
	@Override
	public void onCreate(Bundle b){
		super.onCreate(b);
		setContentView(R.layout.nth_degree_eqauation_table_of_contents);
		nth_equation_item_listener = new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				// The clicked view's id selects the activity class; an id with no case starts
				// nothing.
				switch(view.getId()){
				case R.id.second_degree_equation_imgbutton:
					intent = new Intent (NthDegreeEquationsTableOfContents.this, MathSecondDegreeEquation.class);
				    startActivity(intent);
					break;
				case R.id.third_degree_equation_imgbutton:
					intent = new Intent (NthDegreeEquationsTableOfContents.this, MathThirdDegreeEquation.class);
				    startActivity(intent);
					break;
				case R.id.fourth_degree_equation_imgbutton:
					intent = new Intent (NthDegreeEquationsTableOfContents.this, MathFourthDegreeEquation.class);
				    startActivity(intent);
					break;
				case R.id.fifth_degree_equation_imgbutton:
					intent = new Intent (NthDegreeEquationsTableOfContents.this, MathFifthDegreeEquation.class);
				    startActivity(intent);
					break;
				}//end of switch statement.
			}
			
		};
		// Each button must be registered here for its case above to be reached.
		findViewById(R.id.second_degree_equation_imgbutton)
		.setOnClickListener(nth_equation_item_listener);
		
		findViewById(R.id.third_degree_equation_imgbutton)
		.setOnClickListener(nth_equation_item_listener);
		
		findViewById(R.id.fourth_degree_equation_imgbutton)
		.setOnClickListener(nth_equation_item_listener);
		
		findViewById(R.id.fifth_degree_equation_imgbutton)
		.setOnClickListener(nth_equation_item_listener);
		
		
	}//end of onCreate function.
}
