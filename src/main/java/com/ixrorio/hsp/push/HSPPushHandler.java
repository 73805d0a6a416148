/*
 * Dispatches push events through one static Handler created when the class loads, so every event
 * runs on the looper of the thread that loaded it. Callers take a Message from obtainMessage and
 * set what to one of the four event codes. For notification and keep-alive events they put the
 * Context in obj, then fill the data Bundle and pass the Message to sendMessage. Subscription
 * passes the device token to HSPPushManager, and keep-alive re-registers the launcher from saved
 * preferences. A received message becomes an in-app event, a toast, an alert activity and/or a
 * status bar notification, depending on whether the app is in front and the screen is on.
 */
package com.ixrorio.hsp.push;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore.Audio;
import android.view.Gravity;
import android.widget.Toast;

import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.AppUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.StringUtil;

import java.util.List;

import kr.ixrorio.android.npush.register.NPushMessaging;

import org.json.JSONObject;

class HSPPushHandler {
	
	private static final String TAG = "HSPPushHandler";
	
	/**
	 * Push 서비스 id 명칭 
	 */
	private static final String SERVICE_ID = "serviceID";
	/**
	 * Push 알림 key 값 - Title
	 */
	static final String KEY_TITLE = "title";
	/**
	 * Push 알림 key 값 - Message
	 */
	static final String KEY_MESSAGE = "message";
	/**
	 * Push 알림 key 값 - NotificationId
	 */ 
	static final String KEY_NOTIFICATION_ID = "notificationId";
	/**
	 * Push 알림 key 값 - 포그라운드 여부
	 */
	static final String KEY_FOREGROUND = "foreground";
	/**
	 * Push 알림 이벤트 - 메시지 수신
	 */
    static final int PUSH_NOTIFICATION = 0;
    /**
     * Push 알림 이벤트 - 서비스 가입 성공
     */
    static final int ON_SUBSCRIBE = 1;
    /**
     * Push 알림 이벤트 - 서비스 가입 해제
     */
    static final int ON_UNSUBSCRIBE = 2;
    /**
     * Push 알림 이벤트 - Keep alive
     */
    static final int KEEP_ALIVE = 3;

