/*
 * Wraps one ClientConnectorEx behind a singleton and exposes login state, member profile fields,
 * and the device, IDP and OAuth login and mapping operations. initialize must run first. Until
 * then, the connector-backed getters return defaults and most operations report failure without
 * calling out. The public login and mapping methods run the connector call on HSPThreadPoolManager
 * and deliver an HSPResult to the caller's HSPResHandler through HandlerDelegator.
 * registerLoginCallbacks and registerMappingCallbacks install inner callback objects in
 * SilosCallbackContainer; these drive Mashup login, HSPInternalState transitions, launching of UI
 * pages and the final result to the handler.
 */
package com.ixrorio.hsp.auth.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPUtil;
import com.ixrorio.hsp.core.HSPInternalState;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.core.HandlerDelegator;
import com.ixrorio.hsp.core.mhg.UserState;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.ui.ViewEventManager;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hspls.CompletionCallbackType;
import com.ixrorio.hspls.HandleResponse;
import com.ixrorio.hspls.api.ClientConnectorEx;
import com.ixrorio.hspls.api.SilosCallbackContainer;
import com.ixrorio.hspls.model.MemberInfo;
import com.ixrorio.hspls.model.OAuthData;
import com.ixrorio.hspls.util.DeviceInfoUtil;

import java.util.Map;

/**
 * HSPLS의 API를 노출하는 서비스 클래스
 */
public final class HSPSilosService
{
    /**
     * Log tag shared by the outer class and all three inner callback classes.
     */
    private static final String TAG = "HSPSilosService";

    /**
     * Created eagerly, and the constructor is private, so getInstance always returns this one
     * object; its only mutable state is mUiConnector.
     */
    private static final HSPSilosService sInstance = new HSPSilosService();
    
    public static HSPSilosService getInstance()
    {
        return sInstance;
    }

    /**
     * Null until initialize runs and replaced by each later call to it; most methods test it for
     * null and fall back to a default value or the common error response.
     */
    private ClientConnectorEx mUiConnector;
    
    private HSPSilosService()
    {
        // nothing to do
    }
    
    /**
     * <p>
     * 사용자의 인증 여부를 획득.
     * </p>
     * 
     * @return 인증되었는지 여부
     */
    public boolean isLoggedIn()
    {
        // Before initialize this reports false rather than throwing.
        return (mUiConnector != null) ? mUiConnector.isLoggedIn() : false;
    }
    
    /**
     * 사용자의 기본 프로파일 정보를 모아놓은 클래스 MemberInfo 객체 반환
     */
    public MemberInfo getMemberInfo()
    {
        // The nickname, member number, age and user ID getters all read through here, so each
        // inherits the null-before-initialize case.
        return (mUiConnector != null) ? mUiConnector.getLoginMemberInfo() : null;
    }

    /**
     * 사용자의 닉네임을 반환
     */
    public String getMemberNickname()
    {
        MemberInfo memberInfo = getMemberInfo();
        // Falls back to an empty string, not null, when there is no member info.
        return (memberInfo != null) ? memberInfo.nickName_ : "";
    }
    
    /**
     * 사용자 HSP 회원번호(MemberNo) 를 반환
     * 
     * @return HSP 회원번호 
     */
    public long getMemberNo()
    {
        MemberInfo memberInfo = getMemberInfo();
        // -1 marks missing member info; getMemberAge uses the same sentinel.
        return (memberInfo != null) ? memberInfo.memberNo_ : -1L;        
    }
    
    /**
     * 사용자 나이를 반환
     */
    public int getMemberAge()
    {
        MemberInfo memberInfo = getMemberInfo();
        return (memberInfo != null) ? memberInfo.age_ : -1;
    }
    
    /**
     * <p>
     * 로그인 유저의 ID를 획득.
     * </p>
     * <p>
     * 로그인을 한적이 없다면 그 결과는 모호함.
     * 현재 접속 세션의 로그인 유저를 지칭할 경우는 <code>isLoggedIn()</code>를 호출하여 로그인 상태를 확인하고
     * <code>isLoggedIn()</code>의 결과의 확인없이 사용하면 안됨.
     * </p>
     * 
     * @return 유저의 ID
     */
    public String getLoggedInUserId()
    {
        MemberInfo memberInfo = getMemberInfo();
        // Same empty-string fallback as the nickname getter.
        return (memberInfo != null) ? memberInfo.IDPUserID_ : "";
    }
    
