/*
 * Runs the client side of a session and login protocol over a shared HsplsMessageExecutor. Each
 * request method fills an XDR request with device identity fields, sends it through the executor,
 * and reports the answer as a HandleResponse, as a map passed to the login or mapping callback
 * from SilosCallbackContainer, or as both. initialize has to run first: it fetches the server
 * public key, registers a client session key and marks the executor initialized, and destroy
 * checks that flag before it deletes the session. Successful IDP logins, auto-logins and device
 * mappings store the next auto-login token as JSON in preferences under the executor's file
 * prefix, and the two auto-login methods read it back into their requests. Methods that send
 * requests catch exceptions and turn them into numeric codes through getErrorMessage.
 */
package com.ixrorio.hspls.api;

import android.content.Context;
import android.os.Bundle;

import com.ixrorio.hspls.CompletionCallbackType;
import com.ixrorio.hspls.HandleResponse;
import com.ixrorio.hspls.model.MemberInfo;
import com.ixrorio.hspls.model.OAuthData;
import com.ixrorio.hspls.model.SessionKeyInfo;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003;
import XDR.XDRException;
import com.ixrorio.hspls.util.ByteUtil;
import com.ixrorio.hspls.util.DeviceInfoUtil;
import com.ixrorio.hspls.util.Log;
import com.ixrorio.hspls.util.PreferenceUtil;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

/**
 * The class is package-private, so only code in this package calls it. All protocol state it
 * reads, such as the initialized flag, login status and member info, is queried from
 * mMessageExecutor rather than held here.
 */
class SilosConnectorApi {
    private final static String TAG = "SilosConnectorApi";
    
    private final Context mContext;
    private final int mGameNo;
    private final String mDeviceId;
    /**
     * Obtained once in the constructor from HsplsMessageExecutor.getInstance with the server
     * address and device ID. Every request in this class goes through this executor.
     */
    private final HsplsMessageExecutor mMessageExecutor;

    private static final String GAME_CLIENT_VERSION = "GAME_CLIENT_VERSION";
    private static final String MARKET_CODE = "MARKET_CODE";
    private static final String HSP_VERSION = "HSP_VERSION";
    private static final String NETWORKING_TYPE = "NETWORKING_TYPE";
    /**
     * Sent as biData_ in the device, IDP and auto-login requests. The three version entries are
     * set once in the constructor. NETWORKING_TYPE is overwritten in this same map on each of
     * those calls, so every request carries the network type read at the moment it was sent.
     */
    private final HashMap<String, String> biData;

    /**
     * Written to osType_ in every request that has that field.
     */
    private static final int ANDROID = 2;
    
    SilosConnectorApi(Context context, int gameNo, 
            String ip, int port, String gameClientVersion, String marketCode, String hspVersion) {
        mContext = context;
        mGameNo = gameNo;
        // The UDID is used in three places: as machineID_ in requests, as the key for
        // getSessionKey, and as the device ID handed to the executor.
        mDeviceId = DeviceInfoUtil.getUdid(context);
        Log.d(TAG, "SilosConnectorApi() : " + mGameNo + " : " + 
        		mDeviceId);
        mMessageExecutor = HsplsMessageExecutor.getInstance(mContext,ip, port, mDeviceId);
        biData = new HashMap<String, String> ();
		biData.put(GAME_CLIENT_VERSION, gameClientVersion);
		biData.put(MARKET_CODE, marketCode);
		biData.put(HSP_VERSION, hspVersion);
    }
    
