/*
 * Runnable that hands the followers callback a null list along with the unsuccessful transport
 * result exactly as received.
 */
package com.ixrorio.hsp;

class HSPSocialFollowersHandlerResultError implements Runnable {

	final HSPSocialFollowersHandler outer;
	private final HSPSocial.HSPQueryFollowersCB cb;
	private final HSPResult result;

	HSPSocialFollowersHandlerResultError(HSPSocialFollowersHandler outer,
			HSPSocial.HSPQueryFollowersCB cb,
			HSPResult result) {
		this.outer = outer;
		this.cb = cb;
		this.result = result;
	}

	public void run() {
		cb.onMembersReceive(null, result);
	}

}
