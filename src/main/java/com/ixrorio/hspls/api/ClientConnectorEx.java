/*
 * Wraps a SilosConnectorApi built for one game number and either forwards calls to it or decides
 * what to do next from its login type. Each login entry point reads getLoginType() and then either
 * calls a login method on the API or hands a parameter map to the login UI callback held in
 * SilosCallbackContainer. That callback must therefore be registered before these methods run. The
 * map keys and page types are the public String constants declared here, and request codes and
 * editable flags travel in the maps as Integer values.
 */
package com.ixrorio.hspls.api;

import android.content.Context;

import com.ixrorio.hspls.CompletionCallbackType;
import com.ixrorio.hspls.HandleResponse;
import com.ixrorio.hspls.model.MemberInfo;
import com.ixrorio.hspls.model.OAuthData;
import com.ixrorio.hspls.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ClientConnectorEx {
	private static final String TAG = "ClientConnectorEx";
	
	/**
	 * Values sent under EDITABLE; every call in this class passes SILOS_FLAG_EDITABLE.
	 */
	public static final int   SILOS_FLAG_EDITABLE = 0;
	public static final int   SILOS_FLAG_READ_ONLY = 1;
	/**
	 * Request codes sent under REQ_CD so the UI callback can tell which path opened the page:
	 * 11100 comes from login, from idpLogin for types 0, 2 and 3, and from the welcome map; 11101
	 * comes from idpLogin for type 1; 11200 comes from the two mapping methods.
	 */
	public static final int   SILOS_IDPLOGIN_REQ_CD  = 11100;
	public static final int   SILOS_IDPLOGIN_AND_MAPPING_REQ_CD  = 11101;
	public static final int   SILOS_MAPPING_DEVICE_REQ_CD  = 11200;

	/**
	 * Keys and values of the maps given to the UI callback; the PAGETYPE key carries one of the
	 * PAGETYPE_ values.
	 */
	public static final String PAGETYPE                = "PageType";
	public static final String PAGETYPE_LOGIN          = "Login";
	public static final String PAGETYPE_OAUTH_LOGIN          = "OAuthLogin";
	public static final String PAGETYPE_PUNISH         = "Punish";
	public static final String PAGETYPE_WELCOME        = "Welcome";
	public static final String PAGETYPE_WITHDRAW       = "Withdraw";

	public static final String REQ_CD    = "reqCd";
	public static final String GAME_NO   = "gameNo";
	public static final String EDITABLE  = "editable";
	
	public static final String NICKNAME     = "nickname";
	public static final String LOGIN_TYPE   = "loginType";
	
	public static final String RET_CODE     = "retCode";
	public static final String RET_STRING   = "retString";
	public static final String UI_CALLBACK_PARAM   = "UICallbackParam";
	
	public static final String USER_ID      = "id";
	public static final String SNO          = "sno";
	
	
	private final SilosConnectorApi mSilosConnectorApi;
	/**
	 * Kept so that every UI parameter map carries the game number under GAME_NO.
	 */
	private final int mGameNo;
	public static final String SHOW_BRIDGE_VIEW = "showBridgeView";
	
	// user connector
	public ClientConnectorEx(Context ctx, int GameNo, String ip, int port, String gameClientVersion, String marketCode, String hspVersion) {
		// The login methods below return false while this API's isInitialized() reports false, so
		// initialize() has to succeed first.
		mSilosConnectorApi = new SilosConnectorApi(ctx, GameNo, ip,port, gameClientVersion, marketCode, hspVersion);
		mGameNo = GameNo;
	}

	// silos connector apis
	public HandleResponse initialize() {
		return mSilosConnectorApi.initialize();
	}
	public HandleResponse destroy() {
		return mSilosConnectorApi.destroy();
	}
	public HandleResponse deviceLogin() {
		return mSilosConnectorApi.deviceLogin();
	}
	public HandleResponse idpLogin(String IDPUserID, String IDPUserNo, String IDPTicket) {
		return mSilosConnectorApi.idpLogin(IDPUserID, IDPUserNo, IDPTicket);
	}
	public HandleResponse importByOAuth(int provider, OAuthData auth) {
		return mSilosConnectorApi.importByOAuth(provider, auth);
	}
	public HandleResponse mapHSPMemberNoToIDPUserID(final String IDPUserID, final String IDPUserNo, final String ticket) {
		return mSilosConnectorApi.mapHSPMemberNoToIDPUserID(IDPUserID, IDPUserNo, ticket);
	}
	
	public HandleResponse logout() {
		Log.d(TAG, "logout()");
		return mSilosConnectorApi.logout();
	}
	public HandleResponse resetDevice() {
		Log.d(TAG, "resetDevice()");
		return mSilosConnectorApi.resetDevice();
	}

	// client connector apis
	public boolean login() {
		// True means a branch was dispatched, not that login finished: the results of deviceLogin
		// and idpAutoLogin are dropped, and the page branches do nothing when no UI callback is
		// registered. An unknown type or an uninitialized API gives false.
		Log.d(TAG, "login()");
		boolean ret = false;
		if (mSilosConnectorApi != null && mSilosConnectorApi.isInitialized()) {
			final int loginType = mSilosConnectorApi.getLoginType();
			final String nickname = mSilosConnectorApi.getDefaultNickname();
			
			Log.d(TAG, "GAME NO : " + mGameNo);
			Log.d(TAG, "loginType : " + loginType);
			
			// Example: type 2 sends {PageType=Login, reqCd=11100, gameNo=mGameNo, editable=0} to
			// the UI callback, while type 0 sends the welcome map with the default nickname.
			switch (loginType) {
			case 1:
				mSilosConnectorApi.deviceLogin();
				break;
			case 3:
				// Here the welcome map goes to the API as the auto-login parameter instead of to
				// the UI callback.
				mSilosConnectorApi.idpAutoLogin(getWelcomePageCallbackUserParam(mSilosConnectorApi.getDefaultNickname()));
				break;
			case 0:
				goWelcomePage(nickname);				
				break;
			case 2:
				goLoginPage(SILOS_IDPLOGIN_REQ_CD, SILOS_FLAG_EDITABLE);
				break;
			default:
				Log.e(TAG, "Invalid loginType : " + loginType);
				return ret;
			}
			
			ret = true;
		} else {
			Log.i(TAG, "Silos Not Initialized");
		}
		
		return ret;
	}

	public boolean idpLogin() {
		// Unlike login(), type 0 opens the login page rather than the welcome page, and type 1
		// opens the login page with code 11101 instead of calling deviceLogin.
		Log.d(TAG, "idpLogin()");
		boolean ret = false;
		if (mSilosConnectorApi != null && mSilosConnectorApi.isInitialized()) {
			final int loginType = mSilosConnectorApi.getLoginType();
			
			Log.d(TAG, "GAME NO : " + mGameNo);
			Log.d(TAG, "loginType : " + loginType);
			
			switch (loginType) {
			case 0:
			case 2:
				goLoginPage(SILOS_IDPLOGIN_REQ_CD, SILOS_FLAG_EDITABLE);
				break;
			case 3:
				// Auto login here carries the login-page map (PageType=Login, reqCd=11100) rather
				// than the welcome map that login() uses.
				mSilosConnectorApi.idpAutoLogin(getLoginPageCallbackUserParam(SILOS_IDPLOGIN_REQ_CD, SILOS_FLAG_EDITABLE));
				break;
			case 1:
				goLoginPage(SILOS_IDPLOGIN_AND_MAPPING_REQ_CD, SILOS_FLAG_EDITABLE);
				break;
			default:
				Log.e(TAG, "Invalid loginType : " + loginType);
				return ret;
			}
			
			ret = true;
		} else {
			Log.i(TAG, "Silos Not Initialized");
		}
		
		return ret;
	}

	public boolean tryAutoLogin()
	{
		// Only types 1 and 3 are handled, and neither shows a UI page; types 0, 2 and any other
		// value are logged as invalid and give false.
		Log.d(TAG, "tryAutoLogin()");
		boolean ret = false;
		if (mSilosConnectorApi != null && mSilosConnectorApi.isInitialized()) {
			final int loginType = mSilosConnectorApi.getLoginType();
			
			Log.d(TAG, "GAME NO : " + mGameNo);
			Log.d(TAG, "loginType : " + loginType);
			
			switch (loginType) {
			case 1:
				mSilosConnectorApi.deviceLogin();
				break;
			case 3:
				mSilosConnectorApi.idpTryAutoLogin();
				break;
			default:
				Log.e(TAG, "Invalid loginType : " + loginType);
				return ret;
			}

			ret = true;
		} else {
			Log.i(TAG, "Silos Not Initialized");
		}
		
		return ret;
	}

	public boolean tryAutoIdpLogin()
	{
		// Only type 3 proceeds; any other type is logged at info level and gives false, as does an
		// uninitialized API.
		Log.d(TAG, "tryAutoIdpLogin()");
		boolean ret = false;
		if (mSilosConnectorApi != null && mSilosConnectorApi.isInitialized()) {
			final int loginType = mSilosConnectorApi.getLoginType();
			
			Log.d(TAG, "GAME NO : " + mGameNo);
			Log.d(TAG, "loginType : " + loginType);
			
			switch (loginType) {
			case 3:
				mSilosConnectorApi.idpTryAutoLogin();
				ret = true;
				break;
			default:
				Log.i(TAG, "Invalid Login Type: " + loginType);
				break;
			}
		} else {
			Log.i(TAG, "Silos Not Initialized");
		}
		
		return ret;
	}

	public boolean mapHSPMemberNoToIDPUser() {
		// Opens the login page with code 11200 without checking initialization or login type. The
		// result is false only if building the map or running the UI callback throws.
		Log.d(TAG, "mapHSPMemberNoToIDPUser()");
		boolean ret = false;
		try {
			goLoginPage(SILOS_MAPPING_DEVICE_REQ_CD, SILOS_FLAG_EDITABLE);
			ret = true;
		} catch(Exception e) {
			Log.e(TAG, e.toString(), e);
		}
		
		return ret;
	}

	public boolean mapHSPMemberNoToOAuthUser() {
		// Same as the method above, but the map goes out through goOAuthPage with
		// PageType=OAuthLogin.
		Log.d(TAG, "mapHSPMemberNoToOAuthUser()");
		
		boolean ret = false;
		try {
			goOAuthPage(SILOS_MAPPING_DEVICE_REQ_CD, SILOS_FLAG_EDITABLE);
			ret = true;
		} catch(Exception e) {
			Log.e(TAG, e.toString(), e);
		}
		
		return ret;
	}
	
	
	public void exportByOAuth(int provider, OAuthData auth) {
		mSilosConnectorApi.exportByOAuth(provider, auth);
	}
	
	public boolean isLoggedIn() {
		return mSilosConnectorApi.isLoggedIn();
	}
	
	public boolean checkLoggedIn() {
		return mSilosConnectorApi.checkLoggedIn();
	}
	
	public String getLastLoginId() {
		return mSilosConnectorApi.getLastLoginId();
	}
	
	public MemberInfo getLoginMemberInfo() {
		return mSilosConnectorApi.getLoginMemberInfo();
	}
	
	public String getCertificateToken()
	{
		return mSilosConnectorApi.getCertificateToken();
	}

	
	// private operations
	private void goWelcomePage(final String nickname) {
		// With no UI callback registered the request is dropped here; the container only logs the
		// null.
		Log.d(TAG, "goWelcomePage()");
		
		CompletionCallbackType uiCallback = SilosCallbackContainer.getLoginUICallback();
		if (uiCallback != null) {
			uiCallback.callback(getWelcomePageCallbackUserParam(nickname));
		}
	}
	
	private Map<String, Object> getWelcomePageCallbackUserParam(String nickname)
	{
		// reqCd is fixed at 11100 whichever method builds this map, and no editable flag is added.
		Map<String, Object> callbackParam = new HashMap<String, Object>();
		callbackParam.put(ClientConnectorEx.PAGETYPE, ClientConnectorEx.PAGETYPE_WELCOME);
		callbackParam.put(ClientConnectorEx.REQ_CD,   ClientConnectorEx.SILOS_IDPLOGIN_REQ_CD);
		callbackParam.put(ClientConnectorEx.GAME_NO,  mGameNo);
		callbackParam.put(ClientConnectorEx.NICKNAME, nickname);

		return callbackParam;
	}

	
	/**
	 * Like the other page helpers, this returns without any signal to the caller when the callback
	 * is null.
	 */
	private void goLoginPage(final int reqCd, final int editableType)
	{
		Log.d(TAG, "goLoginPage() reqCd : " + reqCd);
		
		CompletionCallbackType uiCallback = SilosCallbackContainer.getLoginUICallback();
		if (uiCallback != null) {
			uiCallback.callback(getLoginPageCallbackUserParam(reqCd, editableType));
		}
	}
	
	/**
	 * Shared by goLoginPage and the auto-login branch of idpLogin, so a key added here reaches
	 * both.
	 */
	private Map<String, Object> getLoginPageCallbackUserParam(final int reqCd, final int editableType)
	{
		Map<String, Object> callbackParam = new HashMap<String, Object>();
		callbackParam.put(ClientConnectorEx.PAGETYPE, ClientConnectorEx.PAGETYPE_LOGIN);
		callbackParam.put(ClientConnectorEx.REQ_CD,   reqCd);
		callbackParam.put(ClientConnectorEx.GAME_NO,  mGameNo);
		callbackParam.put(ClientConnectorEx.EDITABLE, editableType);

		return callbackParam;
	}
	
	/**
	 * Puts the same keys as getLoginPageCallbackUserParam but with PageType=OAuthLogin, and builds
	 * the map only when a callback exists.
	 */
	private void goOAuthPage(final int reqCd, final int editableType) {
		Log.i(TAG, "goOAuthPage reqCd : " + reqCd);
		
		CompletionCallbackType uiCallback = SilosCallbackContainer.getLoginUICallback();
		if (uiCallback != null) {
			Map<String, Object> callbackParam = new HashMap<String, Object>();
			callbackParam.put(ClientConnectorEx.PAGETYPE, ClientConnectorEx.PAGETYPE_OAUTH_LOGIN);
			callbackParam.put(ClientConnectorEx.REQ_CD,   reqCd);
			callbackParam.put(ClientConnectorEx.GAME_NO,  mGameNo);
			callbackParam.put(ClientConnectorEx.EDITABLE, editableType);
			
			uiCallback.callback(callbackParam);
		}
	}
	
}