    /**
     * 초기화
     * @return 처리 결과
     */
	HandleResponse initialize() {
		// Runs a two-step handshake before any encrypted call: fetch the server public key, then
		// register this device's session key. Only when both steps pass does it set the executor's
		// initialized flag.
		Log.d(TAG, "initialize()");

		HandleResponse res;
		
		try {
		    // 1. 서버 공개키 받기
			HSPLSXDRClientAppMessage_v1_003.HSPLSXDRGetServerPublicKeyReq_v1_003 getKeyPacket = 
				new HSPLSXDRClientAppMessage_v1_003.HSPLSXDRGetServerPublicKeyReq_v1_003();
			HSPLSXDRClientAppMessage_v1_003.HSPLSXDRGetServerPublicKeyAns_v1_003 getKeyAnswer =
			        mMessageExecutor.getServerPublicKey(getKeyPacket);
			// A nonzero retCode from the key request is returned as is. In that case no session
			// key is registered and setInitialized(true) is never reached.
			if ( getKeyAnswer.retCode_ !=0 ) {
                return new HandleResponse(getKeyAnswer.retCode_, getKeyAnswer.retString_);
			}

			// 2. 세션키 등록하기
			HSPLSXDRClientAppMessage_v1_003.HSPLSXDRRegClientSessionKeyReq_v1_003 registClientSessionKeyReq =
				new HSPLSXDRClientAppMessage_v1_003.HSPLSXDRRegClientSessionKeyReq_v1_003();
			// The key and IV come from the executor for mDeviceId. A null result ends the
			// handshake with 9991, the same code getErrorMessage uses for EOF and for unclassified
			// exceptions.
			SessionKeyInfo sessionKeyInfo = mMessageExecutor.getSessionKey(mDeviceId);

			if (sessionKeyInfo == null) {
	            return new HandleResponse(9991, "Common Error");
			}

			registClientSessionKeyReq.clientSessonKey_.key_ = sessionKeyInfo.getKeyVector();
			registClientSessionKeyReq.clientSessonKey_.iv_ = sessionKeyInfo.getIvVector();
			registClientSessionKeyReq.serviceID_ = mGameNo;
		    registClientSessionKeyReq.mac_ = DeviceInfoUtil.getMacAddress(mContext);
		    registClientSessionKeyReq.udid_ = DeviceInfoUtil.getDeviceId(mContext);
			registClientSessionKeyReq.osType_ = ANDROID;
			registClientSessionKeyReq.machineID_ = mDeviceId;
		    HSPLSXDRClientAppMessage_v1_003.HSPLSXDRRegClientSessionKeyAns_v1_003 registClientSessionKeyAns =
		        mMessageExecutor.registClientSessionKey(registClientSessionKeyReq);
			// The handshake aborts here only when the answer is non-null and its retCode is
			// nonzero.
			if (registClientSessionKeyAns != null && registClientSessionKeyAns.retCode_ != 0) {
                return new HandleResponse(registClientSessionKeyAns.retCode_, 
                        registClientSessionKeyAns.retString_);
			}
		    
		    // 3. 암호화를 위한 초기화가 완료됨 
		    mMessageExecutor.setInitialized(true);
		    Log.d(TAG, "defaultNickname: " + getDefaultNickname());
            // By this point getKeyAnswer.retCode_ is known to be 0, so a completed handshake
            // returns code 0 with the key answer's string.
            res = new HandleResponse(getKeyAnswer.retCode_, getKeyAnswer.retString_);
		} catch (Exception e) {
			Log.e("SilosConnectorApi", e.getMessage(), e);
            // An exception in either step lands here, so setInitialized(true) is skipped and the
            // code comes from getErrorMessage.
            res = getErrorMessage(e);
		}
		return res;
	}

	/**
	 * 장치 로그인
	 * @return 처리 결과
	 */
	HandleResponse deviceLogin() {
        // Logs in with device identity only, without IDP credentials. Unlike idpLogin, it does not
        // save any auto-login data after a successful answer.
        Log.i(TAG, "deviceLogin()");
		HandleResponse res = new HandleResponse();
        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRDeviceLogInAns_v1_003 logInAns;
		try {
			HSPLSXDRClientAppMessage_v1_003.HSPLSXDRDeviceLogInReq_v1_003 deviceLogInReq = new
	                HSPLSXDRClientAppMessage_v1_003.HSPLSXDRDeviceLogInReq_v1_003();
			
			deviceLogInReq.machineID_ = mDeviceId;
			deviceLogInReq.mac_ = DeviceInfoUtil.getMacAddress(mContext);
			deviceLogInReq.udid_ = DeviceInfoUtil.getDeviceId(mContext);
			deviceLogInReq.telecom_ = DeviceInfoUtil.getOperatorName(mContext);
            deviceLogInReq.deviceModel_ = android.os.Build.MODEL;
            deviceLogInReq.deviceOS_ = android.os.Build.VERSION.RELEASE;
            deviceLogInReq.osType_ = ANDROID;

            // BI 세팅
            biData.put(NETWORKING_TYPE, DeviceInfoUtil.getNetworkType(mContext));
			deviceLogInReq.biData_ = biData;
            logInAns = mMessageExecutor.deviceLogIn(deviceLogInReq);

            // 결과에 따른 사용자 콜백(성공, 에러코드, 에러스트링값)
            CompletionCallbackType loginCallback = SilosCallbackContainer.getLoginCallback();
            // The login callback receives sno, id, retCode and retString taken straight from the
            // answer, whether the login succeeded or failed.
            if (loginCallback != null) {
                Map<String, Object> callbackUserParam = new HashMap<String, Object>();
                callbackUserParam.put("sno", logInAns.memberInfo_.memberNo_);
                callbackUserParam.put("id", logInAns.memberInfo_.IDPUserID_);
                callbackUserParam.put("retCode", logInAns.retCode_);
                callbackUserParam.put("retString", logInAns.retString_);
                loginCallback.callback(callbackUserParam);
            }

            res.setResultCode(logInAns.retCode_);
		    res.setResultString(logInAns.retString_);
		    
			// Runs only when the request completed without an exception. The catch path skips it.
			DeviceInfoUtil.loadMacAddressFromDevice(mContext);
		} catch (Exception e) {
			Log.e("SilosConnectorApi",e.getLocalizedMessage(), e);
			// On an exception the callback still fires, with the code from getErrorMessage, and
			// the method returns that same code.
			callLoginCallbackInException(e);
			res = getErrorMessage(e);
		}
		return res;
	}

