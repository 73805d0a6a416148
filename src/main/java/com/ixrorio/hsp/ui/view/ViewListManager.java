/*
 * Static registry mapping an action string to its HSPUiUri. Every method synchronizes on the
 * class.
 */
package com.ixrorio.hsp.ui.view;

import com.ixrorio.hsp.ui.HSPUiUri;

import java.util.HashMap;
import java.util.Map;

public final class ViewListManager {
    private static final Map<String, HSPUiUri> sViewList = new HashMap<String, HSPUiUri>();

    private ViewListManager() {
    }

    /**
     * Replaces any entry already stored for the same action; getView returns null when no entry
     * exists.
     */
    public static synchronized void addView(String action, HSPUiUri uri) {
        sViewList.put(action, uri);
    }

    public static synchronized void removeView(String action) {
        sViewList.remove(action);
    }

    public static synchronized HSPUiUri getView(String action) {
        return sViewList.get(action);
    }

    static synchronized void clearViewList() {
        sViewList.clear();
    }
}
