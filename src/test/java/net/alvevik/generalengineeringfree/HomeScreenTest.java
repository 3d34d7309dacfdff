/*
 * Checks the home screen under Robolectric: its seven buttons each start the expected screen, and
 * only the two asset pages carry an "address" extra. Its options menu shows the about dialog
 * ending in the version, opens the list of other apps whose first row leads to a store page, and
 * shares nothing while Facebook is absent. The last test builds WebPageViewer directly and checks
 * that its GifWebView loads the address given in the intent.
 */
package net.alvevik.generalengineeringfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void eachButtonStartsItsScreen() {
		TableOfContents home = Screens.start(TableOfContents.class);
		// A null in the third column means the started intent must carry no "address" extra, since
		// getStringExtra returns null for an absent key.
		Object[][] buttons = {
				{R.id.units_table_button, WebPageViewer.class, "file:///android_asset/units_of_physics.html"},
				{R.id.units_conversion_button, UnitsConversion.class, null},
				{R.id.physical_constants_button, WebPageViewer.class, "file:///android_asset/physical_constants.html"},
				{R.id.electrical_engineering_button, ElectricalEngineeringTableOfContents.class, null},
				{R.id.mechanical_engineering_button, MechanicalEngineeringTableOfContents.class, null},
				{R.id.civil_engineering_button, CivilEngineeringTableOfContents.class, null},
				{R.id.applied_math_for_engineers_button, MathTableOfContents.class, null}};
		for (Object[] button : buttons) {
			// All clicks go to the same home activity, and each started intent is removed from the
			// queue before the next click.
			home.findViewById((Integer) button[0]).performClick();
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
			assertEquals(button[2], started.getStringExtra("address"));
		}
	}

	@Test
	public void aboutShowsTheMessageWithTheVersion() {
		TableOfContents home = Screens.start(TableOfContents.class);
		shadowOf(home).clickMenuItem(R.id.menu_about);
		// The about dialog's content is a custom view, read here as a TextView.
		TextView message = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		String shown = message.getText().toString();
		assertTrue(shown, shown.startsWith(home.getString(R.string.about_message)));
		assertTrue(shown, shown.endsWith("Version: 1.0"));
	}

	@Test
	public void aTappedOtherAppRowOpensItsStorePage() {
		TableOfContents home = Screens.start(TableOfContents.class);
		shadowOf(home).clickMenuItem(R.id.menu_our_apps);
		Intent started = shadowOf(home).getNextStartedActivity();
		// OtherApps is built from whatever intent the menu item started; its class is not
		// asserted.
		OtherApps other_apps = Robolectric.buildActivity(OtherApps.class, started).setup().get();
		ListView list = other_apps.getListView();
		assertEquals("Engineering calculators", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		// Clicking row 0 must start an ACTION_VIEW intent whose market URI names this app's own
		// package id.
		shadowOf(list).performItemClick(0);
		Intent store = shadowOf(other_apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=net.alvevik.generalengineeringfree", store.getDataString());
	}

	@Test
	public void shareWithoutFacebookAsksForIt() {
		TableOfContents home = Screens.start(TableOfContents.class);
		shadowOf(home).clickMenuItem(R.id.menu_share);
		assertEquals(home.getString(R.string.please_install_facebook), ShadowToast.getTextOfLatestToast());
		// A null next intent shows that the share item started no screen.
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void webPageViewerLoadsTheAddressItIsGiven() {
		Intent intent = new Intent().putExtra("address", "file:///android_asset/physical_constants.html");
		Activity viewer = Robolectric.buildActivity(WebPageViewer.class, intent).setup().get();
		android.view.ViewGroup content = viewer.findViewById(android.R.id.content);
		// The page is expected as the first child of the activity's content frame.
		GifWebView page = (GifWebView) content.getChildAt(0);
		assertEquals("file:///android_asset/physical_constants.html", shadowOf(page).getLastLoadedUrl());
	}
}
