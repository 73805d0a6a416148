/*
 * Immutable result value made of a domain string, an integer code and an optional detail text,
 * created only through the static getResult factories. A result counts as a success only when its
 * code equals HSPResultCode.HSP_RESULT_CODE_SUCCESS. requestResultPageURL sends this result's code
 * to HSPResultService and turns the HTTP reply into a page URL plus a result for a caller-supplied
 * callback. The nested HSPResultCode and HSPResultDomain classes hold the integer codes and domain
 * strings that results are built from.
 */
package com.ixrorio.hsp;

import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.server.HSPResultService;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.SimpleJsonParser;

/**
 * HSP결과를 담는 객체
 */
public class HSPResult {
	/**
	 * Log tag used by requestResultPageURL for its trace message and for parse exceptions.
	 */
	private static final String TAG = "HSPResult";
	/**
	 * 기본 정보
	 */
	private final String mDomain;
	/**
	 * Holds an HSPResultCode value; requestResultPageURL sends it as the key of its page URL
	 * request.
	 */
	private final int mCode;
	/**
	 * Optional free text; when null, toString leaves the mDetail part out entirely.
	 */
	private final String mDetail;
	
	/**
	 * Private, so results are built only through getResult and its shortcuts; no argument is
	 * checked, so a null domain or any int code is stored as given.
	 */
	private HSPResult(String domain, int code, String detail){
		this.mDomain = domain;
		this.mCode = code;
		this.mDetail = detail;
	}
	
	@Override
	public String toString() {
		// Builds the form "HSPResult [mDomain=D, mCode=HEX]", adding ", mDetail=..." only when a
		// detail is set.
		StringBuilder builder = new StringBuilder();
		builder.append("HSPResult [mDomain=");
		builder.append(this.mDomain);
		builder.append(", mCode=");
		// Hex without a 0x prefix, so code 0x3001 prints as 3001; a code with the high bit set,
		// such as 0x81000006, is negative as an int but toHexString prints it unsigned as
		// 81000006.
		builder.append(Integer.toHexString(this.mCode));
		if(this.mDetail != null){
			builder.append(", mDetail=");
			builder.append(this.mDetail);
		}
		builder.append("]");
		return builder.toString();
	}
	
	/**
	 * 성공 결과를 만드는 메소드
	 * @param domain
	 * @return
	 */
	public static HSPResult getSuccessResult(String domain){
		// Shortcut for the code-0 success result with no detail.
		return HSPResult.getResult(domain, HSPResultCode.HSP_RESULT_CODE_SUCCESS, null);
	}
	public static HSPResult getResult(String domain, int code){
		// Same as the three-argument form with a null detail, so toString omits the detail part.
		return HSPResult.getResult(domain, code, null);
	}
	/**
	 * 호출 실패 code정보를 담을 수 있는 메소드
	 * @param domain
	 * @param code
	 * @param detail
	 * @return
	 */
	public static HSPResult getResult(String domain, int code, String detail){
		// A new object on every call with no caching; all fields are final, so the result cannot
		// change after this.
		HSPResult result = new HSPResult(domain, code, detail);
		return result;
	}
	public String getDomain() {
		return this.mDomain;
	}
	public int getCode() {
		return this.mCode;
	}
	public String getDetail() {
		return this.mDetail;
	}
	public boolean isSuccess(){
		// Only an exact match with 0 passes; HSP_RESULT_CODE_STORAGE_SUCCESS is also 0 and so also
		// counts as success, while HSP_RESULT_CODE_ERROR (0x1) and every other code count as
		// failure.
		return this.mCode == HSPResultCode.HSP_RESULT_CODE_SUCCESS ;
	}
	
