/*
 * Starts from the centroid menu before each case and reaches one of seven centroid screens through
 * its image button. Each case types dimensions, presses calculate and compares the shown centroid
 * coordinates with closed-form values. Other cases leave fields empty, or put a lone "." or "-" in
 * them, and check either that the missing-field toast names the first empty field or that the
 * result stays blank. The last case sends a result by email and by SMS.
 */
package net.alvevik.generalengineeringfree;

import static net.alvevik.generalengineeringfree.Screens.click;
import static net.alvevik.generalengineeringfree.Screens.number;
import static net.alvevik.generalengineeringfree.Screens.open;
import static net.alvevik.generalengineeringfree.Screens.text;
import static net.alvevik.generalengineeringfree.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The centroid menu, its seven screens, their missing-field paths and sending results on. */
@RunWith(RobolectricTestRunner.class)
public class CentroidScreensTest {

	private Activity menu;

	@Before
	public void openMenu() {
		// A fresh menu is built before every case, and each screen in that case is opened from it.
		menu = Screens.start(CentroidTableOfContents.class);
	}

	private Activity screen(int button_id, Class<? extends Activity> screen) {
		return open(menu, button_id, screen);
	}

	private static final double ROUNDING = 0.005; // results are rounded to two decimals

	@Test
	public void triangularArea() {
		Activity s = screen(R.id.centroid_triangular_area_imgbutton, CentroidTriangularArea.class);
		type(s, R.id.triangle_height_entry, "10");
		click(s, R.id.centroid_calculate_button);
		// A height of 10 gives 10/3 = 3.333..., shown as 3.33, which lies inside the 0.005
		// tolerance.
		assertEquals(10 / 3.0, number(s, R.id.centroid_triangular_area_result), ROUNDING);
	}

	@Test
	public void quarterAndHalfCircleAreas() {
		Activity s = screen(R.id.centroid_semi_qaud_circular_area_imgbutton, CentroidSemiQuadCircularArea.class);
		type(s, R.id.circle_radius_entry, "3");
		click(s, R.id.centroid_calculate_button);
		// 4r/(3π) for r = 3 is 12/9.4248 ≈ 1.273. The quadrant has this value for both x̄ and ȳ.
		double expected = 4 * 3 / (3 * Math.PI);
		assertEquals(expected, number(s, R.id.quadrant_circle_area_xbar_textview), ROUNDING);
		assertEquals(expected, number(s, R.id.quadrant_circle_area_ybar_textview), ROUNDING);
		// The half circle is symmetric about the y axis, so its x̄ must be exactly 0, with zero
		// tolerance.
		assertEquals(0, number(s, R.id.semi_circle_area_xbar_textview), 0);
		assertEquals(expected, number(s, R.id.semi_circle_area_ybar_textview), ROUNDING);
	}

	@Test
	public void quarterAndHalfCircleArcs() {
		Activity s = screen(R.id.centroid_semi_qaud_arc_imgbutton, CentroidSemiQuadArc.class);
		type(s, R.id.circle_radius_entry, "10");
		click(s, R.id.centroid_calculate_button);
		// 2r/π for r = 10 is about 6.366. The half arc again has x̄ exactly 0.
		double expected = 2 * 10 / Math.PI;
		assertEquals(expected, number(s, R.id.quadrant_arc_xbar_textview), ROUNDING);
		assertEquals(expected, number(s, R.id.quadrant_arc_ybar_textview), ROUNDING);
		assertEquals(0, number(s, R.id.semi_arc_xbar_textview), 0);
		assertEquals(expected, number(s, R.id.semi_arc_ybar_textview), ROUNDING);
	}

	@Test
	public void parabolicAreas() {
		Activity s = screen(R.id.centroid_parabolic_area_imgbutton, CentroidParabolicArea.class);
		type(s, R.id.parabolic_area_base_height_h_entry, "5");
		type(s, R.id.parabolic_area_base_width_2a_entry, "8");
		click(s, R.id.centroid_calculate_button);
		double a = 8 / 2.0, h = 5;
		// The width entry holds 2a, so 8 gives a = 4. The semi-parabola then has x̄ = 3·4/8 = 1.5
		// and ȳ = 3·5/5 = 3, and the symmetric full parabola has x̄ = 0.
		assertEquals(3 * a / 8, number(s, R.id.semi_parabolic_xbar_textview), ROUNDING);
		assertEquals(3 * h / 5, number(s, R.id.semi_parabolic_ybar_textview), ROUNDING);
		assertEquals(0, number(s, R.id.parabolic_xbar_textview), 0);
		assertEquals(3 * h / 5, number(s, R.id.parabolic_ybar_textview), ROUNDING);
	}

	@Test
	public void parabolicSpandrel() {
		Activity s = screen(R.id.centroid_parabolic_spandrel_area_imgbutton, CentroidParabolicSpandrelArea.class);
		type(s, R.id.parabolic_spandrel_area_base_height_h_entry, "5");
		type(s, R.id.parabolic_spandrel_area_base_width_2a_entry, "8");
		click(s, R.id.centroid_calculate_button);
		double a = 8 / 2.0, h = 5;
		// With a = 4 and h = 5 the spandrel gives x̄ = 3·4/4 = 3 and ȳ = 3·5/10 = 1.5.
		assertEquals(3 * a / 4, number(s, R.id.parabolic_spandrel_xbar_textview), ROUNDING);
		assertEquals(3 * h / 10, number(s, R.id.parabolic_spandrel_ybar_textview), ROUNDING);
	}

