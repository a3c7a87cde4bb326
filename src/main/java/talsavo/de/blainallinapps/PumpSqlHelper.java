/*
 * Wraps a SQLite database shipped as an app asset and answers the lookups the pump screens need:
 * the active language and unit rows, pump tables that match a pressure and flow range, motor
 * kW/current lists, and ohm or ampere values interpolated by kW. Most cursor-returning methods
 * hand back a cursor left on its first row, or null when nothing matched, and the caller closes a
 * returned cursor. Several methods write their results into static members of EV4 (name and flow
 * lists, kW lists, rezOhm, rezAmper) instead of returning them, so callers read EV4 right after
 * the call. Table and column names are concatenated into the SQL text, while several values go in
 * as bound arguments.
 */
package talsavo.de.blainallinapps;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Collections;

public  class PumpSqlHelper extends SQLiteAssetHelper {

    /**
     * Name of the asset database; SQLiteAssetHelper copies it from the app's assets on first open
     * and opens it under this name.
     */
    private static final String DATABASE_NAME = "pumpseim.sqlite";
    /**
     * Set only by openDataBase; every other method uses a local db obtained from the helper, which
     * shadows this field.
     */
    private SQLiteDatabase db;
    /**
     * Absolute location used only by openDataBase; the helper's getReadableDatabase and
     * getWritableDatabase calls locate the file themselves.
     */
    private static final String DATABASE_PATH="/data/data/talsavo.de.blainallinapps/databases/";
    /**
     * Compared with the installed file's version; with forced upgrade, a higher number makes the
     * asset copy replace the existing database.
     */
    private static final int DATABASE_VERSION = 2;


