package com.ixrorio.hsp.payment;

import android.app.Activity;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.payment.core.ItemDeliveryService;
import com.ixrorio.hsp.payment.core.PaymentService;

import java.util.List;

/**
 * 결제 서비스 인터페이스 클래스
 *
 */
public class HSPPayment {

    /** 상품 구매 콜백 */
    public static interface PurchaseCB {
        /**
         * 상품 구매 결과를 전달
         *
         * @param result 메소드 처리 결과를 가지고 있는 HSPResult
         * @param nspcspResult 결제 채널 결과 코드
         */
        void onPurchase(HSPResult result, Object nspcspResult);
    }

    /**
     * 미지급 상품 유무 체크 콜백
     */
    public static interface CheckUndeliveredProductsCB {
        /**
         *  미지급 상품 유무 체크 결과를 전달
         *
         * @param result 메소드 처리 결과를 가지고 있는 HSPResult
         * @param nspcspResult 결제 채널 결과 코드
         * @param isExistUndeliveredItems 미지급 상품 유무
         */
        void onCheckUndeliveredProducts(HSPResult result, Object nspcspResult, boolean isExistUndeliveredItems);
    }

    /**
     * 미지급 상품 확인 콜백
     */
    public static interface RequestUndeliveredProductsCB {
        /**
         * 미지급 상품의 아이템 ID를 전달
         *
         * @param result 메소드 처리 결과를 가지고 있는 HSPResult
         * @param nspcspResult 결제 채널 결과 코드
         * @param list 미지급 상품의 아이템 ID를 가지고 있는 List
         */
        void onRequestUndeliveredProducts(HSPResult result, Object nspcspResult, List<String> list);
    }

    /**
     * 미사용 아이템 유무 체크 콜백
     */
    public static interface CheckItemsCB {
        /**
         * 미사용 아이템 유무 체크 결과를 전달
         *
         * @param result 메소드 처리 결과를 가지고 있는 HSPResult
         * @param nspcspResult 결제 채널 결과 코드
         * @param messageCount 미사용 아이템 개수
         */
        void onCheckItems(HSPResult result, Object nspcspResult, int messageCount);
    }

    /**
     * 미사용 아이템 확인 콜백
     */
    public static interface RequestItemsCB {
        /**
         * 미사용 아이템 정보를 전달
         *
         * @param result 메소드 처리 결과를 가지고 있는 HSPResult
         * @param nspcspResult 결제 채널 결과 코드
         * @param list 미사용 아이템을 가지고 있는 List
         */
        void onRequestItems(HSPResult result, Object nspcspResult, List<String> list);
    }


    /**
     * Static entry point. The first three calls and closePaymentService go to PaymentService,
     * while checkItems and requestItems go to ItemDeliveryService. Each returns whatever that
     * service returns, and the outcome arrives later through the given callback.
     */
    public static boolean purchase(Activity activity, String productId, final PurchaseCB callback) {
        return PaymentService.getInstance().purchase(activity, productId, callback);
    }

    /**
     * Reports through the callback only whether undelivered products exist. Use
     * requestUndeliveredProducts to get their item IDs.
     */
    public static boolean checkUndeliveredProducts(Activity activity, final CheckUndeliveredProductsCB callback) {
        return PaymentService.getInstance().checkUndeliveredProducts(activity, callback);
    }

    /**
     * Resends locally stored pending orders to the server and returns the item IDs it accepted
     * through the callback.
     */
    public static boolean requestUndeliveredProducts(Activity activity, final RequestUndeliveredProductsCB callback) {
        return PaymentService.getInstance().requestUndeliveredProducts(activity, callback);
    }

    /**
     * Goes to ItemDeliveryService rather than PaymentService, so it does not share the purchase
     * state kept there.
     */
    public static boolean checkItems(Activity activity, final CheckItemsCB callback) {
        return ItemDeliveryService.getInstance().checkItems(activity, callback);
    }

    public static boolean requestItems(Activity activity, final RequestItemsCB callback) {
        return ItemDeliveryService.getInstance().requestItems(activity, callback);
    }

    /**
     * Closes only PaymentService. ItemDeliveryService is not touched here.
     */
    public static boolean closePaymentService() {
        return PaymentService.getInstance().closePaymentService();
    }
}
