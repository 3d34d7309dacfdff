/*
 * Drives the geometry calculators end to end under Robolectric, as a user would. Each shape test
 * starts the geometry menu, clicks the shape's button and builds the screen from the intent that
 * click starts. It then types the inputs, presses calculate and compares each result view with a
 * closed-form value worked out here. The calc helper chains Screens.start, open, fill and click,
 * so every call builds a fresh menu and a fresh screen with no state carried between calls.
 * Further tests cover the math menu's links, the reset button, the missing-input toast for empty,
 * lone "." or lone "-" entries, and handing a result on by email and SMS.
 */
package net.alvevik.generalengineeringfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The applied math menu, the geometry menu and its eleven screens, opened as a user would. */
@RunWith(RobolectricTestRunner.class)
public class GeometryScreensTest {
	/**
	 * Shorthand so expected values read like the formulas, e.g. 6 * PI for the circumference of a
	 * circle of radius 3.
	 */
	private static final double PI = Math.PI;

	/** Opens the shape's screen from the geometry menu, types the values in order and calculates. */
	private static <T extends Activity> T calc(int button_id, Class<T> screen, int[] fields, String... values) {
		// Screens.open asserts that the click started the requested class before building it, so a
		// button wired to another screen fails here rather than at a field lookup.
		T shape = Screens.open(Screens.start(GeometryTableOfContents.class), button_id, screen);
		// Screens.fill loops over the values, not the fields, so an empty field array with no
		// values types nothing and leaves every field blank, which the missing-input test relies
		// on.
		Screens.fill(shape, fields, values);
		Screens.click(shape, R.id.geometry_calculate_button);
		return shape;
	}

	/**
	 * Passes only if the view starts with the label plus one space and its last token, split on
	 * spaces, '=' or ':', parses to within 1e-9 of the expected value.
	 */
	private static void result(Activity screen, int view_id, int label_id, double expected) {
		assertTrue(Screens.text(screen, view_id).startsWith(screen.getString(label_id) + " "));
		assertEquals(expected, Screens.number(screen, view_id), 1e-9);
	}

