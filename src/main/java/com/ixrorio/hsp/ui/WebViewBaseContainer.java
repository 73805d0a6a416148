/*
 * Hosts a web page inside a UI container: it builds a WebView in a frame layout, loads the
 * "weburl" URI parameter on the first resume, and writes the current page back to that parameter
 * on pause. Two static nested adapters forward each WebViewClient and WebChromeClient callback
 * they override to a protected method here, so subclasses change behavior by overriding those
 * methods. Link loads first pass through handleWebClient, which sends URLs to
 * HSPWebClientHandlerManager when the current page is on the host first loaded, and runs the
 * returned JavaScript on the UI thread. A file chooser request keeps its callback in a field until
 * onActivityResult answers it.
 */
package com.ixrorio.hsp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hsp.util.AppUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.UriData;
import com.ixrorio.hsp.webclient.HSPWebClientHandlerManager;

public abstract class WebViewBaseContainer extends ContentViewContainer {
    private static final String TAG = "WebViewBaseContainer";

    private static final String SCHEME_DELEMETER = "://";

    private final WebViewClientImpl mWebViewClient;
    private final WebChromeClientImpl mWebChromeClient;
    protected final WebView mWebView;
    protected final WebSettings mWebSettings;
    /**
     * Gates handleWebClient; when false, every link load goes straight to
     * shouldOverrideUrlLoading.
     */
    protected final boolean mUseWebClient;

    /**
     * Makes onResume load the URL only once, so returning to the screen keeps the page being
     * viewed; onCreate sets it back to true.
     */
    private boolean misFirstLoad = true;
    // Host of the page this view opened; only its pages may run handler actions.
    private String mWebHost;

    protected WebViewBaseContainer(HSPUiUri uri) {
        super(uri);

        // The result is used directly, so getParameter must return a non-null string for a missing
        // key. The comparison ignores case, so "FALSE" disables the handlers too, while any other
        // value such as "no" leaves them on.
        mUseWebClient = !uri.getParameter("_usewebclient").equalsIgnoreCase("false");

        // The WebView is built from the activity rather than a plain context.
        mWebView = new WebView(ResourceUtil.getActivity());
        mWebSettings = mWebView.getSettings();

        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NORMAL);
        mWebSettings.setSavePassword(false);

        // HTML5 Web Storage Database Support
        mWebSettings.setDomStorageEnabled(true);
        // File API
        mWebSettings.setAllowFileAccess(true);

        // Allow access Plugin
        mWebSettings.setPluginsEnabled(true);

