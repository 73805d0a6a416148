/*
 * Used when resending is off and the response status is nonzero; the callback gets a MASHUP result
 * with that status, which is 61440 if decoding failed.
 */
package com.ixrorio.hsp;

import com.ixrorio.hsp.xdr.hsp13.response.AnsSetAchieved;

class ReportFailedRunnable implements Runnable {
    private final HSPAchievement.HSPReportAchievementCB cb;
	private final AnsSetAchieved ansMsg;
	final ReportAchievementResHandler outer;
    ReportFailedRunnable(ReportAchievementResHandler resHandler, HSPAchievement.HSPReportAchievementCB cb, AnsSetAchieved ansMsg) {
    	outer = resHandler;
		this.cb = cb;
		this.ansMsg = ansMsg;
    }
    public void run() {
        cb.onAchievementReport(HSPResult.getResult("MASHUP", ansMsg.header.status));
    }
}
