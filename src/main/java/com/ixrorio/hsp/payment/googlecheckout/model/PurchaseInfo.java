/*
 * A plain data holder that ties a request id and an order sequence to a product id, with getters,
 * setters and a readable toString.
 */
package com.ixrorio.hsp.payment.googlecheckout.model;

public class PurchaseInfo {
	private long requestId; 
	private long orderSeq;
	private String productId;
	
	/**
	 * @return 요청식별값
	 */
	public long getRequestId() {
		return requestId;
	}
	
	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}
	
	/**
	 * @return 결제식별값
	 */
	public long getOrderSeq() {
		return orderSeq;
	}
	/**
	 * @param orderSeq 결제식별값 설정
	 */
	public void setOrderSeq(long orderSeq) {
		this.orderSeq = orderSeq;
	}
	
	/**
	 * @return 아이템 식별값 
	 */
	public String getProductId() {
		return productId;
	}
	/**
	 * @param productId 아이템 식별값 설정
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}
	
	/**
	 * Leaves both ids at 0 and productId null until the setters are called.
	 */
	public PurchaseInfo() {
	}
	
	/**
	 * Sets all three fields at once and checks none of the values.
	 */
	public PurchaseInfo(long requestId, long orderSeq, String productId) {
		this.requestId = requestId;
		this.orderSeq = orderSeq;
		this.productId = productId;
	}
	
	@Override
	public String toString () {
		// An unset productId prints as "null".
		return "PurchaseInfo [requestId=" + requestId
			+ ", orderSeq=" + orderSeq
			+ ", productId=" + productId+ "]";
	}
}
