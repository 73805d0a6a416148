/*
 * Process-wide singleton holding the connection state and the last error code and detail. The
 * setters and toString all synchronize on the instance, so a toString call never sees a
 * half-written update. Until set, the text reads "OFFLINE (errorCode=0, errorDetail=null)".
 */
package com.ixrorio.hsp.core.mhg;

public final class UserState {
    private static final UserState sInstance = new UserState();

    /**
     * Starts as OFFLINE, the state reported before any setter runs.
     */
    private ConnectState mConnectState = ConnectState.OFFLINE;
    private int mErrorCode;
    private String mErrorDetail;

    public enum ConnectState {
        ONLINE,
        ONLINE_FIRST_LOGIN,
        OFFLINE,
        SUSPENDED,
        LAUNCHING_SERVER_FAIL,
        SILOS_FAIL,
        NOMAD_FAIL,
        UNKNOWN_EXCEPTION
    }

    private UserState() {
    }

    public static UserState getInstance() {
        return sInstance;
    }

    public synchronized void setConnectState(ConnectState connectState) {
        mConnectState = connectState;
    }

    public synchronized void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public synchronized void setErrorDetail(String errorDetail) {
        mErrorDetail = errorDetail;
    }

    @Override
    public synchronized String toString() {
        return mConnectState + " (errorCode=" + mErrorCode + ", errorDetail=" + mErrorDetail + ")";
    }
}
