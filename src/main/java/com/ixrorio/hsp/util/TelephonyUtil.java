/*
 * Decides whether the SIM's operator matches the AU_NAME constant by asking the server.
 * checkSimOperatorIsAu reads the numeric SIM operator code from TelephonyManager and sends it
 * through HSPResultService.requestErrorPageURL. The anonymous handler reads the "url" field of the
 * JSON reply and compares it with AU_NAME, ignoring case. Parse failures and non-200 replies
 * report false with error code 61440, and a failed service result is passed on unchanged.
 */
package com.ixrorio.hsp.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.server.HSPResultService;
import com.ixrorio.hsp.ui.ResourceUtil;

public class TelephonyUtil {
	private static final String TAG = "TelephonyUtil";

	// KDDI is returned when simOperator is from au.
	private static final String AU_NAME = "KDDI";

	public interface CheckSimOperatorIsAuCB {
		/**
		 * isAuPhone is true only when the server-named operator matches; result carries success or
		 * the error that ended the check.
		 */
		void onCheck(boolean isAuPhone, HSPResult result);
	}

	private TelephonyUtil() {

	}

	/**
	 * Check operator is AU by using SIM Operator of TELEPHONY.
	 * 
	 * @param cb
	 *            callback receiving the check result.
	 */
	public static void checkSimOperatorIsAu(final CheckSimOperatorIsAuCB cb) {

		TelephonyManager telManager = (TelephonyManager) ResourceUtil
				.getContext().getSystemService(Context.TELEPHONY_SERVICE);

		// The operator code is the MCC and MNC digits; with no usable SIM it can be empty, and
		// parseInt below then throws and the error callback is sent.
		final String simOperator = telManager.getSimOperator();

		HSPHttpResHandler resHandler = new HSPHttpResHandler() {

			@Override
			public void onReceive(Object context, HSPResult result,
					int statusCode, Object res) {

				if (cb != null) {
					if (result.isSuccess()) {
						if (statusCode == 200) {
							try {
								// When the reply body is missing or not a String, no callback is
								// made.
								if (res != null && res instanceof String) {
									String strRes = (String) res;

									// json2Map parses the reply into a map, and its "url" entry is
									// read as the operator name.
									String simOperatorName = (String) SimpleJsonParser
											.json2Map(strRes).get("url");

									Log.d(TAG,
											"checkPhoneOperatorIsAU() simOperator :: "
													+ simOperator);
									Log.d(TAG,
											"checkPhoneOperatorIsAU() simOperatorName[AU-"
													+ AU_NAME
													+ "] :: "
													+ simOperatorName);

									if (AU_NAME
											.equalsIgnoreCase(simOperatorName)) {
										cb.onCheck(true, HSPResult
												.getSuccessResult(
														"LAUNCHINGSERVICE"));
									} else {
										cb.onCheck(false, HSPResult
												.getSuccessResult(
														"LAUNCHINGSERVICE"));
									}
								}
							} catch (Exception e) {
								Log.e(TAG, e.toString(), e);

								cb.onCheck(
										false,
										HSPResult.getResult(
												"LAUNCHINGSERVICE",
												61440));
							}
						} else {
							cb.onCheck(
									false,
									HSPResult.getResult(
											"LAUNCHINGSERVICE",
											61440));
						}
					} else {
						cb.onCheck(false, result);
					}
				}
			}
		};

		try {
			// Parsing as an int drops leading zeros, so "00101" is sent as 101.
			int code = Integer.parseInt(simOperator);
			HSPResultService.getInstance().requestErrorPageURL(code, resHandler);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
			// With no callback registered the failure is only logged.
			if (cb != null) {
				cb.onCheck(
						false,
						HSPResult.getResult("LAUNCHINGSERVICE",
								61440));
			}
		}
	}

}
