package com.ixrorio.hsp.ui;

import android.view.View;

/**
 * Container of the all Views, has lifecycle of View.
 */
abstract class BaseViewContainer {

    /** internal object, used in synchronized block */
    protected final Object lock = new Object[0];
    /** View that has contents, subClass of ContentViewContainer has same member value. */
    protected View mView;
    /** View lifecycle state */
    protected ViewState mState;

    /**
     * define the states of View
     */
    public enum ViewState {
        /** Not initialized yet */
        NOT_INIT,
        /** Returned View object, this View have to be loaded to Activity at next action. */
        INIT,
        /**
         * Running states are CREATED, RESUMED and PAUSED. NOT_INIT and INIT count as neither
         * running nor closed.
         */
        CREATED,
        RESUMED,
        PAUSED,
        /**
         * Counts as closed already, so setters stop accepting changes before CLOSED is reached.
         */
        REQUEST_CLOSE,
        CLOSED;
    }

    protected BaseViewContainer() {
        mState = ViewState.NOT_INIT;
    }

    /**
     * Call when BaseViewContainer was created
     */
    protected void onCreate() {}

    /**
     * Call when View was resumed
     */
    protected void onResume() {}

    /**
     * Call when View was paused
     */
    protected void onPause() {}

    /**
     * Call when View was closed
     */
    protected void onClose() {}

    /**
     * Call when Device's orientation had changed
     * 
     * @param orientation
     *            portrait or Landscape
     */
    protected void onRotate(final int orientation) {
    }

    /**
     * set View's state
     * 
     * @param viewState
     *            ViewState
     */
    protected final void setState(final ViewState viewState) {
        // The same lock is taken again inside nested calls such as setView to isClosed. Java
        // monitors are reentrant, so this does not deadlock.
        synchronized (lock) {
            mState = viewState;
        }
    }

    /**
     * get current state of View
     * 
     * @return ViewState current State
     */
    protected final ViewState getState() {
        synchronized (lock) {
            return mState;
        }
    }

    /**
     * set view object when view created, and re-created, or rotated.
     * 
     * @param view
     *            Android View Object
     */
    protected void setView(final View view) {
        synchronized (lock) {
            // Once closing has been requested, a new view is ignored and the old one is kept.
            if (!isClosed()) {
                mView = view;
            }
        }
    }

    /**
     * get View
     * 
     * @return View Android ViewObject
     */
    final View getView() {
        synchronized (lock) {
            return mView;
        }
    }

    /**
     * get View is Closed
     * 
     * @return {@code true} if View was closed
     */
    protected final boolean isClosed() {
        synchronized (lock) {
            return (mState == ViewState.REQUEST_CLOSE) || (mState == ViewState.CLOSED);
        }
    }

    /**
     * get View is running or not
     * 
     * @return {@code true} if View was running
     */
    protected final boolean isRunning() {
        synchronized (lock) {
            return (mState == ViewState.CREATED) || (mState == ViewState.RESUMED) || (mState == ViewState.PAUSED);
        }
    }
}
