/*
 * Finds the activity that answers a MAIN intent with the LAUNCHER category in this app's own
 * package and starts it through Robolectric. It then walks the window's view tree and prints the
 * text of each visible TextView that has an id. The run fails unless exactly one launcher activity
 * resolves and exactly seven such texts are found.
 */
package net.alvevik.generalengineeringfree;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a launcher would: the activity that the manifest names MAIN/LAUNCHER, and
 * prints what its screen shows. README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void launcherShowsTheHomeScreen() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0);
		// Exactly one launcher entry is required, because found.get(0) below would otherwise pick
		// among several.
		assertEquals(1, found.size());
		Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so its layout is inflated
		// before the tree is walked.
		Activity screen = Robolectric.buildActivity(launcher, main).setup().get();

		List<String> shown = new ArrayList<String>();
		collect(screen.getWindow().getDecorView(), shown);
		System.out.println("Started " + launcher.getSimpleName() + ", showing:");
		for (String label : shown) {
			System.out.println("  [" + label + "]");
		}
		// Buttons are TextViews as well, so buttons with ids count toward the seven.
		assertEquals(7, shown.size());
	}

	private static void collect(View view, List<String> shown) {
		// Only the view's own visibility is checked, so a visible TextView inside a hidden
		// ViewGroup is still collected.
		if (view instanceof TextView && view.getId() != View.NO_ID && view.getVisibility() == View.VISIBLE) {
			shown.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), shown);
			}
		}
	}
}
