/*
 * Shows the start screen with three tappable tables that open the hydraulic calculator, the valve
 * configurator and the EV4 screen, and labels them in German or another language from the language
 * row stored through PumpSqlHelper. On each start, checkAppStart compares the app's version code
 * with the one saved in shared preferences, and on the very first start a dialog asks for the
 * language and stores it. The options menu lets the user switch language later: it stores the
 * choice, re-reads its abbreviation and relabels the screen. The chosen abbreviation and the
 * first-start flag are handed to EV4 as intent extras.
 */
package talsavo.de.blainallinapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.TextView;

public class Home extends Activity {
    /**
     * Title of the last language menu item picked; this text is what gets stored as the language
     * through set_sprache.
     */
    public String gjuha_aktive = "";
    /**
     * Abbreviation read from the sp_abk column; "de" selects the German labels, and any other
     * value selects the other set.
     */
    public String gjuha_sel = "";
    /**
     * Unit name read from the name column of get_UnitEinstellung in onCreate.
     */
    public String einheitM = "";
    public Cursor sprachCursor;
    public Cursor SetsprachCursor;
    public Cursor EinheitCursor;
    /**
     * Created in onCreate only after checkAppStart has run; every language read and write goes
     * through it.
     */
    private PumpSqlHelper dbs;
    /**
     * Set by onCreateOptionsMenu; the first-start dialog uses it to tick the chosen item.
     */
    Menu langMenu;
    /**
     * "on" only when onCreate saw FIRST_TIME, otherwise "off"; it is passed to EV4 as
     * firstTimeRunApp.
     */
    public String firstTimeStart = "";
    public String dbversionStirng;
    /**
     * Shared preference key that holds the version code seen on the last start.
     */
    private static final String LAST_APP_VERSION = "last_app_version";

    /**
     * FIRST_TIME means no version code is stored yet, and FIRST_TIME_VERSION means the stored code
     * is lower than the current one; every other case is NORMAL.
     */
    public enum AppStart {
        FIRST_TIME, FIRST_TIME_VERSION, NORMAL;
    }

    /**
     * Reads the stored version code (-1 when none), classifies the start, then saves the current
     * code so the next start compares against it. Example: stored 3 and installed 4 gives
     * FIRST_TIME_VERSION and stores 4, so the next start with 4 is NORMAL.
     */
    public AppStart checkAppStart() {

        PackageInfo pInfo;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        AppStart appStart = AppStart.NORMAL;

        try {

            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            int lastVersionCode = sharedPreferences.getInt(LAST_APP_VERSION, -1);

            int currentVersionCode = pInfo.versionCode;

            appStart = checkAppStart(currentVersionCode, lastVersionCode);

            // commit writes synchronously; without this save, every start would be classified as
            // FIRST_TIME.
            sharedPreferences.edit().putInt(LAST_APP_VERSION, currentVersionCode).commit();

        } catch (PackageManager.NameNotFoundException e) {

            // Nothing is stored on this path, so the returned value stays at its NORMAL default.
            Log.w("data", "Unable to determine current app version from pacakge manager. Defenisvely assuming normal app start.");

        }

        return appStart;

    }

