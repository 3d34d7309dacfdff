/*
 * A list screen of other apps, filled from a string-array resource; tapping a row opens that app's
 * details page through a market: link built from a parallel array of package ids.
 */
package net.alvevik.generalengineeringfree;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class OtherApps extends ListActivity{
	List<String> model = new ArrayList<String>();
	@Override
	public void onCreate(Bundle b){
		super.onCreate(b);
		setContentView(R.layout.listview);
		
		// Row positions come from this array, and the click handler reuses them as indexes into
		// the package-id array, so the two arrays must have the same order and length.
		setListAdapter(ArrayAdapter.createFromResource(this, R.array.other_apps_adapter_view_array, R.layout.list_item));
		
		// for debugging purposes.
		Log.e("dev info", 
				"1-"+Build.BOARD +
				"\n2-"+Build.BRAND +
				"\n3-"+Build.CPU_ABI +
				"\n4-"+Build.DEVICE +
				"\n5-"+Build.DISPLAY +
				"\n6-"+Build.HOST +
				"\n7-"+Build.ID +
				"\n8-"+Build.MANUFACTURER +
				"\n9-"+Build.MODEL +
				"\n10-"+Build.PRODUCT +
				"\n11-"+Build.TAGS +
				"\n12-"+Build.TYPE +
				"\n13-"+Build.USER 
					
				);
	}

	@Override
	  protected void onListItemClick(ListView l, View v, int position, long id) {
	    super.onListItemClick(l, v, position, id);
	    //opens the selected app's page in the market app:
	    Uri uri = Uri.parse("market://details?id="
		        + getResources().getStringArray(R.array.other_apps_package_ids_array)[position]);
		    startActivity(new Intent(Intent.ACTION_VIEW, uri));
	  }

}
