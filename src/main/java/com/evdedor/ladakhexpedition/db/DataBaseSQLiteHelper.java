package com.evdedor.ladakhexpedition.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's one SQLite database, with the essentials and itinary tables. createDataBase builds it
 * on the first launch from the schema and starter rows in assets/ladakh.sql; on later launches the
 * database, with the user's changes, is kept as it is.
 */
public class DataBaseSQLiteHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "ladakh.db";
	private static final String DB_SCRIPT = "ladakh.sql";
	private static final int DB_VERSION = 1;

	private static DataBaseSQLiteHelper sharedObject;
	private Context mContext;
	private String script;

	private DataBaseSQLiteHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		mContext = context;
	}

	/**
	 * One helper per application, so every caller works on the same database.
	 */
	public static synchronized DataBaseSQLiteHelper getSharedObject(Context context) {
		Context appContext = context.getApplicationContext();
		if (sharedObject == null || sharedObject.mContext != appContext) {
			sharedObject = new DataBaseSQLiteHelper(appContext);
		}
		return sharedObject;
	}

	/**
	 * Opens the database, which runs the script in onCreate when the database is not built yet.
	 */
	public void createDataBase() throws IOException {
		script = readAsset(DB_SCRIPT);
		getWritableDatabase();
	}

	private String readAsset(String name) throws IOException {
		InputStream in = mContext.getAssets().open(name);
		try {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper runs this in a transaction and marks the database built only when it
		// succeeds, so a failed build, e.g. on a full disk, runs again on the next launch.
		// Each statement of the script ends with a semicolon at the end of a line.
		for (String statement : script.split("(?m);\\s*$")) {
			if (statement.trim().length() > 0) {
				db.execSQL(statement);
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// There is only the first version of the schema.
	}
}
