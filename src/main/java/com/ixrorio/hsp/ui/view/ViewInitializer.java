/*
 * Registers at startup which view class serves each UI action name, with its default parameters:
 * the top bar, a plain web view, and the web pages whose URLs HSPWebView builds because their
 * parameters include usehspweb=true. Authentication views are then registered by
 * AuthViewInitializer.
 */
package com.ixrorio.hsp.ui.view;

import android.content.Context;

import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.view.auth.AuthViewInitializer;

public final class ViewInitializer {

    /**
     * Clears the static view list first so a repeated initialize starts from empty. It then
     * registers "topbar", "webview", the HSP web pages and the auth views.
     */
    public static void initialize(Context context) {
        // Remove all view from static view list.
        ViewListManager.clearViewList();

        // Register static view info.
        HSPUiFactory.registerUiUri("topbar", TopBarView.class.getName());
        // The plain "webview" entry has no usehspweb, so HSPWebView takes its URL from the base
        // container.
        HSPUiFactory.registerUiUri("webview", HSPWebView.class.getName(),
                "_gnbShow=false&_history=false");
        // Each action name with usehspweb=true must match a branch in HSPWebView.getHSPWebUrl or
        // its URL is null; profile.myprofile.openid.select matches through the "profile." prefix.
        HSPUiFactory.registerUiUri("profile.myprofile", HSPWebView.class.getName(), "usehspweb=true&_gnbShow=false");
        HSPUiFactory.registerUiUri("profile.userprofile", HSPWebView.class.getName(), "usehspweb=true&_gnbShow=false");
        HSPUiFactory.registerUiUri("profile.myprofile.openid.select", HSPWebView.class.getName(), "usehspweb=true&_gnbShow=false");
        HSPUiFactory.registerUiUri("message.list", HSPWebView.class.getName(), "usehspweb=true&_gnbShow=false");
        HSPUiFactory.registerUiUri("gameplus", HSPWebView.class.getName(), "usehspweb=true&_gnbShow=false");
        HSPUiFactory.registerUiUri("supports.cscenter", HSPWebView.class.getName(), "usehspweb=true&_gnbShow=false");
        HSPUiFactory.registerUiUri("supports.notice", HSPWebView.class.getName(), "usehspweb=true&_gnbShow=false");
        HSPUiFactory.registerUiUri("supports.faq", HSPWebView.class.getName(), "usehspweb=true&_gnbShow=false");
        HSPUiFactory.registerUiUri("supports.terms.privacy", HSPWebView.class.getName(), "usehspweb=true&_gnbShow=false");
        HSPUiFactory.registerUiUri("supports.terms.use", HSPWebView.class.getName(), "usehspweb=true&_gnbShow=false");
        HSPUiFactory.registerUiUri("supports.terms.ixrorio", HSPWebView.class.getName(), "usehspweb=true&_gnbShow=false");
        HSPUiFactory.registerUiUri("supports.terms.punish", HSPWebView.class.getName(), "usehspweb=true&_gnbShow=false");
        // Auth views are registered after the list is cleared, so they are part of the fresh
        // registration.
        AuthViewInitializer.initialize(context);
    }
}
