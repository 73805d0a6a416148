/*
 * Holds the activity's root layout in two inflated variants, landscape and portrait, each with
 * tagged top bar, GNB and content slots. It places reflectively built top bar, optional GNB and
 * content containers into whichever variant matches the current orientation. Content views are
 * built from the top of the view history; showContentView swaps out the old content and applies
 * the URI's display parameters. Lifecycle calls (resume, rotate, pause, close) are relayed to
 * every child container under the launcher's shared lock, and visibility changes are posted to the
 * UI thread and applied to both variants so they survive rotation.
 */
package com.ixrorio.hsp.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.ixrorio.hsp.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

final class MainViewContainer extends BaseViewContainer {
	private static final String TAG = "MainViewContainer";
	
	/**
	 * The same object HSPUiLauncher hands out, so these sections exclude any other code
	 * synchronizing on it.
	 */
	private static final Object lock = HSPUiLauncher.getLock();
	
	private final HSPUiActivity mActivity;
	
	/**
	 * Not final: replaced by each successful showContentView and nulled by onClose.
	 */
	private ContentViewContainer mContentViewContainer;
	private final TopBarViewContainer mTopBarViewContainer;
	private final GnbViewContainer mGnbViewContainer;
	
	/**
	 * Both variants stay inflated for the container's lifetime, and children move between them on
	 * rotation.
	 */
	private final ViewContainer mLandscapeViewContainer;
	private final ViewContainer mPortraitViewContainer;
	
	/**
	 * One inflated main layout plus its three slots found by tag; the slot fields are used without
	 * null checks, so every layout passed here must carry all three tags.
	 */
	private class ViewContainer {
		private ViewGroup mMainView;
		private ViewGroup mTopBarView;
		private ViewGroup mGnbView;
		private ViewGroup mContentView;
		
		ViewContainer(String layoutName) {
			mMainView = (ViewGroup)ResourceUtil.getLayout(layoutName);
			if (mMainView == null) {
				// ResourceUtil.getLayout returns null when the resource id resolves to 0,
				// including before ResourceUtil.initialize, so construction fails here.
				throw new IllegalArgumentException("layout: "+layoutName);
			}
			mTopBarView = (ViewGroup)mMainView.findViewWithTag("hsp.main.topbar");
			mGnbView = (ViewGroup)mMainView.findViewWithTag("hsp.main.gnb");
			mContentView = (ViewGroup)mMainView.findViewWithTag("hsp.main.content");
		}
	}
	
	MainViewContainer(HSPUiActivity activity) {
		Log.d(TAG, "MainViewContainer()");
		mActivity = activity;
		AppBundle.clearAppBundle();
		
		mLandscapeViewContainer = new ViewContainer("hsp_main_land");
		mPortraitViewContainer = new ViewContainer("hsp_main_port");
		
		final HSPUiUri topbarUri = HSPUiFactory.getUiUri("topbar");
		// A top bar is required: createTopBarView throws if its class cannot be built, while a
		// missing GNB entry is tolerated below.
		mTopBarViewContainer = createTopBarView(topbarUri);
		// Added only to the variant for the current orientation; onRotate moves it when the
		// orientation changes.
		getCurrentMainViewContainer().mTopBarView.addView(mTopBarViewContainer.getView());
		
		final HSPUiUri gnbUri = HSPUiFactory.getUiUri("gnb");
		if (gnbUri != null) {
			Log.d(TAG, "GNB View is defined: "+gnbUri);
			mGnbViewContainer = createGnbView(gnbUri);
			getCurrentMainViewContainer().mGnbView.addView(mGnbViewContainer.getView());
		} else {
			Log.d(TAG, "GNB View is not defined");
			mGnbViewContainer = null;
			// Hides the slot in both variants so the layout leaves no room for an absent GNB.
			hideGnb();
		}
	}
	
	ViewGroup getMainView() {
		synchronized (lock) {
			// Orientation is read on every call, so the returned root can differ after a rotation.
			return getCurrentMainViewContainer().mMainView;
		}
	}
	
	ContentViewContainer getContentView() {
		synchronized (lock) {
			return mContentViewContainer;
		}
	}
	
