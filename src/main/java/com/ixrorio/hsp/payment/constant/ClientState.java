package com.ixrorio.hsp.payment.constant;

/**
 * 
 * 결제 처리 결과에 대한 세부 상태 정보를 기술한다.<br>
 */
public enum ClientState {
	/** 처리 전 일 경우 */
	NONE("0"), 

    /** 사용자가 결제를 취소할 경우 */
	USER_CANCELED("C1"),
    
	/** 클라이언트 내부에서 결제 오류가 발생할 경우 */
    CLIENT_FAIL("C2"),
    
	/** 결제 관련 모든 처리가 완료된 경우 */
    COMPLETE_TRANSACTION("C3"),
    
	/** 구글 결제가 성공한 경우 */
    GOOGLE_PURCHASE_SUCCESS("G0"),
    
	/** 구글 결제가 취소 된 경우 */
    GOOGLE_PURCHASE_CANCELED("G1"),

    /** 구글 결제가 리펀드 된 경우 */
    GOOGLE_PURCHASE_REFUNDED("G2");

    private String value;

    /**
     * Each state carries a short code, "C" for client-side states and "G" for Google purchase
     * states. Use getValue() for the code, not name(). Renaming a constant keeps its code.
     */
    private ClientState(final String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

}
