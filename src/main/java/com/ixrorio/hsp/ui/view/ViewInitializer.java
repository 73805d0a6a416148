package com.ixrorio.hsp.ui.view;

import android.content.Context;

import com.ixrorio.hsp.ui.HSPUiFactory;

public final class ViewInitializer {

    /**
     * Clears the static view list first so a repeated initialize starts from empty. It then
     * registers "topbar", and "webview" with default parameters.
     */
    public static void initialize(Context context) {
        // Remove all view from static view list.
        ViewListManager.clearViewList();

        // Register static view info.
        HSPUiFactory.registerUiUri("topbar", TopBarView.class.getName());
        HSPUiFactory.registerUiUri("webview", HSPWebView.class.getName(),
                "_gnbShow=false&history=false");
    }
}
