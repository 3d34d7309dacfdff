/*
 * Shows the math menu screen with a banner ad and three image buttons. A single shared click
 * listener maps the tapped button's id to the geometry, centroid or nth-degree-equations menu
 * activity and starts that activity. The listener must be built before the setOnClickListener
 * calls at the end of onCreate, because those calls pass the field that holds it.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MathTableOfContents extends Activity  {
	View.OnClickListener table_item_button_clickListener;
	/**
	 * Each click replaces this with a new Intent just before startActivity.
	 */
	Intent intent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.math_table_of_contents);
        
        AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        
        table_item_button_clickListener =  new View.OnClickListener() {
     		
    		public void onClick(View v) {
    			// Dispatches on the clicked view's id. An id with no matching case does nothing.
    			switch(v.getId()) {
    			
    			
    			
    			case R.id.math_geometry_imgbutton:
    				intent = new Intent(MathTableOfContents.this, GeometryTableOfContents.class);
    				startActivity(intent);
    				break;// Geometry table of contents
    			case R.id.math_centroid_imgbutton:
    				intent = new Intent(MathTableOfContents.this, CentroidTableOfContents.class);
    				startActivity(intent);
    				break;// Centroid table of contents
    			case R.id.math_nth_degree_equations_imgbutton:
    				intent = new Intent(MathTableOfContents.this, NthDegreeEquationsTableOfContents.class);
    				startActivity(intent);
    				break;// Nth degree equations table of contents
    				
    			
    			
    			}
    		}
    	};
    	
        findViewById(R.id.math_geometry_imgbutton).setOnClickListener(table_item_button_clickListener);
        findViewById(R.id.math_centroid_imgbutton).setOnClickListener(table_item_button_clickListener);
        findViewById(R.id.math_nth_degree_equations_imgbutton).setOnClickListener(table_item_button_clickListener);
    }
    
}
