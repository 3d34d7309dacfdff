/*
 * Shows a menu of geometry image buttons and opens the matching calculator activity when one is
 * tapped. onCreate fills a map from view id to activity class, then gives every mapped view the
 * same click listener. That listener looks up the tapped view's id and starts the matching
 * activity.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GeometryTableOfContents extends Activity{
	
	View.OnClickListener geometry_item_listener;
	Intent intent;
	/**
	 * LinkedHashMap keeps the order of the puts below, so listeners are attached in that order.
	 * Each key is a view id in this layout, and each value is the activity that view opens.
	 */
	Map<Integer, Class<?>> table_of_contentsMap = new LinkedHashMap<Integer, Class<?>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geometry_table_of_contents);
		
		AdView av=(AdView) this.findViewById(R.id.adView);
	    AdRequest adr=new AdRequest.Builder().build();
	    av.loadAd(adr);
		
		table_of_contentsMap.put(R.id.geometry_rectangle_imgbutton, GeometryRectangle.class);
		table_of_contentsMap.put(R.id.geometry_triangle_imgbutton, GeometryTriangle.class);
		table_of_contentsMap.put(R.id.geometry_circle_imgbutton, GeometryCircle.class);
		table_of_contentsMap.put(R.id.geometry_tarpizoid_imgbutton, GeometryTrapizoid.class);
		table_of_contentsMap.put(R.id.geometry_sphere_imgbutton, GeometrySphere.class);
		table_of_contentsMap.put(R.id.geometry_rectangular_solid_imgbutton, GeometryRectangularSolid.class);
		table_of_contentsMap.put(R.id.geometry_cone_imgbutton, GeometryCone.class);
		table_of_contentsMap.put(R.id.geometry_pyramid_imgbutton, GeometryPyramid.class);
		table_of_contentsMap.put(R.id.geometry_prism_imgbutton, GeometryPrism.class);
		table_of_contentsMap.put(R.id.geometry_area_between_three_equal_circles_imgbutton, GeometryAreaBetweenThreeEqualCircles.class);
		table_of_contentsMap.put(R.id.geometry_cylinder_imgbutton, GeometryCylinder.class);
		
		geometry_item_listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Ids that are not in the map are ignored, so the shared listener does nothing for
				// any other view.
				if(table_of_contentsMap.containsKey(v.getId()) == false) return;
				// The intent field is replaced on every tap and holds only the most recent target.
				intent = new Intent(GeometryTableOfContents.this, table_of_contentsMap.get(v.getId()));
				GeometryTableOfContents.this.startActivity(intent);
				
			}
		};
		
		Set<Integer> key_set = table_of_contentsMap.keySet();
		// Each key must name a view in the loaded layout so that findViewById can return it and
		// the listener can be set.
		for(Integer key: key_set){
			findViewById(key).setOnClickListener(geometry_item_listener);
		}
	}

}
