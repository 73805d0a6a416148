/*
 * Bundles a request URL, its query parameters and a body string in final fields so they travel as
 * one value.
 */
package com.ixrorio.hsp.payment.request;

import com.ixrorio.hsp.util.StringUtil;

import java.util.Map;

public class HttpRequest {

	private final String url;
	private final Map<String, String> parameterMap;
	private final String body;

	public HttpRequest(String url, Map<String, String> parameterMap, String body) {
		this.url = url;
		// The map reference is kept as given, so later changes the caller makes to that map show
		// up in getParameterMap and toString.
		this.parameterMap = parameterMap;
		this.body = body;
	}

	public String getUrl() {
		return url;
	}
	
	public Map<String, String> getParameterMap() {
		return parameterMap;
	}
	
	public String getBody() {
		return body;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Prints the URL combined with its parameters through StringUtil.makeRequestURLString
		// rather than as the bare field.
		sb.append("HttpRequest [url=").append(StringUtil.makeRequestURLString(url, parameterMap))
		  .append(", body=").append(body)
		  .append("]");

		return sb.toString();
	}
}