	/**
	 * IDP 로그인
	 * 
	 * @param IDPUserID
	 * @param IDPUserNo
	 * @param IDPTicket
	 * @return 처리 결과
	 */
	HandleResponse idpLogin(String IDPUserID, String IDPUserNo, String IDPTicket) {
        // Adds the executor's IDP code and the caller's IDP user ID, number and ticket to the same
        // device fields deviceLogin sends.
        Log.i(TAG, "idpLogin()");
		HandleResponse res = new HandleResponse();
        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPLogInAns_v1_003 logInAns;
		try {
			HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPLogInReq_v1_003 IDPLogInReq = new
			        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPLogInReq_v1_003();
			IDPLogInReq.machineID_ = mDeviceId;
			IDPLogInReq.mac_ = DeviceInfoUtil.getMacAddress(mContext);
			IDPLogInReq.udid_ = DeviceInfoUtil.getDeviceId(mContext);
			IDPLogInReq.telecom_ = DeviceInfoUtil.getOperatorName(mContext);
            IDPLogInReq.deviceModel_ = android.os.Build.MODEL;
            IDPLogInReq.deviceOS_ = android.os.Build.VERSION.RELEASE;
            IDPLogInReq.osType_ = ANDROID;
            IDPLogInReq.IDPCode_ = getIdProvider();
            IDPLogInReq.IDPUserID_ = IDPUserID;
            IDPLogInReq.IDPTicket_ = IDPTicket;
            IDPLogInReq.IDPUserNo_ = IDPUserNo;

            // BI 세팅
            biData.put(NETWORKING_TYPE, DeviceInfoUtil.getNetworkType(mContext));
			IDPLogInReq.biData_ = biData;
            
            logInAns = mMessageExecutor.idpLogIn(IDPLogInReq);
            // Only a successful login stores the next auto-login token. For example,
            // nextAutoLogInAuthDataID_ 7 with member 1001 writes
            // {"SNO":1001,"LAST":7,"ADATA_7":hex}.
            if ( logInAns.retCode_ == 0 ) {
                saveNextAutoLoginAuthData(logInAns.nextAutoLogInAuthDataID_ ,
                        logInAns.nextAutoLogInAuthData_, logInAns.memberInfo_.memberNo_);
            }

            // 결과에 따른 사용자 콜백(성공, 에러코드, 에러스트링값)
            CompletionCallbackType loginCallback = SilosCallbackContainer.getLoginCallback();
            if (loginCallback != null) {
                Map<String, Object> callbackUserParam = new HashMap<String, Object>();
                callbackUserParam.put("sno", logInAns.memberInfo_.memberNo_);
                callbackUserParam.put("id", logInAns.memberInfo_.IDPUserID_);
                callbackUserParam.put("retCode", logInAns.retCode_);
                callbackUserParam.put("retString", logInAns.retString_);
                loginCallback.callback(callbackUserParam);
            }
            
            res.setResultCode(logInAns.retCode_);
		    res.setResultString(logInAns.retString_);
			DeviceInfoUtil.loadMacAddressFromDevice(mContext);
		} catch (Exception e) {
			Log.e("SilosConnectorApi",e.getLocalizedMessage(), e);
			callLoginCallbackInException(e);
            res = getErrorMessage(e);
		}
		return res;
	}

	/**
	 * IDPCode 가져오기
	 * @return Idp Code
	 */
	private int getIdProvider() {
	    // Read from the executor each time it is called, so both idpLogin and
	    // mapHSPMemberNoToIDPUserID send the executor's current value.
	    return mMessageExecutor.getIdPCode();
	}
	
	/**
	 * Imports an account through OAuth credentials. The answer reaches the login callback and the
	 * returned HandleResponse. No biData is sent, and no auto-login data is stored afterwards.
	 */
	HandleResponse importByOAuth(int oAuthProvider,
			OAuthData oAuthData) {
        Log.i(TAG, "importByOAuth()");
		HandleResponse res = new HandleResponse();
        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRImportByOAuthAns_v1_003 ans;
        try {
            HSPLSXDRClientAppMessage_v1_003.HSPLSXDRImportByOAuthReq_v1_003 req = new
            		HSPLSXDRClientAppMessage_v1_003.HSPLSXDRImportByOAuthReq_v1_003();

            HSPLSXDRClientAppMessage_v1_003.HSPLSXDROAuthData_v1_003 xoAuthData_ = new
                    HSPLSXDRClientAppMessage_v1_003.HSPLSXDROAuthData_v1_003();
            
            // All ten OAuth fields, including the two secrets, are copied one by one into the XDR
            // struct that the request type expects.
            xoAuthData_.oauthConsumerKey_ = oAuthData.oauthConsumerKey_;
            xoAuthData_.oauthNonce_ = oAuthData.oauthNonce_;
            xoAuthData_.oauthSignature_ = oAuthData.oauthSignature_;
            xoAuthData_.oauthSignatureMethod_ = oAuthData.oauthSignatureMethod_;
            xoAuthData_.oauthTimestamp_ = oAuthData.oauthTimestamp_;
            xoAuthData_.oauthToken_ = oAuthData.oauthToken_;
            xoAuthData_.oauthVerifier_ = oAuthData.oauthVerifier_;
            xoAuthData_.oauthVersion_ = oAuthData.oauthVersion_;
            xoAuthData_.oauthConsumerKeySecret_ = oAuthData.oauthConsumerKeySecret_;
            xoAuthData_.oauthTokenSecret_ = oAuthData.oauthTokenSecret_;

            req.machineID_ = mDeviceId;
			req.mac_ = DeviceInfoUtil.getMacAddress(mContext);
			req.udid_ = DeviceInfoUtil.getDeviceId(mContext);
            req.telecom_ = DeviceInfoUtil.getOperatorName(mContext);
            req.deviceModel_ = android.os.Build.MODEL;
            req.deviceOS_ = android.os.Build.VERSION.RELEASE;
            req.osType_ = ANDROID;
            req.oAuthProvider_ = oAuthProvider;
            req.oAuthData_ = xoAuthData_;
		
            ans = mMessageExecutor.importByOAuth(req);
            
            // 결과에 따른 사용자 콜백(성공, 에러코드, 에러스트링값)
            CompletionCallbackType loginCallback = SilosCallbackContainer.getLoginCallback();
            if (loginCallback != null) {
                Map<String, Object> callbackUserParam = new HashMap<String, Object>();
                callbackUserParam.put("sno", ans.memberInfo_.memberNo_);
                callbackUserParam.put("id", ans.memberInfo_.IDPUserID_);
                callbackUserParam.put("retCode", ans.retCode_);
                callbackUserParam.put("retString", ans.retString_);
                loginCallback.callback(callbackUserParam);
            }

            res.setResultCode(ans.retCode_);
            res.setResultString(ans.retString_);
        	DeviceInfoUtil.loadMacAddressFromDevice(mContext);
        } catch (Exception e) {
            Log.e("SilosConnectorApi",e.getMessage(), e);
            callLoginCallbackInException(e);
            res = getErrorMessage(e);
        }
		return res;
	}
	