	/**
	 * Receives the page URL, which may be null, together with the result that explains it.
	 */
	public interface HSPRequestResultPageURLCB{
		void onResultPageURLReceive(String resultPageURL, HSPResult result);
	}
	/**
	 * 결과 페이지 URL을 요청한다.
	 * 
	 * @param callback
	 */
	public void requestResultPageURL(HSPRequestResultPageURLCB callback) {
		Log.i(TAG, "requestResultPageURL");
		// Copied into a final local so the anonymous handler below can read it.
		final HSPRequestResultPageURLCB cb = callback;
		// Handler for the reply to the request sent at the end of this method; it picks the URL
		// and the result passed to the callback.
		HSPHttpResHandler resHandler = new HSPHttpResHandler(){
			@Override
			public void onReceive(Object context, HSPResult result, int statusCode, Object param) {
				// With a null callback the request is still sent, but the reply is discarded.
				if(cb != null){
					// Checks the handler's result first; a non-success result is passed through
					// unchanged at the else branch below.
					if (result.isSuccess()) {
						// A success result with any status other than 200 is treated as a failure.
						if (statusCode == 200) {
							String resultPageURL = null;
							// Set before parsing so that a non-String body or a thrown exception
							// reports an HTTPMANAGER unknown error.
							HSPResult cbResult = HSPResult.getResult(HSPResultDomain.HSP_RESULT_DOMAIN_HTTPMANAGER, HSPResultCode.HSP_RESULT_CODE_UNKNOWN_ERROR);
							try {
								// Only a String body is parsed. Any other body, including null,
								// is reported as an HTTPMANAGER unknown error with a null URL.
								if (param != null && param instanceof String) {
									String res = (String) param;
									// If the JSON has no "url" key, the URL stays null while the
									// result below is still the success result; a non-String "url"
									// value throws ClassCastException, which is caught, leaving a
									// null URL and the unknown-error result.
									resultPageURL = (String) SimpleJsonParser.json2Map(res).get("url");
									// Reached only after the URL line completes, so the success
									// result is reported only when parsing did not throw.
									cbResult = result;
								}
							} catch (Exception e) {
								// The exception is logged and not rethrown, so the callback below
								// still runs once with the preset error.
								Log.e(TAG, e.toString(), e);
							}
							// On the status-200 branch the callback runs exactly once, whether
							// parsing succeeded or not.
							cb.onResultPageURLReceive(resultPageURL, cbResult);
						}else{
							// Non-200 reply: null URL with a freshly built HTTPMANAGER unknown
							// error, not the handler's own result.
							cb.onResultPageURLReceive(null, HSPResult.getResult(HSPResultDomain.HSP_RESULT_DOMAIN_HTTPMANAGER, HSPResultCode.HSP_RESULT_CODE_UNKNOWN_ERROR));
						}
					}else{
						// Failure reported by the handler: its result is forwarded as is, with no
						// URL.
						cb.onResultPageURLReceive(null, result);
					}
				}
			}
		};
		// Sends only this result's code, not its domain or detail, and returns at once; the
		// callback is called from resHandler when the reply arrives.
		HSPResultService.getInstance().requestErrorPageURL(mCode, resHandler);
	}
	
	/**
	 * 결과값 정의
	 */
	public static class HSPResultCode {
		/**
		 * The only value isSuccess accepts.
		 */
		public static final int HSP_RESULT_CODE_SUCCESS = 0x0;
		/**
		 * A nonzero generic failure code; isSuccess returns false for it.
		 */
		public static final int HSP_RESULT_CODE_ERROR = 0x1;
		
		/** Login result code ------------------------------------------------------------------------------------------------------ */
		public static final int HSP_RESULT_CODE_WAITING_LOGIN = 0x3001;
		public static final int HSP_RESULT_CODE_ALREADY_LOGIN = 0x3003;
		
