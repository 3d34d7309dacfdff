/*
 * Opens the electrical menu before each case and drives nine of its screens. Each case picks
 * spinner items, types into entries, presses the shared calculate button and reads results back
 * from text views. Positive cases compare the results with formulas written inline, often after
 * checking which entries the spinner choices show or hide. Error cases check several things: an
 * empty field, or one holding only "." or "-", is named in the missing-field toast; zero divisors
 * and out-of-order or out-of-range inputs get their own toasts; and the result view then keeps its
 * bare label. Email and SMS bodies are read through Screens.emailed and Screens.texted.
 */
package net.alvevik.generalengineeringfree;

import static net.alvevik.generalengineeringfree.Screens.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The nine electrical screens of the basic set, each opened from the electrical menu. */
@RunWith(RobolectricTestRunner.class)
public class ElectricalBasicScreensTest {
	private ElectricalEngineeringTableOfContents menu;

	@Before
	public void openMenu() {
		menu = Screens.start(ElectricalEngineeringTableOfContents.class);
	}

	/** The number in a result view, with a trailing unit such as "Ω" or "v" taken off. */
	private static double value(Activity screen, int view_id) {
		// Splits on runs of whitespace and keeps the last word, so "Rx = 129.25Ω" yields
		// "129.25Ω". A unit standing alone after a space would leave only the unit, and
		// parseDouble would then throw.
		String[] words = Screens.text(screen, view_id).trim().split("\\s+");
		// The regex removes only the trailing run of characters other than digits, ".", "E" and
		// "-", so "1.5E-3v" parses as 1.5E-3.
		return Double.parseDouble(words[words.length - 1].replaceAll("[^0-9.E-]+$", ""));
	}

