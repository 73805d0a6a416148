/*
 * Response carrying a status plus an undelivered flag.
 */
package com.ixrorio.hsp.payment.model;

import com.ixrorio.hsp.mhg.response.Response;

public class CheckProductResponse extends Response {
	protected int undeliveredFlag;

	public CheckProductResponse(int status, int undeliveredFlag) {
		super(status);
		this.undeliveredFlag = undeliveredFlag;
	}
}
