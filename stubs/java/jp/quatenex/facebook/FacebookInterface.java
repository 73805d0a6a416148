// Stand-in for the Facebook SDK wrapper: sign-in and posting are kept on the device and reported back to the game.
package jp.quatenex.facebook;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

import jp.quatenex.sklinebirzzle.BirzzleLF;

public class FacebookInterface {
	private BirzzleLF mBirzzle;
	private String mAccessToken = null;

	public FacebookInterface(Activity activity, Context context) {
		mBirzzle = (BirzzleLF) activity;
	}

	public void Login() {
		mAccessToken = UUID.randomUUID().toString();
		mBirzzle.onSNSUpdate();
	}

	public void Logout() {
		mAccessToken = null;
		mBirzzle.onSNSUpdate();
	}

	public boolean IsConnected() {
		return mAccessToken != null;
	}

	public String GetAccessToken() {
		return mAccessToken;
	}

	public void SendMessage(String msg, String appName, String appImageLink, String itunesLink, String moreInfoText, String moreInfoLink) {
		mBirzzle.onSNSPostEnd(0);
	}
}
