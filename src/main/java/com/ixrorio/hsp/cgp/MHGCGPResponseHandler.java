package com.ixrorio.hsp.cgp;

import com.ixrorio.hsp.cgp.response.CGPConnectInfo;
import com.ixrorio.hsp.mhg.response.Response;

/**
 * Callback that receives the results of CGP promotion and reward requests.
 */
public interface MHGCGPResponseHandler {
	
	/**
	 * 프로모션 API 호출 결과를 전달한다.
	 * 
	 * @param request
	 * @param response
	 */
	public void requestPromotionRes(Object request, CGPConnectInfo response);
	
	
	/**
	 * (Deprecated) 이 메소드는 Deprecated 되었습니다.
	 * <p>
	 * 게임과 관계 없이 리워드 진행조건 달성 요청 API 처리 결과를 전달한다.
	 * @param request
	 * @param response
	 * @deprecated 
	 */
	@Deprecated
	public void requestSingleGameRewardCompletedRes(Object request, Response response);
}
