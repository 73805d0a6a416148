/*
 * Turns each broadcast into a Message for HSPPushHandler, with the application context as obj and
 * the intent extras as data. The what code comes from the action: 1 for a subscribe response, 2
 * for an unsubscribe response, 0 for a received push, 3 for any other action.
 */
package com.ixrorio.hsp.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.ixrorio.hsp.util.Log;

public final class HSPPushReceiver extends BroadcastReceiver {

    private static final String TAG = "HSPPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(TAG, "onReceive : " + action);
        Message msg = HSPPushHandler.obtainMessage();
        // Stores the application context because the receiver's own context is only valid during
        // onReceive.
        msg.obj = context.getApplicationContext();
        // Message codes: 0 receive, 1 subscribe response, 2 unsubscribe response, 3 other
        if (action.equals("kr.ixrorio.android.npush.intent.action.SUBSCRIBE_RES")) {
            msg.what = 1;
        } else if (action.equals("kr.ixrorio.android.npush.intent.action.UNSUBSCRIBE_RES")) {
            msg.what = 2;
        } else if (action.equals("kr.ixrorio.android.npush.intent.action.RECEIVE")) {
            msg.what = 0;
        } else {
            msg.what = 3;
        }
        msg.setData(intent.getExtras());
        HSPPushHandler.sendMessage(msg);
    }
}