    /**
     * 마지막으로 로그인한 ID를 반환
     */
    public String getLastLoginId()
    {
        // Unlike the member-field getters, this returns null rather than an empty string when
        // uninitialized.
        return (mUiConnector != null) ? mUiConnector.getLastLoginId() : null;
    }
    
    /**
     * CertificateToken 을 반환
     */
    public String getCertificateToken()
    {
        return (mUiConnector != null) ? mUiConnector.getCertificateToken() : null;
    }
    
    /**
     * 디바이스의 UDID를 획득
     */
    public String getUdid()
    {
        // Does not use mUiConnector, so it works before initialize.
        return DeviceInfoUtil.getUdid(ResourceUtil.getContext());
    }
    
    /**
     * 초기화
     */
    HandleResponse initialize(String silosIp, int silosPort)
    {
        Log.d(TAG, "initialize silosIP : " + silosIp + " silosPort : " + silosPort);
        // Builds a new connector from the game number, game version and market code held by
        // HSPCore plus the HSP version, and replaces any earlier connector.
        mUiConnector = new ClientConnectorEx(ResourceUtil.getContext(),
                                             HSPCore.getInstance().getGameNo(),
                                             silosIp,
                                             silosPort,
                                             HSPCore.getInstance().getGameVersion(),
                                             HSPCore.getInstance().getConfiguration().getMarketCode(),
                                             HSPUtil.getHSPVersion());
        
        // The field is assigned before this call, so even when initialize fails the connector
        // stays non-null and later calls go to it.
        return mUiConnector.initialize();
    }
    
    /**
     * <p>
     * 디바이스 로그인 실행.
     * </p>
     * 
     * @param isManualLogin 수동 로그인 여부 (로그 출력에만 사용)
     * @return 로그인 요청 성공 여부
     */
    boolean login(boolean isManualLogin)
    {
    	// isManualLogin is used only in this log line.
    	Log.d(TAG, "Login: " + isManualLogin);
    	
        boolean isSuccess = false;
        
        try {
            // The HandleResponse returned here is not examined, so isSuccess becomes true whenever
            // deviceLogin returns without throwing.
            mUiConnector.deviceLogin();

            isSuccess = true;
        } catch (Exception e) {
            // On any exception, UserState records UNKNOWN_EXCEPTION, error code -1 and the
            // exception message before false is returned.
            UserState.getInstance().setConnectState(UserState.ConnectState.UNKNOWN_EXCEPTION);
            UserState.getInstance().setErrorCode(-1);
            UserState.getInstance().setErrorDetail(e.getMessage());

            Log.e(TAG, "login failed", e);
        }

        return isSuccess;
    }
    
