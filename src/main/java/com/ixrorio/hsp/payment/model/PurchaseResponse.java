/*
 * Response carrying only a status.
 */
package com.ixrorio.hsp.payment.model;

import com.ixrorio.hsp.mhg.response.Response;

public class PurchaseResponse extends Response {

	public PurchaseResponse(int status) {
		super(status);
	}
}
