// Stand-in for the HSPLS "Silos" login server: TCP, the project's XDR messages, an RSA key exchange, then AES/CBC.
package standin;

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
import com.ixrorio.hspls.util.ByteUtil;

import XDR.IMessage;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SilosServer {
    public static final int PORT = 10090;
    private static final int CRYPTTYPE_RSA = 1;
    private static final int CRYPTTYPE_AES = 2;
    private static final int FAILED = 1;
    private static final int ALREADY_MAPPED = -2130706329;

    private static final Map<Long, Member> MEMBERS = new TreeMap<Long, Member>();
    private static final Map<String, Long> DEVICES = new HashMap<String, Long>();
    private static final Map<String, Long> AUTO_LOGIN = new HashMap<String, Long>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long sLastMemberNo = 100000000L;
    private static long sLastAuthDataId;
    private static KeyPair sKeyPair;
    private static boolean sStarted;

    public static synchronized void start() {
        if (sStarted) {
            return;
        }
        sStarted = true;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            sKeyPair = generator.generateKeyPair();
            final ServerSocket server = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
            Thread acceptor = new Thread(new Runnable() {
                public void run() {
                    while (true) {
                        try {
                            Thread connection = new Thread(new Session(server.accept()), "SilosServer-session");
                            connection.setDaemon(true);
                            connection.start();
                        } catch (IOException e) {
                            return;
                        }
                    }
                }
            }, "SilosServer");
            acceptor.setDaemon(true);
            acceptor.start();
        } catch (BindException e) {
            return;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized Map<Long, String> getMembers() {
        Map<Long, String> members = new TreeMap<Long, String>();
        for (Member member : MEMBERS.values()) {
            members.put(member.memberNo, member.deviceId);
        }
        return members;
    }

    public static synchronized String getIdpUserId(long memberNo) {
        Member member = MEMBERS.get(memberNo);
        return member == null ? "" : member.idpUserId;
    }

    private static final class Member {
        long memberNo;
        String deviceId;
        int idpCode;
        String idpUserId = "";
        long idpUserNo;
        int oAuthProvider;
        String oAuthUserId = "";
        String nickname;
    }

    private static synchronized Member newMember(String deviceId) {
        Member member = new Member();
        member.memberNo = ++sLastMemberNo;
        member.deviceId = deviceId;
        member.nickname = "member" + member.memberNo;
        MEMBERS.put(member.memberNo, member);
        return member;
    }

    private static synchronized Member deviceMember(String deviceId, boolean create) {
        Long memberNo = DEVICES.get(deviceId);
        if (memberNo == null && create) {
            memberNo = newMember(deviceId).memberNo;
            DEVICES.put(deviceId, memberNo);
        }
        return memberNo != null ? MEMBERS.get(memberNo) : null;
    }

    private static synchronized Member idpMember(String idpUserId) {
        for (Member member : MEMBERS.values()) {
            if (idpUserId != null && idpUserId.length() > 0 && idpUserId.equals(member.idpUserId)) {
                return member;
            }
        }
        return null;
    }

    private static synchronized Member oAuthMember(int provider, String userId) {
        for (Member member : MEMBERS.values()) {
            if (member.oAuthProvider == provider && member.oAuthUserId.equals(userId)) {
                return member;
            }
        }
        return null;
    }

    private static synchronized long newAutoLogin(Member member, Vector<Byte> data) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        data.clear();
        data.addAll(ByteUtil.toVector(bytes));
        AUTO_LOGIN.put(++sLastAuthDataId + ":" + ByteUtil.toHexString(bytes), member.memberNo);
        return sLastAuthDataId;
    }

    private static synchronized Member autoLoginMember(long id, Vector data) {
        Long memberNo = AUTO_LOGIN.remove(id + ":" + ByteUtil.toHexString(ByteUtil.toByte(data)));
        return memberNo != null ? MEMBERS.get(memberNo) : null;
    }

    private static void fill(HSPLSXDRMemberInfo_v1_003 info, Member member) {
        info.memberNo_ = member.memberNo;
        info.IDPCode_ = member.idpCode;
        info.deviceID_ = member.deviceId;
        info.IDPUserID_ = member.idpUserId;
        info.IDPUserNo_ = member.idpUserNo;
        info.nickName_ = member.nickname;
        info.oAuthProvider_ = member.oAuthProvider;
        info.oAuthUserID_ = member.oAuthUserId;
        info.timeStamp_ = System.currentTimeMillis();
    }

    private static final class Session implements Runnable {
        private final Socket mSocket;
        private byte[] mKey;
        private byte[] mIv;
        private String mMachineId = "";
        private Member mMember;

        Session(Socket socket) {
            mSocket = socket;
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(mSocket.getInputStream()));
                OutputStream out = mSocket.getOutputStream();
                while (true) {
                    int id = in.readInt();
                    IMessage answer;
                    if (id == HSPLSXDRGetServerPublicKeyReq_v1_003.nMsgID) {
                        RSAPublicKey key = (RSAPublicKey) sKeyPair.getPublic();
                        HSPLSXDRGetServerPublicKeyAns_v1_003 ans = new HSPLSXDRGetServerPublicKeyAns_v1_003();
                        ans.rsa_n_ = key.getModulus().toString(16);
                        ans.rsa_e_ = key.getPublicExponent().toString(16);
                        answer = ans;
                    } else if (id == HSPLSXDREncryptedMessage_v1_003.nMsgID) {
                        HSPLSXDREncryptedMessage_v1_003 message = new HSPLSXDREncryptedMessage_v1_003();
                        message.SetSubMessageFlag(true);
                        message.Load(in);
                        byte[] value = ByteUtil.toByte(message.value_);
                        IMessage ans = (message.type_ == CRYPTTYPE_RSA) ? register(value) : answer(crypt(Cipher.DECRYPT_MODE, value));
                        HSPLSXDREncryptedMessage_v1_003 encrypted = new HSPLSXDREncryptedMessage_v1_003();
                        encrypted.type_ = CRYPTTYPE_AES;
                        encrypted.value_ = ByteUtil.toVector(crypt(Cipher.ENCRYPT_MODE, ans.Save()));
                        answer = encrypted;
                    } else {
                        break;
                    }
                    out.write(answer.Save());
                    out.flush();
                }
            } catch (EOFException e) {
                return;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mSocket.close();
                } catch (IOException e) {
                }
            }
        }

        private byte[] crypt(int mode, byte[] data) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(mKey, "AES"), new IvParameterSpec(mIv));
            return cipher.doFinal(data);
        }

        private IMessage register(byte[] value) throws Exception {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, sKeyPair.getPrivate());
            HSPLSXDRRegClientSessionKeyReq_v1_003 req = new HSPLSXDRRegClientSessionKeyReq_v1_003();
            req.Load(cipher.doFinal(value), 0);
            mKey = ByteUtil.toByte(req.clientSessonKey_.key_);
            mIv = ByteUtil.toByte(req.clientSessonKey_.iv_);
            mMachineId = req.machineID_;
            HSPLSXDRRegClientSessionKeyAns_v1_003 ans = new HSPLSXDRRegClientSessionKeyAns_v1_003();
            ans.copyPreventionTag_ = RANDOM.nextInt();
            ans.logInTypeRecommandedByServer_ = 1;
            Member known = deviceMember(mMachineId, false);
            if (known != null) {
                ans.lastLoggedInIDPCode_ = known.idpCode;
                ans.lastLoggedInIDPUserID_ = known.idpUserId;
                ans.defaultMemberNo_ = known.memberNo;
                ans.defaultNickname_ = known.nickname;
                ans.defaultIDPUserID_ = known.idpUserId;
            }
            return ans;
        }

        private IMessage answer(byte[] plain) throws Exception {
            int id = ByteUtil.toInt(plain);
            if (id == HSPLSXDRDeviceLogInReq_v1_003.nMsgID) {
                HSPLSXDRDeviceLogInReq_v1_003 req = new HSPLSXDRDeviceLogInReq_v1_003();
                req.Load(plain, 0);
                mMember = deviceMember(req.machineID_, true);
                HSPLSXDRDeviceLogInAns_v1_003 ans = new HSPLSXDRDeviceLogInAns_v1_003();
                fill(ans.memberInfo_, mMember);
                return ans;
            } else if (id == HSPLSXDRIDPLogInReq_v1_003.nMsgID) {
                HSPLSXDRIDPLogInReq_v1_003 req = new HSPLSXDRIDPLogInReq_v1_003();
                req.Load(plain, 0);
                mMember = idpMember(req.IDPUserID_);
                if (mMember == null) {
                    mMember = newMember(req.machineID_);
                    mapIdp(req.IDPCode_, req.IDPUserID_, req.IDPUserNo_);
                }
                HSPLSXDRIDPLogInAns_v1_003 ans = new HSPLSXDRIDPLogInAns_v1_003();
                fill(ans.memberInfo_, mMember);
                ans.nextAutoLogInAuthDataID_ = newAutoLogin(mMember, ans.nextAutoLogInAuthData_);
                return ans;
            } else if (id == HSPLSXDRIDPAutoLogInReq_v1_003.nMsgID) {
                HSPLSXDRIDPAutoLogInReq_v1_003 req = new HSPLSXDRIDPAutoLogInReq_v1_003();
                req.Load(plain, 0);
                HSPLSXDRIDPAutoLogInAns_v1_003 ans = new HSPLSXDRIDPAutoLogInAns_v1_003();
                Member member = autoLoginMember(req.autoLogInAuthDataID_, req.autoLogInAuthData_);
                if (member == null) {
                    ans.retCode_ = FAILED;
                    ans.retString_ = "unknown auto-login data";
                    return ans;
                }
                mMember = member;
                fill(ans.memberInfo_, mMember);
                ans.nextAutoLogInAuthDataID_ = newAutoLogin(mMember, ans.nextAutoLogInAuthData_);
                return ans;
            } else if (id == HSPLSXDRMapppingDeviceToIdpIdReq_v1_003.nMsgID) {
                HSPLSXDRMapppingDeviceToIdpIdReq_v1_003 req = new HSPLSXDRMapppingDeviceToIdpIdReq_v1_003();
                req.Load(plain, 0);
                HSPLSXDRMapppingDeviceToIdpIdAns_v1_003 ans = new HSPLSXDRMapppingDeviceToIdpIdAns_v1_003();
                Member mapped = idpMember(req.IDPUserID_);
                if (mMember == null || (mapped != null && mapped != mMember)) {
                    ans.retCode_ = (mMember == null) ? FAILED : ALREADY_MAPPED;
                    ans.retString_ = (mMember == null) ? "not logged in" : "already mapped";
                    return ans;
                }
                mapIdp(req.IDPCode_, req.IDPUserID_, req.IDPUserNo_);
                fill(ans.memberInfo_, mMember);
                ans.nextAutoLogInAuthDataID_ = newAutoLogin(mMember, ans.nextAutoLogInAuthData_);
                return ans;
            } else if (id == HSPLSXDRImportByOAuthReq_v1_003.nMsgID) {
                HSPLSXDRImportByOAuthReq_v1_003 req = new HSPLSXDRImportByOAuthReq_v1_003();
                req.Load(plain, 0);
                String userId = String.valueOf(req.oAuthData_.oauthToken_);
                mMember = oAuthMember(req.oAuthProvider_, userId);
                if (mMember == null) {
                    mMember = newMember(req.machineID_);
                    mMember.oAuthProvider = req.oAuthProvider_;
                    mMember.oAuthUserId = userId;
                }
                HSPLSXDRImportByOAuthAns_v1_003 ans = new HSPLSXDRImportByOAuthAns_v1_003();
                fill(ans.memberInfo_, mMember);
                return ans;
            } else if (id == HSPLSXDRExportByOAuthReq_v1_003.nMsgID) {
                HSPLSXDRExportByOAuthReq_v1_003 req = new HSPLSXDRExportByOAuthReq_v1_003();
                req.Load(plain, 0);
                HSPLSXDRExportByOAuthAns_v1_003 ans = new HSPLSXDRExportByOAuthAns_v1_003();
                if (mMember == null) {
                    ans.retCode_ = FAILED;
                    ans.retString_ = "not logged in";
                    return ans;
                }
                mMember.oAuthProvider = req.oAuthProvider_;
                mMember.oAuthUserId = String.valueOf(req.oAuthData_.oauthToken_);
                ans.oAuthProvider_ = req.oAuthProvider_;
                ans.oAuthUserNickname_ = mMember.nickname;
                return ans;
            } else if (id == HSPLSXDRCheckLogInStatusReq_v1_003.nMsgID) {
                HSPLSXDRCheckLogInStatusAns_v1_003 ans = new HSPLSXDRCheckLogInStatusAns_v1_003();
                ans.logInStatus_ = (mMember != null) ? 1 : 0;
                ans.logInTypeRecommandedByServer_ = 1;
                Member known = (mMember != null) ? mMember : deviceMember(mMachineId, false);
                if (known != null) {
                    ans.lastLoggedInIDPCode_ = known.idpCode;
                    ans.lastLoggedInIDPUserID_ = known.idpUserId;
                    ans.defaultMemberNo_ = known.memberNo;
                    ans.defaultNickname_ = known.nickname;
                    ans.defaultIDPUserID_ = known.idpUserId;
                    fill(ans.memberInfo_, known);
                }
                return ans;
            } else if (id == HSPLSXDRLogOutReq_v1_003.nMsgID) {
                new HSPLSXDRLogOutReq_v1_003().Load(plain, 0);
                HSPLSXDRLogOutAns_v1_003 ans = new HSPLSXDRLogOutAns_v1_003();
                Member known = deviceMember(mMachineId, false);
                if (known != null) {
                    ans.defaultMemberNo_ = known.memberNo;
                    ans.defaultNickname_ = known.nickname;
                    ans.defaultIDPUserID_ = known.idpUserId;
                }
                mMember = null;
                return ans;
            } else if (id == HSPLSXDRResetDeviceReq_v1_003.nMsgID) {
                HSPLSXDRResetDeviceReq_v1_003 req = new HSPLSXDRResetDeviceReq_v1_003();
                req.Load(plain, 0);
                synchronized (SilosServer.class) {
                    DEVICES.remove(req.machineID_);
                }
                mMember = null;
                return new HSPLSXDRResetDeviceAns_v1_003();
            } else if (id == HSPLSXDRDeleteSessionReq_v1_003.nMsgID) {
                new HSPLSXDRDeleteSessionReq_v1_003().Load(plain, 0);
                mMember = null;
                return new HSPLSXDRDeleteSessionAns_v1_003();
            }
            throw new IOException("unknown message " + id);
        }

        private void mapIdp(int idpCode, String idpUserId, String idpUserNo) {
            synchronized (SilosServer.class) {
                mMember.idpCode = idpCode;
                mMember.idpUserId = idpUserId;
                try {
                    mMember.idpUserNo = Long.parseLong(idpUserNo);
                } catch (NumberFormatException e) {
                    mMember.idpUserNo = 0L;
                }
            }
        }
    }
}
