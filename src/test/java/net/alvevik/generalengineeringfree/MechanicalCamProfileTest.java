/*
 * Checks the cam profile form and its plot. Before each test the form is filled for a knife edge
 * with basic radius 1, lift 0.1, rise and return of 150 degrees and two 30 degree dwells, which
 * sum to 360. The calculate helper presses the button and parses 360 (x, y) pairs from the dialog
 * text. Tests use these points to check that every motion law lifts from 0 to H and back with no
 * step, that a roller profile stays continuous, and that the plotter draws the same values. Other
 * tests check that refused inputs toast and show no dialog.
 */
package net.alvevik.generalengineeringfree;

import static net.alvevik.generalengineeringfree.Screens.click;
import static net.alvevik.generalengineeringfree.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cam profile form (behind the paid toast on the menu, so started directly) and its plot. A
 * knife edge on a radial path touches the cam at the follower's own point, so each coordinate
 * lies at basic radius + lift from the centre.
 */
@RunWith(RobolectricTestRunner.class)
public class MechanicalCamProfileTest {

	/**
	 * These mirror the typed basic radius and lift, so the lift at each point is its distance from
	 * the centre minus RADIUS.
	 */
	static final double RADIUS = 1, H = 0.1;

	MechanicalCamProfileDataForm form;

	@Before
	public void fillForm() {
		form = Screens.start(MechanicalCamProfileDataForm.class);
		click(form, R.id.surface_knife_edge_radio);
		type(form, R.id.basic_radius_entry, "1");
		type(form, R.id.rpm_entry, "100");
		type(form, R.id.follower_max_lift_entry, "0.1");
		type(form, R.id.rise_angle_entry, "150");
		type(form, R.id.return_angle_entry, "150");
		type(form, R.id.upper_dwell_angle_entry, "30");
		type(form, R.id.lower_dwell_angle_entry, "30");
	}

	/** Calculates and reads the 360 points (x, y) from the dialog. */
	double[][] calculate() {
		click(form, R.id.calculate_cam_profile_coords_button);
		String[] lines = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().split("\n");
		double[][] points = new double[360][2];
		for (int i = 0; i < 360; i++) {
			points[i][0] = Double.parseDouble(lines[4 * i + 1].substring(2));
			points[i][1] = Double.parseDouble(lines[4 * i + 2].substring(2));
		}
		return points;
	}

	@Test
	public void eachMotionLawLiftsFromZeroToHAndBackWithoutAJump() {
		// All four laws run on the same form, and each radio click changes only the law while the
		// other fields keep their values.
		int[] laws = {R.id.motion_of_cam_uniform_velocity_radio, R.id.motion_of_cam_simple_harmonic_radio,
				R.id.motion_of_cam_cycloid_radio, R.id.motion_of_cam_parabolic_radio};
		for (int law : laws) {
			click(form, law);
			// Only the parabolic law takes inflection angles; 75 is half of each 150 degree rise
			// and return.
			if (law == R.id.motion_of_cam_parabolic_radio) {
				type(form, R.id.rise_inflection_angle_entry, "75");
				type(form, R.id.return_inflection_angle_entry, "75");
			}
			double[][] points = calculate();
			double[] lift = new double[360];
			for (int i = 0; i < 360; i++) {
				lift[i] = Math.hypot(points[i][0], points[i][1]) - RADIUS;
			}
			// Index i is read as cam angle i degrees: rise from 0 to 150, upper dwell to 180,
			// return to 330 and lower dwell to 360.
			assertEquals(0, lift[0], 1e-12);
			assertEquals(H, lift[150], 1e-12);
			assertEquals(0, lift[330], 1e-12);
			for (int i = 0; i < 360; i++) {
				// The modulo compares point 359 with point 0. The limit H/40 = 0.0025 is above the
				// steepest step of these laws, about 2 * 0.1/150 ≈ 0.0013, but far below a jump.
				assertTrue("law " + law + " jumps at " + i, Math.abs(lift[(i + 1) % 360] - lift[i]) < H / 40);
			}
		}
	}

