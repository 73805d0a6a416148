package com.ixrorio.hsp.payment.core;

import android.app.Activity;

/**
 * Each store's purchase flow implements this, and StoreActionFactory hands out one instance per
 * store id.
 */
public interface StoreAction {
    /**
     * 구매 요청
     * @param orderItemSeq 주문 SEQUENCE
     * @param storeProductKey 스토어 상품 정보
     */
    public boolean purchase(Activity activity, long orderItemSeq, String storeProductKey);
    
    /**
     * 결제에 관련된 서비스들을 종료한다.
     */
    public boolean closePaymentService();
}
