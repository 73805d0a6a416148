/*
 * Asks the HSP server how many paid items are still waiting to be granted, and asks it to deliver
 * the items for orders stored locally as paid but not yet granted. Both public methods call
 * restoreTransaction, build an XDR request carrying the game and member numbers, serialize it with
 * Save and pass the bytes to HSPMashupService.request with an inner handler. Each handler parses
 * the reply and reports to the caller's callback. requestItems also reads pending orders from
 * PaymentDBManager before sending. Its handler then deletes or rewrites those rows, depending on
 * which order keys the server returns as delivered.
 */
package com.ixrorio.hsp.payment.core;

import XDR.XDRException;

import android.app.Activity;
import android.content.Context;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.payment.HSPPayment;
import com.ixrorio.hsp.payment.db.PaymentDBManager;
import com.ixrorio.hsp.payment.model.PurchaseData;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.request.ReqCheckItems;
import com.ixrorio.hsp.xdr.hsp13.request.ReqDeliverStandAloneItems;
import com.ixrorio.hsp.xdr.hsp13.response.AnsCheckItems;
import com.ixrorio.hsp.xdr.hsp13.response.AnsDeliverStandAloneItems;
import com.ixrorio.hsp.xdr.hsp13.response.ItemDeliveryResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ItemDeliveryService {

    /**
     * Built lazily by getInstance; unregisterItemDeliveryService sets it back to null, so the next
     * getInstance call creates a new service.
     */
    private static ItemDeliveryService instance = null;
    private final String TAG = "ItemDeliveryService";

    /**
     * Private so that instances are only created through getInstance.
     */
    private ItemDeliveryService() {
    }

    /**
     * 서버에 남은 지급 아이템 수를 조회한다.
     *
     * @param activity the activity
     * @param checkItemsCB the check items cb
     * @return true, if successful
     */
    public boolean checkItems(final Activity activity, final HSPPayment.CheckItemsCB checkItemsCB) {
        // Runs before the request is built, in the same order as in requestItems.
        PaymentService.getInstance().restoreTransaction(activity);

        ReqCheckItems reqCheckItems = new ReqCheckItems();
        HSPMashupService.getInstance().makeHeader(reqCheckItems.header, (short) 0);
        reqCheckItems.gameNo = HSPCore.getInstance().getGameNo();
        reqCheckItems.memberNo = HSPCore.getInstance().getMemberNo();

        byte[] dataToServer = null; // the byte array to server
        try {
            // Save serializes the request fields into the byte array that request sends; failures
            // here are only printed.
            dataToServer = reqCheckItems.Save();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XDRException e) {
            e.printStackTrace();
        }

        // The reply arrives asynchronously in CheckProductsHandler, which is the only place the
        // remaining item count reaches the caller.
        HSPMashupService.getInstance().request(activity, dataToServer, new CheckProductsHandler(checkItemsCB));

        // True only means the request was handed off; the real outcome comes through checkItemsCB.
        return true;
    }

    /**
     * 결제는 완료되었으나 아이템이 지급되지 않은 주문에 대해 서버에 아이템 지급을 요청한다.
     *
     * @param activity the activity
     * @param requestItemsCB the request items cb
     * @return true, if successful
     */
    public boolean requestItems(final Activity activity, final HSPPayment.RequestItemsCB requestItemsCB) {
        PaymentService.getInstance().restoreTransaction(activity);

        List<String> itemIdList = new ArrayList<String>();

        // The same value 9 is written back by RequestProductsHandler for orders the server did not
        // deliver.
        String[] selectionArgs = { String.valueOf(9) };

        /* 결제가 완료되었으나, 아이템이 지급 되지 않은 결제정보 로드 */
        List<PurchaseData> purchaseDataList = null;
        try {
            // deleteOldData runs before the select, so rows it removes are never sent to the
            // server.
            int cnt = PaymentDBManager.getInstance().deleteOldData(activity.getApplicationContext(), selectionArgs, 30);
            Log.d(TAG, "Deleted rows : " + cnt);

            String[] selection = { String.valueOf(1), String.valueOf(2) };
            purchaseDataList = PaymentDBManager.getInstance().select(activity.getApplicationContext(), selection);

            // With nothing pending no request is sent: the callback gets code 0 with an empty id
            // list and the method returns false.
            if (purchaseDataList == null || purchaseDataList.size() == 0) {
                HSPResult result = HSPResult.getResult("Payment", 0, "Not matched data.");
                requestItemsCB.onRequestItems(result, activity, itemIdList);
                return false;
            }
        } catch (Exception e) {
            // Any exception while reading the database is reported as code -1 with an empty list,
            // and no request is made.
            HSPResult result = HSPResult.getResult("Payment", -1, "requestUndeliveredProducts Exception");
            requestItemsCB.onRequestItems(result, activity, itemIdList);
            return false;
        }

        /* 게임서버에 아이템 지급여부를 확인하기 위한 요청 */
        ReqDeliverStandAloneItems reqDeliverStandAloneItems = new ReqDeliverStandAloneItems();
        HSPMashupService.getInstance().makeHeader(reqDeliverStandAloneItems.header, (short) 0);
        reqDeliverStandAloneItems.gameNo = HSPCore.getInstance().getGameNo();
        reqDeliverStandAloneItems.memberNo = HSPCore.getInstance().getMemberNo();
        reqDeliverStandAloneItems.requestReasonCode = "PAYMENT";
        // Each order sequence becomes a string key, e.g. order 1024 becomes "1024". The handler
        // parses these keys back to longs and compares them with the keys the server reports as
        // delivered.
        Vector<String> vt = new Vector<String>();
        for (PurchaseData data : purchaseDataList) {
            vt.add(String.valueOf(data.getOrderSeq()));
        }
        reqDeliverStandAloneItems.requestKeyList = vt;

        byte[] dataToServer = null; // the byte array to server
        try {
            dataToServer = reqDeliverStandAloneItems.Save();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XDRException e) {
            e.printStackTrace();
        }

        // The same key Vector goes to the handler, so it knows exactly which local rows this
        // request covered.
        HSPMashupService.getInstance().request(activity, dataToServer,
                new RequestProductsHandler(reqDeliverStandAloneItems.requestKeyList ,requestItemsCB));

        return true;
    }

    /**
     * Gets the single instance of ItemDeliveryService.
     *
     * @return single instance of ItemDeliveryService
     */
    public static ItemDeliveryService getInstance() {
        // The check is not synchronized; callers are expected to use the service from one thread.
        if (instance == null) {
            instance = new ItemDeliveryService();
        }
        return instance;
    }

    /**
     * Unregister item delivery service.
     */
    public static void unregisterItemDeliveryService() {
        instance = null;
    }

    /**
     * 미지급 상품을 지급하기 위해 HSP에 요청하는 핸들러
     */
    private class RequestProductsHandler implements HSPResHandler {

        private HSPPayment.RequestItemsCB mCallback;
        /* 아이템 지급을 요청한 주문번호 */
        private final Vector<String> mOrderSequences;

        /**
         * Instantiates a new request products handler.
         *
         * @param orderSequences
         *            the order sequences
         * @param requestItemsCB
         *            the request products cb
         */
        public RequestProductsHandler(Vector<String> orderSequences, HSPPayment.RequestItemsCB requestItemsCB) {
            mCallback = requestItemsCB;
            mOrderSequences = orderSequences;
        }

        /**
         * Gets the response data from the server.
         *
         * @param context the context
         * @param result  the result
         * @param res     the response data sent by server
         */
        @Override
        public void onReceive(Object context, HSPResult result, byte[] res) {
            Log.d(TAG, "***********     RequestProductsHandler onReceive    ************");

            // This empty list is what every failure path hands to the callback.
            List<String> itemIdList = new Vector<String>();

            // Without a callback the reply is dropped entirely, including the database updates
            // below, so the pending rows stay as they were.
            if (mCallback == null) {
                return;
            }

            // A transport failure leaves every local row untouched, so the same orders are
            // selected again on the next requestItems call.
            if (!result.isSuccess()) {
                mCallback.onRequestItems(result, context, itemIdList);
                return;
            }

            AnsDeliverStandAloneItems ansDeliverStandAloneItems = new AnsDeliverStandAloneItems();
            try {
                ansDeliverStandAloneItems.Load(res, 0);
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (XDRException e1) {
                e1.printStackTrace();
            }

            // A non-zero header status is reported with the original, successful transport result
            // and an empty list; the database is not changed.
            if (ansDeliverStandAloneItems.header.status != 0) {
                Log.d(TAG, "ansMsg.header.status : " + ansDeliverStandAloneItems.header.status);
                mCallback.onRequestItems(result, context, itemIdList);
                return;
            }

            try {

                ItemDeliveryResult deliveryResult = ansDeliverStandAloneItems.itemDeliveryResult;
                // Result 0 passes the server's item ids. Any other result becomes the callback
                // code, with errorKey and errorMessage joined directly as the message.
                if (deliveryResult.result == 0) {
                    Log.d(TAG, "배송된 아이템 있음");
                    HSPResult hspResult = HSPResult.getSuccessResult("Payment");
                    mCallback.onRequestItems(hspResult, context, deliveryResult.itemIdList);
                } else {
                    Log.d(TAG, "result : " + deliveryResult.result + ", errorKey : " + deliveryResult.errorKey + ", errorMessage : " + deliveryResult.errorMessage);
                    HSPResult itemResult = HSPResult.getResult("Payment", deliveryResult.result, deliveryResult.errorKey + deliveryResult.errorMessage);
                    mCallback.onRequestItems(itemResult, context, itemIdList);
                }

                if (mOrderSequences == null) {
                    HSPResult hspResult = HSPResult.getResult("Payment", -1, "requestUndeliveredProducts Exception");
                    mCallback.onRequestItems(hspResult, context, itemIdList);
                } else {
                    // This runs after the callback on both result branches. If keys "11" and "12"
                    // were sent and the server lists only "11", row 11 is deleted and row 12 is
                    // rewritten as PurchaseData(12, 9, 5), so it stays pending.
                    for (String orderSeq : mOrderSequences) {
                        // Keys were built with String.valueOf from longs, so parsing them back
                        // gives the original order sequence.
                        long orderSequence = Long.parseLong(orderSeq);

                        if (deliveryResult.requestKeyList.contains(orderSeq)) {
                            // 정상적으로 지급되었으므로 결제정보는 DB에서 삭제
                            PaymentDBManager.getInstance().delete((Context) context, orderSequence);
                        } else {
                            // 아이템 지급을 받지 못한 경우 결제정보는 DB에 남겨둠.
                            PaymentDBManager.getInstance().update((Context) context, new PurchaseData(orderSequence,
                                    9, 5), true);
                        }
                    }
                }
            } catch (Exception e) {
                // If the exception comes from the database loop, the callback has already been
                // called once above, so it receives a second call with code -1.
                Log.e(TAG, "requestUndeliveredProducts Exception", e);
                HSPResult hspResult = HSPResult.getResult("Payment", -1,
                        "requestUndeliveredProducts Exception");
                mCallback.onRequestItems(hspResult, context, itemIdList);
            }
        }

    }

    /**
     * 미 지급 사용자 체크
     */
    private class CheckProductsHandler implements HSPResHandler {

        private HSPPayment.CheckItemsCB mCallback;

        /**
         * Instantiates a new check products handler.
         *
         * @param checkItemsCB
         *            the check items cb
         */
        public CheckProductsHandler(HSPPayment.CheckItemsCB checkItemsCB) {
            mCallback = checkItemsCB;
        }

        /**
         * Gets the response data from the server.
         *
         * @param context the context
         * @param result  the result
         * @param res     the response data sent by server
         */
        @Override
        public void onReceive(Object context, HSPResult result, byte[] res) {
            Log.d(TAG, "***********     CheckProductsHandler onReceive    ************");
            if (mCallback == null) {
                return;
            }
            // On transport failure the count is reported as 0.
            if (!result.isSuccess()) {
                mCallback.onCheckItems(result, context, 0);
            } else {
                AnsCheckItems ansMsg = new AnsCheckItems();
                try {
                    ansMsg.Load(res, 0);
                } catch (IOException e1) {
                    e1.printStackTrace();
                } catch (XDRException e1) {
                    e1.printStackTrace();
                }

                // As in RequestProductsHandler, a non-zero header status passes on the original
                // transport result, here with a count of 0.
                if (ansMsg.header.status != 0) {
                    Log.d(TAG, "ansMsg.header.status : " + ansMsg.header.status);
                    mCallback.onCheckItems(result, context, 0);
                    return;
                }

                ItemDeliveryResult deliveryResult = ansMsg.itemDeliveryResult;
                // A count of 0 is also sent on every error path, so callers must read the result
                // code to tell "nothing pending" from a failure.
                if (deliveryResult.result == 0) {
                    HSPResult hspResult = HSPResult.getSuccessResult("Payment");
                    mCallback.onCheckItems(hspResult, context, deliveryResult.restItemCount);
                } else {
                    Log.d(TAG, "result : " + deliveryResult.result + ", errorKey : " + deliveryResult.errorKey + ", errorMessage : " + deliveryResult.errorMessage);
                    HSPResult checkResult = HSPResult.getResult("Payment", deliveryResult.result, deliveryResult.errorKey + deliveryResult.errorMessage);
                    mCallback.onCheckItems(checkResult, context, 0);

                }
            }
        }
    }
}