	/**
     * IDP 이용자 계정을 HSP 회원 번호에 등록
	 * @param IDPUserID
	 * @param IDPUserNo
	 * @param ticket
	 * @return 처리 결과
	 */
	HandleResponse mapHSPMemberNoToIDPUserID(String IDPUserID, String IDPUserNo, String ticket) {
        // Links an IDP account to this device. The mapping callback fires only when retCode is 0;
        // a nonzero retCode reaches the caller only through the returned HandleResponse.
        Log.i(TAG, "mapHSPMemberNoToIDPUserID()");
		HandleResponse res = new HandleResponse();
        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRMapppingDeviceToIdpIdAns_v1_003 ans;		
		try {
		    HSPLSXDRClientAppMessage_v1_003.HSPLSXDRMapppingDeviceToIdpIdReq_v1_003 
		        mapppingDeviceToIdpIdReq = new
		        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRMapppingDeviceToIdpIdReq_v1_003();

            mapppingDeviceToIdpIdReq.machineID_ = mDeviceId;
            mapppingDeviceToIdpIdReq.mac_ = DeviceInfoUtil.getMacAddress(mContext);
            mapppingDeviceToIdpIdReq.udid_ = DeviceInfoUtil.getDeviceId(mContext);
            mapppingDeviceToIdpIdReq.IDPCode_ = getIdProvider();
            mapppingDeviceToIdpIdReq.IDPUserID_ = IDPUserID;
            mapppingDeviceToIdpIdReq.IDPUserNo_ = IDPUserNo;
            mapppingDeviceToIdpIdReq.IDPTicket_ = ticket;
            
            ans = mMessageExecutor.mapppingDeviceToIdpId(mapppingDeviceToIdpIdReq);
            
            if ( ans.retCode_ == 0 ) {
                // Saving comes before the callback, so by the time the callback runs, the stored
                // token is the one the server just issued.
                saveNextAutoLoginAuthData(ans.nextAutoLogInAuthDataID_ , 
                      ans.nextAutoLogInAuthData_, ans.memberInfo_.memberNo_);
                // 결과에 따른 사용자 콜백(성공, 에러코드, 에러스트링값)
                CompletionCallbackType mappingCallback = SilosCallbackContainer.getMappingCallback();
                if (mappingCallback != null) {
                    Map<String, Object> callbackUserParam = new HashMap<String, Object>();
                    callbackUserParam.put("sno", ans.memberInfo_.memberNo_);
                    callbackUserParam.put("id", ans.memberInfo_.IDPUserID_);
                    callbackUserParam.put("retCode", ans.retCode_);
                    callbackUserParam.put("retString", ans.retString_);
                    mappingCallback.callback(callbackUserParam);
                }
            }

            res.setResultCode(ans.retCode_);
		    res.setResultString(ans.retString_);

			DeviceInfoUtil.loadMacAddressFromDevice(mContext);
		} catch (Exception e) {
			Log.e("SilosConnectorApi",e.getMessage(), e);
			// Exceptions go to the mapping callback, not the login callback, which matches the
			// success path.
			callMappingCallbackInException(e);
            res = getErrorMessage(e);
		}
		return res;
	}

	/**
	 * 로그 아웃
	 * 
	 * @return 처리 결과
	 */
	HandleResponse logout() {
        Log.i(TAG, "logout()");
		HandleResponse res = new HandleResponse();
	    HSPLSXDRClientAppMessage_v1_003.HSPLSXDRLogOutAns_v1_003 ans;
		try {
		    HSPLSXDRClientAppMessage_v1_003.HSPLSXDRLogOutReq_v1_003 logOutReq = new 
		        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRLogOutReq_v1_003();
			
			Log.i(TAG, "logout Connect");		    
	        // The request carries no fields. The server answer decides the result code.
	        ans = mMessageExecutor.logout(logOutReq);
	        // Overwrites the stored auto-login data with ID 0, a null token and member 0, whatever
	        // retCode the server returned.
	        saveNextAutoLoginAuthData(0, null, 0);

            res.setResultCode(ans.retCode_);
            res.setResultString(ans.retString_);
		} catch (Exception e) {
			Log.e("SilosConnectorApi",e.getMessage(), e);
            res = getErrorMessage(e);
		}
		return res;
	}