    // Constructor
    public PumpSqlHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // With forced upgrade, a version bump discards the device copy, including rows written by
        // set_sprache or insertEV4Data, and copies the asset again instead of running upgrade
        // scripts.
        setForcedUpgrade();
    }



    /**
     * Marks the language row whose sp_name equals sprache as active (1) and every other row with a
     * non-null name as inactive (0); the return value is always null, so callers read the result
     * back through get_sprache.
     */
    public Cursor set_sprache(String sprache) {

        SQLiteDatabase db = getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put("sp_active", 1);

        String get_sprac = "sp_name ='" + sprache +"'";
        // If no row has that name, the second update still clears all the others, leaving no
        // active language, and get_sprache then returns null.
        db.update("sprachen", values, "sp_name =?", new String[]{String.valueOf(sprache)});

        ContentValues values2 = new ContentValues();
        values2.put("sp_active", 0);
        db.update("sprachen", values2, "sp_name !=?", new String[]{String.valueOf(sprache)});

        System.out.println("Selected _set: " + get_sprac);

        return null;
    }

    /**
     * Returns a cursor on the first row with sp_active 1, or closes it and returns null when none
     * is active; the caller closes a non-null cursor.
     */
    public Cursor get_sprache() {
        SQLiteDatabase db = getReadableDatabase();

        String get_sprache = "SELECT * FROM sprachen WHERE sp_active='1'";
        Cursor cursor =
                db.rawQuery(get_sprache, null);

        if(cursor.moveToFirst()) {
            return cursor;

        }
        else
        {
            cursor.close();
            return null;
        }

    }

    /**
     * Same pattern as get_sprache, for usMetricUnits rows whose active column is 1.
     */
    public Cursor get_UnitEinstellung() {
        SQLiteDatabase db = getReadableDatabase();

        String get_UnitEinstellung = "SELECT * FROM usMetricUnits WHERE active='1'";
        Cursor cursor =
                db.rawQuery(get_UnitEinstellung, null);

        if(cursor.moveToFirst()) {
            return cursor;

        }
        else
        {
            cursor.close();
            return null;
        }

    }

    /**
     * Finds the first Pumpe table with a row at pressure gewahlte_bar whose flow column
     * lt_min_<pumpennum>_<gewahlte_prozent> lies in (min, max]; it returns the table-name cursor
     * left on that table, so the caller reads its name column, or null when nothing matches.
     */
    public Cursor searchForTable(String x, String min, String max, String gewahlte_bar, String gewahlte_prozent, int pumpennum) {

        float d1 = Float.parseFloat(x);
        // If either bound is "0", both are replaced. Example: x "12.7" floors to 12, giving max
        // 12+1.8=13.8 and min 12-0.6=11.4. A non-numeric x throws before any query runs.
        if("0".equals(max) || "0".equals(min)) {

            // default search range: 5% below to 15% above the floored value
            double dd = Math.floor(d1);
            float fd=(float)dd;


            float maxFloat = fd + (fd *15/100) ;
            float minFloat = fd - (fd * 5/100);

            max = String.valueOf(maxFloat);
            min = String.valueOf(minFloat);

        }

        SQLiteDatabase db = getReadableDatabase();
        int i = 0;

        // The column name is built from the arguments, so it goes through quoteIdentifier; only
        // values can be bound parameters.
        String lt_min = "lt_min_"+ pumpennum + "_" + gewahlte_prozent;
        String quotedLtMin = quoteIdentifier(lt_min);
        // CAST(? AS NUMERIC) makes the string arguments compare as numbers, so "40" matches a
        // numeric bar of 40.
        String clause = "bar"+"=CAST(? AS NUMERIC) and "+quotedLtMin+"<=CAST(? AS NUMERIC) and "+quotedLtMin+">CAST(? AS NUMERIC)";
        String[] clauseArgs = new String[]{gewahlte_bar, max, min};

        System.out.println("bar"+"="+gewahlte_bar+" and "+lt_min+"<="+max+" and "+lt_min+">"+min + "--->"+x);
        // In LIKE 'Pumpe_%' the underscore is a single-character wildcard and ASCII matching
        // ignores case, so a name such as pumpeX also qualifies.
        String SQLString = "SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE"
                + " 'android%' AND name LIKE 'Pumpe_%'";
        Cursor cursor = db.rawQuery(SQLString, null);


        if (cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false)
            {
                i++;
                //here I will get the table name from cursor
                String dbTableName = cursor.getString(cursor.getColumnIndex("name"));

                // Table names come from sqlite_master and are inserted unquoted; the same clause
                // and arguments are reused for every table.
                Cursor cursor1 = db.rawQuery( "SELECT * FROM " + dbTableName +" WHERE " + clause, clauseArgs) ;

                if (cursor1.moveToFirst()) {
                    cursor1.close();

                    // Returns the name cursor, not cursor1, which is already closed; the name
                    // cursor still points at the matching table.
                    return cursor;
                }
                else
                {
                    cursor1.close();
                    // Gives up after the 21st table without a match, even if more Pumpe tables
                    // exist.
                    if(i== 21)
                    {
                        cursor.close();
                        return null;
                    }
                    cursor.moveToNext();
                }
            }

        }

        cursor.close();
        return null;
    }

    /**
     * Returns a cursor on the first row of pump_table whose bar numerically equals bar, or closes
     * it and returns null when no row matches.
     */
    public Cursor Get_Data_Tablle(String pump_table, String bar) {
        SQLiteDatabase db = getReadableDatabase();
        String clause = "bar"+"=CAST(? AS NUMERIC)";


        Cursor cursor = db.rawQuery( "SELECT * FROM " + pump_table +" WHERE " + clause, new String[]{bar}) ;

                if (cursor.moveToFirst()) {
                    return cursor;
                }




        else
        {
            cursor.close();
            return null;
        }
    }

    /**
     * Wraps a name in double quotes and doubles any embedded quote, so ab"c becomes "ab""c" and
     * SQLite reads it as one identifier.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * A text '1' compares equal to numeric 1 when the bar column has numeric affinity.
     */
    public Cursor Get_bar_1(String pump_table) {
        SQLiteDatabase db = getReadableDatabase();


        Cursor cursor = db.rawQuery( "SELECT * FROM " + pump_table + " WHERE bar='1'", null) ;

        if (cursor.moveToFirst()) {
            return cursor;
        }




        else
        {
            cursor.close();
            return null;
        }
    }


    /**
     * Selects p_name, bar and the caller-named column at bar nr_bar, plus a constant 0 aliased as
     * _id; the cursor is returned even when empty, because the moveToFirst result is not checked.
     */
    public Cursor Get_bar_min(String pump_table, int nr_bar, String SpalltenName) {
        SQLiteDatabase db;
        db = getReadableDatabase();
        Cursor returnedDirName;
        // nr_bar is an int, so concatenating it yields a plain numeric literal.
        String where = "bar" + " =" + nr_bar;

        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String columns[] = new String[] { "0 _id", "p_name", "bar", SpalltenName };
        builder.setTables(pump_table);
        returnedDirName = builder.query(db, columns, where, null, null, null, null);
        returnedDirName.moveToFirst();

        return returnedDirName;


    }
    /**
     * Opens the file at the fixed path into the db field, creating an empty database if the file
     * is absent; this connection is separate from the helper's.
     */
    public void openDataBase() throws SQLException
    {

        String myPath = DATABASE_PATH + DATABASE_NAME;
        System.out.println("pumpsqlhelper : ******************************::::::::::::::::::::::::::: " + myPath);
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);

    }
    // Locate all tables with names starting with "Pumpe_"
    public void getPumpNameLPM()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Static, so the names of an earlier EV4 start are dropped first.
        EV4.dirArray.clear();
        // A Pumpe table qualifies only if it has a row at bar 40; its name goes to EV4.dirArray
        // and that row's lt_min_50_2750 value goes to a local list.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE" +
                " 'android%' AND name LIKE 'Pumpe_%'", null) ;


        ArrayList<Float> tempArray = new ArrayList<Float>();


        if (cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false) {


                //here I will get the table name from cursor
                String dbTableName = cursor.getString(cursor.getColumnIndex("name"));
                String flowColumn = "lt_min_50_2750";

                Cursor cursor2 = db.rawQuery( "SELECT " + flowColumn + "," + "p_name" +  " FROM " + dbTableName +" WHERE bar=" + 40, null) ;

                if (cursor2.moveToFirst()) {

                    EV4.dirArray.add(dbTableName);

                    // A null or non-numeric cell throws at parseFloat.
                    String ll = cursor2.getString(cursor2.getColumnIndex(flowColumn));
                    float d3 = Float.parseFloat(ll);

                    tempArray.add(d3);

                    // Names are sorted alphabetically and flows ascending, each list on its own,
                    // so the two EV4 lists are not kept in row pairs.
                    Collections.sort(EV4.dirArray);

                }

                cursor.moveToNext();
                cursor2.close();

            }


            Collections.sort(tempArray);

            // Replaced only when at least one Pumpe table exists; otherwise EV4.pumpenArray keeps
            // its earlier list.
            EV4.pumpenArray = tempArray;
        }

        cursor.close();
    }


    /**
     * Updates every row of EV4Tabelle (there is no WHERE) for the section named by _tx_state, and
     * always returns true; a null _tx_state throws in the switch.
     */
    public boolean insertEV4Data(String _tx_state, String _machine, String _machine2,  String _machine3){

        SQLiteDatabase db = getWritableDatabase();

        switch (_tx_state) {
            case "oil":
                db.execSQL("UPDATE EV4Tabelle SET oil_selected =?, oiltemp1 =?" +
                        ", oiltemp2 =?", new Object[]{_machine, String.valueOf(_machine2), String.valueOf(_machine3)});

                break;
            case "motor":
                // Takes the characters from index 6 on, e.g. "abcdef50" gives "50"; a _machine
                // shorter than 6 characters throws StringIndexOutOfBoundsException.
                String motor_Hz = _machine.substring(6);
                System.out.println("kjo eshte vlera e104=" +  motor_Hz);
                db.execSQL("UPDATE EV4Tabelle SET motor_poles =?, rpm_upm =?" +
                        ", motor_Hz =?, maxFrequencyE104=?",
                        new Object[]{_machine, String.valueOf(_machine2), motor_Hz, String.valueOf(_machine3)});
                break;

            default:
                // here the second argument is the column name
                db.execSQL("UPDATE EV4Tabelle SET " + _machine +"=?", new Object[]{String.valueOf(_machine2)});
                break;
        }

        return true;
    }

    /**
     * Returns all rows of pumpTable, positioned on the first; an empty table still yields a
     * non-null, empty cursor.
     */
    public Cursor ev4tableDB(String pumpTable) {
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor =
                db.rawQuery("SELECT * FROM " + pumpTable, null);

        cursor.moveToFirst();
        return cursor;

    }

    /**
     * Appends kw and volt_<volt> from every row of table the_motor_emri to EV4.motorKwArrayList
     * and EV4.MotorAmptArrayList without clearing them, so repeated calls accumulate.
     */
    public void SelectMotor(String the_motor_emri, String volt){

        SQLiteDatabase db = this.getReadableDatabase();


        String getSelectedTable = "SELECT * FROM " + the_motor_emri;
        Cursor cursor = db.rawQuery(getSelectedTable, null);

        int i = 0;
        // i is incremented before use, so these arrays hold at most 24 rows before the index runs
        // past the end.
        String kw[] = new String[25];
        String ampt[] = new String[25];

        if(cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false)
            {
                // get the wert of kw from the voltage tabelle
                i++;
                kw[i] = cursor.getString(cursor.getColumnIndex("kw"));
                ampt[i] = cursor.getString(cursor.getColumnIndex("volt_" + volt));

                EV4.motorKwArrayList.add(kw[i]);
                EV4.MotorAmptArrayList.add(ampt[i]);

                cursor.moveToNext();
            }

        }
        cursor.close();
    }

    /*
        Die entsprechende Ohm und Amper Tabellen
     */

