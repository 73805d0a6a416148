package com.ixrorio.hsp.payment;

import android.app.Activity;

/**
 * MHG 결제 인터페이스
 *
 */
public interface MobileIxrorioPayment {


    /**
     * 상품 구매를 위한 결제 지불 UI를 실행한다.
     *
     * @param activity 어플리케이션 Activity
     * @param productId 구매 상품의 아이템 아이디
     * @return 성공 실패 여부
     */
	boolean purchase(Activity activity, String productId);
	
	/**
	 * 미지급 상품 유무 체크하는 api
	 * @param activity
	 * @return 성공 실패 여부
	 */
	boolean checkUndeliveredProducts(Activity activity);

    /**
     * 미지급 상품 확인하는 api
     *
     * @param activity
     * @return 성공 실패 여부
     */
    boolean requestUndeliveredProducts(Activity activity);

    /**
     * 결제 시스템을 종료하는 api
     *
     * @return 성공 실패 여부
     */
    boolean closePaymentService();
}
