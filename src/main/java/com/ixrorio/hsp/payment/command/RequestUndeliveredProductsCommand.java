/*
 * Gathers locally stored purchases that are still requested or paid, asks the server which of
 * their order sequences are settled, returns the item ids to the caller, then reconciles the local
 * store. The steps run in a fixed order: prune old canceled rows, call the server, send the
 * callback, clean up the database. The caller therefore hears the result before any rows are
 * deleted or marked canceled.
 */
package com.ixrorio.hsp.payment.command;

import android.app.Activity;
import android.content.Context;

import com.ixrorio.hsp.payment.constant.DBConstant;
import com.ixrorio.hsp.payment.constant.ParamKey;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentService.ApiType;
import com.ixrorio.hsp.payment.db.PaymentDBManager;
import com.ixrorio.hsp.payment.model.PurchaseData;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.HttpsUtil;
import com.ixrorio.hsp.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestUndeliveredProductsCommand extends PaymentCommand {
	private final String TAG = "RequestUndeliveredProductsCommand";

	public RequestUndeliveredProductsCommand(Object request, Object context, long transactionId) {
		super(request, context, transactionId);
	}

	@Override
	public void run() {
        // Created before the try so the catch can still pass a list; it stays empty unless the
        // success branch replaces it.
        List<String> itemIdList = new ArrayList<String>();
		try {
			if(!checkRequestInstance()) return;

			String[] compareData = {String.valueOf(DBConstant.STATUS_PURCHASE_CANCELED)};
			// Every call first prunes rows with the canceled status, using DATA_STORAGE_LIMIT,
			// before it selects anything.
			int deletedCount = PaymentDBManager.getInstance().deleteOldData(((Activity)mContext).getApplicationContext(),
					compareData, DBConstant.DATA_STORAGE_LIMIT);
			Log.d(TAG, "Deleted rows : " + deletedCount);

			String[] whereArgs = {String.valueOf(DBConstant.STATUS_PURCHASE_REQUESTED), String.valueOf(DBConstant.STATUS_PAID)};
			List<PurchaseData> selectedDataList = PaymentDBManager.getInstance().select(((Activity)mContext).getApplicationContext(), whereArgs);

			// With no matching local rows the server is never contacted, and the caller gets an
			// empty list, status 0 and the text Not matched data.
			if (selectedDataList.size() == 0) {
                PaymentService.getInstance().processCallback(mTransactionId, ApiType.REQUEST_UNDELIVERED_PRODUCT,
						itemIdList, 0, "Not matched data.", "", null, false, false);
				return;
			}

			// Joins the order sequences with the URL-encoded bar, so sequences 11 and 12 become
			// 11%7C12; a single row gives just its own value.
			StringBuffer orderSeqStringList = new StringBuffer();
			orderSeqStringList.append(selectedDataList.get(0).getOrderSeq());
			for(int i = 1; i < selectedDataList.size(); i++){
				orderSeqStringList.append(URLEncoder.encode("|")).append(selectedDataList.get(i).getOrderSeq());
			}

			mHttpRequest.getParameterMap().put(ParamKey.ORDER_SEQ_LIST, orderSeqStringList.toString());

			Map<String, Object> resultMap =
					HttpsUtil.execute(mHttpRequest.getUrl(), mHttpRequest.getParameterMap());

			Log.d(TAG, "resultMap : " + resultMap.toString());

			List<Long> orderSeqList = new ArrayList<Long>();
			List<Long> successOrderSeqList = new ArrayList<Long>();

			int statusCode = (int)((Long)resultMap.get(ParamKey.STATUS)).longValue();

			if(statusCode == 0) {

				// orderSeqList is filled only when status is 0, so after a server error the
				// reconciliation loop below touches no rows.
				for(PurchaseData data : selectedDataList){
					orderSeqList.add(Long.valueOf(data.getOrderSeq()));
				}
				
				// The server returns the settled order sequences and the item ids, and both are
				// read with unchecked casts.
				successOrderSeqList = (List<Long>)resultMap.get(ParamKey.ORDER_SEQ_LIST);
				itemIdList = (List<String>)resultMap.get(ParamKey.ITEM_ID_LIST);
				Log.d(TAG, "Item ID List : " + itemIdList);

                PaymentService.getInstance().processCallback(mTransactionId, ApiType.REQUEST_UNDELIVERED_PRODUCT,
						itemIdList, statusCode, "", "", null, false, false);
			}
			else {
				String errorKey = (String) resultMap.get(ParamKey.E_KEY);
				String errorMsg = (String) resultMap.get(ParamKey.E_MSG);
                PaymentService.getInstance().processCallback(mTransactionId, ApiType.REQUEST_UNDELIVERED_PRODUCT,
						itemIdList, 524289, (errorKey + errorMsg), "", null, true, false);
			}

			// A missing success list becomes an empty one, so every selected row then falls
			// through to the cancel branch.
			if (successOrderSeqList == null) {
				successOrderSeqList = new ArrayList<Long>();
			}

			// Settled orders are deleted, and every other selected order is rewritten as canceled
			// with retry count MAX_RETRY + 1, which is 5. For example, with local rows 11 and 12
			// and a server reply of [11], row 11 is deleted and row 12 becomes canceled with retry
			// 5.
			for(long orderSeq : orderSeqList){
				if (successOrderSeqList.contains(orderSeq)) {
					PaymentDBManager.getInstance().delete((Context)mContext, orderSeq);
					continue;
				}

				PaymentDBManager.getInstance().update(
						(Context)mContext,
						new PurchaseData(orderSeq, DBConstant.STATUS_PURCHASE_CANCELED, DBConstant.MAX_RETRY + 1), true);
			}

		} catch (Exception e) {
			Log.e(TAG, "RequestUndeliveredProductsCommand exception.", e);
            // An exception reports the same code 524289 as a server error, with the localized
            // shop-server message and whatever itemIdList holds at that point.
            PaymentService.getInstance().processCallback(mTransactionId, ApiType.REQUEST_UNDELIVERED_PRODUCT,
					itemIdList, 524289, ResourceUtil.getString("hsp.payment.err.msg.shopserver"), "", e, true, false);
		}
	}
}