	/** A roller's contact point also follows the follower's velocity, which has no jump either. */
	@Test
	public void parabolicProfileUnderARollerHasNoJump() {
		// A 0.2 roller is set on top of the knife-edge form from @Before.
		click(form, R.id.surface_roller_radio);
		type(form, R.id.follower_radius_entry, "0.2");
		click(form, R.id.motion_of_cam_parabolic_radio);
		type(form, R.id.rise_inflection_angle_entry, "75");
		type(form, R.id.return_inflection_angle_entry, "75");
		double[][] points = calculate();
		for (int i = 0; i < 360; i++) {
			double[] next = points[(i + 1) % 360];
			// A 1 degree step on a profile radius up to 1.1 is about 0.019, so a 0.03 limit allows
			// the curve's own motion but catches a jump.
			assertTrue("jump at " + i, Math.hypot(next[0] - points[i][0], next[1] - points[i][1]) < 0.03);
		}
	}

	@Test
	public void plotDrawsTheCalculatedPoints() {
		// The points are calculated first, so the form holds them when plot is pressed.
		double[][] points = calculate();
		click(form, R.id.plot_button);
		Intent intent = shadowOf(form).getNextStartedActivity();
		MechanicalCamProfilePlotter plotter = Robolectric.buildActivity(MechanicalCamProfilePlotter.class, intent).setup().get();
		// Idling the main looper runs the plotter's posted work before the series is read.
		shadowOf(Looper.getMainLooper()).idle();
		XYSeries series = ((XYPlot) plotter.findViewById(R.id.mySimpleXYPlot)).getSeriesSet().iterator().next();
		assertEquals(360, series.size());
		// Every 45th point must match exactly (delta 0), so the plotter must pass the calculated
		// values through unchanged.
		for (int i = 0; i < 360; i += 45) {
			assertEquals(points[i][0], series.getX(i).doubleValue(), 0);
			assertEquals(points[i][1], series.getY(i).doubleValue(), 0);
		}
	}

	void assertToast(String expected) {
		// The dialog record is reset first, so assertNull proves that this click opened no dialog.
		ShadowAlertDialog.reset();
		click(form, R.id.calculate_cam_profile_coords_button);
		assertEquals(expected, ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void refusedInputsToastAndShowNoPoints() {
		// The space after the missing prefix is added here; the label follows it.
		String missing = form.getString(R.string.error_missing_str) + " ";
		// A lift of 0.15 is refused, and the toast names the lift field under the missing prefix.
		type(form, R.id.follower_max_lift_entry, "0.15");
		assertToast(missing + form.getString(R.string.label_follower_max_lift_str));
		type(form, R.id.follower_max_lift_entry, "0.1");
		// 150 + 150 + 30 + 20 = 350, so the angle-sum check rejects it.
		type(form, R.id.lower_dwell_angle_entry, "20");
		assertToast(form.getString(R.string.error_sum_of_cam_angles_is_not_360_str));
		type(form, R.id.lower_dwell_angle_entry, "30");
		click(form, R.id.motion_of_cam_parabolic_radio);
		type(form, R.id.rise_inflection_angle_entry, "75");
		// Only the rise inflection is filled, so the toast names the return inflection.
		assertToast(missing + form.getString(R.string.error_fill_the_return_inflection_angle_str));
		type(form, R.id.return_inflection_angle_entry, "75");
		type(form, R.id.basic_radius_entry, "");
		assertToast(missing + form.getString(R.string.error_fill_the_basic_radius_str));
		type(form, R.id.basic_radius_entry, ".");
		// A lone "." counts as missing, the same as an empty field.
		assertToast(missing + form.getString(R.string.error_fill_the_basic_radius_str));
		// An offset beyond basic radius + roller radius: the formulae refuse it.
		type(form, R.id.basic_radius_entry, "1");
		click(form, R.id.surface_roller_radio);
		type(form, R.id.follower_radius_entry, "0.2");
		click(form, R.id.path_of_motion_of_follower_offset_radio);
		// 1.5 exceeds basic radius 1 plus roller radius 0.2, which is 1.2.
		type(form, R.id.offset_entry, "1.5");
		assertToast(form.getString(R.string.error_cam_profile_cannot_exist_str));
	}

	@Test
	public void plotBeforeCalculatingWarns() {
		click(form, R.id.plot_button);
		// Plot is pressed with nothing calculated; once the plotter is built and the looper idles,
		// it shows the warning dialog.
		Robolectric.buildActivity(MechanicalCamProfilePlotter.class, shadowOf(form).getNextStartedActivity()).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(form.getString(R.string.no_cam_profile_coords_to_plot),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
