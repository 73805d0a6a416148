package com.ixrorio.hsp.server;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.core.HTTPManager;
import com.ixrorio.hsp.core.HandlerDelegator;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.StringUtil;
import com.ixrorio.hsp.util.TimestampUtil;

public final class HSPNoticeService {

	private static final String TAG = "HSPNoticeService";

	private static final HSPNoticeService sInstance = new HSPNoticeService();

	public static HSPNoticeService getInstance() {
		return sInstance;
	}

	private HSPNoticeService() {
	}

	/**
	 * 마지막으로 저장된 시각 이후의 읽지 않은 공지 개수를 서버에 요청합니다.
	 * 
	 * @param resHandler
	 *            결과를 처리 할 핸들러.
	 */
	public void requestNewNoticeCount(HSPHttpResHandler resHandler) {
		Log.i(TAG, "requestNewNoticeCount");

		String noticeURL = LncInfoManager.getNoticeServerUrl();
		
		// A null or empty URL reports 61445 and sends no request.
		if (StringUtil.isEmpty(noticeURL)) {
			HSPResult desyncError = HSPResult.getResult(
					"NOTICESERVICE",
					61445);
			HandlerDelegator.delegateEventHolder(resHandler, null, desyncError);
			return;
		}

		// Asks only for notices unread since the saved timestamp. The value is inserted into the
		// URL as stored, without encoding.
		String timeStamp = TimestampUtil.loadNoticeTimeStamp();

		String requestURL = String.format(
				"%s/notReadCnt.nhn?gameNo=%d&time=%s", noticeURL,
				HSPCore.getInstance().getGameNo(), timeStamp);

		HTTPManager.pushHTTPRequest(null, requestURL, resHandler);
	}
}
