/*
 * Menu screen that opens one of seven centroid calculator screens. A single click listener is
 * built in onCreate and then attached to every image button; it picks the screen to start by
 * switching on the clicked view's id. An ad is requested before the listener is set up.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CentroidTableOfContents extends Activity{

	/**
	 * One shared instance serves all seven buttons, so adding a screen needs both a new case in
	 * the switch and a new registration below.
	 */
	View.OnClickListener centroid_item_listener;
	 /**
	  * Overwritten on every click; it only carries the intent from construction to startActivity.
	  */
	 Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.centroid_table_of_contents);
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		this.centroid_item_listener = new View.OnClickListener() {
			
			public void onClick(View v) {
				// Each case starts exactly one activity; a view id with no case does nothing.
				switch(v.getId()){
				
				case R.id.centroid_triangular_area_imgbutton:
					
					intent = new Intent(CentroidTableOfContents.this, CentroidTriangularArea.class);
                    startActivity(intent);
					
					break;
					
				case R.id.centroid_semi_qaud_circular_area_imgbutton:
					intent = new Intent(CentroidTableOfContents.this, CentroidSemiQuadCircularArea.class);
                    startActivity(intent);
					break;
				case R.id.centroid_semi_qaud_arc_imgbutton:
					intent = new Intent(CentroidTableOfContents.this, CentroidSemiQuadArc.class);
                    startActivity(intent);
					
					break;
					
				case R.id.centroid_parabolic_area_imgbutton:
					intent = new Intent(CentroidTableOfContents.this, CentroidParabolicArea.class);
                    startActivity(intent);
					break;
				
				case R.id.centroid_parabolic_spandrel_area_imgbutton:
					intent = new Intent(CentroidTableOfContents.this, CentroidParabolicSpandrelArea.class);
                    startActivity(intent);
					break;
					
				case R.id.centroid_circular_sector_imgbutton:
					intent = new Intent(CentroidTableOfContents.this, CentroidCircularSectorArea.class);
                    startActivity(intent);
					break;
					
				case R.id.centroid_arc_of_circle_imgbutton:
					intent = new Intent(CentroidTableOfContents.this, CentroidCircularArc.class);
                    startActivity(intent);
					break;
				}
			}
		};
		
		// Registration must follow the listener's creation above, otherwise a null listener would
		// be attached. If an id is absent from the layout, findViewById returns null and this call
		// throws a NullPointerException.
		this.findViewById(R.id.centroid_triangular_area_imgbutton).setOnClickListener(centroid_item_listener);
		this.findViewById(R.id.centroid_semi_qaud_circular_area_imgbutton).setOnClickListener(centroid_item_listener);
		this.findViewById(R.id.centroid_semi_qaud_arc_imgbutton).setOnClickListener(centroid_item_listener);
		this.findViewById(R.id.centroid_parabolic_area_imgbutton).setOnClickListener(centroid_item_listener);
		this.findViewById(R.id.centroid_parabolic_spandrel_area_imgbutton).setOnClickListener(centroid_item_listener);
		this.findViewById(R.id.centroid_circular_sector_imgbutton).setOnClickListener(centroid_item_listener);
		this.findViewById(R.id.centroid_arc_of_circle_imgbutton).setOnClickListener(centroid_item_listener);
	}
}
