/*
 * Turns each received broadcast into a notification built from the intent's extras. The int extra
 * "id" (0 if absent) serves as both the notification id and the PendingIntent request code.
 * "title" fills the ticker and the title, and "content" fills the text. Tapping the notification
 * opens the app's launch activity and dismisses it, and a nonzero "vibrate" extra adds the default
 * vibration.
 */
package jp.quatenex.sklinebirzzle;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AlarmReceiver extends BroadcastReceiver {
	private static final String CHANNEL_ID = "birzzle";

	@Override
	public void onReceive(Context context, Intent intent) {
		int nID = intent.getIntExtra("id", 0);
		String strTitle = intent.getStringExtra("title");
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		PendingIntent pi = PendingIntent.getActivity(context, nID, launch, PendingIntent.FLAG_IMMUTABLE);

		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setTicker(strTitle)
				.setContentTitle(strTitle)
				.setContentText(intent.getStringExtra("content"))
				.setContentIntent(pi)
				.setAutoCancel(true);
		if (intent.getIntExtra("vibrate", 0) != 0)
			builder.setDefaults(Notification.DEFAULT_VIBRATE);
		if (Build.VERSION.SDK_INT >= 26) {
			// From API 26 a notification must name a channel, so a channel labelled with the app's
			// name is registered before the notification uses it.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId(CHANNEL_ID);
		}
		// Posting under an id that is already showing replaces that notification.
		nm.notify(nID, builder.build());
	}
}