        // Each adapter keeps a reference back to this container and forwards the WebView's
        // callbacks to its overridable methods.
        mWebViewClient = new WebViewClientImpl(this);
        mWebChromeClient = new WebChromeClientImpl(this);

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);

        // Draw the vertical scroll bar over the content.
        mWebView.setVerticalScrollbarOverlay(true);

        // The frame takes its background color from the resource key and holds the WebView as its
        // only child.
        ViewGroup mainView = new FrameLayout(ResourceUtil.getContext());
        mainView.setBackgroundColor(ResourceUtil.getColor("hsp.common.background"));
        mainView.addView(mWebView);

        mWebView.requestFocus();

        setView(mainView);
    }

    /**
     * Resetting the flag here makes the next onResume load getWebUrl() again. After a pause, that
     * is the URL saved by onPause.
     */
    protected void onCreate() {
        misFirstLoad = true;
    }

    protected void onResume() {
        if (misFirstLoad) {
            final String weburl = getWebUrl();
            Log.d(TAG, "Web URL: " + weburl);
            // The host is recorded before loading. A null URL, or one with no host, leaves
            // mWebHost null, and handleWebClient then never hands a URL to the handlers.
            mWebHost = weburl == null ? null : Uri.parse(weburl).getHost();
            mWebView.loadUrl(weburl);
            misFirstLoad = false;
        }
    }

    protected void onPause() {
        // Saves the page shown now, after any in-page navigation, so a later first load reopens
        // that page instead of the starting URL.
        getUiUri().setParameter("weburl", mWebView.getUrl());
    }

    protected void onBackButtonPressed() {
        // Back walks the WebView's history first and leaves the container only when there is no
        // earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackButtonPressed();
        }
    }

    @Override
    protected void onTopBarPressed() {
        // The true argument scrolls to the very top of the page rather than up by one page.
        mWebView.pageUp(true);
    }

    /**
     * Subclasses may override this to supply the URL that onResume loads.
     */
    protected String getWebUrl() {
        return getUiUri().getParameter("weburl");
    }

    /**
     * Keeps no logic of its own: every overridden WebViewClient callback is passed to the method
     * of the same name on the container.
     */
    private static class WebViewClientImpl extends WebViewClient {
        private final WebViewBaseContainer mInstance;

        private WebViewClientImpl(WebViewBaseContainer mInstance) {
            this.mInstance = mInstance;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            mInstance.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            mInstance.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            mInstance.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mInstance.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mInstance.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            mInstance.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            mInstance.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            mInstance.onScaleChanged(view, oldScale, newScale);
        }

        @Override
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            mInstance.onUnhandledKeyEvent(view, event);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return mInstance.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Handler URLs are tried first. If a handler takes the URL, true stops the WebView
            // from navigating; otherwise the container's own routing decides.
            boolean res = mInstance.handleWebClient(view, url);
            if (res)
                return true;
            else
                return mInstance.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Forwards each overridden WebChromeClient callback to the container, in the same way
     * WebViewClientImpl does.
     */
    private static class WebChromeClientImpl extends WebChromeClient {
        private final WebViewBaseContainer mInstance;

        private WebChromeClientImpl(WebViewBaseContainer mInstance) {
            this.mInstance = mInstance;
        }

        @Override
        public void onCloseWindow(WebView window) {
            mInstance.onCloseWindow(window);
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            mInstance.onConsoleMessage(message, lineNumber, sourceID);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
            return mInstance.onCreateWindow(view, dialog, userGesture, resultMsg);
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            mInstance.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            mInstance.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            mInstance.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onHideCustomView() {
            mInstance.onHideCustomView();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return mInstance.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return mInstance.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return mInstance.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return mInstance.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsTimeout() {
            return mInstance.onJsTimeout();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mInstance.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            mInstance.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            mInstance.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            mInstance.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            mInstance.onReceivedTouchIconUrl(view, url, precomposed);
        }

        @Override
        public void onRequestFocus(WebView view) {
            mInstance.onRequestFocus(view);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            mInstance.onShowCustomView(view, callback);
        }

        /**
         * Both overloads reach the same container method; acceptType is dropped, so the chooser
         * always offers every file type.
         */
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mInstance.openFileChooser(uploadMsg);
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mInstance.openFileChooser(uploadMsg);
        }
    }

    // ------------------------------------------------------------------------
    protected void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }

    /**
     * Answers with the "don't resend" message, so by default a page asking to repost form data is
     * not resubmitted.
     */
    protected void onFormResubmission(WebView view, Message dontResend, Message resend) {
        dontResend.sendToTarget();
    }

    protected void onLoadResource(WebView view, String url) {

    }

    protected void onPageFinished(WebView view, String url) {

    }

    protected void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    protected void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    protected void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // HTTP authentication requests are cancelled by default, and the page then loads without
        // credentials.
        handler.cancel();
    }

    protected void onScaleChanged(WebView view, float oldScale, float newScale) {

    }

    protected void onUnhandledKeyEvent(WebView view, KeyEvent event) {

    }

    protected boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // False lets the WebView handle every key event itself.
        return false;
    }

    private boolean handleWebClient(WebView view, String url) {
        boolean consume = false;

        Log.d(TAG, "handleWebClient: " + url);

        // This is the page now shown, which is the one that started the navigation, not the target
        // url. A page from another host cannot trigger handlers even if it links to a supported
        // URI.
        final String page = view.getUrl();
        // Hosts are compared without regard to case. A null page URL, a null recorded host, or
        // mUseWebClient false all skip the handlers, and the URL is not consumed.
        if (mUseWebClient && page != null && mWebHost != null && mWebHost.equalsIgnoreCase(Uri.parse(page).getHost())) {
            UriData uriData = UriData.createUriData(url);
            // An unparseable URL is only logged; returning false passes it on to
            // shouldOverrideUrlLoading, which loads it like any other link.
            if (uriData == null) {
                Log.e(TAG, "Illegal URL: " + url);
            } else {
                final String uri = uriData.getScheme() + SCHEME_DELEMETER + uriData.getAction();
                if (HSPWebClientHandlerManager.isSupportedURI(uri)) {
                    // The manager receives the full url, including any query. Its callback may
                    // arrive on another thread, so the page update is posted to the UI thread.
                    HSPWebClientHandlerManager.process(url,
                            new HSPWebClient.HSPWebClientCB() {
                                @Override
                                public void onResult(final String javascript, final HSPResult result) {
                                    // A null javascript means nothing runs in the page and
                                    // handleWebClientHandlerResult is not called for that result.
                                    if (javascript != null) {
                                        UiThreadUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.v(TAG, "call javascript: " + javascript);
                                                view.loadUrl(javascript);
                                                // Called after the script has been passed to
                                                // loadUrl, on the UI thread, so subclasses can
                                                // update views from here.
                                                handleWebClientHandlerResult(result);
                                            }
                                        });
                                    }
                                }
                            });
                    // The URL counts as consumed as soon as processing starts, whatever the
                    // callback later reports, so the WebView never navigates to it.
                    consume = true;
                }
            }
        }
        return consume;
    }

    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix checks are case-sensitive. Mail, phone and "geo:0,0?q=" map links open in an
        // outside app; every other URL loads in this same WebView.
        if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("geo:0,0?q=")) {
            Uri uri = Uri.parse(url);
            AppUtil.launchDefaultViewer(uri);
        } else {
            view.loadUrl(url);
        }
        // Always returns true, because this method has either launched a viewer or started the
        // load itself.
        return true;
    }

    /**
     * Subclasses override this to react to a handler's result.
     */
    protected void handleWebClientHandlerResult(HSPResult result) {

    }

    // ------------------------------------------------------------------------
    protected final Bitmap getDefaultVideoPoster() {
        // These three helpers return the base WebChromeClient behavior, which the adapter does not
        // override.
        return mWebChromeClient.getDefaultVideoPoster();
    }

    protected final View getVideoLoadingProgressView() {
        return mWebChromeClient.getVideoLoadingProgressView();
    }

    protected final void getVisitedHistory(ValueCallback<String[]> callback) {
        mWebChromeClient.getVisitedHistory(callback);
    }

    protected void onCloseWindow(WebView window) {

    }

    protected void onConsoleMessage(String message, int lineNumber, String sourceID) {

    }

    protected boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        return true;
    }

    protected void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {

    }

    protected void onGeolocationPermissionsHidePrompt() {

    }

    protected void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

    }

    protected void onHideCustomView() {

    }

    /**
     * Returning false from the JS dialog hooks lets the WebView show its default dialogs.
     */
    protected boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    protected boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return false;
    }

    protected boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    protected boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    /**
     * Returning true here lets the WebView interrupt long-running JavaScript.
     */
    protected boolean onJsTimeout() {
        return true;
    }

    protected void onProgressChanged(WebView view, int newProgress) {

    }

    protected void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {

    }

    protected void onReceivedIcon(WebView view, Bitmap icon) {

    }

    protected void onReceivedTitle(WebView view, String title) {
        // The page title becomes the container's title each time the WebView reports one.
        Log.d(TAG, "onReceivedTitle: " + title);
        setTitle(title);
    }

    protected void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {

    }

    protected void onRequestFocus(WebView view) {

    }

    protected void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

    }

    // ------------------------------------------------------------------------
    private static final int FILECHOOSER_REQ_CODE = 1;
    /**
     * Holds the WebView's pending upload callback from openFileChooser until onActivityResult
     * answers it and clears the field.
     */
    private ValueCallback<Uri> mUploadMessage = null;

    protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
        Log.d(TAG, "openFileChooser");
        mUploadMessage = uploadMsg;

        // Asks for any openable content of any MIME type.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        Intent chooser = Intent.createChooser(i, "File Chooser");
        // The request code ties the result back to the FILECHOOSER_REQ_CODE case in
        // onActivityResult.
        startActivityForResult(chooser, FILECHOOSER_REQ_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode + " : " + resultCode);
        // Only the file chooser code is handled; results for any other request code are ignored
        // here.
        switch (requestCode) {
        case FILECHOOSER_REQ_CODE:
            if (mUploadMessage != null) {
                // A cancelled pick or missing data gives null, so resultCode RESULT_CANCELED
                // answers the page with null instead of a file.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                mUploadMessage.onReceiveValue(result);
                // Cleared after one delivery so a later result with the same code does not call
                // the callback again.
                mUploadMessage = null;
            }
        }

    }
}
