/*
 * Runnable that reports a non-zero decoded status to the followers callback as a null list and
 * getResult("MASHUP", status).
 */
package com.ixrorio.hsp;

class HSPSocialFollowersHandlerStatusError implements Runnable {

	final HSPSocialFollowersHandler outer;
	private final HSPSocial.HSPQueryFollowersCB cb;
	private final int status;

	HSPSocialFollowersHandlerStatusError(HSPSocialFollowersHandler outer,
			HSPSocial.HSPQueryFollowersCB cb,
			int status) {
		this.outer = outer;
		this.cb = cb;
		this.status = status;
	}
	
	public void run() {
		cb.onMembersReceive(null, HSPResult.getResult("MASHUP", status));
	}

}
