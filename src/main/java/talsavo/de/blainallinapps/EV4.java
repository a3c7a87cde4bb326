/*
 * Drives a four-tab screen that sizes an elevator power unit and its inverter settings from oil,
 * motor, elevator and motor data. Tab 1 picks an oil grade, which sets two viscosity temperatures,
 * and a motor, which sets rpm_upm and the max frequency. Both are saved through PumpSqlHelper and
 * replayed on later starts. Elevator data from tab 2 gives pressures and required flows. A pump is
 * then found by search or fixed by the user, and its tabulated flows go through LLogaritjet into
 * tab 3. Tab 4 chains voltage, kW, resistance and current dialogs, and every path shares state
 * through instance fields.
 */
package talsavo.de.blainallinapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;

/**
 * Keeps every input, lookup result and computed value in fields instead of passing them along. The
 * tab-change listener, the text watchers and the dialog callbacks each read what the others last
 * wrote. The database helper dbs is created in onCreate and used by the later paths.
 */
public class EV4 extends Activity {

    /**
     * kwString and publicAmper hold the chosen motor power and current as text. electResDB,
     * loadCurrDB and inputCurrVal name the data sets picked by motor speed in onTabChangeTab4.
     * rpm_upm is the motor speed string and is also the column suffix in pump rows, such as
     * lt_min_100_2750. schalterAbstand and distanceText build the deceleration switch-distance
     * label.
     */
    public String publicAmper, kwString, inputCurrVal, electResDB, rpm_upm, loadCurrDB, distanceText, schalterAbstand;
    String switchDistanc_var;
    public View SelListRow;
    public int iDListViewSelected;
    /**
     * Max frequency written into the e104Value field on a motor pick: 60 for the two 50 Hz motors,
     * 70 for the two 60 Hz motors.
     */
    int e104Vlera;
    public String voltstr;
    /**
     * Unscaled base values set per motor speed in onTabChangeTab4. The voltage pick scales these
     * for display without changing them, so repeated picks never compound.
     */
    public Double T4e108D, T4e110D;
    /**
     * Start values for p102D and p103D in every recalculation. 25 and 54 match what the isovg46
     * button sets, and a radio pick or accepted manual temperatures replace them.
     */
    public int oiltemp1 = 25;
    public int oiltemp2 = 54;
    /**
     * Boxed Float inputs and results of the recalculations. Using one in arithmetic before it was
     * assigned unboxes null and throws NullPointerException. c203D and c204D, for example, are
     * first set inside decelerationTabelle.
     */
    Float p102D, p103D, p104D, p105D, p106D, p107D, p108D, p109D, p113D, p114D, p115D, p116D,
            p117D, p118D, p119D, p120D, p121D, p122D, p307D, p304D, p303D, p302D, p305D, p306D,
            p301D, p308D, p311D, p312D, p314D, p313D, p310D, p316D, p705D, p111D, p112D,
            pumpFlowInspection, pumpFlowLeveling, pumpFlowIntermediate, pumpFlowNominal, p123D,
            bar_max_shuma, barMaxPlusDynPresMbledh, p801D, p802D, p803D,
            pressuremin, e104D, bar1Berechnet, barMaxPlusDynPres,
            LoadeBar, c203D, c204D;
    /**
     * Parsed speed values shared by nominalSpeedCheck and shpejtsitTjera; each watcher overwrites
     * them on every run.
     */
    Double p116Double, p117Double, p118Double, p119Double;
    String p104S, p105S, p106S, p107S, p108S, p109S, p113S, p120S, p316S, p310S, p313S,
            p114S, p115S, p301S, p311S, p312S, p314S, p705S, p111S, p112S,
            barRezS, barMinS, e104S, p116S, p117S, p118S, p119S, c203S, c204S;
    Boolean motorIsSelected;
    /**
     * Field initializers run in order. motorIsSelected is declared null above, then this chained
     * assignment sets it to false and copies that false into oilIsSelected. Both must be true
     * before the oil handlers show tab 2.
     */
    Boolean oilIsSelected = motorIsSelected = false;
    /**
     * Either "N" or "checked". Only "checked", set when the manual-input radio is picked, lets the
     * temperature-gap warning hide tabs 2 and 3.
     */
    public String manuelInputCheck = "N";
    protected ImageButton icon;
    CordovaWebView ev4Tabelle4webView;
    int listViewPosition;
    private Cursor pumpCursor, pumpCursor_minBar, pumNameCursor, getPumpCursor_1Bar,
                    ohmCursor, amperCursor, ev4Cursor, Pump40bar50cSt;
    /**
     * pumpenNameStirg holds the chosen pump table name, in the form Pumpe_ plus two digits, which
     * pumpFixingFunction cuts apart. oilID and motorID hold the selection read back from
     * EV4Tabelle in onCreate.
     */
    public String pumpenNameStirg = null, oilID = "", motorID = "";
    private CordovaPlugin activityResultCallback;
    /**
     * Last litre text typed in the pump dialog, shown again the next time the dialog opens.
     */
    public String PumppLInput = null;
    /**
     * Together with differencaManuelInput, marks a pump chosen by typed litres. While both are
     * non-null, onTabChangeFunction hands off to EigenePumpenLitraEingabe instead of searching.
     * Unchecking the fix box clears both.
     */
    public String pumpeEmriZgjedhurManuelInput = null;
    public Float differencaManuelInput = null;
    /**
     * Either "pumpIsFixed" or "not". Any value other than "pumpIsFixed" makes the recalculations
     * search the database for a pump.
     */
    public String pumpFixKontroller;
    String flowRatText_var;

    /**
     * Static, so the lists outlive this activity and are shared by every instance. selectMotorKw
     * clears the two motor lists before dbs.SelectMotor and reads them right after it. The kW at
     * each index is paired with the current at the same index.
     */
    public static ArrayList<String> motorKwArrayList = new ArrayList<>();
    public static ArrayList<String> MotorAmptArrayList = new ArrayList<>();
    public static ArrayList<String> mInputKwArrayList = new ArrayList<>();
    public static ArrayList<String> mInputAmptOhmArrayList = new ArrayList<>();
    /**
     * dirArray holds pump table names and pumpenArray their flows. The full-list branch of
     * pumpFixingFunction reads both at one index. The neighbor branch clears dirArray and refills
     * it in list order.
     */
    public static ArrayList<String> dirArray = new ArrayList<>();
    public static ArrayList<Float> pumpenArray = new ArrayList<>();
    private PumpSqlHelper dbs;
    /**
     * Written by dbs.inputKWManuelAmper and dbs.inputKWManuelOhm, and parsed with Double.valueOf
     * in manuelInputKW. A null or non-numeric value makes that parse throw.
     */
    static String rezOhm, rezAmper;

    /**
     * Temperature labels beside each oil row. onRadioButtonClicked turns them all black, then
     * turns the pair of the chosen oil white.
     */
    TextView Tgrad25, Tgrad54, Tgrad11, Tgrad37, Tgrad18, Tgrad46,
            Tgrad32, Tgrad63, TgradMI100, TgradMI25;

    RadioButton radio22, radio32, radio46, radio68, radioMInput;

    /**
     * Language-dependent strings set by gjuha. onCreate calls gjuha before the tab indicators and
     * list entries are built, since both read these fields.
     */
    String titleMotorOilWarnung, selectOilMotorThen, motorpolig_var;

    String table1_oilMotor_var,
                      table2_powerUnit_var,
                      table3_inverterValues_var;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * Builds the screen in a fixed order: layout, language strings, watchers, tabs, database
     * helper, motor list, then the restore of the saved oil and motor, then the two check boxes.
     * The restore replays a list tap, so it must come after the list click listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before gjuha and the findViewById calls below, which return null
        // otherwise.
        setContentView(R.layout.calclayout);

        Intent secondactivity = getIntent();
        // Both extras must be present. A missing "firstTimeRunApp" leaves getFirstTimeRun null and
        // the switch on it below throws. A missing language makes gjuha switch on null, which
        // also throws.
        String getFirstTimeRun = secondactivity.getExtras().getString("firstTimeRunApp");
        String gjuhaZgjedhurMain = secondactivity.getExtras().getString("gjuhaZgjedhur");
        // Runs before the tab specs and getListData, which read table1_oilMotor_var and
        // motorpolig_var as gjuha sets them. Any language code other than de gets the English
        // texts.
        gjuha(gjuhaZgjedhurMain);

        // Kept final so the delayed restore tap below can reach it.
        final ListView motorListView = (ListView) findViewById(R.id.listView);

        final EditText p113 = (EditText) findViewById(R.id.p1_13);
        final EditText p116 = (EditText) findViewById(R.id.p1_16);
        final EditText p117 = (EditText) findViewById(R.id.p1_17);
        final EditText p118 = (EditText) findViewById(R.id.p1_18);
        final EditText p119 = (EditText) findViewById(R.id.p1_19);
        // This p120 is the e104Value field, not p1_20. Setting its text fires InputFieldTable3.
        final EditText p120 = (EditText) findViewById(R.id.e104Value);
        final TextView p314 = (TextView) findViewById(R.id.barRez);
        final TableRow barRowHide = (TableRow) findViewById(R.id.barRow);
        // The raw-pressure row starts hidden. The recalculations still write barRez into it.
        barRowHide.setVisibility(View.INVISIBLE);

        final EditText temp100cst = (EditText) findViewById(R.id.oiltemp100cst);
        final EditText temp25cst = (EditText) findViewById(R.id.oiltemp25cst);
        final TableRow tempWarnung = (TableRow) findViewById(R.id.tempwarnung);

        // The manual temperature warning row starts gone. oilTempInput and the manual radio show
        // it when the two temperatures are less than 10 apart.
        tempWarnung.setVisibility(View.GONE);
        temp100cst.addTextChangedListener(oilTempInput);
        temp25cst.addTextChangedListener(oilTempInput);
        // e104Value drives the full recalculation in InputFieldTable3. Any code that sets its
        // text, such as a motor pick, recalculates as a side effect.
        p120.addTextChangedListener(InputFieldTable3);
        // Typing a nominal speed fills p1_17 and p1_18 through nominalSpeedCheck, and those
        // setText calls then fire shpejtsitTjera on both fields.
        p116.addTextChangedListener(nominalSpeedCheck);
        p117.addTextChangedListener(shpejtsitTjera);
        p118.addTextChangedListener(shpejtsitTjera);

        final TextView amperIn = (TextView) findViewById(R.id.amperIn);
        // Any change to amperIn, whether typed or set by the kW dialogs, rewrites T4_e201 and sets
        // T4_e203 to 60 % of the current.
        amperIn.addTextChangedListener(changAmpManuelTex);


        // oilIsSelected is set here, while motorIsSelected is still false from its initializer.
        // The p113 watcher below is therefore not attached during onCreate.
        oilIsSelected = true;
        if (motorIsSelected == true) {
            p113.addTextChangedListener(onInputFieldTextChanged);
        }
        Tgrad25 = (TextView) findViewById(R.id.grad25);
        Tgrad54 = (TextView) findViewById(R.id.grad54);
        radio46 = (RadioButton) findViewById(R.id.isovg46);

        // Keeps the soft keyboard hidden on entry and the screen on while this activity is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
        // setup is required before addTab on a TabHost taken from a layout rather than a
        // TabActivity.
        tabHost.setup();

        TabHost.TabSpec spec = tabHost.newTabSpec("tab1");
        spec.setContent(R.id.tab1);


        // Indicator texts come from gjuha; only the tab 4 label below is fixed English.
        spec.setIndicator(table1_oilMotor_var, getResources().getDrawable(R.drawable.configxml));

        TabHost.TabSpec spec1 = tabHost.newTabSpec("tab2");
        spec1.setIndicator(table2_powerUnit_var, getResources().getDrawable(R.drawable.ic_library));
        spec1.setContent(R.id.tab2);

        TabHost.TabSpec spec2 = tabHost.newTabSpec("tab3");
        spec2.setIndicator(table3_inverterValues_var, getResources().getDrawable(R.drawable.ic_einstellung));
        spec2.setContent(R.id.tab3);

        TabHost.TabSpec spec3 = tabHost.newTabSpec("tab4");
        spec3.setIndicator("Table 4 Motor values", getResources().getDrawable(R.drawable.ic_einstellung));
        spec3.setContent(R.id.tab4);