	/**
	 * 디바이스 초기화
	 * @return 처리 결과
	 */
	HandleResponse resetDevice() {
        Log.i(TAG, "resetDevice()");
		HandleResponse res = new HandleResponse();
	    HSPLSXDRClientAppMessage_v1_003.HSPLSXDRResetDeviceAns_v1_003 ans;
		try {
		    HSPLSXDRClientAppMessage_v1_003.HSPLSXDRResetDeviceReq_v1_003 resetDeviceReq = new 
		        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRResetDeviceReq_v1_003();
			resetDeviceReq.machineID_ = mDeviceId;
			resetDeviceReq.mac_ = DeviceInfoUtil.getMacAddress(mContext);
			resetDeviceReq.udid_ = DeviceInfoUtil.getDeviceId(mContext);
			ans = mMessageExecutor.resetDevice(resetDeviceReq);

			// Unlike logout, stored auto-login data is cleared only when the server reports
			// success.
			if (ans.retCode_ == 0) {
                saveNextAutoLoginAuthData(0, null, 0);
			}
            res.setResultCode(ans.retCode_);
            res.setResultString(ans.retString_);
		} catch (Exception e) {
			Log.e("SilosConnectorApi",e.getMessage(), e);
            res = getErrorMessage(e);
		}
		return res;
	}

	/**
	 * 클라이언트 세션 해제
	 * 
	 * @return 처리 결과
	 */
	HandleResponse destroy() {
        Log.i(TAG, "destroy()");
		HandleResponse res = new HandleResponse();
        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRDeleteSessionAns_v1_003 ans;
		try {
		    // The DeleteSession request is sent only after initialize has set the flag.
		    if (mMessageExecutor.isInitialized()) {
		        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRDeleteSessionReq_v1_003 deleteSessionReq = new 
		            HSPLSXDRClientAppMessage_v1_003.HSPLSXDRDeleteSessionReq_v1_003();
		        
		        ans = mMessageExecutor.deleteSession(deleteSessionReq);
		        // Runs after the deleteSession answer arrives. If deleteSession throws, the catch
		        // is taken and destroy on the executor is skipped.
		        mMessageExecutor.destroy();
		        res.setResultCode(ans.retCode_);
			    res.setResultString(ans.retString_);
		    } else { // SilosConnector를 초기화하지 않은 경우에는 바로 성공 처리한다.
		        res.setResultCode(0);
                res.setResultString(""); 
		    }
		} catch (Exception e) {
			Log.e("SilosConnectorApi",e.getMessage(), e);
            res = getErrorMessage(e);
		}
		return res;
	}
	
	/**
	 * Returns nothing; the outcome reaches the caller only through the login callback.
	 * uiCallbackParam is handed back unchanged inside the callback map when the auto-login fails.
	 */
	void idpAutoLogin(Map<String, Object> uiCallbackParam) {
        Log.i(TAG, "idpAutoLogin()");
        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPAutoLogInAns_v1_003 ans;
		try {
            HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPAutoLogInReq_v1_003 idpAutoLoginReq = new
                    HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPAutoLogInReq_v1_003();
            
            idpAutoLoginReq.machineID_ = mDeviceId;
            idpAutoLoginReq.mac_ = DeviceInfoUtil.getMacAddress(mContext);
            idpAutoLoginReq.udid_ = DeviceInfoUtil.getDeviceId(mContext);
            idpAutoLoginReq.telecom_ = DeviceInfoUtil.getOperatorName(mContext);
            idpAutoLoginReq.deviceModel_ = android.os.Build.MODEL;
            idpAutoLoginReq.deviceOS_ = android.os.Build.VERSION.RELEASE;
            idpAutoLoginReq.osType_ = ANDROID;
            
            // BI 세팅
            biData.put(NETWORKING_TYPE, DeviceInfoUtil.getNetworkType(mContext));
            idpAutoLoginReq.biData_ = biData;

            // Fills the stored ID and token into the request if any exist. The boolean result is
            // ignored, so with nothing stored the request is sent without those fields being set.
            loadAutoLoginAuthData(idpAutoLoginReq);
            
	        ans = mMessageExecutor.idpAutoLogin(idpAutoLoginReq);
            // A success rotates the token. The answer's next ID and token replace the ones that
            // were just sent.
            if ( ans.retCode_ == 0 ) {
                saveNextAutoLoginAuthData(ans.nextAutoLogInAuthDataID_, 
                                    ans.nextAutoLogInAuthData_, ans.memberInfo_.memberNo_);
            }
            CompletionCallbackType loginCallback = SilosCallbackContainer.getLoginCallback();
            if (loginCallback != null) {
                Map<String, Object> callbackUserParam = new HashMap<String, Object>();
                callbackUserParam.put("retCode", ans.retCode_);
                callbackUserParam.put("retString",  ans.retString_);
                // Failures get a different map: no sno or id, but loginType 3, a PageType and the
                // caller's UICallbackParam. For example, resultCode -2130706426 gives PageType
                // "Punish", -2130706427 gives "Withdraw", and any other nonzero code gives
                // "Login".
                int resultCode = ans.retCode_;
                if (resultCode == 0) {
                    callbackUserParam.put("sno", ans.memberInfo_.memberNo_);
                    callbackUserParam.put("id", ans.memberInfo_.IDPUserID_);
                } else {
                    // 실패 시 로그인 UI로 넘길 정보
                    callbackUserParam.put("loginType", 3);
                    if (resultCode == -2130706427) {
                        callbackUserParam.put("PageType", "Withdraw");
                    } else if (resultCode == -2130706426) {
                        callbackUserParam.put("PageType", "Punish");
                    } else {
                        callbackUserParam.put("PageType", "Login");
                    }
                    callbackUserParam.put("UICallbackParam", uiCallbackParam);
                }
                loginCallback.callback(callbackUserParam);
            }
			DeviceInfoUtil.loadMacAddressFromDevice(mContext);
        } catch (Exception e) {
			Log.e("SilosConnectorApi",e.getLocalizedMessage(), e);
			callLoginCallbackInException(e);
        }
	}
	
