package com.ixrorio.hsp.payment.constant;

/**
 * 
 * 결제 처리 중 UI가 표시 될 경우에 사용할 제어용 상태 값을 기술한다.<br>
 */
public enum AsyncTaskUiCase {
	/** 결제 성공 */
	STATUS_SUCCESS,
	
    /** 결제 실패 */
	STATUS_ERROR
}
