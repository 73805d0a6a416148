/*
 * Keeps one shared launcher that opens and closes the UI screens shown inside HSPUiActivity,
 * tracking the screen stack in ViewHistoryManager and drawing screens through a MainViewContainer
 * built when the activity is created. A launch request either starts the activity, when none
 * exists and the history is empty, or posts a screen switch to the UI thread. The activity reports
 * its lifecycle through the package-private on* methods, which forward to the container under the
 * shared lock and then notify registered listeners on a pool thread. Teardown in handleDestroy
 * drops the activity, the container and the history, so the next launch starts a fresh activity.
 */
package com.ixrorio.hsp.ui;

import android.content.Context;
import android.content.Intent;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.core.HSPInternalState;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.debug.DebugManager;
import com.ixrorio.hsp.util.Log;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class HSPUiLauncher {
	private static final String TAG = "HSPUiLauncher";
	
	/**
	 * Empty array used only as a monitor; it guards the activity, the container and the history
	 * operations, and getLock hands the same monitor out.
	 */
	private static final Object lock = new Object[0];
	
	/**
	 * Created eagerly when the class loads, so getInstance needs no synchronization.
	 */
	private static HSPUiLauncher mInstance = new HSPUiLauncher();

	/** main Activity */
	private HSPUiActivity mHSPUiActivity;
	
	/**
	 * Set in onCreateActivity and nulled in handleDestroy, so methods that dereference it without
	 * a check need a live activity.
	 */
	private MainViewContainer mMainViewContainer;
	
	/**
	 * Insertion-ordered and duplicate-free, and guarded by its own monitor rather than lock, so
	 * registering a listener never waits on UI work.
	 */
	private final Set<HSPUiEventListener> mUiEventListenerSet = new LinkedHashSet<HSPUiEventListener>();
	
	private HSPUiLauncher() {}
	
	public static HSPUiLauncher getInstance() {
		Log.d(TAG, "getInstance()");
		return mInstance;
	}

	/**
	 * Online allows every action; offline allows only auth- or supports-prefixed actions or
	 * exactly webview, compared case-insensitively, e.g. "Supports.FAQ" passes because it
	 * uppercases to "SUPPORTS.FAQ"; a null action throws.
	 */
	boolean checkLaunch(HSPUiUri hspUiUri) {
		return HSPInternalState.isOnline()
				|| hspUiUri.getAction().toUpperCase().startsWith(InternalHSPUiUri.InternalHSPUiUriAction.AUTH_PREFIX.toUpperCase())
				|| hspUiUri.getAction().toUpperCase().startsWith(HSPUiUri.HSPUiUriAction.SUPPORTS_PREFIX.toUpperCase())
				|| hspUiUri.getAction().equalsIgnoreCase(HSPUiUri.HSPUiUriAction.WEBVIEW);
	}

	/**
	 * Method that requests an Ixrorio UI. 
	 * 
	 * @param hspUiUri URI The Uniform Resource Identifier.
	 * @return result <br/>
	 * - HSPResult.getSuccessResult() : success <br/>
	 * - HSPResult.getResult() - Error <br/>
	 */
	public HSPResult launch(HSPUiUri hspUiUri) {
		Log.w(TAG, "launch() " + hspUiUri + " from " + DebugManager.getCallerTrace());
		
		HSPResult result = null;
		
		// Both failure branches return code 1 and differ only in the message.
		if (hspUiUri == null) {
			Log.e(TAG, "HSPUiUri is null");
			result = HSPResult.getResult("UILAUNCHER", 1, "HSPUiUri is null");
		} else if (checkLaunch(hspUiUri)) {
			// Success means the request was queued; a screen that fails to show later closes every
			// view, which this result does not reflect.
			launchView(hspUiUri);
			result = HSPResult.getSuccessResult("UILAUNCHER");
		} else {
			Log.e(TAG, "call launcheView when hsp is logged out");
			result = HSPResult.getResult("UILAUNCHER", 1, "Not LoggedIn");
		}
		
		return result;
	}
	
	private void launchView(final HSPUiUri hspUiUri) {
		synchronized (lock) {
			Log.d(TAG, "launch() : " + hspUiUri);
			if (mHSPUiActivity == null) {
				// With no activity, only the first request starts one; later requests arriving
				// before onCreateActivity are dropped, because the history is no longer empty.
				if (ViewHistoryManager.isEmpty() == true) {
					ViewHistoryManager.push(hspUiUri);
					launchActivity();
				}
			} else {
				UiThreadUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						synchronized (lock) {
							// Re-checked because the activity may be destroyed between posting and
							// running.
							if (mHSPUiActivity != null) {
								ViewHistoryManager.push(hspUiUri);
								boolean launched = mMainViewContainer.showContentView(hspUiUri, true);
								if (launched == true) {
									Log.d(TAG, "View is launched: " + hspUiUri);
								} else {
									// A screen that cannot be shown closes the whole activity
									// rather than leaving a broken stack.
									closeAllView();
								}
							}
						}
					}
				});
			}
		}
	}
	
	private void launchActivity() {
		Log.d(TAG, "launchActivity()");
		
		Context context = ResourceUtil.getContext();
		
		Intent intent = new Intent(context, HSPUiActivity.class);
		// setFlags replaces any existing flags before the addFlags calls OR in the rest.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	// HSPUiActivity를 새로운 Task에 두도록 설정
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET); // Task 재설정 시 HSPUiActivity를 정리
		context.startActivity(intent);
	}

	public HSPUiUri getCurrentView() {
		synchronized (lock) {
			return ViewHistoryManager.getCurrentView();
		}
	}
	
	public void closeCurrentView() {
		synchronized (lock) {
			Log.d(TAG, "closeCurrentView() from " + DebugManager.getCallerTrace());
			// The closing screen's result is read before popping, so it can be handed to the
			// screen shown next.
			Map<String, String> result = mMainViewContainer.getContentView().getResult();
			final HSPUiUri closeUri = ViewHistoryManager.pop();
			ViewEventManager.notifyCloseViewEvent(closeUri);
			if (ViewHistoryManager.isEmpty() == false) {
				HSPUiUri hspUiUri = null;
				// skip views that are excluded from the history
				do {
					if (ViewHistoryManager.isEmpty() == true) {
						closeAllView();
						return;
					} else {
						hspUiUri = ViewHistoryManager.pop();
					}
				} while (hspUiUri.getParameter(HSPUiUri.HSPUiUriParameterKey.HISTORY).equalsIgnoreCase(HSPUiUri.HSPUiUriParameterValue.FALSE));
				
				hspUiUri.setParameter(result);
				hspUiUri.setParameter(InternalHSPUiUri.InternalHSPUiUriParameterKey.RETURN_VIEW, closeUri.getAction());
				// Re-enters lock, which Java monitors allow, and pushes the popped screen back
				// onto the history.
				launch(hspUiUri);
			} else {
				closeAllView();
			}
		}
	}
	
	public void closeAllView() {
		// Listeners hear the close on the caller thread, while the activity teardown runs later on
		// the UI thread.
		ViewEventManager.notifyCloseViewEvent(null);
		UiThreadUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				synchronized (lock) {
					Log.d(TAG, "closeAllView() from " + DebugManager.getCallerTrace());
					// Null after a first teardown, so repeated calls finish the activity once.
					if (mHSPUiActivity != null) {
						Log.d(TAG, "closeAllView(): finish activity");
						mHSPUiActivity.requestDestroy();
						handleDestroy();
					}
				}
			}
		});
	}
	
	public boolean isShow() {
		synchronized (lock) {
			return mHSPUiActivity == null ? false : mHSPUiActivity.isShow();
		}
	}
	
	public void addUiEventListener(HSPUiEventListener uiEventListener) {
		synchronized (mUiEventListenerSet) {
			if (uiEventListener != null) {
				Log.d(TAG, "addUiEventListener(): ");
				mUiEventListenerSet.add(uiEventListener);
			}
		}
	}

	public void removeUiEventListener(HSPUiEventListener uiEventListener) {
		synchronized (mUiEventListenerSet) {
			if (uiEventListener != null) {
				Log.d(TAG, "removeUiEventListener(): ");
				mUiEventListenerSet.remove(uiEventListener);
			}
		}
	}

	private enum UiEvent {
		RESUMED,
		PAUSED,
		REQUEST_DESTROY,
		ROTATED,
		ON_USER_INTERACTION
	}
	
	/**
	 * Copies the listeners under their monitor and calls them outside it, so a listener may add or
	 * remove itself during a callback; each Throwable is logged so one failing listener does not
	 * stop the rest.
	 */
	private void notifyUiEvent(final UiEvent state, final int param) {
		HSPThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				final Set<HSPUiEventListener> uiEventListenerSet = new LinkedHashSet<HSPUiEventListener>();
				synchronized (mUiEventListenerSet) {
					Log.v(TAG, "notifyUiEvent(): " + state);
					uiEventListenerSet.addAll(mUiEventListenerSet);
				}
				
				switch(state) {
				case RESUMED:
					for(HSPUiEventListener uiEventListener : uiEventListenerSet) {
						try {
							uiEventListener.onShow();
						} catch(Throwable tr) {
							Log.v(TAG, "HSPUiEventListener.onShow()", tr);
						}
					}
					break;
					
				case PAUSED:
					for(HSPUiEventListener uiEventListener : uiEventListenerSet) {
						try {
							uiEventListener.onHide();
						} catch(Throwable tr) {
							Log.v(TAG, "HSPUiEventListener.onHide()", tr);
						}
					}
					break;

				case REQUEST_DESTROY:
					for(HSPUiEventListener uiEventListener : uiEventListenerSet) {
						try {
							uiEventListener.onClose();
						} catch(Throwable tr) {
							Log.v(TAG, "HSPUiEventListener.onClose()", tr);
						}
					}
					break;
					
				case ROTATED:
					for(HSPUiEventListener uiEventListener : uiEventListenerSet) {
						try {
							uiEventListener.onRotate(param);
						} catch(Throwable tr) {
							Log.v(TAG, "HSPUiEventListener.onRotate()", tr);
						}
					}
					break;
					
				case ON_USER_INTERACTION:
					for(HSPUiEventListener uiEventListener : uiEventListenerSet) {
						try {
							uiEventListener.onUserInteraction();
						} catch(Throwable tr) {
							Log.v(TAG, "HSPUiEventListener.onUserInteraction()", tr);
						}
					}
					break;
					
				default:
				}
			}
		});
	}

	/**
	 * Registers the new activity with ResourceUtil and DeviceController before building the
	 * container; if the first screen cannot be shown, every view is closed.
	 */
	void onCreateActivity(HSPUiActivity mainActivity) {
		synchronized (lock) {
			Log.d(TAG, "onCreateActivity():");
			
			mHSPUiActivity = mainActivity;
			ResourceUtil.setActivity(mainActivity);
			DeviceController.setActivity(mainActivity);
			
			mMainViewContainer = new MainViewContainer(mainActivity);
			boolean result = mMainViewContainer.showFirstContentView();
			if (result == false) {
				closeAllView();
			}
		}
	}
	
	void onResumeActivity() {
		synchronized (lock) {
			Log.d(TAG, "onResumeActivity()");
			mMainViewContainer.onResume();
		}
		// Called outside lock; the call only hands work to the pool.
		notifyUiEvent(UiEvent.RESUMED, 0);
	}

	void onPauseActivity() {
		synchronized (lock) {
			Log.d(TAG, "onPauseActivity()");
			if (mMainViewContainer != null) {
				mMainViewContainer.onPause();
			}
		}
		notifyUiEvent(UiEvent.PAUSED, 0);
	}

	/** Activity onDestroy() end point */
	void onDestroyActivity() {
		synchronized (lock) {
			Log.d(TAG, "onDestroyActivity()");
			// A null container means closeAllView already tore down, so the activity's own
			// onDestroy does not repeat it.
			if (mMainViewContainer != null) {
				handleDestroy();
			}
		}
	}

	/**
	 * Callers hold lock and ensure the container is non-null; clearing the history is what lets
	 * the next launchView start a new activity.
	 */
	private void handleDestroy() {
		Log.d(TAG, "handleDestroy()");
		
		// MainViewContainer 이벤트 처리
		mMainViewContainer.onClose();
		ResourceUtil.removeActivity();
		DeviceController.removeActivity();
		
		ViewHistoryManager.clearHistory();
		
		mHSPUiActivity = null;
		mMainViewContainer = null;
		
		// Only a request; the runtime may ignore it.
		System.gc();
		
		notifyUiEvent(UiEvent.REQUEST_DESTROY, 0);
	}

	void onBackButtonPressed() {
		synchronized (lock) {
			Log.d(TAG, "onBackButtonPressed()");
			ContentViewContainer mContentViewContainer = mMainViewContainer.getContentView();
			mContentViewContainer.onBackButtonPressed();
		}
	}
	
	void onUserInteraction() {
		synchronized (lock) {
			Log.d(TAG, "onUserInteraction()");
			notifyUiEvent(UiEvent.ON_USER_INTERACTION, 0);
		}
	}

	void updateOrientation(int orientation) {
		synchronized (lock) {
			Log.d(TAG, "updateOrientation(): " + orientation);
			mMainViewContainer.onRotate(orientation);
		}
		notifyUiEvent(UiEvent.ROTATED, orientation);
	}

	void startActivityForResult(Intent intent, int requestCode) {
		synchronized (lock) {
			// Ignored when no activity is live.
			if (mHSPUiActivity != null) {
				mHSPUiActivity.startActivityForResult(intent, requestCode);
			}
		}
	}

	MainViewContainer getMainViewContainer() {
		synchronized (lock) {
			return mMainViewContainer;
		}
	}

	static Object getLock() {
		return lock;
	}

	/**
	 * Callbacks run on a pool thread, not the UI thread; onRotate receives the value passed to
	 * updateOrientation.
	 */
	public interface HSPUiEventListener {
		void onShow();
		void onHide();
		void onClose();
		void onRotate(int nextOrientation);
		void onUserInteraction();
	}
}
