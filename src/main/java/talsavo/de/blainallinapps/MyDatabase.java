/*
 * Opens the pumpseim.sqlite database at version 1 through SQLiteAssetHelper, which supplies the
 * file from the app's assets, and reads the language table from it.
 */
package talsavo.de.blainallinapps;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MyDatabase extends SQLiteAssetHelper {
	private static final String DATABASE_NAME = "pumpseim.sqlite";
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_PATH = "/data/data/" + "talsavo.de.blainallinapps"
			+ "/databases/";

	public MyDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		System.out
		.println("myDatabse : ******************************::::::::::::::::::::::::::: ");
	}
	/**
	 * Returns every row of sprachen with four columns, already moved to the first row; the caller
	 * must close it, and an empty table leaves no row to read.
	 */
	public Cursor getLangSettings() {
		SQLiteDatabase db = getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String[] sqlSelect = { "sp_name", "sp_abk", "sp_id", "sp_active" };
		String sqlTables = "sprachen";

		qb.setTables(sqlTables);
		Cursor c = qb.query(db, sqlSelect, null, null, null, null, null);

		c.moveToFirst();
		return c;
	}
	/**
	 * Opens the database file at the fixed path under the package's databases folder read-write,
	 * creating it if needed, without localized collators.
	 */
	public void openDataBaseMy() throws SQLException {
		String myPath = DATABASE_PATH + DATABASE_NAME;
		System.out
		.println("datei pfad : ****************************** opendb  "
				+ myPath);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.CREATE_IF_NECESSARY
				| SQLiteDatabase.OPEN_READWRITE
				| SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}
}
