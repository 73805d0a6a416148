/*
 * Records the current system time as the notice timestamp through TimestampUtil, then at once
 * reports a WEBCLIENTSERVICE success to the callback with a null first argument.
 */
package com.ixrorio.hsp.webclient.hsp;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.util.TimestampUtil;
import com.ixrorio.hsp.webclient.HSPWebClientHandler;

public class SetNoticeLastReadTimeHandler implements HSPWebClientHandler {

	public void process(String uri, HSPWebClient.HSPWebClientCB callback) {
		TimestampUtil.saveNoticeTimestamp(System.currentTimeMillis());
		
		HSPResult tResult = HSPResult.getSuccessResult("WEBCLIENTSERVICE");
		callback.onResult(null, tResult);
	}
	
}