	@Test
	public void mathMenuOpensItsThreeMenus() {
		Activity math = Screens.start(MathTableOfContents.class);
		Screens.open(math, R.id.math_geometry_imgbutton, GeometryTableOfContents.class);
		// The centroid and equations buttons are checked only by the class their intent names;
		// those screens are never built.
		Screens.click(math, R.id.math_centroid_imgbutton);
		// getNextStartedActivity removes the intent it returns, so each click's intent is read
		// before the next click, and the geometry intent was already taken by Screens.open.
		assertEquals(CentroidTableOfContents.class.getName(),
				shadowOf(math).getNextStartedActivity().getComponent().getClassName());
		Screens.click(math, R.id.math_nth_degree_equations_imgbutton);
		assertEquals(NthDegreeEquationsTableOfContents.class.getName(),
				shadowOf(math).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rectangle() {
		// Width 3 and length 4.5 give a perimeter of 2 * 7.5 = 15 under the circumference label
		// and an area of 13.5.
		Activity s = calc(R.id.geometry_rectangle_imgbutton, GeometryRectangle.class,
				new int[] {R.id.rectangle_width_entry, R.id.rectangle_length_entry}, "3", "4.5");
		result(s, R.id.answer_circumference, R.string.circumference_str, 2 * (3 + 4.5));
		result(s, R.id.answer_area, R.string.area_str, 3 * 4.5);
	}

	@Test
	public void triangle() {
		// Sides 5 and 6 plus base 7 give a perimeter of 18; the area 0.5 * 7 * 4 = 14 uses the
		// typed height, not the three sides.
		Activity s = calc(R.id.geometry_triangle_imgbutton, GeometryTriangle.class, new int[] {R.id.triangle_side1_entry,
				R.id.triangle_side2_entry, R.id.triangle_base_entry, R.id.triangle_height_entry}, "5", "6", "7", "4");
		result(s, R.id.answer_circumference, R.string.circumference_str, 5 + 6 + 7);
		result(s, R.id.answer_area, R.string.area_str, 0.5 * 7 * 4);
	}

	@Test
	public void circle() {
		// Radius 3: circumference 6π ≈ 18.85 and area 9π ≈ 28.27.
		Activity s = calc(R.id.geometry_circle_imgbutton, GeometryCircle.class, new int[] {R.id.circle_radius_entry}, "3");
		result(s, R.id.answer_circumference, R.string.circumference_str, 6 * PI);
		result(s, R.id.answer_area, R.string.area_str, 9 * PI);
	}

	@Test
	public void trapezoid() {
		// Fields are typed in the order side 1, side 2, base a, base b, height: perimeter 3 + 4 +
		// 8 + 5 = 20 and area (8 + 5) / 2 * 2 = 13.
		Activity s = calc(R.id.geometry_tarpizoid_imgbutton, GeometryTrapizoid.class, new int[] {R.id.trapizoid_side1_enrty,
				R.id.trapizoid_side2_enrty, R.id.trapizoid_base_a_enrty, R.id.trapizoid_base_b_enrty,
				R.id.trapizoid_height_enrty}, "3", "4", "8", "5", "2");
		result(s, R.id.answer_circumference, R.string.circumference_str, 3 + 4 + 8 + 5);
		result(s, R.id.answer_area, R.string.area_str, (8 + 5) / 2.0 * 2);
	}

	@Test
	public void sphere() {
		// Radius 2: surface 4πr² = 16π ≈ 50.27 and volume 4/3 πr³ = 32π/3 ≈ 33.51.
		Activity s = calc(R.id.geometry_sphere_imgbutton, GeometrySphere.class, new int[] {R.id.sphere_radius_entry}, "2");
		result(s, R.id.answer_surface_area, R.string.surface_area_str, 16 * PI);
		result(s, R.id.answer_volume, R.string.volume_str, 32 * PI / 3);
	}

	@Test
	public void rectangularSolid() {
		// A 2 by 3 by 4 box has face pairs of 6, 12 and 8, so its surface is 52 and its volume 24.
		Activity s = calc(R.id.geometry_rectangular_solid_imgbutton, GeometryRectangularSolid.class,
				new int[] {R.id.rectangular_solid_length_entry, R.id.rectangular_solid_width_entry,
						R.id.rectangular_solid_height_entry}, "2", "3", "4");
		result(s, R.id.answer_surface_area, R.string.surface_area_str, 2 * (6 + 12 + 8));
		result(s, R.id.answer_volume, R.string.volume_str, 24);
	}

	@Test
	public void cone() {
		// Radius 3 and height 4 give a 3-4-5 triangle, so the slant height is 5; the volume πr²h/3
		// = 12π.
		Activity s = calc(R.id.geometry_cone_imgbutton, GeometryCone.class,
				new int[] {R.id.cone_base_radius_entry, R.id.cone_height_entry}, "3", "4");
		// The side, pi r times the slant height 5, and the base disc.
		result(s, R.id.answer_surface_area, R.string.surface_area_str, 15 * PI + 9 * PI);
		result(s, R.id.answer_volume, R.string.volume_str, 12 * PI);
	}

	@Test
	public void pyramid() {
		// Half the base side, 3, and the height, 4, give a face slant height of 5; the volume is
		// base 36 times height 4 over 3 = 48.
		Activity s = calc(R.id.geometry_pyramid_imgbutton, GeometryPyramid.class,
				new int[] {R.id.pyramid_base_side_entry, R.id.pyramid_height_entry}, "6", "4");
		// Four faces of slant height 5 and the square base.
		result(s, R.id.answer_surface_area, R.string.surface_area_str, 4 * (6 * 5 / 2.0) + 36);
		result(s, R.id.answer_volume, R.string.volume_str, 36 * 4 / 3.0);
	}

	@Test
	public void prism() {
		// Base 3 by 2 and height 5: two bases of 6, two faces of 3 * 5 and two of 2 * 5, for a
		// surface of 62 and a volume of 30.
		Activity s = calc(R.id.geometry_prism_imgbutton, GeometryPrism.class, new int[] {R.id.prism_base_width_entry,
				R.id.prism_base_length_entry, R.id.prism_height_entry}, "3", "2", "5");
		result(s, R.id.answer_surface_area, R.string.surface_area_str, 2 * 6 + 2 * 3 * 5 + 2 * 2 * 5);
		result(s, R.id.answer_volume, R.string.volume_str, 30);
	}

	@Test
	public void cylinder() {
		// Radius 1 and height 2: the side 2πrh = 4π plus two end discs of π, and the volume πr²h =
		// 2π.
		Activity s = calc(R.id.geometry_cylinder_imgbutton, GeometryCylinder.class,
				new int[] {R.id.cylinder_base_radius_entry, R.id.cylinder_height_entry}, "1", "2");
		result(s, R.id.answer_surface_area, R.string.surface_area_str, 2 * PI * 2 + 2 * PI);
		result(s, R.id.answer_volume, R.string.volume_str, 2 * PI);
	}

	@Test
	public void areaBetweenThreeEqualCircles() {
		// Radius 2: the centre triangle of side 4 has area √3/4 * 16 ≈ 6.93, and removing 2π ≈
		// 6.28 leaves about 0.64.
		Activity s = calc(R.id.geometry_area_between_three_equal_circles_imgbutton, GeometryAreaBetweenThreeEqualCircles.class,
				new int[] {R.id.radius_of_a_single_circle_edittext}, "2");
		// The triangle of the centres, side 4, less three 60 degree sectors (half a circle).
		result(s, R.id.answer_area, R.string.area_str, Math.sqrt(3) / 4 * 16 - PI * 4 / 2);
	}

	@Test
	public void resetClearsFieldsAndResults() {
		Activity s = calc(R.id.geometry_cone_imgbutton, GeometryCone.class,
				new int[] {R.id.cone_base_radius_entry, R.id.cone_height_entry}, "3", "4");
		Screens.click(s, R.id.reset_form_button);
		// The two field texts are joined, so equality with "" holds only when both fields are
		// empty.
		assertEquals("", Screens.text(s, R.id.cone_base_radius_entry) + Screens.text(s, R.id.cone_height_entry));
		// After reset, each result view shows its bare label with no number after it.
		assertEquals(s.getString(R.string.surface_area_str), Screens.text(s, R.id.answer_surface_area));
		assertEquals(s.getString(R.string.volume_str), Screens.text(s, R.id.answer_volume));

		// The three circles' reset also forgets the result, so there is nothing left to email.
		Activity c = calc(R.id.geometry_area_between_three_equal_circles_imgbutton, GeometryAreaBetweenThreeEqualCircles.class,
				new int[] {R.id.radius_of_a_single_circle_edittext}, "1");
		Screens.click(c, R.id.reset_form_button);
		assertEquals("", Screens.text(c, R.id.radius_of_a_single_circle_edittext));
		assertEquals(c.getString(R.string.area_str), Screens.text(c, R.id.answer_area));
		// Email with no stored result shows the warning toast that this assertion reads.
		Screens.click(c, R.id.email_result_button);
		assertEquals(c.getString(R.string.warning_no_calculation_was_done_to_email), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyFieldGivesTheMissingToast() {
		// Each screen calculated with its fields empty: the toast names the first field's label.
		Object[][] cases = {
				{R.id.geometry_rectangle_imgbutton, GeometryRectangle.class, R.string.enter_width_str},
				{R.id.geometry_triangle_imgbutton, GeometryTriangle.class, R.string.triangle_side1_str},
				{R.id.geometry_circle_imgbutton, GeometryCircle.class, R.string.circle_radius_str},
				{R.id.geometry_tarpizoid_imgbutton, GeometryTrapizoid.class, R.string.trapizoid_side1_str},
				{R.id.geometry_sphere_imgbutton, GeometrySphere.class, R.string.sphere_radius_str},
				{R.id.geometry_rectangular_solid_imgbutton, GeometryRectangularSolid.class, R.string.rectangular_solid_length_str},
				{R.id.geometry_cone_imgbutton, GeometryCone.class, R.string.cone_base_radius_str},
				{R.id.geometry_pyramid_imgbutton, GeometryPyramid.class, R.string.pyramid_base_side_str},
				{R.id.geometry_prism_imgbutton, GeometryPrism.class, R.string.prism_base_width_str},
				{R.id.geometry_cylinder_imgbutton, GeometryCylinder.class, R.string.cylinder_base_radius_str}};
		// Each row builds a new menu and screen and presses calculate with nothing typed, so the
		// toast must name the first field.
		for (Object[] c : cases) {
			// asSubclass turns the raw Class<?> from the Object table into one that calc's bound
			// accepts; it throws ClassCastException for a class that is not an Activity.
			Activity s = calc((Integer) c[0], ((Class<?>) c[1]).asSubclass(Activity.class), new int[0]);
			// The expected toast is error_missing_str followed directly by the label, with nothing
			// added between them here.
			assertEquals(s.getString(R.string.error_missing_str) + s.getString((Integer) c[2]), ShadowToast.getTextOfLatestToast());
		}
		// A later field is checked too, once the ones before it are filled.
		calc(R.id.geometry_cone_imgbutton, GeometryCone.class, new int[] {R.id.cone_base_radius_entry}, "3");
		// calc's return value is not kept, so the label is read through the application context;
		// endsWith checks only which field is named.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(RuntimeEnvironment.getApplication().getString(R.string.cone_height_str)));

		// A lone "." or "-" is no number: it is named as missing too, and nothing is calculated.
		calc(R.id.geometry_circle_imgbutton, GeometryCircle.class, new int[] {R.id.circle_radius_entry}, ".");
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(RuntimeEnvironment.getApplication().getString(R.string.circle_radius_str)));
		calc(R.id.geometry_cone_imgbutton, GeometryCone.class, new int[] {R.id.cone_base_radius_entry, R.id.cone_height_entry}, "3", "-");
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(RuntimeEnvironment.getApplication().getString(R.string.cone_height_str)));
		calc(R.id.geometry_cylinder_imgbutton, GeometryCylinder.class, new int[] {R.id.cylinder_base_radius_entry, R.id.cylinder_height_entry}, ".", "2");
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(RuntimeEnvironment.getApplication().getString(R.string.cylinder_base_radius_str)));
		// For the three circles screen no toast is checked; a lone "-" must leave the area view
		// showing only its label.
		Activity c = calc(R.id.geometry_area_between_three_equal_circles_imgbutton, GeometryAreaBetweenThreeEqualCircles.class,
				new int[] {R.id.radius_of_a_single_circle_edittext}, "-");
		assertEquals(c.getString(R.string.area_str), Screens.text(c, R.id.answer_area));
	}

	@Test
	public void resultsGoOnByEmailAndSms() {
		Activity s = calc(R.id.geometry_circle_imgbutton, GeometryCircle.class, new int[] {R.id.circle_radius_entry}, "3");
		// Screens.emailed confirms the dialog's positive button and returns EXTRA_TEXT from the
		// intent wrapped inside the chooser.
		String sent = Screens.emailed(s);
		// The mail carries the label, "=" and the area as Java string concatenation prints a
		// double, here 9π ≈ 28.27.
		assertTrue(sent.contains(s.getString(R.string.area_str) + "=" + 9 * PI));

		// The shadow package manager reports telephony before SMS is pressed, so the SMS step runs
		// with that feature present.
		shadowOf(s.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		// The SMS body read from the "sms_body" extra starts with the screen's simple class name
		// and a newline.
		assertTrue(Screens.texted(s).startsWith("GeometryCircle\n"));
	}
}
