/*
 * Runnable that gives the blocking-members callback a null list and the unsuccessful transport
 * result unchanged; the handler posts it when the request itself did not succeed.
 */
package com.ixrorio.hsp;

class HSPSocialBlockingHandlerResultError implements Runnable {

	final HSPSocialBlockingHandler outer;
	private final HSPSocial.HSPQueryBlockingMembersCB cb;
	private final HSPResult result;

	HSPSocialBlockingHandlerResultError(HSPSocialBlockingHandler outer,
			HSPSocial.HSPQueryBlockingMembersCB cb,
			HSPResult result) {
		this.outer = outer;
		this.cb = cb;
		this.result = result;
	}

	public void run() {
		cb.onMembersReceive(null, result);
	}

}
