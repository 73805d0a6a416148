/*
 * Shows one ongoing download notification that reports percentage progress, with text looked up
 * from LocalizableStrings in the language given at construction. createNotification must run
 * first, because it creates the manager and the notification that progressUpdate rewrites and
 * completed cancels. All three methods use the same id.
 */
package jp.quatenex.sklinebirzzle;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

class NotificationHelper {

	private Context		mContext;
	private String		mStrLanguage;
	private LocalizableStrings mStrings;
	
	private NotificationManager mNotificationManager;
	/**
	 * Every notify and cancel uses this one id, so each update replaces the previous notification.
	 */
	private int NOTIFICATION_ID = 1;

	private Notification mNotification;
	private CharSequence mContentTitle; 
	private PendingIntent mContentIntent;
	
	public NotificationHelper(Context context, String strLanguage)
    {
    	mContext = context;
    	mStrLanguage = strLanguage;
    	
    	mStrings = new LocalizableStrings();
    	mStrings.initialize();
    }
    
	public void createNotification()
	{
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		
		int icon = android.R.drawable.stat_sys_download; 
		CharSequence tickerText = mStrings.getString(LocalizableStrings.TextIdx.TEXT_DOWNLOAD_IMAGE_FILE.ordinal(), mStrLanguage);
		
		long when = System.currentTimeMillis();
		mNotification = new Notification(icon, tickerText, when);
				
		mContentTitle = "라인 버즐";
		// Progress starts at zero, so the first text is "0" followed by the TEXT_COMPLETE string.
		CharSequence contentText = "0" + mStrings.getString(LocalizableStrings.TextIdx.TEXT_COMPLETE.ordinal(), mStrLanguage);
				
		Intent notificationIntent = new Intent();
		mContentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, 0);
				
		mNotification.setLatestEventInfo(mContext, mContentTitle, contentText, mContentIntent);
		// The ongoing flag stops the user from dismissing the notification, so it stays until
		// completed cancels it.
		mNotification.flags = Notification.FLAG_ONGOING_EVENT;
		mNotificationManager.notify(NOTIFICATION_ID, mNotification);	
		
	}
	
	public void progressUpdate(int percentageComplete)
	{
		// For example, 45 gives "45" followed by the TEXT_COMPLETE string; the value is not
		// range-checked.
		CharSequence contentText = new StringBuilder().append(percentageComplete).append(
				mStrings.getString(LocalizableStrings.TextIdx.TEXT_COMPLETE.ordinal(), mStrLanguage)).toString();
		
		mNotification.setLatestEventInfo(mContext, mContentTitle, contentText, mContentIntent);		
		mNotificationManager.notify(NOTIFICATION_ID, mNotification);
	}
	
	public void completed()
	{
		mNotificationManager.cancel(NOTIFICATION_ID);
	}
}
