/*
 * Carries one promotion's id, texts, image URLs and bitmaps, type and reward data, and the event
 * page URL. Fields are set only at construction, so an instance does not change after it is built.
 * String fields start as empty strings and the full constructor turns null strings into empty
 * ones, so the string getters never return null; bitmaps are stored as given and may be null.
 */
package com.ixrorio.hsp.cgp.model;

import android.graphics.Bitmap;

public class PromotionInfo {
	private int promotionId;
	private String bubbleText = "";
	private String buttonUrl = "";
	private String promotionBannerPortUrl = "";
	private String promotionBannerLandUrl = "";
	private Bitmap buttonImg;
	private Bitmap promotionBannerPortImg;
	private Bitmap promotionBannerLandImg;
	private int typeCode;
	private String rewardCode = "";
	private int rewardValue;
	private String eventUrl = "";

	/**
	 * Leaves promotionId, typeCode and rewardValue at 0, the strings empty and the bitmaps null.
	 */
	public PromotionInfo() {
	}

	public PromotionInfo(int promotionId, String bubbleText, String buttonUrl, String promotionBannerPortUrl,
			String promotionBannerLandUrl, Bitmap buttonImg, Bitmap promotionBannerPortImg,
			Bitmap promotionBannerLandImg, int typeCode, String rewardCode, int rewardValue, String eventUrl) {
		this.promotionId = promotionId;
		this.bubbleText = orEmpty(bubbleText);
		this.buttonUrl = orEmpty(buttonUrl);
		this.promotionBannerPortUrl = orEmpty(promotionBannerPortUrl);
		this.promotionBannerLandUrl = orEmpty(promotionBannerLandUrl);
		this.buttonImg = buttonImg;
		this.promotionBannerPortImg = promotionBannerPortImg;
		this.promotionBannerLandImg = promotionBannerLandImg;
		this.typeCode = typeCode;
		this.rewardCode = orEmpty(rewardCode);
		this.rewardValue = rewardValue;
		this.eventUrl = orEmpty(eventUrl);
	}

	/**
	 * Keeps the non-null rule for strings that CGPService relies on, for example when it calls
	 * isEmpty on the event URL.
	 */
	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}

	public int getPromotionId() {
		return promotionId;
	}

	public String getButtonUrl() {
		return buttonUrl;
	}

	public String getPromotionBannerPortUrl() {
		return promotionBannerPortUrl;
	}

	public String getPromotionBannerLandUrl() {
		return promotionBannerLandUrl;
	}

	public Bitmap getButtonImg() {
		return buttonImg;
	}

	public Bitmap getPromotionBannerPortImg() {
		return promotionBannerPortImg;
	}

	public Bitmap getPromotionBannerLandImg() {
		return promotionBannerLandImg;
	}

	public String getRewardCode() {
		return rewardCode;
	}

	public int getRewardValue() {
		return rewardValue;
	}

	public String getEventUrl() {
		return eventUrl;
	}

	/**
	 * The three bitmaps are left out of the text, and every other field, including bubbleText and
	 * typeCode, is printed.
	 */
	@Override
	public String toString() {
		return "PromotionInfo [promotionId=" + promotionId + ", bubbleText=" + bubbleText + ", buttonUrl=" + buttonUrl
				+ ", promotionBannerPortUrl=" + promotionBannerPortUrl + ", promotionBannerLandUrl="
				+ promotionBannerLandUrl + ", typeCode=" + typeCode + ", rewardCode=" + rewardCode
				+ ", rewardValue=" + rewardValue + ", eventUrl=" + eventUrl + "]";
	}
}