        tabHost.addTab(spec);
        tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);

        final TabWidget tabWidget = tabHost.getTabWidget();
        // count is read once after the four tabs are added, so it is 4 here.
        int count = tabWidget.getChildCount();

        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            // Styles each indicator with the tab background and a white title that is not
            // capitalized.
            tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_indicator);
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(Color.WHITE);
            tv.setAllCaps(false);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)
                    tabWidget.getChildAt(i).getLayoutParams();

            // Every tab except the last gets a 1 px right margin as a divider; the first and
            // middle branches set the same margins. Heights are fixed at 180 px.
            if (i == 0) {
                params1.setMargins(0, 0, 1, 2);
            } else if (i == count - 1) {
                params1.setMargins(0, 0, 0, 2);
            } else {
                params1.setMargins(0, 0, 1, 2);
            }
            params1.height = 180;
        }

        // Tab 3, at index 2, stays hidden until a recalculation with valid input shows it.
        tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(2).setVisibility(View.GONE);
        TextView tv1 = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title);
        // The first tab starts selected, with a red title.
        tv1.setTextColor(Color.RED); // selected
        tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.tab_indicator);

        // getDir returns an app-private directory for the name database and creates it if it does
        // not exist.
        final ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("database", Context.MODE_PRIVATE);

        // On every tab switch: hide the keyboard, recolor the titles, reread the max frequency and
        // default the motor speed. Then recompute, or open the dialog for the new tab.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId1) {

                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = getCurrentFocus();
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                TextView tv = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title);
                tv.setTextColor(Color.RED); // selected
                // This loop whitens every title, the current one included. The tab-specific
                // branches below turn the current title red again.
                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                    TextView tabTitle = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
                    tabTitle.setTextColor(Color.WHITE);
                    tabTitle.setAllCaps(false);
                }

                // e104S must be current before onTabChangeFunction, which parses the field rather
                // than the view. An empty e104Value makes parseFloat throw here.
                e104S = p120.getText().toString();
                e104D = (Float.parseFloat(e104S));

                // Without a motor pick, the 2 pole 50 Hz speed 2750 is assumed for both the pump
                // column suffix and p1_13.
                if (rpm_upm == null) {
                    rpm_upm = "2750";
                    p113S = "2750";
                    p113.setText(p113S);
                }

                if (tabId1.equals("tab1")) {
                    TextView tabOne = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title);
                    tabOne.setTextColor(Color.RED);
                }

                if (tabId1.equals("tab2")) {
                    TextView tabTwo = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title);
                    tabTwo.setTextColor(Color.RED);

                    // Tabs 2 and 3 both recalculate with the current fix state. They search unless
                    // pumpFixKontroller is pumpIsFixed, or take the manual path if a litre entry
                    // is stored.
                    onTabChangeFunction(pumpFixKontroller);

                }
                if (tabId1.equals("tab3")) {
                    TextView tabthree = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title);
                    tabthree.setTextColor(Color.RED);

                    onTabChangeFunction(pumpFixKontroller);

                }

                if (tabId1.equals("tab4")) {
                    TextView tabfour = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title);
                    tabfour.setTextColor(Color.RED);

                    // Tab 4 opens the voltage dialog for the current motor speed. An unmapped
                    // speed gives an empty list and 0 Hz.
                    onTabChangeTab4(rpm_upm);
                }

            }


        });

        // dbs must exist before the list click and the restore step below, which save and read
        // through it. getPumpNameLPM is called here, ahead of any pump dialog.
        dbs = new PumpSqlHelper(EV4.this);
        dbs.getPumpNameLPM();

        //Prepare data for listwview
        ArrayList motorListDate = getListData();

        //Extract ListView from Layout
        final ListView lView = (ListView) findViewById(R.id.listView);

        //Set Adapter to ListView
        lView.setAdapter(new CustomListAdapter(this, motorListDate));

        //OnItem click Listener
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
                // The clicked row's headline is matched against the four strings getListData
                // built, so both must use the same motorpolig_var.
                CustomLisview itemValue = (CustomLisview) lView.getItemAtPosition(position);
                String itemTitle = itemValue.getHeadline();

                // Each branch sets rpm_upm, the speed used for pump columns and tab 4, and p113S
                // for p1_13. For the 4 pole motors the two differ: rpm_upm is 1375 or 1640, while
                // p113S stays at the 2 pole 2750 or 3350. The choice is saved as motor, with its
                // headline, p113S and the max frequency value.
                if (itemTitle.equals("2 " + motorpolig_var + " 50 Hz")) {
                    rpm_upm = "2750";
                    p113S = "2750";
                    e104Vlera = 60;
                    dbs.insertEV4Data("motor", itemTitle, p113S, "60");
                } else if (itemTitle.equals("2 " + motorpolig_var + " 60 Hz")) {
                    rpm_upm = "3350";
                    p113S = "3350";
                    e104Vlera = 70;
                    dbs.insertEV4Data("motor", itemTitle, p113S, "70");

                } else if (itemTitle.equals("4 " + motorpolig_var + " 50 Hz")) {
                    rpm_upm = "1375";
                    p113S = "2750";
                    e104Vlera = 60;
                    dbs.insertEV4Data("motor", itemTitle, p113S, "60");

                } else if (itemTitle.equals("4 " + motorpolig_var + " 60 Hz")) {
                    rpm_upm = "1640";
                    p113S = "3350";
                    e104Vlera = 70;
                    dbs.insertEV4Data("motor", itemTitle, p113S, "70");
                }
                // Setting e104Value here fires InputFieldTable3, so a motor pick recalculates tabs
                // 2 and 3 when all inputs are valid.
                motorIsSelected = true;
                p113.setText(p113S);
                p120.setText(String.valueOf(e104Vlera));

                // Resets the four rows before highlighting the clicked one. getChildAt counts only
                // rows on screen, so this expects all four rows to be laid out.
                for (int i = 0; i < 4; i++) {
                    lView.getChildAt(i).setBackgroundResource(R.drawable.list_unselected);
                    TextView textView2 = (TextView) lView.getChildAt(i).findViewById(R.id.title);
                    textView2.setTextColor(Color.BLACK);
                }
                // Highlights the clicked row with white title text on the selected background.
                SelListRow = lView.getChildAt(position); //set the selected row
                lView.isItemChecked(position);
                SelListRow.setSelected(true);
                TextView textView1 = (TextView) SelListRow.findViewById(R.id.title);
                textView1.setTextColor(Color.WHITE);
                SelListRow.setBackgroundResource(R.drawable.list_selected1);
            }
        });

        // Reads the saved oil and motor from the EV4Tabelle row. The cursor is read directly, so
        // ev4tableDB must return it positioned on a row.
        ev4Cursor = dbs.ev4tableDB("EV4Tabelle");
        oilID = ev4Cursor.getString(ev4Cursor.getColumnIndex("oil_selected"));
        motorID = ev4Cursor.getString(ev4Cursor.getColumnIndex("motor_poles"));
        // "on" is a first run and shows only the selection hint. Any other value restores the
        // saved oil and motor.
        switch (getFirstTimeRun) {
            case "on":
                AlertDialog alertDialogOilMotorWarning = new AlertDialog.Builder(EV4.this)
                        .setTitle(titleMotorOilWarnung)
                        .setMessage(selectOilMotorThen)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();

                alertDialogOilMotorWarning.show();

                break;
            default:

                // performClick checks the saved radio button as a tap would, so the same handling
                // as a user tap runs.
                if (oilID.equals("isovg22")) {
                    RadioButton oilisovg22_temperatur = (RadioButton) findViewById(R.id.isovg22);
                    oilisovg22_temperatur.performClick();
                }
                if (oilID.equals("isovg32")) {
                    RadioButton oilisovg32_temperatur = (RadioButton) findViewById(R.id.isovg32);
                    oilisovg32_temperatur.performClick();
                }
                if (oilID.equals("isovg46")) {
                    RadioButton oilisovg46_temperatur = (RadioButton) findViewById(R.id.isovg46);
                    oilisovg46_temperatur.performClick();
                }
                if (oilID.equals("isovg68")) {
                    RadioButton oilisovg68_temperatur = (RadioButton) findViewById(R.id.isovg68);
                    oilisovg68_temperatur.performClick();
                }
                if (oilID.equals("manuelInput")) {
                    RadioButton manuelInput = (RadioButton) findViewById(R.id.manuelInput);
                    manuelInput.performClick();
                }
                // Maps the saved headline to its list position. If none matches, listViewPosition
                // keeps its default of 0 and the first motor is replayed.
                if (motorID.equals("2 " + motorpolig_var + " 50 Hz")) {
                    listViewPosition = 0;
                }
                if (motorID.equals("2 " + motorpolig_var + " 60 Hz")) {
                    listViewPosition = 1;
                }
                if (motorID.equals("4 " + motorpolig_var + " 50 Hz")) {
                    listViewPosition = 2;
                }
                if (motorID.equals("4 " + motorpolig_var + " 60 Hz")) {
                    listViewPosition = 3;
                }

                // Waits 500 ms before replaying the motor tap. The click handler reaches rows
                // through getChildAt, which finds nothing until the list has laid them out.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        motorListView.performItemClick(
                                motorListView,
                                listViewPosition,
                                motorListView.getItemIdAtPosition(listViewPosition));

                    }
                }, 500);


                break;
        }


        // Checking the box opens the pump list. Unchecking it drops any manual litre pick and
        // recalculates with a fresh search.
        final CheckBox pumpCheckFix = (CheckBox) findViewById(R.id.pumpFixing);
        pumpCheckFix.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (pumpCheckFix.isChecked()) {
                    pumpFixingFunction();
                } else {
                    pumpFixKontroller = "not";
                    pumpeEmriZgjedhurManuelInput = null;
                    differencaManuelInput = null;
                    onTabChangeFunction(pumpFixKontroller);
                }
            }
        });

        // Sets the fix state from the box's starting state, before any tap.
        if (pumpCheckFix.isChecked()) {
            pumpFixKontroller = "pumpIsFixed";
        } else {
            pumpFixKontroller = "not";
            pumpeEmriZgjedhurManuelInput = null;
            differencaManuelInput = null;
        }

        // The table of computed values starts hidden; hiding it again also recalculates.
        final CheckBox showHideAllData = (CheckBox) findViewById(R.id.msheh_datatEllogaritura);
        final TableLayout showHideTable = (TableLayout) findViewById(R.id.datatEllogaritura);
        showHideTable.setVisibility(View.GONE);
        showHideAllData.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (showHideAllData.isChecked()) {
                    showHideTable.setVisibility(View.VISIBLE);
                } else {
                    showHideTable.setVisibility(View.GONE);
                    onTabChangeFunction(pumpFixKontroller);
                }
            }
        });
    }

    /**
     * Opens a dialog to fix the pump. With a pump already chosen, it lists that pump and up to
     * three numbered neighbors on each side; otherwise it lists every pump in pumpenArray. Picking
     * a row stores its name and recalculates with the search skipped. Typing litres instead picks
     * the pump with the nearest flow through closest and applies the flow difference.
     */
    public void pumpFixingFunction() {
        pumpFixKontroller = "pumpIsFixed";
        CheckBox checkBox = (CheckBox) findViewById(R.id.pumpFixing);
        checkBox.setChecked(true);
        // items1 starts sized to pumpenArray for the full-list branch, and the neighbor branch
        // replaces it. Both branches resize the two manual arrays.
        String[] items1 = new String[pumpenArray.size()];
        CharSequence[] items = items1;
        String[] PumpenLiterManuel = new String[7];
        String[] PumpenLiterManuelName = new String[7];


        if (pumpenNameStirg != null) {

            dirArray.clear();
            // Characters 6 and 7 follow the six-character prefix Pumpe_, so Pumpe_07 gives 7.
            String currentCharacters = pumpenNameStirg.substring(6, 8);
            int c = Integer.parseInt(currentCharacters);
            // The window spans three pump numbers on each side: Pumpe_10 lists 07 to 13, seven
            // entries.
            int startNumber = c - 3;
            int endNumber = c + 3;
            int countList = 0;

            // The ends are capped at 01 and 22, and the lists hold only the pumps listed. For
            // example, "Pumpe_21" lists 18 to 22 and "Pumpe_01" lists 01 to 04.
            if (startNumber < 1) {
                startNumber = 1;
            }
            if (endNumber > 22) {
                endNumber = 22;
            }
            // Sized to the capped range, so labels, flows and names share one index.
            items1 = new String[endNumber - startNumber + 1];
            items = items1;
            PumpenLiterManuel = new String[items1.length];
            PumpenLiterManuelName = new String[items1.length];

            // Numbers below 10 get a leading zero to match the Pumpe_NN table names.
            for (int u = startNumber; u <= endNumber; u++) {
                String pumpNumber = String.valueOf(u);
                if (pumpNumber.length() == 1) {
                    pumpNumber = "0" + pumpNumber;
                }

                // Appended in range order, so in this branch dirArray matches the labels index for
                // index.
                String pumpTable = "Pumpe_" + pumpNumber;
                dirArray.add(pumpTable);
                // Each label shows the flow from the 40 bar row in column lt_min_50_2750, the same
                // value that a typed litre entry is compared against.
                Pump40bar50cSt = dbs.Get_Data_Tablle(pumpTable, "40");
                String flow50cst_pump = Pump40bar50cSt.getString(Pump40bar50cSt.getColumnIndex("lt_min_50_2750"));
                items1[countList] = "Pump: " + flow50cst_pump + " l/min";
                PumpenLiterManuel[countList] = Pump40bar50cSt.getString(Pump40bar50cSt.getColumnIndex("lt_min_50_2750"));
                PumpenLiterManuelName[countList] = pumpTable;
                // Each per-pump cursor is closed right after its two reads.
                Pump40bar50cSt.close();
                countList++;
            }
        } else {

            // This branch lists every pump from getPumpNameLPM: each flow in pumpenArray with the
            // name at the same index in dirArray, as the pick below takes them, for the labels and
            // the manual-litre path.
            PumpenLiterManuel = new String[pumpenArray.size()];
            PumpenLiterManuelName = new String[pumpenArray.size()];
            for (int u = 0; u < pumpenArray.size(); u++) {
                items1[u] = "Pump: " + pumpenArray.get(u).toString() + " l/min";
                PumpenLiterManuel[u] = pumpenArray.get(u).toString();
                PumpenLiterManuelName[u] = dirArray.get(u);
            }
        }

        // pump_name follows dirArray, which has the label order in both branches, so which indexes
        // both arrays alike.
        CharSequence[] pump_radio = items;
        CharSequence[] pump_name = dirArray.toArray(new CharSequence[dirArray.size()]);

        AlertDialog.Builder builderAmpOhm = new AlertDialog.Builder(this);
        LayoutInflater inflaterAmpOhm = getLayoutInflater();
        View dialogView2 = inflaterAmpOhm.inflate(R.layout.pumplist, null);

        builderAmpOhm.setTitle("Choose your pump");
        // No row starts checked. Picking one stores the pump name and recalculates.
        // pumpFixKontroller is already pumpIsFixed here, so the search is skipped and the picked
        // pump is used.
        builderAmpOhm.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                pumpenNameStirg = pump_name[which].toString();

                Toast.makeText(getApplicationContext(),
                        "The selected pump is " + pump_radio[which], Toast.LENGTH_SHORT).show();

                onTabChangeFunction(pumpFixKontroller);
                dialog.dismiss();


            }

        });


        Button buttonLitraManuel = (Button) dialogView2.findViewById(R.id.AcceptButton);
        final EditText litraMInput = (EditText) dialogView2.findViewById(R.id.litraManuelInput);

        // Prefills the last typed litre value.
        if (PumppLInput != null) {
            litraMInput.setText(PumppLInput);
        }
        litraMInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        litraMInput.setMaxLines(1);
        builderAmpOhm.setView(dialogView2);
        AlertDialog PumpD = builderAmpOhm.create();
        // Final copies for the button listener; they hold the arrays of whichever branch ran.
        final String[] finalPumpenLiterManuel = PumpenLiterManuel;
        final String[] finalPumpenLiterManuelName = PumpenLiterManuelName;



        buttonLitraManuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A decimal comma is turned into a point, so 12,5 parses as 12.5. Empty or other
                // text makes parseFloat throw.
                PumppLInput = litraMInput.getText().toString();
                PumppLInput = PumppLInput.replace(",", ".");
                Float PumppLInputF = Float.parseFloat(PumppLInput);

                // closest stores the nearest pump and its flow difference, then recalculates
                // through EigenePumpenLitraEingabe before the dialog closes.
                closest(PumppLInputF, finalPumpenLiterManuel, finalPumpenLiterManuelName);
                System.out.println(PumppLInputF);
                PumpD.dismiss();

            }
        });
        PumpD.show();
    }
    /**
     * Maps the motor speed to the resistance, load-current and current data sets and to base
     * values, then asks for the supply voltage. The voltage pick scales the base values and opens
     * the kW dialog. That dialog goes on to fill the resistance and no-load current.
     */
    public void onTabChangeTab4(String motorHzT4) {

        System.out.println("rpm_upm= " + rpm_upm);
        System.out.println("motorHzT4 var= " + motorHzT4);

        CharSequence[] volt_name = new CharSequence[0];
        // Voltages offered per supply frequency; the switch below chooses which list is shown.
        final CharSequence[] volt50Hz = {"200", "230", "240", "400", "415", "500"};
        final CharSequence[] volt60Hz = {"200", "208", "220", "230", "240", "380", "440", "460", "480", "575", "600"};
        // Tab 4 fields written by this method and by its voltage dialog.
        final TextView T4e101 = (TextView) findViewById(R.id.T4_e101val);
        final TextView T4e105 = (TextView) findViewById(R.id.T4_e105val);
        final TextView T4e108 = (TextView) findViewById(R.id.T4_e108val);
        final TextView T4e110 = (TextView) findViewById(R.id.T4_e110val);
        final TextView T4e204 = (TextView) findViewById(R.id.T4_e204val);
        final TextView p106val = (TextView) findViewById(R.id.T4_e106val);
        final TextView e113 = (TextView) findViewById(R.id.T4_e113val);
        // Assigned exactly once in every case, as a final local must be; the default gives 0.
        final int Hzzgjedhur;



        // Maps the four motor speeds to a data set. Any other rpm_upm gives an empty voltage list
        // and 0 Hz.
        switch (motorHzT4) {
            // The 50 Hz speeds 2750 and 1375 share the 50 Hz data sets and the base values 31.7
            // and 5.8. The 60 Hz speeds 3350 and 1640 share 26.4 and 4.8. Within each pair only
            // T4_e204 differs: 2 for the faster speed and 4 for the slower.
            case "2750":
                electResDB = "inputElectricalResistance50Hz";
                loadCurrDB = "inputLoadCurrent50Hz";
                inputCurrVal = "inputCarrentVal50Hz";
                T4e108.setText("31.7");
                T4e110.setText("5.8");
                T4e204.setText("2");
                T4e108D = 31.7;
                T4e110D = 5.8;
                volt_name = volt50Hz;
                Hzzgjedhur = 50;

                break;
            case "3350":
                electResDB = "inputElectricalResistance60Hz";
                loadCurrDB = "inputLoadCurrent60Hz";
                inputCurrVal = "inputCurrentVal60HZ";
                T4e108.setText("26.4");
                T4e110.setText("4.8");
                T4e204.setText("2");
                T4e108D = 26.4;
                T4e110D = 4.8;
                volt_name = volt60Hz;
                Hzzgjedhur = 60;
                break;
            case "1375":
                electResDB = "inputElectricalResistance50Hz";
                loadCurrDB = "inputLoadCurrent50Hz";
                inputCurrVal = "inputCarrentVal50HZ";
                T4e108.setText("31.7");
                T4e110.setText("5.8");
                T4e204.setText("4");
                T4e108D = 31.7;
                T4e110D = 5.8;
                volt_name = volt50Hz;
                Hzzgjedhur = 50;
                break;
            case "1640":
                electResDB = "inputElectricalResistance60Hz";
                loadCurrDB = "inputLoadCurrent60Hz";
                inputCurrVal = "inputCurrentVal60Hz";
                T4e108.setText("26.4");
                T4e110.setText("4.8");
                T4e204.setText("4");
                T4e108D = 26.4;
                T4e110D = 4.8;
                volt_name = volt60Hz;
                Hzzgjedhur = 60;
                break;
            default:
                Hzzgjedhur = 0;
                break;
        }

        System.out.println("===== " + electResDB + " load=" + loadCurrDB + " input=" + inputCurrVal + " Hzzgjedhur=" + Hzzgjedhur);
        System.out.println(Arrays.toString(volt_name));
        // Shows 50, 60, or 0 for an unmapped speed.
        p106val.setText(String.valueOf(Hzzgjedhur));


        AlertDialog.Builder builderVoltl = new AlertDialog.Builder(this);
        LayoutInflater inflaterVolt = getLayoutInflater();
        View dialogView = inflaterVolt.inflate(R.layout.voltradio_btn, null);

        builderVoltl.setTitle("Select Voltage");
        final CharSequence[] finalVolt_name = volt_name;
        builderVoltl.setSingleChoiceItems(volt_name, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // Writes the voltage into all four voltage fields before scaling.
                voltstr = finalVolt_name[which].toString();
                e113.setText(voltstr);

                // Every list entry is a whole number, so parseInt reads it directly.
                int voltage = Integer.parseInt(voltstr);
                T4e101.setText(voltstr);
                T4e105.setText(voltstr);
                TextView motorVoltage = (TextView) findViewById(R.id.motorVoltage);
                motorVoltage.setText(voltstr);

                // Scales from the unscaled base. 280 V or less halves the values, 480 V or more
                // multiplies them by 1.35, and anything between keeps the texts set in the switch.
                // With 2750 rpm at 230 V, 31.7 and 5.8 become 15.85 and 2.9; with 3350 rpm at 480
                // V, 26.4 becomes about 35.64.
                if (voltage <= 280) {

                    T4e108.setText(String.valueOf(T4e108D / 2));
                    T4e110.setText(String.valueOf(T4e110D / 2));

                }
                if (voltage >= 480) {
                    T4e108.setText(String.valueOf(T4e108D * 1.35));
                    T4e110.setText(String.valueOf(T4e110D * 1.35));
                }

                // Opens the kW dialog with the data set and voltage just chosen.
                selectMotorKw(inputCurrVal, voltstr);

                dialog.dismiss();
            }
        });
        final AlertDialog VoltD1 = builderVoltl.create();
        VoltD1.show();
    }
    /**
     * Reopens the voltage dialog for the current motor speed.
     */
    public void onClickbtnSelVolt(View view) {
        onTabChangeTab4(rpm_upm);
    }
    /**
     * Reopens the kW dialog with the last voltage; voltstr stays null until a voltage has been
     * picked.
     */
    public void onClickbtnSelKW(View view) {

        selectMotorKw(inputCurrVal, voltstr);

    }
    /**
     * Loads the kW ratings and currents for the current data set and voltage and shows them. It
     * reads the fields inputCurrVal and voltstr, not its two parameters. A pick fills the kW and
     * current fields and chains SelOHM. The button instead passes the typed kW to manuelInputKW.
     */
    public void selectMotorKw(String inputCurrentVal, String voltage) {
        motorKwArrayList.clear();
        MotorAmptArrayList.clear();

        dbs.SelectMotor(inputCurrVal, voltstr);
        // The arrays are taken after the fill, so a pick at which reads the kW and current of the
        // same row.
        String[] result_set = new String[motorKwArrayList.size()];
        CharSequence[] kw_radio = motorKwArrayList.toArray(result_set);
        String[] result_setAmpere = new String[MotorAmptArrayList.size()];
        CharSequence[] amperChar = MotorAmptArrayList.toArray(result_setAmpere);

        AlertDialog.Builder builderAmpOhm = new AlertDialog.Builder(this);
        LayoutInflater inflaterAmpOhm = getLayoutInflater();
        final View dialogView = inflaterAmpOhm.inflate(R.layout.amper_ohm_radio, null);

        builderAmpOhm.setTitle("Select KW");
        builderAmpOhm.setSingleChoiceItems(kw_radio, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                kwString = kw_radio[which].toString();
                // The current comes from the same index as the kW.
                publicAmper = amperChar[which].toString();

                TextView T4Amperval = (TextView) findViewById(R.id.T4_e201val);
                T4Amperval.setText(publicAmper);

                TextView amperIn = (TextView) findViewById(R.id.amperIn);
                // This setText fires changAmpManuelTex, which sets T4_e203 to 60 % of the current.
                // noLoadCurr, reached through SelOHM, then overwrites T4_e203 with the table
                // value.
                amperIn.setText(publicAmper);

                TextView T4KWval = (TextView) findViewById(R.id.T4_e211val);
                T4KWval.setText(kwString);

                TextView KWpolHz = (TextView) findViewById(R.id.KWpolHZ);
                KWpolHz.setText(kwString);

                // The resistance lookup uses the data set from the voltage step and the kW just
                // picked.
                SelOHM(electResDB, voltstr, kwString);

                dialog.dismiss();
            }

        });


        Button kwButton = (Button) dialogView.findViewById(R.id.kwButton);
        final EditText kwInText = (EditText) dialogView.findViewById(R.id.KwInputID);
        kwInText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        kwInText.setMaxLines(1);
        builderAmpOhm.setView(dialogView);
        // Created before the button listener so the listener can dismiss it.
        final AlertDialog ampSelected = builderAmpOhm.create();
        kwButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String kwInText1 = kwInText.getText().toString();
                manuelInputKW(kwInText1);

                ampSelected.dismiss();

            }
        });

        ampSelected.show();
    }
    /**
     * Reads the resistance from column volt_ plus the voltage, for example volt_400, of the row
     * dbs.OhmDB returns. With no row, setText(null) leaves the field empty. Then it chains the
     * no-load current lookup with the same voltage and kW.
     */
    public void SelOHM(String dbResistance, String version, String kwValue) {

        ohmCursor = dbs.OhmDB(dbResistance, version, kwValue);
        String OhmVal = null;
        if (ohmCursor != null) {
            int ohm = ohmCursor.getColumnIndex("volt_" + version);
            OhmVal = ohmCursor.getString(ohm);
        }

        TextView T4Ohmval = (TextView) findViewById(R.id.T4_e205val);
        T4Ohmval.setText(OhmVal);

        // Passes the fields loadCurrDB, voltstr and kwString, which hold the same voltage and kW
        // this call received.
        noLoadCurr(loadCurrDB, voltstr, kwString);

    }
    /**
     * Same column scheme as SelOHM, on the load-current data set. With no row, T4_e203 is left
     * empty.
     */
    public void noLoadCurr(String dbResistance, String version, String kwValue) {

        amperCursor = dbs.AmperCdb(dbResistance, version, kwValue);
        String noLoadCurrVal = null;
        if (amperCursor != null) {
            int column_index = amperCursor.getColumnIndex("volt_" + version);
            noLoadCurrVal = amperCursor.getString(column_index);
        }

        TextView loadCurrVal = (TextView) findViewById(R.id.T4_e203val);

        loadCurrVal.setText(noLoadCurrVal);

    }

    /**
     * Handles a typed kW rating. The helper computes the current and resistance into the static
     * rezAmper and rezOhm, and this method formats and shows them, with no-load current at 60 % of
     * the current. Values get grouping and two decimals, so in an English locale 12.3456 A shows
     * as 12.35.
     */
    public void manuelInputKW(String kwInput) {

        kwString = kwInput;
        TextView kwInputValue = (TextView) findViewById(R.id.KWpolHZ);
        kwInputValue.setText(kwString);

        TextView T4KW = (TextView) findViewById(R.id.T4_e211val);
        T4KW.setText(kwString);

        // Keep this call ahead of the rezAmper reads below, and inputKWManuelOhm ahead of the
        // rezOhm read. rezAmper and rezOhm are static, so the values are shared by every instance.
        dbs.inputKWManuelAmper(inputCurrVal, voltstr, kwString);
        Double Amperresult = Double.valueOf(EV4.rezAmper);

        DecimalFormat df3 = new DecimalFormat(",##0.00");
        String amperFormat = df3.format(Amperresult);

        TextView T4e201 = (TextView) findViewById(R.id.T4_e201val);
        T4e201.setText(amperFormat);
        // amperIn.setText fires changAmpManuelTex, which writes T4_e201 and T4_e203 again from
        // this text.
        publicAmper = amperFormat;
        TextView amperIn = (TextView) findViewById(R.id.amperIn);
        amperIn.setText(publicAmper);

        // Same 60 % rule as changAmpManuelTex: 10 A gives 6.00.
        double noLoadCurr = Double.valueOf(EV4.rezAmper);
        DecimalFormat df4 = new DecimalFormat(",##0.00");
        String noLoadCurrD = df4.format(noLoadCurr * 0.60);

        TextView T4e203 = (TextView) findViewById(R.id.T4_e203val);
        T4e203.setText(noLoadCurrD);

        // The resistance for the typed kW comes from the data set picked in the voltage step.
        dbs.inputKWManuelOhm(electResDB, voltstr, kwString);

        double ohmDoubler = Double.valueOf(EV4.rezOhm);
        DecimalFormat df5 = new DecimalFormat(",##0.00");
        String ohmDoublerDF = df5.format(ohmDoubler);

        TextView T4e205 = (TextView) findViewById(R.id.T4_e205val);
        T4e205.setText(ohmDoublerDF);

    }

    /**
     * Recalculates tabs 2 and 3 from the on-screen inputs. With a stored manual litre pick it
     * delegates to EigenePumpenLitraEingabe. Otherwise it computes pressures and required flows
     * and searches a pump unless pumpFixStatus is pumpIsFixed. It reads that pump's flows at the
     * rounded pressures, runs the LLogaritjet results and fills tab 3, then warns on speed order
     * or on p301 above 60. Inputs are parsed without empty checks, so an empty field throws
     * NumberFormatException.
     */
    public void onTabChangeFunction(String pumpFixStatus) {

        if (pumpeEmriZgjedhurManuelInput == null && differencaManuelInput == null) {

            final TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
            final TextView p111text = (TextView) findViewById(R.id.p1_11);
            final TextView p112text = (TextView) findViewById(R.id.p1_12);
            final EditText p113 = (EditText) findViewById(R.id.p1_13);
            final TextView p114text = (TextView) findViewById(R.id.p1_14);
            final TextView p115text = (TextView) findViewById(R.id.p1_15);
            //F Field2
            final EditText p104f = (EditText) findViewById(R.id.p1_04);
            final EditText p105f = (EditText) findViewById(R.id.p1_05);
            final EditText p106f = (EditText) findViewById(R.id.p1_06);
            final EditText p107f = (EditText) findViewById(R.id.p1_07);
            final EditText p108f = (EditText) findViewById(R.id.p1_08);
            final EditText p109f = (EditText) findViewById(R.id.p1_09);
            //Field3
            final EditText p116 = (EditText) findViewById(R.id.p1_16);
            final EditText p117 = (EditText) findViewById(R.id.p1_17);
            final EditText p118 = (EditText) findViewById(R.id.p1_18);
            final EditText p119 = (EditText) findViewById(R.id.p1_19);
            final TextView p120 = (TextView) findViewById(R.id.p1_20);
            final TextView p121 = (TextView) findViewById(R.id.p1_21);
            final TextView p122 = (TextView) findViewById(R.id.p1_22);
            final TextView p123 = (TextView) findViewById(R.id.p1_23);
            //Table3 Result
            final TextView p314f = (TextView) findViewById(R.id.p3_14);
            final EditText p316f = (EditText) findViewById(R.id.p3_16);
            final EditText p310f = (EditText) findViewById(R.id.p3_10);
            final EditText p313f = (EditText) findViewById(R.id.p3_13);
            final TextView p301Table3 = (TextView) findViewById(R.id.p3_01);
            final TextView p302Table3 = (TextView) findViewById(R.id.p3_02);
            final TextView p303Table3 = (TextView) findViewById(R.id.p3_03);
            final TextView p304Table3 = (TextView) findViewById(R.id.p3_04);
            final TextView p305Table3 = (TextView) findViewById(R.id.p3_05);
            final TextView p306Table3 = (TextView) findViewById(R.id.p3_06);
            final TextView p307Table3 = (TextView) findViewById(R.id.p3_07);
            final TextView p308Table3 = (TextView) findViewById(R.id.p3_08);
            final TextView p311Table3 = (TextView) findViewById(R.id.p3_11);
            final TextView p801Table8 = (TextView) findViewById(R.id.p8_01);
            final TextView p802Table8 = (TextView) findViewById(R.id.p8_02);
            final TextView p803Table8 = (TextView) findViewById(R.id.p8_03);
            final TextView p312Table3 = (TextView) findViewById(R.id.p3_12);
            final TextView pumpFlow = (TextView) findViewById(R.id.p7_05);
            final EditText c203Value = (EditText) findViewById(R.id.c203Value);
            final EditText c204Value = (EditText) findViewById(R.id.c204Value);
            final EditText e104Value = (EditText) findViewById(R.id.e104Value);
            final EditText c104Value = (EditText) findViewById(R.id.c104Value);
            final TextView pumpDataFixingText = (TextView) findViewById(R.id.pumpDataFixingText);

            final TextView gradCelciuz = (TextView) findViewById(R.id.gradCelciuz);
            // Labels the reference temperature taken from p3_16.
            gradCelciuz.setText(" at " + p316f.getText().toString() + " \u00b0C");

            final TextView p314 = (TextView) findViewById(R.id.barRez);
            final TableRow barRowHide = (TableRow) findViewById(R.id.barRow);

            p109S = p109f.getText().toString();
            p107S = p107f.getText().toString();

            // Parses the e104S field, set by the tab listener or a watcher, not the e104Value
            // view.
            e104D = (Float.parseFloat(e104S));
            p104D = Float.parseFloat(p104f.getText().toString());
            p116D = Float.parseFloat(p116.getText().toString());
            p117D = Float.parseFloat(p117.getText().toString());
            p118D = Float.parseFloat(p118.getText().toString());
            p119D = Float.parseFloat(p119.getText().toString());
            p108D = Float.parseFloat(p108f.getText().toString());
            p105D = Float.parseFloat(p105f.getText().toString());
            p106D = Float.parseFloat(p106f.getText().toString());
            p109D = Float.parseFloat(p109S);
            p107D = Float.parseFloat(p107S);

            // Tab 3 is shown before any check; the over-80 dialog's OK hides it again.
            tabHost.getTabWidget().getChildAt(2).setVisibility(View.VISIBLE);
            // Loaded pressure is the empty-car pressure p107 plus 124.9 × p108 × p106 over p104² ×
            // p105. With p107 20, p108 1000, p106 1, p104 100 and p105 1, this gives 20 + 124900 /
            // 10000 = 32.49. A zero divisor gives Infinity or NaN in float arithmetic.
            bar_max_shuma = p107D + (124.9f * p108D * p106D) / (p104D * p104D * p105D);
            p314.setText(String.format("%.2f", bar_max_shuma));
            // Adds the dynamic increase p109 and rounds to a 5 bar step with barllogaria: 32.49 +
            // 5 = 37.49 becomes 35.
            barMaxPlusDynPresMbledh = bar_max_shuma + p109D;
            barMaxPlusDynPres = barllogaria(barMaxPlusDynPresMbledh);
            barRezS = p314.getText().toString();
            // show returns at once, so the calculation continues behind the warning.
            if (barMaxPlusDynPresMbledh > 80) {
                final TextView warningTextOver80 = new TextView(EV4.this);
                warningTextOver80.setText(" - Cylinder diameter P1-04 \n - Empty car pressure P1-07 \n - Pay load P1-10 \n - Dynamic press. increase P1-09 ");
                new AlertDialog.Builder(EV4.this)
                        .setTitle("Maximum pressure is too high")
                        .setMessage("Please Check:")
                        .setView(warningTextOver80)
                        .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // OK switches to tab 2 and hides tab 3.
                                tabHost.getTabWidget().getChildAt(1).performClick();
                                tabHost.getTabWidget().getChildAt(2).setVisibility(View.GONE);
                            }
                        }).show();
            }

            // Minimum pressure p107 + p109, rounded up to a multiple of 5. Math.ceil returns a
            // double, so 20 + 6 = 26 gives the string 30.0, which is later passed to
            // Get_Data_Tablle.
            pressuremin = p107D + p109D;
            barMinS = String.valueOf((Math.ceil(pressuremin / 5) * 5));

            // The required flows for nominal, intermediate, inspection and leveling speed use the
            // same cylinder inputs; only the speed argument changes. Each SystemClock.sleep holds
            // the calling UI thread for 100 ms. A pass that reaches the results sleeps 17 times,
            // 1.7 s in all.
            pumpFlowNominal = LLogaritjet.PumpflowCalc(p104D, p116D, p105D, p106D);
            SystemClock.sleep(100);
            pumpFlowIntermediate = LLogaritjet.PumpflowCalc(p104D, p117D, p105D, p106D);
            SystemClock.sleep(100);
            pumpFlowInspection = LLogaritjet.PumpflowCalc(p104D, p118D, p105D, p106D);
            SystemClock.sleep(100);
            pumpFlowLeveling = LLogaritjet.PumpflowCalc(p104D, p119D, p105D, p106D);

            p120.setText(String.format("%.2f", pumpFlowNominal));
            p121.setText(String.format("%.2f", pumpFlowIntermediate));
            p122.setText(String.format("%.2f", pumpFlowInspection));
            p123.setText(String.format("%.2f", pumpFlowLeveling));

            // The string forms go to the database helper: the nominal flow as the search target
            // and the rounded loaded pressure for both searchForTable and Get_Data_Tablle.
            String flowNominalPump = String.valueOf(pumpFlowNominal);
            String barMinPump = String.valueOf(barMaxPlusDynPres);

            if (!"pumpIsFixed".equals(pumpFixStatus)) {
                // The first search passes 0 and 0 as the window, along with the rounded loaded
                // pressure, the motor speed and 50.
                pumNameCursor = dbs.searchForTable(flowNominalPump, "0", "0", barMinPump, rpm_upm, 50);

                // On a miss, the loop retries with windows around the floored nominal flow. For
                // 40.7 l/min the floor is 40, and the six retries run from 38–46.92, then
                // 37.2–about 47.86, down to 34–about 51.80. The lower bound drops by 2 % of the
                // floor each step, and the upper bound grows by 2 % of itself.
                if (pumNameCursor == null) {
                    Float pumpFlowSmall = (float) Math.floor(pumpFlowNominal);
                    System.out.println(pumpFlowSmall);
                    String pumpFlowSmallStr = String.valueOf(pumpFlowSmall - (5 * pumpFlowSmall) / 100);
                    Float pumpFlowBig = pumpFlowSmall + (pumpFlowSmall * 15) / 100;
                    String pumpFlowBigStr = String.valueOf(pumpFlowBig);

                    // widen the flow window step by step until a matching pump is found
                    for (int l = 5; l <= 15; l = l + 2) {
                        if (pumNameCursor != null) {
                            pumpenNameStirg = pumNameCursor.getString(pumNameCursor.getColumnIndex("name"));
                            break;
                        } else {
                            pumpFlowSmallStr = String.valueOf(pumpFlowSmall - (l * pumpFlowSmall) / 100);
                            pumpFlowBig = pumpFlowBig + (pumpFlowBig * 2) / 100;
                            pumpFlowBigStr = String.valueOf(pumpFlowBig);
                            pumNameCursor = dbs.searchForTable(flowNominalPump, pumpFlowSmallStr, pumpFlowBigStr, barMinPump, rpm_upm, 50);
                        }
                    }
                    // The widest window is searched on the last pass, after its check above.
                    if (pumNameCursor != null) {
                        pumpenNameStirg = pumNameCursor.getString(pumNameCursor.getColumnIndex("name"));
                    }
                } else {
                    // A hit on the first search takes the pump name from the name column.
                    pumpenNameStirg = pumNameCursor.getString(pumNameCursor.getColumnIndex("name"));
                }
            }

            if (pumpenNameStirg == null) {
                Toast.makeText(EV4.this, "Please check Elevator data 'in Table 2'", Toast.LENGTH_LONG).show();
            } else {
                // Pump row at the rounded loaded pressure. Its flows at 100 and 25 cSt are read
                // from columns named after the motor speed, such as lt_min_100_2750.
                pumpCursor = dbs.Get_Data_Tablle(pumpenNameStirg, barMinPump);

                if (pumpCursor == null) {
                    // Without a row at the rounded pressure nothing is recalculated, and the user
                    // is asked to check table 2.
                    p111S = "7";
                    Toast.makeText(EV4.this, "Please check Elevator data 'in Table 2'", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    p111S = pumpCursor.getString(pumpCursor.getColumnIndex("lt_min_100_" + rpm_upm));
                    p112S = pumpCursor.getString(pumpCursor.getColumnIndex("lt_min_25_" + rpm_upm));

                    // Flow from the minimum-pressure row. If that row is missing, p114S keeps its
                    // previous value and is parsed again below.
                    pumpCursor_minBar = dbs.Get_Data_Tablle(pumpenNameStirg, barMinS);

                    if (pumpCursor_minBar != null) {
                        p114S = pumpCursor_minBar.getString(pumpCursor_minBar.getColumnIndex("lt_min_100_" + rpm_upm));
                        p114text.setText(p114S);
                        p114D = Float.parseFloat(p114S);
                    }

                    // The flow at 1 bar is extrapolated from the 10 and 20 bar rows as f10 + 2.5 ×
                    // (f10 − f20); with 50 and 48 l/min this gives 50 + 5 = 55. The 20 bar cursor
                    // is read without a null check, so a pump with a 10 bar row needs a 20 bar row
                    // too.
                    getPumpCursor_1Bar = dbs.Get_Data_Tablle(pumpenNameStirg, "10");

                    if (getPumpCursor_1Bar != null) {
                        String bar10string = getPumpCursor_1Bar.getString(getPumpCursor_1Bar.getColumnIndex("lt_min_100_" + rpm_upm));
                        getPumpCursor_1Bar = dbs.Get_Data_Tablle(pumpenNameStirg, "20");

                        String bar20string = getPumpCursor_1Bar.getString(getPumpCursor_1Bar.getColumnIndex("lt_min_100_" + rpm_upm));
                        bar1Berechnet = (((Float.parseFloat(bar10string) - Float.parseFloat(bar20string)) * 2.5F)) + Float.parseFloat(bar10string);
                        p115S = String.format("%.2f", bar1Berechnet);
                        p115text.setText(p115S);
                    }
                    // The 40 bar row at 50 cSt and 2750 rpm gives the reference flow shown under
                    // the fix box. This row is read without a null check.
                    Pump40bar50cSt = dbs.Get_Data_Tablle(pumpenNameStirg, "40");
                    String flow50cst = Pump40bar50cSt.getString(Pump40bar50cSt.getColumnIndex("lt_min_50_2750"));

                    pumpDataFixingText.setText(flowRatText_var + " " + flow50cst + " l/min (at 40 bar, 50 cSt) ");

                    p111text.setText(p111S);
                    p112text.setText(p112S);

                    p313S = p313f.getText().toString();
                    p310S = p310f.getText().toString();
                    p316S = p316f.getText().toString();
                    // LoadeBar keeps the unrounded loaded pressure; p102D and p103D come from the
                    // current oil temperatures.
                    LoadeBar = bar_max_shuma;
                    p102D = (float) oiltemp1;
                    p103D = (float) oiltemp2;
                    p111D = Float.parseFloat(p111S);
                    p112D = Float.parseFloat(p112S);
                    p113D = Float.parseFloat(p113S);
                    p114D = Float.parseFloat(p114S);
                    p115D = bar1Berechnet;
                    p120D = pumpFlowNominal;
                    p121D = pumpFlowIntermediate;
                    p122D = pumpFlowInspection;
                    p123D = pumpFlowLeveling;
                    p313D = Float.parseFloat(p313S);
                    p310D = Float.parseFloat(p310S);
                    p316D = Float.parseFloat(p316S);

                    // Order matters: p314 needs p301 and p305, p802 needs p301, p304, p305 and
                    // p314, p705 needs p304 and p306, and the deceleration ramp needs p301 and
                    // p304.
                    SystemClock.sleep(100);
                    p301D = LLogaritjet.p301Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                    SystemClock.sleep(100);
                    p307D = LLogaritjet.p307Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                    SystemClock.sleep(100);
                    p304D = LLogaritjet.p304Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                    SystemClock.sleep(100);
                    p303D = LLogaritjet.p303Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D, p122D);
                    SystemClock.sleep(100);
                    p302D = LLogaritjet.p302Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D, p121D);
                    SystemClock.sleep(100);
                    p305D = LLogaritjet.p305Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                    SystemClock.sleep(100);
                    p306D = LLogaritjet.p306Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                    SystemClock.sleep(100);
                    p301Table3.setText(String.format("%.2f", p301D));
                    p307Table3.setText(String.format("%.2f", p307D));
                    p304Table3.setText(String.format("%.2f", p304D));
                    p303Table3.setText(String.format("%.2f", p303D));
                    p302Table3.setText(String.format("%.2f", p302D));
                    p305Table3.setText(String.format("%.2f", p305D));
                    p306Table3.setText(String.format("%.2f", p306D));

                    p308D = LLogaritjet.p308Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                    SystemClock.sleep(100);
                    // p311 and p312 are computed from the speeds together with p310 and p313, not
                    // from the pump flows.
                    p311D = LLogaritjet.p311Rezultati(p313D, p117D, p119D, p310D, p116D);
                    SystemClock.sleep(100);
                    p312D = LLogaritjet.p312Rezultati(p313D, p118D, p119D, p310D, p116D);
                    SystemClock.sleep(100);
                    p314D = LLogaritjet.p314Rezultati(p310D, p301D, LoadeBar, p109D, p107D, p305D);

                    p314f.setText(String.format("%.2f", p314D));

                    p801D = LLogaritjet.p801Rezultati(p113D, p123D, p115D, p114D, p112D, p111D, p120D, p103D, p102D);
                    SystemClock.sleep(100);
                    p802D = LLogaritjet.p802Rezultati(p305D, p301D, p304D, p310D, p314D);
                    SystemClock.sleep(100);
                    SystemClock.sleep(100);
                    p705D = LLogaritjet.p705Rezultati(p306D, p304D);

                    p308Table3.setText(String.format("%.2f", p308D));
                    p311Table3.setText(String.format("%.2f", p311D));
                    p312Table3.setText(String.format("%.2f", p312D));

                    p801Table8.setText(String.valueOf(p801D));
                    p802Table8.setText(String.valueOf(p802D));
                    // This path shows p803 as the fixed text 400 and writes p801 and p802
                    // unformatted. InputFieldTable3 and EigenePumpenLitraEingabe compute p803 and
                    // show all three to four decimals.
                    p803Table8.setText("400");
                    pumpFlow.setText(String.format("%.3f", this.p705D));

                    // decelerationTabelle must run first, because it parses c203D and c204D, which
                    // DecelerationRamp reads. The ramp uses 85 % of p301.
                    decelerationTabelle(p116D);
                    Float p301D85pc = p301D * 0.85F;
                    c104Value.setText(String.format("%.2f", DecelerationRamp(c203D, c204D, e104D, p301D85pc, p304D)));

                }
                // Runs whenever results were recalculated above.
                if (p118D >= p117D) {
                    // A non-blocking dialog when the inspection speed is not below the
                    // intermediate speed. Its view is an editable field holding the leveling hint.
                    final EditText speeCheck = new EditText(EV4.this);
                    speeCheck.setText("Leveling speed should be lower then Inspection speed P1-19 < P1-18");
                    new AlertDialog.Builder(EV4.this)
                            .setTitle("Please check")
                            .setMessage("Inspection speed should be lower then Intermediate speed  P1-18 < P1-17")
                            .setView(speeCheck)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            }).show();
                }

                // When p301 exceeds 60, the user can change the pump, go to tab 2, or cancel.
                // Change Pump and Cancel uncheck the fix box, which setChecked does without firing
                // its click listener, and recalculate with a fresh search. Change Pump then
                // reopens the pump list.
                if (p301D > 60) {

                    final TextView warningTextOver60 = new TextView(EV4.this);
                    warningTextOver60.setText("Please check");
                    // Looked up again here so the dialog buttons can uncheck the box.
                    final CheckBox pumpCheckFix = (CheckBox) findViewById(R.id.pumpFixing);
                    new AlertDialog.Builder(EV4.this)
                            .setTitle("Nominal speed higher then 60 Hz")
                            .setMessage("Your Nominal speed is higher then 60 Hz. \n Please change PUMP or \n change your power unit data on Table 2")
                            .setView(warningTextOver60)
                            .setPositiveButton("Change Pump", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    pumpCheckFix.setChecked(false);
                                    onTabChangeFunction("notChecked");
                                    pumpFixingFunction();
                                }
                            })
                            .setNeutralButton("Go to Table 2", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    tabHost.getTabWidget().getChildAt(1).performClick();

                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    pumpCheckFix.setChecked(false);
                                    onTabChangeFunction("notChecked");

                                }
                            }).show();
                }
            }
        } else {
            // A stored manual pick reruns the offset calculation with the saved pump and
            // difference.
            EigenePumpenLitraEingabe(pumpeEmriZgjedhurManuelInput, differencaManuelInput);
        }
    }

    /**
     * Once both manual oil temperatures are filled, checks them as whole numbers; decimal text
     * makes parseInt throw. In manual mode, when the 25 cSt temperature is less than 10 above the
     * 100 cSt one, it shows the warning and hides tabs 2 and 3. Otherwise the pair becomes
     * oiltemp1 and oiltemp2, even outside manual mode, and tab 2 is shown if oil and motor are
     * selected. For example, 30 and 35 warn, while 20 and 45 are accepted.
     */
    TextWatcher oilTempInput = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            EditText temp100cst = (EditText) findViewById(R.id.oiltemp100cst);
            EditText temp25cst = (EditText) findViewById(R.id.oiltemp25cst);

            String text25 = temp25cst.getText().toString();
            String text100 = temp100cst.getText().toString();
            final TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
            final TableRow tempWarnung = (TableRow) findViewById(R.id.tempwarnung);

            if (!TextUtils.isEmpty(text100) && !TextUtils.isEmpty(text25)) {

                int temp100cst1 = Integer.parseInt(temp100cst.getText().toString());
                int temp25cst1 = Integer.parseInt(temp25cst.getText().toString());
                int differenceTemp25igMbledhur100 = temp25cst1 - temp100cst1;

                if (differenceTemp25igMbledhur100 < 10 && "checked".equals(manuelInputCheck)) {
                    tempWarnung.setVisibility(View.VISIBLE);

                    tabHost.getTabWidget().getChildTabViewAt(1).setVisibility(View.GONE);
                    tabHost.getTabWidget().getChildTabViewAt(2).setVisibility(View.GONE);
                } else {
                        oiltemp1 = temp100cst1;
                        oiltemp2 = temp25cst1;
                        tempWarnung.setVisibility(View.GONE);
                        if (motorIsSelected == true && oilIsSelected == true) {
                            tabHost.getTabWidget().getChildTabViewAt(1).setVisibility(View.VISIBLE);
                        }
                }

            }
        }
    };
    /**
     * Derives the other two speeds from the nominal speed in p1_16. Above 0.32, the intermediate
     * speed is nominal minus 0.01 and the inspection speed is 0.3. From just above 0 up to 0.32,
     * intermediate is nominal minus 0.01 and inspection is nominal minus 0.02, rounded to two
     * places. So 1.0 gives about 0.99 and 0.3, and 0.3 gives about 0.29 and 0.28. A value of 0 or
     * below changes nothing, and the setText calls fire shpejtsitTjera.
     */
    TextWatcher nominalSpeedCheck = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            EditText p116 = (EditText) findViewById(R.id.p1_16);
            EditText p117 = (EditText) findViewById(R.id.p1_17);
            EditText p118 = (EditText) findViewById(R.id.p1_18);
            EditText p119 = (EditText) findViewById(R.id.p1_19);

            p116S = p116.getText().toString();
            // Text that is no number yet, such as an emptied field, changes nothing.
            try {
                p116Double = Double.parseDouble(p116S);
            } catch (NumberFormatException e) {
                return;
            }
            if (p116Double > 0.32) {

                p117Double = p116Double - 0.01;
                p117S = p117Double.toString();
                p117.setText(p117S);

                p118Double = 0.3;
                p118S = p118Double.toString();
                p118.setText(p118S);
            } else {
                if (p116Double > 0.00 && p116Double <= 0.32) {
                    p117Double = p116Double - 0.01;
                    p117S = p117Double.toString();
                    p117.setText(p117S);

                    p118Double = p116Double - 0.02;
                    // Only the inspection speed is rounded; the intermediate value is shown as
                    // Double.toString gives it.
                    p118Double = Math.round(p118Double * 100.0) / 100.0;

                    p118S = p118Double.toString();
                    p118.setText(p118S);
                }
            }
        }
    };
    /**
     * Marks speeds out of order. The p117 row turns red when p117 >= p116. Otherwise the p118 row
     * turns red when p118 >= p117. Only when both are in order are both rows cleared. All three
     * fields must hold numbers, or nothing changes.
     */
    TextWatcher shpejtsitTjera = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            EditText p116 = (EditText) findViewById(R.id.p1_16);
            EditText p117 = (EditText) findViewById(R.id.p1_17);
            EditText p118 = (EditText) findViewById(R.id.p1_18);
            EditText p119 = (EditText) findViewById(R.id.p1_19);

            p116S = p116.getText().toString();
            p117S = p117.getText().toString();
            p118S = p118.getText().toString();

            TextView warningP117 = (TextView) findViewById(R.id.fehlerp117);
            TextView warningP118 = (TextView) findViewById(R.id.fehlerp118);

            // While a field holds no number, such as when it is emptied, nothing is marked.
            try {
                p116Double = Double.parseDouble(p116S);
                p117Double = Double.parseDouble(p117S);
                p118Double = Double.parseDouble(p118S);
            } catch (NumberFormatException e) {
                return;
            }
            if (p117Double > 0.00 && p117Double >= p116Double) {

                warningP117.setVisibility(View.VISIBLE);
                TableRow maxHzRow = (TableRow) findViewById(R.id.p117TableRow);
                maxHzRow.setBackgroundColor(Color.RED);

            } else if (p118Double > 0.00 && p118Double >= p117Double) {
                TableRow maxHzRow1 = (TableRow) findViewById(R.id.p118TableRow);
                maxHzRow1.setBackgroundColor(Color.RED);
                warningP118.setVisibility(View.VISIBLE);
                // These adjusted values change only the p117Double and p118Double fields; no text
                // is written back to the inputs.
                p117Double = p116Double - 0.01;
                p118Double = p117Double - 0.01;
            if (p118Double > 0.3) {
                p118Double = 0.3;
            }
            } else {
                warningP117.setVisibility(View.GONE);
                TableRow maxHzRow = (TableRow) findViewById(R.id.p117TableRow);
                maxHzRow.setBackgroundColor(Color.WHITE);
                TableRow maxHzRow1 = (TableRow) findViewById(R.id.p118TableRow);
                maxHzRow1.setBackgroundColor(Color.WHITE);
                warningP118.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Mirrors the current typed into amperIn into T4_e201 and sets the no-load current T4_e203 to
     * 60 % of it. A decimal comma becomes a point, so 10,5 gives 10.5 and 6.30. An empty field
     * counts as 0 and gives 0.00. Text that is not a number makes Double.valueOf throw.
     */
    public TextWatcher changAmpManuelTex = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            final DecimalFormat df5 = new DecimalFormat(",##0.00");
            TextView T4e201Manuel = (TextView) findViewById(R.id.amperIn);
            publicAmper = T4e201Manuel.getText().toString();
            publicAmper = publicAmper.replace(",", ".");
            System.out.println(publicAmper);

            TextView T4e_201 = (TextView) findViewById(R.id.T4_e201val);
            T4e_201.setText(publicAmper);

            TextView T4e_203 = (TextView) findViewById(R.id.T4_e203val);
                if (publicAmper.equals(null) || publicAmper.equals("")) {
                    System.out.println("----" + publicAmper);
                    publicAmper = "0";
                    String noLoadStrmk = df5.format(Double.valueOf(publicAmper) * 0.6);
                    T4e_203.setText(noLoadStrmk);

                } else {
                    String noLoadStrmk = df5.format(Double.valueOf(publicAmper) * 0.6);
                    T4e_203.setText(noLoadStrmk);

                }
       }
    };
    /**
     * Full recalculation fired by e104Value. Unlike onTabChangeFunction, it first checks that all
     * fifteen inputs are filled and in range, and otherwise hides tab 3 and stops. It reads
     * pumpFixKontroller itself, has no pauses, computes p803, does not look at a stored manual
     * litre pick, and raises none of the warning dialogs.
     */
    TextWatcher InputFieldTable3 = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            //Field1
            TextView p111text = (TextView) findViewById(R.id.p1_11);
            TextView p112text = (TextView) findViewById(R.id.p1_12);
            final EditText p113 = (EditText) findViewById(R.id.p1_13);
            TextView p114text = (TextView) findViewById(R.id.p1_14);
            TextView p115text = (TextView) findViewById(R.id.p1_15);
            //F Field2
            EditText p104f = (EditText) findViewById(R.id.p1_04);
            EditText p105f = (EditText) findViewById(R.id.p1_05);
            EditText p106f = (EditText) findViewById(R.id.p1_06);
            EditText p107f = (EditText) findViewById(R.id.p1_07);
            EditText p108f = (EditText) findViewById(R.id.p1_08);
            EditText p109f = (EditText) findViewById(R.id.p1_09);
            //Field3
            final EditText p116 = (EditText) findViewById(R.id.p1_16);
            final EditText p117 = (EditText) findViewById(R.id.p1_17);
            final EditText p118 = (EditText) findViewById(R.id.p1_18);
            final EditText p119 = (EditText) findViewById(R.id.p1_19);
            final TextView p120 = (TextView) findViewById(R.id.p1_20);
            final TextView p121 = (TextView) findViewById(R.id.p1_21);
            final TextView p122 = (TextView) findViewById(R.id.p1_22);
            final TextView p123 = (TextView) findViewById(R.id.p1_23);
            //Table3 Result
            final TextView p314f = (TextView) findViewById(R.id.p3_14);
            final EditText p316f = (EditText) findViewById(R.id.p3_16);
            final EditText p310f = (EditText) findViewById(R.id.p3_10);
            final EditText p313f = (EditText) findViewById(R.id.p3_13);
            final TextView p301Table3 = (TextView) findViewById(R.id.p3_01);
            final TextView p302Table3 = (TextView) findViewById(R.id.p3_02);
            final TextView p303Table3 = (TextView) findViewById(R.id.p3_03);
            final TextView p304Table3 = (TextView) findViewById(R.id.p3_04);
            final TextView p305Table3 = (TextView) findViewById(R.id.p3_05);
            final TextView p306Table3 = (TextView) findViewById(R.id.p3_06);
            final TextView p307Table3 = (TextView) findViewById(R.id.p3_07);
            final TextView p308Table3 = (TextView) findViewById(R.id.p3_08);
            final TextView p311Table3 = (TextView) findViewById(R.id.p3_11);
            final TextView p801Table8 = (TextView) findViewById(R.id.p8_01);
            final TextView p802Table8 = (TextView) findViewById(R.id.p8_02);
            final TextView p803Table8 = (TextView) findViewById(R.id.p8_03);
            final TextView p312Table3 = (TextView) findViewById(R.id.p3_12);
            final TextView pumpFlow = (TextView) findViewById(R.id.p7_05);
            final EditText c203Value = (EditText) findViewById(R.id.c203Value);
            final EditText c204Value = (EditText) findViewById(R.id.c204Value);
            final EditText e104Value = (EditText) findViewById(R.id.e104Value);
            final EditText c104Value = (EditText) findViewById(R.id.c104Value);




            final TextView gradCelciuz = (TextView) findViewById(R.id.gradCelciuz);
            gradCelciuz.setText(" at " + p316f.getText().toString() + " \u00b0C");


            final TextView p314 = (TextView) findViewById(R.id.barRez);
            final TableRow barRowHide = (TableRow) findViewById(R.id.barRow);
            // Keeps the raw-pressure row hidden; barRez is still written below.
            barRowHide.setVisibility(View.INVISIBLE);

            p104S = p104f.getText().toString();
            p105S = p105f.getText().toString();
            p106S = p106f.getText().toString();
            p107S = p107f.getText().toString();
            p108S = p108f.getText().toString();
            p109S = p109f.getText().toString();
            p116S = p116.getText().toString();
            p117S = p117.getText().toString();
            p118S = p118.getText().toString();
            p119S = p119.getText().toString();
            p113S = p113.getText().toString();
            p316S = p316f.getText().toString();
            p310S = p310f.getText().toString();
            p313S = p313f.getText().toString();
            e104S = e104Value.getText().toString();

            final TabHost tabHost = (TabHost) findViewById(R.id.tabHost);

            // All fifteen inputs must be non-empty; otherwise tab 3 is hidden and nothing is
            // recalculated.
            if (!TextUtils.isEmpty(p104S) && !TextUtils.isEmpty(p105S) && !TextUtils.isEmpty(p106S)
                    && !TextUtils.isEmpty(p107S) && !TextUtils.isEmpty(p108S) && !TextUtils.isEmpty(p316S)
                    && !TextUtils.isEmpty(p310S) && !TextUtils.isEmpty(p313S) && !TextUtils.isEmpty(p113S)
                    && !TextUtils.isEmpty(p109S) && !TextUtils.isEmpty(p116S) && !TextUtils.isEmpty(p117S)
                    && !TextUtils.isEmpty(p118S) && !TextUtils.isEmpty(p119S) && !TextUtils.isEmpty(e104S)) {
                // Parsing happens only after all fifteen inputs are known to be non-empty, but
                // non-numeric text still throws.
                e104D = (Float.parseFloat(e104S));
                p104D = Float.parseFloat(p104f.getText().toString());
                p116D = Float.parseFloat(p116.getText().toString());
                p117D = Float.parseFloat(p117.getText().toString());
                p118D = Float.parseFloat(p118.getText().toString());
                p119D = Float.parseFloat(p119.getText().toString());
                p108D = Float.parseFloat(p108f.getText().toString());
                p105D = Float.parseFloat(p105f.getText().toString());
                p106D = Float.parseFloat(p106f.getText().toString());
                p109D = Float.parseFloat(p109S);
                p107D = Float.parseFloat(p107S);
                p113D = Float.parseFloat(p113S);
            } else {
                tabHost.getTabWidget().getChildTabViewAt(2).setVisibility(View.GONE);
                return;
            }

                // Required ranges: p104 above 8, p107 above 3, p108 above 10, and every other
                // checked input above 0. p316, p310 and p313 are parsed later without a range
                // check.
                if (p104D <= 8 || p105D <= 0 || p106D <= 0 || p107D <= 3 || p108D <= 10 || p109D <= 0 || p116D <= 0 || p117D <= 0 || p118D <= 0 || p119D <= 0
                        || e104D <= 0 || p113D <= 0) {
                    tabHost.getTabWidget().getChildAt(2).setVisibility(View.GONE);
                    return;
                }

                tabHost.getTabWidget().getChildAt(2).setVisibility(View.VISIBLE);
                // Same loaded-pressure formula as onTabChangeFunction. The range check above keeps
                // p104 and p105 positive, so the divisor is not zero.
                bar_max_shuma = p107D + (124.9f * p108D * p106D) / (p104D * p104D * p105D);
                p314.setText(String.format("%.2f", bar_max_shuma));
                barMaxPlusDynPresMbledh = bar_max_shuma + p109D;
                barMaxPlusDynPres = barllogaria(barMaxPlusDynPresMbledh);
                barRezS = p314.getText().toString();

                // Same minimum-pressure rounding as onTabChangeFunction: 21 + 5 = 26 gives 30.0.
                Float pressuremin1 = p107D + p109D;
                barMinS = String.valueOf((Math.ceil(pressuremin1 / 5) * 5));

                pumpFlowNominal = LLogaritjet.PumpflowCalc(p104D, p116D, p105D, p106D);
                pumpFlowIntermediate = LLogaritjet.PumpflowCalc(p104D, p117D, p105D, p106D);
                pumpFlowInspection = LLogaritjet.PumpflowCalc(p104D, p118D, p105D, p106D);
                pumpFlowLeveling = LLogaritjet.PumpflowCalc(p104D, p119D, p105D, p106D);

                p120.setText(String.format("%.2f", pumpFlowNominal));
                p121.setText(String.format("%.2f", pumpFlowIntermediate));
                p122.setText(String.format("%.2f", pumpFlowInspection));
                p123.setText(String.format("%.2f", pumpFlowLeveling));

                String flowNominalPump = String.valueOf(pumpFlowNominal);
                String barMinPump = String.valueOf(barMaxPlusDynPres);

        // Uses the pumpFixKontroller field directly; the search and window steps match
        // onTabChangeFunction.
        if (!"pumpIsFixed".equals(pumpFixKontroller)) {
                pumNameCursor = dbs.searchForTable(flowNominalPump, "0", "0", barMinPump, rpm_upm, 50);

            if (pumNameCursor == null) {
              Float pumpFlowSmall = (float) Math.floor(pumpFlowNominal);
              String pumpFlowSmallStr = String.valueOf(pumpFlowSmall - (5 * pumpFlowSmall) / 100);
                Float pumpFlowBig = pumpFlowSmall + (pumpFlowSmall * 15) / 100;
                String pumpFlowBigStr = String.valueOf(pumpFlowBig);

                for (int l = 5; l <= 15; l = l + 2) {
                  if (pumNameCursor != null) {
                       pumpenNameStirg = pumNameCursor.getString(pumNameCursor.getColumnIndex("name"));
                      break;
                  } else {
                      pumpFlowSmallStr = String.valueOf(pumpFlowSmall - (l * pumpFlowSmall) / 100);
                      pumpFlowBig = pumpFlowBig + (pumpFlowBig * 2) / 100;
                      pumpFlowBigStr = String.valueOf(pumpFlowBig);
                      pumNameCursor = dbs.searchForTable(flowNominalPump, pumpFlowSmallStr, pumpFlowBigStr, barMinPump, rpm_upm, 50);
                  }
                }
                if (pumNameCursor != null) {
                    pumpenNameStirg = pumNameCursor.getString(pumNameCursor.getColumnIndex("name"));
                }
            } else {
           pumpenNameStirg = pumNameCursor.getString(pumNameCursor.getColumnIndex("name"));
            }
        }
                // This path has no over-80 warning, and a missing pump only produces a toast.
                if (pumpenNameStirg == null) {
                    Toast.makeText(EV4.this, "Please check Elevator data 'in Table 2'", Toast.LENGTH_LONG).show();
                } else {
                    pumpCursor = dbs.Get_Data_Tablle(pumpenNameStirg, barMinPump);

                    if (pumpCursor == null) {
                        // "007" parses as 7. Without a row at the rounded pressure nothing is
                        // recalculated, as in onTabChangeFunction.
                        p111S = "007";
                        Toast.makeText(EV4.this, "Please check Elevator data 'in Table 2'", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        p111S = pumpCursor.getString(pumpCursor.getColumnIndex("lt_min_100_" + rpm_upm));
                        p112S = pumpCursor.getString(pumpCursor.getColumnIndex("lt_min_25_" + rpm_upm));
                    }

                    // Unlike onTabChangeFunction, a missing minimum-pressure row also shows a
                    // toast, but the calculation continues with the previous p114S.
                    pumpCursor_minBar = dbs.Get_Data_Tablle(pumpenNameStirg, barMinS);
                    if (pumpCursor_minBar == null) {
                        Toast.makeText(EV4.this, "Please check Elevator data 'in Table 2'", Toast.LENGTH_LONG).show();
                    } else {
                    p114S = pumpCursor_minBar.getString(pumpCursor_minBar.getColumnIndex("lt_min_100_" + rpm_upm));
                    p114text.setText(p114S);
                    p114D = Float.parseFloat(p114S);
                    }

                    getPumpCursor_1Bar = dbs.Get_Data_Tablle(pumpenNameStirg, "10");
                    if (getPumpCursor_1Bar != null) {
                    String bar10string = getPumpCursor_1Bar.getString(getPumpCursor_1Bar.getColumnIndex("lt_min_100_" + rpm_upm));
                    getPumpCursor_1Bar = dbs.Get_Data_Tablle(pumpenNameStirg, "20");
                    String bar20string = getPumpCursor_1Bar.getString(getPumpCursor_1Bar.getColumnIndex("lt_min_100_" + rpm_upm));

                    bar1Berechnet = (((Float.parseFloat(bar10string) - Float.parseFloat(bar20string)) * 2.5F)) + Float.parseFloat(bar10string);

                    p115S = String.format("%.2f", bar1Berechnet);
                    p115text.setText(p115S);
                    }

                    p111text.setText(p111S);
                    p112text.setText(p112S);

                    p313S = p313f.getText().toString();
                    p310S = p310f.getText().toString();
                    p316S = p316f.getText().toString();
                    LoadeBar = bar_max_shuma;
                    p102D = (float) oiltemp1;
                    p103D = (float) oiltemp2;
                    p111D = Float.parseFloat(p111S);
                    p112D = Float.parseFloat(p112S);
                    p113D = Float.parseFloat(p113S);
                    p114D = Float.parseFloat(p114S);
                    p115D = bar1Berechnet;
                    p120D = pumpFlowNominal;
                    p121D = pumpFlowIntermediate;
                    p122D = pumpFlowInspection;
                    p123D = pumpFlowLeveling;
                    p313D = Float.parseFloat(p313S);
                    p310D = Float.parseFloat(p310S);
                    p316D = Float.parseFloat(p316S);


                    // Same result order as onTabChangeFunction, without the pauses.
                    p301D = LLogaritjet.p301Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                    p307D = LLogaritjet.p307Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                    p304D = LLogaritjet.p304Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                    p303D = LLogaritjet.p303Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D, p122D);
                    p302D = LLogaritjet.p302Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D, p121D);
                    p305D = LLogaritjet.p305Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                    p306D = LLogaritjet.p306Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);

                    p301Table3.setText(String.format("%.2f", p301D));
                    p307Table3.setText(String.format("%.2f", p307D));
                    p304Table3.setText(String.format("%.2f", p304D));
                    p303Table3.setText(String.format("%.2f", p303D));
                    p302Table3.setText(String.format("%.2f", p302D));
                    p305Table3.setText(String.format("%.2f", p305D));
                    p306Table3.setText(String.format("%.2f", p306D));

                    p308D = LLogaritjet.p308Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);

                    p311D = LLogaritjet.p311Rezultati(p313D, p117D, p119D, p310D, p116D);
                    p312D = LLogaritjet.p312Rezultati(p313D, p118D, p119D, p310D, p116D);
                    p314D = LLogaritjet.p314Rezultati(p310D, p301D, LoadeBar, p109D, p107D, p305D);

                    p314f.setText(String.format("%.2f", p314D));

                    p801D = LLogaritjet.p801Rezultati(p113D, p123D, p115D, p114D, p112D, p111D, p120D, p103D, p102D);
                    p802D = LLogaritjet.p802Rezultati(p305D, p301D, p304D, p310D, p314D);
                    // p803 is computed here from the reference temperature, p310 and the nominal
                    // flow.
                    p803D = LLogaritjet.p803Rezultati(p316D, p310D, p120D);
                    p705D = LLogaritjet.p705Rezultati(p306D, p304D);

                    p308Table3.setText(String.format("%.2f", p308D));
                    p311Table3.setText(String.format("%.2f", p311D));
                    p312Table3.setText(String.format("%.2f", p312D));

                    p801Table8.setText(String.format("%.4f", p801D));
                    p802Table8.setText(String.format("%.4f", p802D));
                    p803Table8.setText(String.format("%.4f", p803D));
                    pumpFlow.setText(String.format("%.3f", p705D));

                    // As in onTabChangeFunction, decelerationTabelle must precede the ramp, since
                    // it sets c203D and c204D.
                    decelerationTabelle(p116D);
                    Float p301D85pc = p301D * 0.85F;
                    c104Value.setText(String.format("%.2f", DecelerationRamp(c203D, c204D, e104D, p301D85pc, p304D)));

                }
        }

    };
    /**
     * Shows the typed text as a toast, then repeats the input checks and the pressure and flow
     * steps of InputFieldTable3, up to filling p1_20 to p1_23, without a pump search. It is
     * attached to p1_13 only when motorIsSelected is true in onCreate.
     */
    TextWatcher onInputFieldTextChanged = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Toast.makeText(EV4.this, "text :" + s, Toast.LENGTH_SHORT).show();
            //Field1
            TextView p111text = (TextView) findViewById(R.id.p1_11);
            TextView p112text = (TextView) findViewById(R.id.p1_12);
            final EditText p113 = (EditText) findViewById(R.id.p1_13);
            TextView p114text = (TextView) findViewById(R.id.p1_14);
            TextView p115text = (TextView) findViewById(R.id.p1_15);
            //F Field2
            EditText p104f = (EditText) findViewById(R.id.p1_04);
            EditText p105f = (EditText) findViewById(R.id.p1_05);
            EditText p106f = (EditText) findViewById(R.id.p1_06);
            EditText p107f = (EditText) findViewById(R.id.p1_07);
            EditText p108f = (EditText) findViewById(R.id.p1_08);
            EditText p109f = (EditText) findViewById(R.id.p1_09);
            //Field3
            final EditText p116 = (EditText) findViewById(R.id.p1_16);
            final EditText p117 = (EditText) findViewById(R.id.p1_17);
            final EditText p118 = (EditText) findViewById(R.id.p1_18);
            final EditText p119 = (EditText) findViewById(R.id.p1_19);
            final TextView p120 = (TextView) findViewById(R.id.p1_20);
            final TextView p121 = (TextView) findViewById(R.id.p1_21);
            final TextView p122 = (TextView) findViewById(R.id.p1_22);
            final TextView p123 = (TextView) findViewById(R.id.p1_23);
            final EditText p316f = (EditText) findViewById(R.id.p3_16);
            final EditText p310f = (EditText) findViewById(R.id.p3_10);
            final EditText p313f = (EditText) findViewById(R.id.p3_13);
            final EditText e104Value = (EditText) findViewById(R.id.e104Value);
            final EditText c104Value = (EditText) findViewById(R.id.c104Value);
            final EditText c203Value = (EditText) findViewById(R.id.c203Value);
            final EditText c204Value = (EditText) findViewById(R.id.c204Value);




            final TextView gradCelciuz = (TextView) findViewById(R.id.gradCelciuz);
            gradCelciuz.setText(" at " + p316f.getText().toString() + " \u00b0C");


            final TextView p314 = (TextView) findViewById(R.id.barRez);
            final TableRow barRowHide = (TableRow) findViewById(R.id.barRow);
            barRowHide.setVisibility(View.INVISIBLE);

            p104S = p104f.getText().toString();
            p105S = p105f.getText().toString();
            p106S = p106f.getText().toString();
            p107S = p107f.getText().toString();
            p108S = p108f.getText().toString();
            p109S = p109f.getText().toString();
            p116S = p116.getText().toString();
            p117S = p117.getText().toString();
            p118S = p118.getText().toString();
            p119S = p119.getText().toString();
            p113S = p113.getText().toString();
            p316S = p316f.getText().toString();
            p310S = p310f.getText().toString();
            p313S = p313f.getText().toString();
            e104S = e104Value.getText().toString();

            final TabHost tabHost = (TabHost) findViewById(R.id.tabHost);

            if (!TextUtils.isEmpty(p104S) && !TextUtils.isEmpty(p105S) && !TextUtils.isEmpty(p106S)
                    && !TextUtils.isEmpty(p107S) && !TextUtils.isEmpty(p108S) && !TextUtils.isEmpty(p316S)
                    && !TextUtils.isEmpty(p310S) && !TextUtils.isEmpty(p313S) && !TextUtils.isEmpty(p113S)
                    && !TextUtils.isEmpty(p109S) && !TextUtils.isEmpty(p116S) && !TextUtils.isEmpty(p117S)
                    && !TextUtils.isEmpty(p118S) && !TextUtils.isEmpty(p119S) && !TextUtils.isEmpty(e104S)) {
            e104D = (Float.parseFloat(e104S));

            p104D = Float.parseFloat(p104f.getText().toString());
            p116D = Float.parseFloat(p116.getText().toString());
            p117D = Float.parseFloat(p117.getText().toString());
            p118D = Float.parseFloat(p118.getText().toString());
            p119D = Float.parseFloat(p119.getText().toString());
            p108D = Float.parseFloat(p108f.getText().toString());
            p105D = Float.parseFloat(p105f.getText().toString());
            p106D = Float.parseFloat(p106f.getText().toString());
            p109D = Float.parseFloat(p109S);
            p107D = Float.parseFloat(p107S);
            p113D = Float.parseFloat(p113S);
            } else {
                tabHost.getTabWidget().getChildTabViewAt(2).setVisibility(View.GONE);
                return;
            }

                if (p104D <= 8 || p105D <= 0 || p106D <= 0 || p107D <= 3 || p108D <= 10 || p109D <= 0 || p116D <= 0 || p117D <= 0 || p118D <= 0 || p119D <= 0
                        || e104D <= 0 || p113D <= 0) {
                    tabHost.getTabWidget().getChildAt(2).setVisibility(View.GONE);
                    return;
                }

                tabHost.getTabWidget().getChildAt(2).setVisibility(View.VISIBLE);

                // The pressure and flow steps match InputFieldTable3.
                bar_max_shuma = p107D + (124.9f * p108D * p106D) / (p104D * p104D * p105D);
                p314.setText(String.format("%.2f", bar_max_shuma));
                barMaxPlusDynPresMbledh = bar_max_shuma + p109D;
                barMaxPlusDynPres = barllogaria(barMaxPlusDynPresMbledh);
                barRezS = p314.getText().toString();

                Float pressuremin1 = p107D + p109D;
                barMinS = String.valueOf((Math.ceil(pressuremin1 / 5) * 5));

                pumpFlowNominal = LLogaritjet.PumpflowCalc(p104D, p116D, p105D, p106D);
                pumpFlowIntermediate = LLogaritjet.PumpflowCalc(p104D, p117D, p105D, p106D);
                pumpFlowInspection = LLogaritjet.PumpflowCalc(p104D, p118D, p105D, p106D);
                pumpFlowLeveling = LLogaritjet.PumpflowCalc(p104D, p119D, p105D, p106D);

                p120.setText(String.format("%.2f", pumpFlowNominal));
                p121.setText(String.format("%.2f", pumpFlowIntermediate));
                p122.setText(String.format("%.2f", pumpFlowInspection));
                p123.setText(String.format("%.2f", pumpFlowLeveling));

                String flowNominalPump = String.format("%.2f", pumpFlowNominal);
                String barMinPump = String.valueOf(barMaxPlusDynPres);
        }

    };
    /**
     * Deceleration ramp: (e203 + e204) × e104 / (2 × (pn − Pi)). With 50, 30, 60, pn 51 and Pi 10,
     * it gives 4800 / 82 ≈ 58.54. Equal pn and Pi divide by zero, giving Infinity or NaN in float
     * arithmetic, and a null argument throws on unboxing.
     */
    public Float DecelerationRamp(Float e203, Float e204, Float e104, Float pn, Float Pi) {
        return (e203 + e204) * e104 / ((pn - Pi) * 2);
    }
    /**
     * Picks the deceleration switch distance in cm from the nominal speed, writes the label, and
     * parses c203 and c204 for DecelerationRamp. The bands are checked in order and a later match
     * overwrites an earlier one; 0.6 gives 105. A speed of 1.1 or more matches no band, so the
     * previous distance stays. An empty c203 or c204 makes parseFloat throw.
     */
    public void decelerationTabelle(Float p1_16) {

        final TextView descelerationTable = (TextView) findViewById(R.id.decelerationdescription);
        final EditText c203Value = (EditText) findViewById(R.id.c203Value);
        final EditText c204Value = (EditText) findViewById(R.id.c204Value);
        final EditText e104Value = (EditText) findViewById(R.id.e104Value);

        if (p1_16 < 0.35) {schalterAbstand = "50";}
        if (p1_16 > 0.34 && p1_16 < 0.45) {schalterAbstand = "65";}
        if (p1_16 > 0.44 && p1_16 < 0.55) {schalterAbstand = "85";}
        if (p1_16 > 0.54 && p1_16 < 0.65) {schalterAbstand = "105";}
        if (p1_16 > 0.64 && p1_16 < 0.75) {schalterAbstand = "130";}
        if (p1_16 > 0.74 && p1_16 < 0.85) {schalterAbstand = "150";}
        if (p1_16 > 0.84 && p1_16 < 0.95) {schalterAbstand = "170";}
        if (p1_16 > 0.94 && p1_16 < 1.1) {schalterAbstand = "190";}
        // distanceText takes the language prefix that gjuha set.
        distanceText = switchDistanc_var;
        descelerationTable.setText(distanceText + schalterAbstand + " [cm]");

        c203S = c203Value.getText().toString();
        c204S = c204Value.getText().toString();
        c203D = Float.parseFloat(c203S);
        c204D = Float.parseFloat(c204S);

    }

    /**
     * Inflates a tab header from tabs_bg with the given text.
     */
    private static View createTabView(final Context context, final String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
        TextView tv = (TextView) view.findViewById(R.id.tabsText);
        tv.setText(text);
        return view;
    }

    private void defaultSelctedListView() {
    }

    /***********************************
     * Builds the motor pole / frequency entries for the list
     *********************************/
    private ArrayList getListData() {
        ArrayList results = new ArrayList();

        CustomLisview newsData = new CustomLisview();
        System.out.println("ky motor -" + motorpolig_var);
        // This order fixes positions 0 to 3, which the restore step in onCreate maps the saved
        // headlines to.
        newsData.setHeadline("2 " + motorpolig_var + " 50 Hz");
        results.add(newsData);

        newsData = new CustomLisview();
        newsData.setHeadline("2 " + motorpolig_var + " 60 Hz");
        results.add(newsData);

        newsData = new CustomLisview();
        newsData.setHeadline("4 " + motorpolig_var + " 50 Hz");
        results.add(newsData);

        newsData = new CustomLisview();
        newsData.setHeadline("4 " + motorpolig_var + " 60 Hz");
        results.add(newsData);


        return results;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


    }

    public void onListItemClick(ListView l, View v, int position, long id) {

    }


    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * Handles an oil radio tap. It resets every oil row and label to the unselected look and shows
     * tab 2 if oil and motor are both selected. It then highlights the chosen row and sets the two
     * oil temperatures: isovg22 11 and 37, isovg32 18 and 46, isovg46 25 and 54, isovg68 32 and
     * 63. Each grade is saved as oil with its id and both temperatures. Manual input takes the
     * typed temperatures instead.
     */
    public void onRadioButtonClicked(View view) {
    // Leaving manual mode here means a grade pick turns the temperature-gap warning off for later
    // edits.
    manuelInputCheck = "N";
    boolean checked = ((RadioButton) view).isChecked();

        Tgrad11 = (TextView) findViewById(R.id.grad11);
        Tgrad37 = (TextView) findViewById(R.id.grad37);
        Tgrad18 = (TextView) findViewById(R.id.grad18);
        Tgrad46 = (TextView) findViewById(R.id.grad46);
        Tgrad25 = (TextView) findViewById(R.id.grad25);
        Tgrad54 = (TextView) findViewById(R.id.grad54);
        Tgrad32 = (TextView) findViewById(R.id.grad32);
        Tgrad63 = (TextView) findViewById(R.id.grad63);
        TgradMI100 = (TextView) findViewById(R.id.oiltemp100cst);
        TgradMI25 = (TextView) findViewById(R.id.oiltemp25cst);

    Tgrad11.setTextColor(Color.BLACK);
    Tgrad37.setTextColor(Color.BLACK);
    Tgrad18.setTextColor(Color.BLACK);
    Tgrad46.setTextColor(Color.BLACK);
    Tgrad25.setTextColor(Color.BLACK);
    Tgrad54.setTextColor(Color.BLACK);
    Tgrad32.setTextColor(Color.BLACK);
    Tgrad63.setTextColor(Color.BLACK);
        TgradMI100.setTextColor(Color.BLACK);
        TgradMI25.setTextColor(Color.BLACK);

        // Both rows of every oil return to the plain background before the chosen ones are
        // highlighted.
        TableRow rad22 = (TableRow) findViewById(R.id.vg22Row);
        rad22.setBackgroundResource(R.color.bardh);

        TableRow rad32 = (TableRow) findViewById(R.id.vg32Row);
        rad32.setBackgroundResource(R.color.bardh);

        TableRow rad46 = (TableRow) findViewById(R.id.vg46Row);
        rad46.setBackgroundResource(R.color.bardh);

        TableRow rad68 = (TableRow) findViewById(R.id.vg68Row);
        rad68.setBackgroundResource(R.color.bardh);

        TableRow radOther = (TableRow) findViewById(R.id.otherRow);
        radOther.setBackgroundResource(R.color.bardh);


        TableRow rad22_1 = (TableRow) findViewById(R.id.vg22Row1);
        rad22_1.setBackgroundResource(R.color.bardh);

        TableRow rad32_1 = (TableRow) findViewById(R.id.vg32Row1);
        rad32_1.setBackgroundResource(R.color.bardh);

        TableRow rad46_1 = (TableRow) findViewById(R.id.vg46Row1);
        rad46_1.setBackgroundResource(R.color.bardh);

        TableRow rad68_1 = (TableRow) findViewById(R.id.vg68Row1);
        rad68_1.setBackgroundResource(R.color.bardh);

        TableRow radOther_40 = (TableRow) findViewById(R.id.otherRow1);
        radOther_40.setBackgroundResource(R.color.bardh);



        radio22 = (RadioButton) findViewById(R.id.isovg22);
        radio32 = (RadioButton) findViewById(R.id.isovg32);
        radio46 = (RadioButton) findViewById(R.id.isovg46);
        radio68 = (RadioButton) findViewById(R.id.isovg68);
        radioMInput = (RadioButton) findViewById(R.id.manuelInput);

    radio22.setBackgroundResource(R.color.bardh);
    radio32.setBackgroundResource(R.color.bardh);
    radio46.setBackgroundResource(R.color.bardh);
    radio68.setBackgroundResource(R.color.bardh);
    radioMInput.setBackgroundResource(R.color.bardh);

    radio22.setTextColor(Color.BLACK);
    radio32.setTextColor(Color.BLACK);
    radio46.setTextColor(Color.BLACK);
    radio68.setTextColor(Color.BLACK);
    radioMInput.setTextColor(Color.BLACK);

        final EditText temp100cst = (EditText) findViewById(R.id.oiltemp100cst);
        final EditText temp25cst = (EditText) findViewById(R.id.oiltemp25cst);
        String text25 = temp25cst.getText().toString();
        String text100 = temp100cst.getText().toString();
        final TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
        // Runs before the switch, so the tab becomes visible even if the manual values below then
        // hide it again.
        if (motorIsSelected == true && oilIsSelected == true) {
            tabHost.getTabWidget().getChildAt(1).setVisibility(View.VISIBLE);
        }
        final TableRow tempWarnung = (TableRow) findViewById(R.id.tempwarnung);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        tempWarnung.setVisibility(View.GONE);
        view.setSelected(true);

        switch (view.getId()) {
        case R.id.isovg22:
            if (checked) {
                oiltemp1 = 11;
                oiltemp2 = 37;

                dbs.insertEV4Data("oil", "isovg22", String.valueOf(oiltemp1), String.valueOf(oiltemp2));
                rad22.setBackgroundResource(R.drawable.list_selected1);

                rad22_1.setBackgroundResource(R.drawable.list_selected1);

                radio22.setBackgroundResource(R.drawable.list_selected);
                radio22.setTextColor(Color.WHITE);
                Tgrad11.setTextColor(Color.WHITE);
                Tgrad37.setTextColor(Color.WHITE);

                return;
            }
            break;
        case R.id.isovg32:
            if (checked) {
                oiltemp1 = 18;
                oiltemp2 = 46;
                rad32.setBackgroundResource(R.drawable.list_selected1);

                rad32_1.setBackgroundResource(R.drawable.list_selected1);

                radio32 = (RadioButton) findViewById(R.id.isovg32);
                radio32.setBackgroundResource(R.drawable.list_selected);
                radio32.setTextColor(Color.WHITE);
                Tgrad18.setTextColor(Color.WHITE);
                Tgrad46.setTextColor(Color.WHITE);

                dbs.insertEV4Data("oil", "isovg32", String.valueOf(oiltemp1), String.valueOf(oiltemp2));

                return;
            }
            break;
        case R.id.isovg46:
            if (checked) {
                oiltemp1 = 25;
                oiltemp2 = 54;
                dbs.insertEV4Data("oil", "isovg46", String.valueOf(oiltemp1), String.valueOf(oiltemp2));
                rad46.setBackgroundResource(R.drawable.list_selected1);

                rad46_1.setBackgroundResource(R.drawable.list_selected1);

                radio46 = (RadioButton) findViewById(R.id.isovg46);
                radio46.setBackgroundResource(R.drawable.list_selected);
                radio46.setTextColor(Color.WHITE);
                Tgrad25.setTextColor(Color.WHITE);
                Tgrad54.setTextColor(Color.WHITE);

                return;
            }
            break;
        case R.id.isovg68:
            if (checked) {
                rad68.setBackgroundResource(R.drawable.list_selected1);

                rad68_1.setBackgroundResource(R.drawable.list_selected1);

                radio68 = (RadioButton) findViewById(R.id.isovg68);
                radio68.setBackgroundResource(R.drawable.list_selected);
                radio68.setTextColor(Color.WHITE);
                Tgrad32.setTextColor(Color.WHITE);
                Tgrad63.setTextColor(Color.WHITE);
                oiltemp1 = 32;
                oiltemp2 = 63;
                dbs.insertEV4Data("oil", "isovg68", String.valueOf(oiltemp1), String.valueOf(oiltemp2));
                return;
            }
            break;
        case R.id.manuelInput:
            if (checked) {

        radOther.setBackgroundResource(R.drawable.list_selected1);

       radOther_40.setBackgroundResource(R.drawable.list_selected1);

        radioMInput = (RadioButton) findViewById(R.id.manuelInput);
        radioMInput.setBackgroundResource(R.drawable.list_selected);

                // Set before the check below, so the gap warning applies at once and on later
                // edits through oilTempInput.
                manuelInputCheck = "checked";

        radioMInput.setTextColor(Color.WHITE);
                TgradMI100.setTextColor(Color.WHITE);
                TgradMI25.setTextColor(Color.WHITE);

                    // With both fields filled, the manual values are checked as in oilTempInput,
                    // and accepted ones are saved. Both fields must hold whole numbers.
                    if (!TextUtils.isEmpty(text100) && !TextUtils.isEmpty(text25)) {
                        int temp100cst1 = Integer.parseInt(temp100cst.getText().toString());
                        int temp25cst1 = Integer.parseInt(temp25cst.getText().toString());
                        if (temp25cst1 - temp100cst1 < 10 && "checked".equals(manuelInputCheck)) {
                            tempWarnung.setVisibility(View.VISIBLE);

                            tabHost.getTabWidget().getChildTabViewAt(1).setVisibility(View.GONE);
                            tabHost.getTabWidget().getChildTabViewAt(2).setVisibility(View.GONE);
                        } else {
                            oiltemp1 = temp100cst1;
                            oiltemp2 = temp25cst1;
                            dbs.insertEV4Data("oil", "manuelInput", text100, text25);
                            tempWarnung.setVisibility(View.GONE);
                            if (motorIsSelected == true && oilIsSelected == true) {
                                tabHost.getTabWidget().getChildTabViewAt(1).setVisibility(View.VISIBLE);
                            }
                        }
                    }

        }
        break;
      }

    }


    /**
     * Rounds a pressure to a 5 bar step. If it lies less than 2.4 below the next multiple of 5, it
     * goes up to that multiple; otherwise the else branch works out to that multiple minus 5. So
     * 33.0 gives 35, 37.7 gives 40, 37.49 gives 35, and 40 stays 40. Float arithmetic can leave a
     * tiny error in the lower result.
     */
    public Float barllogaria(Float pressureMax) {

        Float pressureMaxRound = (float) (Math.ceil(pressureMax / 5) * 5);
        Float rounfDiff = pressureMaxRound - pressureMax;
        Float rounfDiff1 = 5F - rounfDiff;

        if (rounfDiff < 2.4) {
            return pressureMaxRound;

        } else {

            return pressureMax - rounfDiff1;
        }
    }

    /**
     * Sets all static labels and the language strings that later code reads: German for de,
     * English for any other code. It must run after setContentView and before the tabs and the
     * motor list are built.
     */
    public void gjuha(String gjuhaZgjedhur) {

        final TextView pumpFixql = (TextView) findViewById(R.id.pumpFixing);
        final TextView c102Text = (TextView) findViewById(R.id.c102Text);
        final TextView e104Text = (TextView) findViewById(R.id.e104Text);
        final TextView c204text = (TextView) findViewById(R.id.c204text);
        final TextView c203text = (TextView) findViewById(R.id.c203text);
        final TextView oilSelectiontext = (TextView) findViewById(R.id.oilSelectionText);
        final TextView oilSortatext = (TextView) findViewById(R.id.oilTempText);
        final TextView temp100 = (TextView) findViewById(R.id.temp100Text);
        final TextView temp25 = (TextView) findViewById(R.id.temp25text);
        final TextView motorSelection = (TextView) findViewById(R.id.motorSelectionText);
        final TextView elevatorData = (TextView) findViewById(R.id.elevetorData);
        final TextView cylDiameter = (TextView) findViewById(R.id.cylDiameter);
        final TextView textView4 = (TextView) findViewById(R.id.textView4);
        final TextView textView = (TextView) findViewById(R.id.textView);
        final TextView textView11 = (TextView) findViewById(R.id.textView11);
        final TextView textView13 = (TextView) findViewById(R.id.textView13);
        final TextView textView15 = (TextView) findViewById(R.id.textView15);
        final TextView textView17 = (TextView) findViewById(R.id.textView17);
        final TextView textView7 = (TextView) findViewById(R.id.textView7);
        final TextView textView3 = (TextView) findViewById(R.id.textView3);
        final TextView textView9 = (TextView) findViewById(R.id.textView9);
        final TextView textView60 = (TextView) findViewById(R.id.textView60);
        final TextView textView23 = (TextView) findViewById(R.id.textView23);

        final TextView textView44 = (TextView) findViewById(R.id.textView44);
        final TextView textView29 = (TextView) findViewById(R.id.textView29);
        final TextView textView32 = (TextView) findViewById(R.id.textView32);
        final TextView textView34 = (TextView) findViewById(R.id.textView34);
        final TextView textView31 = (TextView) findViewById(R.id.textView31);
        final TextView textView36 = (TextView) findViewById(R.id.textView36);
        final TextView textView39 = (TextView) findViewById(R.id.textView39);
        final TextView textView42 = (TextView) findViewById(R.id.textView42);
        final TextView textView45 = (TextView) findViewById(R.id.textView45);
        final TextView textView48 = (TextView) findViewById(R.id.textView48);
        final TextView textView51 = (TextView) findViewById(R.id.textView51);
        final TextView textView54 = (TextView) findViewById(R.id.textView54);

        final TextView textView38 = (TextView) findViewById(R.id.textView38);
        final TextView textView47 = (TextView) findViewById(R.id.textView47);

        final TextView textView26 = (TextView) findViewById(R.id.textView26);
        final TextView textView57 = (TextView) findViewById(R.id.textView57);
        final TextView textView63 = (TextView) findViewById(R.id.textView63);
        final TextView textView53 = (TextView) findViewById(R.id.textView53);
        final TextView textView58 = (TextView) findViewById(R.id.textView58);
        final TextView textView61 = (TextView) findViewById(R.id.textView61);
        final TextView textView64 = (TextView) findViewById(R.id.textView64);
        final TextView textView67 = (TextView) findViewById(R.id.textView67);

        final TextView textView66 = (TextView) findViewById(R.id.textView66);
        final TextView textView70 = (TextView) findViewById(R.id.textView70);
        final TextView textView73 = (TextView) findViewById(R.id.textView73);
        final TextView textView76 = (TextView) findViewById(R.id.textView76);

        final TextView textView79 = (TextView) findViewById(R.id.textView79);
        final TextView textView82 = (TextView) findViewById(R.id.textView82);
        final TextView textView85 = (TextView) findViewById(R.id.textView85);


        final TextView textView69 = (TextView) findViewById(R.id.textView69);

        final TextView manuelInputTable4text = (TextView) findViewById(R.id.manuelInput);
        final TextView msheh_datatEllogaritura = (TextView) findViewById(R.id.msheh_datatEllogaritura);
        final TextView decelerationTitel = (TextView) findViewById(R.id.decelerationTitel);

        switch (gjuhaZgjedhur) {
            case "de":
                // The saved motor headline includes this word. A headline saved in one language
                // therefore matches none of the four strings in the other, and the restore step
                // replays position 0.
                motorpolig_var = "polig";
                titleMotorOilWarnung = "W\u00e4hlen \u00d6l und Motor";
                selectOilMotorThen = "Bitte w\u00e4hlen Sie zuerst \u00d6l und Motor, \n dannach klicken Sie auf Tabelle 2 Antriebseinheit";

                pumpFixql.setText("WENN NICHT, w\u00e4hlen Sie bitte Ihre Pumpe");
                c102Text.setText("Bremsrampe C1-02");
                e104Text.setText("Max. Frequenz");
                c204text.setText("End Abbremskurve");
                c203text.setText("Start Abbremskurve");

                table1_oilMotor_var = "Tabelle 1 \n\u00d6l & Motor";
                table2_powerUnit_var = "Tabelle 2 \nAntriebseinheit";
                table3_inverterValues_var = "Tabelle 3 \nInverter-Werte";

                oilSelectiontext.setText("\u00d6lauswahl");
                oilSortatext.setText("\u00d6lsorte");
                temp100.setText("Temperatur \n bei 100 cSt");
                temp25.setText("Temperatur \n bei 25 cSt");
                manuelInputTable4text.setText("Andere");

                motorSelection.setText("Motorauswahl");
                elevatorData.setText("Aufzugs Daten");
                cylDiameter.setText("Zylinderdurchmesser");
                flowRatText_var = "Ist Ihr Pumpenleistung";
                textView4.setText("Anzahl der Zylinder");
                textView.setText("\u00dcbersetzung");
                textView11.setText("Nenngeschwindigkeit");
                textView13.setText("Zwischengeschwindigkeit");
                textView15.setText("Pr\u00fcfgeschwindigkeit");
                textView17.setText("Nivellierungs geschwindigkeit");
                textView7.setText("Nutzlast");
                textView3.setText("Leerer Fahrkorb, Druck");
                textView9.setText("Dynamischer Druckanstieg");


                textView60.setText("Leistungsdaten der Pumpe");
                msheh_datatEllogaritura.setText("Anzeigen oder Ausblenden alle Parameter");

                textView23.setText("F\u00f6rdermenge bei 100 cSt Viskosit\u00e4t und beladene Fahrkorb");
                textView44.setText("F\u00f6rdermenge bei 25 cSt Viskosit\u00e4t und beladene Fahrkorb");
                textView29.setText("Drehzahl welche vom Pumpen-Datenblatt entnommen wurde");

                textView32.setText("F\u00f6rdermenge bei leerem Fahrkorb und 100cSt Viskosit\u00e4t");
                textView34.setText("F\u00f6rdermenge bei 1 bar Druck und 100 cSt Viskosit\u00e4t");
                textView31.setText("Erforderliche Durchflussrate f\u00fcr Nenndrehzahl");
                textView36.setText("Erforderliche Durchflussrate f\u00fcr Zwischengeschwindigkeit");
                textView39.setText("Erforderliche Durchflussrate f\u00fcr Pr\u00fcfgeschwindigkeit");
                textView42.setText("Erforderliche Durchflussrate f\u00fcr Nivellierung Geschwindigkeit");
                textView45.setText("Drehmoment bei beladenen Fahrkorb und Referenztemperatur [%]<br> Manuel Eingabe ");
                textView48.setText("Referenztemperatur");
                textView51.setText("Drehmoment bei <strong>Nenngeschwindigkeit</strong> und Referenztemperatur [%]");
                textView54.setText("Drehmoment bei Schleichfahrtgeschwindigkeit und Referenztemperatur [%]");
                textView38.setText("Sollwert des Drehmoments bei Zwischengeschwindigkeit");
                textView47.setText("Sollwert des Drehmoments bei Pr\u00fcfgeschwindigkeit");
                textView26.setText("Freq. des Umrichtes bei");
                textView57.setText("Parametername");
                textView63.setText("leeren Fahrkorb");
                textView53.setText("Nenndrehzahl");
                textView58.setText("Zwischengeschwindigkeit");
                textView61.setText("Pr\u00fcfgeschwindigkeit");
                textView64.setText("Nivellierungs Geschwindigkeit");
                textView67.setText("Leckage");
                textView66.setText("Geladene Fahrkorb");
                textView70.setText("Nenndrehzahl");
                textView73.setText("Nivellierungsgeschwindigkeit");
                textView76.setText("Leckverlust Hz");
                textView79.setText("Temperaturverst\u00e4rkung");
                textView82.setText("Drehmomentverst\u00e4rkung");
                textView85.setText("Verst\u00e4rkung 3");
                textView69.setText("Verst\u00e4rkungsfaktoren");

                switchDistanc_var = "Abbremsung, Schalter abstand ";

                decelerationTitel.setText("Abbremsungs Parameter");
                break;
            default:
                motorpolig_var = "poles";
                titleMotorOilWarnung = "Select Oil and Motor";
                selectOilMotorThen = "Please select your Oil and Motor \n then click Button Table 2 Power Unit";
                pumpFixql.setText("IF NOT, click and choose your pump");
                c102Text.setText("Deceleration ramp C1-02");
                e104Text.setText("Max. frequency");
                c204text.setText("End deceleraation curve");
                c203text.setText("Start deceleration curve");

                table1_oilMotor_var = "Table 1 \nOil & Motor";
                table2_powerUnit_var = "Table 2 \nPower unit";
                table3_inverterValues_var = "Table 3 \nInverter values";

                oilSelectiontext.setText("Oil selection");
                oilSortatext.setText("Oil type");
                temp100.setText("Temperatur \n at 100 cSt");
                temp25.setText("Temperatur \n at 25 cSt");
                manuelInputTable4text.setText("Other");

                motorSelection.setText("Motor selection");
                elevatorData.setText("Elevator data");
                cylDiameter.setText("Cylinder diameter");
                flowRatText_var = "Is your pump flow rate";
                textView4.setText("Number of Cylinder");
                textView.setText("Suspend ratio");
                textView11.setText("Nominal speed");
                textView13.setText("Intermediate speed");
                textView15.setText("Inspection speed");
                textView17.setText("Leveling speed");
                textView7.setText("Pay load");
                textView3.setText("Empty car pressure");
                textView9.setText("Dynamic press.increase");

                textView60.setText("Pump performance data");
                msheh_datatEllogaritura.setText("Show or hide All parameters");

                textView23.setText("Pump flow at 100 cSt viscosity & at loaded car pressure");
                textView44.setText("Pump flow at 25 cSt viscosity & at loaded car pressure");
                textView29.setText("RPM at which pump data sheet was derived");

                textView32.setText("Pump flow at empty car pressure & at 100cSt viscosity");
                textView34.setText("Pump flow at 1 bar pressure & at 100 cSt viscosity");
                textView31.setText("Required flow rate for Nominal speed");
                textView36.setText("Required flow rate for Intermediate speed");
                textView39.setText("Required flow rate for Inspection speed");
                textView42.setText("Required flow rate for Leveling speed");
                textView45.setText("Captured torque loaded [%] at reference temperature Manuel input");
                textView48.setText("Reference temperature");
                textView51.setText("<strong>Nominal</strong> speed Torque ref. [%] at reference temperatur");
                textView54.setText("Leveling speed Torque ref. [%] at reference temperatur");
                textView38.setText("  Intermediate speed Torque reference");
                textView47.setText("Inspection speed Torque reference");
                textView26.setText("Speed frequencies at");
                textView57.setText("Parameter name");
                textView63.setText("Empty car");
                textView53.setText("Nominal speed");
                textView58.setText("Intermediate speed");
                textView61.setText("Inspection speed");
                textView64.setText("Leveling speed");
                textView67.setText("Leakage");
                textView66.setText("Loaded car");
                textView70.setText("Nominal speed");
                textView73.setText("Leveling speed");
                textView76.setText("Leakage Hz");
                textView69.setText("Gain");
                textView79.setText("Temperature Gain");
                textView82.setText("Torque Gain");
                textView85.setText("Gain3");


                switchDistanc_var = "Deceleration switch distanc ";

                decelerationTitel.setText("Deceleration parameters");

                break;

        }

    }

    /**
     * Passes activity results on to activityResultCallback when one is set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CordovaPlugin callback = this.activityResultCallback;
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Finds the entry in in whose flow is nearest to of, and the name at the same index in in1;
     * ties keep the earlier entry. For 41 against 38, 40 and 43, the distances are 3, 1 and 2, so
     * it picks 40 with difference 40 − 41 = −1. in must be non-empty and in1 at least as long. A
     * non-numeric entry makes parseFloat throw.
     */
    public float closest(float of, String[] in, String[] in1) {
        float differenc;

        Float pnm;
        Float pnmNr;
        Float tmin;
        String pnmStr;
        int count = in.length;
        // Starts from the first entry. The loop rechecks that entry without effect, since only a
        // strictly smaller distance replaces the pick.
        pnm = Float.parseFloat(in[0]);
        pnmStr = in1[0];
        tmin = Math.abs(of - pnm);
        differenc = pnm - of;
        for (int n = 0; n < count; n++) {
            pnmNr = Float.parseFloat(in[n]);
            float diff = Math.abs(of - pnmNr);

            if (diff < tmin) {
                differenc = (pnmNr - of);
                pnm = Float.parseFloat(in[n]);
                pnmStr = in1[n];
                tmin = diff;

            }
        }
        pumpeEmriZgjedhurManuelInput = pnmStr;
        differencaManuelInput = differenc;

        // differenc carries a sign (pump flow minus entered flow); differencaManuelInput above
        // keeps it for later recomputations.
        EigenePumpenLitraEingabe(pnmStr, differenc);
        return pnm;

    }

    /**
     * Recalculates like onTabChangeFunction for a given pump table, without a search. It subtracts
     * differenzEigenePumpe from p111, p112, p114, the 1 bar flow and the reference flow read for
     * that pump. With a difference of −1, each of these rises by 1 l/min. When the pick came from
     * the neighbor list, the reference flow shown then equals the typed litres.
     */
    public void EigenePumpenLitraEingabe(String pumpTable, float differenzEigenePumpe) {

        final TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
        final TextView p111text = (TextView) findViewById(R.id.p1_11);
        final TextView p112text = (TextView) findViewById(R.id.p1_12);
        final EditText p113 = (EditText) findViewById(R.id.p1_13);
        final TextView p114text = (TextView) findViewById(R.id.p1_14);
        final TextView p115text = (TextView) findViewById(R.id.p1_15);
        //F Field2
        final EditText p104f = (EditText) findViewById(R.id.p1_04);
        final EditText p105f = (EditText) findViewById(R.id.p1_05);
        final EditText p106f = (EditText) findViewById(R.id.p1_06);
        final EditText p107f = (EditText) findViewById(R.id.p1_07);
        final EditText p108f = (EditText) findViewById(R.id.p1_08);
        final EditText p109f = (EditText) findViewById(R.id.p1_09);
        //Field3
        final EditText p116 = (EditText) findViewById(R.id.p1_16);
        final EditText p117 = (EditText) findViewById(R.id.p1_17);
        final EditText p118 = (EditText) findViewById(R.id.p1_18);
        final EditText p119 = (EditText) findViewById(R.id.p1_19);
        final TextView p120 = (TextView) findViewById(R.id.p1_20);
        final TextView p121 = (TextView) findViewById(R.id.p1_21);
        final TextView p122 = (TextView) findViewById(R.id.p1_22);
        final TextView p123 = (TextView) findViewById(R.id.p1_23);
        //Table3 Result
        final TextView p314f = (TextView) findViewById(R.id.p3_14);
        final EditText p316f = (EditText) findViewById(R.id.p3_16);
        final EditText p310f = (EditText) findViewById(R.id.p3_10);
        final EditText p313f = (EditText) findViewById(R.id.p3_13);
        final TextView p301Table3 = (TextView) findViewById(R.id.p3_01);
        final TextView p302Table3 = (TextView) findViewById(R.id.p3_02);
        final TextView p303Table3 = (TextView) findViewById(R.id.p3_03);
        final TextView p304Table3 = (TextView) findViewById(R.id.p3_04);
        final TextView p305Table3 = (TextView) findViewById(R.id.p3_05);
        final TextView p306Table3 = (TextView) findViewById(R.id.p3_06);
        final TextView p307Table3 = (TextView) findViewById(R.id.p3_07);
        final TextView p308Table3 = (TextView) findViewById(R.id.p3_08);
        final TextView p311Table3 = (TextView) findViewById(R.id.p3_11);
        final TextView p801Table8 = (TextView) findViewById(R.id.p8_01);
        final TextView p802Table8 = (TextView) findViewById(R.id.p8_02);
        final TextView p803Table8 = (TextView) findViewById(R.id.p8_03);
        final TextView p312Table3 = (TextView) findViewById(R.id.p3_12);
        final TextView pumpFlow = (TextView) findViewById(R.id.p7_05);
        final EditText c203Value = (EditText) findViewById(R.id.c203Value);
        final EditText c204Value = (EditText) findViewById(R.id.c204Value);
        final EditText e104Value = (EditText) findViewById(R.id.e104Value);
        final EditText c104Value = (EditText) findViewById(R.id.c104Value);
        final TextView pumpDataFixingText = (TextView) findViewById(R.id.pumpDataFixingText);




        final TextView gradCelciuz = (TextView) findViewById(R.id.gradCelciuz);
        gradCelciuz.setText(" at " + p316f.getText().toString() + " \u00b0C");


        final TextView p314 = (TextView) findViewById(R.id.barRez);
        final TableRow barRowHide = (TableRow) findViewById(R.id.barRow);

        p109S = p109f.getText().toString();
        p107S = p107f.getText().toString();

             // Reads the e104S field, so a tab switch or a watcher must have set it beforehand.
             e104D = (Float.parseFloat(e104S));
            p104D = Float.parseFloat(p104f.getText().toString());
            p116D = Float.parseFloat(p116.getText().toString());
            p117D = Float.parseFloat(p117.getText().toString());
            p118D = Float.parseFloat(p118.getText().toString());
            p119D = Float.parseFloat(p119.getText().toString());
            p108D = Float.parseFloat(p108f.getText().toString());
            p105D = Float.parseFloat(p105f.getText().toString());
            p106D = Float.parseFloat(p106f.getText().toString());
            p109D = Float.parseFloat(p109S);
            p107D = Float.parseFloat(p107S);


        // Tab 3 is shown at once, as in onTabChangeFunction.
        tabHost.getTabWidget().getChildAt(2).setVisibility(View.VISIBLE);
        bar_max_shuma = p107D + (124.9f * p108D * p106D) / (p104D * p104D * p105D);
        p314.setText(String.format("%.2f", bar_max_shuma));
        barMaxPlusDynPresMbledh = bar_max_shuma + p109D;
        barMaxPlusDynPres = barllogaria(barMaxPlusDynPresMbledh);
        barRezS = p314.getText().toString();
        if (barMaxPlusDynPresMbledh > 80) {
            final TextView warningTextOver80 = new TextView(EV4.this);
            warningTextOver80.setText(" - Cylinder diameter P1-04 \n - Empty car pressure P1-07 \n - Pay load P1-10 \n - Dynamic press. increase P1-09 ");
            new AlertDialog.Builder(EV4.this)
                    .setTitle("Maximum pressure is too high")
                    .setMessage("Please Check:")
                    .setView(warningTextOver80)
                    .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            tabHost.getTabWidget().getChildAt(1).performClick();
                            tabHost.getTabWidget().getChildAt(2).setVisibility(View.GONE);
                        }
                    }).show();
        }

        pressuremin = p107D + p109D;
        barMinS = String.valueOf((Math.ceil(pressuremin / 5) * 5));

        pumpFlowNominal = LLogaritjet.PumpflowCalc(p104D, p116D, p105D, p106D);
        SystemClock.sleep(100);
        pumpFlowIntermediate = LLogaritjet.PumpflowCalc(p104D, p117D, p105D, p106D);
        SystemClock.sleep(100);
        pumpFlowInspection = LLogaritjet.PumpflowCalc(p104D, p118D, p105D, p106D);
        SystemClock.sleep(100);
        pumpFlowLeveling = LLogaritjet.PumpflowCalc(p104D, p119D, p105D, p106D);

        p120.setText(String.format("%.2f", pumpFlowNominal));
        p121.setText(String.format("%.2f", pumpFlowIntermediate));
        p122.setText(String.format("%.2f", pumpFlowInspection));
        p123.setText(String.format("%.2f", pumpFlowLeveling));

        String flowNominalPump = String.valueOf(pumpFlowNominal);
        String barMinPump = String.valueOf(barMaxPlusDynPres);

        // The given pump is used without a search.
        pumpCursor = dbs.Get_Data_Tablle(pumpTable, barMinPump);

                    if (pumpCursor == null) {
                        // Without a row at the rounded pressure nothing is recalculated, as in
                        // onTabChangeFunction.
                        p111S = "7";
                        Toast.makeText(EV4.this, "Please check Elevator data 'in Table 2'", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        p111S = pumpCursor.getString(pumpCursor.getColumnIndex("lt_min_100_" + rpm_upm));
                        p112S = pumpCursor.getString(pumpCursor.getColumnIndex("lt_min_25_" + rpm_upm));

                        pumpCursor_minBar = dbs.Get_Data_Tablle(pumpTable, barMinS);

                        // The offset is applied before p114S is stored, because p114S is parsed
                        // again below.
                        if (pumpCursor_minBar != null) {
                            p114S = pumpCursor_minBar.getString(pumpCursor_minBar.getColumnIndex("lt_min_100_" + rpm_upm));
                            p114D = Float.parseFloat(p114S);
                            p114D = p114D - differenzEigenePumpe;
                            p114S = p114D.toString();
                            p114text.setText(p114S);
                        }

                        getPumpCursor_1Bar = dbs.Get_Data_Tablle(pumpTable, "10");

                        if (getPumpCursor_1Bar != null) {
                            String bar10string = getPumpCursor_1Bar.getString(getPumpCursor_1Bar.getColumnIndex("lt_min_100_" + rpm_upm));
                            getPumpCursor_1Bar = dbs.Get_Data_Tablle(pumpTable, "20");

                            String bar20string = getPumpCursor_1Bar.getString(getPumpCursor_1Bar.getColumnIndex("lt_min_100_" + rpm_upm));
                            // Same extrapolation as onTabChangeFunction, minus the offset: 50 and
                            // 48 l/min with a difference of −1 give 56.
                            bar1Berechnet = ((((Float.parseFloat(bar10string) - Float.parseFloat(bar20string)) * 2.5F)) + Float.parseFloat(bar10string)) - differenzEigenePumpe;
                            p115S = String.format("%.2f", bar1Berechnet);
                            p115text.setText(p115S);
                        }
                        Pump40bar50cSt = dbs.Get_Data_Tablle(pumpTable, "40");
                        // Reference flow minus the offset: for a listed 40 and a typed 41, the
                        // difference is −1, so 41 is shown.
                        Float flow50cst = Float.parseFloat(Pump40bar50cSt.getString(Pump40bar50cSt.getColumnIndex("lt_min_50_2750"))) - differenzEigenePumpe;

                        pumpDataFixingText.setText(flowRatText_var + " " + flow50cst.toString() + " l/min (at 40 bar, 50 cSt) ");


                        // p111 and p112 are offset here and stored back as text, so the values
                        // passed on already include the offset.
                        p111D = Float.parseFloat(p111S) - differenzEigenePumpe;
                        p111S = p111D.toString();
                        p111text.setText(p111S);

                        p112D = Float.parseFloat(p112S) - differenzEigenePumpe;
                        p112S = p112D.toString();
                        p112text.setText(p112S);

                        p313S = p313f.getText().toString();
                        p310S = p310f.getText().toString();
                        p316S = p316f.getText().toString();
                        LoadeBar = bar_max_shuma;
                        p102D = (float) oiltemp1;
                        p103D = (float) oiltemp2;
                        p113D = Float.parseFloat(p113S);
                        p114D = Float.parseFloat(p114S);
                        p115D = bar1Berechnet;
                        p120D = pumpFlowNominal;
                        p121D = pumpFlowIntermediate;
                        p122D = pumpFlowInspection;
                        p123D = pumpFlowLeveling;
                        p313D = Float.parseFloat(p313S);
                        p310D = Float.parseFloat(p310S);
                        p316D = Float.parseFloat(p316S);

                        // Same result order and pauses as onTabChangeFunction: 17 pauses of 100 ms
                        // over the pass.
                        SystemClock.sleep(100);
                        p301D = LLogaritjet.p301Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                        SystemClock.sleep(100);
                        p307D = LLogaritjet.p307Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                        SystemClock.sleep(100);
                        p304D = LLogaritjet.p304Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                        SystemClock.sleep(100);
                        p303D = LLogaritjet.p303Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D, p122D);
                        SystemClock.sleep(100);
                        p302D = LLogaritjet.p302Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D, p121D);
                        SystemClock.sleep(100);
                        p305D = LLogaritjet.p305Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                        SystemClock.sleep(100);
                        p306D = LLogaritjet.p306Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                        SystemClock.sleep(100);
                        p301Table3.setText(String.format("%.2f", p301D));
                        p307Table3.setText(String.format("%.2f", p307D));
                        p304Table3.setText(String.format("%.2f", p304D));
                        p303Table3.setText(String.format("%.2f", p303D));
                        p302Table3.setText(String.format("%.2f", p302D));
                        p305Table3.setText(String.format("%.2f", p305D));
                        p306Table3.setText(String.format("%.2f", p306D));

                        p308D = LLogaritjet.p308Rezultati(p113D, p114D, p115D, p123D, p112D, p111D, p103D, p102D, p316D, p120D);
                        SystemClock.sleep(100);
                        p311D = LLogaritjet.p311Rezultati(p313D, p117D, p119D, p310D, p116D);
                        SystemClock.sleep(100);
                        p312D = LLogaritjet.p312Rezultati(p313D, p118D, p119D, p310D, p116D);
                        SystemClock.sleep(100);
                        p314D = LLogaritjet.p314Rezultati(p310D, p301D, LoadeBar, p109D, p107D, p305D);

                        p314f.setText(String.format("%.2f", p314D));

                        p801D = LLogaritjet.p801Rezultati(p113D, p123D, p115D, p114D, p112D, p111D, p120D, p103D, p102D);
                        SystemClock.sleep(100);
                        p802D = LLogaritjet.p802Rezultati(p305D, p301D, p304D, p310D, p314D);
                        SystemClock.sleep(100);
                        p803D = LLogaritjet.p803Rezultati(p316D, p310D, p120D);
                        SystemClock.sleep(100);
                        p705D = LLogaritjet.p705Rezultati(p306D, p304D);

                        p308Table3.setText(String.format("%.2f", p308D));
                        p311Table3.setText(String.format("%.2f", p311D));
                        p312Table3.setText(String.format("%.2f", p312D));

                        p801Table8.setText(String.format("%.4f", p801D));
                        p802Table8.setText(String.format("%.4f", p802D));
                        p803Table8.setText(String.format("%.4f", p803D));
                        pumpFlow.setText(String.format("%.3f", this.p705D));

                        decelerationTabelle(p116D);
                        Float p301D85pc = p301D * 0.85F;
                        c104Value.setText(String.format("%.2f", DecelerationRamp(c203D, c204D, e104D, p301D85pc, p304D)));

                    }
        // These checks run only after a full recalculation, since a missing pump row returns
        // earlier.
        if (p118D >= p117D) {
            final EditText speeCheck = new EditText(EV4.this);
            speeCheck.setText("Leveling speed should be lower then Inspection speed P1-19 < P1-18");
            new AlertDialog.Builder(EV4.this)
                    .setTitle("Please check")
                    .setMessage("Inspection speed should be lower then Intermediate speed  P1-18 < P1-17")
                    .setView(speeCheck)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    }).show();
        }

        // Offers the same three choices as the matching dialog in onTabChangeFunction.
        if (p301D > 60) {

            final TextView warningTextOver60 = new TextView(EV4.this);
            warningTextOver60.setText("Please check");
            final CheckBox pumpCheckFix = (CheckBox) findViewById(R.id.pumpFixing);
            new AlertDialog.Builder(EV4.this)
                    .setTitle("Nominal speed higher then 60 Hz")
                    .setMessage("Your Nominal speed is higher then 60 Hz. \n Please change PUMP or \n change your power unit data on Table 2")
                    .setView(warningTextOver60)
                    .setPositiveButton("Change Pump", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            pumpCheckFix.setChecked(false);
                            onTabChangeFunction("notChecked");
                            pumpFixingFunction();
                        }
                    })
                    .setNeutralButton("Go to Table 2", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            tabHost.getTabWidget().getChildAt(1).performClick();

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            pumpCheckFix.setChecked(false);
                            onTabChangeFunction("notChecked");

                        }
                    }).show();




        }

    }
}