    /**
     * 디바이스 로그인
     *              
     * @param handler
     *         HSPResHandler 
     */
    public void deviceLogin(final HSPResHandler handler)
    {
    	Log.d(TAG, "deviceLogin: ");

        // The connector call runs on a pool thread, so deviceLogin returns at once and the handler
        // is notified later from that worker.
        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run()
            {
                HandleResponse response = null;
                if (mUiConnector != null) {
                    response = mUiConnector.deviceLogin();
                } else {
                    // Without a connector, the common error response stands in, so the handler
                    // still receives a result and is never left without a callback.
                    response = getCommonErrorHandleResponse();
                }
                
                // The connector's result code and string become an HSPResult under "LOGINSERVICE";
                // the nulls passed next mean no extra data goes to the handler.
                HSPResult result = 
                    HSPResult.getResult("LOGINSERVICE",response.getResultCode(), response.getResultString());
                
                HandlerDelegator.delegateEventHolder(handler,
                                                     null,
                                                     result,
                                                     null);
            }
        });
        
    }

    /**
     * IDP 회원 로그인
     * @param IDPUserID IDP User ID
     * @param IDPUserNo IDP User No
     * @param IDPTicket IDP User Ticket
     * @param handler
     *          HSPResHandler
     */    
    public void idpLogin(final String IDPUserID,
                         final String IDPUserNo, 
                         final String IDPTicket,
                         final HSPResHandler handler)
    {
    	// Logs the IDP user ID and number but not the ticket.
    	Log.d(TAG, "idpLogin: " + IDPUserID + " : " + IDPUserNo);

        // Follows the same pool-thread pattern as deviceLogin: call the connector or fall back to
        // the common error, then delegate a LOGINSERVICE result.
        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run()
            {
                HandleResponse response = null;
                if (mUiConnector != null) {
                    response = mUiConnector.idpLogin(IDPUserID, IDPUserNo, IDPTicket);
                } else {
                    response = getCommonErrorHandleResponse();
                }
                
                HSPResult result = 
                    HSPResult.getResult("LOGINSERVICE", response.getResultCode(), response.getResultString());
                
                HandlerDelegator.delegateEventHolder(handler,
                                                     null,
                                                     result,
                                                     null);
            }
        });
    }    
    
    /**
     * IDP사용자와 HSPMemberNo매핑
     * @param IDPUserID IDP User ID
     * @param IDPUserNo IDP User No
     * @param ticket IDP User Ticket
     * @param handler
     *          HSPResHandler
     */
    public void mapHSPMemberNoToIDPUserID(final String IDPUserID,
                                          final String IDPUserNo, 
                                          final String ticket,
                                          final HSPResHandler handler)
    {
        Log.d(TAG, "mapHSPMemberNoToIDPUserID()");
        
        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run()
            {
                HandleResponse response = null;
                if (mUiConnector != null) {
                    // Passes all three IDP values through unchanged; the result reaches the
                    // handler asynchronously, as with idpLogin.
                    response = mUiConnector.mapHSPMemberNoToIDPUserID(IDPUserID, IDPUserNo, ticket);
                } else {
                    response = getCommonErrorHandleResponse();
                }

                HSPResult result = 
                    HSPResult.getResult("LOGINSERVICE", response.getResultCode(), response.getResultString());

                HandlerDelegator.delegateEventHolder(handler,
                                                     null,
                                                     result,
                                                     null);
            }
        });
    }
    
    /**
     * OAuth 로그인
     * @param oAuthProvider OAuth 인증 프로바이더
     * @param oAuthData OAuth 관련 데이터
     * @param handler
     *          HSPResHandler
     */
    public void importByOAuth(final int oAuthProvider,
                              final OAuthData oAuthData,
                              final HSPResHandler handler)
    {
    	Log.d(TAG, "importByOAuth() : " + oAuthProvider);

        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run()
            {
                HandleResponse response = null;
                if (mUiConnector != null) {
                    // The provider int and OAuthData go to the connector as given; no validation
                    // happens here.
                    response = mUiConnector.importByOAuth(oAuthProvider, oAuthData);
                } else {
                    response = getCommonErrorHandleResponse();
                }
                
                HSPResult result = 
                    HSPResult.getResult("LOGINSERVICE", response.getResultCode(), response.getResultString());
                
                HandlerDelegator.delegateEventHolder(handler,
                                                     null,
                                                     result,
                                                     null);
            }
        });
    }
    
    /**
     * 로그아웃
     */
    HandleResponse logout()
    {
    	Log.d(TAG, "logout()");
        
        // Runs synchronously on the caller's thread, unlike the pool-based public methods, and
        // returns the connector's response directly.
        return (mUiConnector != null) ? mUiConnector.logout() : getCommonErrorHandleResponse();
    }
    
    /**
     * Device 정보 초기화
     */
    HandleResponse resetDevice()
    {
    	Log.d(TAG, "resetDevice()");
        
        // Synchronous as well; the common error response covers the uninitialized case.
        return (mUiConnector != null) ? mUiConnector.resetDevice() : getCommonErrorHandleResponse();
    }
    
    /**
     * 로그인 상태 확인
     * @return 로그인 여부
     */
    boolean checkLoggedIn()
    {
    	Log.d(TAG, "checkLoggedIn()");
        
        // Synchronous connector query; it returns false rather than throwing when there is no
        // connector.
        return (mUiConnector != null) ? mUiConnector.checkLoggedIn() : false;
    }
    
    /**
     * 로그인 상태에 따른 IDP(Openid통합) 계정 매핑     
     */
    boolean mapHSPMemberNoToIDPUser()
    {
    	Log.d(TAG, "mapHSPMemberNoToIDPUser()");
        
        // Returns false when uninitialized; otherwise returns the connector's own answer.
        return (mUiConnector != null) ? mUiConnector.mapHSPMemberNoToIDPUser() : false;
    }

    /**
     * 로그인 상태에 따른 OAuth 계정 매핑     
     */
    boolean mapHSPMemberNoToOAuthUser()
    {
    	Log.d(TAG, "mapHSPMemberNoToOAuthUser()");
        
        return (mUiConnector != null) ? mUiConnector.mapHSPMemberNoToOAuthUser() : false;
    }
    
    /**
     * OAuth 계정 등록
     * @param oAuthProvider : OAuth 인증 프로바이더
     * @param oAuthData : OAuth 관련 데이터
     */
    boolean exportByOAuth(final int oAuthProvider,
                          final OAuthData oAuthData)
    {
        Log.d(TAG, "exportByOAuth() : " + oAuthProvider);
    
        // The connector's exportByOAuth result is not read, so true means only that a connector
        // existed to receive the call.
        if (mUiConnector != null)
            mUiConnector.exportByOAuth(oAuthProvider, oAuthData);
        else
        	return false;
        
        return true;
    }
    
    /**
     * Installs a UI callback and a login completion callback bound to this handler, and clears the
     * mapping callback.
     */
    void registerLoginCallbacks(final Activity activity, final HSPResHandler handler)
    {
        Log.d(TAG, "registerLoginCallbacks(): " + handler);
        
        // This one UI callback instance is both stored in the container and given to the login
        // callback, so the loginType 3 branch hands off to the same object.
        final CompletionCallbackType loginUICallback = new LoginUICompletionCallbackType(handler);
        
        SilosCallbackContainer.setLoginUICallback(loginUICallback);
        SilosCallbackContainer.setLoginCallback(new LoginCompletionCallbackType(activity, loginUICallback, handler));
        // Login and mapping registrations exclude each other: each one sets its own completion
        // callback and nulls the other's.
        SilosCallbackContainer.setMappingCallback(null);
    }

    void registerMappingCallbacks(final HSPResHandler handler)
    {
        Log.d(TAG, "registerMappingCallbacks(): " + handler);
        
        // A fresh UI callback bound to the mapping handler replaces any one installed by
        // registerLoginCallbacks.
        SilosCallbackContainer.setLoginUICallback(new LoginUICompletionCallbackType(handler));
        SilosCallbackContainer.setLoginCallback(null);
        SilosCallbackContainer.setMappingCallback(new MappingCompletionCallbackType(handler));
    }
    
    private HandleResponse getCommonErrorHandleResponse(){
        HandleResponse res = new HandleResponse();
        // Code 9991 with "Common Error" is the fallback result wherever mUiConnector is null; each
        // call builds a new object.
        res.setResultCode(9991);
        res.setResultString("Common Error");
        return res;
    }
    
    /**
     * Handles login completion from the connector by reading retCode, showBridgeView, sno,
     * loginType, PageType and UICallbackParam from the map, then either finishing the login,
     * failing it, or passing control to the UI callback.
     */
    private final class LoginCompletionCallbackType implements CompletionCallbackType
    {
        private final Activity mActivity;
        private final CompletionCallbackType mLoginUICallback;
        private final HSPResHandler mHandler;

        private LoginCompletionCallbackType(final Activity activity, 
        		                            final CompletionCallbackType loginUICallback,
                                            final HSPResHandler handler)
        {
            mActivity = activity;
            
            mLoginUICallback = loginUICallback;
            mHandler = handler;
        }
        
        @Override
        public void callback(final Map<String, Object> callbackParam)
        {
            // retCode must be present as an Integer; it is unboxed straight into an int.
            int retCode = (Integer)callbackParam.get("retCode");
            Log.d(TAG, "LoginCompletionCallbackType.callback(): " + retCode);
            
            // The state is set to HSPLS online before any branching; every branch except loginType
            // 3 then moves it on and unlocks.
            HSPInternalState.setCurrentState(HSPInternalState.HSP_STATE_HSPLS_ONLINE);
            
            // A missing showBridgeView key counts as true, so only an explicit false suppresses
            // the welcome toast.
            boolean isShowBridgeView = true;
            Boolean showBridgeView = (Boolean)callbackParam.get("showBridgeView");
            if (showBridgeView != null) isShowBridgeView = showBridgeView.booleanValue();
            
            if (retCode == 0) {
                boolean isSuccess = false;
                long sno = (Long)callbackParam.get("sno");
                // An sno of 0 skips the Mashup login and leaves isSuccess false, so a retCode of 0
                // with sno 0 still ends in the MASHUP 61441 failure below.
                if (sno != 0L) {
                    Log.d(TAG, "Silos SNO: " + sno);
                    
                    // Mashup 연동
                    isSuccess = HSPMashupService.getInstance().login(sno);
                    Log.d(TAG, "mashupLogin : " + isSuccess);
                    
                    // The toast needs all three conditions: Mashup login succeeded, the bridge
                    // view was not turned off, and the configuration enables the welcome message.
                    if (isSuccess && isShowBridgeView && HSPCore.getInstance().getConfiguration().isShowUiWelcomeMessage()) {
                        BridgeToast.showToast(mActivity);
                    }
                }
               
                // 로그인 성공/실패
                if (isSuccess) {
                    // On success the state becomes MASHUP_ONLINE and the lock is released in the
                    // same call.
                    HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_MASHUP_ONLINE);
                    
                    HSPResult result = 
                        HSPResult.getResult("LOGINSERVICE", 0);
                    
                    // The certificate token's bytes, in the platform default charset, are the data
                    // payload of the success event.
                    byte[] receiveData = HSPSilosService.this.getCertificateToken().getBytes();
                    
                    HandlerDelegator.delegateEventHolder(mHandler,
                                                         null,
                                                         result,
                                                         receiveData);
                } else {
                    // Mashup failure sets the state to INVALID and reports under the "MASHUP"
                    // domain rather than "LOGINSERVICE".
                    HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);
                    
                    HSPResult result = 
                        HSPResult.getResult("MASHUP", 61441);
                    
                    HandlerDelegator.delegateEventHolder(mHandler,
                                                         null,
                                                         result);
                }
            } else if (callbackParam.containsKey("loginType")) {
                // Reached only when retCode is nonzero; loginType must then be an Integer.
                int loginType = (Integer)callbackParam.get("loginType");
                // loginType 3 defers to the login UI. For "Withdraw" or "Punish" an alert is shown
                // first, and the UI callback runs when the alert is closed. Other
                // page types go straight to the UI callback. This branch neither changes state nor
                // notifies mHandler itself.
                if (loginType == 3) {
                    String pageType = (String)callbackParam.get("PageType");
                    // UICallbackParam is a nested map that is forwarded unchanged to the UI
                    // callback.
                    final Map<String, Object> uiCallbackParam = (Map<String, Object>)callbackParam.get("UICallbackParam");
                    
                    Log.d(TAG, "LoginCompletionCallbackType.callback(): alert pagetype : " + pageType);
                    
                    String message = null;
                    if ("Withdraw".equals(pageType)) {
                        message = ResourceUtil.getString("hsp.auth.login.hid.alert.withdraw");
                    } else if ("Punish".equals(pageType)) {
                        message = ResourceUtil.getString("hsp.auth.login.hid.alert.punish");
                    } else {
                        // Page types other than Withdraw and Punish skip the alert and return at
                        // once.
                        mLoginUICallback.callback(uiCallbackParam);
                        return;
                    }

                    // Copied into a final local so the anonymous Runnable can capture it.
                    final String s = message;
                    // With no activity, no alert can be shown, so for "Withdraw" and "Punish" the UI
                    // callback is run directly.
                    if (mActivity != null) {
                        // The dialog is built and shown through runOnUiThread because AlertDialog
                        // must run on the main thread; this callback's own thread is not assumed.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                                alert.setTitle(ResourceUtil.getString("hsp.common.alert.title"));
                                alert.setMessage(s);
                                // Confirming the alert continues to the UI callback.
                                alert.setPositiveButton(ResourceUtil.getString("hsp.common.alert.positive.button"),
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int which) {
                                                                mLoginUICallback.callback(uiCallbackParam);
                                                            }
                                                        });
                                // Dismissing the alert without the button also continues the flow,
                                // so the UI callback runs whichever way the alert closes.
                                alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                            public void onCancel(DialogInterface dialog) {
                                                                mLoginUICallback.callback(uiCallbackParam);
                                                            }
                                                        });
                                alert.show();
                            }
                        });
                    } else {
                        mLoginUICallback.callback(uiCallbackParam);
                    }
                } else {
                    // A nonzero retCode with any loginType other than 3 fails the login: state
                    // INVALID, LOGINSERVICE 61441.
                    HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);
                    
                    HSPResult result = 
                        HSPResult.getResult("LOGINSERVICE",
                                           61441);
                    
                    HandlerDelegator.delegateEventHolder(mHandler,
                                                         null,
                                                         result);                    
                }
            } else {
                // A nonzero retCode without a loginType key gets the same INVALID state and 61441
                // result.
                HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);
                
                HSPResult result = 
                    HSPResult.getResult("LOGINSERVICE",
                                       61441);
                
                HandlerDelegator.delegateEventHolder(mHandler,
                                                     null,
                                                     result);
            }
        }
    }
    
    /**
     * Turns a PageType from the connector into an HSPUiUri with its parameters, registers a
     * one-time close listener for that screen, then launches it.
     */
    private final class LoginUICompletionCallbackType implements CompletionCallbackType
    {
        private final HSPResHandler mHandler;
        
        private LoginUICompletionCallbackType(final HSPResHandler handler)
        {
            mHandler = handler;
        }
        
        @Override
        public void callback(final Map<String, Object> callbackParam)
        {
            String pageType = (String)callbackParam.get("PageType");
            
            Log.d(TAG, "LoginUICompletionCallbackType.callback() : " + pageType);
            
            final HSPUiUri uri;
            if (pageType.equals("Login")) {
                // reqCd, gameNo and editable must all be present as Integers; each is copied into
                // the URI as a decimal string.
                int reqCD = (Integer)callbackParam.get("reqCd");
                int gameNo = (Integer)callbackParam.get("gameNo");
                int editableType = (Integer)callbackParam.get("editable");
            
                uri = HSPUiFactory.getUiUri("auth.login");
                uri.setParameter("reqCd", Integer.toString(reqCD));
                uri.setParameter("gameNo", Integer.toString(gameNo));
                uri.setParameter("editable", Integer.toString(editableType));
                
                String url = null;
  
                // Example: reqCd 11100 or 11101 chooses the login page by editable type, and 11200
                // chooses the mapping device login page with the current nickname, which is ""
                // when there is no member info.
                if (reqCD == 11100 || reqCD == 11101) {
                	url = LoginPageManager.getLoginPage(editableType);
                } else if (reqCD == 11200) {
                	url = LoginPageManager.getMappingDeviceLoginPage(getMemberNickname());
                } else {
                    // An unknown reqCd fails before anything is launched or registered, so no
                    // close listener is left behind.
                    Log.e(TAG, "Invalid Req CD in UI Callback(PAGETYPE_LOGIN): " + reqCD);
                    
                    HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);
                    
                    HSPResult result = 
                        HSPResult.getResult("LOGINSERVICE",
                                           61441);
                    
                    HandlerDelegator.delegateEventHolder(mHandler,
                                                         null,
                                                         result);
                	
                    return;
                }

                // weburl is set only for the Login page type; Welcome and OAuthLogin carry no web
                // URL.
                uri.setParameter("weburl", url);
            } else if (pageType.equals("Welcome")) {
                int reqCD = (Integer)callbackParam.get("reqCd");
                int gameNo = (Integer)callbackParam.get("gameNo");
                String nickName = (String)callbackParam.get("nickname");
                
                uri = HSPUiFactory.getUiUri("auth.welcome");
                // _history is set only for the welcome screen.
                uri.setParameter("_history", "true");
                uri.setParameter("reqCd", Integer.toString(reqCD));
                uri.setParameter("gameNo", Integer.toString(gameNo));
                uri.setParameter("nickname", nickName);
            } else if (pageType.equals("OAuthLogin")) {
                int reqCD = (Integer)callbackParam.get("reqCd");
                int gameNo = (Integer)callbackParam.get("gameNo");
                int editableType = (Integer)callbackParam.get("editable");
            
                // OAuthLogin opens the OpenID selection profile screen with the same three numeric
                // parameters as Login.
                uri = HSPUiFactory.getUiUri("profile.myprofile.openid.select");
                uri.setParameter("reqCd", Integer.toString(reqCD));
                uri.setParameter("gameNo", Integer.toString(gameNo));
                uri.setParameter("editable", Integer.toString(editableType));
            } else {
                Log.e(TAG, "Invalid Page Type in UI Callback: " + pageType);
                
                // An unrecognized page type fails like an unknown reqCd: state INVALID, 61441, and
                // no screen launched.
                HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);
                
                HSPResult result = 
                    HSPResult.getResult("LOGINSERVICE",
                                       61441);
                
                HandlerDelegator.delegateEventHolder(mHandler,
                                                     null,
                                                     result);
                
                return;
            }

            // Register Close View Event
            ViewEventManager.addCloseViewEvent(new ViewEventManager.CloseViewEvent(){
                // Registered before launch, so a close of the screen about to open is caught; the
                // listener fires for the launched uri or for a null uri.
                @Override
                public void onCloseView(HSPUiUri uiUri)
                {
                    // Compares by identity with the uri built above, so closes of other screens
                    // are ignored; a null uiUri counts as a match.
                    if (uiUri == null || uiUri == uri) {
                        Log.d(TAG, "CloseViewEvent.onCloseView: " + uiUri);
                        
                        // Removes itself first, so each launch reports a close at most once.
                        ViewEventManager.removeCloseViewEvent(this);
                        // Reports only while the lock is still held; if a completion callback has
                        // already unlocked, for example after the MASHUP_ONLINE transition,
                        // closing the screen reports nothing.
                        if (HSPInternalState.isLock()) {
                            // When online, the close ends a mapping flow and only the lock is
                            // released, leaving the state as it is; when offline, the abandoned
                            // login sets the state to INVALID.
                            if (HSPInternalState.isOnline()) {
                                Log.d(TAG, "CloseViewEvent.onCloseView<Mapping>");
                                
                                HSPInternalState.unlock();
                            } else {
                                Log.d(TAG, "CloseViewEvent.onCloseView<Login>");
                                
                                HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);

                            }

                            // Both cases report LOGINSERVICE 16389 to the handler.
                            HSPResult result = 
                                HSPResult.getResult("LOGINSERVICE",
                                                   16389);
                            
                            HandlerDelegator.delegateEventHolder(mHandler,
                                                                 null,
                                                                 result);
                        }
                    }
                }
            });
            
            // Launched only after the close listener exists, so even an immediate close is
            // observed.
            HSPUiLauncher.getInstance().launch(uri);
        }
    }
    
    /**
     * Handles mapping completion: it passes the connector's retCode and retString through to the
     * handler, with a member-info sync on success.
     */
    private final class MappingCompletionCallbackType implements CompletionCallbackType
    {
        private final HSPResHandler mHandler;
        
        private MappingCompletionCallbackType(final HSPResHandler handler)
        {
            mHandler = handler;
        }
        
        @Override
        public void callback(final Map<String, Object> callbackUserParam)
        {
            // retCode and retString reach the handler unchanged, whereas the login callback
            // reports fixed codes.
            final int retCode = (Integer)callbackUserParam.get("retCode");
            
            Log.d(TAG, "MappingCompletionCallbackType.callback(): " + retCode);
            
            final String retString = (String)callbackUserParam.get("retString");
            
            // Only retCode 0 triggers the member-info sync notification through the Mashup
            // service.
            if (retCode == 0) {   
                // 매핑 동기화를 위한 NotifySync 추가
                HSPMashupService.getInstance().sendNotifySyncMemberInfo(null);
            }
            
            // Unlocks whatever the result and leaves the current state unchanged, unlike the login
            // paths, which set a state as they unlock.
            HSPInternalState.unlock();
            
            HSPResult result = 
                HSPResult.getResult("LOGINSERVICE",
                                   retCode,
                                   retString);

            HandlerDelegator.delegateEventHolder(mHandler,
                                                 null,
                                                 result);                    

        }
    }
}
