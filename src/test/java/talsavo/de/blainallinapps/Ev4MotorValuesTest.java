/*
 * Covers EV4's fourth tab. Opening it asks for a voltage from a list that depends on the motor's
 * frequency. The picked voltage fills the voltage fields and the E108 and E110 values, then a kW
 * dialog takes a listed or typed power, from which the current, resistance and no-load current are
 * filled. Tests reach the tab through the Ev4TableOneTest and Ev4ComputationTest helpers and
 * answer dialogs through Robolectric's shadow dialogs, idling the main looper after each pick.
 * Typing the rated current directly and reopening both dialogs from their buttons are covered too.
 */
package talsavo.de.blainallinapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Ev4MotorValuesTest {

    /**
     * Dialog items become strings so they can be compared as arrays and searched by value.
     */
    static String[] items(ShadowAlertDialog dialog) {
        CharSequence[] items = dialog.getItems();
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            texts[i] = items[i].toString();
        }
        return texts;
    }

    /** EV4 with the given motor, Table 4 opened and the voltage chosen. */
    static EV4 chooseVoltage(int motorRow, String volt) throws Exception {
        EV4 ev4 = Ev4TableOneTest.openWithOilAndMotor(motorRow);
        Ev4ComputationTest.openTab(ev4, 3);
        ShadowAlertDialog voltages = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Picks the voltage by its text rather than its position, since the list differs with the
        // motor's frequency.
        voltages.clickOnItem(java.util.Arrays.asList(items(voltages)).indexOf(volt));
        ShadowLooper.idleMainLooper();
        return ev4;
    }

    @Test
    public void table4AsksTheVoltageOfTheMotorsFrequencyThenTheKw() throws Exception {
        // Row 1 is a 60 Hz motor, so the 60 Hz voltage list appears and T4_e106 reads 60.
        EV4 ev4 = Ev4TableOneTest.openWithOilAndMotor(1);
        Ev4ComputationTest.openTab(ev4, 3);
        assertEquals("Select Voltage", Ev4ComputationTest.dialogTitle());
        assertArrayEquals(new String[]{"200", "208", "220", "230", "240", "380", "440", "460", "480", "575", "600"},
                items(shadowOf(ShadowAlertDialog.getLatestAlertDialog())));
        assertEquals("60", HomeTest.text(ev4, R.id.T4_e106val));
        // Item 5 of that list is 380.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        ShadowLooper.idleMainLooper();
        // The picked voltage is copied into all four of these fields.
        for (int id : new int[]{R.id.T4_e101val, R.id.T4_e105val, R.id.T4_e113val, R.id.motorVoltage}) {
            assertEquals("380", HomeTest.text(ev4, id));
        }
        assertEquals("26.4", HomeTest.text(ev4, R.id.T4_e108val));
        assertEquals("4.8", HomeTest.text(ev4, R.id.T4_e110val));
        // Once the voltage is picked, the kW dialog opens by itself.
        assertEquals("Select KW", Ev4ComputationTest.dialogTitle());
        assertEquals("2.2", items(shadowOf(ShadowAlertDialog.getLatestAlertDialog()))[0]);
    }

    @Test
    public void lowVoltagesHalveAndHighVoltagesRaiseE108AndE110() throws Exception {
        // For motor row 0, the low voltage 230 gives half of 31.7 and 5.8, and the high voltage
        // 500 gives them times 1.35.
        EV4 low = chooseVoltage(0, "230");
        assertEquals("15.85", HomeTest.text(low, R.id.T4_e108val));
        assertEquals("2.9", HomeTest.text(low, R.id.T4_e110val));
        EV4 high = chooseVoltage(0, "500");
        // The expected text is built with String.valueOf on the same double product, so the field
        // must show that full text rather than a rounded one.
        assertEquals(String.valueOf(31.7 * 1.35), HomeTest.text(high, R.id.T4_e108val));
        assertEquals(String.valueOf(5.8 * 1.35), HomeTest.text(high, R.id.T4_e110val));
    }

    @Test
    public void pickedKwFillsCurrentResistanceAndNoLoadCurrentFromTheTables() throws Exception {
        EV4 ev4 = chooseVoltage(0, "400");
        // Item 2 of the kW list is 4 kW; its current, resistance and no-load current are then
        // shown.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("4", HomeTest.text(ev4, R.id.T4_e211val));
        assertEquals("4", HomeTest.text(ev4, R.id.KWpolHZ));
        assertEquals("7.72", HomeTest.text(ev4, R.id.T4_e201val));
        assertEquals("7.72", HomeTest.text(ev4, R.id.amperIn));
        assertEquals("2000", HomeTest.text(ev4, R.id.T4_e205val));
        assertEquals("3.088", HomeTest.text(ev4, R.id.T4_e203val));
    }

    /**
     * Reopens the kW dialog from its button and submits a typed value without idling, so the
     * values checked after it must be set within the click.
     */
    static void typeKw(EV4 ev4, String kw) {
        ev4.findViewById(R.id.KWpolHZBtn).performClick();
        AlertDialog kwDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) kwDialog.findViewById(R.id.KwInputID)).setText(kw);
        kwDialog.findViewById(R.id.kwButton).performClick();
    }

    @Test
    public void typedKwIsInterpolatedBetweenRowsTakenOnARowAndExtendedBeyondTheTable() throws Exception {
        EV4 ev4 = chooseVoltage(0, "400");
        AlertDialog kwDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) kwDialog.findViewById(R.id.KwInputID)).setText("3.5");
        kwDialog.findViewById(R.id.kwButton).performClick();
        assertEquals("3.5", HomeTest.text(ev4, R.id.T4_e211val));
        assertEquals("6.75", HomeTest.text(ev4, R.id.T4_e201val));
        assertEquals("4.05", HomeTest.text(ev4, R.id.T4_e203val));
        assertEquals("2,333.34", HomeTest.text(ev4, R.id.T4_e205val));

        typeKw(ev4, "1.5");
        assertEquals("2.89", HomeTest.text(ev4, R.id.T4_e201val));
        assertEquals("4,484.84", HomeTest.text(ev4, R.id.T4_e205val));
        typeKw(ev4, "55");
        assertEquals("106.15", HomeTest.text(ev4, R.id.T4_e201val));
        assertEquals("145.46", HomeTest.text(ev4, R.id.T4_e205val));
        typeKw(ev4, "60");
        assertEquals("115.80", HomeTest.text(ev4, R.id.T4_e201val));
        assertEquals("129.29", HomeTest.text(ev4, R.id.T4_e205val));
    }

    @Test
    public void typedAmpsSetRatedAndNoLoadCurrent() throws Exception {
        EV4 ev4 = Ev4TableOneTest.openWithOilAndMotor(0);
        EditText amps = ev4.findViewById(R.id.amperIn);
        // A comma is read as the decimal point, and the no-load current follows the typed amps;
        // clearing the field gives 0.00 rather than an error.
        amps.setText("12,5");
        assertEquals("12.5", HomeTest.text(ev4, R.id.T4_e201val));
        assertEquals("7.50", HomeTest.text(ev4, R.id.T4_e203val));
        amps.setText("");
        assertEquals("0.00", HomeTest.text(ev4, R.id.T4_e203val));
    }

    @Test
    public void voltageAndKwButtonsOpenTheirDialogsAgain() throws Exception {
        EV4 ev4 = chooseVoltage(0, "400");
        // After a voltage is chosen, both buttons reopen their dialogs, and the kW list then has
        // 16 entries.
        ev4.findViewById(R.id.selectVolt).performClick();
        assertEquals("Select Voltage", Ev4ComputationTest.dialogTitle());
        ev4.findViewById(R.id.KWpolHZBtn).performClick();
        assertEquals("Select KW", Ev4ComputationTest.dialogTitle());
        assertEquals(16, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
    }
}
