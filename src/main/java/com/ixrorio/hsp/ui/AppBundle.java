/*
 * Static, process-wide object map; clearing it locks on the map object itself.
 */
package com.ixrorio.hsp.ui;

import java.util.HashMap;
import java.util.Map;

final class AppBundle {
	private static final Map<String, Object> sBundle = new HashMap<String, Object>();

	private AppBundle() {
	}

	static void clearAppBundle() {
		synchronized (sBundle) {
			sBundle.clear();
		}
	}
}
