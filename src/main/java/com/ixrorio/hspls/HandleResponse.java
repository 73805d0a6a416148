/*
 * Carries the result code, text and an Android Bundle for a handled request; the no-argument
 * constructor leaves the code 0 and the text and data null.
 */
package com.ixrorio.hspls;

import android.os.Bundle;

public class HandleResponse {
	private int mResultCode;
	private String mResultString;
	private Bundle mResultData;

	public HandleResponse() {
	}

	public HandleResponse(int code, String str) {
		mResultCode = code;
		mResultString = str;
	}

	public int getResultCode() {
		return mResultCode;
	}

	public void setResultCode(int code) {
		mResultCode = code;
	}

	public String getResultString() {
		return mResultString;
	}

	public void setResultString(String str) {
		mResultString = str;
	}

	public void setResultData(Bundle data) {
		mResultData = data;
	}
}
