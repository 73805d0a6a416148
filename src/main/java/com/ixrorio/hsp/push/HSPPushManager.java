/*
 * Links the app to the NPushMessaging library and to the game backend. initialize stops startup
 * when the SDK's launching zone and the push library's release flag disagree. requestSubscribe and
 * requestUnsubscribe store the app name, service id and keep-alive flag in the "PushService"
 * preferences on a pool thread, then call NPushMessaging. Four request methods build XDR requests
 * from the core member, game and device ids, send them through HSPMashupService, and only log the
 * parsed answers. The single instance also holds the launcher action used for push intents and the
 * listener set that notifyPushNotificationEvent calls.
 */
package com.ixrorio.hsp.push;

import XDR.XDRException;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPMessage;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.core.HSPService;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.npush.LibraryInfo;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.AppUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.StringUtil;
import com.ixrorio.hsp.xdr.hsp13.request.ReqRegisterPushClient;
import com.ixrorio.hsp.xdr.hsp13.request.ReqRegisterPushDevice;
import com.ixrorio.hsp.xdr.hsp13.request.ReqUnregisterPushClient;
import com.ixrorio.hsp.xdr.hsp13.request.ReqUnregisterPushDevice;
import com.ixrorio.hsp.xdr.hsp13.response.AnsRegisterPushClient;
import com.ixrorio.hsp.xdr.hsp13.response.AnsRegisterPushDevice;
import com.ixrorio.hsp.xdr.hsp13.response.AnsUnregisterPushClient;
import com.ixrorio.hsp.xdr.hsp13.response.AnsUnregisterPushDevice;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import kr.ixrorio.android.npush.register.NPushMessaging;

public final class HSPPushManager {
    private static final String TAG = "HSPPushManager";

    private static final String KEY_IS_KEEP_ALIVE = "isKeepAlive";

    /**
     * Keys in the SHARED_PREFERENCES_NAME file, along with KEY_IS_KEEP_ALIVE; package-private, so
     * classes in this package can read the same entries.
     */
    static final String KEY_APP_NAME = "AppName";

    static final String KEY_SERVICE_ID = "ServiceId";

    static final String KEY_LAUNCHER_ACTION = "LauncherAction";

    static final String SHARED_PREFERENCES_NAME = "PushService";

    /**
     * Created lazily by getInstance under the class lock; the private constructor makes
     * getInstance the only way to create an instance.
     */
    private static HSPPushManager sInstance;

    /**
     * Set by requestSubscribe, which falls back to AppUtil's default name when the argument is
     * empty, or directly by setAppName.
     */
    private String mAppName;

    private String mServiceId;

    /**
     * Null until registerLauncher runs; while it is null, getLaunchIntentForPush falls back to the
     * package's own launch intent.
     */
    private String mLauncherAction;

    /**
     * Holds the context from the most recent requestSubscribe call; it is null before the first
     * call.
     */
    private Context mContext;

    private ICallback mCallback;

    /**
     * Insertion-ordered, so a listener added twice is stored once and keeps its first position; it
     * is only touched inside synchronized instance methods.
     */
    private final Set<HSPMessage.HSPReceivePushNotificationListener> mReceivePushNotificationListenerSet = new LinkedHashSet<HSPMessage.HSPReceivePushNotificationListener>();

    private HSPPushManager() {
    }