	@Override
	protected void onResume() {
		synchronized (lock) {			
			final HSPUiUri uri = ViewHistoryManager.getCurrentView();
			Log.d(TAG, "onResume() : " + uri);

			// No null check: a content view must already exist, that is, showFirstContentView must
			// have succeeded.
			mContentViewContainer.handleResumeView();
			mTopBarViewContainer.onResume();
			if (mGnbViewContainer != null) {
				mGnbViewContainer.onResume();
			}
			
			mActivity.setContentView(getMainView());
		}
	}
	
	@Override
	protected void onRotate(int orientation) {
		synchronized (lock) {
			Log.d(TAG, "onRotate() : " + orientation);
			// An Android view can have only one parent, so children are detached from both
			// variants before being added to the new one.
			clearAllView();
			
			getCurrentMainViewContainer().mContentView.addView(mContentViewContainer.getView());
			getCurrentMainViewContainer().mTopBarView.addView(mTopBarViewContainer.getView());
			if (mGnbViewContainer != null) {
				getCurrentMainViewContainer().mGnbView.addView(mGnbViewContainer.getView());
			}
			
			// The root for the new orientation is attached before the children's onRotate calls
			// run.
			mActivity.setContentView(getMainView());
			
			mContentViewContainer.onRotate(orientation);
			mTopBarViewContainer.onRotate(orientation);
			if (mGnbViewContainer != null) {
				mGnbViewContainer.onRotate(orientation);
			}
		}
	}
	
	@Override
	protected void onPause() {
		synchronized (lock) {
			Log.d(TAG, "onPause()");
			
			resetDeviceScreen();
			mContentViewContainer.handlePauseView();
			mTopBarViewContainer.onPause();
			if (mGnbViewContainer != null) {
				mGnbViewContainer.onPause();
			}
		}
	}
	
	@Override
	protected void onClose() {
		synchronized (lock) {
			Log.d(TAG, "onDestroy()");
			
			resetDeviceScreen();
			// May be null if no content view was ever shown or onClose already ran; nulling it
			// makes a second close skip handleCloseView.
			if (mContentViewContainer != null) {
				mContentViewContainer.handleCloseView();
				mContentViewContainer = null;
			}
			
			mTopBarViewContainer.onClose();
			
			if (mGnbViewContainer != null) {
				mGnbViewContainer.onClose();
			}
			// Runs after the children's onClose, detaching every child from both variants.
			clearAllView();
			
			AppBundle.clearAppBundle();
			System.gc();
		}
	}
	
	private void resetDeviceScreen() {
		Log.v(TAG, "resetDeviceScreen()");
		DialogManager.closeDialog();
		DeviceController.hideKeyboard();
	}
	
	/**
	 * Values are compared case-insensitively and anything other than "false", including an absent
	 * parameter, shows the part. For example, _topbarShow=False gives hideTopBar(true), and
	 * _orientation=Landscape locks landscape while any other value unlocks. Every value is
	 * reapplied for each content view, so one view's settings do not carry over to the next.
	 */
	private void handleViewParameter(final HSPUiUri uri) {
		Log.v(TAG, "handleViewParameter()");
		
		if ("false".equalsIgnoreCase(uri.getParameter("_topbarShow"))) {
			hideTopBar(true);
		} else {
			showTopBar();
		}
		
		if ("false".equalsIgnoreCase(uri.getParameter("_gnbShow"))) {
			hideGnb();
		} else {
			// showGnb does nothing when no GNB is configured, so the empty slot stays hidden.
			showGnb();
		}
		
		final String orientationString = uri.getParameter("_orientation");
		if ("landscape".equalsIgnoreCase(orientationString)) {
			DeviceController.lockOrientation(Configuration.ORIENTATION_LANDSCAPE);
		} else if ("portrait".equalsIgnoreCase(orientationString)) {
			DeviceController.lockOrientation(Configuration.ORIENTATION_PORTRAIT);
		} else {
			DeviceController.unlockOrientation();
		}
		
		if ("false".equalsIgnoreCase(uri.getParameter("_backbutton"))) {
			DeviceController.disableBackButton();
		} else {
			DeviceController.enableBackButton();
		}
	}

