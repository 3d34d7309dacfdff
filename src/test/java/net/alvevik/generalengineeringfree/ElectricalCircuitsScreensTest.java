/*
 * Drives the electrical calculators under Robolectric. Each test starts the electrical menu, opens
 * a screen through its image button, types into the entry fields and clicks calculate. It then
 * reads the result views back as numbers, or reads the latest toast as text. Most expected values
 * are worked out in the test from the formulas its comments state, so deltas are tight, from 1e-9
 * down to 1e-12, except for the helix figures, which are checked to 1e-3. The int arrays list
 * entry ids in the order calculate fills them. The error tests build each expected toast from
 * string resources plus a field label.
 */
package net.alvevik.generalengineeringfree;

import static net.alvevik.generalengineeringfree.Screens.click;
import static net.alvevik.generalengineeringfree.Screens.fill;
import static net.alvevik.generalengineeringfree.Screens.number;
import static net.alvevik.generalengineeringfree.Screens.open;
import static net.alvevik.generalengineeringfree.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Helix antenna, pi and tee attenuators, BJT bias and non-inverting op-amp, each opened from the
 * electrical menu; then the error paths of the screens of this area.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricalCircuitsScreensTest {

	/**
	 * Starts a new menu and opens a new screen on each call, so nothing typed earlier carries
	 * over; the tests that reassign one variable to several screens rely on this.
	 */
	private static <T extends Activity> T openFromMenu(int button_id, Class<T> screen) {
		return open(Screens.start(ElectricalEngineeringTableOfContents.class), button_id, screen);
	}

	/** Types values[i] into fields[i], then clicks calculate. */
	private static void calculate(Activity screen, int[] fields, String... values) {
		// Fields and values are paired by index, so each id array below must list its entries in
		// the order the tests give the values.
		fill(screen, fields, values);
		click(screen, R.id.electricity_calculate_button);
	}

	private static final int[] HELIX = {R.id.electricity_helix_antenna_wavelength_entry,
			R.id.electricity_helix_antenna_number_of_turns_entry, R.id.electricity_helix_antenna_space_between_coils_entry};
	/**
	 * Pi and tee share one order: attenuation in dB, input impedance Zi, then output impedance Zo;
	 * the zero test indexes PI and TEE by these positions.
	 */
	private static final int[] PI = {R.id.electrical_pi_attenuation_entry,
			R.id.electrical_pi_attenuation_input_impedance_zi_entry, R.id.electrical_pi_attenuation_ouput_impedance_zo_entry};
	private static final int[] TEE = {R.id.electrical_tee_attenuation_entry,
			R.id.electrical_tee_attenuation_input_impedance_zi_entry, R.id.electrical_tee_attenuation_ouput_impedance_zo_entry};
	/** Rc, Re, Vs, beta, Vbe: the fields both bias types share. */
	private static final int[] BJT = {R.id.electrical_bjt_collector_resistance_rc_entry, R.id.electrical_bjt_emitter_resistance_re_entry,
			R.id.electrical_bjt_supply_voltage_vs_entry, R.id.electrical_bjt_current_gain_entry, R.id.electrical_bjt_base_to_emitter_drop_entry};
	/** Vout, Gain, RG, V1, V2, V+, V-. */
	private static final int[] OPAMP = {R.id.electrical_non_inverting_operational_amplifier_resistor_vout_entry,
			R.id.electrical_non_inverting_operational_amplifier_resistor_gain_entry,
			R.id.electrical_non_inverting_operational_amplifier_resistor_rg_entry,
			R.id.electrical_non_inverting_operational_amplifier_resistor_v1_entry,
			R.id.electrical_non_inverting_operational_amplifier_resistor_v2_entry,
			R.id.electrical_non_inverting_operational_amplifier_resistor_vp_entry,
			R.id.electrical_non_inverting_operational_amplifier_resistor_vn_entry};

	@Test
	public void helixAntennaDesign() {
		Activity helix = openFromMenu(R.id.electricity_helix_antenna_imgbutton, ElectricalHelixAntennaDesign.class);
		// With 12 turns, spacing 0.03125 and wavelength 0.125, N·S/λ = 12 × 0.03125 / 0.125 = 3.
		calculate(helix, HELIX, "0.125", "12", "0.03125");
		// The gain and beam widths take the spacing in wavelengths: N·S/λ = 3.
		double gain = 10.8 + 10 * Math.log10(3);
		// 15.571 is that gain, 10.8 + 10·log10(3) ≈ 10.8 + 4.771.
		assertEquals(15.571, number(helix, R.id.electricity_helix_antenna_gain_textview), 1e-3);
		assertEquals(150, number(helix, R.id.electricity_helix_antenna_impedence_textview), 1e-3);
		// The diameter and the wire length are in hundredths of the wavelength's unit (note the
		// ×100 below), so the circumference π·D = 12.5 is one wavelength of 0.125 and C/λ = 1.
		assertEquals(12.5 / Math.PI, number(helix, R.id.electricity_helix_antenna_diameter_textview), 1e-3);
		// Each turn is the hypotenuse of one circumference, 0.125, and one spacing, 0.03125, about
		// 0.128847, so 12 turns come to about 154.62 after the ×100.
		assertEquals(12 * Math.hypot(0.125, 0.03125) * 100, number(helix, R.id.electricity_helix_antenna_wire_length_textview), 1e-3);
		// 30.022 is 52/√3 and the first-null width below is 115/√3 = 66.395, the beam widths with
		// C/λ = 1 and N·S/λ = 3.
		assertEquals(30.022, number(helix, R.id.electricity_helix_antenna_half_power_beam_width_textview), 1e-3);
		assertEquals(66.395, number(helix, R.id.electricity_helix_antenna_beam_width_first_nulls_textview), 1e-3);
		// The aperture turns the dB gain back into a ratio, 10^(15.571/10) ≈ 36.06, and multiplies
		// it by λ²/(4π).
		assertEquals(Math.pow(10, gain / 10) * 0.125 * 0.125 / (4 * Math.PI), number(helix, R.id.electricity_helix_antenna_apperature_textview), 1e-3);
	}

	@Test
	public void piAttenuatorBetweenUnequalImpedances() {
		Activity pi = openFromMenu(R.id.electricity_pi_attenuator_imgbutton, ElectricalPiAttentuator.class);
		calculate(pi, PI, "10", "50", "75");
		// 10 dB is the power ratio k = 10^(10/10) = 10.
		double k = 10;
		// The series arm is 4.5 × √375 ≈ 87.14 Ω for Zi = 50 and Zo = 75.
		double series = (k - 1) / 2 * Math.sqrt(50 * 75 / k);
		assertEquals(series, number(pi, R.id.electricity_pi_attenuator_resistance_rb_textview), 1e-9);
		// Each shunt arm is what remains after the series arm's conductance is taken out of (k +
		// 1)/(Z·(k − 1)), with Zi for Ra here and Zo for Rc below.
		assertEquals(1 / ((k + 1) / (50 * (k - 1)) - 1 / series), number(pi, R.id.electricity_pi_attenuator_resistance_ra_textview), 1e-9);
		assertEquals(1 / ((k + 1) / (75 * (k - 1)) - 1 / series), number(pi, R.id.electricity_pi_attenuator_resistance_rc_textview), 1e-9);
	}

	@Test
	public void teeAttenuatorBetweenUnequalImpedances() {
		Activity tee = openFromMenu(R.id.electricity_tee_attenuator_imgbutton, ElectricalTeeAttentuator.class);
		calculate(tee, TEE, "6", "50", "75");
		// 6 dB gives k = 10^(6/10) ≈ 3.981.
		double k = Math.pow(10, 0.6);
		// The middle shunt arm is 2·√(3750·k)/(k − 1) ≈ 244.4/2.981 ≈ 82.0 Ω; each series arm is
		// Z·(k + 1)/(k − 1) less that shunt, with Zi for Ra and Zo for Rc.
		double shunt = 2 * Math.sqrt(50 * 75 * k) / (k - 1);
		assertEquals(50 * (k + 1) / (k - 1) - shunt, number(tee, R.id.electricity_tee_attenuator_resistance_ra_textview), 1e-9);
		assertEquals(shunt, number(tee, R.id.electricity_tee_attenuator_resistance_rb_textview), 1e-9);
		assertEquals(75 * (k + 1) / (k - 1) - shunt, number(tee, R.id.electricity_tee_attenuator_resistance_rc_textview), 1e-9);
	}

	@Test
	public void bjtBiasWithASeriesBaseResistor() {
		Activity bjt = openFromMenu(R.id.electricity_btj_transistor_bias_voltage_calculator_imgbutton, ElectricalBJTTransistorBiasVoltageCalculator.class);
		// The series-base entries are not in BJT because only this bias type shows them; they are
		// typed first, then the shared five.
		type(bjt, R.id.electrical_bjt_base_resistance_rb_entry, "100000");
		type(bjt, R.id.electrical_bjt_input_voltage_entry, "5");
		calculate(bjt, BJT, "2000", "1000", "12", "100", "0.7");
		// Ib = (Vin - Vbe)/(Rb + beta·Re), Ic = beta·Ib, Ve = Ic·Re, Vb = Ve + Vbe, Vc = Vs - Ic·Rc.
		double ib = 4.3 / 200000, ic = 100 * ib;
		// With Vin = 5, Vbe = 0.7, Rb = 100 kΩ and beta·Re = 100 kΩ: Ib = 21.5 µA, Ic = 2.15 mA,
		// Ve = 2.15 V, Vb = 2.85 V and Vc = 12 − 4.3 = 7.7 V.
		assertBjt(bjt, ib, ic, ic * 1000, ic * 1000 + 0.7, 12 - ic * 2000);
	}

	@Test
	public void bjtBiasWithAVoltageDividerShowsItsOwnFields() {
		Activity bjt = openFromMenu(R.id.electricity_btj_transistor_bias_voltage_calculator_imgbutton, ElectricalBJTTransistorBiasVoltageCalculator.class);
		divider(bjt);
		// Choosing the divider hides both series-base entries and shows Ra; the Rb typed next goes
		// into the divider's own electricity_bjt_resistance_rb_entry, an id distinct from the
		// series one.
		assertEquals(View.GONE, bjt.findViewById(R.id.electrical_bjt_base_resistance_rb_entry).getVisibility());
		assertEquals(View.GONE, bjt.findViewById(R.id.electrical_bjt_input_voltage_entry).getVisibility());
		assertEquals(View.VISIBLE, bjt.findViewById(R.id.electricity_bjt_resistance_ra_entry).getVisibility());
		type(bjt, R.id.electricity_bjt_resistance_ra_entry, "10000");
		type(bjt, R.id.electricity_bjt_resistance_rb_entry, "2200");
		calculate(bjt, BJT, "2000", "1000", "12", "100", "0.7");
		// The divider seen from the base: Rth = R1·R2/(R1+R2), Vth = Vs·R2/(R1+R2).
		double rth = 10000.0 * 2200 / 12200, vth = 12.0 * 2200 / 12200;
		// Rth ≈ 1803.3 Ω and Vth ≈ 2.164 V, so Ib ≈ 1.464/101803.3 ≈ 14.38 µA.
		double ib = (vth - 0.7) / (rth + 100 * 1000), ic = 100 * ib;
		assertBjt(bjt, ib, ic, ic * 1000, ic * 1000 + 0.7, 12 - ic * 2000);
	}

	private static void divider(Activity bjt) {
		((Spinner) bjt.findViewById(R.id.electrical_bjt_base_bias_type_combobox)).setSelection(1);
		// The spinner's selection listener runs from the main looper, so idling the looper lets
		// the screen swap its fields before anything is typed.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertBjt(Activity bjt, double ib, double ic, double ve, double vb, double vc) {
		// Currents here are of order 1e-5 to 1e-3 A, so they get a tighter delta than the
		// voltages.
		assertEquals(ib, number(bjt, R.id.electrical_bjt_base_current_ib_textview), 1e-12);
		assertEquals(ic, number(bjt, R.id.electrical_bjt_collector_current_ic_textview), 1e-12);
		assertEquals(ve, number(bjt, R.id.electrical_bjt_emitter_voltage_ve_textview), 1e-9);
		assertEquals(vb, number(bjt, R.id.electrical_bjt_base_voltage_vb_textview), 1e-9);
		assertEquals(vc, number(bjt, R.id.electrical_bjt_collector_voltage_vc_textview), 1e-9);
	}

	@Test
	public void nonInvertingOpAmpResistors() {
		Activity amp = openFromMenu(R.id.electricity_non_inverting_operational_amplifier_resistor_imgbutton,
				ElectricalNonInvertingOperationalAmplifierResistor.class);
		// In OPAMP order: Vout 5, Gain 2, RG 1000, V1 1, V2 1, V+ 15, V− −15.
		calculate(amp, OPAMP, "5", "2", "1000", "1", "1", "15", "-15");
		// Rb = Gain·RG·V2/(Vout - Gain·V1), Ra = RG, RF = Gain·(Ra+Rb)/Rb·Ra - Ra.
		double rb = 2 * 1000 * 1 / (5 - 2.0 * 1);
		assertEquals(rb, number(amp, R.id.electrical_non_inverting_operational_amplifier_resistor_rb_textview), 1e-9);
		assertEquals(1000, number(amp, R.id.electrical_non_inverting_operational_amplifier_resistor_ra_textview), 1e-9);
		assertEquals(2 * (1000 + rb) / rb * 1000 - 1000, number(amp, R.id.electrical_non_inverting_operational_amplifier_resistor_rf_textview), 1e-6);

		// A negative gain counts as positive, so Vout - |Gain|·V1 = 2 - 2·1 is refused.
		calculate(amp, OPAMP, "2", "-2", "1000", "1", "1", "15", "-15");
		// The part after the colon is fixed text with a line break, not a string resource.
		assertEquals(amp.getString(R.string.error_must_not_be_zero_str) + ":\n Vout-(Gain*V1)", ShadowToast.getTextOfLatestToast());
		// The refused run leaves the Rb of the first run on screen.
		assertEquals(rb, number(amp, R.id.electrical_non_inverting_operational_amplifier_resistor_rb_textview), 1e-9);
	}

	@Test
	public void resultsGoOnByEmailAndSmsOnlyAfterACalculation() {
		Activity tee = openFromMenu(R.id.electricity_tee_attenuator_imgbutton, ElectricalTeeAttentuator.class);
		// Before any calculation, the email button only warns: a toast and no dialog.
		click(tee, R.id.email_result_button);
		assertEquals(tee.getString(R.string.warning_no_calculation_was_done_to_email), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		calculate(tee, TEE, "10", "50", "50");
		click(tee, R.id.email_result_button);
		// Once there is a result, the same button opens a dialog.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		// The SMS path is given the telephony feature, and the recorded dialog is cleared first so
		// the next check sees a dialog opened by the SMS button, not the email one.
		shadowOf(tee.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		ShadowAlertDialog.reset();
		click(tee, R.id.sms_result_button);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void anEmptyFieldIsNamedInTheToast() {
		// Each screen is filled up to one field, so the toast names the first empty field that
		// screen checks.
		Activity screen = openFromMenu(R.id.electricity_butterworth_tee_lc_low_pass_filter_imgbutton, ElectricalButterworthTeeLCLowPassFilter.class);
		type(screen, R.id.electrical_cutoff_frequency_entry, "1000");
		assertMissing(screen, R.string.electrical_impedence_z0_in_ohms_str);
		screen = openFromMenu(R.id.electricity_butterworth_tee_lc_high_pass_filter_imgbutton, ElectricalButterworthTeeLCHighPassFilter.class);
		assertMissing(screen, R.string.electrical_cutoff_frequency_in_hz_str);
		screen = openFromMenu(R.id.electricity_chebyshev_tee_lc_low_pass_filter_imgbutton, ElectricalChebyshevTeeLCLowPassFilter.class);
		type(screen, R.id.electrical_cutoff_frequency_entry, "1000");
		type(screen, R.id.electrical_impedence_z0_entry, "50");
		assertMissing(screen, R.string.electricity_frequency_response_ripples_str);
		screen = openFromMenu(R.id.electricity_chebyshev_tee_lc_high_pass_filter_imgbutton, ElectricalChebyshevTeeLCHighPassFilter.class);
		assertMissing(screen, R.string.electrical_cutoff_frequency_in_hz_str);
		screen = openFromMenu(R.id.electricity_helix_antenna_imgbutton, ElectricalHelixAntennaDesign.class);
		type(screen, R.id.electricity_helix_antenna_wavelength_entry, "1");
		assertMissing(screen, R.string.electricity_helix_antenna_number_of_turns_str);
		screen = openFromMenu(R.id.electricity_pi_attenuator_imgbutton, ElectricalPiAttentuator.class);
		assertMissing(screen, R.string.electricity_attentuation_in_db_str);
		screen = openFromMenu(R.id.electricity_tee_attenuator_imgbutton, ElectricalTeeAttentuator.class);
		type(screen, R.id.electrical_tee_attenuation_entry, "10");
		type(screen, R.id.electrical_tee_attenuation_input_impedance_zi_entry, "50");
		assertMissing(screen, R.string.electricity_attentuation_output_impedance_zo_in_ohms_str);
		screen = openFromMenu(R.id.electricity_btj_transistor_bias_voltage_calculator_imgbutton, ElectricalBJTTransistorBiasVoltageCalculator.class);
		// With series-base bias, Rb is checked before the shared fields; once Rb and Vin are in,
		// Rc is named next.
		assertMissing(screen, R.string.electrical_bjt_base_resistance_rb_str);
		type(screen, R.id.electrical_bjt_base_resistance_rb_entry, "100000");
		type(screen, R.id.electrical_bjt_input_voltage_entry, "5");
		assertMissing(screen, R.string.electrical_bjt_collector_resistance_rc_str);
		divider(screen);
		// After the switch to the divider, Ra is named though Rc is still empty, so the divider's
		// fields are checked before the shared ones.
		assertMissing(screen, R.string.electricity_resistor_ra_str);
		screen = openFromMenu(R.id.electricity_non_inverting_operational_amplifier_resistor_imgbutton,
				ElectricalNonInvertingOperationalAmplifierResistor.class);
		type(screen, R.id.electrical_non_inverting_operational_amplifier_resistor_vout_entry, "5");
		assertMissing(screen, R.string.electrical_non_inverting_operational_amplifier_resistor_gain_str);
	}

	private static void assertMissing(Activity screen, int label) {
		click(screen, R.id.electricity_calculate_button);
		// The missing message is the error string followed directly by the label, with no
		// separator, unlike the zero message's colon.
		assertEquals(screen.getString(R.string.error_missing_str) + screen.getString(label), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aZeroThatMustNotBeZeroIsRefused() {
		Activity screen = openFromMenu(R.id.electricity_butterworth_tee_lc_low_pass_filter_imgbutton, ElectricalButterworthTeeLCLowPassFilter.class);
		// Each case fills every field the screen needs and sets one of them to zero; the toast
		// must name that field.
		type(screen, R.id.electrical_cutoff_frequency_entry, "0");
		type(screen, R.id.electrical_impedence_z0_entry, "50");
		assertZero(screen, R.string.electrical_cutoff_frequency_in_hz_str);
		screen = openFromMenu(R.id.electricity_butterworth_tee_lc_high_pass_filter_imgbutton, ElectricalButterworthTeeLCHighPassFilter.class);
		type(screen, R.id.electrical_cutoff_frequency_entry, "1000");
		type(screen, R.id.electrical_impedence_z0_entry, "0");
		assertZero(screen, R.string.electrical_impedence_z0_in_ohms_str);
		screen = openFromMenu(R.id.electricity_chebyshev_tee_lc_low_pass_filter_imgbutton, ElectricalChebyshevTeeLCLowPassFilter.class);
		type(screen, R.id.electrical_cutoff_frequency_entry, "1000");
		type(screen, R.id.electrical_impedence_z0_entry, "50");
		type(screen, R.id.electrical_frequency_response_ripples_entry, "0");
		assertZero(screen, R.string.electricity_frequency_response_ripples_str);
		screen = openFromMenu(R.id.electricity_chebyshev_tee_lc_high_pass_filter_imgbutton, ElectricalChebyshevTeeLCHighPassFilter.class);
		type(screen, R.id.electrical_cutoff_frequency_entry, "1000");
		type(screen, R.id.electrical_impedence_z0_entry, "0");
		type(screen, R.id.electrical_frequency_response_ripples_entry, "0.5");
		assertZero(screen, R.string.electrical_impedence_z0_in_ohms_str);
		screen = openFromMenu(R.id.electricity_pi_attenuator_imgbutton, ElectricalPiAttentuator.class);
		type(screen, PI[0], "10");
		type(screen, PI[1], "0");
		type(screen, PI[2], "50");
		assertZero(screen, R.string.electricity_attentuation_input_impedance_zi_in_ohms_str);
		screen = openFromMenu(R.id.electricity_tee_attenuator_imgbutton, ElectricalTeeAttentuator.class);
		// 0 dB means k = 1, which would zero the k − 1 that the tee formulas above divide by.
		type(screen, TEE[0], "0");
		type(screen, TEE[1], "50");
		type(screen, TEE[2], "50");
		assertZero(screen, R.string.electricity_attentuation_in_db_str);
	}

	private static void assertZero(Activity screen, int label) {
		click(screen, R.id.electricity_calculate_button);
		assertEquals(screen.getString(R.string.error_must_not_be_zero_str) + ":" + screen.getString(label), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aDividerOfTwoZeroResistorsIsRefused() {
		Activity bjt = openFromMenu(R.id.electricity_btj_transistor_bias_voltage_calculator_imgbutton, ElectricalBJTTransistorBiasVoltageCalculator.class);
		divider(bjt);
		// Ra + Rb = 0 would zero the R1 + R2 that Rth and Vth divide by, so the toast names the
		// sum.
		type(bjt, R.id.electricity_bjt_resistance_ra_entry, "0");
		type(bjt, R.id.electricity_bjt_resistance_rb_entry, "0");
		calculate(bjt, BJT, "2000", "1000", "12", "100", "0.7");
		assertEquals(bjt.getString(R.string.error_must_not_be_zero_str) + ":\n" + bjt.getString(R.string.electricity_resistor_ra_str)
				+ "+" + bjt.getString(R.string.electricity_resistor_rb_str), ShadowToast.getTextOfLatestToast());
		// Vc still shows its label text, so no result was written.
		assertEquals(bjt.getString(R.string.electrical_bjt_collector_voltage_vc_str), Screens.text(bjt, R.id.electrical_bjt_collector_voltage_vc_textview));
	}

	@Test
	public void anOpAmpOutputEqualToGainTimesV1IsRefused() {
		Activity amp = openFromMenu(R.id.electricity_non_inverting_operational_amplifier_resistor_imgbutton,
				ElectricalNonInvertingOperationalAmplifierResistor.class);
		// Vout 4 equals Gain 2 times V1 2, so Vout − Gain·V1 is zero.
		calculate(amp, OPAMP, "4", "2", "1000", "2", "1", "15", "-15");
		assertEquals(amp.getString(R.string.error_must_not_be_zero_str) + ":\n Vout-(Gain*V1)", ShadowToast.getTextOfLatestToast());
	}
}
