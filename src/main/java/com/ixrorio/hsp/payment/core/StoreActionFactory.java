/*
 * Turns a store id string into the StoreAction singleton that handles purchases for that store.
 * getStoreAction compares the id case-insensitively against each StoreId value in turn and returns
 * the matching store's shared instance. Ids with no handler yield null.
 */
package com.ixrorio.hsp.payment.core;

import com.ixrorio.hsp.payment.constant.StoreId;
import com.ixrorio.hsp.payment.googlecheckout.GooglePurchase;
import com.ixrorio.hsp.payment.softbankcoin.SoftbankCoinPurchase;
import com.ixrorio.hsp.payment.teststore.TestStorePurchase;
import com.ixrorio.hsp.payment.tstore.TStorePurchase;
import com.ixrorio.hsp.util.Log;

public class StoreActionFactory {
    private static final String TAG = "StoreActionFactory";

    /**
     * Returns null for the two market ids whose branches are empty and for any unmatched id. It
     * also returns null for a null id, because its equalsIgnoreCase call throws and the exception
     * is caught and logged. Callers need a null check before calling purchase or
     * closePaymentService.
     */
    public static StoreAction getStoreAction(String storeId) {
        StoreAction store = null;

        try {
            // 구글 결제
            if (storeId.equalsIgnoreCase(StoreId.GOOGLE_CHECKOUT.getValue())) {
                store = GooglePurchase.getInstance();
            }
            // T-Store 결제
            else if (storeId.equalsIgnoreCase(StoreId.KOREA_T_STORE.getValue())) {
                store = TStorePurchase.getInstance();
            }
            // OLLEH 마켓: 지원하지 않음
            else if (storeId.equalsIgnoreCase(StoreId.KOREA_OLLEH_MARKET.getValue())) {
            }
            // OZ 스토어: 지원하지 않음
            else if (storeId.equalsIgnoreCase(StoreId.KOREA_OZ_STORE.getValue())) {
            }
            // 소프트뱅크 코인
            else if (storeId.equalsIgnoreCase(StoreId.GOOGLE_CHECKOUT_SOFTBANK.getValue())) {
                store = SoftbankCoinPurchase.getInstance();
            }
            // 테스트 스토어
            else if (storeId.equalsIgnoreCase(StoreId.TEST_STORE.getValue())) {
                store = TestStorePurchase.getInstance();
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot get the Store Action class.", e);
        }

        return store;
    }
}
