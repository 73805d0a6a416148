/*
 * Stores per-member promotion status in the reward table of a local SQLite database, one row per
 * promotion id and member number. Each method opens a fresh helper and closes it in finally, and
 * the methods are synchronized on the lazily created singleton, so reads and writes do not
 * overlap.
 */
package com.ixrorio.hsp.cgp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrorio.hsp.util.CalendarUtil;
import com.ixrorio.hsp.util.Log;

public class CGPDBManager {
	private static final String TAG = "CGPDBManager";
	private static final String TABLE = "reward";

	private static CGPDBManager instance = null;

	private CGPDBManager() {
	}

	public static synchronized CGPDBManager getInstance() {
		if (instance == null) {
			instance = new CGPDBManager();
		}
		return instance;
	}

	private SQLiteOpenHelper getHelper(Context context) {
		return new SQLiteOpenHelper(context, "cgp.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// Version 1 schema; the composite primary key means a lookup by both values
				// matches at most one row.
				db.execSQL("create table " + TABLE + " (promotion_id text, member_no text, status integer, "
						+ "reg_time text, primary key(promotion_id, member_no))");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// An upgrade drops the table and every stored status with it.
				db.execSQL("drop table if exists " + TABLE);
				onCreate(db);
			}
		};
	}

	/**
	 * whereArgs must hold the promotion id first and the member number second; null comes back
	 * when no row matches or any error occurs.
	 */
	public synchronized CGPDBObject selectData(Context context, String[] whereArgs) {
		SQLiteOpenHelper helper = getHelper(context);
		Cursor cursor = null;
		try {
			cursor = helper.getReadableDatabase().query(TABLE, new String[] {"status"},
					"promotion_id = ? and member_no = ?", whereArgs, null, null, null);
			if (cursor.moveToFirst()) {
				return new CGPDBObject(whereArgs[0], whereArgs[1], cursor.getInt(0));
			}
		} catch (Exception e) {
			Log.e(TAG, "selectData", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			helper.close();
		}
		return null;
	}

	public synchronized boolean insertOrUpdate(Context context, CGPDBObject data) {
		SQLiteOpenHelper helper = getHelper(context);
		try {
			ContentValues row = new ContentValues();
			row.put("promotion_id", data.getPromotionId());
			row.put("member_no", data.getMemberNo());
			row.put("status", data.getStatus());
			row.put("reg_time", CalendarUtil.getCurrentDateTimeString14withDelim());
			// CONFLICT_REPLACE swaps out an existing row with the same key, so saving promotion
			// "12" for member "34" twice leaves one row with the newer status and reg_time; a
			// result of -1 or an exception gives false.
			return helper.getWritableDatabase().insertWithOnConflict(TABLE, null, row,
					SQLiteDatabase.CONFLICT_REPLACE) != -1;
		} catch (Exception e) {
			Log.e(TAG, "insertOrUpdate", e);
			return false;
		} finally {
			helper.close();
		}
	}
}
