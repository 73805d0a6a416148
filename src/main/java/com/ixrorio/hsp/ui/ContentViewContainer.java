package com.ixrorio.hsp.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import com.ixrorio.hsp.core.SuspendManager;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.ViewRecycleUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Container of the all contents View(UTK, FUI etc...), It has lifecycle of View.<br>
 * Make your own ContentViewContainer extend this, implements abstract methods
 */
public abstract class ContentViewContainer extends BaseViewContainer {

    /**
     * The name of the logging tag used by this class
     */
    private static final String TAG = "ContentViewContainer";

    /**
     * Both the uri and the previous view are fixed at construction. The previous view is whatever
     * history reports at that moment.
     */
    private final HSPUiUri mUiUri;
    private final HSPUiUri mPreviousView;
    private final String mReturnViewAction;
    private final Map<String, String> mResult = new HashMap<String, String>();

    /**
     * set initial status, takes the returnView parameter out of the uri
     * 
     * @param uri
     *            HSPUiUri
     */
    protected ContentViewContainer(final HSPUiUri uri) {
        mUiUri = uri;
        mPreviousView = ViewHistoryManager.getPreviousView();
        // returnView is read once and then cleared, so later reads of this uri no longer see it.
        mReturnViewAction = mUiUri.getParameter("returnView");
        mUiUri.setParameter("returnView", null);
    }

    /**
     * set and render new view
     * 
     * @param view
     *            View
     */
    protected final void setView(final View view) {
        synchronized (lock) {
            Log.v(TAG, "setView()");
            // Only CLOSED returns here. During REQUEST_CLOSE, super.setView drops the view
            // instead.
            if (mState == ViewState.CLOSED) {
                return;
            }
            // The view must be non-null, since it is dereferenced here.
            view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            // Replacing an existing view also asks the main container to refresh. The first view
            // is just stored.
            if (this.getView() != null) {
                super.setView(view);
                HSPUiLauncher.getInstance().getMainViewContainer().updateContentView();
            } else {
                super.setView(view);
            }
        }
    }

    /**
     * @return uri get HSPUiUri by open this View
     */
    protected final HSPUiUri getUiUri() {
        return mUiUri;
    }

    /**
     * add result string
     * 
     * @param key
     *            Key
     * @param value
     *            Value
     */
    protected final void addResult(final String key, final String value) {
        synchronized (lock) {
            Log.v(TAG, "addResult()");
            if (!isClosed()) {
                // A duplicate key replaces the earlier value. Calls made after closing is
                // requested are ignored.
                mResult.put(key, value);
            }
        }
    }

    /**
     * get result Map dictionary
     * 
     * @return
     *         Map dictionary
     */
    final Map<String, String> getResult() {
        synchronized (lock) {
            // Returns the live map, not a copy, so later addResult calls show through it.
            return mResult;
        }
    }

    /**
     * 열린 View 화면 중 현재 떠있는 top view 1개만을 닫는다.
     */
    protected final void closeView() {
        synchronized (lock) {
            Log.v(TAG, "closeView()");
            // Only a running view can close itself. The state is set before the launcher call, so
            // a repeated call returns here.
            if (!isRunning()) {
                return;
            }
            setState(ViewState.REQUEST_CLOSE);
            HSPUiLauncher.getInstance().closeCurrentView();
        }
    }

    /**
     * 열린 모든 View 를 닫는다.
     */
    protected final void closeAllView() {
        synchronized (lock) {
            Log.v(TAG, "closeAllView()");
            // Unlike closeView, this also runs from NOT_INIT or INIT. Only an already closing view
            // skips it.
            if (isClosed()) {
                return;
            }
            setState(ViewState.REQUEST_CLOSE);
            HSPUiLauncher.getInstance().closeAllView();
        }
    }

    final void handleInitView() {
        synchronized (lock) {
            Log.v(TAG, "handleInitView()");
            setState(ViewState.INIT);
        }
    }

    final void handleCreateView() {
        synchronized (lock) {
            Log.v(TAG, "handleCreateView()");
            setState(ViewState.CREATED);
            this.onCreate();
        }
    }

