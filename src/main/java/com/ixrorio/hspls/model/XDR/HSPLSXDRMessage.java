/*
 * Lists, as string constants, the binary class names of 36 message types nested in
 * HSPLSXDRClientAppMessage_v1_003. They cover requests and answers for login, logout, device
 * reset, session keys, OAuth import and export, billing checks and device-to-ID mapping, plus
 * shared parts such as headers, auth data and member info. The dollar sign between the outer and
 * nested name is the form Class.getName returns and Class.forName accepts for nested classes. Each
 * value can therefore be compared with, or loaded as, a runtime class name. The class holds no
 * state or logic.
 */
package com.ixrorio.hspls.model.XDR;

/**
 * Final, so no subclass can add to it; every member it declares is a static constant.
 */
public final class HSPLSXDRMessage {
	/**
	 * Each value must match a nested class name exactly, spelling included, such as the three p's
	 * in Mappping. Renaming or moving a nested class without updating its string leaves a name
	 * that no longer resolves to a class.
	 */
	public static final String MSG_116074474 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRMapppingDeviceToIdpIdAns_v1_003";
	public static final String MSG_124414282 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRRegClientSessionKeyReq_v1_003";
	public static final String MSG_139895306 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRLogOutAns_v1_003";
	public static final String MSG_144632618 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRGetServerPublicKeyAns_v1_003";
    public static final String MSG_153172154 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRIDPAutoLogInAns_v1_003";
    public static final String MSG_166991338 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRLogOutReq_v1_003";
    public static final String MSG_189690538 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRDeviceLogInReq_v1_003";
    public static final String MSG_22653866 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRDeviceLogInAns_v1_003";
    public static final String MSG_229684986 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRResetDeviceAns_v1_003";
    /**
     * Not every entry has a Req or Ans suffix: ServerSignInfo, OAuthData, DataTypeAESKeyInfo,
     * AuthData, MessageHeader, SessionAuthData, MemberInfo and EncryptedMessage are named without
     * one.
     */
    public static final String MSG_247025290 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRServerSignInfo_v1_003";
    public static final String MSG_251049178 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRCheckIDPTicketForBillingAns_v1_003";
    /**
     * Requests and answers are not listed side by side; GetServerPublicKeyReq sits here while its
     * answer appears earlier, so find a type by its string, not by its position.
     */
    public static final String MSG_27006506 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRGetServerPublicKeyReq_v1_003";
    public static final String MSG_29095850 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRResetDeviceReq_v1_003";
    public static final String MSG_38737130 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRImportByOAuthAns_v1_003";
    public static final String MSG_40298154 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDROAuthData_v1_003";
    public static final String MSG_43472778 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRMapppingDeviceToIdpIdForBillingReq_v1_003";
    public static final String MSG_69469722 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRRegClientSessionKeyAns_v1_003";
    public static final String MSG_70631562 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRCheckLogInStatusAns_v1_003";
    public static final String MSG_73147098 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRMapppingDeviceToIdpIdForBillingAns_v1_003";
    public static final String MSG_79470442 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRIDPAutoLogInReq_v1_003";
    public static final String MSG_87758410 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRDataTypeAESKeyInfo_v1_003";
    public static final String MSG_124698042 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRIDPLogInAns_v1_003";
    public static final String MSG_208301962 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRExportByOAuthReq_v1_003";
    public static final String MSG_223314538 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRAuthData_v1_003";
    public static final String MSG_85629018 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRMessageHeader_v1_003";
    public static final String MSG_23152074 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRSessionAuthData_v1_003";
    public static final String MSG_229665498 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRMapppingDeviceToIdpIdReq_v1_003";
    public static final String MSG_263928410 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRImportByOAuthReq_v1_003";
    public static final String MSG_148671402 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRCheckLogInStatusReq_v1_003";
    public static final String MSG_212968538 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRMemberInfo_v1_003";
    /**
     * Like every other entry, this one points into the same outer class and carries the same
     * v1_003 suffix.
     */
    public static final String MSG_29850618 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDREncryptedMessage_v1_003";
    public static final String MSG_258353850 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRDeleteSessionAns_v1_003";
    public static final String MSG_104793370 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRIDPLogInReq_v1_003";
    public static final String MSG_94457162 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRDeleteSessionReq_v1_003";
    public static final String MSG_66187290 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRExportByOAuthAns_v1_003";
    /**
     * Every constant is a public static final String initialised with a literal, so its value is
     * inlined into any class that uses it at compile time; changing a string requires recompiling
     * those users too.
     */
    public static final String MSG_175251850 = "com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003$HSPLSXDRCheckIDPTicketForBillingReq_v1_003";

}
