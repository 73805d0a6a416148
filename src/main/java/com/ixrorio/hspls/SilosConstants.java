package com.ixrorio.hspls;

/**
 * @ingroup hspls
 * @defgroup constants Constants
 *  
 * 각 interface 캐시 테이블, 에러 코드 등의 상수들을 정의하였다. 
 * @{
 */
public class SilosConstants {

//	default timeout value
	public static final int SILOS_TIMEOUT						= 5000;
//	default success code value
	public static final int SUCCESS_CODE						= 0;
//	default error code message when its io error occurs
	public static final int ERR_IO_ERROR_CODE					= 9998;
//	default common error code
	public static final int ERR_COMMON_CODE					= 9991;
//	default error code when an xdr error occurs
	public static final int ERR_XDR_ERROR_CODE					= 9997;
//	no user and expertness with the id in silos
	public static final int ERR_EXIST_SNO						= -2130706329;
	
	/**
	 * Codes are compared as numbers, so changing a value, not a name, changes which results match
	 * it.
	 */
	public static final String ERR_COMMON_STRING				= "Common Error";
//	securing block user
	public static final int ERR_PUNISH_USER						= -2130706426;
//	deleted user
	public static final int ERR_WITHDRAW_USER					= -2130706427;
//	timeout error from xdr
	public static final int ERR_TIME_OUT						= -2147434495;
	
//	cache data : memberno
	public static final String PREFERENCE_MEMBERNO				= "SNO";
//	cache data : email
	public static final String PREFERENCE_EMAIL					= "EMAIL";
//	cache data : nickname
	public static final String PREFERENCE_NICKNAME				= "NICKNAME";
//	cache data : name
	public static final String PREFERENCE_NAME					= "NAME";
//	cache data : birth
	public static final String PREFERENCE_BIRTH					= "BIRTH";
//	cache data : sex
	public static final String PREFERENCE_SEX					= "SEX";
//	cache data : phoneno
	public static final String PREFERENCE_PHONENO				= "PHONENO";
//	cache data : deviceid
	public static final String PREFERENCE_DEVICEID				= "DEVICEID";
//	cache data : last login flag
	public static final String PREFERENCE_LASTLOGIN				= "LAST";
//	cache data : age
	public static final String PREFERENCE_AGE	 				= "AGE";
//	cache data : authdata
	public static final String PREFERENCE_AUTHDATA				= "ADATA_";
//	cache data : Idp login id
	public static final String PREFERENCE_IDPUSERID				= "IDPUSERID";
//	cache data : Idp login no
	public static final String PREFERENCE_IDPUSERNO				= "IDPUSERNO";
//	cache data : Idp code
	public static final String PREFERENCE_IDPCODE				= "IDPCODE";
//	cache data : oauth provider
	public static final String PREFERENCE_OAUTHPROVIDER			= "OAUTHPROVIDER";
//	cache data : oauth user id 
	public static final String PREFERENCE_OAUTHUSERID			= "OAUTHUSERID";
//	cache data : messenger id
	public static final String PREFERENCE_MESSENGERID			= "MESSENGERID";

	/**
	 * Crypt types are plain ints; 0 means no encryption, and the three values must stay distinct.
	 */
	public static final int CRYPTTYPE_NONE = 0;

	public static final int CRYPTTYPE_RSA = 1;

	public static final int CRYPTTYPE_AES = 2;
}

/** @} */