//-------------------------------------------------------------output Ohm-Tabelle---------------------------------------------
    public Cursor OhmDB(String selectedTable, String volt, String kw) {


        System.out.println("pump helper ohm tabelle= " +selectedTable +" KW "+ kw);
        SQLiteDatabase db = this.getReadableDatabase();

        // Matches rows whose kw equals kw; the volt_<volt> cell is read only for the log line, and
        // the cursor is returned whether or not a row matched, on its first row when one did.
        String getAmperTabelle = "SELECT * FROM " + selectedTable + " WHERE kw=? ";
        Cursor cursor = db.rawQuery(getAmperTabelle, new String[]{String.valueOf(kw)});
        String rezOhmStr = null;

        if (cursor.moveToFirst()) {

            rezOhmStr = cursor.getString(cursor.getColumnIndex("volt_"+volt));

            System.out.println("SELECT * FROM " + selectedTable + " Where kw='" + kw + "' rez ohmstr = " +rezOhmStr);
        }

        return cursor;
    }


//-------------------------------------------------------------output Amper-Tabelle--------------------------------------------
    public Cursor AmperCdb(String selectedTable, String volt, String rezVolt) {

        System.out.println("Pumphelper Amper tabelle= " +selectedTable +" KW "+ rezVolt);
        SQLiteDatabase db = this.getReadableDatabase();

        // Same lookup as OhmDB, with rezVolt as the kW key.
        String getAmperTabelle = "SELECT * FROM " + selectedTable + " Where kw=? ";
        Cursor cursor = db.rawQuery(getAmperTabelle, new String[]{String.valueOf(rezVolt)});
        String rezAmperStr = null;

        if (cursor.moveToFirst()) {

            rezAmperStr = cursor.getString(cursor.getColumnIndex("volt_"+volt));

            System.out.println("vor move to firs SELECT * FROM " + selectedTable + " Where kw='" + rezVolt + "' rez amper = " +rezAmperStr);
        }
        return cursor;
    }

   /**
    * Loads kw and volt_<volt> from ohmTable, ordered by id_nr, into the shared EV4 input lists,
    * then sets EV4.rezOhm to the value at kW rezVolt, taken from an exact row or linearly
    * interpolated at the first row above it in id_nr order.
    */
   public void inputKWManuelOhm(String ohmTable, String volt, String rezVolt) {
        EV4.mInputKwArrayList.clear();
       EV4.mInputAmptOhmArrayList.clear();

        SQLiteDatabase db = this.getReadableDatabase();


       String getSelectedTable = "SELECT * FROM " + ohmTable + " " +
               "ORDER BY id_nr";
        Cursor cursor = db.rawQuery(getSelectedTable, null);

        int i = 0;
        // i starts at 1 after the increment, so these arrays hold at most 20 rows.
        String kw[] = new String[21];
        String ohm[] = new String[21];


       if(cursor.moveToFirst()) {
           while (cursor.isAfterLast() == false)
           {
               // get the wert of kw from the voltage tabelle
               i++;
               kw[i] = cursor.getString(cursor.getColumnIndex("kw"));
               ohm[i] = cursor.getString(cursor.getColumnIndex("volt_" + volt));

               EV4.mInputKwArrayList.add(kw[i]);
               EV4.mInputAmptOhmArrayList.add(ohm[i]);

               cursor.moveToNext();
           }
       }
       cursor.close();

       String[] ar1 = new String[EV4.mInputKwArrayList.size()];
       String[] inputKwArrayListArray = EV4.mInputKwArrayList.toArray(ar1);
       String[] ar2 = new String[EV4.mInputAmptOhmArrayList.size()];
       String[] inputAmptOhmArrayListArray = EV4.mInputAmptOhmArrayList.toArray(ar2);

       // rezVolt is compared against the kw column; a non-numeric value throws
       // NumberFormatException.
       float geseehnerKW = Float.valueOf(rezVolt);

       // With no rows, or a single row whose kW differs, neither branch runs and EV4.rezOhm keeps
       // its earlier value.
       int arraySize = EV4.mInputKwArrayList.size();
       int inputMiddleZerbrosch = 0;

       for (int j = 0 ; j < arraySize ; j++){

           float tabelleKw = Float.valueOf(inputKwArrayListArray[j]);
           // An exact kW match takes that row's value.
           if(tabelleKw == geseehnerKW){
               EV4.rezOhm = inputAmptOhmArrayListArray[j];

           } else if ((tabelleKw > geseehnerKW || j == arraySize - 1) && j > 0) {

               // Only the first row above the requested kW is used, together with the row before
               // it. If the first row is already above it, the line through the first two rows is
               // extended down to it; above every row, the line through the last two rows is
               // extended up to it.
               if(inputMiddleZerbrosch == 0 ) {
                   // to execute this instrukschon only on time
               // if prozess werti between, make linear berechnong
               String KwStrmin = inputKwArrayListArray[j-1];
               String AmpMaxStr = inputAmptOhmArrayListArray[j];
               String KwStrmax = inputKwArrayListArray[j];
               String AmpMinStr = inputAmptOhmArrayListArray[j-1];

               float Amp1 = Float.valueOf(AmpMaxStr) - Float.valueOf(AmpMinStr);
               float kwDiff =   Float.valueOf(KwStrmax) - Float.valueOf(KwStrmin);
               float unknowKw = Float.valueOf(rezVolt) - Float.valueOf(KwStrmin);

               // Example: rows (4 kW, 10) and (5.5 kW, 14) with rezVolt 5 give 10 + (4 / 1.5) * 1
               // = 12.666667.
               float ohmAmp = Float.valueOf(AmpMinStr) + (Amp1 / kwDiff) * unknowKw;
               // the final result now is EV4.rezOhm

               EV4.rezOhm = String.valueOf(ohmAmp);

               // The counter keeps later rows above rezVolt from overwriting the first
               // interpolation; an exact match on a later row can still overwrite it.
               inputMiddleZerbrosch++;


               }
           }
       }

    }

