/*
 * Single SQLite helper for four tables that each have an integer id key and one text column named
 * after the table. Callers store strings by row id. Every public method opens the database, does
 * one operation and closes it again, and all except the public getValues are synchronized. insert
 * reports the new id through a MAX(id) query, and getValues returns rows newest first.
 */
package com.seldalio.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.seldalio.seldalioShared.SeldalioSharedApplication;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static DatabaseHelper instance = null;

	/**
	 * Creates the instance lazily; synchronized so that concurrent first calls share one helper.
	 */
	public static synchronized DatabaseHelper getInstance() {
		if (instance == null)
			instance = new DatabaseHelper();
		return instance;
	}

	/**
	 * Raising DATABASE_VERSION makes onUpgrade drop and recreate all four tables, discarding every
	 * stored row.
	 */
	private static final String DATABASE_NAME = "SeldalioBooker";
	private static final int DATABASE_VERSION = 1;

	private DatabaseHelper() {
		super(SeldalioSharedApplication.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// getValues reads column 0 as the id and column 1 as the value, so every table must keep
		// this two-column layout.
		String CREATE_USER_TABLE = "CREATE TABLE UserInfo(id INTEGER PRIMARY KEY, UserInfo TEXT)";
		String CREATE_SETTINGS_TABLE = "CREATE TABLE DefSettings(id INTEGER PRIMARY KEY, DefSettings TEXT)";
		String CREATE_JOB_HISTORY_TABLE = "CREATE TABLE JobBookings(id INTEGER PRIMARY KEY, JobBookings TEXT)";
		String CREATE_FAVADDRESS_TABLE = "CREATE TABLE FavAddress(id INTEGER PRIMARY KEY, FavAddress TEXT)";
		db.execSQL(CREATE_USER_TABLE);
		db.execSQL(CREATE_SETTINGS_TABLE);
		db.execSQL(CREATE_JOB_HISTORY_TABLE);
		db.execSQL(CREATE_FAVADDRESS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS UserInfo");
		db.execSQL("DROP TABLE IF EXISTS DefSettings");
		db.execSQL("DROP TABLE IF EXISTS JobBookings");
		db.execSQL("DROP TABLE IF EXISTS FavAddress");
		// Create tables again
		onCreate(db);
	}

	/**
	 * Wraps the single pair in one-element arrays, so it returns the same new id or -1 as the
	 * array form.
	 */
	public synchronized int insert(String tblName, String colname, String value) {
		String[] cols = new String[1];
		cols[0] = colname;
		String[] values = new String[1];
		values[0] = value;
		return insert(tblName, cols, values);
	}

	public synchronized int updateRow(String tblName, int rowid, String colname, String value) {
		String[] cols = new String[1];
		cols[0] = colname;
		String[] values = new String[1];
		values[0] = value;
		return updateRow(tblName, rowid, cols, values);
	}

	/**
	 * With a null where clause this writes the value into every row of the table and returns how
	 * many changed.
	 */
	public synchronized int update(String tblName, String colname, String value) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(colname, value);
		// updating row
		int i = db.update(tblName, values, null, null);
		db.close();
		return i;
	}

	/**
	 * value[i] is stored under colname[i], so value needs at least as many entries as colname. The
	 * id is read back as MAX(id) after a successful insert. A failed insert or any caught
	 * exception leaves the result at -1.
	 */
	public synchronized int insert(String tblName, String colname[], String value[]) {
		int rc = -1;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			for (int i = 0; i < colname.length; i++) {
				values.put(colname[i], value[i]);
			}
			long ret = db.insert(tblName, null, values);
			if (ret != -1) {
				String selectQuery = "SELECT MAX(id) FROM " + tblName;
				Cursor cursor = db.rawQuery(selectQuery, null);
				if (cursor.moveToFirst()) {
					rc = cursor.getInt(0);
				}
				cursor.close();
			}
			db.close();
		} catch (Exception ex) {
			LOG.e("Booker", "DatabaseHelper insert " + tblName + ":" + ex.getMessage());
		}
		return rc;
	}

	public synchronized int updateRow(String tblName, int rowid, String colname[], String value[]) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		for (int i = 0; i < colname.length; i++) {
			values.put(colname[i], value[i]);
		}
		// updating row
		int i = db.update(tblName, values, "id = ?", new String[] { "" + rowid });
		db.close();
		return i;
	}

	public Map<Integer, String> getValues(String tblName) {
		return getValues(tblName, null);
	}

	/**
	 * where is appended to the SQL verbatim; the public overload passes null. The LinkedHashMap
	 * keeps the descending id order, so the first entry is the newest row. After an exception the
	 * map holds whatever rows were read before it.
	 */
	private synchronized Map<Integer, String> getValues(String tblName, String where) {
		Map<Integer, String> ret = new LinkedHashMap<Integer, String>();
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			String selectQuery = "SELECT  * FROM " + tblName;
			if (where != null) {
				selectQuery += (" WHERE " + where);
			}
			selectQuery += " ORDER BY ID DESC";
			Cursor cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					int rowid = cursor.getInt(0);
					String value = cursor.getString(1);
					ret.put(rowid, value);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception ex) {
			LOG.e("Booker", "DatabaseHelper getValues " + tblName + ":" + ex.getMessage());
		}
		return ret;
	}

	public synchronized int delete(String tblName, int rowid) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns 0 when no row has that id.
		int i = db.delete(tblName, "id=?", new String[] { "" + rowid });
		db.close();
		return i;
	}

	public synchronized int deleteAll(String tblName) {
		SQLiteDatabase db = this.getWritableDatabase();
		// A null where clause removes every row and returns the count removed.
		int i = db.delete(tblName, null, null);
		db.close();
		return i;
	}
}
