// Stand-in for the Twitter SDK wrapper: sign-in and posting are kept on the device and reported back to the game.
package jp.quatenex.twitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import jp.quatenex.sklinebirzzle.BirzzleLF;

public class TwitterInterface {
	private BirzzleLF mBirzzle;
	private boolean mConnected = false;

	public TwitterInterface(Activity activity, Context context) {
		mBirzzle = (BirzzleLF) activity;
	}

	public void Init() {
	}

	public void Login() {
		mConnected = true;
		mBirzzle.onSNSUpdate();
	}

	public void Logout() {
		mConnected = false;
		mBirzzle.onSNSUpdate();
	}

	public boolean IsConnected() {
		return mConnected;
	}

	public void SendMessage(String msg) {
		mBirzzle.onSNSPostEnd(1);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
