/*
 * Result of a promotion lookup: a status, an event type, promotion and reward flags, and up to two
 * CGPData entries. PromotionWebView reads getPromotionInfo from it and treats a null entry as no
 * promotion.
 */
package com.ixrorio.hsp.cgp.response;

import com.ixrorio.hsp.cgp.constant.CGPType;

public class CGPResponse {
	/**
	 * Set only through the full constructor; it has no accessor and is read only by toString.
	 */
	private int status;
	private CGPType.EventType eventType;
	private boolean promotionCheck;
	private boolean rewardCheck;
	private CGPData promotionInfo;
	private CGPData rewardInfo;

	/**
	 * Leaves status at 0, both flags false, and eventType and both data entries null until the
	 * setters run.
	 */
	public CGPResponse() {
	}

	public CGPResponse(int status, CGPType.EventType eventType, boolean promotionCheck, boolean rewardCheck,
			CGPData promotionInfo, CGPData rewardInfo) {
		this.status = status;
		this.eventType = eventType;
		this.promotionCheck = promotionCheck;
		this.rewardCheck = rewardCheck;
		this.promotionInfo = promotionInfo;
		this.rewardInfo = rewardInfo;
	}

	public CGPType.EventType getEventType() {
		return eventType;
	}

	public void setEventType(CGPType.EventType eventType) {
		this.eventType = eventType;
	}

	public CGPData getPromotionInfo() {
		return promotionInfo;
	}

	public void setPromotionInfo(CGPData promotionInfo) {
		this.promotionInfo = promotionInfo;
	}

	public CGPData getRewardInfo() {
		return rewardInfo;
	}

	public void setRewardInfo(CGPData rewardInfo) {
		this.rewardInfo = rewardInfo;
	}

	public boolean isPromotionCheck() {
		return promotionCheck;
	}

	public void setPromotionCheck(boolean promotionCheck) {
		this.promotionCheck = promotionCheck;
	}

	public boolean isRewardCheck() {
		return rewardCheck;
	}

	public void setRewardCheck(boolean rewardCheck) {
		this.rewardCheck = rewardCheck;
	}

	@Override
	public String toString() {
		// Nests CGPData.toString for each entry and prints "null" where an entry is absent.
		return "CGPResponse [status=" + status + ", eventType=" + eventType + ", promotionCheck=" + promotionCheck
				+ ", rewardCheck=" + rewardCheck + ", promotionInfo=" + promotionInfo + ", rewardInfo=" + rewardInfo
				+ "]";
	}
}
