/*
 * Hands the decoded achieved score and count to the callback on the UI thread, along with the
 * request's success result rather than a result built from the response header.
 */
package com.ixrorio.hsp;

import com.ixrorio.hsp.xdr.hsp13.response.AnsGetAchieveTotal;

class LoadAchievedInfoSuccessRunnable implements Runnable {
    private final HSPAchievement.HSPLoadAchievedInfoCB cb;
	private final AnsGetAchieveTotal ansMsg;
	private final HSPResult result;
	final LoadAchievedInfoResHandler outer;
    LoadAchievedInfoSuccessRunnable(LoadAchievedInfoResHandler resHandler, HSPAchievement.HSPLoadAchievedInfoCB cb, AnsGetAchieveTotal ansMsg, HSPResult result) {
    	outer = resHandler;
		this.cb = cb;
		this.ansMsg = ansMsg;
		this.result = result;
    }
    public void run() {
        cb.onAchievedInfoLoad(ansMsg.achievedTotalScore, ansMsg.achievedTotalCount, result);
    }
}
