/*
 * Response carrying a status and a list of id strings.
 */
package com.ixrorio.hsp.payment.model;

import com.ixrorio.hsp.mhg.response.Response;

import java.util.List;

public class RequestProductResponse extends Response {
	protected List<String> idList;

	public RequestProductResponse(int status, List<String> idList) {
		super(status);
		this.idList = idList;
	}
}
