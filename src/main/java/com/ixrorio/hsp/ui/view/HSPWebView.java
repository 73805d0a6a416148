/*
 * Shows a web page chosen by the UI action. When the usehspweb parameter is "true", getHSPWebUrl
 * builds the URL for the action from service properties, core member and game data, and device
 * info; otherwise the base container supplies it. Page loads show and clear a progress dialog, and
 * JavaScript alerts and confirms become native dialogs that resolve the page's JsResult. For
 * "message.list" a message listener is registered on resume and removed on pause, and it tells the
 * page to refresh its messages.
 */
package com.ixrorio.hsp.ui.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.ixrorio.hsp.HSPConfiguration;
import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPMessage;
import com.ixrorio.hsp.HSPServiceProperties;
import com.ixrorio.hsp.HSPUtil;
import com.ixrorio.hsp.core.HSPProperties;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.WebViewBaseContainer;
import com.ixrorio.hsp.util.HSPLocaleUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class HSPWebView extends WebViewBaseContainer {

    private static final String TAG = "HSPWebView";

    private HSPMessage.HSPReceiveMessageListener mReceiveMessageListener;
    /**
     * Set once from the uri parameter, compared case-insensitively so "TRUE" also counts; a
     * missing parameter gives false.
     */
    private final boolean mUseHSPWeb;

    public HSPWebView(HSPUiUri uiUri) {
        super(uiUri);
        mUseHSPWeb = "true".equalsIgnoreCase(uiUri.getParameter("usehspweb"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        final String action = getUiUri().getAction();
        // The listener is created afresh on each resume and removed on pause, so only one is
        // registered between the two calls.
        if("message.list".equalsIgnoreCase(action)) {
            // 메시지 수신 시 브라우저 쪽으로 수신 알림을 보낸다.
            mReceiveMessageListener = new HSPMessage.HSPReceiveMessageListener() {
                @Override
                public void onMessageReceive(HSPMessage message) {
                    Log.d(TAG, "Received Message and load: javascript:HspMessage.updateMessages();");
                    // Runs the page's own update function inside the loaded document.
                    mWebView.loadUrl("javascript:HspMessage.updateMessages();");
                }
            };
            HSPMessage.addMessageReceiveListener(mReceiveMessageListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mReceiveMessageListener != null) {
            HSPMessage.removeMessageReceiveListener(mReceiveMessageListener);
        }
    }

    @Override
    protected String getWebUrl() {
        // Yields null for an action that getHSPWebUrl does not match, and for gameplus or
        // supports.cscenter when the locale is neither Korea nor Japan.
        return mUseHSPWeb ? getHSPWebUrl() : super.getWebUrl();
    }

    private String getHSPWebUrl() {
        String action = getUiUri().getAction();
        String targetUrl = null;
        // Profile actions and message.list go to the web UI base with the action as the path; a
        // memberNo parameter is added as a query, so profile.userprofile with memberNo 5 becomes
        // "profile.userprofile?memberNo=5".
        if("message.list".equalsIgnoreCase(action) || action.startsWith("profile.")) {
            targetUrl = getHSPWebUi(getUiUri().containsParameter("memberNo") ? action + "?memberNo=" + getUiUri().getParameter("memberNo") : action);
        } else if("gameplus".equalsIgnoreCase(action)) {
            if(HSPLocaleUtil.isKorea()) {
                // norma서버 처리
                targetUrl = getHSPWebUi(action);
            } else if(HSPLocaleUtil.isJapan()) {
                // 게임 플러스 : HSPServerName.HSP_SERVERNAME_GAME_PLUS
                String url = HSPCore.getInstance().getServiceProperties().getServerAddress(HSPServiceProperties.HSPServerName.HSP_SERVERNAME_GAME_PLUS);
                targetUrl = getHSPJPWebUrl(url);
            }
        } else if("supports.cscenter".equalsIgnoreCase(action)) {
            if(HSPLocaleUtil.isKorea()) {
                // norma서버 처리
                targetUrl = getHSPWebUi(action);
            } else if(HSPLocaleUtil.isJapan()) {
                // 일본 고객센터 : HSPWebName.HSP_WEBNAME_WEB_CS_URL
                String url = HSPCore.getInstance().getServiceProperties().getWebURL(HSPServiceProperties.HSPWebName.HSP_WEBNAME_WEB_CS_URL);
                targetUrl = getHSPJPWebUrl(url);
            }
        } else if("supports.notice".equalsIgnoreCase(action)) {
            // Notice pages take the notice server address plus "/notice.nhn?gameNo=" and the game
            // number, with none of the device parameters added.
            targetUrl = new StringBuilder()
                .append(HSPCore.getInstance().getServiceProperties()
                    .getServerAddress(HSPServiceProperties.HSPServerName.HSP_SERVERNAME_NOTICE))
                .append("/notice.nhn?gameNo=")
                .append(HSPCore.getInstance().getGameNo())
            .toString();
        } else if("supports.faq".equalsIgnoreCase(action)) {
            // The FAQ and terms actions use configured web URLs as they are, without the appended
            // parameters.
            targetUrl = HSPCore.getInstance().getServiceProperties()
                .getWebURL(HSPServiceProperties.HSPWebName.HSP_WEBNAME_FAQ_URL);
        } else if("supports.terms.privacy".equalsIgnoreCase(action)) {
            targetUrl = HSPCore.getInstance().getServiceProperties()
                .getWebURL(HSPServiceProperties.HSPWebName.HSP_WEBNAME_PRIVACY_URL);
        } else if("supports.terms.use".equalsIgnoreCase(action)) {
            targetUrl = HSPCore.getInstance().getServiceProperties()
                .getWebURL(HSPServiceProperties.HSPWebName.HSP_WEBNAME_TERMS_URL);
        } else if("supports.terms.ixrorio".equalsIgnoreCase(action)) {
            targetUrl = HSPCore.getInstance().getServiceProperties()
                .getWebURL(HSPServiceProperties.HSPWebName.HSP_WEBNAME_SMART_TERMS_URL);
        } else if("supports.terms.punish".equalsIgnoreCase(action)) {
            targetUrl = HSPCore.getInstance().getServiceProperties()
                .getWebURL(HSPServiceProperties.HSPWebName.HSP_WEBNAME_PUNISH_INFO_URL);
        }

        Log.d(TAG, "getHSPWebUrl(): action=" + action + ", url=" + targetUrl);

        return targetUrl;
    }

    private String getHSPWebUi(String uri) {
        // The separator depends on whether the uri already has a query: "message.list" gets "?",
        // while "profile.userprofile?memberNo=5" gets "&", so the shared parameters always join
        // correctly.
        final String param = uri.contains("?") ? "&" : "?";
        return String.format(getHSPWebUiFormattedString(), uri, param);
    }

    //  Japan Web
    private String getHSPJPWebUrl(String url) {
        // Same separator rule as getHSPWebUi, applied to a full URL from the service properties.
        final String param = url.contains("?") ? "&" : "?";
        return String.format(getHSPJPWebUrlFormattedString(), url, param);
    }

    /**
     * Builds a format string of the web UI base URL, two %s slots for the uri and its separator,
     * then the parameter string. It is rebuilt on every call, so member number and version values
     * are read at the time of use; parameter order follows HashMap iteration.
     */
    private static String getHSPWebUiFormattedString() {
        // HSP Web 호출 파라미터.
        final HSPCore core = HSPCore.getInstance();
        final HSPConfiguration conf = HSPCore.getInstance().getConfiguration();
        final Map<String, String> param_map = new HashMap<String, String>();
        param_map.put("_memberNo", Long.toString(core.getMemberNo()));
        param_map.put("_gameNo", Integer.toString(core.getGameNo()));
        param_map.put("_device", Build.DEVICE);
        param_map.put("_osNo", Integer.toString(HSPProperties.getOSType()));
        param_map.put("_osVer", Build.VERSION.RELEASE);
        param_map.put("_hspVer", HSPUtil.getHSPVersion());
        param_map.put("_gameVer", core.getGameVersion());
        param_map.put("_market", conf.getMarketCode());

        final StringBuffer sb = new StringBuffer();
        sb.append(core.getServiceProperties().getWebURL(HSPServiceProperties.HSPWebName.HSP_WEBNAME_WEBUIBASE));
        sb.append("%s%s");
        sb.append(StringUtil.makeParamString(param_map));
        return sb.toString();
    }

    /**
     * Same shape as the web UI format, but without a base URL because the caller's full URL fills
     * the first slot. It uses different parameter names and adds market only when the market code
     * is non-empty.
     */
    private static String getHSPJPWebUrlFormattedString() {
        // HSP Web 호출 파라미터.
        final HSPCore core = HSPCore.getInstance();
        final Map<String, String> param_map = new HashMap<String, String>();
        param_map.put("hver", HSPUtil.getHSPVersion());
        param_map.put("gver", core.getGameVersion());
        param_map.put("dname", HSPProperties.getDeviceModel());
        param_map.put("os", Build.VERSION.RELEASE);
        param_map.put("memberNo", Long.toString(core.getMemberNo()));
        String mCode = HSPCore.getInstance().getConfiguration().getMarketCode();
        if ((mCode != null) && (mCode.length() > 0)) {
            param_map.put("market", mCode);
        }

        final StringBuffer sb = new StringBuffer();
        sb.append("%s%s");
        sb.append(StringUtil.makeParamString(param_map));
        return sb.toString();
    }

    @Override
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d(TAG, "onPageStarted: " + url);
        // Each page start opens a progress dialog, which onPageFinished or onReceivedError later
        // clears.
        DialogManager.showProgressDialog();
    }

    @Override
    protected void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.d(TAG, "onReceivedError: " + failingUrl);
        // Closes every progress dialog, so dialogs left by several page starts are all cleared.
        DialogManager.closeAllProgressDialog();
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        Log.d(TAG, "onPageFinished: " + url);
        DialogManager.closeAllProgressDialog();
    }

    @Override
    protected boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        Log.d(TAG, "onJsAlert: " + url);
        // Returning true keeps the page waiting; its alert completes only when the OK button
        // confirms the result.
        DialogManager.showAlertDialogWithOkButton(message,
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });

        return true;
    }

    @Override
    protected boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        Log.d(TAG, "onJsConfirm: " + url);
        // OK confirms and cancel cancels, so the page's confirm() gets true or false from the
        // user's choice.
        DialogManager.showAlertDialogWithOkCancelButton(message,
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        },
        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        });

        return true;
    }
}