	@Test
	public void circularSector() {
		Activity s = screen(R.id.centroid_circular_sector_imgbutton, CentroidCircularSectorArea.class);
		type(s, R.id.circular_sector_radius_entry, "10");
		type(s, R.id.circular_sector_angle_entry, "30");
		click(s, R.id.centroid_calculate_button);
		// The typed 30 is degrees, so α = π/6 rad. Then x̄ = 2·10·0.5/(3·0.5236) ≈ 6.366, and ȳ
		// lies on the symmetry axis at 0.
		double alpha = Math.PI / 6;
		assertEquals(2 * 10 * Math.sin(alpha) / (3 * alpha), number(s, R.id.circular_sector_xbar_textview), ROUNDING);
		assertEquals(0, number(s, R.id.circular_sector_ybar_textview), 0);
	}

	@Test
	public void arcOfCircle() {
		Activity s = screen(R.id.centroid_arc_of_circle_imgbutton, CentroidCircularArc.class);
		type(s, R.id.circular_arc_radius_entry, "10");
		type(s, R.id.circular_arc_angle_entry, "30");
		click(s, R.id.centroid_calculate_button);
		double alpha = Math.PI / 6;
		// r·sin α/α = 10·0.5/0.5236 ≈ 9.549.
		assertEquals(10 * Math.sin(alpha) / alpha, number(s, R.id.circular_arc_xbar_textview), ROUNDING);
		assertEquals(0, number(s, R.id.circular_arc_ybar_textview), 0);
	}

	@Test
	public void missingFieldsAreNamedAndNothingIsComputed() {
		// Every missing-field toast is this string followed directly by the field's label, with
		// nothing between them.
		String missing = menu.getString(R.string.error_missing_str);

		Activity s = screen(R.id.centroid_parabolic_area_imgbutton, CentroidParabolicArea.class);
		type(s, R.id.parabolic_area_base_height_h_entry, "5");
		click(s, R.id.centroid_calculate_button);
		// Only the width is empty, so the toast names it, and the result view stays empty because
		// nothing was computed.
		assertEquals(missing + s.getString(R.string.parabolic_area_base_width_2a_str), ShadowToast.getTextOfLatestToast());
		assertEquals("", text(s, R.id.semi_parabolic_xbar_textview));

		s = screen(R.id.centroid_parabolic_spandrel_area_imgbutton, CentroidParabolicSpandrelArea.class);
		click(s, R.id.centroid_calculate_button);
		// With both fields empty, the height is the one named, so the height is checked before the
		// width.
		assertEquals(missing + s.getString(R.string.parabolic_area_base_height_h_str), ShadowToast.getTextOfLatestToast());

		s = screen(R.id.centroid_circular_sector_imgbutton, CentroidCircularSectorArea.class);
		type(s, R.id.circular_sector_radius_entry, "10");
		click(s, R.id.centroid_calculate_button);
		// The radius is given and the angle is missing, so the angle is named.
		assertEquals(missing + s.getString(R.string.circular_sector_angle_str), ShadowToast.getTextOfLatestToast());

		s = screen(R.id.centroid_arc_of_circle_imgbutton, CentroidCircularArc.class);
		click(s, R.id.centroid_calculate_button);
		// The arc screen's toast uses the shared circle radius label.
		assertEquals(missing + s.getString(R.string.circle_radius_str), ShadowToast.getTextOfLatestToast());

		// The one-field screens check the field themselves and leave the results blank.
		s = screen(R.id.centroid_triangular_area_imgbutton, CentroidTriangularArea.class);
		click(s, R.id.centroid_calculate_button);
		assertEquals("", text(s, R.id.centroid_triangular_area_result));
		s = screen(R.id.centroid_semi_qaud_arc_imgbutton, CentroidSemiQuadArc.class);
		click(s, R.id.centroid_calculate_button);
		assertEquals("", text(s, R.id.quadrant_arc_xbar_textview));

		// A lone "." or "-" is no number: it counts as missing, with no crash.
		s = screen(R.id.centroid_arc_of_circle_imgbutton, CentroidCircularArc.class);
		type(s, R.id.circular_arc_radius_entry, ".");
		type(s, R.id.circular_arc_angle_entry, "30");
		click(s, R.id.centroid_calculate_button);
		assertEquals(missing + s.getString(R.string.circle_radius_str), ShadowToast.getTextOfLatestToast());
		s = screen(R.id.centroid_triangular_area_imgbutton, CentroidTriangularArea.class);
		type(s, R.id.triangle_height_entry, "-");
		click(s, R.id.centroid_calculate_button);
		assertEquals("", text(s, R.id.centroid_triangular_area_result));
	}

	@Test
	public void resultsAreSentByEmailAndSms() {
		Activity s = screen(R.id.centroid_parabolic_area_imgbutton, CentroidParabolicArea.class);
		click(s, R.id.email_result_button);
		// Before any calculation, the email button gives only a warning toast.
		assertEquals(s.getString(R.string.warning_no_calculation_was_done_to_email), ShadowToast.getTextOfLatestToast());

		type(s, R.id.parabolic_area_base_height_h_entry, "5");
		type(s, R.id.parabolic_area_base_width_2a_entry, "8");
		click(s, R.id.centroid_calculate_button);
		click(s, R.id.email_result_button);
		// After a calculation, email brings up an alert dialog; only that a dialog exists is
		// checked, not its contents.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

		// The package manager is made to report telephony before the SMS body is fetched.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		String body = Screens.texted(s);
		// 1.5 is the semi-parabolic x̄ for a = 4 computed just above. If it is missing, the
		// failure message shows the whole body.
		assertTrue(body, body.contains(s.getString(R.string.x_bar_character) + "=1.5"));
	}
}