    /**
     * Static and independent of the instance: it checks whether the configured zone name contains
     * "REAL" and compares that with the library's release flag. For example, a zone containing
     * "REAL" (true) with a non-release library (false) is a mismatch, so a toast is posted and an
     * exception is thrown. Matching pairs return without any effect.
     */
    public static void initialize(final Context context) {
        boolean isRealLaunchingZone = HSPCore.getInstance().getConfiguration().getLaunchingZone().contains("REAL");
        boolean isNPushLibReleaseVersion = LibraryInfo.isReleaseVersion();

        Log.d(TAG, "launching zone is real: " + isRealLaunchingZone);
        Log.d(TAG, "npush lib is release version: " + isNPushLibReleaseVersion);

        if (isRealLaunchingZone != isNPushLibReleaseVersion) {
            final String message = String.format(
                    "ERROR> Use Invaild Library Version: HSPSDK is %s, nPush is %s",
                    (isRealLaunchingZone ? "REAL" : "ALPHA"), (isNPushLibReleaseVersion ? "REAL" : "BETA"));

            // The toast is only queued for the UI thread, so it appears after this method has
            // already thrown; the passed context must remain usable until then.
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "show error toast in checkNPushLibraryVersion()");
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            });

            // Thrown on the caller's thread, so a mismatch ends initialization right away,
            // whatever happens to the toast.
            throw new RuntimeException(message);
        }
    }

    /**
     * The class lock makes concurrent first calls still share one instance.
     */
    public synchronized static HSPPushManager getInstance() {
        if (sInstance == null) {
            sInstance = new HSPPushManager();
        }
        return sInstance;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public Context getContext() {
        return mContext;
    }

    void setAppName(String appName) {
        mAppName = appName;
    }

    public String getAppName() {
        return mAppName;
    }

    public ICallback getCallback() {
        return mCallback;
    }

    public void setCallback(ICallback callback) {
        mCallback = callback;
    }

    /**
     * The field changes immediately. With save set, the pool task writes whatever mLauncherAction
     * holds when it runs, so two quick calls can both store the second action.
     */
    void registerLauncher(final Context context, String action, boolean save) {
        mLauncherAction = action;
        if (save) {
            HSPThreadPoolManager.execute(new Runnable() {

                @Override
                public void run() {
                    SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES_NAME,
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(KEY_LAUNCHER_ACTION, mLauncherAction);
                    // commit blocks until the file is written; that happens on the pool thread,
                    // not the caller's.
                    editor.commit();
                }
            });
        }
    }

    /**
     * With a registered action, builds an intent for that action, restricted to this app's
     * package. Otherwise it copies the package manager's launch intent for this package.
     */
    Intent getLaunchIntentForPush(Context context) {
        Log.d(TAG, "getLaunchIntentForPush mLauncherAction : " + mLauncherAction);
        Intent intent = null;
        if (mLauncherAction != null) {
            intent = new Intent(mLauncherAction);
            intent.setPackage(context.getPackageName());
        } else {
            intent = new Intent(context.getPackageManager().getLaunchIntentForPackage(
                    context.getPackageName()));
        }
        return intent;
    }

    Intent getDefaultAlertIntent(Context context) {
        Log.d(TAG, "getDefaultAlertIntent");
        // A fixed action with no extras; setPackage keeps resolution inside this app, as in
        // getLaunchIntentForPush.
        Intent intent = new Intent("com.ixrorio.hsp.action.PUSH");
        intent.setPackage(context.getPackageName());

        return intent;
    }

    /**
     * The fields are set synchronously and the library call goes out at once, so the preference
     * write may finish after this returns. The boolean is NPushMessaging's result and says nothing
     * about the stored preferences.
     */
    public boolean requestSubscribe(final Context context, String appName, final String serviceID,
            final boolean isKeepAlive) {
        Log.d(TAG, "requestSubscribe(" + appName + ", " + serviceID + ")");
        mServiceId = serviceID;

        mContext = context;
        // An empty name is not stored as is; the default name derived from the context replaces
        // it.
        if (StringUtil.isEmpty(appName)) {
            mAppName = AppUtil.getDefaultAppName(context);
        }
        else {
            mAppName = appName;
        }

        HSPThreadPoolManager.execute(new Runnable() {

            @Override
            public void run() {
                SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES_NAME,
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // mAppName and mServiceId are read when the task runs, not when it is scheduled,
                // so a second subscribe that arrives first gets its values written twice.
                editor.putString(KEY_APP_NAME, mAppName);
                editor.putString(KEY_SERVICE_ID, mServiceId);
                editor.putBoolean(KEY_IS_KEEP_ALIVE, isKeepAlive);
                editor.commit();
            }
        });

        return NPushMessaging.requestSubscribe(context, serviceID, isKeepAlive);
    }

    /**
     * Overwrites the stored app name, service id and launcher action with empty strings and
     * keep-alive with false, rather than removing the keys. The in-memory fields keep their
     * values.
     */
    public boolean requestUnsubscribe(final Context context) {
        Log.d(TAG, "requestUnsubscribe");

        HSPThreadPoolManager.execute(new Runnable() {

            @Override
            public void run() {
                SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES_NAME,
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(KEY_APP_NAME, "");
                editor.putString(KEY_SERVICE_ID, "");
                editor.putString(KEY_LAUNCHER_ACTION, "");
                editor.putBoolean(KEY_IS_KEEP_ALIVE, false);
                editor.commit();
            }
        });

        // Uses the in-memory mServiceId, which this method leaves untouched; it is null if
        // requestSubscribe never ran in this process.
        return NPushMessaging.requestUnsubscribe(context, mServiceId);
    }

    /**
     * Sends only when HSPCore reports the online state; otherwise it returns silently. The other
     * three request methods have no such check. The request carries member number, game number,
     * osNo 2, the given token and the service UDID.
     */
    void registerPushClient(String deviceToken) {
        Log.i(TAG, "registerPushClient : " + deviceToken);
        
        if (HSPCore.getInstance().getState() == HSPState.HSP_STATE_ONLINE) {
            HSPResHandler resHandler = new HSPResHandler() {

                @Override
                public void onReceive(Object context, HSPResult result, byte[] resData) {
                    // Two failure levels are both only logged: a result that is not a success, and
                    // a decoded answer whose header status is nonzero. A decode error logs and
                    // returns.
                    if (result.isSuccess()) {
                        AnsRegisterPushClient ansMsg = new AnsRegisterPushClient();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            return;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            return;
                        }

                        if (ansMsg.header.status == 0) {
                            Log.i(TAG, "register push client success.");
                        } else {
                            Log.i(TAG, "register push client fail.");
                        }
                    } else {
                        Log.i(TAG, "register push client fail.");
                    }
                };
            };

            ReqRegisterPushClient reqMsg = new ReqRegisterPushClient();
            // The header is filled before the body fields; each request method here passes the
            // same 0 argument.
            HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
            reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
            reqMsg.gameNo = HSPCore.getInstance().getGameNo();
            reqMsg.osNo = 2;
            reqMsg.deviceToken = deviceToken;
            reqMsg.deviceId = HSPService.getInstance().getUdid();

            // An encoding failure is logged and nothing is sent. The caller gets no signal, since
            // the method returns void.
            byte[] reqData = null;
            try {
                reqData = reqMsg.Save();
            } catch (IOException e) {
                Log.e(TAG, e.toString(), e);
                return;
            } catch (XDRException e) {
                Log.e(TAG, e.toString(), e);
                return;
            }

            // The context argument is null, and the handler never reads its context parameter.
            HSPMashupService.getInstance().request(null, reqData, resHandler);
        }
    }

    /**
     * Same send-and-log flow as registerPushClient, but with only member number and device id, and
     * with no online check.
     */
    void registerPushDevice() {
        Log.i(TAG, "registerPushDevice");

        HSPResHandler resHandler = new HSPResHandler() {

            @Override
            public void onReceive(Object context, HSPResult result, byte[] resData) {
                if (result.isSuccess()) {
                    AnsRegisterPushDevice ansMsg = new AnsRegisterPushDevice();
                    try {
                        ansMsg.Load(resData, 0);
                    } catch (IOException e) {
                        Log.e(TAG, e.toString(), e);
                        return;
                    } catch (XDRException e) {
                        Log.e(TAG, e.toString(), e);
                        return;
                    }

                    if (ansMsg.header.status == 0) {
                        Log.i(TAG, "register push device success.");
                    } else {
                        Log.i(TAG, "register push device fail.");
                    }
                } else {
                    Log.i(TAG, "register push device fail.");
                }
            };
        };

        ReqRegisterPushDevice reqMsg = new ReqRegisterPushDevice();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        reqMsg.deviceId = HSPService.getInstance().getUdid();

        byte[] reqData = null;
        try {
            reqData = reqMsg.Save();
        } catch (IOException e) {
            Log.e(TAG, e.toString(), e);
            return;
        } catch (XDRException e) {
            Log.e(TAG, e.toString(), e);
            return;
        }

        HSPMashupService.getInstance().request(null, reqData, resHandler);
    }

    /**
     * Mirrors registerPushClient's fields except the token and osNo, and runs regardless of core
     * state.
     */
    public void unregisterPushClient() {
        Log.i(TAG, "unregisterPushClient");

        HSPResHandler resHandler = new HSPResHandler() {

            @Override
            public void onReceive(Object context, HSPResult result, byte[] resData) {
                if (result.isSuccess()) {
                    AnsUnregisterPushClient ansMsg = new AnsUnregisterPushClient();
                    try {
                        ansMsg.Load(resData, 0);
                    } catch (IOException e) {
                        Log.e(TAG, e.toString(), e);
                        return;
                    } catch (XDRException e) {
                        Log.e(TAG, e.toString(), e);
                        return;
                    }

                    if (ansMsg.header.status == 0) {
                        Log.i(TAG, "unregister push client success.");
                    } else {
                        Log.i(TAG, "unregister push client fail.");
                    }
                } else {
                    Log.i(TAG, "unregister push client fail.");
                }
            };
        };

        ReqUnregisterPushClient reqMsg = new ReqUnregisterPushClient();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        reqMsg.gameNo = HSPCore.getInstance().getGameNo();
        reqMsg.deviceId = HSPService.getInstance().getUdid();

        byte[] reqData = null;
        try {
            reqData = reqMsg.Save();
        } catch (IOException e) {
            Log.e(TAG, e.toString(), e);
            return;
        } catch (XDRException e) {
            Log.e(TAG, e.toString(), e);
            return;
        }

        HSPMashupService.getInstance().request(null, reqData, resHandler);
    }

    /**
     * Sends only member number and device id, matching registerPushDevice; the answer is decoded
     * and logged only.
     */
    public void unregisterPushDevice() {
        Log.i(TAG, "unregisterPushDevice");

        HSPResHandler resHandler = new HSPResHandler() {

            @Override
            public void onReceive(Object context, HSPResult result, byte[] resData) {
                if (result.isSuccess()) {
                    AnsUnregisterPushDevice ansMsg = new AnsUnregisterPushDevice();
                    try {
                        ansMsg.Load(resData, 0);
                    } catch (IOException e) {
                        Log.e(TAG, e.toString(), e);
                        return;
                    } catch (XDRException e) {
                        Log.e(TAG, e.toString(), e);
                        return;
                    }

                    if (ansMsg.header.status == 0) {
                        Log.i(TAG, "unregister push device success.");
                    } else {
                        Log.i(TAG, "unregister push device fail.");
                    }
                } else {
                    Log.i(TAG, "unregister push device fail.");
                }
            };
        };

        ReqUnregisterPushDevice reqMsg = new ReqUnregisterPushDevice();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        reqMsg.deviceId = HSPService.getInstance().getUdid();

        byte[] reqData = null;
        try {
            reqData = reqMsg.Save();
        } catch (IOException e) {
            Log.e(TAG, e.toString(), e);
            return;
        } catch (XDRException e) {
            Log.e(TAG, e.toString(), e);
            return;
        }

        HSPMashupService.getInstance().request(null, reqData, resHandler);
    }

    /**
     * Holds the manager lock while calling listeners, so add and remove calls from other threads
     * wait. Iteration runs over a copy of the set. Listeners are called in the order they were added.
     */
    synchronized void notifyPushNotificationEvent(int id, int badge, String content) {
        // Reads the set through getInstance(), which is this same instance because getInstance is
        // the only creator. A listener that throws stops the remaining ones and propagates to the
        // caller.
        for (HSPMessage.HSPReceivePushNotificationListener listener : new LinkedHashSet<HSPMessage.HSPReceivePushNotificationListener>(
                HSPPushManager.getInstance().mReceivePushNotificationListenerSet)) {
            listener.onPushNotificationReceive(id, badge, content);
        }
    }

    /**
     * Adding a listener that is already present leaves the set unchanged. The call waits while a
     * notification loop holds the lock.
     */
    public synchronized void addPushNotificationReceiveListener(
            HSPMessage.HSPReceivePushNotificationListener listener) {
        Log.i(TAG, "addPushNotificationReceiveListener");
        mReceivePushNotificationListenerSet.add(listener);        
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public synchronized void removePushNotificationReceiveListener(
            HSPMessage.HSPReceivePushNotificationListener listener) {
        Log.i(TAG, "removePushNotificationReceiveListener");
        mReceivePushNotificationListenerSet.remove(listener);    
    }

    /**
     * The callback type stored and returned through setCallback and getCallback.
     */
    private interface ICallback {
        void onNotification(String notification);
    }

}
