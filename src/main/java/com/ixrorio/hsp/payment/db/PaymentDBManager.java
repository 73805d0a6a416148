/*
 * Stores purchase records and per-transaction purchase states in a local SQLite database.
 * purchase_record holds one row per order sequence, and purchase_state holds rows identified by
 * order sequence plus tx_level. The single instance from getInstance holds one shared database
 * handle. Each query or change opens that handle through initDataBase (writable for changes,
 * readable for reads) and closes it in a finally block through closeDB. Updates first call a
 * select that closes the handle, so they reopen it before writing, and failures surface as plain
 * Exceptions with a short Database Error message.
 */
package com.ixrorio.hsp.payment.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixrorio.hsp.payment.model.PurchaseData;
import com.ixrorio.hsp.payment.model.PurchaseState;
import com.ixrorio.hsp.util.CalendarUtil;
import com.ixrorio.hsp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PaymentDBManager {
    private final String TAG = "PaymentDBManager";
    
    /**
     * The one handle shared by all methods; it is replaced on every initDataBase call and closed
     * after every operation, and the synchronized methods serialise use of it.
     */
    private SQLiteDatabase paymentDB;
    
	private static PaymentDBManager instance = null;

	private PaymentDBManager() {
	}

	/**
	 * Version 11 is passed to the helper; changing it triggers onUpgrade, which wipes both tables.
	 * create picks a writable handle, otherwise a readable one is opened for queries. On failure
	 * the held handle is closed and the failure is rethrown.
	 */
	public void initDataBase(Context context, boolean create){
		// A new helper is built on every call, so each operation opens the database file afresh.
		PaymentDBHelper dbHelper = new PaymentDBHelper(
				context, "payment.db", "purchase_record", "purchase_state", 11);
		try {
			if (create) {
				paymentDB = dbHelper.getWritableDatabase();
			} else {
				paymentDB = dbHelper.getReadableDatabase();
			}
			Log.d(TAG, "DB Opened.");
		} catch (Exception e) {
			closeDB();

			Log.d(TAG, "DB Open Failed.");
			throw new RuntimeException("Database open failed.", e);
		}
	}

	/**
	 * Adds a record with retry 0 and the current time as reg_time. A duplicate order_seq violates
	 * the primary key, so the insert fails and the method throws. Every failure is rethrown as
	 * Database Error : insert after the handle is closed, so true means the row was written.
	 */
	public synchronized boolean insert(Context context, PurchaseData purchaseData) throws Exception {
		
		try {
			initDataBase(context, true);
			
			ContentValues addRowValue = new ContentValues();
			addRowValue.put("order_seq", purchaseData.getOrderSeq());
			addRowValue.put("status", purchaseData.getStatus());
			addRowValue.put("retry", 0);
			addRowValue.put("reg_time", CalendarUtil.getCurrentDateTimeString14withDelim());

			// insert signals failure by returning -1 rather than throwing, so the result is
			// checked explicitly.
			if(paymentDB.insert("purchase_record", "", addRowValue) == -1) {
				throw new Exception("Fail to insert data.");
			}
			
		} catch (Exception e) {
			throw new Exception("Database Error : insert");
		} finally {
			closeDB();
		}
		
		Log.d(TAG, "Data Inserted - " + purchaseData.getOrderSeq());
		return true;
	}
	
	/**
	 * Keeps the stored retry count: it reads the existing row, copies its retry into purchaseData,
	 * and writes through the three-argument update without retry counting. Returns false when no
	 * row has this order sequence.
	 */
	public synchronized boolean update(Context context, PurchaseData purchaseData) throws Exception {
		
		try {
			PurchaseData existData = select(context, purchaseData.getOrderSeq());

			if (existData == null) {
				return false;
			}
			
			int retry = existData.getRetry();
			// Without this copy the write would store whatever retry purchaseData carries instead
			// of the count already in the table.
			purchaseData.setRetry(retry);
			
			return update(context, purchaseData, false);
		} catch (Exception e) {
			throw new Exception("Database Error : update");
		} finally {
			// The nested calls have already closed the handle by this point, so this closeDB does
			// nothing.
			closeDB();
		}
		
	}
	
	/**
	 * With checkRetry set and a stored retry below 4, the retry is raised by one and the stored
	 * row is rewritten with its own status through a nested call without checkRetry. For example,
	 * a stored retry of 2 becomes 3 and the status stays as it was. Only once retry has reached 4,
	 * or when checkRetry is false, are purchaseData's status and retry written, with a fresh
	 * reg_time.
	 */
	public synchronized boolean update(Context context, PurchaseData purchaseData, boolean checkRetry) throws Exception {
		
		try {
			PurchaseData existData = select(context, purchaseData.getOrderSeq());
			if (existData == null) {
				return false;
			}

			if (checkRetry) {
				int retry = existData.getRetry();
				if (retry < 4) {
					existData.setRetry(++retry);
					
					return update(context, existData, false);
				}			
			}
			
			// select closed the shared handle in its finally block, so it is reopened writable
			// before the update.
			initDataBase(context, true);
			
			ContentValues updateRow = new ContentValues();
			updateRow.put("status", purchaseData.getStatus());
			updateRow.put("retry", purchaseData.getRetry());
			updateRow.put("reg_time", CalendarUtil.getCurrentDateTimeString14withDelim());
			
			StringBuffer whereClause = new StringBuffer("order_seq");	
			// The order sequence is quoted so it compares as text against the text column, e.g.
			// order_seq='1024'.
			whereClause.append("='").append(purchaseData.getOrderSeq()).append("'");
			
			int colNum = paymentDB.update("purchase_record", updateRow, whereClause.toString(), null);
			
			// update returns the number of rows changed, and zero is treated as a failure.
			if(colNum == 0) {
				throw new Exception("Fail to update data.");
			}
				
		} catch (Exception e) {
			throw new Exception("Database Error : update");
		} finally {
			closeDB();
		}
		
		Log.d(TAG, "Data Updated - " + purchaseData.getOrderSeq());
		return true;
	}
	
	/**
	 * Removes one record by order sequence and throws when no row matched, so true means the row
	 * existed and was removed.
	 */
	public synchronized boolean delete(Context context, long orderSeq) throws Exception {
		
		try {
			initDataBase(context, true);
			
			StringBuffer whereClause = new StringBuffer("order_seq");	
			whereClause.append("='").append(orderSeq).append("'");
					
			int colNum = paymentDB.delete("purchase_record", whereClause.toString(), null);
			if(colNum == 0) {
				 throw new Exception("Fail to delete data.");
			}
		} catch (Exception e) {
			throw new Exception("Database Error : delete");
		} finally {
			closeDB();
		}
		
		Log.d(TAG, "Data Deleted - " + orderSeq);
		return true;
	}
	
	/**
	 * Trims purchase_record once the rows with the given statuses reach selectLimit, removing half
	 * of the limit. For example, with selectLimit 100 and 120 matching rows, deleteCount is 50.
	 * The first 50 matching rows by order_seq are fetched and deleted through an IN list, and the
	 * number actually removed is returned. Below the limit nothing is deleted and 0 is returned.
	 */
	public synchronized int deleteOldData(Context context, String[] whereArgs, int selectLimit) throws Exception {
		try {
			
			//데이터 조회하여 확인
			int selectCount = selectCount(context, whereArgs);
			if (selectCount < selectLimit) {
				return 0;
			}
			
			//삭제할 데이터수 계산
			int deleteCount = selectLimit / 2;
			
			List<PurchaseData> dataList = null;
			
			//데이터 조회
			dataList = select(context, whereArgs, deleteCount);
			Log.d(TAG, "PurchaseData List : " + dataList);
			
			// The select above closed the shared handle, so it is reopened writable here.
			initDataBase(context, true);
			
			//where문 생성
			StringBuffer whereClause = new StringBuffer("order_seq");
			whereClause.append(" IN (");
			// The order sequences are joined unquoted, e.g. order_seq IN (7,9,12). An empty list
			// makes get(0) throw, which reaches the caller as Database Error : deleteOldData.
			whereClause.append(dataList.get(0).getOrderSeq());
			
			int listSize = dataList.size();
			for (int i = 1; i < listSize; i++) {
				whereClause.append(",").append(dataList.get(i).getOrderSeq());
			}
			whereClause.append(")");
			
			//데이터 삭제
			deleteCount = paymentDB.delete("purchase_record", whereClause.toString(), null);
			
			Log.d(TAG, "Data Deleted.");
			return deleteCount;
		} catch (Exception e) {
			throw new Exception("Database Error : deleteOldData");
		} finally {
			closeDB();
		}
	}
	
	/**
	 * Empties purchase_record and returns true whether or not any rows existed; purchase_state is
	 * left untouched.
	 */
	public synchronized boolean deleteAll(Context context) throws Exception {
		
		try {
			initDataBase(context, true);
					
			paymentDB.delete("purchase_record", null, null);
		} catch (Exception e) {
			throw new Exception("Database Error : delete");
		} finally {
			closeDB();
		}
		
		Log.d(TAG, "All Data Deleted.");
		return true;
	}
	
	/**
	 * Fetches every row whose status is among whereArgs, with no row limit.
	 */
	public List<PurchaseData> select(Context context, String[] whereAgrs) throws Exception {
		return select(context, whereAgrs, 0);
	}
	
	/**
	 * Reads the record for one order sequence, or returns null when there is none. A parse failure
	 * or any other error is rethrown as Database Error : select with the cause's message appended.
	 * The cursor and handle are closed on every path, including the null return.
	 */
	public synchronized PurchaseData select(Context context, long orderItemSeq) throws Exception {
		
		Cursor cursor = null;
		try {
			initDataBase(context, false);
			
			String[] column = new String[]{"order_seq", "status",
	    								   "retry", "reg_time"};
	    	// The number is left unquoted, e.g. order_seq = 1024.
	    	String selection = "order_seq" + " = " + String.valueOf(orderItemSeq);
	    	
	    	cursor = paymentDB.query("purchase_record", column, selection, null, null, null, null);
	    	int size = cursor.getCount();
			if(size == 0) {
				Log.d(TAG, "Not exists matched data.");
				return null;
			}
			
			Log.d(TAG, "selected count : "+size);
			cursor.moveToFirst();
			
			int setIndex = 0;
			long order_seq = -1;
			int status = 0;
			int retry = 0;
			String reg_time = "";
			
			try {
				// The indexes follow the order of the column array above, so reordering that array
				// means reordering these reads. order_seq is stored as text and parsed back to a
				// long.
				order_seq = Long.parseLong(cursor.getString(setIndex++));
				status = cursor.getInt(setIndex++);
				retry = cursor.getInt(setIndex++);
			} catch (NumberFormatException e) {
				throw new NumberFormatException("Cannot convert to numeric type.");
			}
			reg_time = cursor.getString(setIndex++);
			
			return new PurchaseData(order_seq, status, retry, reg_time);
		} catch(Exception e) {
			throw new Exception("Database Error : select" + e.getMessage());
		} finally {
			if(cursor!=null) {
				cursor.close();
				cursor = null;
			}
			closeDB();
		}
    }
	
	/**
	 * Builds one placeholder per status in whereArgs, binds the statuses to them and orders the
	 * rows by order_seq. A positive selectLimit caps the row count, while 0 or less returns all
	 * matches. An empty list is returned when nothing matches.
	 */
	public synchronized List<PurchaseData> select(Context context, String[] whereArgs, int selectLimit) throws Exception {
		
		Cursor cursor = null;
		List<PurchaseData> purchaseDataList = new ArrayList<PurchaseData>();
		try {
			initDataBase(context, false);
			
			String[] column = new String[]{"order_seq", "status",
	    								   "retry", "reg_time"};
	    	
	    	StringBuffer selection = new StringBuffer("status");
	    	// For whereArgs {"1","3"} the clause becomes status IN (?,?).
	    	selection.append(" IN (?");
	    	int whereArgLen = whereArgs.length;
	    	for(int i=1; i<whereArgLen; i++) {
	    		selection.append(",?");
	    	}
	    	selection.append(")");
	    	
	    	String orderBy = "order_seq";
	    	if (selectLimit > 0) {
	    		// The limit is appended to the orderBy string, giving order_seq LIMIT 50.
	    		// order_seq is compared as text because of its column type.
	    		orderBy = orderBy + " LIMIT " + selectLimit;
	    	}
	    	
	    	cursor = paymentDB.query("purchase_record", column, selection.toString(), whereArgs, null, null, orderBy);
	    	
	    	int size = cursor.getCount();
			if(size == 0) {
				Log.d(TAG, "Not exists matched data.");
				return purchaseDataList;
			}
			
			Log.d(TAG, "selected count : "+size);
			cursor.moveToFirst();
			
			// Each row is read with the same column layout as the single-row select and added in
			// cursor order.
			for(int i = 0 ; i<size; i++) {
				int setIndex = 0;
				long order_seq = -1;
				int status = 0;
				int retry = 0;
				String reg_time = "";
				
				try {
					order_seq = Long.parseLong(cursor.getString(setIndex++));
					status = cursor.getInt(setIndex++);
					retry = cursor.getInt(setIndex++);
				} catch (NumberFormatException e) {
					throw new NumberFormatException("Cannot convert to numeric type.");
				}
				reg_time = cursor.getString(setIndex++);
				
				PurchaseData data = new PurchaseData(order_seq, status, retry, reg_time);
				purchaseDataList.add(data);
				cursor.moveToNext();
			}
			
		} catch(Exception e) {
			throw new Exception("Database Error : select" + e.getMessage());
		} finally {
			if(cursor!=null) {
				cursor.close();
				cursor = null;
			}
			closeDB();
		}

	    return purchaseDataList;
    }
	
	/**
	 * Returns every purchase record with no filter or ordering; an empty table gives an empty
	 * list.
	 */
	public synchronized List<PurchaseData> selectAll(Context context) throws Exception {
		
		Cursor cursor = null;
		List<PurchaseData> purchaseDataList = new ArrayList<PurchaseData>();
		try {
			initDataBase(context, false);
			
			String[] column = new String[]{"order_seq", "status",
	    								   "retry", "reg_time"};
	    	
	    	cursor = paymentDB.query("purchase_record", column, null, null, null, null, null);
	    	
	    	int size = cursor.getCount();
			if(size == 0) {
				Log.d(TAG, "Not exists matched data.");
				return purchaseDataList;
			}
			
			Log.d(TAG, "selected count : "+size);
			cursor.moveToFirst();
			
			for(int i = 0 ; i<size; i++) {
				int setIndex = 0;
				long order_seq = -1;
				int status = 0;
				int retry = 0;
				String reg_time = "";
				
				try {
					order_seq = Long.parseLong(cursor.getString(setIndex++));
					status = cursor.getInt(setIndex++);
					retry = cursor.getInt(setIndex++);
				} catch (NumberFormatException e) {
					throw new NumberFormatException("Cannot convert to numeric type.");
				}
				reg_time = cursor.getString(setIndex++);
				
				PurchaseData data = new PurchaseData(order_seq, status, retry, reg_time);
				purchaseDataList.add(data);
				cursor.moveToNext();
			}
			
		} catch(Exception e) {
			throw new Exception("Database Error : select" + e.getMessage());
		} finally {
			if(cursor!=null) {
				cursor.close();
				cursor = null;
			}
			closeDB();
		}

	    return purchaseDataList;
    }
	
	/**
	 * Counts the rows whose status is in whereArgs with a count(*) query, building placeholders
	 * the same way as the list select.
	 */
	public synchronized int selectCount(Context context, String[] whereArgs) throws Exception {
		
		Cursor cursor = null;
		try {
			initDataBase(context, false);
			
			String[] column = new String[]{"count(*)"};
	    	StringBuffer selection = new StringBuffer("status");
	    	selection.append(" IN (?");
	    	for (int i = 1, end = whereArgs.length; i < end; i++) {
	    		selection.append(",?");
	    	}
	    	selection.append(")");
	    	
	    	cursor = paymentDB.query("purchase_record", column, selection.toString(), whereArgs, null, null, null);
	    	
	    	int size = cursor.getCount();
			if(size == 0) {
				Log.d(TAG, "Not exists matched data.");
				return 0;
			}
			
			cursor.moveToFirst();
			
			// The single result column holds the count.
			return cursor.getInt(0);
			
		} catch(Exception e) {
			throw new Exception("Database Error : select" + e.getMessage());
		} finally {
			if(cursor!=null) {
				cursor.close();
				cursor = null;
			}
			closeDB();
		}

    }
	
	/**
	 * Adds a state row with status set to 100 whatever the passed object holds, retry 0 and the
	 * current time. The request id is stored as its decimal string. The table has no key, so
	 * inserting the same order and tx_level twice leaves two rows.
	 */
	public synchronized boolean insertPurchaseState(Context context, PurchaseState purchaseInfo) throws Exception {
		
		try {
			initDataBase(context, true);
			
			ContentValues addRowValue = new ContentValues();
			addRowValue.put("order_seq", purchaseInfo.getOrderSeq());
			addRowValue.put("status", 100);
			addRowValue.put("tx_level", purchaseInfo.getTxLevel());
			addRowValue.put("req_id", String.valueOf(purchaseInfo.getRequestId()));
			addRowValue.put("add_info", purchaseInfo.getAddInfo());
			addRowValue.put("retry", 0);
			addRowValue.put("reg_time", CalendarUtil.getCurrentDateTimeString14withDelim());

			if(paymentDB.insert("purchase_state", "", addRowValue) == -1) {
				throw new Exception("Fail to insert PurchaseState data.");
			}
		} catch (Exception e) {
			// Unlike the record methods, the state methods keep the original failure as the cause.
			throw new Exception("Database Error : PurchaseState insert", e);
		} finally {
			closeDB();
		}
		
		Log.d(TAG, "PurchaseState Data Inserted - " + purchaseInfo.getOrderSeq());
		return true;
	}
	
	/**
	 * Looks up the state row for the order and txLevel and returns false when none exists. With
	 * checkRetry, a stored retry below 10 is raised by one and the stored row is rewritten with
	 * its own values. Once the retry reaches 10, the row is deleted and the delete's result
	 * returned. Without checkRetry, add_info, tx_level, status and retry are taken from data.
	 */
	public synchronized boolean updatePurchaseState(Context context, PurchaseState data, String txLevel, boolean checkRetry) throws Exception {
		
		try {
			PurchaseState purchaseInfo = selectPurchaseState(context, data.getOrderSeq(), txLevel);
			if (purchaseInfo == null) {
				return false;
			}
			
			Log.d(TAG, purchaseInfo.toString());

			if (checkRetry) {
				int retry = purchaseInfo.getRetry();
				if (retry < 10) {
					purchaseInfo.setRetry(++retry);
					
					return updatePurchaseState(context, purchaseInfo, txLevel, false);
				}
				
				//retry 초과시 데이터 삭제
				return deletePurchaseState(context, data.getOrderSeq(), txLevel);
			}
			
			// The select above closed the shared handle, so it is reopened writable.
			initDataBase(context, true);
			
			ContentValues updateRow = new ContentValues();
			updateRow.put("add_info", data.getAddInfo());
			updateRow.put("tx_level", data.getTxLevel());
			updateRow.put("status", data.getStatus());
			updateRow.put("retry", data.getRetry());
			updateRow.put("reg_time", CalendarUtil.getCurrentDateTimeString14withDelim());
			
			StringBuffer whereClause = new StringBuffer("order_seq");	
			whereClause.append(" = '").append(data.getOrderSeq()).append("'");
			whereClause.append(" AND ").append("tx_level");
			// Rows are matched on the txLevel argument while tx_level is set from data, so this
			// can move a row to a different tx_level.
			whereClause.append(" = '").append(txLevel).append("'");
			
			int colNum = paymentDB.update("purchase_state", updateRow, whereClause.toString(), null);
			
			if(colNum == 0) {
				throw new Exception("Fail to update PurchaseState data.");
			}
				
		} catch (Exception e) {
			throw new Exception("Database Error : PurchaseState update", e);
		} finally {
			closeDB();
		}
		
		Log.d(TAG, "PurchaseState Data Updated - " + data.getOrderSeq());
		return true;
	}
	
	/**
	 * Removes the state rows for one order and tx_level and throws when none matched. Because the
	 * table has no key, more than one row can be removed.
	 */
	public synchronized boolean deletePurchaseState(Context context, long orderSeq, String txLevel) throws Exception {
		
		try {
			initDataBase(context, true);
			
			StringBuffer whereClause = new StringBuffer("order_seq");	
			whereClause.append(" = '").append(String.valueOf(orderSeq)).append("'");
			whereClause.append(" AND ").append("tx_level");
			whereClause.append(" = '").append(txLevel).append("'");
					
			int colNum = paymentDB.delete("purchase_state", whereClause.toString(), null);
			if(colNum == 0) {
				 throw new Exception("Fail to delete PurchaseState data.");
			}
		} catch (Exception e) {
			throw new Exception("Database Error : PurchaseState delete", e);
		} finally {
			closeDB();
		}
		
		Log.d(TAG, "PurchaseState Data Deleted - " + orderSeq);
		return true;
	}
	
	/**
	 * Reads the first state row for the order and tx_level, or returns null when none exists.
	 * req_id is parsed back from its stored string, so a non-numeric value fails and is rethrown
	 * wrapped as Database Error : PurchaseState select.
	 */
	public synchronized PurchaseState selectPurchaseState(Context context, long orderItemSeq, String txLevel) throws Exception {
		
		Cursor cursor = null;
		try {
			initDataBase(context, false);
			
			String[] column = new String[] {"order_seq", "status",
	    								    "tx_level", "req_id",
	    								    "add_info", "retry",
	    								    "reg_time" };
	    	
			StringBuffer selection = new StringBuffer("order_seq");
			selection.append(" = ").append(String.valueOf(orderItemSeq));
			selection.append(" AND ").append("tx_level");
			selection.append(" = '").append(txLevel).append("'");
	    	
	    	cursor = paymentDB.query("purchase_state", column, selection.toString(), null, null, null, null);
	    	int size = cursor.getCount();
			if(size == 0) {
				Log.d(TAG, "Not exists matched PurchaseState data.");
				return null;
			}
			
			Log.d(TAG, "selected count : "+size);
			cursor.moveToFirst();
			
			int setIndex = 0;
			long order_seq = -1;
			int status = 0;
			String tx_level = "";
			long request_id = -1;
			String add_info = "";
			int retry = 0;
			String reg_time = "";
			
			try {
				order_seq = Long.parseLong(cursor.getString(setIndex++));
				status = cursor.getInt(setIndex++);
				tx_level = cursor.getString(setIndex++);
				request_id = Long.parseLong(cursor.getString(setIndex++));
				add_info = cursor.getString(setIndex++);
				retry = cursor.getInt(setIndex++);
				reg_time = cursor.getString(setIndex++);
			} catch (NumberFormatException e) {
				throw new NumberFormatException("Cannot convert to numeric type.");
			}
			
			return new PurchaseState(order_seq, status, tx_level, request_id, add_info, retry, reg_time);
		} catch(Exception e) {
			throw new Exception("Database Error : PurchaseState select" + e.getMessage());
		} finally {
			if(cursor!=null) {
				cursor.close();
				cursor = null;
			}
			closeDB();
		}
    }
	
	/**
	 * Returns every purchase_state row as a PurchaseState, with no filter or ordering; an empty
	 * table gives an empty list.
	 */
	public synchronized List<PurchaseState> selectAllPurchaseState(Context context) throws Exception {
		
		Cursor cursor = null;
		List<PurchaseState> purchaseInfoList = new ArrayList<PurchaseState>();
		try {
			initDataBase(context, false);
			
			String[] column = new String[] {"order_seq", "status",
	    								    "tx_level", "req_id",
	    								    "add_info", "retry",
	    								    "reg_time" };
	    	
	    	cursor = paymentDB.query("purchase_state", column, null, null, null, null, null);
	    	
	    	int size = cursor.getCount();
			if(size == 0) {
				Log.d(TAG, "Not exists matched PurchaseState data.");
				return purchaseInfoList;
			}
			
			Log.d(TAG, "selected count : "+size);
			cursor.moveToFirst();
			
			for (int i = 0; i < size; i++) {
				int setIndex = 0;
				long order_seq = -1;
				int status = 0;
				String tx_level = "";
				long request_id = -1;
				String add_info = "";
				int retry = 0;
				String reg_time = "";
				
				try {
					order_seq = Long.parseLong(cursor.getString(setIndex++));
					status = cursor.getInt(setIndex++);
					tx_level = cursor.getString(setIndex++);
					request_id = Long.parseLong(cursor.getString(setIndex++));
					add_info = cursor.getString(setIndex++);
					retry = cursor.getInt(setIndex++);
					reg_time = cursor.getString(setIndex++);
				} catch (NumberFormatException e) {
					throw new NumberFormatException("Cannot convert to numeric type.");
				}
				
				PurchaseState purchaseInfo = new PurchaseState(order_seq, status, tx_level, request_id, add_info, retry, reg_time);
				purchaseInfoList.add(purchaseInfo);
				cursor.moveToNext();
			}
		} catch(Exception e) {
			throw new Exception("Database Error : PurchaseState select" + e.getMessage());
		} finally {
			if(cursor!=null) {
				cursor.close();
				cursor = null;
			}
			closeDB();
		}

	    return purchaseInfoList;
	}
	
	/**
	 * Does nothing when no handle has been opened yet or the current one is already closed, so
	 * each method can call it in finally even after a nested call has closed it.
	 */
	public void closeDB() {
		if(paymentDB != null && paymentDB.isOpen()) {
			paymentDB.close();
		}
	}

	/**
	 * Creates the single manager on first use; the method is synchronized on the class, so
	 * concurrent first calls receive the same instance.
	 */
	public static synchronized PaymentDBManager getInstance() {
		if (instance == null) {
			instance = new PaymentDBManager();
		}
		return instance;
	}
}
