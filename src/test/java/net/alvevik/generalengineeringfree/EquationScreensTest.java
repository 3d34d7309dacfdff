/*
 * Tests the polynomial solvers of degree two to five under Robolectric, opening each one from a
 * menu started before every test. solve types coefficients from the highest power down and presses
 * solve. roots parses the root views into real and imaginary parts, and assertRoots sorts shown
 * and expected roots the same way, then compares them within a tolerance that grows with size.
 * Polynomials are built from known factors, and the error tests check toasts for missing,
 * lone-sign, zero-leading and zero-constant input.
 */
package net.alvevik.generalengineeringfree;

import static net.alvevik.generalengineeringfree.Screens.click;
import static net.alvevik.generalengineeringfree.Screens.open;
import static net.alvevik.generalengineeringfree.Screens.text;
import static net.alvevik.generalengineeringfree.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The n-th degree equation menu and its four solvers: for each, a polynomial built from known
 * real roots and one with complex roots, then the errors they check.
 */
@RunWith(RobolectricTestRunner.class)
public class EquationScreensTest {

	private static final int[] COEFFICIENTS = {R.id.coefficient_a_entry, R.id.coefficient_b_entry,
			R.id.coefficient_c_entry, R.id.coefficient_d_entry, R.id.coefficient_e_entry, R.id.coefficient_f_entry};
	private static final int[] ROOTS = {R.id.equation_root_x_1_textview, R.id.equation_root_x_2_textview,
			R.id.equation_root_x_3_textview, R.id.equation_root_x_4_textview, R.id.equation_root_x_5_textview};
	private static final int[] BUTTONS = {R.id.second_degree_equation_imgbutton, R.id.third_degree_equation_imgbutton,
			R.id.fourth_degree_equation_imgbutton, R.id.fifth_degree_equation_imgbutton};
	private static final Class<?>[] SCREENS = {MathSecondDegreeEquation.class, MathThirdDegreeEquation.class,
			MathFourthDegreeEquation.class, MathFifthDegreeEquation.class};

	private Activity menu;

	@Before
	public void openMenu() {
		menu = Screens.start(NthDegreeEquationsTableOfContents.class);
	}

	/** Opens the solver for the given degree (2 to 5) from its menu button. */
	private Activity solver(int degree) {
		// A degree maps to index degree − 2 in the parallel BUTTONS and SCREENS arrays; a degree
		// outside 2 to 5 throws ArrayIndexOutOfBoundsException.
		return open(menu, BUTTONS[degree - 2], SCREENS[degree - 2].asSubclass(Activity.class));
	}

	/** Types the coefficients a, b, ... and presses solve. */
	private static void solve(Activity screen, double... coefficients) {
		for (int i = 0; i < coefficients.length; i++) {
			// String.valueOf turns 2 into "2.0", which is why the mailed equation shows 2.0x^4;
			// entries past the values given keep their earlier text.
			type(screen, COEFFICIENTS[i], String.valueOf(coefficients[i]));
		}
		click(screen, R.id.solve_math_problem_button);
	}

	/**
	 * Matches an optional sign, spaces after it as in "- 5.000E-01", digits and dots, and an
	 * optional exponent that may be negative.
	 */
	private static final Pattern NUMBER = Pattern.compile("[-+]?\\s*[0-9.]+(?:E-?[0-9]+)?");

	/** Reads the root views as {real, imaginary} pairs: "Root x1: 2.0", "-1.0+2.0j", "1.000E00 - 5.000E-01j". */
	private static List<double[]> roots(Activity screen, int degree) {
		List<double[]> found = new ArrayList<double[]>();
		for (int i = 0; i < degree; i++) {
			// Everything up to the first colon is dropped, so the digit in a label such as "Root
			// x1" is not read as a value.
			String value = text(screen, ROOTS[i]).replaceFirst("^[^:]*:", "");
			Matcher m = NUMBER.matcher(value);
			double[] root = new double[2];
			// The first match is the real part and the second the imaginary; a real root gives one
			// match and leaves 0. For "1.000E00 - 5.000E-01j" the matches read as 1.0 and −0.5
			// once spaces and plus signs are stripped.
			for (int part = 0; part < 2 && m.find(); part++) {
				root[part] = Double.parseDouble(m.group().replace(" ", "").replace("+", ""));
			}
			found.add(root);
		}
		return found;
	}

	/** The roots shown match the expected ones in any order, to the four digits shown. */
	private static void assertRoots(Activity screen, double[]... expected) {
		Comparator<double[]> order = new Comparator<double[]>() {
			public int compare(double[] x, double[] y) {
				// Real parts are compared in hundredths, so −1.0003 and −0.9998 tie and are
				// ordered by their imaginary parts; this keeps conjugate pairs in the same order
				// in both lists.
				double by_real = Math.round(x[0] * 100) - Math.round(y[0] * 100);
				return by_real != 0 ? (int) Math.signum(by_real) : Double.compare(x[1], y[1]);
			}
		};
		// Only as many root views are read as there are expected roots.
		List<double[]> shown = roots(screen, expected.length);
		shown.sort(order);
		// This sorts the caller's varargs array in place; the two lists are then compared position
		// by position.
		Arrays.sort(expected, order);
		for (int i = 0; i < expected.length; i++) {
			String where = "root " + i + " of " + shown.size();
			// The delta is 0.002 for parts up to 1 in size and scales up, for example 0.008 for a
			// root at 4.
			assertEquals(where, expected[i][0], shown.get(i)[0], 2e-3 * Math.max(1, Math.abs(expected[i][0])));
			assertEquals(where, expected[i][1], shown.get(i)[1], 2e-3 * Math.max(1, Math.abs(expected[i][1])));
		}
	}

