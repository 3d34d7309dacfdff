/*
 * Starts the electrical and civil menus under Robolectric and clicks their image buttons. The
 * luxmeter button must raise only the paid-version toast. Each of the civil menu's three buttons
 * is passed to Screens.open together with the screen class it should start.
 */
package net.alvevik.generalengineeringfree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The electrical menu's paid-only button and the civil menu's three screens. */
@RunWith(RobolectricTestRunner.class)
public class ElectricalMenuTest {

	@Test
	public void luxmeterButtonSaysItIsInThePaidVersion() {
		ElectricalEngineeringTableOfContents menu = Screens.start(ElectricalEngineeringTableOfContents.class);
		Screens.click(menu, R.id.electrical_luxmeter_imgbutton);
		assertEquals(menu.getString(R.string.please_buy_paid_version), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void civilMenuOpensItsThreeScreens() {
		CivilEngineeringTableOfContents menu = Screens.start(CivilEngineeringTableOfContents.class);
		// The civil menu uses these electricity_ button ids for its screens.
		Screens.open(menu, R.id.electricity_ohms_law_imgbutton, ElectricityOhmsLaw.class);
		Screens.open(menu, R.id.electricity_resistance_imgbutton, ElectricityResultantResistance.class);
		Screens.open(menu, R.id.electricity_motor_temperature_correction_of_winding_resistance_calculation_methods_imgbutton,
				ElectricalMotorTemperatureCorrectionOfWindingResistance.class);
	}
}