	/**
	 * Top bar and GNB onCreate run here before the first content view, which is built from the top
	 * of the history; the caller resumes later.
	 */
	boolean showFirstContentView() {
		mTopBarViewContainer.onCreate();
		if (mGnbViewContainer != null) mGnbViewContainer.onCreate();
		return showContentView(ViewHistoryManager.getCurrentView(), false);
	}
	
	/**
	 * The new view is built first, so on failure the current content stays in place and only the
	 * top history entry is popped before returning false.
	 */
	boolean showContentView(final HSPUiUri uri, final boolean autoResume) {
		synchronized (lock) {
			Log.v(TAG, "showContentView(): " + uri);
			resetDeviceScreen();
			// 1. create ContentView
			final ContentViewContainer newContentView = createContentView(uri);
			// Null when the class or its HSPUiUri constructor is missing or the constructor threw.
			if (newContentView != null) {
				// 2. close prev ContentView
				if (mContentViewContainer != null) {
					mContentViewContainer.handleCloseView();
					mContentViewContainer = null;
				}
				
				// Empties both variants, so the old view is not left in the other orientation's
				// slot.
				clearContentView();
				
				// 3. show ContentView
				mContentViewContainer = newContentView;
				getCurrentMainViewContainer().mContentView.addView(mContentViewContainer.getView());
				
				// Applied before handleCreateView; the visibility changes it posts run later on
				// the UI thread.
				handleViewParameter(uri);
				
				newContentView.handleCreateView();
				
				if (autoResume)	{
					// Re-enters the lock, which Java monitors allow on the same thread.
					onResume();
				}
				return true;
			} else {
				ViewHistoryManager.pop();
				return false;
			}
		}
	}
	
