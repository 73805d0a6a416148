/*
 * WebView for a promotion page that intercepts links starting with the protocol prefix
 * CGPConstant.HSP_UI_PROTOCOL. The part after the prefix picks a store launch, an app launch or an
 * app-or-store launch for the promotion held by CGPService. Other URLs, and any URL seen while no
 * promotion is loaded, get the default handling.
 */
package com.ixrorio.hsp.ui.view.cgp;

import android.webkit.WebView;

import com.ixrorio.hsp.cgp.constant.CGPConstant;
import com.ixrorio.hsp.cgp.core.CGPService;
import com.ixrorio.hsp.cgp.response.CGPData;
import com.ixrorio.hsp.cgp.response.CGPResponse;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.ui.view.HSPWebView;
import com.ixrorio.hsp.util.AppUtil;
import com.ixrorio.hsp.util.Log;

public class PromotionWebView extends HSPWebView {
    private static final String TAG = "PromotionWebView";

    public PromotionWebView(HSPUiUri hspUiUri) {
        super(hspUiUri);
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d(TAG, "shouldOverrideUrlLoading: " + url);

        // The prefix length is used both for the case-insensitive prefix test and for cutting the
        // prefix off the URL.
        final int protocol = CGPConstant.HSP_UI_PROTOCOL.length();
        CGPResponse cgpResponse = CGPService.getInstance().getCgpResponse();
        CGPData promotion = cgpResponse == null ? null : cgpResponse.getPromotionInfo();
        // Without promotion data there is nothing to launch, so even matching URLs go to the
        // default handling.
        if (promotion == null || !url.regionMatches(true, 0, CGPConstant.HSP_UI_PROTOCOL, 0, protocol)) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        // The remainder is compared exactly, case included; for example, the prefix followed by
        // REDIRECTION_BUTTON_REQUESTOR_URI opens the store with the promotion's game number and
        // store URL.
        String requesterUri = url.substring(protocol);
        int gameNo = promotion.getPromotionGameNo();
        if (requesterUri.equals(CGPConstant.REDIRECTION_BUTTON_REQUESTOR_URI)) {
            AppUtil.launchStore(gameNo, promotion.getAndroidStoreUrl(), null, requesterUri);
        } else if (requesterUri.equals(CGPConstant.REDIRECTION_BUTTON_EXECUTE_REQUESTOR_URI)) {
            AppUtil.launchApp(gameNo, "", promotion.getPackageName(), requesterUri);
        } else if (requesterUri.equals(CGPConstant.REDIRECTION_BANNER_REQUESTOR_URI)) {
            AppUtil.launchAppOrStore(ResourceUtil.getActivity(), gameNo, "", promotion.getPackageName(),
                    promotion.getAndroidStoreUrl(), null, requesterUri);
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // Returning true tells the WebView that this URL has been handled and must not be loaded.
        return true;
    }
}