    /**
     * A pure comparison with no package or preference access; -1 is the marker for no stored code.
     * A downgrade, such as stored 5 and current 4, is logged and counted as NORMAL.
     */
    public AppStart checkAppStart(int currentVersionCode, int lastVersionCode) {

        if (lastVersionCode == -1) {

            return AppStart.FIRST_TIME;

        } else if (lastVersionCode < currentVersionCode) {

            return AppStart.FIRST_TIME_VERSION;

        } else if (lastVersionCode > currentVersionCode) {

            Log.w("data", "Current version code (" + currentVersionCode + ") is less then the one recognized on last startup ("

                    + lastVersionCode + "). Defenisvely assuming normal app start.");

            return AppStart.NORMAL;

        } else {

            return AppStart.NORMAL;

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater siteList = getMenuInflater();
        siteList.inflate(R.menu.main, menu);

        // Kept so that the first-start dialog can tick an item later.
        langMenu = menu;
        sprachCursor = dbs.get_sprache();
        gjuha_sel = sprachCursor.getString(sprachCursor.getColumnIndex("sp_abk"));
        sprachCursor.close();

        int siteIndex;

        // Item index 0 is ticked for "de" and index 1 for anything else, so the order of items in
        // R.menu.main decides which entry matches.
        if (gjuha_sel.equals("de")) {
            siteIndex = 0;
            menu.getItem(siteIndex).setChecked(true);

        } else {
            siteIndex = 1;
            menu.getItem(siteIndex).setChecked(true);
        }

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //Get the title of the language item that the user selected
        gjuha_aktive = item.getTitle().toString();

        // The item's title text is what set_sprache receives, the same kind of value that the
        // first-start dialog passes.
        SetsprachCursor = dbs.set_sprache(gjuha_aktive);

        // The abbreviation is re-read after the write, so the labels follow what was stored rather
        // than the title text.
        sprachCursor = dbs.get_sprache();
        gjuha_sel = sprachCursor.getString(sprachCursor.getColumnIndex("sp_abk"));
        sprachCursor.close();
        // Update the labels to the selected language

        TextView valveConfigTitle = (TextView) findViewById(R.id.ValveConfigStringID);
        TextView valveConfigSub = (TextView) findViewById(R.id.SubValveConfig);
        TextView yaskawaEV4 = (TextView) findViewById(R.id.Ev4StringID);
        TextView yaskawaEV4Sub = (TextView) findViewById(R.id.ev4Sub);

        TextView LSD_verbrauch = (TextView) findViewById(R.id.PowerUnitStringID);
        TextView LSD_verbrauchSub = (TextView) findViewById(R.id.PowerUnitSub);
        // This repeats perktheApp's relabelling and runs for any selected item, before the switch
        // below.
        if (gjuha_sel.equals("de")) {

            valveConfigTitle.setText(getResources().getString(R.string.ValveConfiguratorDE));
            valveConfigSub.setText(getResources().getString(R.string.ValveConfiguratorSubDE));
            yaskawaEV4.setText(getResources().getString(R.string.EV4CalculatorYaskawaDE));
            yaskawaEV4Sub.setText(getResources().getString(R.string.EV4CalculatorYaskawaSubDE));
            LSD_verbrauch.setText(getResources().getString(R.string.PowerUnitCalcMainDE));
            LSD_verbrauchSub.setText(getResources().getString(R.string.PowerUnitCalcMainSubDE));
        } else {
            valveConfigTitle.setText(getResources().getString(R.string.ValveConfigurator));
            valveConfigSub.setText(getResources().getString(R.string.ValveConfiguratorSub));
            yaskawaEV4.setText(getResources().getString(R.string.EV4CalculatorYaskawa));
            yaskawaEV4Sub.setText(getResources().getString(R.string.EV4CalculatorYaskawaSub));
            LSD_verbrauch.setText(getResources().getString(R.string.PowerUnitCalcMain));
            LSD_verbrauchSub.setText(getResources().getString(R.string.PowerUnitCalcMainSub));
        }

        // de and en toggle their own check mark and consume the event; other items go to the
        // framework.
        switch (item.getItemId()) {
            case R.id.de:
                if (item.isChecked()) item.setChecked(false);
                else item.setChecked(true);

                return true;
            case R.id.en:
                if (item.isChecked()) item.setChecked(false);
                else item.setChecked(true);

                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        // Keeps the display on while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Runs before dbs exists, which is possible because it only touches shared preferences and
        // the package manager.
        switch (checkAppStart()) {
            case NORMAL:
                firstTimeStart = "off";
                break;
            case FIRST_TIME_VERSION:
                firstTimeStart = "off";
                break;
            case FIRST_TIME:
                // On the very first start, ask for the language
                firstTimeStart = "on";
                // The dialog's buttons store the language and relabel the screen; they run only
                // after onCreate has returned, when dbs below has been created.
                AlertDialog.Builder languageSetting = new AlertDialog.Builder(this)
                        .setTitle("Select Language")
                        .setPositiveButton("Deutsch", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                langMenu.findItem(R.id.de).setChecked(true);
                                SetsprachCursor = dbs.set_sprache("Deutsch");
                                perktheApp();
                            }
                        })
                        .setNegativeButton("English", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                langMenu.findItem(R.id.en).setChecked(true);
                                SetsprachCursor = dbs.set_sprache("English");
                                perktheApp();
                            }
                        });
                languageSetting.create().show();