	/**
	 * Sends the same request as idpAutoLogin. The difference is that the callback always receives
	 * sno and id from the answer and never gets loginType, PageType or UICallbackParam.
	 */
	void idpTryAutoLogin() {
        Log.i(TAG, "idpTryAutoLogin()");
        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPAutoLogInAns_v1_003 ans;
		try {
            HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPAutoLogInReq_v1_003 idpAutoLoginReq = new
                    HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPAutoLogInReq_v1_003();
            
            idpAutoLoginReq.machineID_ = mDeviceId;
            idpAutoLoginReq.mac_ = DeviceInfoUtil.getMacAddress(mContext);
            idpAutoLoginReq.udid_ = DeviceInfoUtil.getDeviceId(mContext);
            idpAutoLoginReq.telecom_ = DeviceInfoUtil.getOperatorName(mContext);
            idpAutoLoginReq.deviceModel_ = android.os.Build.MODEL;
            idpAutoLoginReq.deviceOS_ = android.os.Build.VERSION.RELEASE;
            idpAutoLoginReq.osType_ = ANDROID;
            
            // BI 세팅
            biData.put(NETWORKING_TYPE, DeviceInfoUtil.getNetworkType(mContext));
            idpAutoLoginReq.biData_ = biData;
            
            loadAutoLoginAuthData(idpAutoLoginReq);
            
	        ans = mMessageExecutor.idpAutoLogin(idpAutoLoginReq);
            if ( ans.retCode_ == 0 ) {
	           saveNextAutoLoginAuthData(ans.nextAutoLogInAuthDataID_, 
	                                ans.nextAutoLogInAuthData_, ans.memberInfo_.memberNo_);
            }
            CompletionCallbackType loginCallback = SilosCallbackContainer.getLoginCallback();
            if (loginCallback != null) {
                Map<String, Object> callbackUserParam = new HashMap<String, Object>();
                callbackUserParam.put("sno", ans.memberInfo_.memberNo_);
                callbackUserParam.put("id", ans.memberInfo_.IDPUserID_);
                callbackUserParam.put("retCode", ans.retCode_);
                callbackUserParam.put("retString",  ans.retString_);
                loginCallback.callback(callbackUserParam);
            }
			DeviceInfoUtil.loadMacAddressFromDevice(mContext);
        } catch (Exception e) {
			Log.e("SilosConnectorApi",e.getLocalizedMessage(), e);
			callLoginCallbackInException(e);
			
        }
	}

	/**
	 * Sends only the provider and the OAuth data, with no device fields. The result reaches the
	 * caller only through the mapping callback, which gets retCode and retString.
	 */
	void exportByOAuth(int oAuthProvider, OAuthData oAuthData) {
		Log.i(TAG, "exportByOAuth()");
        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRExportByOAuthAns_v1_003 ans;		
		try {
			HSPLSXDRClientAppMessage_v1_003.HSPLSXDRExportByOAuthReq_v1_003 exportByOAuthReq = new
			        HSPLSXDRClientAppMessage_v1_003.HSPLSXDRExportByOAuthReq_v1_003();
			
		    HSPLSXDRClientAppMessage_v1_003.HSPLSXDROAuthData_v1_003 xoAuthData_ = new
		            HSPLSXDRClientAppMessage_v1_003.HSPLSXDROAuthData_v1_003();
		    
		    xoAuthData_.oauthConsumerKey_       = oAuthData.oauthConsumerKey_;
		    xoAuthData_.oauthNonce_             = oAuthData.oauthNonce_; 
		    xoAuthData_.oauthSignature_         = oAuthData.oauthSignature_;
		    xoAuthData_.oauthSignatureMethod_   = oAuthData.oauthSignatureMethod_;
		    xoAuthData_.oauthTimestamp_         = oAuthData.oauthTimestamp_;
		    xoAuthData_.oauthToken_             = oAuthData.oauthToken_;
		    xoAuthData_.oauthVerifier_          = oAuthData.oauthVerifier_;
		    xoAuthData_.oauthVersion_           = oAuthData.oauthVersion_;
		    xoAuthData_.oauthConsumerKeySecret_ = oAuthData.oauthConsumerKeySecret_;
		    xoAuthData_.oauthTokenSecret_       = oAuthData.oauthTokenSecret_;
		    
		    exportByOAuthReq.oAuthProvider_ = oAuthProvider;
		    exportByOAuthReq.oAuthData_     = xoAuthData_;
		    
            ans = mMessageExecutor.exportByOAuth(exportByOAuthReq);
            CompletionCallbackType mappingCallback = SilosCallbackContainer.getMappingCallback();
            if (mappingCallback != null) {
                Map<String, Object> callbackUserParam = new HashMap<String, Object>();
                callbackUserParam.put("retCode", ans.retCode_);
                callbackUserParam.put("retString", ans.retString_);
                mappingCallback.callback(callbackUserParam);
            }
			DeviceInfoUtil.loadMacAddressFromDevice(mContext);
		} catch (Exception e) {
			// Unlike the other methods, this one logs the exception at debug level. The mapping
			// callback still receives the error.
			Log.d(TAG, e.getLocalizedMessage(), e);
			callMappingCallbackInException(e);
		}
	}
	