		/** Storage result code ---------------------------------------------------------------------------------------------------- */
		public static final int HSP_RESULT_CODE_STORAGE_FLAG = 0xE0000;
		/**
		 * Equal to HSP_RESULT_CODE_SUCCESS, so a result built with it passes isSuccess.
		 */
		public static final int HSP_RESULT_CODE_STORAGE_SUCCESS = 0x0;
		/**
		 * Storage codes are built by OR-ing the flag with a small number, for example 0xE0000 |
		 * 0x01 = 0xE0001.
		 */
		public static final int HSP_RESULT_CODE_STORAGE_INIT_ERR = HSP_RESULT_CODE_STORAGE_FLAG | 0x01;
		public static final int HSP_RESULT_CODE_STORAGE_UNKNOWN = HSP_RESULT_CODE_STORAGE_FLAG | 0x02;
		public static final int HSP_RESULT_CODE_STORAGE_INVALID_PARAMETER = HSP_RESULT_CODE_STORAGE_FLAG | 0x3;
		/**
		 * 0xE0000 | 0x04 = 0xE0004.
		 */
		public static final int HSP_RESULT_CODE_STORAGE_TIMEOUT = HSP_RESULT_CODE_STORAGE_FLAG | 0x04;
		public static final int HSP_RESULT_CODE_STORAGE_DB_EXECUTE_ERR = HSP_RESULT_CODE_STORAGE_FLAG | 0x5;
		public static final int HSP_RESULT_CODE_STORAGE_AUTH_ERR = HSP_RESULT_CODE_STORAGE_FLAG | 0x6;
		public static final int HSP_RESULT_CODE_STORAGE_CONNECT_ERR = HSP_RESULT_CODE_STORAGE_FLAG | 0x07;
		public static final int HSP_RESULT_CODE_STORAGE_SEND_ERR = HSP_RESULT_CODE_STORAGE_FLAG | 0x08;
		/**
		 * Highest storage value: 0xE0000 | 0x09 = 0xE0009.
		 */
		public static final int HSP_RESULT_CODE_STORAGE_RECEIVE_ERR = HSP_RESULT_CODE_STORAGE_FLAG | 0x09;
		
		/** Launching result code --------------------------------------------------------------------------------------------------- */
		public static final int HSP_RESULT_CODE_GAMEINFO_FAIL = 0x2001;
		public static final int HSP_RESULT_CODE_CLIENT_VERSION_FAIL = 0x2002;
		public static final int HSP_RESULT_CODE_CLIENT_LATEST_VERSION_EXIST = 0x2003;
		public static final int HSP_RESULT_CODE_BLOCKED_DEVICE = 0x2007;
		public static final int HSP_RESULT_CODE_NOT_USABLE_DEVICE = 0x2008;
		public static final int HSP_RESULT_CODE_GAME_INSPECTION = 0x2005;
		public static final int HSP_RESULT_CODE_IXRORIO_INSPECTION = 0x2004;
		public static final int HSP_RESULT_CODE_PLATFORM_INSPECTION = 0x2006;
		public static final int HSP_RESULT_CODE_RESOURCE_UPDATE_FAIL = 0x2009;
		/**
		 * Hex literals here use lower-case digits, so 0x200a is 8202 in decimal.
		 */
		public static final int HSP_RESULT_CODE_ADMIN_NOT_LOGINABLE = 0x200a;
		public static final int HSP_RESULT_CODE_ADMIN_NOT_PLAYABLE = 0x200b;
		public static final int HSP_RESULT_CODE_SERVICE_CLOSED = 0x200c;
		
		/** CGP launching result ***/
		public static final int HSP_RESULT_CODE_CGP_LAUNCHING_FAILED = 0x90001;
		public static final int HSP_RESULT_CODE_CGP_HSP_LOG_IN_REQUIRED = 0x90002;
		public static final int HSP_RESULT_CODE_CGP_SERVER_RESPONSE_NOT_PROPERLY = 0x90003;
		
		/** General result code ------------------------------------------------------------------------------------------------------ */
		public static final int HSP_RESULT_CODE_USER_CANCELED = 0x4005;
		public static final int HSP_RESULT_CODE_NOT_FOUND_FILE = 0x5001;
		public static final int HSP_RESULT_CODE_CONNECTION_FAIL = 0x1001;
		public static final int HSP_RESULT_CODE_IMAGE_ENCODING = 0x1006;
		public static final int HSP_RESULT_CODE_JSON_PARSING = 0x1007;
		public static final int HSP_RESULT_CODE_DETECTED_CRACKING = 0x100b;
		public static final int HSP_RESULT_CODE_NETWORK_RESTORING = 0x100c;
		/**
		 * Distinct from HSP_RESULT_CODE_TIME_OUT below (0x8100c001); the two names must not be
		 * treated as one code.
		 */
		public static final int HSP_RESULT_CODE_TIMEOUT = 0x1002;
		public static final int HSP_RESULT_CODE_INVALID_PARAMETER = 0x1003;
		public static final int HSP_RESULT_CODE_NOT_ENOUGH_MEMORY = 0x1004;
		public static final int HSP_RESULT_CODE_NOT_INITIALIZED = 0x1005;
		public static final int HSP_RESULT_CODE_NOT_LOGIN = 0x1009;
		public static final int HSP_RESULT_CODE_NOT_A_MAINTHREAD = 0x1008;
		public static final int HSP_RESULT_CODE_NOT_SUPPORTED_FUNCTION = 0x100a;
		
