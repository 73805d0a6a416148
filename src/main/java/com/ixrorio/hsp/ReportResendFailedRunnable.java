/*
 * Used when resending is on but the response status is neither 4097 nor 4098; the callback gets a
 * MASHUP result with that status, and the achievement ID is not cached.
 */
package com.ixrorio.hsp;

import com.ixrorio.hsp.xdr.hsp13.response.AnsSetAchieved;

class ReportResendFailedRunnable implements Runnable {
    private final HSPAchievement.HSPReportAchievementCB cb;
	private final AnsSetAchieved ansMsg;
	final ReportAchievementResHandler outer;
    ReportResendFailedRunnable(ReportAchievementResHandler resHandler, HSPAchievement.HSPReportAchievementCB cb, AnsSetAchieved ansMsg) {
    	outer = resHandler;
		this.cb = cb;
		this.ansMsg = ansMsg;
    }
    public void run() {
        cb.onAchievementReport(HSPResult.getResult("MASHUP",
                ansMsg.header.status));
    }
}
