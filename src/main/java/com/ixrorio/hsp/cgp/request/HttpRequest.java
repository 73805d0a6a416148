/*
 * Pairs a URL with its request parameters; the map is stored as passed, so later changes to it are
 * visible here.
 */
package com.ixrorio.hsp.cgp.request;

import java.util.Map;

public class HttpRequest {
	public final String url;
	public final Map<String, String> parameterMap;

	public HttpRequest(String url, Map<String, String> parameterMap) {
		this.url = url;
		this.parameterMap = parameterMap;
	}
}