		/** Internal error range. --------------------------------------------------------------------------------------------------- */
		public static final int HSP_RESULT_CODE_UNKNOWN_ERROR = 0xf000;
		public static final int HSP_RESULT_CODE_INVALID_INTERNAL_STATE = 0xf002;
		public static final int HSP_RESULT_CODE_INTERNAL_ERROR = 0xf001;
		public static final int HSP_RESULT_CODE_INVALID_PHONENUMBER = 0xf004;
		public static final int HSP_RESULT_CODE_INVALID_NOTICE_URL = 0xf005;
		/**
		 * Literals from 0x80000000 up do not fit a positive int, so this and the other 0x81...
		 * codes are negative in Java, while toString prints them unsigned.
		 */
		public static final int HSP_RESULT_CODE_ID_WAS_BANNED = 0x81000006;
		public static final int HSP_RESULT_CODE_INVALID_ARGUMENT = 0x8100c000;
		public static final int HSP_RESULT_CODE_EXIST_SNO = 0x81000003;
		public static final int HSP_RESULT_CODE_TIME_OUT = 0x8100c001;
		public static final int HSP_RESULT_CODE_INVALID_USING_API = 0x8100b000;
		public static final int HSP_RESULT_CODE_INVALID_USING_LOGIN_API = 0x8100b001;
		public static final int HSP_RESULT_CODE_INVALID_SYSTEM_INFO = 0x8100d000;
		public static final int HSP_RESULT_CODE_WRITE_AUTH_DATA_FAIL = 0x8100a001;
		public static final int HSP_RESULT_CODE_NOT_EXIST_AUTH_DATA = 0x8100a000;
		/**
		 * Codes in the 0x10000 range, declared out of numeric order.
		 */
		public static final int HSP_RESULT_CODE_CHECKFIRSTENTER = 0x10005;
		public static final int HSP_RESULT_CODE_TICKETAUTH = 0x10001;
		public static final int HSP_RESULT_CODE_GETLOGINNOTICE = 0x10003;
		public static final int HSP_RESULT_CODE_PROCESSACHIEVE = 0x10004;
		public static final int HSP_RESULT_CODE_GETPROFILEFROMSVC = 0x10006;
		public static final int HSP_RESULT_CODE_UPDATEPRESENCE = 0x10007;
		public static final int HSP_RESULT_CODE_UPDATEPROFILERECENTPLAYEDGAME = 0x10008;
		public static final int HSP_RESULT_CODE_UPDATEPROFILE = 0x10002;
		
