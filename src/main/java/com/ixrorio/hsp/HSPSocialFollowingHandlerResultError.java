/*
 * Runnable that gives the following-members callback a null list and the unsuccessful transport
 * result unchanged, for requests that did not succeed.
 */
package com.ixrorio.hsp;

class HSPSocialFollowingHandlerResultError implements Runnable {

	final HSPSocialFollowingHandler outer;
	private final HSPSocial.HSPQueryFollowingMembersCB cb;
	private final HSPResult result;

	HSPSocialFollowingHandlerResultError(HSPSocialFollowingHandler outer,
			HSPSocial.HSPQueryFollowingMembersCB cb,
			HSPResult result) {
		this.outer = outer;
		this.cb = cb;
		this.result = result;
	}

	public void run() {
		cb.onMembersReceive(null, result);
	}

}
