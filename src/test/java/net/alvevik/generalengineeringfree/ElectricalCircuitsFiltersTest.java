/*
 * Drives the four tee LC filter screens and the two equal-component Butterworth screens, each
 * opened from a freshly started electrical menu. teeFilter types the cutoff frequency, Z0 and an
 * optional ripple, sets the component-count spinner and calculates. Each tee case compares the
 * component values with prototype formulas to 0.1%, then picks a smaller count, recalculates and
 * checks that views beyond the new count fall back to their labels. The Chebyshev cases also check
 * that an even count is raised to the next odd one. The equal-component cases check that fields
 * holding no number are treated as empty.
 */
package net.alvevik.generalengineeringfree;

import static net.alvevik.generalengineeringfree.Screens.click;
import static net.alvevik.generalengineeringfree.Screens.number;
import static net.alvevik.generalengineeringfree.Screens.open;
import static net.alvevik.generalengineeringfree.Screens.text;
import static net.alvevik.generalengineeringfree.Screens.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tee LC and equal-component filter screens, each opened from the electrical menu. */
@RunWith(RobolectricTestRunner.class)
public class ElectricalCircuitsFiltersTest {

	/** Opens the screen from the menu, types f and Z0, picks n components and calculates. */
	private static <T extends Activity> T teeFilter(int button_id, Class<T> screen, String f, String z0, String ripple, int n) {
		// A new menu is started on every call, so each filter opens from its own menu.
		T filter = open(Screens.start(ElectricalEngineeringTableOfContents.class), button_id, screen);
		type(filter, R.id.electrical_cutoff_frequency_entry, f);
		type(filter, R.id.electrical_impedence_z0_entry, z0);
		// Butterworth cases pass null, which leaves the ripple entry untouched.
		if (ripple != null) {
			type(filter, R.id.electrical_frequency_response_ripples_entry, ripple);
		}
		((Spinner) filter.findViewById(R.id.electrical_number_of_required_components_entry)).setSelection(n - 1);
		click(filter, R.id.electricity_calculate_button);
		return filter;
	}

	@Test
	public void butterworthLowPassGivesSeriesInductorsAndShuntCapacitor() {
		Activity filter = teeFilter(R.id.electricity_butterworth_tee_lc_low_pass_filter_imgbutton,
				ElectricalButterworthTeeLCLowPassFilter.class, "50000", "75", null, 5);
		// n = 5: g = 2 sin((2i-1)π/10) = 0.618, 1.618, 2, ...; L = g·Z0/ω, C = g/(Z0·ω), shown whole.
		double w = 2 * Math.PI * 50000;
		// ω = 2π·50000 ≈ 314159, so L1 = 0.618·75/ω ≈ 1.475e-4.
		assertClose(0.618034 * 75 / w, number(filter, R.id.electrical_inductance_l1_textview));
		// C1 comes from g2 = 1.618: 1.618/(75·314159) ≈ 6.867e-8. C2 comes from g4, which is also
		// 1.618.
		assertClose(6.867e-8, number(filter, R.id.electrical_capacitor_c1_textview));
		assertClose(6.867e-8, number(filter, R.id.electrical_capacitor_c2_textview));

		// Fewer components again: the views past them show their bare labels.
		((Spinner) filter.findViewById(R.id.electrical_number_of_required_components_entry)).setSelection(0);
		// Position 0 gives one component, so L2 and C1 return to their labels.
		click(filter, R.id.electricity_calculate_button);
		assertEquals(filter.getString(R.string.electrical_inductance_l2_str), text(filter, R.id.electrical_inductance_l2_textview));
		assertEquals(filter.getString(R.string.electrical_capacitor_c1_str), text(filter, R.id.electrical_capacitor_c1_textview));
	}

