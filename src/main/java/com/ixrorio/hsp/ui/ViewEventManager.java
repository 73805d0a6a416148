package com.ixrorio.hsp.ui;

import java.util.ArrayList;
import java.util.List;

public final class ViewEventManager {
	public static interface CloseViewEvent {
		void onCloseView(HSPUiUri uri);
	}
	
	private static final Object lock = new Object();
	
	private static final List<CloseViewEvent> sCloseViewEventList = new ArrayList<CloseViewEvent>();
	
	/**
	 * Duplicates are allowed: a listener added twice is called twice, and remove takes out one
	 * copy.
	 */
	public static void addCloseViewEvent(final CloseViewEvent event) {
		synchronized (lock) {
			sCloseViewEventList.add(event);
		}
	}
	
	public static void removeCloseViewEvent(final CloseViewEvent event) {
		synchronized (lock) {
			sCloseViewEventList.remove(event);
		}
	}
	
	/**
	 * Listeners run in registration order while the lock is held. They may add or remove events
	 * from inside onCloseView, since a copy of the list is iterated.
	 */
	static void notifyCloseViewEvent(final HSPUiUri uri) {
		synchronized (lock) {
			for (final CloseViewEvent event : new ArrayList<CloseViewEvent>(sCloseViewEventList)) {
				event.onCloseView(uri);
			}
		}
	}
}