	/**
	 * 로그인 상태 정보 갱신
	 * @return 처리 결과
	 */
	private HandleResponse checkLoginStatus() {
        Log.i(TAG, "checkLoginStatus()");
		HandleResponse res = new HandleResponse();
		HSPLSXDRClientAppMessage_v1_003.HSPLSXDRCheckLogInStatusAns_v1_003 ans;
		try {
			HSPLSXDRClientAppMessage_v1_003.HSPLSXDRCheckLogInStatusReq_v1_003 checkLogInStatusReq =
					new HSPLSXDRClientAppMessage_v1_003.HSPLSXDRCheckLogInStatusReq_v1_003();

		    // Only the answer's retCode and retString are taken from the reply. The loginStatus
		    // value put in the bundle is read from the executor afterwards.
		    ans = mMessageExecutor.checkLoginStatus(checkLogInStatusReq);
		    
		    Bundle resultData = new Bundle();
		    resultData.putInt("loginStatus", getLoginStatus());
		    
		    res.setResultCode(ans.retCode_);
            res.setResultString(ans.retString_);
            res.setResultData(resultData);
		} catch (Exception e) {
			Log.e("SilosConnectorApi",e.getMessage(), e);
            res = getErrorMessage(e);
		}
		return res;
	}
	
    boolean checkLoggedIn() {
        // The HandleResponse is discarded. A failed check therefore still returns whatever login
        // state the executor currently holds.
        checkLoginStatus();
        return isLoggedIn();
    }
    
	boolean isLoggedIn() {
	    return mMessageExecutor.isLoggedIn();
	}
	
