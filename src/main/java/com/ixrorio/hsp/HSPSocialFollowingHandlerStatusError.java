/*
 * Runnable that reports a non-zero decoded status to the following-members callback as a null list
 * and an HSPResult built from "MASHUP" and that status.
 */
package com.ixrorio.hsp;

class HSPSocialFollowingHandlerStatusError implements Runnable {

	final HSPSocialFollowingHandler outer;
	private final HSPSocial.HSPQueryFollowingMembersCB cb;
	private final int status;

	HSPSocialFollowingHandlerStatusError(HSPSocialFollowingHandler outer,
			HSPSocial.HSPQueryFollowingMembersCB cb,
			int status) {
		this.outer = outer;
		this.cb = cb;
		this.status = status;
	}
	
	public void run() {
		cb.onMembersReceive(null, HSPResult.getResult("MASHUP", status));
	}

}
