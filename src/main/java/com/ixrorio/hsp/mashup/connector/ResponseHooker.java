package com.ixrorio.hsp.mashup.connector;

import com.nhncorp.mrs.address.Address;

/**
 * WorkTable을 거치지않는 응답처리를 위해<br>
 * ConnectionManager의 ResponseCallbackHandler에 등록해야 함 
 */
public interface ResponseHooker {

	/**
	 * ConnectionManager로 부터 받아온 message를 통해 후킹처리를 진행한다.
	 * @param source packet을 전송한 주소
	 * @param message 응답 메세지
	 * @return 후킹 처리했으면 true
	 */
	boolean hook(Address source, byte[] message);
	
}
