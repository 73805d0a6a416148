/*
 * Runs the client side of an encrypted request/answer protocol over the socket kept by
 * SilosClient, and tracks login state between calls. Calls must follow an order:
 * getServerPublicKey stores the server's RSA key, registClientSessionKey sends the client's AES
 * key and IV under that RSA key and keeps them, and every later request goes through send, which
 * AES-encrypts it, wraps it in an encrypted message and decrypts the answer with the same key.
 * Most requests are first stamped by fillSessionAuthData, and login-type answers feed setLoggedIn
 * or setLoggedOut, which share mLoggedIn, mLoginStatus and mMemberInfo.
 */
package com.ixrorio.hspls.api;

import android.content.Context;

import com.ixrorio.hspls.model.MemberInfo;
import com.ixrorio.hspls.model.SessionKeyInfo;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRCheckLogInStatusAns_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRCheckLogInStatusReq_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRDeleteSessionAns_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRDeleteSessionReq_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRDeviceLogInAns_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRDeviceLogInReq_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDREncryptedMessage_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRExportByOAuthAns_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRExportByOAuthReq_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRGetServerPublicKeyAns_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRGetServerPublicKeyReq_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPAutoLogInAns_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPAutoLogInReq_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPLogInAns_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRIDPLogInReq_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRImportByOAuthAns_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRImportByOAuthReq_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRLogOutAns_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRLogOutReq_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRMapppingDeviceToIdpIdAns_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRMapppingDeviceToIdpIdReq_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRMemberInfo_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRRegClientSessionKeyAns_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRRegClientSessionKeyReq_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRResetDeviceAns_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRResetDeviceReq_v1_003;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRSessionAuthData_v1_003;
import com.ixrorio.hspls.util.ByteUtil;
import com.ixrorio.hspls.util.Log;

import XDR.IMessage;
import XDR.XDRException;