	@Test
	public void butterworthHighPassGivesCapacitorsInFarads() {
		Activity filter = teeFilter(R.id.electricity_butterworth_tee_lc_high_pass_filter_imgbutton,
				ElectricalButterworthTeeLCHighPassFilter.class, "50000", "75", null, 5);
		// C = 1/(g·Z0·ω) in farads (not 1000 times that), L = Z0/(g·ω), shown whole.
		double w = 2 * Math.PI * 50000;
		// The high-pass case inverts each g: C1 = 1/(0.618·75·ω) ≈ 6.867e-8, C2 = 1/(2·75·ω) ≈
		// 2.122e-8, and C3 mirrors C1.
		assertClose(6.867e-8, number(filter, R.id.electrical_capacitor_c1_textview));
		// L1 = 75/(1.618·ω) ≈ 1.475e-4.
		assertClose(75 / (1.618034 * w), number(filter, R.id.electrical_inductance_l1_textview));
		assertClose(2.122e-8, number(filter, R.id.electrical_capacitor_c2_textview));
		assertClose(6.867e-8, number(filter, R.id.electrical_capacitor_c3_textview));

		// Fewer components again: the views past them show their bare labels.
		((Spinner) filter.findViewById(R.id.electrical_number_of_required_components_entry)).setSelection(2);
		// Position 2 gives three components (C1, L1, C2), so C3 and L2 show their labels.
		click(filter, R.id.electricity_calculate_button);
		assertEquals(filter.getString(R.string.electrical_capacitor_c3_str), text(filter, R.id.electrical_capacitor_c3_textview));
		assertEquals(filter.getString(R.string.electrical_inductance_l2_str), text(filter, R.id.electrical_inductance_l2_textview));
	}

	@Test
	public void chebyshevLowPassRaisesAnEvenCountToOdd() {
		Activity filter = teeFilter(R.id.electricity_chebyshev_tee_lc_low_pass_filter_imgbutton,
				ElectricalChebyshevTeeLCLowPassFilter.class, "1000", "50", "0.5", 2);
		// The even request 2 is raised to 3, which shows as the spinner's selected item.
		assertEquals("3", ((Spinner) filter.findViewById(R.id.electrical_number_of_required_components_entry)).getSelectedItem());
		// Tabled prototype for 0.5 dB ripple, n = 3: g = 1.5963, 1.0967, 1.5963.
		double w = 2 * Math.PI * 1000;
		// ω = 2π·1000 ≈ 6283.2. L1 = L2 = 1.5963·50/ω ≈ 0.01270, and C1 = 1.0967/(50·ω) ≈ 3.49e-6.
		assertClose(1.5963 * 50 / w, number(filter, R.id.electrical_inductance_l1_textview));
		assertClose(1.0967 / (50 * w), number(filter, R.id.electrical_capacitor_c1_textview));
		assertClose(1.5963 * 50 / w, number(filter, R.id.electrical_inductance_l2_textview));

		// Fewer components again: the views past them show their bare labels.
		((Spinner) filter.findViewById(R.id.electrical_number_of_required_components_entry)).setSelection(0);
		click(filter, R.id.electricity_calculate_button);
		assertEquals(filter.getString(R.string.electrical_inductance_l2_str), text(filter, R.id.electrical_inductance_l2_textview));
		assertEquals(filter.getString(R.string.electrical_capacitor_c1_str), text(filter, R.id.electrical_capacitor_c1_textview));
	}

	@Test
	public void chebyshevHighPassRaisesAnEvenCountToOddAndInvertsThePrototype() {
		Activity filter = teeFilter(R.id.electricity_chebyshev_tee_lc_high_pass_filter_imgbutton,
				ElectricalChebyshevTeeLCHighPassFilter.class, "1000", "50", "0.5", 4);
		// The request 4 is raised to 5 in the same way.
		assertEquals("5", ((Spinner) filter.findViewById(R.id.electrical_number_of_required_components_entry)).getSelectedItem());
		// Prototype for 0.5 dB ripple, n = 5: g = 1.7058, 1.2296, 2.5408, 1.2296, 1.7058, inverted.
		assertClose(1.866e-6, number(filter, R.id.electrical_capacitor_c1_textview));
		assertClose(6.472e-3, number(filter, R.id.electrical_inductance_l1_textview));
		assertClose(1.253e-6, number(filter, R.id.electrical_capacitor_c2_textview));
		assertClose(6.472e-3, number(filter, R.id.electrical_inductance_l2_textview));
		assertClose(1.866e-6, number(filter, R.id.electrical_capacitor_c3_textview));

		// Fewer components again: the views past them show their bare labels.
		((Spinner) filter.findViewById(R.id.electrical_number_of_required_components_entry)).setSelection(2);
		click(filter, R.id.electricity_calculate_button);
		assertEquals(filter.getString(R.string.electrical_capacitor_c3_str), text(filter, R.id.electrical_capacitor_c3_textview));
		assertEquals(filter.getString(R.string.electrical_inductance_l2_str), text(filter, R.id.electrical_inductance_l2_textview));
	}

