/*
 * Records one payment-approval order for local storage: its order number, approval status, retry
 * count and request time. Four constructors cover the combinations with and without retry and
 * time, and those that omit them leave retry at 0 and regTime null.
 */
package com.ixrorio.hsp.payment.model;

public class PurchaseData {
	
	/**
	 * 결제 승인 주문번호
	 */
	private long orderSeq;

	/**
	 * 결제 승인 상태 <br>
	 * <ul>
	 * <li> (1) REQ : 결제 승인 요청 </li>
	 * <li> (2) OK : 결제 승인 </li>
	 * </ul>
	 */
	private int status;
	
	/**
	 * retry 횟수
	 */
	private int retry;

	/**
	 * 결제 승인 요청 시간
	 */
	private String regTime;
	
	public PurchaseData(long orderSeq, int status, String regTime) {
		this.orderSeq = orderSeq;
		this.status = status;
		this.regTime = regTime;
	}

	public PurchaseData(long orderSeq, int status, int retry, String regTime) {
		this.orderSeq = orderSeq;
		this.status = status;
		this.retry = retry;
		this.regTime = regTime;
	}

	/**
	 * The test store uses this form with status 1 when an order is first saved and with status 2
	 * once the gateway confirms it.
	 */
	public PurchaseData(long orderSeq, int status) {
		this.orderSeq = orderSeq;
		this.status = status;
	}
	
	public PurchaseData(long orderSeq, int status, int retry) {
		this.orderSeq = orderSeq;
		this.status = status;
		this.retry = retry;
	}

	public int getRetry() {
		return retry;
	}

	public long getOrderSeq() {
		return orderSeq;
	}
	
	public int getStatus() {
		return status;
	}
	
	public String getRegTime() {
		return regTime;
	}
	
	public void setOrderSeq(long orderSeq) {
		this.orderSeq = orderSeq;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}

	public void setRetry(int retry) {
		this.retry = retry;
	}

	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}
	
	@Override
	public String toString() {
		// The output leaves out the retry count and ends with a newline, so several entries joined
		// together print one per line.
		StringBuilder sb = new StringBuilder();
		sb.append("orderSeq=").append(orderSeq)
		  .append(", status=").append(status)
		  .append(", regTime=").append(regTime)
		  .append("\n");
		return sb.toString();
	}

}
