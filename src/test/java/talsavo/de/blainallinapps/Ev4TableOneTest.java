/*
 * Tests EV4's first tab: the oil presets and typed oil temperatures, the motor list, the values
 * stored in the EV4Tabelle row, and the language and first-run hint carried over from Home.
 * Helpers open EV4 as Home does, by clicking its EV4 tile and building the activity from the
 * intent Home started. They then pick oil and motor, and read back saved columns, background
 * resource ids and tab titles or visibility. Because the choices are saved, an EV4 opened later
 * restores oil and motor instead of showing the hint.
 */
package talsavo.de.blainallinapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Ev4TableOneTest {

    /** Opens EV4 from Home's EV4 tile with the extras Home hands on. */
    static EV4 openEv4(Home home) {
        // The tile click only records the next intent; EV4 is then built from it, keeping whatever
        // extras Home put on it, such as the language.
        home.findViewById(R.id.ev4Table).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        EV4 ev4 = Robolectric.buildActivity(EV4.class, started).setup().get();
        // Runs work posted during creation before the caller inspects the screen.
        ShadowLooper.idleMainLooper();
        return ev4;
    }

    /** Home's first start, then EV4 with VG46 oil and the given motor row chosen. */
    static EV4 openWithOilAndMotor(int motorRow) throws Exception {
        // Each call starts a fresh Home, so a test using it begins from Home's first start.
        EV4 ev4 = openEv4(HomeTest.startHome());
        ev4.findViewById(R.id.isovg46).performClick();
        clickMotor(ev4, motorRow);
        return ev4;
    }

    static void clickMotor(EV4 ev4, int row) {
        ListView list = ev4.findViewById(R.id.listView);
        // The id passed equals the position, matching what CustomListAdapter.getItemId returns.
        // getChildAt counts visible children, so it matches the position only while the list is
        // scrolled to the top.
        list.performItemClick(list.getChildAt(row), row, row);
        ShadowLooper.idleMainLooper();
    }

    static String saved(EV4 ev4, String column) {
        // A new PumpSqlHelper reads what EV4 wrote to the database, not EV4's in-memory fields.
        Cursor cursor = new PumpSqlHelper(ev4).ev4tableDB("EV4Tabelle");
        return cursor.getString(cursor.getColumnIndex(column));
    }

    static int backgroundRes(View view) {
        // Compares the resource id a background was loaded from, not its drawn colour.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static String tabTitle(EV4 ev4, int index) {
        TabHost tabHost = ev4.findViewById(R.id.tabHost);
        View tab = tabHost.getTabWidget().getChildTabViewAt(index);
        // android.R.id.title is the framework's text view inside a tab indicator.
        return ((TextView) tab.findViewById(android.R.id.title)).getText().toString();
    }

    static boolean tabShown(EV4 ev4, int index) {
        TabHost tabHost = ev4.findViewById(R.id.tabHost);
        // Only VISIBLE counts as shown; GONE and INVISIBLE both count as hidden.
        return tabHost.getTabWidget().getChildTabViewAt(index).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensInTheLanguageHomeHandsOn() throws Exception {
        Home home = HomeTest.startHome();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        EV4 ev4 = openEv4(home);
        assertEquals("Tabelle 1 \n\u00d6l & Motor", tabTitle(ev4, 0));
        assertEquals("Tabelle 2 \nAntriebseinheit", tabTitle(ev4, 1));
        assertEquals("\u00d6lauswahl", HomeTest.text(ev4, R.id.oilSelectionText));
        ListView list = ev4.findViewById(R.id.listView);
        assertEquals("4 polig 60 Hz", ((CustomLisview) list.getItemAtPosition(3)).getHeadline());
    }

    @Test
    public void firstRunShowsTheHintAndALaterRunRestoresOilAndMotor() throws Exception {
        // A first opening with no saved choices shows the hint dialog.
        EV4 first = openEv4(HomeTest.startHome());
        assertEquals("Select Oil and Motor",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        first.findViewById(R.id.isovg68).performClick();
        clickMotor(first, 3);

        // Clears the recorded dialogs, so the null below shows the later EV4 opened none.
        ShadowAlertDialog.reset();
        EV4 later = openEv4(HomeTest.startHome());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(((RadioButton) later.findViewById(R.id.isovg68)).isChecked());
        assertEquals(32, later.oiltemp1);
        assertEquals(63, later.oiltemp2);
        // Lets main-looper work due within 500 ms run before the restored motor values are read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("3350", HomeTest.text(later, R.id.p1_13));
        assertEquals("70", HomeTest.text(later, R.id.e104Value));
        ListView list = later.findViewById(R.id.listView);
        assertEquals(R.drawable.list_selected1, backgroundRes(list.getChildAt(3)));
    }

    @Test
    public void eachOilPresetSetsItsTemperaturesHighlightsAndIsSaved() throws Exception {
        EV4 ev4 = openEv4(HomeTest.startHome());
        ((EditText) ev4.findViewById(R.id.oiltemp100cst)).setText("");
        // Each preset gives its radio button, the expected oiltemp1 and oiltemp2, and the row that
        // becomes highlighted.
        int[][] presets = {{R.id.isovg22, 11, 37, R.id.vg22Row}, {R.id.isovg32, 18, 46, R.id.vg32Row},
                {R.id.isovg46, 25, 54, R.id.vg46Row}, {R.id.isovg68, 32, 63, R.id.vg68Row}};
        for (int[] preset : presets) {
            ev4.findViewById(preset[0]).performClick();
            assertEquals(preset[1], ev4.oiltemp1);
            assertEquals(preset[2], ev4.oiltemp2);
            assertEquals(R.drawable.list_selected1, backgroundRes(ev4.findViewById(preset[3])));
            // The saved oil_selected value is the radio button's resource entry name.
            assertEquals(ev4.getResources().getResourceEntryName(preset[0]), saved(ev4, "oil_selected"));
            assertEquals(String.valueOf(preset[1]), saved(ev4, "oiltemp1"));
        }
        // After the loop VG68 is chosen, so VG22's row is back to the plain colour.
        assertEquals(R.color.bardh, backgroundRes(ev4.findViewById(R.id.vg22Row)));
    }

    @Test
    public void otherOilTakesTheTypedTemperaturesAndWarnsWhenTheyAreTooClose() throws Exception {
        EV4 ev4 = openWithOilAndMotor(0);
        // Choosing the manual oil saves the previous preset temperatures, 25 and 54, until new
        // ones are typed.
        ev4.findViewById(R.id.manuelInput).performClick();
        assertEquals("manuelInput", saved(ev4, "oil_selected"));
        assertEquals("25", saved(ev4, "oiltemp1"));
        assertEquals("54", saved(ev4, "oiltemp2"));
        ((EditText) ev4.findViewById(R.id.oiltemp25cst)).setText("50");
        ((EditText) ev4.findViewById(R.id.oiltemp100cst)).setText("20");
        assertEquals(20, ev4.oiltemp1);
        assertEquals(50, ev4.oiltemp2);
        assertEquals(View.GONE, ev4.findViewById(R.id.tempwarnung).getVisibility());

        ((EditText) ev4.findViewById(R.id.oiltemp100cst)).setText("45");
        assertEquals(View.VISIBLE, ev4.findViewById(R.id.tempwarnung).getVisibility());
        assertFalse(tabShown(ev4, 1));
        assertFalse(tabShown(ev4, 2));
        assertEquals(20, ev4.oiltemp1);
    }

    @Test
    public void eachMotorRowSetsSpeedAndMaxFrequencyHighlightsAndIsSaved() throws Exception {
        EV4 ev4 = openEv4(HomeTest.startHome());
        ev4.findViewById(R.id.isovg46).performClick();
        // Each row lists the saved headline, the p1_13 speed, the e104 maximum frequency and the
        // expected rpm_upm.
        String[][] motors = {{"2 poles 50 Hz", "2750", "60", "2750"}, {"2 poles 60 Hz", "3350", "70", "3350"},
                {"4 poles 50 Hz", "2750", "60", "1375"}, {"4 poles 60 Hz", "3350", "70", "1640"}};
        ListView list = ev4.findViewById(R.id.listView);
        for (int row = 0; row < 4; row++) {
            clickMotor(ev4, row);
            assertEquals(motors[row][1], HomeTest.text(ev4, R.id.p1_13));
            assertEquals(motors[row][2], HomeTest.text(ev4, R.id.e104Value));
            assertEquals(motors[row][3], ev4.rpm_upm);
            assertEquals(R.drawable.list_selected1, backgroundRes(list.getChildAt(row)));
            // (row + 1) % 4 checks the next row, wrapping to row 0 after row 3, so exactly the
            // clicked row stays highlighted.
            assertEquals(R.drawable.list_unselected, backgroundRes(list.getChildAt((row + 1) % 4)));
            assertEquals(motors[row][0], saved(ev4, "motor_poles"));
            assertEquals(motors[row][2], saved(ev4, "maxFrequencyE104"));
        }
    }
}