		/** Profile result code ----------------------------------------------------------------------------------------------------- */
		public static final int HSP_RESULT_CODE_INVALIDTODAYWORD = 0x20002;
		public static final int HSP_RESULT_CODE_LONGPHONENO = 0x20001;
		public static final int HSP_RESULT_CODE_GETACHIEVEINFOLIST = 0x60001;
		public static final int HSP_RESULT_CODE_GETACHIEVETOTALPOINT = 0x20014;
		public static final int HSP_RESULT_CODE_UPDATEACHIEVE = 0x2000b;
		public static final int HSP_RESULT_CODE_LONGNICKNAME = 0x2000e;
		public static final int HSP_RESULT_CODE_LONGTODAYWORD = 0x2000f;
		public static final int HSP_RESULT_CODE_UPDATEPRESENCESERVICENO = 0x2000d;
		public static final int HSP_RESULT_CODE_UPDATEPROFILEPHONENO = 0x2000c;
		public static final int HSP_RESULT_CODE_UPDATEPRESENCENICKNAME = 0x20007;
		public static final int HSP_RESULT_CODE_UPDATEPROFILENICKNAME = 0x20008;
		public static final int HSP_RESULT_CODE_UPDATEPROFILEME2DAYID = 0x20009;
		public static final int HSP_RESULT_CODE_UPDATEPROFILETODAYWORD = 0x2000a;
		public static final int HSP_RESULT_CODE_UPDATEPROFILEOPTION = 0x20004;
		public static final int HSP_RESULT_CODE_UPSSETNICKNAME = 0x20005;
		public static final int HSP_RESULT_CODE_UPSSETPHONENO = 0x20006;
		public static final int HSP_RESULT_CODE_GETSMSCERTNO = 0x20003;
		
		/**
		 * Continues the profile codes from 0x20010 to 0x20031.
		 */
		public static final int HSP_RESULT_CODE_GETPRESENCE = 0x20010;
		public static final int HSP_RESULT_CODE_GETPROFILE = 0x20011;
		public static final int HSP_RESULT_CODE_GETRELATIONCODE = 0x20013;
		public static final int HSP_RESULT_CODE_GETGAMEINFOFORPROFILE = 0x20012;
		public static final int HSP_RESULT_CODE_GETGAMEBRIEFLIST = 0x20015;
		public static final int HSP_RESULT_CODE_GETGAMEDETAIL = 0x20016;
		public static final int HSP_RESULT_CODE_GETRECENTPLAYEDGAMEINFO = 0x20017;
		public static final int HSP_RESULT_CODE_GETGAMEUSERDATA = 0x20018;
		public static final int HSP_RESULT_CODE_SETGAMEUSERDATA = 0x20019;
		public static final int HSP_RESULT_CODE_UPDATEALLOWEDPHONEBOOK = 0x2001a;
		public static final int HSP_RESULT_CODE_INVALIDNICKNAME = 0x2001b;
		public static final int HSP_RESULT_CODE_GETPUNISHEDINFO = 0x2001c;
		public static final int HSP_RESULT_CODE_REQMODIFYTODAYWORD = 0x2001d;
		public static final int HSP_RESULT_CODE_REQGETUSERPROFILEBYHNO = 0x2001e;
		public static final int HSP_RESULT_CODE_GSGETUSERPRESENCELIST = 0x2001f;
		public static final int HSP_RESULT_CODE_GSSETUSERPRESENCELIST = 0x20020;
		public static final int HSP_RESULT_CODE_CHECKPHONENO = 0x20021;
		public static final int HSP_RESULT_CODE_REQMODIFYMOBILEPROFILE = 0x20022;
		public static final int HSP_RESULT_CODE_SETBIRTHDATE = 0x20023;
		public static final int HSP_RESULT_CODE_SETGENDER = 0x20024;
		public static final int HSP_RESULT_CODE_NOTIFYSYNCMEMBERINFO = 0x20025;
		public static final int HSP_RESULT_CODE_UPDATEPROFILEIDPID = 0x20026;
		public static final int HSP_RESULT_CODE_GETPHONENOLIST = 0x20027;
		public static final int HSP_RESULT_CODE_GETPLAYEDGAMELIST = 0x20028;
		public static final int HSP_RESULT_CODE_REQFINDPROFILEINFOBYMULTIHID = 0x20029;
		public static final int HSP_RESULT_CODE_REQFINDPROFILEINFOBYMULTISNO = 0x2002a;
		public static final int HSP_RESULT_CODE_GETGAMEGENREINFO = 0x2002b;
		public static final int HSP_RESULT_CODE_GETGAMENOTIFYADDRESS = 0x2002c;
		public static final int HSP_RESULT_CODE_GETGAMEAPPSTOREURLS = 0x2002d;
		public static final int HSP_RESULT_CODE_GETGAMEUSERLIST = 0x2002e;
		public static final int HSP_RESULT_CODE_GETPLAYEDGAMELOG = 0x2002f;
		public static final int HSP_RESULT_CODE_GETIDPIDONWHITELIST = 0x20030;
		public static final int HSP_RESULT_CODE_SETIDPID = 0x20031;
		