	@Test
	public void equalComponentLowPassFillsCaAndRdFromRaAndRc() {
		Activity filter = open(Screens.start(ElectricalEngineeringTableOfContents.class),
				R.id.electricity_equal_component_butterworth_low_pass_filter_imgbutton, ElectricalEqualComponentButterworthLowPassFilter.class);
		type(filter, R.id.electrical_cutoff_frequency_entry, "1000");
		type(filter, R.id.electricity_equal_component_butterworth_pass_filter_resistor_ra_entry, "10000");
		type(filter, R.id.electricity_equal_component_butterworth_pass_filter_resistor_rc_entry, "10000");
		click(filter, R.id.electricity_calculate_button);
		// Ca = 0.159/(Ra·f) = 0.159/1e7 = 1.59e-8, and Rd = 0.585·Rc = 5850. Both results are
		// written into entry views, not separate result views.
		assertClose(0.159 / (10000 * 1000), number(filter, R.id.electricity_equal_component_butterworth_pass_filter_capacitor_ca_entry));
		assertClose(0.585 * 10000, number(filter, R.id.electricity_equal_component_butterworth_pass_filter_resistor_rd_entry));

		// A field holding no number, such as a lone "-" or ".", counts as empty.
		type(filter, R.id.electrical_cutoff_frequency_entry, "-");
		type(filter, R.id.electricity_equal_component_butterworth_pass_filter_resistor_ra_entry, ".");
		click(filter, R.id.electricity_calculate_button);
		// Ra reads 10000 again after the click, so the lone "." and "-" were passed over without a
		// crash and Ra was written back.
		assertClose(10000, number(filter, R.id.electricity_equal_component_butterworth_pass_filter_resistor_ra_entry));
	}

	@Test
	public void equalComponentHighPassFillsRaAndRcFromCaAndRd() {
		Activity filter = open(Screens.start(ElectricalEngineeringTableOfContents.class),
				R.id.electricity_equal_component_butterworth_high_pass_filter_imgbutton, ElectricalEqualComponentButterworthHighPassFilter.class);
		type(filter, R.id.electrical_cutoff_frequency_entry, "500");
		type(filter, R.id.electricity_equal_component_butterworth_pass_filter_capacitor_ca_entry, "0.00000001");
		type(filter, R.id.electricity_equal_component_butterworth_pass_filter_resistor_rd_entry, "2925");
		click(filter, R.id.electricity_calculate_button);
		// Ra = 0.159/(1e-8·500) = 31800, and Rc = 2925/0.585 = 5000.
		assertClose(0.159 / (1e-8 * 500), number(filter, R.id.electricity_equal_component_butterworth_pass_filter_resistor_ra_entry));
		assertClose(2925 / 0.585, number(filter, R.id.electricity_equal_component_butterworth_pass_filter_resistor_rc_entry));

		// A field holding no number, such as a lone "." or "-", counts as empty.
		type(filter, R.id.electricity_equal_component_butterworth_pass_filter_resistor_ra_entry, ".");
		type(filter, R.id.electricity_equal_component_butterworth_pass_filter_resistor_rc_entry, "-");
		click(filter, R.id.electricity_calculate_button);
		// Both result entries show their earlier values again after "." and "-" were typed into
		// them.
		assertClose(0.159 / (1e-8 * 500), number(filter, R.id.electricity_equal_component_butterworth_pass_filter_resistor_ra_entry));
		assertClose(2925 / 0.585, number(filter, R.id.electricity_equal_component_butterworth_pass_filter_resistor_rc_entry));
	}

	private static void assertClose(double expected, double actual) {
		// The tolerance is 0.1% of the expected value, so values near 1e-8 are still checked
		// closely, and an expected 0 would need an exact match.
		assertEquals(expected, actual, Math.abs(expected) * 1e-3);
	}
}
