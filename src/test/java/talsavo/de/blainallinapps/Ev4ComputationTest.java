/*
 * Checks EV4's derived values through its UI: typing into Table 2 fields, switching tabs and
 * answering the pump dialogs. The displayed texts are compared with fixed strings, with flows
 * looked up in the bundled pump data through PumpSqlHelper, or with LLogaritjet.p301Rezultati fed
 * from the shown values. Most tests reach EV4 from Home through Ev4TableOneTest's helpers, and
 * each step idles the main looper so posted work runs before the assertions. Several tests also
 * call EV4's calculation methods directly and read its public fields.
 */
package talsavo.de.blainallinapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Ev4ComputationTest {

    /**
     * Clicks a tab. Robolectric's Activity.getCurrentFocus answers only what a test set, so the
     * clicked tab is set as the focused view, as on a device without touch mode.
     */
    static void openTab(EV4 ev4, int index) {
        // index counts from zero: 1 is Table 2 and 2 is the third tab.
        TabHost tabHost = ev4.findViewById(R.id.tabHost);
        View tab = tabHost.getTabWidget().getChildTabViewAt(index);
        shadowOf(ev4).setCurrentFocus(tab);
        tab.performClick();
        // Runs what the tab change posted, so the following reads see the recomputed values.
        ShadowLooper.idleMainLooper();
    }

    static void type(EV4 ev4, int id, String text) {
        ((EditText) ev4.findViewById(id)).setText(text);
    }

    static String dialogTitle() {
        // Only the most recent alert dialog is read, so callers check a title right after the
        // action that opens it.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /** Types a pump flow into the pump-fixing dialog and accepts it. */
    static void acceptTypedFlow(AlertDialog dialog, String flow) {
        ((EditText) dialog.findViewById(R.id.litraManuelInput)).setText(flow);
        // AcceptButton is looked up in the dialog's own views, not the activity's.
        dialog.findViewById(R.id.AcceptButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String pumpFlow(EV4 ev4, String pump, String bar) {
        // Expected flows come from the bundled pump rows for the given pump and pressure string
        // instead of being copied into the test.
        Cursor row = new PumpSqlHelper(ev4).Get_Data_Tablle(pump, bar);
        // This flow column is the one compared with p1_11 and p1_14.
        return row.getString(row.getColumnIndex("lt_min_100_2750"));
    }

    @Test
    public void table2DerivesSpeedsAndMarksSpeedsOutOfOrder() throws Exception {
        EV4 ev4 = Ev4TableOneTest.openEv4(HomeTest.startHome());
        // p1_17 and p1_18 are derived from p1_16 as it is typed, so each setText alone updates
        // them.
        type(ev4, R.id.p1_16, "0.6");
        assertEquals("0.59", HomeTest.text(ev4, R.id.p1_17));
        assertEquals("0.3", HomeTest.text(ev4, R.id.p1_18));
        type(ev4, R.id.p1_16, "0.25");
        assertEquals("0.24", HomeTest.text(ev4, R.id.p1_17));
        assertEquals("0.23", HomeTest.text(ev4, R.id.p1_18));

        // A p1_18 that is not below p1_17 (0.24 against 0.24) turns row p118 red and shows its
        // error text.
        type(ev4, R.id.p1_18, "0.24");
        assertEquals(Color.RED, ((ColorDrawable) ev4.findViewById(R.id.p118TableRow).getBackground()).getColor());
        assertEquals(View.VISIBLE, ev4.findViewById(R.id.fehlerp118).getVisibility());
        // Likewise a p1_17 not below p1_16 (0.25 against 0.25) marks row p117.
        type(ev4, R.id.p1_17, "0.25");
        assertEquals(Color.RED, ((ColorDrawable) ev4.findViewById(R.id.p117TableRow).getBackground()).getColor());
        assertEquals(View.VISIBLE, ev4.findViewById(R.id.fehlerp117).getVisibility());
        // With 0.25 > 0.2 > 0.1 the speeds are in order again, and both errors hide.
        type(ev4, R.id.p1_17, "0.2");
        type(ev4, R.id.p1_18, "0.1");
        assertEquals(View.GONE, ev4.findViewById(R.id.fehlerp117).getVisibility());
        assertEquals(View.GONE, ev4.findViewById(R.id.fehlerp118).getVisibility());

        // Clearing the two upper speeds leaves the typed p1_18 unchanged rather than recomputing
        // or blanking it.
        type(ev4, R.id.p1_16, "");
        type(ev4, R.id.p1_17, "");
        assertEquals("0.1", HomeTest.text(ev4, R.id.p1_18));
    }

    @Test
    public void computesPumpAndInverterValuesFromTheBundledPumps() throws Exception {
        // Motor row 0 with VG46 oil; every other input is as EV4 opens it, and the fixed strings
        // below depend on that.
        EV4 ev4 = Ev4TableOneTest.openWithOilAndMotor(0);
        assertEquals("Pumpe_07", ev4.pumpenNameStirg);
        assertTrue(Ev4TableOneTest.tabShown(ev4, 2));
        assertEquals("44.98", HomeTest.text(ev4, R.id.barRez));
        assertEquals("117.81", HomeTest.text(ev4, R.id.p1_20));
        assertEquals("11.78", HomeTest.text(ev4, R.id.p1_23));
        // p1_11 and p1_14 must equal the pump's table flows at the pressure strings 50 and 25.
        assertEquals(pumpFlow(ev4, "Pumpe_07", "50"), HomeTest.text(ev4, R.id.p1_11));
        assertEquals(pumpFlow(ev4, "Pumpe_07", "25"), HomeTest.text(ev4, R.id.p1_14));
        assertEquals("125.90", HomeTest.text(ev4, R.id.p1_15));
        assertEquals("46.60", HomeTest.text(ev4, R.id.p3_01));
        assertEquals("47.71", HomeTest.text(ev4, R.id.p3_05));
        assertEquals("88.89", HomeTest.text(ev4, R.id.p3_11));
        assertEquals("7.659", HomeTest.text(ev4, R.id.p7_05));
        assertEquals("Deceleration switch distanc 85 [cm]", HomeTest.text(ev4, R.id.decelerationdescription));
        assertEquals("55.57", HomeTest.text(ev4, R.id.c104Value));

        // Raising the p1_16 speed to 0.6 and reopening the third tab recomputes p1_20 and moves to
        // a larger pump.
        type(ev4, R.id.p1_16, "0.6");
        openTab(ev4, 2);
        assertEquals("141.37", HomeTest.text(ev4, R.id.p1_20));
        assertEquals("Pumpe_09", ev4.pumpenNameStirg);
        assertEquals("400", HomeTest.text(ev4, R.id.p8_03));

        // Blanking p1_08 and setting e104 to 70 leaves the third tab hidden.
        type(ev4, R.id.p1_08, "");
        type(ev4, R.id.e104Value, "70");
        assertFalse(Ev4TableOneTest.tabShown(ev4, 2));
    }

    @Test
    public void warnsOfTooHighPressureAndOffersAnotherPumpAbove60Hz() throws Exception {
        EV4 ev4 = Ev4TableOneTest.openWithOilAndMotor(0);
        // A p1_08 of 3000 brings up the too-high-pressure dialog as soon as Table 2 is opened.
        type(ev4, R.id.p1_08, "3000");
        openTab(ev4, 1);
        assertEquals("Maximum pressure is too high", dialogTitle());

        type(ev4, R.id.p1_08, "1000");
        // Speed 2 pushes the nominal speed above 60 Hz; that dialog's positive button leads on to
        // the pump chooser.
        type(ev4, R.id.p1_16, "2");
        openTab(ev4, 2);
        AlertDialog over60 = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Nominal speed higher then 60 Hz", dialogTitle());
        over60.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Choose your pump", dialogTitle());
    }

    @Test
    public void pumpFixingPicksAListedOrTypedPumpUntilUnticked() throws Exception {
        EV4 ev4 = Ev4TableOneTest.openWithOilAndMotor(0);
        View fixing = ev4.findViewById(R.id.pumpFixing);
        // The first click ticks pump fixing and lists pumps by flow; with Pumpe_07 found, the list
        // has seven entries.
        fixing.performClick();
        ShadowAlertDialog pumps = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(7, pumps.getItems().length);
        assertEquals("Pump: 76.8 l/min", pumps.getItems()[0].toString());
        assertEquals("Pump: 120 l/min", pumps.getItems()[3].toString());
        // Item 1 picks Pumpe_05, and p1_11 then follows that pump's table flow.
        pumps.clickOnItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("Pumpe_05", ev4.pumpenNameStirg);
        assertEquals(pumpFlow(ev4, "Pumpe_05", "50"), HomeTest.text(ev4, R.id.p1_11));

        // A second click unticks fixing and returns to the computed Pumpe_07.
        fixing.performClick();
        assertEquals("Pumpe_07", ev4.pumpenNameStirg);
        assertEquals("121.9", HomeTest.text(ev4, R.id.p1_11));

        // A third click reopens the dialog; the comma in "120,5" is read as a decimal point.
        fixing.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        acceptTypedFlow(dialog, "120,5");
        // The typed flow is matched to the nearest listed pump, here Pumpe_07, while p1_11 becomes
        // 122.4, which is neither the typed flow nor the table flow.
        assertEquals("Pumpe_07", ev4.pumpeEmriZgjedhurManuelInput);
        assertEquals("122.4", HomeTest.text(ev4, R.id.p1_11));
        assertEquals("Is your pump flow rate 120.5 l/min (at 40 bar, 50 cSt) ",
                HomeTest.text(ev4, R.id.pumpDataFixingText));
        // Within 0.006, p3_01 must equal the formula fed with the values Table 2 shows, so the
        // typed flow reaches the frequency calculation.
        assertEquals(nominalFrequencyFromTable2(ev4), Float.parseFloat(HomeTest.text(ev4, R.id.p3_01)), 0.006f);
        // The fixing text survives a change of tab.
        openTab(ev4, 1);
        assertEquals("Is your pump flow rate 120.5 l/min (at 40 bar, 50 cSt) ",
                HomeTest.text(ev4, R.id.pumpDataFixingText));

        // Unticking once more clears the typed pump and restores the computed flow.
        fixing.performClick();
        assertEquals(null, ev4.pumpeEmriZgjedhurManuelInput);
        assertEquals("121.9", HomeTest.text(ev4, R.id.p1_11));
    }

    @Test
    public void pumpFixingListsOnlyExistingPumpsAndATypedFlowAboveTheFirstStays() throws Exception {
        EV4 ev4 = Ev4TableOneTest.openEv4(HomeTest.startHome());
        // VG32, motor row 1, 60 in p1_04 and 300 in p1_08 lead to the smallest pump, Pumpe_01.
        ev4.findViewById(R.id.isovg32).performClick();
        Ev4TableOneTest.clickMotor(ev4, 1);
        type(ev4, R.id.p1_04, "60");
        type(ev4, R.id.p1_08, "300");
        openTab(ev4, 2);
        assertEquals("Pumpe_01", ev4.pumpenNameStirg);
        ev4.findViewById(R.id.pumpFixing).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The list's length depends on the pump found: 4 here, against 7 for Pumpe_07 and 22 when
        // no pump is found.
        assertEquals(4, shadowOf(dialog).getItems().length);
        acceptTypedFlow(dialog, "35");
        assertEquals("Is your pump flow rate 35.0 l/min (at 40 bar, 50 cSt) ",
                HomeTest.text(ev4, R.id.pumpDataFixingText));
    }

    /** p3_01 worked out from the motor speed, the VG46 temperatures and the flows Table 2 shows. */
    static float nominalFrequencyFromTable2(EV4 ev4) {
        // The order of ids matches the argument order of p301Rezultati below; changing one means
        // changing the other.
        int[] ids = {R.id.p1_14, R.id.p1_15, R.id.p1_23, R.id.p1_12, R.id.p1_11, R.id.p3_16, R.id.p1_20};
        float[] v = new float[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = Float.parseFloat(HomeTest.text(ev4, ids[i]));
        }
        // 2750 is motor row 0's speed, and 54 and 25 are the VG46 oil temperatures that
        // Ev4TableOneTest's preset check expects.
        return LLogaritjet.p301Rezultati(2750f, v[0], v[1], v[2], v[3], v[4], 54f, 25f, v[5], v[6]);
    }

    @Test
    public void withNoPumpFoundYetThePickerListsEveryPumpAndTakesATypedFlow() throws Exception {
        Ev4TableOneTest.openEv4(HomeTest.startHome());
        EV4 ev4 = Ev4TableOneTest.openEv4(HomeTest.startHome());
        ev4.findViewById(R.id.isovg46).performClick();
        // At so low a speed no pump is found, so the picker falls back to listing every pump.
        type(ev4, R.id.p1_16, "0.04");
        openTab(ev4, 1);
        assertEquals(null, ev4.pumpenNameStirg);
        View fixing = ev4.findViewById(R.id.pumpFixing);
        fixing.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(22, shadowOf(dialog).getItems().length);
        acceptTypedFlow(dialog, "40");
        // A typed 40 maps to Pumpe_01.
        assertEquals("Pumpe_01", ev4.pumpeEmriZgjedhurManuelInput);
        assertEquals("Is your pump flow rate 40.0 l/min (at 40 bar, 50 cSt) ",
                HomeTest.text(ev4, R.id.pumpDataFixingText));

        // The first click unticks the typed choice and the second reopens the full list, where
        // item 6 is Pumpe_07.
        fixing.performClick();
        fixing.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        ShadowLooper.idleMainLooper();
        assertEquals("Pumpe_07", ev4.pumpenNameStirg);
    }

    @Test
    public void aPumpFoundOnlyInTheWidestSearchWindowIsTaken() throws Exception {
        // Runs once with Table 2 opened and once with a motor row clicked, so both triggers of the
        // pump search must give the same result.
        for (boolean onTab : new boolean[]{true, false}) {
            EV4 ev4 = Ev4TableOneTest.openEv4(HomeTest.startHome());
            ev4.findViewById(R.id.isovg46).performClick();
            type(ev4, R.id.p1_16, "0.112");
            if (onTab) {
                openTab(ev4, 1);
            } else {
                Ev4TableOneTest.clickMotor(ev4, 0);
            }
            assertEquals("26.39", HomeTest.text(ev4, R.id.p1_20));
            assertEquals("Pumpe_01", ev4.pumpenNameStirg);
        }
    }

    @Test
    public void aPumpWithNoRowAtThePressureAsksToCheckTable2() throws Exception {
        EV4 ev4 = Ev4TableOneTest.openEv4(HomeTest.startHome());
        ev4.findViewById(R.id.isovg46).performClick();
        // At 3500 in p1_08, the Pumpe_07 picked below has no row at that pressure, so each
        // recomputation toasts CHECK_TABLE_2.
        type(ev4, R.id.p1_08, "3500");
        openTab(ev4, 1);
        View fixing = ev4.findViewById(R.id.pumpFixing);
        fixing.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        ShadowLooper.idleMainLooper();
        assertEquals("Pumpe_07", ev4.pumpenNameStirg);
        assertEquals(CHECK_TABLE_2, ShadowToast.getTextOfLatestToast());

        // Resetting the toasts makes each later assertion see only the toast from its own step.
        ShadowToast.reset();
        type(ev4, R.id.e104Value, "70");
        assertEquals(CHECK_TABLE_2, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Untick, reopen, then accept a typed 115, which runs into the same missing row.
        fixing.performClick();
        fixing.performClick();
        acceptTypedFlow(ShadowAlertDialog.getLatestAlertDialog(), "115");
        assertEquals(CHECK_TABLE_2, ShadowToast.getTextOfLatestToast());
    }

    static final String CHECK_TABLE_2 = "Please check Elevator data 'in Table 2'";

    @Test
    public void showsAndHidesAllParameters() throws Exception {
        EV4 ev4 = Ev4TableOneTest.openWithOilAndMotor(0);
        // Each click on the checkbox toggles the computed-parameter block between visible and
        // gone.
        View box = ev4.findViewById(R.id.msheh_datatEllogaritura);
        box.performClick();
        assertEquals(View.VISIBLE, ev4.findViewById(R.id.datatEllogaritura).getVisibility());
        box.performClick();
        assertEquals(View.GONE, ev4.findViewById(R.id.datatEllogaritura).getVisibility());
    }

    @Test
    public void pressureRoundsToTheNearerStepOfFiveBar() throws Exception {
        EV4 ev4 = Ev4TableOneTest.openEv4(HomeTest.startHome());
        // barllogaria rounds to the nearest multiple of 5: 38 goes to 40 and 37 to 35, while the
        // exact half 42.5 goes down to 40.
        assertEquals(40f, ev4.barllogaria(38f), 0.001f);
        assertEquals(35f, ev4.barllogaria(37f), 0.001f);
        assertEquals(45f, ev4.barllogaria(45f), 0.001f);
        assertEquals(40f, ev4.barllogaria(42.5f), 0.001f);
    }

    @Test
    public void switchDistanceFollowsTheNominalSpeedRangesAndTheRampReadsBothCurves() throws Exception {
        EV4 ev4 = Ev4TableOneTest.openEv4(HomeTest.startHome());
        // Each nominal speed maps to a switch distance stored in schalterAbstand; a speed above
        // the last listed one, such as 1.2, keeps 190.
        float[] speeds = {0.3f, 0.345f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f};
        String[] distances = {"50", "65", "85", "105", "130", "150", "170", "190"};
        for (int i = 0; i < speeds.length; i++) {
            ev4.decelerationTabelle(speeds[i]);
            assertEquals(distances[i], ev4.schalterAbstand);
        }
        ev4.decelerationTabelle(1.2f);
        assertEquals("190", ev4.schalterAbstand);
        // The same call also sets c203D and c204D, checked here after the 1.2 case.
        assertEquals(40f, ev4.c203D, 0f);
        assertEquals(20f, ev4.c204D, 0f);
        assertEquals(73.85f, ev4.DecelerationRamp(40f, 40f, 60f, 42.5f, 10f), 0.01f);
    }

    @Test
    public void closestPicksTheNearestListedPumpFlow() throws Exception {
        EV4 ev4 = Ev4TableOneTest.openWithOilAndMotor(0);
        String[] flows = {"76.8", "91.2", "105.6"};
        String[] names = {"Pumpe_04", "Pumpe_05", "Pumpe_06"};
        // closest returns the listed flow nearest the target and records that pump's name and the
        // gap: 100 is 5.6 from 105.6 but 8.8 from 91.2.
        assertEquals(105.6f, ev4.closest(100f, flows, names), 0.001f);
        assertEquals("Pumpe_06", ev4.pumpeEmriZgjedhurManuelInput);
        assertEquals(5.6f, ev4.differencaManuelInput, 0.001f);
        // 60 lies below every listed flow, so the lowest, 76.8, is taken.
        assertEquals(76.8f, ev4.closest(60f, flows, names), 0.001f);
        assertEquals("Pumpe_04", ev4.pumpeEmriZgjedhurManuelInput);
    }
}