import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class HsplsMessageExecutor extends SilosClient {
    private static final String TAG = "HsplsMessageExecutor";

    /**
     * Values for the encrypted message's type field: 1 marks the RSA-wrapped key registration, 2
     * every AES request after it.
     */
    private static final int CRYPTTYPE_RSA = 1;
    private static final int CRYPTTYPE_AES = 2;

    /**
     * Only one executor is kept; getInstance replaces it on every call.
     */
    private static HsplsMessageExecutor sInstance;

    private PublicKey mServerPublicKey;
    private SessionKeyInfo mSessionKey;
    private boolean mInitialized;
    private boolean mLoggedIn;
    private int mServiceId;
    /**
     * Incremented before each stamp in fillSessionAuthData, so the first stamped request carries
     * 1; destroy and logout do not reset it.
     */
    private int mSequence;
    private int mCopyPreventionTag;
    private int mLoginType;
    private int mLoginStatus;
    private int mIdPCode;
    private String mLastLoginId;
    private String mDefaultNickname;
    private MemberInfo mMemberInfo;

    private HsplsMessageExecutor(String ip, int port) {
        super(ip, port);
    }

    /**
     * Destroys the previous instance before creating the new one, so the old login state and
     * session key are cleared.
     */
    static synchronized HsplsMessageExecutor getInstance(Context context, String ip, int port, String deviceId) {
        if (sInstance != null) {
            sInstance.destroy();
        }
        sInstance = new HsplsMessageExecutor(ip, port);
        return sInstance;
    }

    HSPLSXDRGetServerPublicKeyAns_v1_003 getServerPublicKey(HSPLSXDRGetServerPublicKeyReq_v1_003 req)
            throws IOException, XDRException {
        // Sent in the clear through exchange, since no key exists yet; a reply of any other type
        // throws XDRException via expect.
        HSPLSXDRGetServerPublicKeyAns_v1_003 ans = expect(exchange(req), HSPLSXDRGetServerPublicKeyAns_v1_003.class);
        // The modulus and exponent arrive as hex strings and are parsed with radix 16, so an
        // exponent of "10001" becomes 65537; a nonzero retCode_ leaves any earlier key in place.
        if (ans.retCode_ == 0) {
            try {
                mServerPublicKey = KeyFactory.getInstance("RSA").generatePublic(
                        new RSAPublicKeySpec(new BigInteger(ans.rsa_n_, 16), new BigInteger(ans.rsa_e_, 16)));
            } catch (GeneralSecurityException e) {
                throw new XDRException(e.toString());
            }
        }
        return ans;
    }

    /**
     * Draws a fresh 16-byte key and 16-byte IV, sized for AES-128 and the AES block, from
     * SecureRandom; nothing is stored here, since registClientSessionKey takes the key from its
     * request.
     */
    SessionKeyInfo getSessionKey(String deviceId) {
        SecureRandom random = new SecureRandom();
        byte[] key = new byte[16];
        byte[] iv = new byte[16];
        random.nextBytes(key);
        random.nextBytes(iv);
        return new SessionKeyInfo(key, iv);
    }

    HSPLSXDRRegClientSessionKeyAns_v1_003 registClientSessionKey(HSPLSXDRRegClientSessionKeyReq_v1_003 req)
            throws IOException, XDRException {
        mServiceId = req.serviceID_;
        // Key and IV are stored before the exchange because decrypt needs them to read the answer;
        // they stay stored even if the server's retCode_ is nonzero.
        mSessionKey = new SessionKeyInfo(ByteUtil.toByte(req.clientSessonKey_.key_),
                ByteUtil.toByte(req.clientSessonKey_.iv_));
        HSPLSXDREncryptedMessage_v1_003 message = new HSPLSXDREncryptedMessage_v1_003();
        message.type_ = CRYPTTYPE_RSA;
        try {
            // Requires the key from a successful getServerPublicKey. PKCS#1 padding caps the saved
            // request at the key size minus 11 bytes, for example 245 bytes with a 2048-bit key.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, mServerPublicKey);
            message.value_ = ByteUtil.toVector(cipher.doFinal(req.Save()));
        } catch (GeneralSecurityException e) {
            throw new XDRException(e.toString());
        }
        // The answer comes back AES-encrypted under the key just registered, not under RSA.
        HSPLSXDRRegClientSessionKeyAns_v1_003 ans = decrypt(exchange(message), new HSPLSXDRRegClientSessionKeyAns_v1_003());
        // On success the server's recommended login type, last IdP code and user ID, and default
        // nickname become readable through the getters.
        if (ans.retCode_ == 0) {
            mCopyPreventionTag = ans.copyPreventionTag_;
            mLoginType = ans.logInTypeRecommandedByServer_;
            mIdPCode = ans.lastLoggedInIDPCode_;
            mLastLoginId = ans.lastLoggedInIDPUserID_;
            mDefaultNickname = ans.defaultNickname_;
        }
        return ans;
    }

    void setInitialized(boolean initialized) {
        mInitialized = initialized;
    }

    boolean isInitialized() {
        return mInitialized;
    }

    /**
     * Each login variant stamps the request, sends it under AES and hands retCode_ to setLoggedIn,
     * which ignores failures so the previous state survives.
     */
    HSPLSXDRDeviceLogInAns_v1_003 deviceLogIn(HSPLSXDRDeviceLogInReq_v1_003 req) throws IOException, XDRException {
        fillSessionAuthData(req.sessionAuthData_);
        HSPLSXDRDeviceLogInAns_v1_003 ans = send(req, new HSPLSXDRDeviceLogInAns_v1_003());
        setLoggedIn(ans.retCode_, ans.memberInfo_);
        return ans;
    }

    HSPLSXDRIDPLogInAns_v1_003 idpLogIn(HSPLSXDRIDPLogInReq_v1_003 req) throws IOException, XDRException {
        fillSessionAuthData(req.sessionAuthData_);
        HSPLSXDRIDPLogInAns_v1_003 ans = send(req, new HSPLSXDRIDPLogInAns_v1_003());
        setLoggedIn(ans.retCode_, ans.memberInfo_);
        return ans;
    }

    HSPLSXDRIDPAutoLogInAns_v1_003 idpAutoLogin(HSPLSXDRIDPAutoLogInReq_v1_003 req) throws IOException, XDRException {
        fillSessionAuthData(req.sessionAuthData_);
        HSPLSXDRIDPAutoLogInAns_v1_003 ans = send(req, new HSPLSXDRIDPAutoLogInAns_v1_003());
        setLoggedIn(ans.retCode_, ans.memberInfo_);
        return ans;
    }

    HSPLSXDRImportByOAuthAns_v1_003 importByOAuth(HSPLSXDRImportByOAuthReq_v1_003 req) throws IOException, XDRException {
        fillSessionAuthData(req.sessionAuthData_);
        HSPLSXDRImportByOAuthAns_v1_003 ans = send(req, new HSPLSXDRImportByOAuthAns_v1_003());
        setLoggedIn(ans.retCode_, ans.memberInfo_);
        return ans;
    }

    HSPLSXDRMapppingDeviceToIdpIdAns_v1_003 mapppingDeviceToIdpId(HSPLSXDRMapppingDeviceToIdpIdReq_v1_003 req)
            throws IOException, XDRException {
        fillSessionAuthData(req.sessionAuthData_);
        HSPLSXDRMapppingDeviceToIdpIdAns_v1_003 ans = send(req, new HSPLSXDRMapppingDeviceToIdpIdAns_v1_003());
        setLoggedIn(ans.retCode_, ans.memberInfo_);
        return ans;
    }

    /**
     * Stamps and sends like the logins but leaves login state untouched.
     */
    HSPLSXDRExportByOAuthAns_v1_003 exportByOAuth(HSPLSXDRExportByOAuthReq_v1_003 req) throws IOException, XDRException {
        fillSessionAuthData(req.sessionAuthData_);
        return send(req, new HSPLSXDRExportByOAuthAns_v1_003());
    }

    HSPLSXDRLogOutAns_v1_003 logout(HSPLSXDRLogOutReq_v1_003 req) throws IOException, XDRException {
        fillSessionAuthData(req.sessionAuthData_);
        HSPLSXDRLogOutAns_v1_003 ans = send(req, new HSPLSXDRLogOutAns_v1_003());
        // Only a successful logout clears the member and takes the server's default nickname for
        // the logged-out state.
        if (ans.retCode_ == 0) {
            setLoggedOut();
            mDefaultNickname = ans.defaultNickname_;
        }
        return ans;
    }

    HSPLSXDRResetDeviceAns_v1_003 resetDevice(HSPLSXDRResetDeviceReq_v1_003 req) throws IOException, XDRException {
        fillSessionAuthData(req.sessionAuthData_);
        HSPLSXDRResetDeviceAns_v1_003 ans = send(req, new HSPLSXDRResetDeviceAns_v1_003());
        if (ans.retCode_ == 0) {
            setLoggedOut();
        }
        return ans;
    }

    HSPLSXDRDeleteSessionAns_v1_003 deleteSession(HSPLSXDRDeleteSessionReq_v1_003 req) throws IOException, XDRException {
        fillSessionAuthData(req.sessionAuthData_);
        return send(req, new HSPLSXDRDeleteSessionAns_v1_003());
    }

    HSPLSXDRCheckLogInStatusAns_v1_003 checkLoginStatus(HSPLSXDRCheckLogInStatusReq_v1_003 req)
            throws IOException, XDRException {
        // Sent without fillSessionAuthData, so it uses no sequence number and its auth data is not
        // refreshed here.
        HSPLSXDRCheckLogInStatusAns_v1_003 ans = send(req, new HSPLSXDRCheckLogInStatusAns_v1_003());
        if (ans.retCode_ == 0) {
            mLoginStatus = ans.logInStatus_;
            mLoginType = ans.logInTypeRecommandedByServer_;
            mIdPCode = ans.lastLoggedInIDPCode_;
            mLastLoginId = ans.lastLoggedInIDPUserID_;
            mDefaultNickname = ans.defaultNickname_;
            // setLoggedIn receives 0 rather than retCode_ so its guard passes, and it then
            // overwrites mLoginStatus with 1; a server status of 2 is therefore read back as 1.
            if (ans.logInStatus_ != 0) {
                setLoggedIn(0, ans.memberInfo_);
            } else {
                setLoggedOut();
            }
        }
        return ans;
    }

    /**
     * Returns null when logged out. Otherwise stamps ticket, consuming a sequence number, and
     * returns its saved bytes as lowercase hex ASCII, two characters per byte, so a saved byte
     * 0x0A becomes "0a".
     */
    byte[] getHSPTicket(HSPLSXDRSessionAuthData_v1_003 ticket) throws IOException, XDRException {
        if (!mLoggedIn) {
            return null;
        }
        fillSessionAuthData(ticket);
        return ByteUtil.toHexString(ticket.Save()).getBytes();
    }

    boolean isLoggedIn() {
        return mLoggedIn;
    }

    MemberInfo getMemberInfo() {
        return mMemberInfo;
    }

    int getLoginTypeRecommandedByServer() {
        return mLoginType;
    }

    int getLoginStatus() {
        return mLoginStatus;
    }

    String getLastLoginId() {
        return mLastLoginId;
    }

    String getDefaultNickname() {
        return mDefaultNickname;
    }

    int getIdPCode() {
        return mIdPCode;
    }

    /**
     * Returns the service ID captured by registClientSessionKey.
     */
    int getFilePrefix() {
        return mServiceId;
    }

    @Override
    protected void destroy() {
        // Clears login state and the session key before the base class tears down, so a replaced
        // instance keeps no member or key.
        setLoggedOut();
        mInitialized = false;
        mSessionKey = null;
        super.destroy();
    }

    private void fillSessionAuthData(HSPLSXDRSessionAuthData_v1_003 data) {
        // Pre-increment gives 1, 2, 3 on successive stamps; past Integer.MAX_VALUE it wraps to
        // negative.
        data.sequence_ = ++mSequence;
        data.timestamp_ = System.currentTimeMillis();
        // The member number doubles as the session ID; 0 is sent while no member is logged in.
        data.sessionId_ = (mMemberInfo != null) ? mMemberInfo.memberNo_ : 0L;
        data.copyPreventionTag_ = mCopyPreventionTag;
    }

    private void setLoggedIn(int retCode, HSPLSXDRMemberInfo_v1_003 m) {
        // A failed login returns early, keeping whatever member and flags were set before.
        if (retCode != 0) {
            return;
        }
        mLoggedIn = true;
        mLoginStatus = 1;
        mMemberInfo = new MemberInfo(m.memberNo_, m.IDPCode_, m.deviceID_, m.IDPUserID_, m.IDPUserNo_,
                m.nickName_, m.name_, m.sex_, m.age_, m.birth_, m.phoneNo_, m.email_, m.messengerID_,
                m.lastLoginTime_, m.timeStamp_, m.oAuthProvider_, m.oAuthUserID_, m.additionalData_);
        Log.d(TAG, "logged in: " + mMemberInfo.memberNo_);
    }

    private void setLoggedOut() {
        mLoggedIn = false;
        mLoginStatus = 0;
        mMemberInfo = null;
    }

    private <T extends IMessage> T send(IMessage req, T ans) throws IOException, XDRException {
        HSPLSXDREncryptedMessage_v1_003 message = new HSPLSXDREncryptedMessage_v1_003();
        // Requires mSessionKey from registClientSessionKey. The saved request is AES-encrypted,
        // and the caller's ans object is filled from the decrypted reply and returned.
        message.type_ = CRYPTTYPE_AES;
        message.value_ = ByteUtil.toVector(aes(Cipher.ENCRYPT_MODE, req.Save()));
        return decrypt(exchange(message), ans);
    }

    private <T extends IMessage> T decrypt(IMessage reply, T ans) throws IOException, XDRException {
        // The reply must be an encrypted message; its payload is decrypted and loaded from offset
        // 0, so the answer must start at its first byte.
        HSPLSXDREncryptedMessage_v1_003 message = expect(reply, HSPLSXDREncryptedMessage_v1_003.class);
        ans.Load(aes(Cipher.DECRYPT_MODE, ByteUtil.toByte(message.value_)), 0);
        return ans;
    }

    private byte[] aes(int mode, byte[] data) throws XDRException {
        try {
            // A new cipher is built each call from the stored key and IV. PKCS5 padding rounds up
            // to whole 16-byte blocks, so a 20-byte request encrypts to 32 bytes and a 32-byte one
            // to 48.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(mSessionKey.getKey(), "AES"), new IvParameterSpec(mSessionKey.getIv()));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new XDRException(e.toString());
        }
    }

    private static <T> T expect(IMessage reply, Class<T> type) throws XDRException {
        // Checks the runtime class rather than the message ID, and puts the reply's name in the
        // error.
        if (!type.isInstance(reply)) {
            throw new XDRException("unexpected answer: " + reply.GetName());
        }
        return type.cast(reply);
    }

    /**
     * Synchronized so concurrent calls cannot interleave one request's send with another's answer
     * on the shared socket. The socket is fetched before sending and passed to readBuffer to read
     * the reply.
     */
    private synchronized IMessage exchange(IMessage req) throws IOException, XDRException {
        Socket socket = client.getSocket();
        client.send(req.Save());
        client.waitForData(4);
        IMessage ans = readBuffer(socket);
        // A null reply is turned into EOFException so callers get an IOException rather than a
        // null answer.
        if (ans == null) {
            throw new EOFException("no answer to " + req.GetName());
        }
        return ans;
    }
}
