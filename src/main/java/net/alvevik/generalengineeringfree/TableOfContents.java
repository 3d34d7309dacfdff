/*
 * Shows the app's main menu screen and sends each choice to another screen. onCreate initialises
 * mobile ads, builds one click listener that switches on the clicked view's id, and attaches it to
 * seven buttons. Two of those buttons open WebPageViewer on a bundled HTML page passed in the
 * "address" extra, and the others start their own activities. The options menu offers an about
 * dialog, an other-apps screen, and sharing the download link through a Facebook activity when one
 * is installed. The intent field is shared between the click listener and the menu handler, and
 * each choice overwrites it just before starting it.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class TableOfContents extends Activity {

	Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.table_of_contents);
		Log.e("demoBMA","demoBMA");
		MobileAds.initialize(this,  getResources().getString(R.string.admob_id));

		// One listener serves all the buttons, and an id with no case does nothing. Adding a
		// button therefore needs both a case here and a setOnClickListener call below.
		table_item_button_clickListener=new OnClickListener() {
			public void onClick(View v) {
				switch(v.getId()){
					case R.id.units_table_button:
						intent=new Intent(TableOfContents.this, WebPageViewer.class);
						intent.putExtra("address","file:///android_asset/units_of_physics.html");
						TableOfContents.this.startActivity(intent);
						break;
					case R.id.units_conversion_button:
						intent=new Intent(TableOfContents.this, UnitsConversion.class);
						TableOfContents.this.startActivity(intent);
						break;
					case R.id.physical_constants_button:
						intent=new Intent(TableOfContents.this, WebPageViewer.class);
						intent.putExtra("address","file:///android_asset/physical_constants.html");
						TableOfContents.this.startActivity(intent);
						break;
					case R.id.electrical_engineering_button:
						intent=new Intent(TableOfContents.this, ElectricalEngineeringTableOfContents.class);
						TableOfContents.this.startActivity(intent);
						break;
					case R.id.mechanical_engineering_button:
						intent=new Intent(TableOfContents.this, MechanicalEngineeringTableOfContents.class);
						TableOfContents.this.startActivity(intent);
						break;
					case R.id.civil_engineering_button:
						intent=new Intent(TableOfContents.this, CivilEngineeringTableOfContents.class);
						TableOfContents.this.startActivity(intent);
						break;
					case R.id.applied_math_for_engineers_button:
						intent=new Intent(TableOfContents.this, MathTableOfContents.class);
						TableOfContents.this.startActivity(intent);
						break;
				}
			}
		};//end setOnClickListener

		// These calls must stay after the listener is assigned above, or each button would be
		// given a null listener.
		findViewById(R.id.units_table_button)
				.setOnClickListener(table_item_button_clickListener);
		findViewById(R.id.units_conversion_button)
				.setOnClickListener(table_item_button_clickListener);
		findViewById(R.id.physical_constants_button)
				.setOnClickListener(table_item_button_clickListener);
		findViewById(R.id.electrical_engineering_button)
				.setOnClickListener(table_item_button_clickListener);
		findViewById(R.id.mechanical_engineering_button)
				.setOnClickListener(table_item_button_clickListener);
		findViewById(R.id.civil_engineering_button)
				.setOnClickListener(table_item_button_clickListener);
		findViewById(R.id.applied_math_for_engineers_button)
				.setOnClickListener(table_item_button_clickListener);

	}//end onCreate
	/**
	 * Declared here but assigned only in onCreate, so it is null until onCreate runs.
	 */
	OnClickListener table_item_button_clickListener;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// The menu XML is referenced through R.layout because it sits in the layout resource
		// folder.
		inflater.inflate(R.layout.physical_menu_button, menu);
		return true;
	}//end onCreateOptionsMenu

    //Code to handle options menu selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
		// Every branch reaches the superclass call, so the return value comes from Activity's
		// default handling rather than marking the item as consumed.
		switch (item.getItemId()) {
			case R.id.menu_about:
				messageBox(R.string.about_message);
				break;
			case R.id.menu_our_apps:
				intent=new Intent(this, OtherApps.class);
				intent.putExtra("address","");
				startActivity(intent);
				break;
			case R.id.menu_share:
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.this_app_download_url));

				PackageManager pm=this.getPackageManager();

				boolean facebook_found=false;
				// Lists every activity able to receive a plain-text send. Only the first one whose
				// class name contains "facebook" is started, even when several match.
				List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
				for (final ResolveInfo app : activityList) {

					if ((app.activityInfo.name).contains("facebook")) {
						final ComponentName name = new ComponentName(
								app.activityInfo.applicationInfo.packageName, app.activityInfo.name);
						// setFlags replaces any flags already on the intent. setComponent makes
						// the intent explicit, so the text goes straight to the matched activity.
						shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
						shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						shareIntent.setComponent(name);
						startActivity(shareIntent);
						facebook_found=true;
						break;
					}
				}
				// When the list is empty or nothing matches, nothing is sent and only the toast
				// appears.
				if (!facebook_found){
					Toast.makeText(TableOfContents.this, R.string.please_install_facebook, Toast.LENGTH_LONG).show();
				}
				break;
		}//end switch
		return super.onOptionsItemSelected(item);
    }//end onOptionItemSelected


	/**
	 * Shows a string resource as HTML, white on black, with web, email, phone and map text turned
	 * into links and the app's version name appended. If the package lookup throws
	 * NameNotFoundException, the message is shown without the version.
	 */
	public void messageBox(int message_resource_id){
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
		TextView textView=new TextView(this);
        textView.setAutoLinkMask(Linkify.WEB_URLS|Linkify.EMAIL_ADDRESSES|Linkify.PHONE_NUMBERS|Linkify.MAP_ADDRESSES);
		textView.setBackgroundColor(Color.BLACK);
		textView.setTextColor(Color.WHITE);
		String version="";
		try {
			version= getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
 			textView.setText(Html.fromHtml(getString(message_resource_id)+"\n Version: "+version));
		} catch (NameNotFoundException e) {
			textView.setText(Html.fromHtml(getString(message_resource_id)));
		}

		textView.setTextSize(15);
        dlgAlert.setView(textView);
		dlgAlert.show();
	}//end messageBox

}//end class TableOfContents
