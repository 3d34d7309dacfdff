/*
 * Tests the mechanical menu and its calculators. A @Before step starts the menu, and each test
 * opens a calculator by its button; Screens.open asserts which class was started. The test then
 * types inputs, presses calculate and compares the number ending a result view with a value worked
 * out here. Cases cover the resultant force and its angle, and gravity from a typed altitude or
 * from a simulated GPS fix with the location permissions it needs. They also cover beam deflection
 * and bending stress, screw-thread shear areas, the paid-version toast and the missing-field
 * toast.
 */
package net.alvevik.generalengineeringfree;

import static net.alvevik.generalengineeringfree.Screens.click;
import static net.alvevik.generalengineeringfree.Screens.number;
import static net.alvevik.generalengineeringfree.Screens.open;
import static net.alvevik.generalengineeringfree.Screens.select;
import static net.alvevik.generalengineeringfree.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The mechanical menu and its calculator screens, each opened by its menu button. */
@RunWith(RobolectricTestRunner.class)
public class MechanicalScreensTest {

	/**
	 * GM is the product of its two factors, about 3.983e14, and EARTH_RADIUS is 6373e3 in the same
	 * length unit; the gravity checks use both as the expected formulas need them.
	 */
	static final double GM = 6.67e-11 * 5.9722e24, EARTH_RADIUS = 6373e3;

	MechanicalEngineeringTableOfContents menu;

	@Before
	public void openMenu() {
		menu = Screens.start(MechanicalEngineeringTableOfContents.class);
	}

