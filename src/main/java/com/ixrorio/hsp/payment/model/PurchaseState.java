/*
 * Mutable holder for a purchase's recorded state: order number, status, a transaction level
 * string, a request id, free-form extra info, a retry count and a registration time. The full
 * constructor sets every field, while the shorter one fills retry and regTime with defaults
 * itself. The accessors read and write the fields with no checks.
 */
package com.ixrorio.hsp.payment.model;

public class PurchaseState {
	
	private long orderSeq;
	private int status;
	
	private String txLevel;
	private long requestId;
	private String addInfo;
	private int retry;
	
	private String regTime;
	
	public PurchaseState(long orderSeq, int status, String txLevel, long requestId,
			String addInfo, int retry, String regTime) {
		this.orderSeq = orderSeq;
		this.status = status;
		this.txLevel = txLevel;
		this.requestId = requestId;
		this.addInfo = addInfo;
		this.retry = retry;
		this.regTime = regTime;
	}
	
	/**
	 * Starts retry at 0 and regTime as an empty string rather than null, so toString shows an
	 * empty time instead of "null" until setRegTime is called.
	 */
	public PurchaseState(long orderSeq, int status,
			String txLevel, long requestId, String addInfo) {
		this.orderSeq = orderSeq;
		this.status = status;
		this.txLevel = txLevel;
		this.requestId = requestId;
		this.addInfo = addInfo;
		this.retry = 0;
		this.regTime = "";
	}
	
	public long getOrderSeq() {
		return orderSeq;
	}
	public void setOrderSeq(long orderSeq) {
		this.orderSeq = orderSeq;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getTxLevel() {
		return txLevel;
	}
	public void setTxLevel(String txLevel) {
		this.txLevel = txLevel;
	}
	public long getRequestId() {
		return requestId;
	}
	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}
	public String getAddInfo() {
		return addInfo;
	}
	public void setAddInfo(String addInfo) {
		this.addInfo = addInfo;
	}
	public int getRetry() {
		return retry;
	}
	public void setRetry(int retry) {
		this.retry = retry;
	}
	public String getRegTime() {
		return regTime;
	}
	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}
	
	@Override
	public String toString() {
		// Unlike PurchaseData's toString, this includes every field.
		return "PurchaseState ["
				+ "orderSeq=" + orderSeq 
				+ ", status=" + status
				+ ", txLevel=" + txLevel 
				+ ", requestId=" + requestId
				+ ", addInfo=" + addInfo
				+ ", retry=" + retry
				+ ", regTime=" + regTime
				+ "]";
	}
	
}
