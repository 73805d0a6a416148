/*
 * Delivers a nonzero response status for the achieved-info request: the callback gets zero score
 * and count, plus a MASHUP result holding the decoded header status, which is 61440 when decoding
 * failed.
 */
package com.ixrorio.hsp;

import com.ixrorio.hsp.xdr.hsp13.response.AnsGetAchieveTotal;

class LoadAchievedInfoErrorRunnable implements Runnable {
    private final HSPAchievement.HSPLoadAchievedInfoCB cb;
	private final AnsGetAchieveTotal ansMsg;
	final LoadAchievedInfoResHandler outer;
    LoadAchievedInfoErrorRunnable(LoadAchievedInfoResHandler resHandler, HSPAchievement.HSPLoadAchievedInfoCB cb, AnsGetAchieveTotal ansMsg) {
    	outer = resHandler;
		this.cb = cb;
		this.ansMsg = ansMsg;
    }
    public void run() {
        cb.onAchievedInfoLoad(0, 0, HSPResult.getResult("MASHUP", ansMsg.header.status));
    }
}
