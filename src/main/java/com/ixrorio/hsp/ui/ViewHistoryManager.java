/*
 * Keeps navigation history as a static stack of HSPUiUri, and every access holds one private lock.
 * MainViewContainer builds content from the top entry and pops it when that fails. getCurrentView
 * and getPreviousView return null when there are too few entries. pop on an empty stack throws
 * java.util.Stack's EmptyStackException.
 */
package com.ixrorio.hsp.ui;

import com.ixrorio.hsp.util.Log;

import java.util.Stack;

class ViewHistoryManager {
	private static final String TAG = "ViewHistoryManager";
	
	private static final Object lock = new Object[] {};
	private static final Stack<HSPUiUri> sViewStack = new Stack<HSPUiUri>();
	
	private ViewHistoryManager() {
	}
	
	static void push(final HSPUiUri uri) {
		synchronized (lock) {
			Log.v(TAG, "PUSH("+(sViewStack.size()+1)+"): " + uri);
			sViewStack.push(uri);
		}
	}
	
	static HSPUiUri pop() {
		synchronized (lock) {
			final HSPUiUri uri = sViewStack.pop();
			Log.v(TAG, "POP("+sViewStack.size()+"): " + uri);
			return uri;
		}
	}
	
	static HSPUiUri getCurrentView() {
		synchronized (lock) {
			Log.v(TAG, "getCurrentUri("+sViewStack.size()+")");
			if (sViewStack.size() == 0) {
				return null;
			}
			Log.v(TAG, "getCurrent("+sViewStack.size()+"): " + String.valueOf(sViewStack.peek()));
			return sViewStack.peek();
		}
	}
	
	static HSPUiUri getPreviousView() {
		synchronized (lock) {
			// For size 3 this returns index 1, the entry just below the top; for size 0 or 1 there
			// is none, so it returns null.
			return (sViewStack.size() <=1 ? null : sViewStack.get(sViewStack.size() -2));
		}
	}
	
	static boolean isEmpty() {
		synchronized (lock) {
			return sViewStack.isEmpty();
		}
	}
	
	static boolean isFirstView() {
		synchronized (lock) {
			return (sViewStack.size() == 1);
		}
	}
	
	static void clearHistory() {
		synchronized (lock) {
			Log.v(TAG, "clearHistory: " + sViewStack.size());
			sViewStack.clear();
		}
	}

}