    final void handleResumeView() {
        synchronized (lock) {
            Log.v(TAG, "handleResumeView()");
            setState(ViewState.RESUMED);
            this.onResume();
        }
    }

    final void handlePauseView() {
        synchronized (lock) {
            Log.v(TAG, "handlePauseView()");
            setState(ViewState.PAUSED);
            this.onPause();
        }
    }

    final void handleCloseView() {
        synchronized (lock) {
            Log.v(TAG, "handleCloseView()");
            // Pausing first guarantees onPause runs before onClose, even if the view was never
            // resumed.
            handlePauseView();
            this.onClose();
            // CLOSED is set before the view is recycled, so a later setView cannot install a view
            // after teardown.
            setState(ViewState.CLOSED);
            SuspendManager.enableSuspend();
            ViewRecycleUtil.recursiveRecycle(this.mView);
            System.gc();
        }
    }

    /**
     * 하드웨어적인 Back Button 이 눌러졌을때 호출됨
     */
    protected void onBackButtonPressed() {
        synchronized (lock) {
            Log.v(TAG, "onBackButtonPressed()");
            // On the first view, back asks for confirmation and closes only on OK. Cancel has no
            // listener and leaves the view open.
            if (ViewHistoryManager.isFirstView()) {
                // ContentView 만 있고 wap 없는 경우는 백버턴을 눌렀을 때 첫번째 View 이므로 끝남에 대한 확인창을 팝업한다.
                DialogManager.showAlertDialogWithOkCancelButton(ResourceUtil.getString("hsp.common.backtogame"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                closeView();
                            }
                        }, null);
            } else {
                closeView();
            }
        }
    }

    /**
     * top bar 가 눌러졌을 때 호출됨
     */
    protected void onTopBarPressed() {
        synchronized (lock) {
            Log.v(TAG, "onTopBarPressed()");
            // Scrolls the content back to the top. A ListView is moved to position 1, not 0.
            if (mView instanceof ScrollView) {
                Log.v(TAG, "onTopBarPressed() 1");
                ((ScrollView) mView).scrollTo(0, 0);
            } else if (mView instanceof ListView) {
                Log.v(TAG, "onTopBarPressed() 2");
                ((ListView) mView).setSelection(1);
            } else {
                if (mView instanceof ViewGroup) {
                    Log.v(TAG, "onTopBarPressed() 3");
                    final ViewGroup viewGroup = (ViewGroup) mView;
                    final int childViewCount = viewGroup.getChildCount();
                    // Only direct children are searched, and only the first ScrollView or ListView
                    // found is moved.
                    for (int i = 0; i < childViewCount; i++) {
                        final View childView = viewGroup.getChildAt(i);
                        if (childView instanceof ScrollView) {
                            Log.v(TAG, "onTopBarPressed() 4");
                            ((ScrollView) childView).scrollTo(0, 0);
                            break;
                        } else if (childView instanceof ListView) {
                            Log.v(TAG, "onTopBarPressed() 5");
                            ((ListView) childView).setSelection(1);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * hide global button
     */

    protected final void hideGnb() {
        synchronized (lock) {
            Log.v(TAG, "hideGnb()");
            if (isClosed()) {
                return;
            }
            // The live bar changes only while RESUMED. The flag is always written to the uri as
            // the string "true" or "false".
            if (mState == ViewState.RESUMED) {
                HSPUiLauncher.getInstance().getMainViewContainer().hideGnb();
            }

            mUiUri.setParameter("_gnbShow", "false");
        }
    }

    /**
     * show global button
     */

    protected final void showGnb() {
        synchronized (lock) {
            Log.v(TAG, "showGnb()");
            if (isClosed()) {
                return;
            }
            if (mState == ViewState.RESUMED) {
                HSPUiLauncher.getInstance().getMainViewContainer().showGnb();
            }

            mUiUri.setParameter("_gnbShow", "true");
        }
    }

    /**
     * check global button
     * 
     * @return {@code true} if global button is shown
     */

    protected final boolean isShowGnb() {
        synchronized (lock) {
            Log.v(TAG, "isShowGnb()");
            if (isClosed()) {
                // A closing view reports false without asking the main container.
                return false;
            }
            return HSPUiLauncher.getInstance().getMainViewContainer().isShowGnb();
        }
    }

    /**
     * hide topbar
     */

    protected final void hideTopBar() {
        hideTopBar(true);
    }

    /**
     * hide topbar
     * 
     * @param goneParam
     *            {@code true} View.GONE, {@code false} VIEW.INVISIBLE
     */
    protected final void hideTopBar(final boolean goneParam) {
        synchronized (lock) {
            Log.v(TAG, "hideTopBar()");
            if (isClosed()) {
                return;
            }
            // goneParam true means View.GONE and false means View.INVISIBLE. The uri records only
            // that the bar is hidden.
            if (mState == ViewState.RESUMED) {
                HSPUiLauncher.getInstance().getMainViewContainer().hideTopBar(goneParam);
            }

            mUiUri.setParameter("_topbarShow", "false");
        }
    }

    /**
     * show topbar
     */
    protected final void showTopBar() {
        synchronized (lock) {
            Log.v(TAG, "showTopBar()");
            if (isClosed()) {
                return;
            }
            if (mState == ViewState.RESUMED) {
                HSPUiLauncher.getInstance().getMainViewContainer().showTopBar();
            }

            mUiUri.setParameter("_topbarShow", "true");
        }
    }

    /**
     * check topbar
     * 
     * @return {@code true} if topbar is shown
     */

    protected final boolean isShowTopBar() {
        synchronized (lock) {
            Log.v(TAG, "isShowTopBar()");
            if (isClosed()) {
                return false;
            }
            return HSPUiLauncher.getInstance().getMainViewContainer().isShowTopBar();
        }
    }

    /**
     * Set top bar (Note there is no i18n for the title string.)
     * 
     * @param title
     *            title string
     */
    protected final void setTitle(final String title) {
        synchronized (lock) {
            Log.v(TAG, "setTitle()");
            if (isClosed()) {
                return;
            }
            if (mState == ViewState.RESUMED) {
                HSPUiLauncher.getInstance().getMainViewContainer().setTitle(title);
            }
            // The title goes into the uri even when not resumed.
            mUiUri.setParameter("_title", title);
        }
    }

    /**
     * @return top bar title string
     */
    protected final String getTitle() {
        synchronized (lock) {
            Log.v(TAG, "getTitle()");
            if (isClosed()) {
                // A closing view reports an empty title rather than the container's current one.
                return "";
            }
            return HSPUiLauncher.getInstance().getMainViewContainer().getTitle();
        }
    }

    /**
     * @return HSPUiUri, This is the screen information that you called prior to switching to the screen.<br>
     */
    protected final HSPUiUri getPreviousView() {
        return mPreviousView;
    }

    /**
     * @return the returnView parameters value that you pass to this view
     */
    protected final String getReturnViewAction() {
        return mReturnViewAction;
    }

    /**
     * 
     * Differences between startActivityForResult and startActivity <br>
     * .Start View with the returnValue statement requestCode<br>
     * .You can specify the return value to call the onActivityResult in popup exit.<br>
     * 
     * @param intent Intent
     * @param requestCode Code
     */
    protected final void startActivityForResult(final Intent intent, final int requestCode) {
        synchronized (lock) {
            Log.v(TAG, "startActivityForResult() " + intent);
            // Ignored once closing has been requested, so no new activity starts from a view that
            // is going away.
            if (isClosed()) {
                return;
            }
            HSPUiLauncher.getInstance().startActivityForResult(intent, requestCode);
        }
    }

    /**
     * {@code startActivityForResult} method is called, this returns {@code resultCode} and {@code data}.
     * 
     * @param requestCode
     *            Request code
     * @param resultCode
     *            Result code
     * @param data
     *            Data
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Implements if you need.
    }
}
