/*
 * Shows a blocking alert when the service's launching state is anything other than OK, and holds
 * the calling thread until the user presses one of the dialog's buttons. showLncStateDialog reads
 * the state and asks getLncStateDialog for a builder. It then posts the builder's show() to the UI
 * thread and waits on a private lock. Every button listener calls setCloseDialog, which sets the
 * shared flag and wakes the waiter. A message from LncInfoManager, when present, replaces the
 * resource text for every known state.
 */
package com.ixrorio.hsp.auth.lnc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPServiceProperties;
import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.AppUtil;
import com.ixrorio.hsp.util.Log;

public final class LncStateManager {
	public static final String TAG = "LncStateManager";
	/**
	 * Monitor shared by the waiting caller and the button listeners, which run on the UI thread.
	 */
	private final Object lock = new Object();
	/**
	 * Guarded by lock. Only setCloseDialog sets it, and nothing in this class clears it, so after
	 * one dialog has closed, later calls pass the wait loop at once.
	 */
	private boolean mIsClosedDialog = false;
	
	LncStateManager() {
	}

	/**
	 * Must be called off the UI thread: runOnUiThread runs the task inline there, and the wait
	 * below would then keep the dialog's click handlers from ever running.
	 */
	void showLncStateDialog(final Activity activity) {
		Log.d(TAG, "checkState: " + activity);
		HSPServiceProperties.HSPLaunchingState launchingState = HSPCore.getInstance().getServiceProperties().getLaunchingState();
		if (launchingState != HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_OK) {
			final AlertDialog.Builder builder = getLncStateDialog(activity, launchingState);
			// A null builder means the maintenance UI is turned off in the configuration, so the
			// method returns without showing anything or blocking.
			if (builder != null) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.d(TAG, "lnc state alert show");
						builder.show();
					}
				});
				
				// Block the calling thread until the dialog is closed
				synchronized (this.lock) {
					// The loop re-checks the flag after every wakeup. An interrupt is logged, the
					// interrupt status is restored, and waiting ends.
					while (!this.mIsClosedDialog) {
						try {
							Log.d(TAG, "lnc state alert lock wait");
							this.lock.wait();
							Log.d(TAG, "lnc state alert lock wakeup");
						} catch (InterruptedException e) {
							Log.e(TAG, e.toString());
							Thread.currentThread().interrupt();
							return;
						}
					}
				}
			}
		}
	}
	
	/**
	 * The flag is written and notifyAll is called under the same monitor the waiter holds, so a
	 * click that lands before wait() starts is still seen by the loop's flag check.
	 */
	private void setCloseDialog() {
		synchronized (this.lock) {
			this.mIsClosedDialog = true;
			this.lock.notifyAll();
		}
	}

	/**
	 * Picks the title, message and buttons by launching state and returns null when the
	 * maintenance UI is disabled. Every listener calls setCloseDialog first, so whichever button
	 * is pressed releases the thread blocked in showLncStateDialog.
	 */
	private AlertDialog.Builder getLncStateDialog(final Activity activity,
			HSPServiceProperties.HSPLaunchingState launchingState) {
		Log.d(TAG, "getLncStateDialog: " + launchingState);
		AlertDialog.Builder builder = null;

		// A non-null message from LncInfoManager takes priority over the per-state resource string
		// in every branch except the unknown-state one.
		String lncMessage = LncInfoManager.getStateMessage();
		boolean isShowUiMaintenance = HSPCore.getInstance().getConfiguration().isShowUiMaintenance();
		if (isShowUiMaintenance) {
			builder = new AlertDialog.Builder(activity);
			if (launchingState == HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_GAME_INFO_FAIL) {
				builder.setTitle(ResourceUtil.getString("hsp.common.alert.title"));

				// The fallback key is the common prefix followed by the state's toString(), giving
				// one resource string per state.
				String description = lncMessage != null ? lncMessage : ResourceUtil
						.getString("hsp.lnc.status.alert." + launchingState.toString());
				builder.setMessage(description);

				builder.setPositiveButton(ResourceUtil.getString("hsp.common.alert.positive.button"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								setCloseDialog();
								dialog.dismiss();
							}
						});
			} else if (launchingState == HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_CLIENT_VERSION_FAIL) {
				builder.setTitle(ResourceUtil.getString("hsp.common.alert.title"));

				String description = lncMessage != null ? lncMessage : ResourceUtil
						.getString("hsp.lnc.status.alert." + launchingState.toString());
				builder.setMessage(description);

				// This listener opens the download URL in the default viewer and does not call
				// dismiss.
				builder.setPositiveButton(ResourceUtil.getString("hsp.lnc.status.alert.update.now"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								setCloseDialog();
								Uri uri = Uri.parse(LncInfoManager.getDownloadUrl());
								AppUtil.launchDefaultViewer(uri);
							}
						});
			} else if (launchingState == HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_CLIENT_LATESET_VERSION_EXIST) {
				builder.setTitle(ResourceUtil.getString("hsp.common.alert.title"));

				String description = lncMessage != null ? lncMessage : ResourceUtil
						.getString("hsp.lnc.status.alert." + launchingState.toString());
				builder.setMessage(description);

				builder.setPositiveButton(ResourceUtil.getString("hsp.lnc.status.alert.later"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								setCloseDialog();
								dialog.dismiss();
							}
						});

				// The negative slot carries the update action and the positive slot the "later"
				// choice.
				builder.setNegativeButton(ResourceUtil.getString("hsp.lnc.status.alert.update.now"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								setCloseDialog();
								Uri uri = Uri.parse(LncInfoManager.getDownloadUrl());
								AppUtil.launchDefaultViewer(uri);
							}
						});
			} else if (launchingState == HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_IXRORIO_INSPECTION
					|| launchingState == HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_GAME_INSPECTION
					|| launchingState == HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_PLATFORM_INSPECTION) {
				builder.setTitle(ResourceUtil.getString("hsp.lnc.status.alert.guide.check"));

				String description = "";
				if (lncMessage != null) {
					description = lncMessage;
				} else {
					// Only platform inspection adds a suffix, chosen by
					// LncInfoManager.isPlayable(). For example, a non-playable platform inspection
					// looks up the base key plus ".not.playable".
					String key = "hsp.lnc.status.alert." + launchingState.toString();
					if (launchingState == HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_PLATFORM_INSPECTION) {
						if (LncInfoManager.isPlayable()) {
							key += ".playable";
						} else {
							key += ".not.playable";
						}
					}

					description = ResourceUtil.getString(key);
				}
				builder.setMessage(description);

				builder.setPositiveButton(ResourceUtil.getString("hsp.common.detail"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								setCloseDialog();
								// Opens the webview UI on the maintenance info URL with _gnbShow
								// set to "false".
								HSPUiUri uri = HSPUiFactory.getUiUri("webview");
								uri.setParameter("weburl", LncInfoManager.getMaintenanceInfoUrl());
								uri.setParameter("_gnbShow", "false");
								HSPUiLauncher.getInstance().launch(uri);
							}
						});

				builder.setNegativeButton(ResourceUtil.getString("hsp.common.close"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								setCloseDialog();
								dialog.dismiss();
							}
						});
			} else if (launchingState == HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_RESOURCE_UPDATE_FAIL) {
				builder.setTitle(ResourceUtil.getString("hsp.common.alert.title"));

				String description = lncMessage != null ? lncMessage : ResourceUtil
						.getString("hsp.lnc.status.alert." + launchingState.toString());
				builder.setMessage(description);

				builder.setPositiveButton(ResourceUtil.getString("hsp.common.close"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								setCloseDialog();
								dialog.dismiss();
							}
						});
			} else if (launchingState == HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_BLOCKED_DEVICE
					|| launchingState == HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_NOT_USABLE_DEVICE
					|| launchingState == HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_SERVICE_CLOSED
					|| launchingState == HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_INTERNAL_ERROR) {
				builder.setTitle(ResourceUtil.getString("hsp.common.alert.title"));

				String description = lncMessage != null ? lncMessage : ResourceUtil
						.getString("hsp.lnc.status.alert." + launchingState.toString());
				builder.setMessage(description);

				builder.setPositiveButton(ResourceUtil.getString("hsp.common.alert.positive.button"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								setCloseDialog();
								dialog.dismiss();
							}
						});
			} else {
				Log.e(TAG, "Unknown Launching State: " + launchingState);

				builder.setTitle(ResourceUtil.getString("hsp.common.alert.title"));

				// For a state that matches no branch, the message is the string for key suffix 99
				// followed by " : " and the state itself. A server message is ignored here.
				String lncState = ResourceUtil.getString("hsp.lnc.status.alert." + 99);
				builder.setMessage(lncState + " : " + launchingState.toString());

				builder.setPositiveButton(ResourceUtil.getString("hsp.common.alert.positive.button"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								setCloseDialog();
								dialog.dismiss();
							}
						});
			}
			// A non-cancelable dialog can only be closed with a button, so back or outside touches
			// cannot close it without calling setCloseDialog and leave the caller waiting.
			builder.setCancelable(false);
		}

		return builder;
	}
}
