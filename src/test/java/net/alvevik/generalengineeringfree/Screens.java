package net.alvevik.generalengineeringfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers: open a screen as its menu does, type into fields and read views. */
final class Screens {
	private Screens() {
	}

	/** Starts a menu (or any screen) that needs no intent. */
	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Clicks the button on the menu, checks the screen it starts, and builds it from that intent. */
	static <T extends Activity> T open(Activity menu, int button_id, Class<T> screen) {
		menu.findViewById(button_id).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void type(Activity screen, int field_id, String value) {
		((EditText) screen.findViewById(field_id)).setText(value);
	}

	/** Types values[i] into fields[i]. */
	static void fill(Activity screen, int[] fields, String... values) {
		for (int i = 0; i < values.length; i++) {
			type(screen, fields[i], values[i]);
		}
	}

	/** Selects a spinner row and lets its listener run. */
	static void select(Activity screen, int spinner_id, int position) {
		((Spinner) screen.findViewById(spinner_id)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses Email, confirms its dialog and returns the text of the mail handed to the chooser. */
	static String emailed(Activity screen) {
		Intent chooser = confirm(screen, R.id.email_result_button);
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	/** Presses SMS, confirms its dialog and returns the message body handed on. */
	static String texted(Activity screen) {
		return confirm(screen, R.id.sms_result_button).getStringExtra("sms_body");
	}

	private static Intent confirm(Activity screen, int button_id) {
		click(screen, button_id);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(screen).getNextStartedActivity();
	}

	static void click(Activity screen, int button_id) {
		screen.findViewById(button_id).performClick();
	}

	static String text(Activity screen, int view_id) {
		return ((TextView) screen.findViewById(view_id)).getText().toString();
	}

	/** The number that ends a result view's text, such as "Area 28.27". */
	static double number(Activity screen, int view_id) {
		String[] words = text(screen, view_id).trim().split("[\\s=:]+");
		return Double.parseDouble(words[words.length - 1]);
	}
}
