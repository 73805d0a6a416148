/*
 * Saves and loads one string per hspId in the private "HSPLS" SharedPreferences file. The key is
 * the id followed by "AuthData" for type 0 or "MemberInfo" for type 1, and both methods build it
 * the same way, so a value saved with one pair is read back with the same pair.
 */
package com.ixrorio.hspls.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public class PreferenceUtil {

	private static final String PREF_NAME = "HSPLS";
	private static final int AUTH = 0; 
	private static final int MEMBER = 1;
	private static final String AUTHDATA = "AuthData";
	private static final String MEMBERINFO = "MemberInfo";
	private static final String TAG = "PreferenceUtil";

	public PreferenceUtil(){
		// nothing to do
	}
	
	public void setPreference(Context context, String value, int hspId,
			int preferenceType) throws Exception {

		Log.d(TAG, "Preference Save");
		String PREF_KEY = null;

		if (preferenceType == AUTH) {
			PREF_KEY = AUTHDATA;
		} else if (preferenceType == MEMBER){
			PREF_KEY = MEMBERINFO;
		}

		SharedPreferences pref = context.getSharedPreferences(PREF_NAME,
				context.MODE_PRIVATE);

		SharedPreferences.Editor prefEditor = pref.edit();

		// Example: hspId 7 with type AUTH gives the key "7AuthData".
		prefEditor.putString(hspId + PREF_KEY, value);

		// commit writes synchronously and reports success; a failure is only logged, and the
		// method does not throw.
		boolean result = prefEditor.commit();

		if(result){
			Log.d(TAG, "Success to save " + PREF_KEY );
		}else{
			Log.e(TAG, "Fail to save " + PREF_KEY );
		}

	}

	public String getPreference(Context context, int hspId,
			int preferenceType) throws IOException {

		String value = null;
		String PREF_KEY = null;

		if (preferenceType == AUTH) {
			PREF_KEY = AUTHDATA;
		} else if (preferenceType == MEMBER){
			PREF_KEY = MEMBERINFO;
		}

		SharedPreferences pref = context.getSharedPreferences(PREF_NAME,
				context.MODE_PRIVATE);

		// When the key is absent, value stays null and the caller receives null.
		if (pref.contains(hspId + PREF_KEY)) {

			value = pref.getString(hspId + PREF_KEY, null);

		}

		Log.d(TAG, "Preference Load : " + PREF_KEY);

		return value;
	}

}
