/*
 * Contract for code that handles a URI and reports the outcome through an HSPWebClient callback.
 */
package com.ixrorio.hsp.webclient;

import com.ixrorio.hsp.HSPWebClient;

public interface HSPWebClientHandler {
	void process(String uri, HSPWebClient.HSPWebClientCB callback);
}