	/**
	 * Posted to the UI thread; the content view must have no parent when this runs, and any
	 * exception is caught and logged by UiThreadUtil.
	 */
	void updateContentView() {
		UiThreadUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				synchronized (lock) {
					Log.v(TAG, "updateContentView()");
					getCurrentMainViewContainer().mContentView.addView(mContentViewContainer.getView());
				}
			}
		});
	}
	
	boolean isShowGnb() {
		synchronized (lock) {
			// Checks the current variant only; hideGnb and showGnb keep both variants in step.
			return (getCurrentMainViewContainer().mGnbView.getVisibility() == View.VISIBLE);
		}
	}
	
	void hideGnb() {
		UiThreadUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				synchronized (lock) {
					Log.v(TAG, "hideGnb()");
					
					mLandscapeViewContainer.mGnbView.setVisibility(View.GONE);
					mPortraitViewContainer.mGnbView.setVisibility(View.GONE);
				}
			}
		});
	}
	
	void showGnb() {
		if (mGnbViewContainer != null) {
			UiThreadUtil.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					synchronized (lock) {
						Log.v(TAG, "showGnb()");
						
						mLandscapeViewContainer.mGnbView.setVisibility(View.VISIBLE);
						mPortraitViewContainer.mGnbView.setVisibility(View.VISIBLE);	
					}
				}
			});
		}
	}
	
	boolean isShowTopBar() {
		synchronized (lock) {
			return (getCurrentMainViewContainer().mTopBarView.getVisibility() == View.VISIBLE);
		}
	}
	
	// hide : true이면 topbar 영역이 GONE 처리되어 아래 컨텐츠 영역이 topbar 영역을 포함합니다.
	//        false인 경우 INVISIBLE 처리되어 상단에 topbar 높이를 계속 유지합니다.
	void hideTopBar(final boolean hide) {
		// The change is posted, so isShowTopBar called straight after may still report the old
		// state.
		UiThreadUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				synchronized (lock) {
					Log.v(TAG, "hideTopBar()");
					
					if (hide) {
						mLandscapeViewContainer.mTopBarView.setVisibility(View.GONE);
						mPortraitViewContainer.mTopBarView.setVisibility(View.GONE);
					} else {
						mLandscapeViewContainer.mTopBarView.setVisibility(View.INVISIBLE);
						mPortraitViewContainer.mTopBarView.setVisibility(View.INVISIBLE);
					}
				}
			}
		});
	}
	
	void showTopBar() {
		UiThreadUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				synchronized (lock) {
					Log.v(TAG, "showTopBar()");
					
					mLandscapeViewContainer.mTopBarView.setVisibility(View.VISIBLE);
					mPortraitViewContainer.mTopBarView.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	String getTitle() {
		synchronized (lock) {
			// Read synchronously while setTitle posts, so getTitle right after setTitle can return
			// the old title.
			return mTopBarViewContainer.getTitle();
		}
	}
	
	void setTitle(final String title) {
		UiThreadUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				synchronized (lock) {
					Log.v(TAG, "setTitle() : " + title);
					
					mTopBarViewContainer.setTitle(title);
				}
			}
		});
	}
	
	void notifyActivityResult(int requestCode, int resultCode, Intent intent) {
		synchronized (lock) {
			// Assumes a content view exists; getContentView re-enters the same lock.
			ContentViewContainer contentViewContainer = getContentView();
			contentViewContainer.onActivityResult(requestCode, resultCode, intent);
		}
	}
	
	private void clearContentView() {
		Log.v(TAG, "clearContentView()");
		
		mLandscapeViewContainer.mContentView.removeAllViews();
		mPortraitViewContainer.mContentView.removeAllViews();
	}
	
	private void clearAllView() {
		Log.v(TAG, "clearAllView()");
		
		mLandscapeViewContainer.mTopBarView.removeAllViews();
		mLandscapeViewContainer.mGnbView.removeAllViews();
		mLandscapeViewContainer.mContentView.removeAllViews();
		
		mPortraitViewContainer.mTopBarView.removeAllViews();
		mPortraitViewContainer.mGnbView.removeAllViews();
		mPortraitViewContainer.mContentView.removeAllViews();
	}
	
	@SuppressWarnings("unchecked")
	private TopBarViewContainer createTopBarView(final HSPUiUri topbarUri) {
		// instantiate TopBar
		try {
			// The class named by the URI needs a no-argument constructor; any failure is rethrown
			// as a RuntimeException, with the message looking the URI up again.
			Class mTopbarClass = Class.forName(topbarUri.getClassName());
			Constructor mTopbarConstructor = mTopbarClass.getDeclaredConstructor();
			return (TopBarViewContainer) mTopbarConstructor.newInstance();
		} catch (Exception e) {
			Log.e(TAG, e.toString(), e);
			throw new RuntimeException("Invaild TopBar Class: " + HSPUiFactory.getUiUri("topbar").getClassName(), e);
		}
	}
	
	@SuppressWarnings("unchecked")
	private GnbViewContainer createGnbView(final HSPUiUri gnbUri) {
		// instantiate GNB
		try {
			Class mGNBClass = Class.forName(gnbUri.getClassName());
			Constructor mGNBConstructor = mGNBClass.getDeclaredConstructor();
			return (GnbViewContainer) mGNBConstructor.newInstance();

		} catch (Exception e) {
			Log.e(TAG, e.toString(), e);
			throw new RuntimeException("Invaild Gnb Class: " + HSPUiFactory.getUiUri("gnb").getClassName(), e);
		}
	}
	
	@SuppressWarnings("unchecked")
	private ContentViewContainer createContentView(final HSPUiUri uri) {
		ContentViewContainer newContentView = null;
		try {
			// Content classes must declare a constructor taking the HSPUiUri; for an
			// InvocationTargetException the cause is logged, since it carries the constructor's
			// own exception.
			Class clazz = Class.forName(uri.getClassName());
			Constructor constructor =
					clazz.getDeclaredConstructor(new Class[] { HSPUiUri.class });
			newContentView = (ContentViewContainer)constructor.newInstance(new Object[] { uri });
		} catch (InvocationTargetException e) {
			Log.e(TAG, "Exception occurred in Content View", e.getCause());
		} catch (Exception e) {
			Log.e(TAG, e.toString(), e);
		}
		
		return newContentView;
	}

	private ViewContainer getCurrentMainViewContainer() {
		// Any orientation other than landscape, including undefined, selects the portrait variant.
		return (DeviceController.getOrientation() == Configuration.ORIENTATION_LANDSCAPE ? mLandscapeViewContainer : mPortraitViewContainer);
	}
	
	
	
}
