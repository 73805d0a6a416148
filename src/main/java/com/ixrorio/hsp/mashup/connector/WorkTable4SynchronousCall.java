/*
 * Matches synchronous requests with their replies: syncCall registers a Work under its transaction
 * ID, the callback thread stores the reply and notifies the Work's lock through putResponse, and a
 * daemon timer periodically notifies and removes Works that outlived their limits. A waiter
 * released by the timer sees a null response, which syncCall treats as a timeout.
 */
package com.ixrorio.hsp.mashup.connector;

import com.ixrorio.hsp.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 주기적으로 CHECKING_PERIOD시간 간격으로 만들어진 work가 timeout 되었는지 체크하여 unlock
 * 
 */
final class WorkTable4SynchronousCall {
	
	private static final String TAG = "WorkTable4SynchronousCall";
	
	private final Map<Long, Work> workMap;
	private final Timer timeoutManager;
	private final TimerTask task;
	
	WorkTable4SynchronousCall(long maxRTT, long keepAliveTime, long period) {
		// ConcurrentHashMap lets the timer iterate and remove while other threads add and remove,
		// without ConcurrentModificationException.
		workMap = new ConcurrentHashMap<Long, Work>();
		// Daemon timer, so it does not keep the JVM alive; the first check runs one period after
		// construction.
		timeoutManager = new Timer(true);
		task = new TimeOutTimerTask(workMap, maxRTT, keepAliveTime);
		timeoutManager.scheduleAtFixedRate(task, period, period);
	}
	
	void putRequest(long requestId, Work work) {
		Log.d(TAG, "putRequest: requestId = " + requestId);
		workMap.put(requestId, work);
		Log.d(TAG, "workMap add = " + requestId);
		Log.d(TAG, "workMap = " + workMap.keySet());
	}
	
	void putResponse(long responseId, byte[] response) {
		// Callers check contains first, but the timeout task may remove the ID in between. Removing
		// it before notifying keeps the timeout task from releasing the same work again.
		Work work = workMap.remove(responseId);
		if (work == null) {
			Log.d(TAG, "putResponse: no work for requestId = " + responseId);
			return;
		}
		work.setResponse(response);
		Log.d(TAG, "putResponse: requestId = " + responseId);
		synchronized (work.lock) {
			work.lock.notify();
		}
		Log.d(TAG, "workMap remove = " + responseId);
		Log.d(TAG, "workMap = " + workMap.keySet());
	}
	
	boolean contains(long requestId) {
		Log.d(TAG, requestId + " is contained workMap?");
		Log.d(TAG, "workMap = " + workMap.keySet());
		return workMap.containsKey(requestId);
	}
	
	private static class TimeOutTimerTask extends TimerTask {

		private Map<Long, Work> workMap;
		private long maxRTT;
		private long keepAliveTime;
		
		private TimeOutTimerTask(Map<Long, Work> workMap, long maxRTT, long keepAliveTime) {
			// Enforces that the keep-alive limit is at least the RTT limit.
			if (maxRTT > keepAliveTime) {
				throw new IllegalArgumentException();
			}
			this.workMap = workMap;
			this.maxRTT = maxRTT;
			this.keepAliveTime = keepAliveTime;
		}
		
		@Override
		public void run() {
			// Example with now 100000, maxRTT 5000, keepAlive 10000: a Work from 89000 is before
			// 90000 and removed even if it holds a response; one from 93000 is released only if it
			// has none; one from 97000 is left alone.
			long timeoutMax4MaxRTT = System.currentTimeMillis() - maxRTT;
			long timeoutMax4KeepAliveTime = System.currentTimeMillis() - keepAliveTime;
			Iterator<Map.Entry<Long, Work>> iterator = workMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Long, Work> entry = iterator.next();
				if (entry.getValue().getRequestTime() < timeoutMax4KeepAliveTime) {
					Log.d(TAG, "Keep alive timed out: " + entry.getKey());
					synchronized (entry.getValue().lock) {
						entry.getValue().lock.notify();
					}
					iterator.remove();
				} else if (entry.getValue().getRequestTime() < timeoutMax4MaxRTT) {
					if (entry.getValue().getResponse() == null) {
						Log.d(TAG, "RTT timed out: " + entry.getKey());
						synchronized (entry.getValue().lock) {
							entry.getValue().lock.notify();
						}
						iterator.remove();
					}
				}
			}
		}
	}
	
	/**
	 * Holds the lock object, the request time and the response of a request.
	 * */
	static class Work {
		
		/**
		 * System.currentTimeMillis at request time
		 */
		private final long requestTime;
		
		/**
		 * The caller's own monitor, which syncCall waits on and both release paths notify.
		 */
		private final Object lock;
		
		private byte[] response;
		
		Work(Object lock) {
			this.lock = lock;
			this.requestTime = System.currentTimeMillis();
		}
		
		long getRequestTime() {
			return requestTime;
		}
		
		byte[] getResponse() {
			return response;
		}
		
		void setResponse(byte[] response) {
			this.response = response;
		}
	}
}
