package com.ixrorio.hsp.mashup.connector;

public interface ResponseHandler {
	
	/**
	 * 서버에서 보낸 packet을 받는다.
	 * 
	 * @param transactionId 보낸쪽에서 전송하여 응답한 message의 transactionId
	 * @param message 받은 message
	 */
	void onReceived(long transactionId, byte[] message);
	
	/**
	 * Called when MRS cannot deliver a message. transactionId is read at offset 4 of that message.
	 */
	void onDeliverFail(long transactionId, byte[] message);
	
	/**
	 * 공통 헤더에 사용할 memberNo를 리턴한다.
	 */
	long getMemberNo();
	
	/**
	 * 공통 헤더에 사용할 gameNo를 리턴한다.
	 */
	int getGameNo();
	
	/**
	 * 공통 헤더에 사용할 cert data
	 */
	String getCertData();
	
}
