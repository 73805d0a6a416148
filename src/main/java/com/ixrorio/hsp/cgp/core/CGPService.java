/*
 * Runs cross-game promotion work: checking for a promotion, opening its event page, recording
 * completion locally and on the server, and reporting events. One eagerly created instance keeps
 * the current promotion info and response in synchronized fields, because the caller's thread and
 * pool threads both read and write them. Server requests run on the HSP thread pool; check results
 * come back on the UI thread, while completion and report replies are only logged. checkPromotion,
 * launchPromotion and completePromotion give false when HSPCore is not online, and reportBI does
 * not check.
 */
package com.ixrorio.hsp.cgp.core;

import android.app.Activity;
import android.content.Context;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.cgp.HSPCGP;
import com.ixrorio.hsp.cgp.constant.CGPConstant;
import com.ixrorio.hsp.cgp.db.CGPDBManager;
import com.ixrorio.hsp.cgp.db.CGPDBObject;
import com.ixrorio.hsp.cgp.model.PromotionInfo;
import com.ixrorio.hsp.cgp.model.PromotionState;
import com.ixrorio.hsp.cgp.model.ResponseCheck;
import com.ixrorio.hsp.cgp.processor.PromotionProcessor;
import com.ixrorio.hsp.cgp.request.HttpRequest;
import com.ixrorio.hsp.cgp.response.CGPResponse;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.AppUtil;
import com.ixrorio.hsp.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CGPService {
	private static final String TAG = "CGPService";
	private static final String DOMAIN = "CGPSERVICE";

	private static final CGPService instance = new CGPService();

	private PromotionInfo mPromotionInfo;
	private CGPResponse mCgpResponse;
	private String[] mImageInfo;

	private CGPService() {
	}

	public static CGPService getInstance() {
		return instance;
	}

	public synchronized PromotionInfo getPromotionInfo() {
		return mPromotionInfo;
	}

	public synchronized void setPromotionInfo(PromotionInfo promotionInfo) {
		mPromotionInfo = promotionInfo;
	}

	public synchronized CGPResponse getCgpResponse() {
		return mCgpResponse;
	}

	public synchronized void setCgpResponse(CGPResponse cgpResponse) {
		mCgpResponse = cgpResponse;
	}

	public synchronized void setImageInfo(String[] imageInfo) {
		mImageInfo = imageInfo;
	}

	public boolean checkGameInstallation(String packageName) {
		return AppUtil.isExistApp(null, packageName);
	}

	/**
	 * When offline, the callback runs at once on the caller's thread with a log-in-required result
	 * and CGP_NONE, and false is returned; otherwise true means only that the request was queued.
	 */
	public boolean checkPromotion(final Context context, final HSPCGP.CheckPromotionCB callback) {
		if (!isOnline()) {
			callback.onCheckPromotion(HSPResult.getResult(DOMAIN,
					HSPResult.HSPResultCode.HSP_RESULT_CODE_CGP_HSP_LOG_IN_REQUIRED), context, PromotionState.CGP_NONE);
			return false;
		}
		// The URL and parameters, including gameNo and memberNo, are read on the caller's thread
		// before the request is queued.
		final HttpRequest request = new HttpRequest(getServerUrl("/checkPromotion.nhn"), getParameterMap());
		HSPThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				// These defaults stand unless the reply parses fully: a null reply, check or
				// response leaves the not-properly-responded error with CGP_NONE.
				HSPResult result = HSPResult.getResult(DOMAIN,
						HSPResult.HSPResultCode.HSP_RESULT_CODE_CGP_SERVER_RESPONSE_NOT_PROPERLY);
				PromotionState state = PromotionState.CGP_NONE;
				Map<String, Object> reply = PromotionProcessor.requestCGPServer(request);
				ResponseCheck check = reply == null ? null : PromotionProcessor.getResponseCheck(reply);
				CGPResponse cgpResponse = check == null ? null : PromotionProcessor.getCGPResponse(reply, check);
				// The stored info is cleared only once the reply is back, so until then
				// getPromotionInfo still returns the previous check's info.
				setPromotionInfo(null);
				if (cgpResponse != null) {
					// Success here does not imply a promotion: the state stays CGP_NONE if the
					// impression check fails or neither check flag is set.
					result = HSPResult.getSuccessResult(DOMAIN);
					PromotionInfo info = PromotionProcessor.getPromotionInfo(check, cgpResponse);
					// When the reward database check returns true, the locally built info is
					// replaced by whatever this service now stores.
					if (PromotionProcessor.checkRewardDB(context, check, info)) {
						info = getPromotionInfo();
					}
					if (PromotionProcessor.checkReportImpression(check, cgpResponse, info)) {
						// A reward check takes precedence over a promotion check when both are
						// set.
						if (check.isRewardCheck()) {
							state = PromotionState.CGP_REWARD_REQUIRED;
						} else if (check.isPromotionCheck()) {
							state = PromotionState.CGP_PROMOTION_EXISTS;
						}
					}
				}
				final HSPResult finalResult = result;
				final PromotionState finalState = state;
				UiThreadUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						callback.onCheckPromotion(finalResult, context, finalState);
					}
				});
			}
		});
		return true;
	}

	public boolean launchPromotion(Activity activity) {
		PromotionInfo info = getPromotionInfo();
		// An empty event URL counts as no promotion to launch; the URL is never null because
		// PromotionInfo stores an empty string in place of null.
		if (!isOnline() || info == null || info.getEventUrl().isEmpty()) {
			return false;
		}
		HSPUiFactory.registerUiUri(CGPConstant.PROMOTION_WEBVIEW_UI_ACTION_NAME, CGPConstant.PROMOTION_WEBVIEW_CLASS_NAME,
				"_gnbShow=false&_usewebclient=false");
		HSPUiUri uri = HSPUiFactory.getUiUri(CGPConstant.PROMOTION_WEBVIEW_UI_ACTION_NAME);
		uri.setParameter("weburl", info.getEventUrl());
		return HSPUiLauncher.getInstance().launch(uri).isSuccess();
	}

	public boolean completePromotion(Context context) {
		PromotionInfo info = getPromotionInfo();
		if (!isOnline() || info == null) {
			return false;
		}
		final String promotionId = String.valueOf(info.getPromotionId());
		String memberNo = String.valueOf(HSPCore.getInstance().getMemberNo());
		// Writes status 1 for this promotion and member, replacing any earlier row; the return
		// value reflects only this local write, not the server call sent after it.
		boolean saved = CGPDBManager.getInstance().insertOrUpdate(ResourceUtil.getContext(),
				new CGPDBObject(promotionId, memberNo, 1));
		Map<String, String> parameterMap = getParameterMap();
		parameterMap.put("promotionId", promotionId);
		sendToServer(new HttpRequest(getServerUrl("/completePromotion.nhn"), parameterMap));
		return saved;
	}

	public void reportBI(int type) {
		PromotionInfo info = getPromotionInfo();
		Map<String, String> parameterMap = getParameterMap();
		// With no stored info, promotion id 0 is reported.
		parameterMap.put("promotionId", String.valueOf(info == null ? 0 : info.getPromotionId()));
		parameterMap.put("type", String.valueOf(type));
		sendToServer(new HttpRequest(getServerUrl("/reportBI.nhn"), parameterMap));
	}

	private void sendToServer(final HttpRequest request) {
		HSPThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				// The server reply is only logged, and nothing is returned to the caller.
				Log.d(TAG, request.url + " : " + PromotionProcessor.requestCGPServer(request));
			}
		});
	}

	private boolean isOnline() {
		return HSPCore.getInstance() != null && HSPCore.getInstance().getState() == HSPState.HSP_STATE_ONLINE;
	}

	private String getServerUrl(String path) {
		Map<String, Object> cgpInfo = LncInfoManager.getCGPInfoMap();
		return (cgpInfo == null ? null : cgpInfo.get("cgpServerUrl")) + path;
	}

	/**
	 * A new map per call lets callers add keys such as promotionId without touching other
	 * requests.
	 */
	private Map<String, String> getParameterMap() {
		Map<String, String> parameterMap = new HashMap<String, String>();
		parameterMap.put("gameNo", String.valueOf(HSPCore.getInstance().getGameNo()));
		parameterMap.put("memberNo", String.valueOf(HSPCore.getInstance().getMemberNo()));
		parameterMap.put("cgpVer", CGPConstant.CGP_VERSION);
		return parameterMap;
	}
}
