package com.ixrorio.hsp.cgp;

import android.app.Activity;
import android.content.Context;

import com.ixrorio.hsp.cgp.model.PromotionInfo;

/**
 * Public CGP entry points; the boolean results report whether each request or launch succeeded.
 */
public interface MobileIxrorioCGP {
	
	/**
	 * 해당 게임에 맞는 프로모션 정보를 서버에 요청한다. 
	 * 
	 * @return 요청 성공 여부
	 */
	public boolean requestPromotion(Context context);
	
	/**
	 * 프로모션 정보가 담긴 PromotionInfo 객체를 반환한다.
	 * 
	 * @return PromotionInfo 
	 */
	public PromotionInfo getPromotionInfo();
	
	/**
	 * 리워드 진행조건 달성 요청 API 를 요청한다.
	 * @param context Context
	 * @return true/false
	 */
	public boolean requestSingleGameRewardCompleted(Context context);
	
	/**
	 * 프로모션 WebView 를 시작한다.
	 * 
	 * @param activity Activity
	 * @return 프로모션 WebView 시작 여부
	 */
	public boolean launchPromotion(Activity activity);
	
	/**
	 * (Deprecated) 이 메소드는 Deprecated 되었습니다.
	 * <p>
	 * CGP 리포트용  BI 전송 요청
	 * @deprecated 
	 */
	@Deprecated
	public boolean reportImpression();
}