    /**
     * Push 알림 핸들러 
     */
    private static final Handler sPushHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes other than the four known ones are ignored.
			switch (msg.what) {
			case PUSH_NOTIFICATION:
				onNotification((Context) msg.obj, msg.getData());
				break;

			case ON_SUBSCRIBE:
				onSubscribe(msg.getData());
				break;
				
			case ON_UNSUBSCRIBE:
				onUnsubscribe(msg.getData());
				break;
				
			case KEEP_ALIVE:
				// Keep-alive reads the service id from the data Bundle under the serviceID key.
				onKeepAlive((Context)msg.obj, msg.getData().getString(SERVICE_ID));
			}
		}
      };
    

	/**
	 * Scans running processes for one with this app's process name at foreground importance; e.g.
	 * a process that is only at IMPORTANCE_VISIBLE gives false.
	 */
	private static boolean isForeground(Context context) {
		    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		    List<RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
		    boolean bForeground = false;
		    ApplicationInfo app = context.getApplicationInfo();
		    for (RunningAppProcessInfo procInfo: procInfos) {
		        if (procInfo.processName.equals(app.processName) && procInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
		            bForeground = true;
		        }
		   }
		   return bForeground;
	}

	private static boolean isScreenOn(Context context) {
        PowerManager      pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }

	/**
	 * Push 알림 가입 이벤트 처리 
	 * @param bundle 이벤트 정보 데이터
	 */
	private static void onSubscribe(Bundle bundle) {
		// The token comes from the targetId key of the event Bundle and is registered unchanged.
		String deviceToken = bundle.getString("targetId");

		Log.i(TAG, "onSubscribe: " + deviceToken);

		HSPPushManager.getInstance().registerPushClient(deviceToken);
	}

	/**
	 * Push 알림 가입해지 이벤트 처리 
	 * @param bundle 이벤트 정보 데이터
	 */
	private static void onUnsubscribe(Bundle bundle) {
		Log.i(TAG, "onUnsubscribe");
	}
	
	/**
	 * Push 알림 메시지 수신 처리 
	 * @param bundle 이벤트 정보 데이터
	 */
	private static void onNotification(Context context, Bundle bundle) {
		Log.i(TAG, "onNotification");
		
		// The title falls back to the default app name when HSPPushManager has none set.
		String title = HSPPushManager.getInstance().getAppName();
	    if (StringUtil.isEmpty(title)) {
	    	title = AppUtil.getDefaultAppName(context);
	    }
	    
	    String message = null;
	    // notificationId stays 0, so each new status bar notification replaces the previous one.
	    int notificationId = 0;
	    int badge = 0;

		// The payload is JSON text: content becomes the shown message and an optional badge sets
		// the count. For example, {"content":"Hi","badge":3} gives message Hi and badge 3, while
		// invalid JSON leaves the message null and the badge 0.
		String msgString = bundle.getString(KEY_MESSAGE);

		if(msgString != null) {
			try {
	    		JSONObject jsonMsg = new JSONObject(msgString);
	    		message = jsonMsg.getString("content");
	    		
	    		if(jsonMsg.has("badge")) {
	    			badge = jsonMsg.getInt("badge");
	    		}
	    	}
	    	catch(Exception e) {
	    		Log.e(TAG, e.toString());
	    	}		
		}

	    Log.i(TAG, "Receive push ::" + title + "::" + message + "::" + notificationId + "::" + isForeground(context));
	    
		// With the app in front and the screen on, the message goes to the app as an event and
		// nothing else is shown.
		if(isForeground(context) && isScreenOn(context)) {
			HSPPushManager.getInstance().notifyPushNotificationEvent(notificationId, badge, message);
		} else {
			// These extras are attached to both the alert intent and the notification's launch
			// intent.
			Bundle extras = new Bundle();
			extras.putString(KEY_TITLE, title);
			extras.putString(KEY_MESSAGE, message);
			extras.putInt(KEY_NOTIFICATION_ID, notificationId);
			extras.putBoolean(KEY_FOREGROUND, isForeground(context));

	        // If the screen is on with the app in the background, a long centered toast is shown;
	        // if the screen is off, the default alert activity is launched at once through a
	        // PendingIntent.
	        if(isScreenOn(context)) {		
				Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				Intent pushIntent = HSPPushManager.getInstance().getDefaultAlertIntent(context);
				if(pushIntent != null) {
					Log.i(TAG, "onNotification pushIntent is not null");
				    pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				    pushIntent.putExtras(extras);
			
					// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
					// replaces its extras with this message's.
					PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					try {
						pendingIntent.send();
					}
					catch(Exception e) {
						Log.e(TAG, e.toString());
					}
				} else {
					Log.i(TAG, "onNotification pushIntent is null");
				}
			}
			
			// Outside the foreground-and-screen-on case, a status bar notification is also posted
			// whenever a launch intent exists.
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
	    	// 앱 아이콘을 status bar icon 으로 사용
		    if(ResourceUtil.getContext() == null)
		        ResourceUtil.initialize(context);
			
		    int iconId = context.getApplicationInfo().icon;
		    
			Notification notification = new Notification(iconId, title, System.currentTimeMillis());
	
			Intent notificationIntent = HSPPushManager.getInstance().getLaunchIntentForPush(context);
			if(notificationIntent != null) {
			    notificationIntent.putExtras(extras);
				PendingIntent launchIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	
				notification.setLatestEventInfo(context, title, message, launchIntent);
	
				// The vibrate pattern waits 0 ms, vibrates 100 ms, pauses 200 ms, then vibrates
				// 200 ms, and the LED blinks green for 300 ms on and 1000 ms off.
				notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
				notification.sound = Uri.withAppendedPath(Audio.Media.INTERNAL_CONTENT_URI, "0");
				notification.number = badge;
				notification.vibrate  = new long[]{0, 100, 200, 200};  
				notification.ledARGB  = Color.GREEN;      
				notification.ledOnMS  = 300;      
				notification.ledOffMS = 1000;     
				notification.flags       |= Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
	
				// Cancelling first clears any earlier notification posted under the same id.
				nm.cancel(notificationId);
				nm.notify(notificationId, notification);
			}
		}
	}
	
	/**
	 * Registers an empty launcher action at once. A pool thread then restores the saved launcher
	 * action and app name from the PushService preferences. The serviceId argument is only logged;
	 * the keep-alive check uses the saved ServiceId.
	 */
	private static void onKeepAlive(final Context context, final String serviceId) {
		Log.i(TAG, "onKeepAlive: " + serviceId);
		
		HSPPushManager.getInstance().registerLauncher(context, "", false);
		
		HSPThreadPoolManager.execute(new Runnable() {
			
			@Override
			public void run() {
				SharedPreferences preferences = context.getSharedPreferences("PushService", Context.MODE_PRIVATE);
				String strOriginID = preferences.getString("ServiceId", "");
				
				String launcherAction = preferences.getString("LauncherAction", null);
				String appName = preferences.getString("AppName", null);
				
				Log.i(TAG, "onKeepAlive ServiceID : " + strOriginID + " appName : " + appName);
				
				HSPPushManager.getInstance().registerLauncher(context, launcherAction, false);
				HSPPushManager.getInstance().setAppName(appName);
				
				// The empty default means no keep-alive check runs until a ServiceId has been
				// saved.
				if(strOriginID != null && strOriginID.length() > 0) {
					NPushMessaging.requestCheckKeepAlive(context, strOriginID);
				}
			}
		});
	}

	/**
	 * Push 알림 이벤트 Message 객체 생성
	 * @return Message 객체
	 */
	static Message obtainMessage() {
		// The returned Message is bound to sPushHandler; set what, obj and data before passing it
		// to sendMessage.
		return sPushHandler.obtainMessage();
	}

	/**
	 * Push 알림 이벤트 Handler 처리  
	 * @param msg 메시지 데이터
	 * @return 처리 성공 여부
	 */
	static boolean sendMessage(Message msg) {
		// Returns false when the message could not be queued, such as when the handler's looper is
		// exiting.
		return sPushHandler.sendMessage(msg);
	}

}
