/*
 * Shows the launching notices from the cached map as a chain of alert dialogs, one at a time, and
 * blocks the calling thread until the chain ends. showLncNoticeDialog parses the notice list,
 * starts showAlertDialog at index 0 and waits on lock. Each close or cancel shows the next index,
 * and stepping past the end sets mIsClosedDialog and wakes the waiter. Dialogs are posted to the
 * activity's UI thread, so the caller must not be the UI thread, which the wait would block.
 */
package com.ixrorio.hsp.auth.lnc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;

import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.AppUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.SimpleJsonParser;

import java.util.List;
import java.util.Map;

final class LncNoticeManager {
	private static final String TAG = "LncNoticeManager"; 
	private final Object lock = new Object();
	/**
	 * Set once, under lock, when the chain ends; each manager serves a single chain.
	 */
	private boolean mIsClosedDialog = false;
	
	private static final String NOTICE_INFO_TITLE		= "noticeTitle";
	private static final String NOTICE_INFO_CONTENT	= "noticeText";
	private static final String NOTICE_INFO_URL			= "infoUrl";
	
	void showLncNoticeDialog(Activity activity) {
		if(activity == null) {
			return ;
		}
		
		Object noticeList = LncInfoManager.getLncNotices();
		Log.d(TAG, "showAlertDialog: "+noticeList);
		if(noticeList == null) {
			return ;
		}
		
		// An empty list goes straight to the else branch, so the wait below ends without any
		// dialog.
		List<Map<String, Object>> notificationList = SimpleJsonParser.json2MapList(noticeList.toString());
		showAlertDialog(activity, notificationList, 0);
		synchronized(lock) {
			// The loop guards against spurious wakeups. An interrupt is logged, the interrupt
			// status is restored, and waiting ends.
			while(!mIsClosedDialog) {
				try {
					Log.d(TAG, "lnc notice alert lock wait");
					lock.wait();
					Log.d(TAG, "lnc notice alert lock wakeup");
				} catch (InterruptedException e) {
					Log.e(TAG, e.toString());
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}
	
	private void showAlertDialog(final Activity activity, final List<Map<String, Object>> notificationList, final int idx) {
		// idx walks the list: with two notices, closing index 0 shows index 1, and closing index 1
		// calls with 2, which ends the chain.
		if(notificationList.size() > idx) {
			String title = (String) notificationList.get(idx).get(NOTICE_INFO_TITLE);
			String content = (String) notificationList.get(idx).get(NOTICE_INFO_CONTENT);
			String close = ResourceUtil.getString("hsp.common.close");
			String detail = ResourceUtil.getString("hsp.common.detail");
			// When there is no URL, no detail button is added and only close remains.
			final String infoUrl = (String) notificationList.get(idx).get(NOTICE_INFO_URL);
			Log.d(TAG, "Alert Detail :" +title+":"+content+":"+close+":"+detail);

			final AlertDialog.Builder AlertBox = new AlertDialog.Builder(activity);
			
			AlertBox.setTitle(title);
			AlertBox.setMessage(content);
			
			
			AlertBox.setNegativeButton(close, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton){
					dialog.dismiss();
					showAlertDialog(activity, notificationList, idx + 1);
				}
			});
			
			if(infoUrl != null) {
				AlertBox.setPositiveButton(detail, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton){
						// keep the same notice on screen while the detail page is opened
						showAlertDialog(activity, notificationList, idx);
						Uri notificationUri = Uri.parse(infoUrl); 
						AppUtil.launchDefaultViewer(notificationUri);
					}
				});
			}
			
			// A back-press cancel advances like close, so cancelling does not stall the chain.
			AlertBox.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					dialog.dismiss();
					showAlertDialog(activity, notificationList, idx + 1);
				}
			});
			// The builder is set up on the calling thread; only show() is posted to the UI thread.
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					AlertBox.show();
					
				}
			});
		} else {
			// endpoint of recursive method
			// notify alert dialog control method which has lock.wait.
			synchronized(lock) {
				mIsClosedDialog = true;
				// The flag is set before notifyAll under the same lock, so a wakeup that comes
				// before the wait starts is not lost.
				lock.notifyAll();
				Log.d(TAG, "notify lnc notice alert lock");
			}
		}
	}
}