	private static boolean shown(Activity screen, int view_id) {
		// Visibility is read on the view itself, so INVISIBLE and GONE both count as not shown.
		return screen.findViewById(view_id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void ohmsLawFindsResistanceFromVoltageAndPower() {
		ElectricityOhmsLaw screen = Screens.open(menu, R.id.electricity_ohms_law_imgbutton, ElectricityOhmsLaw.class);
		// Unknown index 3 picks resistance, and method index 2 picks the voltage-and-power method.
		// That shows V and P and hides I, R and the power method spinner.
		select(screen, R.id.electricity_ohms_law_unknowns_combobox, 3);
		select(screen, R.id.electricity_ohms_law_resistance_calculation_methods_combobox, 2);
		assertTrue(shown(screen, R.id.electricity_ohms_law_resistance_calculation_methods_combobox));
		assertTrue(!shown(screen, R.id.electricity_ohms_law_power_calculation_methods_combobox));
		assertTrue(shown(screen, R.id.electricity_voltage_entry) && shown(screen, R.id.electricity_power_entry));
		assertTrue(!shown(screen, R.id.electricity_intensity_entry) && !shown(screen, R.id.electricity_resistance_entry));
		Screens.type(screen, R.id.electricity_voltage_entry, "12");
		Screens.type(screen, R.id.electricity_power_entry, "24");
		Screens.click(screen, R.id.electricity_calculate_button);
		// R = V²/P = 144/24 = 6.
		assertEquals(12.0 * 12.0 / 24.0, Screens.number(screen, R.id.answer_electricity_ohms_law), 1e-9);

		// Back to power: the fields of its method (I and R) come back, and a hidden field holding
		// a lone "." is passed over.
		select(screen, R.id.electricity_ohms_law_unknowns_combobox, 0);
		assertTrue(shown(screen, R.id.electricity_intensity_entry) && shown(screen, R.id.electricity_resistance_entry));
		assertTrue(!shown(screen, R.id.electricity_voltage_entry) && !shown(screen, R.id.electricity_power_entry));
		Screens.type(screen, R.id.electricity_voltage_entry, ".");
		Screens.type(screen, R.id.electricity_intensity_entry, "2");
		Screens.type(screen, R.id.electricity_resistance_entry, "5");
		Screens.click(screen, R.id.electricity_calculate_button);
		// P = I²R = 4·5 = 20. The "." left in the hidden voltage entry did not stop the
		// calculation.
		assertEquals(2.0 * 2.0 * 5.0, Screens.number(screen, R.id.answer_electricity_ohms_law), 1e-9);
	}

	@Test
	public void resultantResistanceOfThreeResistorsInParallel() {
		ElectricityResultantResistance screen = Screens.open(menu, R.id.electricity_resistance_imgbutton, ElectricityResultantResistance.class);
		// Arrangement index 1 is parallel, and count index 1 gives three resistors. So entry 3
		// appears, entry 4 stays hidden, and the picture becomes the parallel drawing.
		select(screen, R.id.electricity_resistance_arrangement_type_combobox, 1);
		select(screen, R.id.electricity_number_of_resistances_combobox, 1);
		assertTrue(shown(screen, R.id.electricity_resistance_entry_3) && !shown(screen, R.id.electricity_resistance_entry_4));
		ImageView picture = (ImageView) screen.findViewById(R.id.electricity_resistance_arrangement_type_imgview);
		assertEquals(R.drawable.electricity_resistance_in_parallel, shadowOf(picture.getDrawable()).getCreatedFromResId());
		Screens.type(screen, R.id.electricity_resistance_entry_1, "2");
		Screens.type(screen, R.id.electricity_resistance_entry_2, "3");
		Screens.type(screen, R.id.electricity_resistance_entry_3, "12");
		Screens.click(screen, R.id.electricity_calculate_button);
		// 1/(0.5 + 0.3333 + 0.0833) = 1/0.9167 ≈ 1.0909.
		assertEquals(1 / (1 / 2.0 + 1 / 3.0 + 1 / 12.0), Screens.number(screen, R.id.answer_electricity_resistance), 1e-9);
	}

	@Test
	public void capacitorsInSeriesAndTheirUnit() {
		ElectricityResultantResistance screen = Screens.open(menu, R.id.electricity_resistance_imgbutton, ElectricityResultantResistance.class);
		// Element index 1 switches to capacitors and relabels the entries in farads.
		select(screen, R.id.electricity_element_type_combobox, 1);
		assertTrue(Screens.text(screen, R.id.enter_resistance_number_txtview_id_1).endsWith("(F)"));
		Screens.type(screen, R.id.electricity_resistance_entry_1, "2");
		Screens.type(screen, R.id.electricity_resistance_entry_2, "6");
		Screens.click(screen, R.id.electricity_calculate_button);
		// With the arrangement left at its first item, two capacitors combine by reciprocals:
		// 1/(1/2 + 1/6) = 1.5.
		assertEquals(1 / (1 / 2.0 + 1 / 6.0), Screens.number(screen, R.id.answer_electricity_resistance), 1e-9);
	}

	@Test
	public void motorWindingHotResistanceAndEmailedDegreeSign() {
		ElectricalMotorTemperatureCorrectionOfWindingResistance screen = Screens.open(menu,
				R.id.electricity_motor_temperature_correction_of_winding_resistance_calculation_methods_imgbutton,
				ElectricalMotorTemperatureCorrectionOfWindingResistance.class);
		// Method index 1 and material index 1 (aluminium), whose constant is 225.
		select(screen, R.id.electrical_motor_temprature_correction_of_winding_resistance_calculation_method_combobox, 1);
		select(screen, R.id.electrical_conducting_wire_material_combobox, 1);
		Screens.type(screen, R.id.enter_given_r, "10");
		Screens.type(screen, R.id.enter_tc, "20");
		Screens.type(screen, R.id.enter_th, "75");
		Screens.click(screen, R.id.electricity_calculate_button);
		// Rh = 10·(225+75)/(225+20) = 3000/245 ≈ 12.245.
		assertEquals(10 * (225 + 75) / (225 + 20.0), Screens.number(screen, R.id.output_r), 1e-9);

		// The emailed body carries the material constant as 225.0 followed by a degree sign, C and
		// a newline.
		assertTrue(Screens.emailed(screen).contains("Aluminium=>225.0\u00B0C\n"));
	}

	@Test
	public void voltageDropPicksTheWireSize() {
		ElectricalVoltageDrop screen = Screens.open(menu, R.id.electricity_voltage_drop_imgbutton, ElectricalVoltageDrop.class);
		select(screen, R.id.electrical_standard_voltages_combobox, 2);
		select(screen, R.id.electrical_network_phase_type_combobox, 1);
		select(screen, R.id.electrical_conducting_wire_material_combobox, 1);
		Screens.type(screen, R.id.electrical_cable_distance_in_feet_entry, "1000");
		Screens.type(screen, R.id.electrical_circuit_total_amperage_entry, "100");
		Screens.click(screen, R.id.electricity_calculate_button);
		// 1.732 * 21.2 * 1000 * 100 / 240 = 15299 circular mils: more than 10380 (size 10), up to 16510 (size 8).
		assertEquals(screen.getString(R.string.electrical_minimum_wire_size_str) + " 8",
				Screens.text(screen, R.id.electrical_minimum_wire_size_textview));
	}

	@Test
	public void resistorColourCodeYellowVioletRed() {
		ElectricalResistanceColorCode screen = Screens.open(menu, R.id.electricity_resistance_colour_code_imgbutton, ElectricalResistanceColorCode.class);
		// Yellow, violet and red are indices 4, 7 and 2. The digits 4 and 7 times 10² give 4700 Ω,
		// shown as "4.7 kΩ".
		select(screen, R.id.electricity_resistance_colour_band1, 4);
		select(screen, R.id.electricity_resistance_colour_band2, 7);
		select(screen, R.id.electricity_resistance_colour_band3, 2);
		Screens.click(screen, R.id.electricity_calculate_button);
		assertEquals("4.7 kΩ", Screens.text(screen, R.id.electricity_resistor_colour_value));
	}

	@Test
	public void wheatstoneBridgeBalancesTheUnknownArm() {
		ElectricalWheatstoneBridge screen = Screens.open(menu, R.id.electricity_wheatstone_bridge_imgbutton, ElectricalWheatstoneBridge.class);
		Screens.type(screen, R.id.electricity_wheatstone_bridge_input_voltage, "10");
		Screens.type(screen, R.id.electricity_wheatstone_bridge_resistance_ra, "120");
		Screens.type(screen, R.id.electricity_wheatstone_bridge_resistance_rb, "330");
		Screens.type(screen, R.id.electricity_wheatstone_bridge_resistance_rc, "47");
		Screens.click(screen, R.id.electricity_calculate_button);
		// A balanced bridge needs Rx = Rb·Rc/Ra = 330·47/120 = 129.25, and Vb is then 0. value()
		// strips the unit from both views.
		assertEquals(330.0 * 47 / 120, value(screen, R.id.electricity_wheatstone_bridge_resistance_rx), 1e-3);
		assertEquals(0.0, value(screen, R.id.electricity_wheatstone_bridge_voltage_vb), 1e-3);
	}

	@Test
	public void batteryLifeInHours() {
		ElectricalBatteryLife screen = Screens.open(menu, R.id.electricity_bettery_life_consumption_imgbutton, ElectricalBatteryLife.class);
		Screens.type(screen, R.id.electricity_battery_life_capacity_rating_entry, "100");
		Screens.type(screen, R.id.electricity_battery_life_device_consumption_entry, "8");
		Screens.click(screen, R.id.electricity_calculate_button);
		// 100/8 = 12.5, and 12.5·0.7 = 8.75.
		assertEquals(100 / 8.0 * 0.7, Screens.number(screen, R.id.electricity_battery_life_in_hours_textview), 1e-9);
	}

	@Test
	public void zenerDiodeRegulatorAndSms() {
		ElectricalZenerDiode screen = Screens.open(menu, R.id.electricity_zener_diode_imgbutton, ElectricalZenerDiode.class);
		Screens.type(screen, R.id.electrical_zener_diode_vin_max_entry, "15");
		Screens.type(screen, R.id.electrical_zener_diode_vin_min_entry, "12");
		Screens.type(screen, R.id.electrical_zener_diode_vout_entry, "5");
		Screens.type(screen, R.id.electrical_zener_diode_load_current_entry, "20");
		Screens.click(screen, R.id.electricity_calculate_button);
		double resistance = (12 - 5) / (20 + 10.0) * 1000; // 10 mA through the zener at Vin min
		// At Vin min 12 the resistor drops 7 over 30, so R = 7/30·1000 ≈ 233.33.
		assertEquals(resistance, Screens.number(screen, R.id.electrical_zener_diode_resistance_textview), 1e-9);
		// The resistor's power uses the drop at Vin max, 15 − 5 = 10: 100/233.33 ≈ 0.429.
		assertEquals(10 * 10 / resistance, Screens.number(screen, R.id.electrical_zener_diode_resistance_power_textview), 1e-9);
		assertEquals(5.0, Screens.number(screen, R.id.electrical_zener_diode_zener_voltage_textview), 1e-9);
		// The zener's power is the current at Vin max, 10/233.33 ≈ 0.0429, times Vout 5, giving ≈
		// 0.214.
		assertEquals(10 / resistance * 5, Screens.number(screen, R.id.electrical_zener_diode_zener_power_textview), 1e-9);

		shadowOf(screen.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		// Telephony is reported as present before the SMS body is fetched, and the body must
		// contain the zener power label.
		assertTrue(Screens.texted(screen).contains(screen.getString(R.string.electrical_zener_diode_zener_power_str)));
	}

	@Test
	public void radarRangeIsTheFourthRoot() {
		ElectricalRadarRange screen = Screens.open(menu, R.id.electricity_radar_range_imgbutton, ElectricalRadarRange.class);
		Screens.type(screen, R.id.electrical_rardar_range_pt_entry, "1000");
		Screens.type(screen, R.id.electrical_rardar_range_gain_entry, "10");
		Screens.type(screen, R.id.electrical_rardar_range_ae_entry, "1");
		Screens.type(screen, R.id.electrical_rardar_range_s_entry, "2");
		Screens.type(screen, R.id.electrical_rardar_range_pmin_entry, "1");
		Screens.click(screen, R.id.electricity_calculate_button);
		// 1000·10·2·1/((4π)²·1) = 20000/157.91 ≈ 126.65. Two square roots take its fourth root, ≈
		// 3.355, which the next line checks to three decimals.
		double rmax = Math.sqrt(Math.sqrt(1000 * 10 * 2 * 1 / (Math.pow(4 * Math.PI, 2) * 1)));
		assertEquals(rmax, Screens.number(screen, R.id.electrical_rardar_range_rmax_textview), 1e-9);
		assertEquals(3.355, rmax, 1e-3);
	}

	// ---- error paths ----

	private <T extends Activity> void assertMissing(int button_id, Class<T> screen_class, int label_id) {
		// Opens the screen and presses calculate with every field empty, so the toast names the
		// first field the screen checks.
		T screen = Screens.open(menu, button_id, screen_class);
		Screens.click(screen, R.id.electricity_calculate_button);
		assertEquals(screen.getString(R.string.error_missing_str) + screen.getString(label_id), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyFieldsAreNamedInTheMissingToast() {
		assertMissing(R.id.electricity_ohms_law_imgbutton, ElectricityOhmsLaw.class, R.string.intensity_value_str);
		assertMissing(R.id.electricity_resistance_imgbutton, ElectricityResultantResistance.class, R.string.enter_resistance_number_str_1);
		assertMissing(R.id.electricity_motor_temperature_correction_of_winding_resistance_calculation_methods_imgbutton,
				ElectricalMotorTemperatureCorrectionOfWindingResistance.class, R.string.enter_rh_str);
		assertMissing(R.id.electricity_voltage_drop_imgbutton, ElectricalVoltageDrop.class, R.string.electrical_cable_distance_in_feet_str);
		assertMissing(R.id.electricity_wheatstone_bridge_imgbutton, ElectricalWheatstoneBridge.class, R.string.wheatstone_bridge_input_voltage_str);
		assertMissing(R.id.electricity_bettery_life_consumption_imgbutton, ElectricalBatteryLife.class, R.string.electricity_battery_capacity_rating_str);
		assertMissing(R.id.electricity_zener_diode_imgbutton, ElectricalZenerDiode.class, R.string.electrical_zener_diode_vin_max_str);
		assertMissing(R.id.electricity_radar_range_imgbutton, ElectricalRadarRange.class, R.string.electrical_rardar_range_pt_str);
	}

	/** Fills the fields with 1 but the last, which gets a lone "." or "-", and checks the toast names it. */
	private <T extends Activity> void assertNotANumber(int button_id, Class<T> screen_class, String text, int label_id, int... fields) {
		// fields must not be empty: an empty list makes fields[fields.length - 1] throw
		// ArrayIndexOutOfBoundsException.
		T screen = Screens.open(menu, button_id, screen_class);
		for (int id : fields) {
			// Every listed field, the last one included, first gets "1". The last is then
			// overwritten, so only that field can be reported.
			Screens.type(screen, id, "1");
		}
		Screens.type(screen, fields[fields.length - 1], text);
		Screens.click(screen, R.id.electricity_calculate_button);
		assertEquals(screen.getString(R.string.error_missing_str) + screen.getString(label_id), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLoneDotOrMinusIsNamedInTheMissingToast() {
		// The label is always the last listed field's, here the second resistor, and for radar it
		// is Pmin.
		assertNotANumber(R.id.electricity_resistance_imgbutton, ElectricityResultantResistance.class, ".", R.string.enter_resistance_number_str_2,
				R.id.electricity_resistance_entry_1, R.id.electricity_resistance_entry_2);
		assertNotANumber(R.id.electricity_voltage_drop_imgbutton, ElectricalVoltageDrop.class, "-", R.string.electrical_circuit_total_amperage_str,
				R.id.electrical_cable_distance_in_feet_entry, R.id.electrical_circuit_total_amperage_entry);
		assertNotANumber(R.id.electricity_wheatstone_bridge_imgbutton, ElectricalWheatstoneBridge.class, ".", R.string.wheatstone_bridge_resistance_rc_str,
				R.id.electricity_wheatstone_bridge_input_voltage, R.id.electricity_wheatstone_bridge_resistance_ra,
				R.id.electricity_wheatstone_bridge_resistance_rb, R.id.electricity_wheatstone_bridge_resistance_rc);
		assertNotANumber(R.id.electricity_radar_range_imgbutton, ElectricalRadarRange.class, "-", R.string.electrical_rardar_range_pmin_str,
				R.id.electrical_rardar_range_pt_entry, R.id.electrical_rardar_range_gain_entry, R.id.electrical_rardar_range_ae_entry,
				R.id.electrical_rardar_range_s_entry, R.id.electrical_rardar_range_pmin_entry);
	}

	@Test
	public void zeroConsumptionAndZeroPminAreRefused() {
		ElectricalBatteryLife battery = Screens.open(menu, R.id.electricity_bettery_life_consumption_imgbutton, ElectricalBatteryLife.class);
		Screens.type(battery, R.id.electricity_battery_life_capacity_rating_entry, "100");
		Screens.type(battery, R.id.electricity_battery_life_device_consumption_entry, "0");
		// A consumption of 0 is refused with "must not be zero:" plus the field label, and the
		// result view keeps only its label.
		Screens.click(battery, R.id.electricity_calculate_button);
		assertEquals(battery.getString(R.string.error_must_not_be_zero_str) + ":" + battery.getString(R.string.electricity_battery_device_consumption_str),
				ShadowToast.getTextOfLatestToast());
		assertEquals(battery.getString(R.string.electricity_battery_life_in_hours_str), Screens.text(battery, R.id.electricity_battery_life_in_hours_textview));

		ElectricalRadarRange radar = Screens.open(menu, R.id.electricity_radar_range_imgbutton, ElectricalRadarRange.class);
		// view_ids is read from the radar screen itself, so every entry it lists gets "1" before
		// Pmin is set to 0.
		for (int id : radar.view_ids) {
			Screens.type(radar, id, "1");
		}
		Screens.type(radar, R.id.electrical_rardar_range_pmin_entry, "0");
		Screens.click(radar, R.id.electricity_calculate_button);
		// Here the message is followed by the literal ":\n Pmin", not by a string resource.
		assertEquals(radar.getString(R.string.error_must_not_be_zero_str) + ":\n Pmin", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void coldTemperatureAboveHotIsRefused() {
		ElectricalMotorTemperatureCorrectionOfWindingResistance screen = Screens.open(menu,
				R.id.electricity_motor_temperature_correction_of_winding_resistance_calculation_methods_imgbutton,
				ElectricalMotorTemperatureCorrectionOfWindingResistance.class);
		Screens.type(screen, R.id.enter_given_r, "10");
		Screens.type(screen, R.id.enter_tc, "80");
		Screens.type(screen, R.id.enter_th, "75");
		// Tc 80 above Th 75 is refused with its own toast, and the result view keeps the bare Rc
		// label.
		Screens.click(screen, R.id.electricity_calculate_button);
		assertEquals(screen.getString(R.string.error_tc_must_be_less_than_or_equal_th), ShadowToast.getTextOfLatestToast());
		assertEquals(screen.getString(R.string.rc_equals), Screens.text(screen, R.id.output_r));
	}

	@Test
	public void zenerInputVoltagesOutOfOrderOrTooLowAreFlagged() {
		ElectricalZenerDiode screen = Screens.open(menu, R.id.electricity_zener_diode_imgbutton, ElectricalZenerDiode.class);
		Screens.type(screen, R.id.electrical_zener_diode_vin_max_entry, "10");
		Screens.type(screen, R.id.electrical_zener_diode_vin_min_entry, "12");
		Screens.type(screen, R.id.electrical_zener_diode_vout_entry, "5");
		Screens.type(screen, R.id.electrical_zener_diode_load_current_entry, "20");
		// Vin max 10 below Vin min 12 is flagged first.
		Screens.click(screen, R.id.electricity_calculate_button);
		assertEquals(screen.getString(R.string.electrical_zener_diode_error_vin_max_is_less_than_vin_min_str), ShadowToast.getTextOfLatestToast());

		Screens.type(screen, R.id.electrical_zener_diode_vin_min_entry, "5.5");
		// Vin max 10 now exceeds Vin min 5.5, so the order check passes and the minimum-input
		// check reports instead.
		Screens.click(screen, R.id.electricity_calculate_button);
		assertEquals(screen.getString(R.string.electrical_zener_diode_minimum_input_voltage_is_too_low_str), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wireSizeBeyondTheTableIsOutOfRange() {
		ElectricalVoltageDrop screen = Screens.open(menu, R.id.electricity_voltage_drop_imgbutton, ElectricalVoltageDrop.class);
		Screens.type(screen, R.id.electrical_cable_distance_in_feet_entry, "10000");
		Screens.type(screen, R.id.electrical_circuit_total_amperage_entry, "1000");
		// 10000 ft at 1000 A with the default spinner choices falls beyond the wire table. Only
		// the out-of-range toast appears, and the size view keeps its label.
		Screens.click(screen, R.id.electricity_calculate_button);
		assertEquals(screen.getString(R.string.out_of_range_str), ShadowToast.getTextOfLatestToast());
		assertEquals(screen.getString(R.string.electrical_minimum_wire_size_str), Screens.text(screen, R.id.electrical_minimum_wire_size_textview));
	}
}