		/** RankingService result code ---------------------------------------------------------------------------------------------- */
		public static final int HSP_RESULT_CODE_SETRANKING = 0x70001;
		public static final int HSP_RESULT_CODE_GETRANKINGSCHEMALIST = 0x70002;
		public static final int HSP_RESULT_CODE_GETMAINRANKINGFORGAME = 0x70003;
		public static final int HSP_RESULT_CODE_GETRANKINGBYIDLIST = 0x70004;
		public static final int HSP_RESULT_CODE_GETRANKINGLIST = 0x70005;
		public static final int HSP_RESULT_CODE_GETGROUPRANKINGLIST = 0x70006;
		public static final int HSP_RESULT_CODE_GETRANKINGBYID = 0x70007;
		public static final int HSP_RESULT_CODE_GETRANKINGLISTONUSER = 0x70008;
		public static final int HSP_RESULT_CODE_GETDEFAULTRANKING = 0x70009;
		public static final int HSP_RESULT_CODE_GETFRIENDRANKINGLIST = 0x7000a;
		public static final int HSP_RESULT_CODE_NORANKINGSCHEMA = 0x7000b;
		public static final int HSP_RESULT_CODE_WRONGRANKINGINPUT = 0x7000c;
		
		/** SMSRECOMMEND Service result code ---------------------------------------------------------------------------------------- */
		public static final int HSP_RESULT_CODE_INSERTSMSRECOMMEND = 0x30001;
		public static final int HSP_RESULT_CODE_SENDSMS = 0x30002;
		public static final int HSP_RESULT_CODE_UPDATESMSCERTNO = 0x30003;
		public static final int HSP_RESULT_CODE_MAXSMSRECOMMEND = 0x30004;
		public static final int HSP_RESULT_CODE_MAKESMSRECOMMENDMSG = 0x30005;
		public static final int HSP_RESULT_CODE_INVALIDPHONENO = 0x30006;
		public static final int HSP_RESULT_CODE_SENDRECOMMENDEMAIL = 0x30007;
		
		/** RelationService result code --------------------------------------------------------------------------------------------- */
		public static final int HSP_RESULT_CODE_GETPROFILELIST = 0x4000c;
		public static final int HSP_RESULT_CODE_GETPRESENCELIST = 0x4000e;
		public static final int HSP_RESULT_CODE_INVALIDRELATIONTYPE = 0x4000a;
		public static final int HSP_RESULT_CODE_INVALIDUSERCOUNT = 0x4000b;
		public static final int HSP_RESULT_CODE_DELETEMEMBERLIST = 0x40010;
		public static final int HSP_RESULT_CODE_CHECKIFISMEMBER = 0x40011;
		public static final int HSP_RESULT_CODE_SEARCHFOLLOWERS = 0x40002;
		public static final int HSP_RESULT_CODE_MAXINRELATION = 0x40012;
		public static final int HSP_RESULT_CODE_SEARCHMEMBERWITHTYPE = 0x40001;
		public static final int HSP_RESULT_CODE_NOADDINRELATION = 0x40013;
		public static final int HSP_RESULT_CODE_SEARCHID = 0x40004;
		public static final int HSP_RESULT_CODE_SEARCHNICKNAME = 0x40005;
		public static final int HSP_RESULT_CODE_SEARCHNICKINLIST = 0x40006;
		public static final int HSP_RESULT_CODE_SEARCHNICKINFOLLOWERS = 0x40007;
		public static final int HSP_RESULT_CODE_GETBRIEFPROFILELIST = 0x40014;
		public static final int HSP_RESULT_CODE_GETME2DAYIDONWHITELIST = 0x40015;
		public static final int HSP_RESULT_CODE_TOOMANYPARAMETERS = 0x40016;
		public static final int HSP_RESULT_CODE_GETONLINEUSERLISTNOTINRELATION = 0x40017;
		public static final int HSP_RESULT_CODE_GETRANKINGLISTNOTINRELATION = 0x40018;
		public static final int HSP_RESULT_CODE_SEARCHTOOLONGWORD = 0x40019;
		public static final int HSP_RESULT_CODE_GETRELATIONCOUNT = 0x4001a;
		public static final int HSP_RESULT_CODE_CHECKUSERRELATION = 0x4001b;
		public static final int HSP_RESULT_CODE_GETFRIENDINFOLIST = 0x4001c;
		public static final int HSP_RESULT_CODE_GETGAMEWHITELIST = 0x4001d;
		
