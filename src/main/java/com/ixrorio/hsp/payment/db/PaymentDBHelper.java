/*
 * Creates and recreates the SQLite schema for payment data, using the database name, table names
 * and version the caller passes in. onCreate builds a purchase record table keyed by order
 * sequence and a purchase state table with no key. onUpgrade drops both tables and calls onCreate
 * again, so any version change discards every stored row. PaymentDBManager supplies the names and
 * opens the database through this helper.
 */
package com.ixrorio.hsp.payment.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrorio.hsp.util.Log;

public class PaymentDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "PaymentDBHelper";

    /**
     * The table names are spliced into the SQL unquoted, so they have to be plain identifiers.
     */
    private String mTbPurchaseRecord;
    private String mTbPurchaseState;
    
    public PaymentDBHelper(Context context, String dfName, 
                                String tbPurchaseRecord, String tbPurchaseState, 
                                int version) {
        super(context, dfName, null, version);
        
        mTbPurchaseRecord = tbPurchaseRecord;
        mTbPurchaseState = tbPurchaseState;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        // order_seq is a text primary key, so a second row with the same order sequence is
        // rejected, and stored numbers come back as strings.
        sb.append("create table if not exists ").append(mTbPurchaseRecord).append(" (")
          .append("order_seq").append(" text primary key, ")
          .append("status").append(" integer, ")
          .append("retry").append(" integer, ")
          .append("reg_time").append(" text)");
        Log.d(TAG, "Table Create : " + sb.toString());
        db.execSQL(sb.toString());
        
        sb = new StringBuilder();
        // With no primary key, several state rows can share one order_seq; callers tell them apart
        // by tx_level.
        sb.append("create table if not exists ").append(mTbPurchaseState).append(" (")
          .append("order_seq").append(" text, ")
          .append("status").append(" integer, ")
          .append("tx_level").append(" text, ")
          .append("req_id").append(" text, ")
          .append("add_info").append(" text, ")
          .append("retry").append(" integer, ")
          .append("reg_time").append(" text)");
        Log.d(TAG, "Table Create : " + sb.toString());
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Both tables are dropped before being recreated, so an upgrade keeps no stored purchases
    	// or states.
    	db.execSQL("drop table if exists " + mTbPurchaseRecord);
    	db.execSQL("drop table if exists " + mTbPurchaseState);
        onCreate(db);
    }
}