                break;
            default:
                break;

        }
        // Must come before get_UnitEinstellung and perktheApp, which both read through it.
        dbs = new PumpSqlHelper(this);
        EinheitCursor = dbs.get_UnitEinstellung();

        einheitM = EinheitCursor.getString(EinheitCursor.getColumnIndex("name"));
        EinheitCursor.close();
        // Labels the screen from the stored language; on a first start the dialog relabels it
        // again once a choice is made.
        perktheApp();

        TableLayout powerUnit = (TableLayout) findViewById(R.id.powerUnitTable);

        powerUnit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent i = new Intent(Home.this, MainHydraulicCalculator.class);

                startActivity(i);

            }
        });


        TableLayout valveConfig = (TableLayout) findViewById(R.id.valveConfigTable);

        valveConfig.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent i = new Intent(Home.this, MainValveConfig.class);

                startActivity(i);

            }
        });

        TableLayout Ev4 = (TableLayout) findViewById(R.id.ev4Table);

        Ev4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent i = new Intent(Home.this, EV4.class);
                // The extras are read at tap time, so EV4 gets any language changed later through
                // the menu.
                i.putExtra("firstTimeRunApp", firstTimeStart);
                i.putExtra("gjuhaZgjedhur", gjuha_sel);

                startActivity(i);

            }
        });

    }

    /**
     * Reads sp_abk from the language cursor's current row and closes the cursor, then sets the six
     * labels from the DE strings when the value is "de" and from the other strings otherwise.
     */
    public void perktheApp() {

        sprachCursor = dbs.get_sprache();
        gjuha_sel = sprachCursor.getString(sprachCursor.getColumnIndex("sp_abk"));
        sprachCursor.close();


        // Update the labels to the selected language

        TextView valveConfigTitle = (TextView) findViewById(R.id.ValveConfigStringID);
        TextView valveConfigSub = (TextView) findViewById(R.id.SubValveConfig);
        TextView yaskawaEV4 = (TextView) findViewById(R.id.Ev4StringID);
        TextView yaskawaEV4Sub = (TextView) findViewById(R.id.ev4Sub);

        TextView LSD_verbrauch = (TextView) findViewById(R.id.PowerUnitStringID);
        TextView LSD_verbrauchSub = (TextView) findViewById(R.id.PowerUnitSub);
        if (gjuha_sel.equals("de")) {

            valveConfigTitle.setText(getResources().getString(R.string.ValveConfiguratorDE));
            valveConfigSub.setText(getResources().getString(R.string.ValveConfiguratorSubDE));
            yaskawaEV4.setText(getResources().getString(R.string.EV4CalculatorYaskawaDE));
            yaskawaEV4Sub.setText(getResources().getString(R.string.EV4CalculatorYaskawaSubDE));
            LSD_verbrauch.setText(getResources().getString(R.string.PowerUnitCalcMainDE));
            LSD_verbrauchSub.setText(getResources().getString(R.string.PowerUnitCalcMainSubDE));
        } else {
            valveConfigTitle.setText(getResources().getString(R.string.ValveConfigurator));
            valveConfigSub.setText(getResources().getString(R.string.ValveConfiguratorSub));
            yaskawaEV4.setText(getResources().getString(R.string.EV4CalculatorYaskawa));
            yaskawaEV4Sub.setText(getResources().getString(R.string.EV4CalculatorYaskawaSub));
            LSD_verbrauch.setText(getResources().getString(R.string.PowerUnitCalcMain));
            LSD_verbrauchSub.setText(getResources().getString(R.string.PowerUnitCalcMainSub));
        }
    }

}