		/** MessageService result code ---------------------------------------------------------------------------------------------- */
		public static final int HSP_RESULT_CODE_GETNORMALMSGLIST = 0x50001;
		public static final int HSP_RESULT_CODE_GETNOTIMSGLIST = 0x50002;
		public static final int HSP_RESULT_CODE_INVALIDMESSAGEKIND = 0x50003;
		public static final int HSP_RESULT_CODE_DELETENORMALRECENTMSG = 0x50004;
		public static final int HSP_RESULT_CODE_UPDATENORMALMSGDELETED = 0x50005;
		public static final int HSP_RESULT_CODE_INSERTMSGINBOX = 0x50006;
		public static final int HSP_RESULT_CODE_UPDATEMSGINRECENTBOX = 0x50007;
		public static final int HSP_RESULT_CODE_SENDSERVERPUSH = 0x50008;
		public static final int HSP_RESULT_CODE_GETNORMALMSGDETAILLIST = 0x50009;
		public static final int HSP_RESULT_CODE_GETNOTIMSGDETAILLIST = 0x5000a;
		public static final int HSP_RESULT_CODE_UPDATEMSGREADLOG = 0x5000b;
		public static final int HSP_RESULT_CODE_GETMSGREADLOG = 0x5000c;
		public static final int HSP_RESULT_CODE_GETNEWMSGCOUNT = 0x5000d;
		public static final int HSP_RESULT_CODE_GETNEWNOTICECOUNT = 0x5000e;
		public static final int HSP_RESULT_CODE_BLOCKEDUSER = 0x50010;
		public static final int HSP_RESULT_CODE_BLACKLISTUSER = 0x50011;
		public static final int HSP_RESULT_CODE_LONGMSG = 0x50012;
		
		/** Me2day result code ------------------------------------------------------------------------------------------------------ */
		public static final int HSP_RESULT_CODE_ME2DAY_GETAUTHURLFAILED = 0x10010001;
		public static final int HSP_RESULT_CODE_ME2DAY_GETFULLAUTHTOKENFAILED = 0x10010002;
		public static final int HSP_RESULT_CODE_ME2DAY_GETFRIENDSFAILED = 0x10010003;
		public static final int HSP_RESULT_CODE_ME2DAY_GETPROFILEFAILED = 0x10010004;
		public static final int HSP_RESULT_CODE_ME2DAY_CREATEPOSTFAILED = 0x10010005;
		
		/** CP에 이미 동일한 Account가 존재하는 경우 */
		public static final int HSP_RESULT_CODE_ALREADY_MAPPED_ACCOUNT = 0x81000067;
		/** CP에서 해당 Account 정보를 찾을 수 없을 경우 */
		public static final int HSP_RESULT_CODE_CANNOT_FOUND_ACCOUNT = 0x81000005;
		
		
		/** Payment ResultCode  ------------------------------------------------------------------------------------------------------ */
		
		/** Initialize Errors */
		
		public static final int HSP_RESULT_CODE_PAYMENT_SHOPSERVER_UNAVAILABLE = 0x80001;
		public static final int HSP_RESULT_CODE_PAYMENT_PRODUCT_REQUEST_INVALID_IDENTIFIER = 0x80002;
		public static final int HSP_RESULT_CODE_PAYMENT_INITIALIZE_NOT_PROPERLY = 0x80003;
		
		/** appstore pay login Error */
		
		public static final int HSP_RESULT_CODE_PAYMENT_NOT_LOGGED_IN = 0x80004;
		