	String getCertificateToken() {
        Log.i(TAG, "getCertificateToken()");
        String str = "";
        try {
            HSPLSXDRClientAppMessage_v1_003.HSPLSXDRSessionAuthData_v1_003 oHSPTicket =
                    new HSPLSXDRClientAppMessage_v1_003.HSPLSXDRSessionAuthData_v1_003();
            
            // A null ticket leaves the result as "", and so does an exception. The bytes are
            // decoded with the platform default charset.
            byte[] ticket = mMessageExecutor.getHSPTicket(oHSPTicket);
            if (ticket != null) {
                str = new String(ticket);
                Log.i(TAG, "HSP CertificateToken received");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return str;
	}
	
	MemberInfo getLoginMemberInfo() {
	    return mMessageExecutor.getMemberInfo();
	}
	
    /**
     * 초기화되었는지 여부를 반환한다. 
     * @return 초기화되면 true
     */
	boolean isInitialized() {
	    return mMessageExecutor.isInitialized();
	}
	
    /**
     * 서버 추천 로그인 방식
     * @return 로그인 방식 
     */
    int getLoginType() {
        // Returns the executor's stored login type as is; this call sends no request.
        return mMessageExecutor.getLoginTypeRecommandedByServer();
    }

    /**
     * 로그인 상태
     * @return 로그인 상태 
     */
    private int getLoginStatus() {
        return mMessageExecutor.getLoginStatus();
    }

    /**
     * 마지막으로 로그인한 계정
     * @return 로그인 ID 
     */
    String getLastLoginId() {
        return mMessageExecutor.getLastLoginId();
    }
    
    /**
     * 기본 닉네임
     * @return 기본 닉네임
     */
    String getDefaultNickname() {
        return mMessageExecutor.getDefaultNickname();
    }

    /**
     * 로그인 콜백 중 예외처리
     * @param e 예외 객체
     */
    private void callLoginCallbackInException(Exception e) {
        // retString gets e.toString(), which includes the exception class name. The returned
        // HandleResponse uses getMessage() instead. retCode is taken from getErrorMessage, so both
        // paths report the same code.
        Log.e(TAG, "callLoginCallbackInException: " + e);
        CompletionCallbackType loginCallback = SilosCallbackContainer.getLoginCallback();
        if (loginCallback != null) {
            Map<String, Object> callbackUserParam = new HashMap<String, Object>();
            callbackUserParam.put("retCode", getErrorMessage(e).getResultCode());
            callbackUserParam.put("retString",  e.toString());
            loginCallback.callback(callbackUserParam);
        }
    }
    
    /**
     * idp매핑 콜백 중 예외처리
     * @param e 예외 객체
     */
    private void callMappingCallbackInException(Exception e) {
        // The same mapping of exceptions as callLoginCallbackInException, but delivered to the
        // mapping callback used by mapHSPMemberNoToIDPUserID and exportByOAuth.
        Log.e(TAG, "callMappingCallbackInException: " + e);
        CompletionCallbackType mappingCallback = SilosCallbackContainer.getMappingCallback();
        if (mappingCallback != null) {
            Map<String, Object> callbackUserParam = new HashMap<String, Object>();
            callbackUserParam.put("retCode", getErrorMessage(e).getResultCode());
            callbackUserParam.put("retString",  e.toString());
            mappingCallback.callback(callbackUserParam);
        }
    }
    
    private HandleResponse getErrorMessage(Exception e) {
        HandleResponse res = new HandleResponse();
        // The order of these checks matters. SocketTimeoutException and EOFException are both
        // IOException subclasses, so testing IOException first would turn a timeout into 9998
        // instead of -2147434495.
        if (e instanceof SocketTimeoutException) { // 응답 시간 초과
            res.setResultCode(-2147434495);
        } else if (e instanceof EOFException) { // 예상치 못한 읽기/쓰기 종료
        	res.setResultCode(9991);
        } else if (e instanceof IOException) { // 네트워크 오류 등 그 외 IO 관련 예외
        	res.setResultCode(9998);
        } else if (e instanceof XDRException) { // XDR 처리 오류
            res.setResultCode(9997);
        } else {
        	res.setResultCode(9991);
        }
        // getMessage() can be null, in which case the result string is null too.
        res.setResultString(e.getMessage());
        return res;
    }
    
    //#################### AutoLogin 정보 저장 및 로딩 ######################
	
    /**
     * 이전에 저장된 자동 로그인 정보가 있으면 요청에 채운다.
     * @return 자동 로그인 정보가 있으면 true
     */
    private boolean loadAutoLoginAuthData( HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPAutoLogInReq_v1_003 packet ) {

        // Returns false, and leaves the packet untouched, when no JSON is stored, when the stored
        // value is empty, or when reading it throws.
        boolean isExist = false;
        
        long autoLogInAuthDataID = 0;
        String prefData = null;
        String autoLogInAuthData = null;
        
        PreferenceUtil pref = new PreferenceUtil();
        try {
            // Expects the JSON written by saveNextAutoLoginAuthData. "LAST" names the current ID,
            // so LAST 42 leads to reading the key "ADATA_42".
            String json = pref.getPreference(mContext, mMessageExecutor.getFilePrefix(), Context.MODE_PRIVATE );
            if ( json != null && json.length() > 0 ) {
                JSONObject jobj = new JSONObject(json);
                if ( jobj != null && jobj.length() > 0 ) {
                    // getLong and getString throw when a key is missing. That sends control to the
                    // catch, which returns false.
                    autoLogInAuthDataID = jobj.getLong("LAST");
                    prefData = jobj.getString("ADATA_"+autoLogInAuthDataID);
                    Log.d(TAG, "json String loaded");
                }
            }
        } catch ( Exception e ) {
            Log.d(TAG, e.getLocalizedMessage(), e);

            return isExist;
        }

        if ( prefData != null && !"".equals(prefData) ) {
            Log.i(TAG, "prefData loaded");
            autoLogInAuthData = prefData;
            packet.autoLogInAuthDataID_   = autoLogInAuthDataID;
            // The stored string is the one toHexString produced on save. It is turned back into
            // bytes and then into the vector the request field expects.
            packet.autoLogInAuthData_     = ByteUtil.toVector(ByteUtil.toBytes(autoLogInAuthData, 16));

            isExist = true;
        } else {
            Log.i(TAG, "prefData(" + mGameNo + ") is null");
        }
        
        return isExist; 
    }
    
    /**
     * 자동 로그인 정보 저장
     * @param nextAutoLogInAuthDataID_
     * @param nextAutoLogInAuthData_
     * @param memberNo_
     */
    private void saveNextAutoLoginAuthData(long nextAutoLogInAuthDataID_, Vector nextAutoLogInAuthData_, long memberNo_) throws Exception {
        
        // This conversion runs outside the try. An exception here propagates to the caller's own
        // catch instead of being logged below.
        String prefData = ByteUtil.toHexString(ByteUtil.toByte(nextAutoLogInAuthData_));
        
        PreferenceUtil pref = new PreferenceUtil();

        try {
            // A new object is built on every save, so the value written holds only SNO, LAST and
            // the latest ADATA entry.
            JSONObject jobj = new JSONObject();
            jobj.put("SNO", memberNo_);
            jobj.put("LAST", nextAutoLogInAuthDataID_);
            jobj.put("ADATA_" + nextAutoLogInAuthDataID_, prefData);

            // A failed write is only logged here; the caller's login result does not change.
            pref.setPreference(mContext, jobj.toString(), mMessageExecutor.getFilePrefix(), Context.MODE_PRIVATE );
        } catch ( Exception e ) {
            Log.e(TAG, e.toString(), e);
        }
    }
}
