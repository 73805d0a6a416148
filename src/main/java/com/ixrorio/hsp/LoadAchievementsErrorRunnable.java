/*
 * Reports a nonzero status for the list request: a null list, all four totals 0, and a MASHUP
 * result holding the header status, which is 61440 when decoding failed.
 */
package com.ixrorio.hsp;

import com.ixrorio.hsp.xdr.hsp13.response.AnsGetAchieveItemList;

class LoadAchievementsErrorRunnable implements Runnable {
    private final HSPAchievement.HSPLoadAchievementsCB cb;
	private final AnsGetAchieveItemList ansMsg;
	final LoadAchievementsResHandler outer;
    LoadAchievementsErrorRunnable(LoadAchievementsResHandler resHandler, HSPAchievement.HSPLoadAchievementsCB cb, AnsGetAchieveItemList ansMsg) {
    	outer = resHandler;
		this.cb = cb;
		this.ansMsg = ansMsg;
    }
    public void run() {
        cb.onAchievementsLoad(null, 0, 0, 0, 0, HSPResult.getResult("MASHUP", ansMsg.header.status));
    }
}