		/** appstore Payment Error */
		
		public static final int HSP_RESULT_CODE_PAYMENT_TRANSACTION_IS_NOT_FINISHED_YET = 0x80005;		
		 
		/** SKStore ResultCode  -----------------------------------------------------------------------------------------------------  */
		
		public static final int HSP_RESULT_CODE_PAYMENT_SK_UNKNOWN = 0x80006;
		public static final int HSP_RESULT_CODE_PAYMENT_SK_CLIENT_INVALID = 0x80007;
		public static final int HSP_RESULT_CODE_PAYMENT_SK_PAYMENT_CANCELLED = 0x80008;
		public static final int HSP_RESULT_CODE_PAYMENT_SK_INVALID = 0x80009;
		/**
		 * 0x80010 is hexadecimal, so it directly follows 0x8000f; payment values 0x8000a to
		 * 0x8000f are not assigned.
		 */
		public static final int HSP_RESULT_CODE_PAYMENT_SK_DEVICE_NOT_ALLOWED = 0x80010;
		
		/** Payment Error --------------------------------------------------------------------------------------------------------------*/
		public static final int HSP_RESULT_CODE_PAYMENT_CONFIRM_ORDER_FAIL = 0x80012;
		/**
		 * Declared before 0x80011 below; the numeric order differs from the declaration order.
		 */
		public static final int HSP_RESULT_CODE_PAYMENT_SK_TIMEOUT = 0x80013 ;
		public static final int HSP_RESULT_CODE_PAYMENT_STOREGATEWAY_UNAVAILABLE = 0x80011;
		public static final int HSP_RESULT_CODE_PAYMENT_USER_NOT_ALLOW_TO_PURCHASE = 0x80014;
		
		/** ---- Appstore 별 */
		public static final int HSP_RESULT_CODE_PAYMENT_APPSTORE_PAYMENT_FAILED = 0x80015;
		public static final int HSP_RESULT_CODE_PAYMENT_APPSTORE_UNDER_MAINTENANCE = 0x80016;
		
		/**  Me2UIlauncher */
		public static final int HSP_RESULT_CODE_UILAUNCHER_ = HSP_RESULT_CODE_ME2DAY_CREATEPOSTFAILED;
	}
	
	/**
	 * Domain strings naming where a result came from; each value matches its constant's suffix.
	 */
	public static class HSPResultDomain {
		public static final String HSP_RESULT_DOMAIN_ETC = "ETC";
		/**
		 * The domain requestResultPageURL uses for errors it builds itself.
		 */
		public static final String HSP_RESULT_DOMAIN_HTTPMANAGER = "HTTPMANAGER";
		public static final String HSP_RESULT_DOMAIN_LOGINSERVICE = "LOGINSERVICE";
		public static final String HSP_RESULT_DOMAIN_HSPSERVICE = "HSPSERVICE";
		public static final String HSP_RESULT_DOMAIN_LAUNCHINGSERVICE = "LAUNCHINGSERVICE";
		public static final String HSP_RESULT_DOMAIN_ICONSERVICE = "ICONSERVICE";
		public static final String HSP_RESULT_DOMAIN_MFSCONNECTOR = "MFSCONNECTOR";
		public static final String HSP_RESULT_DOMAIN_CGPSERVICE = "CGPSERVICE";
		public static final String HSP_RESULT_DOMAIN_MASHUP = "MASHUP";
		public static final String HSP_RESULT_DOMAIN_PHOTOSERVICE = "PHOTOSERVICE";
		public static final String HSP_RESULT_DOMAIN_BIPSERVICE = "BIPSERVICE";
		public static final String HSP_RESULT_DOMAIN_PAYMENTSERVICE = "PAYMENTSERVICE";
		public static final String HSP_RESULT_DOMAIN_WEBCLIENTSERVICE = "WEBCLIENTSERVICE";
		public static final String HSP_RESULT_DOMAIN_NOTICESERVICE = "NOTICESERVICE";
		public static final String HSP_RESULT_DOMAIN_UILAUNCHER = "UILAUNCHER";
	}
	
}