//=========================================================input Amper Tabelle==================

    public void inputKWManuelAmper(String amperTable, String volt, String rezVolt) {
        // Mirrors inputKWManuelOhm but writes EV4.rezAmper; it refills the same shared EV4 input
        // lists, so their contents after a call belong to whichever method ran last.
        EV4.mInputKwArrayList.clear();
        EV4.mInputAmptOhmArrayList.clear();

        SQLiteDatabase db = this.getReadableDatabase();


        String getSelectedTable = "SELECT * FROM " + amperTable + " " +
                "ORDER BY id_nr";
        Cursor cursor = db.rawQuery(getSelectedTable, null);

        int i = 0;
        String kw[] = new String[21];
        String ampt[] = new String[21];


        if(cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false)
            {
                // get the wert of kw from the voltage tabelle
                i++;
                kw[i] = cursor.getString(cursor.getColumnIndex("kw"));
                ampt[i] = cursor.getString(cursor.getColumnIndex("volt_" + volt));

                EV4.mInputKwArrayList.add(kw[i]);
                EV4.mInputAmptOhmArrayList.add(ampt[i]);

                cursor.moveToNext();
            }
        }
        cursor.close();

        String[] ar1 = new String[EV4.mInputKwArrayList.size()];
        String[] inputKwArrayListArray = EV4.mInputKwArrayList.toArray(ar1);
        String[] ar2 = new String[EV4.mInputAmptOhmArrayList.size()];
        String[] inputAmptOhmArrayListArray = EV4.mInputAmptOhmArrayList.toArray(ar2);

        float geseehnerKW = Float.valueOf(rezVolt);

        // An empty table, or one row that does not match, leaves EV4.rezAmper unchanged.
        int arraySize = EV4.mInputKwArrayList.size();
        int inputMiddleZerbrosch = 0;

        for (int j = 0 ; j < arraySize ; j++){

            float tabelleKw = Float.valueOf(inputKwArrayListArray[j]);
            // An exact kW match takes that row's value.
            if(tabelleKw == geseehnerKW){
                EV4.rezAmper = inputAmptOhmArrayListArray[j];

            } else if ((tabelleKw > geseehnerKW || j == arraySize - 1) && j > 0) {

                // Needs a row with smaller kW before index j; when j is 0, the first two rows are
                // used, so the line through them is extended down to the requested kW. Above every
                // row, the last two rows are extended up to it.
                if(inputMiddleZerbrosch == 0 ) {
                    // to execute this instrukschon only on time
                    // if prozess werti between, make linear berechnong
                    String KwStrmin = inputKwArrayListArray[j-1];
                    String AmpMaxStr = inputAmptOhmArrayListArray[j];
                    String KwStrmax = inputKwArrayListArray[j];
                    String AmpMinStr = inputAmptOhmArrayListArray[j-1];

                    float Amp1 = Float.valueOf(AmpMaxStr) - Float.valueOf(AmpMinStr);
                    float kwDiff =   Float.valueOf(KwStrmax) - Float.valueOf(KwStrmin);
                    float unknowKw = Float.valueOf(rezVolt) - Float.valueOf(KwStrmin);

                    // Same formula as the ohm path: the value at rezVolt on the line through rows
                    // j-1 and j.
                    float ohmAmp = Float.valueOf(AmpMinStr) + (Amp1 / kwDiff) * unknowKw;
                    // the final result now is EV4.rezAmper

                    EV4.rezAmper = String.valueOf(ohmAmp);

                    inputMiddleZerbrosch++;


                }
            }
        }

    }
}
