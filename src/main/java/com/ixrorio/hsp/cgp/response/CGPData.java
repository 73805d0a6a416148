/*
 * Mutable bean describing one promotion or reward entry. Setters fill it, and getters expose it to
 * readers such as PromotionWebView, which uses the promotion game number, store URL and package
 * name. Unset fields keep Java defaults: 0, null or false.
 */
package com.ixrorio.hsp.cgp.response;

public class CGPData {
	private int id;
	private String name;
	private int adhostGameNo;
	private int rewardGameNo;
	private String promotionUrl;
	private int promotionGameNo;
	private String buttonUrl;
	private String bannerLandUrl;
	private String bannerPortUrl;
	private String androidStoreUrl;
	private int typeCode;
	private String packageName;
	private String bubbleText;
	/**
	 * Keeps the primitive form, so callers never see a null here even though the setter accepts
	 * one.
	 */
	private boolean rewardBeforePromotion;
	private String rewardCode;
	private int rewardValue;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * name, adhostGameNo and rewardGameNo have setters but no getters, so toString is their only
	 * reader in this class.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setAdhostGameNo(int adhostGameNo) {
		this.adhostGameNo = adhostGameNo;
	}

	public void setRewardGameNo(int rewardGameNo) {
		this.rewardGameNo = rewardGameNo;
	}

	public String getPromotionUrl() {
		return promotionUrl;
	}

	public void setPromotionUrl(String promotionUrl) {
		this.promotionUrl = promotionUrl;
	}

	public int getPromotionGameNo() {
		return promotionGameNo;
	}

	public void setPromotionGameNo(int promotionGameNo) {
		this.promotionGameNo = promotionGameNo;
	}

	public String getButtonUrl() {
		return buttonUrl;
	}

	public void setButtonUrl(String buttonUrl) {
		this.buttonUrl = buttonUrl;
	}

	public String getBannerLandUrl() {
		return bannerLandUrl;
	}

	public void setBannerLandUrl(String bannerLandUrl) {
		this.bannerLandUrl = bannerLandUrl;
	}

	public String getBannerPortUrl() {
		return bannerPortUrl;
	}

	public void setBannerPortUrl(String bannerPortUrl) {
		this.bannerPortUrl = bannerPortUrl;
	}

	public String getAndroidStoreUrl() {
		return androidStoreUrl;
	}

	public void setAndroidStoreUrl(String androidStoreUrl) {
		this.androidStoreUrl = androidStoreUrl;
	}

	public int getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(int typeCode) {
		this.typeCode = typeCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getBubbleText() {
		return bubbleText;
	}

	public void setBubbleText(String bubbleText) {
		this.bubbleText = bubbleText;
	}

	public boolean isRewardBeforePromotion() {
		return rewardBeforePromotion;
	}

	/**
	 * Takes a boxed Boolean so that a missing value maps to false: null gives false, TRUE gives
	 * true and FALSE gives false.
	 */
	public void setRewardBeforePromotion(Boolean rewardBeforePromotion) {
		this.rewardBeforePromotion = rewardBeforePromotion != null && rewardBeforePromotion;
	}

	public String getRewardCode() {
		return rewardCode;
	}

	public void setRewardCode(String rewardCode) {
		this.rewardCode = rewardCode;
	}

	public int getRewardValue() {
		return rewardValue;
	}

	public void setRewardValue(int rewardValue) {
		this.rewardValue = rewardValue;
	}

	@Override
	public String toString() {
		// Covers only some fields; buttonUrl, both banner URLs, typeCode, bubbleText and
		// rewardBeforePromotion are left out of the text.
		return "CGPData [id=" + id + ", name=" + name + ", adhostGameNo=" + adhostGameNo + ", rewardGameNo="
				+ rewardGameNo + ", promotionUrl=" + promotionUrl + ", promotionGameNo=" + promotionGameNo
				+ ", androidStoreUrl=" + androidStoreUrl + ", packageName=" + packageName + ", rewardCode="
				+ rewardCode + ", rewardValue=" + rewardValue + "]";
	}
}
