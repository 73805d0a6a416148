package com.ixrorio.hsp;

/**
 * Connection states: online, offline, or service unavailable.
 */
public enum HSPState {
	
	/** 접속 상태*/
	HSP_STATE_ONLINE,
	
	/** 오프라인 상태*/
	HSP_STATE_OFFLINE,
	
	/** 서비스 불가능 상태*/
	HSP_STATE_UNAVAILABLE
}
