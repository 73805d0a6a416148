package com.ixrorio.hsp.core;

import com.ixrorio.hsp.debug.DebugManager;
import com.ixrorio.hsp.util.Log;

/**
 * 패키지 전체 상태 정의
 */
public final class HSPInternalState {
	/**
	 * States are compared by identity. The constructor is private, so the six constants below are
	 * the only instances.
	 */
	private static final String TAG = "HSPInternalState";
	
	/**
	 * 잘못된 상태
	 */
	public static final HSPInternalState HSP_STATE_INVALID = new HSPInternalState("INVALID");

	/**
	 * 초기화 된 상태 
	 */
	public static final HSPInternalState HSP_STATE_INITIALIZED = new HSPInternalState("INITIALIZED");
	
	/**
	 * LNC Online 상태
	 */
	public static final HSPInternalState HSP_STATE_LNC_ONLINE = new HSPInternalState("LNC_ONLINE");
	
	/**
	 * HSPls Online 상태
	 */
	public static final HSPInternalState HSP_STATE_HSPLS_ONLINE = new HSPInternalState("HSPLS_ONLINE");
	
	/**
	 * Mashup Offline 상태
	 */
	public static final HSPInternalState HSP_STATE_MASHUP_OFFLINE = new HSPInternalState("MASHUP_OFFLINE");

	/**
	 * Mashup Online 상태
	 */
	public static final HSPInternalState HSP_STATE_MASHUP_ONLINE = new HSPInternalState("MASHUP_ONLINE");

	/**
	 * 상태 출력용 변수
	 */
	private final String mName;

	/**
	 * 내부 상태 lock 용 변수
	 */
	private static boolean sLock;

	/**
	 * 현재를 제외한 이전 상태
	 */
	private static HSPInternalState mLastState;
	
	/**
	 * 현재 상태
	 */
	private static HSPInternalState mCurrentState;
	
	/**
	 * @param name	상태 명
	 */
	private HSPInternalState(String name) {
		mName = name;
	}

	/**
	 * SDK 초기화 메소드에서 호출하는 initialize
	 * mCurrentState 는 HSP_STATE_INITIALIZED 로 시작됨.
	 */
	static synchronized void initialize() {
		Log.d(TAG, "initialize");
		// Both fields start at INITIALIZED, so the first real change records INITIALIZED as the
		// last state. Before this runs, getCurrentState() returns null.
		mLastState = HSP_STATE_INITIALIZED;
		mCurrentState = HSP_STATE_INITIALIZED;
		sLock = false;
	}
	
	/**
	 * 상태 변경 중일 때 동기화를 위해 Lock 을 잡는다.
	 */
	public static synchronized void lock() {
		Log.d(TAG, "Lock from " + DebugManager.getCallerTrace());
		// Locking twice only warns. The flag is a boolean, not a counter, so a single unlock()
		// releases any number of lock() calls.
		if (sLock) {
			Log.w(TAG, "State already locked");
		}
		sLock = true;
	}

	/**
	 * 상태 변경 완료 후 Lock 을 해제한다.
	 */
	public static synchronized void unlock() {
		Log.d(TAG, "Unlock");
		if (!sLock) {
			Log.w(TAG, "State already unlocked");
		}
		sLock = false;
	}
	
	/**
	 * 현재 Lock 되어있는지 확인
	 */
	public static synchronized boolean isLock() {
		Log.d(TAG, "isLock: " + sLock + " from " + DebugManager.getCallerTrace());
		return sLock;
	}
	
	/**
	 * 현재 HSP_STATE 가 무엇이지 반환
	 * 
	 * @return 현재 상태
	 */
	public static synchronized HSPInternalState getCurrentState() {
		return mCurrentState;
	}
	
	/**
	 * Lock 을 해제하고 현재 HSP_STATE 를 Argument 로 변경한다.
	 * 
	 * @param nextState 다음 상태
	 */
	public static synchronized void setCurrentStateWithUnlock(HSPInternalState nextState) {
		Log.d(TAG, "setCurrentStateWithUnlock: " + nextState + " from " + DebugManager.getCallerTrace());
		// unlock() and setCurrentState() re-enter this class's monitor. No other thread can see
		// the lock cleared before the new state is stored.
		unlock();
		setCurrentState(nextState);
	}

	/**
	 * 현재 HSP_STATE 를 Argument 로 변경한다.
	 * 
	 * @param nextState 다음 상태
	 */
	public static synchronized void setCurrentState(HSPInternalState nextState) {
		Log.d(TAG, "setCurrentState: " + nextState + " from " + DebugManager.getCallerTrace());
		// Setting the state it already holds leaves mLastState unchanged and only logs a warning.
		if (mCurrentState != nextState) {
			mLastState = mCurrentState;
			mCurrentState = nextState;
			
			// Changed
			Log.d(TAG, "HSP state changed: " + mLastState + " -> " + mCurrentState + " (" + sLock + ")");
		} else {
			Log.w(TAG, "HSP state aleady set: " + mCurrentState + " (" + sLock + ")");
		}
	}
	
	public static synchronized boolean isOnline() {
		// Only MASHUP_ONLINE counts as online. LNC_ONLINE and HSPLS_ONLINE return false here.
		return mCurrentState == HSP_STATE_MASHUP_ONLINE;
	}
	
	public static synchronized boolean isSuspended() {
		return mCurrentState == HSP_STATE_MASHUP_OFFLINE;
	}

	@Override
	public String toString() {
		// sLock is static, so every state's text shows the one global lock flag, not a per-state
		// value.
		return new StringBuilder(String.valueOf(mName)).append(" (").append(sLock).append(")").toString();
	}
}