	private static double[] r(double real) {
		return new double[]{real, 0};
	}

	private static double[] c(double real, double imaginary) {
		return new double[]{real, imaginary};
	}

	@Test
	public void secondDegree() {
		Activity s = solver(2);
		solve(s, 1, -3, 2); // (x - 1)(x - 2)
		assertRoots(s, r(1), r(2));
		solve(s, 1, 2, 5); // x = -1 ± 2j
		assertRoots(s, c(-1, 2), c(-1, -2));
	}

	@Test
	public void thirdDegree() {
		Activity s = solver(3);
		solve(s, 2, -12, 22, -12); // 2 (x - 1)(x - 2)(x - 3)
		assertRoots(s, r(1), r(2), r(3));
		solve(s, 1, 0, 0, -1); // the cube roots of unity
		double h = Math.sqrt(3) / 2;
		assertRoots(s, r(1), c(-0.5, h), c(-0.5, -h));
	}

	@Test
	public void fourthDegree() {
		Activity s = solver(4);
		solve(s, 1, -10, 35, -50, 24); // (x - 1)(x - 2)(x - 3)(x - 4)
		assertRoots(s, r(1), r(2), r(3), r(4));
		solve(s, 1, 2, 6, 2, 5); // (x² + 1)(x² + 2x + 5)
		assertRoots(s, c(0, 1), c(0, -1), c(-1, 2), c(-1, -2));
	}

	/** Ferrari's R is zero for these, though R² comes out as a rounding residue. */
	@Test
	public void fourthDegreeWithFerrariRZero() {
		Activity s = solver(4);
		solve(s, 1, 0, 5, 0, 4); // (x² + 1)(x² + 4)
		assertRoots(s, c(0, 1), c(0, -1), c(0, 2), c(0, -2));
		solve(s, 1, 4, 26, 44, 85); // (x² + 2x + 5)(x² + 2x + 17)
		assertRoots(s, c(-1, 2), c(-1, -2), c(-1, 4), c(-1, -4));
	}

	@Test
	public void fourthDegreeMailsTheEquationAsTyped() {
		Activity s = solver(4);
		// The mailed equation keeps the leading 2, though the roots equal those of the monic
		// polynomial.
		solve(s, 2, -20, 70, -100, 48); // 2 (x - 1)(x - 2)(x - 3)(x - 4)
		assertRoots(s, r(1), r(2), r(3), r(4));
		String sent = Screens.emailed(s);
		// Two spaces follow the colon, and each coefficient carries its own sign.
		assertTrue(sent, sent.startsWith("roots of:  +2.0x^4 -20.0x^3 +70.0x^2 -100.0x +48.0=0\n"));
	}

	@Test
	public void fifthDegree() {
		Activity s = solver(5);
		solve(s, 1, -3, -5, 15, 4, -12); // (x + 1)(x + 2)(x - 1)(x - 2)(x - 3)
		assertRoots(s, r(-1), r(-2), r(1), r(2), r(3));
		solve(s, 1, -4, 4, -14, 43, -30); // (x² + 2x + 5)(x - 1)(x - 2)(x - 3)
		assertRoots(s, c(-1, 2), c(-1, -2), r(1), r(2), r(3));
	}

	@Test
	public void missingCoefficientsAndZeroLeadingCoefficientAreRefused() {
		String missing = menu.getString(R.string.error_missing_str);
		String zero = menu.getString(R.string.error_must_not_be_zero_str) + ":" + menu.getString(R.string.coefficient_a_str);
		for (int degree = 2; degree <= 5; degree++) {
			Activity s = solver(degree);
			type(s, R.id.coefficient_a_entry, "1");
			click(s, R.id.solve_math_problem_button);
			assertEquals(missing + s.getString(R.string.coefficient_b_str), ShadowToast.getTextOfLatestToast());
			// a lone sign is no number either
			type(s, R.id.coefficient_b_entry, "-");
			click(s, R.id.solve_math_problem_button);
			assertEquals(missing + s.getString(R.string.coefficient_b_str), ShadowToast.getTextOfLatestToast());

			// Every coefficient is 1 except the leading one, so a zero a is the only fault.
			double[] coefficients = new double[degree + 1];
			Arrays.fill(coefficients, 1);
			coefficients[0] = 0;
			solve(s, coefficients);
			assertEquals(zero, ShadowToast.getTextOfLatestToast());
			// The first root view keeps its label, so nothing was solved.
			assertEquals(s.getString(R.string.equation_root_x_1_str), text(s, R.id.equation_root_x_1_textview));
		}
	}

	@Test
	public void fifthDegreeRefusesAZeroConstantTerm() {
		Activity s = solver(5);
		// x⁵ + x⁴ + x³ + x² + x has a root at 0, yet this solver answers a zero constant term with
		// the cannot-solve toast.
		solve(s, 1, 1, 1, 1, 1, 0);
		assertEquals(s.getString(R.string.error_sorry_cannot_solve_str), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetClearsTheFormAndResultsAreEmailed() {
		Activity s = solver(2);
		solve(s, 1, -3, 2);
		click(s, R.id.email_result_button);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

		click(s, R.id.reset_form_button);
		// Reset empties the entries and puts the root labels back.
		assertEquals("", text(s, R.id.coefficient_a_entry));
		assertEquals(s.getString(R.string.equation_root_x_1_str), text(s, R.id.equation_root_x_1_textview));
	}
}
