/*
 * Robolectric tests that open the units conversion screen from the table of contents and drive it
 * through the Screens helpers: typing a quantity, picking a unit pair in the spinner, clicking
 * convert, then checking the result field, the toasts and the text handed to email or SMS. Each
 * test calls open() for a fresh screen, so no input, selection or result carries over between
 * tests.
 */
package net.alvevik.generalengineeringfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnitsConversionTest {

	private static UnitsConversion open() {
		return Screens.open(Screens.start(TableOfContents.class), R.id.units_conversion_button, UnitsConversion.class);
	}

	@Test
	public void listsTheTemperaturePairsThenTheTablePairs() throws Exception {
		UnitsConversion screen = open();
		Spinner pairs = screen.findViewById(R.id.units_conversion_combo);
		// The expected spinner size comes from the bundled CSV asset, one pair per line, with
		// trim() so that a trailing newline adds no row; the two temperature pairs come before
		// those rows.
		int table_rows = new String(screen.getAssets().open("conversion_factors.csv").readAllBytes(), "UTF-8").trim().split("\n").length;
		assertEquals(2 + table_rows, pairs.getCount());
		assertEquals("\u00b0F => \u00b0C", pairs.getItemAtPosition(0).toString());
		assertEquals("\u00b0C => \u00b0F", pairs.getItemAtPosition(1).toString());
		assertEquals("inch => centimetre", pairs.getItemAtPosition(2).toString());
	}

	@Test
	public void convertsByFormulaAndByTableFactor() {
		UnitsConversion screen = open();
		Spinner pairs = screen.findViewById(R.id.units_conversion_combo);
		Screens.type(screen, R.id.conversion_input, "212");
		Screens.click(screen, R.id.convert_unit_button);
		// No pair has been picked, so position 0 (°F => °C) applies: (212 − 32) × 5/9 = 100.
		assertEquals(100.0, Screens.number(screen, R.id.conversion_result), 1e-9);

		pairs.setSelection(2);
		Screens.type(screen, R.id.conversion_input, "10");
		Screens.click(screen, R.id.convert_unit_button);
		// 10 inch × 2.54 = 25.4 centimetre.
		assertEquals(25.4, Screens.number(screen, R.id.conversion_result), 1e-9);

		// A factor with more than 6 significant digits is used whole
		int mile = 0;
		// The mile pair is found by its label because its position depends on the order of the CSV
		// rows.
		while (!pairs.getItemAtPosition(mile).toString().equals("mile => kilometre")) {
			mile++;
		}
		pairs.setSelection(mile);
		Screens.type(screen, R.id.conversion_input, "7.5");
		Screens.click(screen, R.id.convert_unit_button);
		// The tolerance is relative. 7.5 × 1.609344 = 12.07008, while a factor cut to 1.60934
		// would give 12.07005, which falls outside it.
		assertEquals(12.07008, Screens.number(screen, R.id.conversion_result), 12.07008 * 1e-9);
	}

	@Test
	public void anEmptyQuantityIsRefused() {
		UnitsConversion screen = open();
		Screens.click(screen, R.id.convert_unit_button);
		assertEquals("Missing value: Quantity", ShadowToast.getTextOfLatestToast());
		// A refused quantity leaves the result field empty.
		assertEquals("", Screens.text(screen, R.id.conversion_result));
		// a lone decimal point is no quantity either
		Screens.type(screen, R.id.conversion_input, ".");
		Screens.click(screen, R.id.convert_unit_button);
		assertEquals("Missing value: Quantity", ShadowToast.getTextOfLatestToast());
		assertEquals("", Screens.text(screen, R.id.conversion_result));
	}

	@Test
	public void resultsAreHandedOnOnlyAfterAConversion() {
		UnitsConversion screen = open();
		shadowOf(screen.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		Screens.click(screen, R.id.email_result_button);
		assertEquals(screen.getString(R.string.warning_no_calculation_was_done_to_email), ShadowToast.getTextOfLatestToast());
		Screens.click(screen, R.id.sms_result_button);
		assertEquals(screen.getString(R.string.warning_no_calculation_was_done_to_sms), ShadowToast.getTextOfLatestToast());
		// Both refusals are toasts only, so no dialog has been shown.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		Screens.type(screen, R.id.conversion_input, "100");
		((Spinner) screen.findViewById(R.id.units_conversion_combo)).setSelection(1);
		Screens.click(screen, R.id.convert_unit_button);
		// The quantity keeps its typed form, "100", while the result is shown as a double,
		// "212.0". The SMS text adds a header line before it.
		assertEquals("Quantity 100 \u00b0C => \u00b0F 212.0", Screens.emailed(screen));
		assertEquals("UnitsConversion\nQuantity 100 \u00b0C => \u00b0F 212.0", Screens.texted(screen));
	}
}