	@Test
	public void resultantForceOfTwoForcesAt60DegreesAndItsEmail() {
		Activity screen = open(menu, R.id.mechanical_resultant_force_imgbutton, MechanicalResultantForce.class);
		type(screen, R.id.force_1_enrty, "3");
		type(screen, R.id.force_2_enrty, "4");
		type(screen, R.id.angle_between_f1_and_f2_enrty, "60");
		click(screen, R.id.mechanical_calculate_button);
		// |R| = sqrt(F1² + F2² + 2·F1·F2·cos θ): for 3, 4 and 60 degrees this is sqrt(37) ≈ 6.083,
		// and the 1e-5 tolerance allows a rounded display.
		assertEquals(Math.sqrt(9 + 16 + 2 * 3 * 4 * Math.cos(Math.PI / 3)),
				number(screen, R.id.mechanical_resultant_force_textview), 1e-5);
		click(screen, R.id.email_result_button);
		// Only the appearance of the email dialog is checked here; its contents are not read.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** F2 far larger than F1 turns the resultant beyond 90 degrees, and at 180 it points along F2. */
	@Test
	public void resultantForceBeyond90Degrees() {
		Activity screen = open(menu, R.id.mechanical_resultant_force_imgbutton, MechanicalResultantForce.class);
		type(screen, R.id.force_1_enrty, "1");
		type(screen, R.id.force_2_enrty, "10");
		type(screen, R.id.angle_between_f1_and_f2_enrty, ".");
		type(screen, R.id.angle_between_f1_and_f2_enrty, "120");
		click(screen, R.id.mechanical_calculate_button);
		// The angle is read straight from the drawing view's field, not from any text.
		ResultantForceView view = (ResultantForceView) screen.findViewById(R.id.resultant_force_view);
		double sin = Math.sin(Math.toRadians(120)), cos = Math.cos(Math.toRadians(120));
		// atan2(10·sin 120, 1 + 10·cos 120) = atan2(8.66, -4) ≈ 114.8 degrees, beyond 90 because
		// F2 dominates.
		assertEquals(Math.toDegrees(Math.atan2(10 * sin, 1 + 10 * cos)), view.resultant_force_angle, 1e-3);
		type(screen, R.id.angle_between_f1_and_f2_enrty, "180");
		click(screen, R.id.mechanical_calculate_button);
		// At 180 degrees the forces are opposed, so the resultant is 10 - 1 = 9 and it points
		// along F2.
		assertEquals(180, view.resultant_force_angle, 1e-3);
		assertEquals(9, number(screen, R.id.mechanical_resultant_force_textview), 0);
	}

	@Test
	public void gravitationalAccelerationAtATypedAltitude() {
		Activity screen = open(menu, R.id.mechanical_gravitational_acceleration_imgbutton,
				MechanicalGravitationalAcceleration.class);
		type(screen, R.id.gravitational_acceleration_altitude_entry, "1000");
		click(screen, R.id.mechanical_calculate_button);
		// g = GM / (R + h)²; at 1000 above the radius this is about 9.805.
		assertEquals(GM / Math.pow(EARTH_RADIUS + 1000, 2),
				number(screen, R.id.mechanical_gravitational_acceleration_result_textview), 1e-9);
	}

	/** The GPS provider needs the fine permission: with the coarse one alone, GPS modes are refused. */
	@Test
	public void gpsModeWithOnlyCoarseLocationAsksForPermission() {
		// Only the coarse permission is granted, so the fine permission that GPS needs is absent.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		Activity screen = open(menu, R.id.mechanical_gravitational_acceleration_imgbutton,
				MechanicalGravitationalAcceleration.class);
		// Screens.select idles the looper so the spinner listener runs; it must show a dialog and
		// set the spinner back to row 0.
		select(screen, R.id.mechanical_gravitational_acceleration_accuracy_combobox, 1);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, ((Spinner) screen.findViewById(R.id.mechanical_gravitational_acceleration_accuracy_combobox))
				.getSelectedItemPosition());
	}

	@Test
	public void gravitationalAccelerationFromGpsLatitudeAndAltitude() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Activity screen = open(menu, R.id.mechanical_gravitational_acceleration_imgbutton,
				MechanicalGravitationalAcceleration.class);
		select(screen, R.id.mechanical_gravitational_acceleration_accuracy_combobox, 2);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(45);
		fix.setAltitude(500);
		LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
		// The simulated fix is delivered to the location listener, and the idle that follows lets
		// the screen update before the read.
		shadowOf(manager).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		// For latitude 45 these are sin φ = √2/2 and sin 2φ = 1.
		double sin = Math.sin(Math.PI / 4), sin2 = Math.sin(Math.PI / 2);
		// 1 + 0.005288 * 0.5 - 0.0000059 gives 1.0026381, and times 9.7868705 that is about 9.8127
		// at sea level.
		double at_sea_level = 9.7868705 * (1 + 0.005288 * sin * sin - 0.0000059 * sin2 * sin2);
		// Scaling by (R / (R + 500))² ≈ 0.99984 gives about 9.8112.
		assertEquals(at_sea_level * Math.pow(EARTH_RADIUS / (EARTH_RADIUS + 500), 2),
				number(screen, R.id.mechanical_gravitational_acceleration_result_textview), 1e-9);
		// The latitude view must show the fix's 45 exactly.
		assertEquals(45, number(screen, R.id.mechanical_gravitational_acceleration_gps_latitude_textview), 0);
	}

	@Test
	public void rectangularHollowBeamOfAluminium() {
		Activity screen = open(menu, R.id.mechanical_rectangular_beam_deflection_imgbutton,
				MechanicalRectangularBeamDeflection.class);
		// Material row 3 is the one whose modulus the expected deflection takes as 10.5e6.
		select(screen, R.id.mechanical_material_type_combobox, 3);
		type(screen, R.id.mechanical_rectangular_beam_length_entry, "100");
		type(screen, R.id.mechanical_rectangular_beam_width_entry, "2");
		type(screen, R.id.mechanical_rectangular_beam_height_entry, "4");
		type(screen, R.id.mechanical_rectangular_beam_wall_thickness_entry, "0.25");
		type(screen, R.id.mechanical_rectangular_beam_force_entry, "100");
		click(screen, R.id.mechanical_calculate_button);
		// A 2 by 4 outer section less a 1.5 by 3.5 inner one (wall 0.25 on each side) gives I =
		// (128 - 64.3125)/12 ≈ 5.307.
		double i = (4 * 4 * 4 * 2 - 3.5 * 3.5 * 3.5 * 1.5) / 12;
		// The deflection is F·L³/(3·E·I) = 1e8 / (3 * 10.5e6 * 5.307) ≈ 0.598, and the stress is
		// F·L·(h/2)/I = 20000/5.307 ≈ 3768.
		assertEquals(1e6 * 100 / (3 * 10.5e6 * i), number(screen, R.id.mechanical_beam_deflection_textview), 1e-9);
		assertEquals(100 * 100 * 2 / i, number(screen, R.id.mechanical_beam_bending_stress_textview), 1e-6);
	}

	@Test
	public void roundSolidBeamOfSteel() {
		Activity screen = open(menu, R.id.mechanical_round_beam_deflection_imgbutton, MechanicalRoundBeamDeflection.class);
		// Row 1 of the hollow-or-solid spinner is the solid beam.
		select(screen, R.id.mechanical_hollow_or_solid_beam_type_combobox, 1);
		type(screen, R.id.mechanical_round_beam_length_entry, "10");
		type(screen, R.id.mechanical_round_beam_diameter_entry, "2");
		type(screen, R.id.mechanical_round_beam_force_entry, "100");
		click(screen, R.id.mechanical_calculate_button);
		// For a solid round section, I = π·d⁴/64 with d = 2, which is π/4 ≈ 0.785. The deflection
		// is 1e5 / (3 * 30e6 * 0.785) ≈ 1.41e-3, and the stress is 100 * 10 * 1 / 0.785 ≈ 1273.
		double i = Math.PI * 16 / 64;
		assertEquals(1000 * 100 / (3 * 30e6 * i), number(screen, R.id.mechanical_beam_deflection_textview), 1e-12);
		assertEquals(100 * 10 / i, number(screen, R.id.mechanical_beam_bending_stress_textview), 1e-9);
	}

	@Test
	public void shearAreasOfExternalAndInternalScrewThreads() {
		Activity screen = open(menu, R.id.mechanical_external_screw_thread_imgbutton, MechanicalExternalScrewThread.class);
		type(screen, R.id.mechanical_external_screw_thread_min_pitch_entry, "0.22");
		type(screen, R.id.mechanical_external_screw_thread_max_minor_dia_internal_thread_entry, "0.2");
		type(screen, R.id.mechanical_external_screw_thread_fastener_thread_engagement_entry, "0.5");
		type(screen, R.id.mechanical_external_screw_thread_threads_per_inch_entry, "20");
		click(screen, R.id.mechanical_calculate_button);
		// The code takes pi as 22/7, 0.04 % above it.
		assertEquals(Math.PI * 20 * 0.5 * 0.2 * (1.0 / 40 + 0.57735 * 0.02),
				number(screen, R.id.mechanical_external_screw_thread_shear_area_textview), 2e-4);

		screen = open(menu, R.id.mechanical_internal_screw_thread_imgbutton, MechanicalInternalScrewThread.class);
		type(screen, R.id.mechanical_internal_screw_thread_max_pitch_entry, "0.22");
		type(screen, R.id.mechanical_internal_screw_thread_min_major_dia_external_thread_entry, "0.25");
		type(screen, R.id.mechanical_internal_screw_thread_fastener_thread_engagement_entry, "0.5");
		type(screen, R.id.mechanical_internal_screw_thread_threads_per_inch_entry, "20");
		click(screen, R.id.mechanical_calculate_button);
		// Here the gap is 0.25 - 0.22 = 0.03, giving about 0.3324. The 1e-12 tolerance requires
		// this screen to use Math.PI.
		assertEquals(Math.PI * 20 * 0.5 * 0.25 * (1.0 / 40 + 0.57735 * 0.03),
				number(screen, R.id.mechanical_internal_screw_thread_shear_area_textview), 1e-12);
	}

	@Test
	public void camshaftButtonOffersThePaidVersion() {
		// The button only shows a toast; no screen is opened or asserted.
		click(menu, R.id.mechanical_camshaft_imgbutton);
		assertEquals(menu.getString(R.string.please_buy_paid_version), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEmptyFieldIsNamedInAToast() {
		Object[][] screens = {
				{R.id.mechanical_resultant_force_imgbutton, MechanicalResultantForce.class, R.string.force_f1_str},
				{R.id.mechanical_gravitational_acceleration_imgbutton, MechanicalGravitationalAcceleration.class,
						R.string.gravitational_acceleration_altitude_value_str},
				{R.id.mechanical_rectangular_beam_deflection_imgbutton, MechanicalRectangularBeamDeflection.class,
						R.string.mechanical_beam_length_str},
				{R.id.mechanical_round_beam_deflection_imgbutton, MechanicalRoundBeamDeflection.class,
						R.string.mechanical_beam_length_str},
				{R.id.mechanical_external_screw_thread_imgbutton, MechanicalExternalScrewThread.class,
						R.string.mechanical_external_screw_thread_min_pitch_str},
				{R.id.mechanical_internal_screw_thread_imgbutton, MechanicalInternalScrewThread.class,
						R.string.mechanical_internal_screw_thread_max_pitch_internal_thread_str}};
		for (Object[] row : screens) {
			@SuppressWarnings("unchecked")
			Activity screen = open(menu, (Integer) row[0], (Class<? extends Activity>) row[1]);
			click(screen, R.id.mechanical_calculate_button);
			// With nothing typed, the toast must be error_missing_str followed directly by the
			// first field's label.
			assertEquals(menu.getString(R.string.error_missing_str) + menu.getString((Integer) row[2]),
					ShadowToast.getTextOfLatestToast());
		}
	}
}
