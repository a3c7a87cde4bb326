/*
 * Robolectric tests for the Home launcher screen. Each test starts Home through its manifest
 * launcher entry, then checks the tile labels, the first-start language dialog, the language menu
 * and the intents the three tiles send. startHome and clickDialogButton both idle the main looper
 * afterwards, so work Home posts has run before any assertion. The language is checked both on
 * screen and in the database through PumpSqlHelper. A second startHome within one test reads what
 * the first one stored, which is how later starts are tested.
 */
package talsavo.de.blainallinapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The manifest's launcher entry for the given activity, as a launcher finds it. */
    static Intent launcherIntent(Class<?> activity) {
        // Resolves only within the app's own package, so a launcher entry from another installed
        // package can't match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        for (ResolveInfo info : found) {
            // Compares fully qualified class names; the first launcher entry with this activity's
            // name is used.
            if (info.activityInfo.name.equals(activity.getName())) {
                return launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        // Fails the test when the manifest declares no MAIN/LAUNCHER entry for the activity,
        // rather than starting it with a bare intent.
        throw new AssertionError("no launcher entry for " + activity.getName());
    }

    static Home startHome() {
        // setup() drives the activity through create, start, post-create, resume and visible
        // before it is returned.
        Home home = Robolectric.buildActivity(Home.class, launcherIntent(Home.class)).setup().get();
        // Runs whatever Home posted to the main looper during startup before the caller asserts
        // anything.
        ShadowLooper.idleMainLooper();
        return home;
    }

    static String text(android.app.Activity activity, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsWithItsThreeTiles() throws Exception {
        Home home = startHome();
        assertEquals("Valve configurator", text(home, R.id.ValveConfigStringID));
        assertEquals("EV4 calculator", text(home, R.id.Ev4StringID));
        assertEquals("Power unit", text(home, R.id.PowerUnitStringID));
        assertEquals("Power unit calculation", text(home, R.id.PowerUnitSub));
    }

    @Test
    public void firstStartAsksForTheLanguage() throws Exception {
        Home home = startHome();
        // With nothing stored yet the dialog must already be showing; the positive button picks
        // German, as the German labels and the checked de item below show.
        assertEquals("Select Language", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Ventilkonfigurator", text(home, R.id.ValveConfigStringID));
        assertEquals("Berechnung der Antriebseinheit", text(home, R.id.PowerUnitSub));
        assertTrue(home.langMenu.findItem(R.id.de).isChecked());
    }

    /**
     * Clicks a button of the most recent dialog, then idles the looper so the effects of its
     * handler are visible.
     */
    static void clickDialogButton(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String storedLanguage(Home home) {
        // Opens its own helper on the activity, so it reads the same database Home writes to.
        Cursor active = new PumpSqlHelper(home).get_sprache();
        // Reads sp_abk from the row the cursor is on when get_sprache returns it.
        return active.getString(active.getColumnIndex("sp_abk"));
    }

    @Test
    public void firstStartEnglishStoresEnglish() throws Exception {
        Home home = startHome();
        // German is picked from the menu while the first-start dialog is still open; the negative
        // answer that follows still wins, leaving "en" stored and en checked.
        home.onOptionsItemSelected(home.langMenu.findItem(R.id.de));
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("en", storedLanguage(home));
        assertEquals("EV4 calculator", text(home, R.id.Ev4StringID));
        assertTrue(home.langMenu.findItem(R.id.en).isChecked());
        assertFalse(home.langMenu.findItem(R.id.de).isChecked());
    }

    @Test
    public void menuStoresTheLanguageAndRelabelsTheTiles() throws Exception {
        Home home = startHome();
        // Before any answer the menu starts with English checked.
        assertTrue(home.langMenu.findItem(R.id.en).isChecked());
        // Calls the handler directly rather than through a menu click; it must store the code and
        // relabel the tiles without a restart.
        home.onOptionsItemSelected(home.langMenu.findItem(R.id.de));
        assertEquals("de", storedLanguage(home));
        assertEquals("EV4 Rechner", text(home, R.id.Ev4StringID));
        assertEquals("Umrichterwerte f\u00fcr das EV4 Ventil", text(home, R.id.ev4Sub));
        assertTrue(home.langMenu.findItem(R.id.de).isChecked());
        assertFalse(home.langMenu.findItem(R.id.en).isChecked());

        home.onOptionsItemSelected(home.langMenu.findItem(R.id.en));
        assertEquals("en", storedLanguage(home));
        assertEquals("Configure your valve", text(home, R.id.SubValveConfig));
        assertTrue(home.langMenu.findItem(R.id.en).isChecked());
    }

    @Test
    public void laterStartShowsTheStoredLanguage() throws Exception {
        startHome();
        // Answering stores "de"; reset clears the recorded dialog, so the assertNull below sees
        // only a dialog shown by the second start.
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        ShadowAlertDialog.reset();
        // Same application and database, so this start finds a stored language and must not ask
        // again.
        Home later = startHome();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Antriebseinheit", text(later, R.id.PowerUnitStringID));
        assertEquals("Konfigurieren Sie Ihr Ventil", text(later, R.id.SubValveConfig));
        assertTrue(later.langMenu.findItem(R.id.de).isChecked());
    }

    @Test
    public void valveTileOpensTheBundledValvePage() throws Exception {
        Home home = startHome();
        // The whole table is the click target, not just its text.
        home.findViewById(R.id.valveConfigTable).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Builds the target activity from the very intent Home sent, so component and extras are
        // exercised end to end.
        MainValveConfig valve = Robolectric.buildActivity(MainValveConfig.class, started).setup().get();
        WebView page = valve.findViewById(R.id.webView);
        // Only the asset URL is checked on the WebView; the page content is checked by reading the
        // asset itself.
        assertEquals("file:///android_asset/www/index.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream html = valve.getAssets().open("www/index.html")) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("Valve configurator"));
        }
    }

    @Test
    public void powerUnitTileOpensThePowerUnitScreen() throws Exception {
        Home home = startHome();
        home.findViewById(R.id.powerUnitTable).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        MainHydraulicCalculator screen = Robolectric.buildActivity(MainHydraulicCalculator.class, started)
                .setup().get();
        // The screen's title is expected to be the first child of the content root.
        TextView title = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Power unit", title.getText().toString());
    }

    @Test
    public void ev4TileHandsOnFirstStartAndLanguage() throws Exception {
        Home home = startHome();
        home.findViewById(R.id.ev4Table).performClick();
        Intent first = shadowOf(home).getNextStartedActivity();
        assertEquals(EV4.class.getName(), first.getComponent().getClassName());
        // Before the dialog is answered Home sends "on" and the default "en".
        assertEquals("on", first.getStringExtra("firstTimeRunApp"));
        assertEquals("en", first.getStringExtra("gjuhaZgjedhur"));

        // Answering on this first Home stores German, so the second Home sends "off" and "de".
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Home later = startHome();
        later.findViewById(R.id.ev4Table).performClick();
        Intent next = shadowOf(later).getNextStartedActivity();
        assertEquals("off", next.getStringExtra("firstTimeRunApp"));
        assertEquals("de", next.getStringExtra("gjuhaZgjedhur"));
    }
}
