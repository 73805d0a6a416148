package com.ixrorio.hsp.webclient;

import com.ixrorio.hsp.HSPWebClient;

public final class HSPWebClientHandlerManager extends HSPWebClient {

    /**
     * Register HSPWebClientHandler for the specified URI.
     *
     * If The Same Uri Is Registered Before, It Overwrites The Existing Uri With The New One.
     *
     * @param scheme
     *            Scheme
     * @param action
     *            Action
     * @param handler
     *            WebClient Interface Handler
     */
    public static void setHandler(String scheme, String action, HSPWebClientHandler handler) {
        HSPWebClient.setWebClientHandler(scheme, action, handler);
    }

    /**
     * Unregister the handler set with setHandler().
     *
     * @param scheme
     *            Scheme
     * @param action
     *            Action
     */
    public static void removeHandler(String scheme, String action) {
        HSPWebClient.removeWebClientHandler(scheme, action);
    }
}
