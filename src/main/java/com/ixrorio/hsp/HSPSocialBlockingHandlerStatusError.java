/*
 * Runnable that reports a non-zero decoded status to the blocking-members callback as a null list
 * and an HSPResult built from the "MASHUP" domain and that status.
 */
package com.ixrorio.hsp;

class HSPSocialBlockingHandlerStatusError implements Runnable {

	final HSPSocialBlockingHandler outer;
	private final HSPSocial.HSPQueryBlockingMembersCB cb;
	private final int status;

	HSPSocialBlockingHandlerStatusError(HSPSocialBlockingHandler outer,
			HSPSocial.HSPQueryBlockingMembersCB cb,
			int status) {
		this.outer = outer;
		this.cb = cb;
		this.status = status;
	}
	
	public void run() {
		cb.onMembersReceive(null, HSPResult.getResult("MASHUP", status));
	}

}
