/*
 * Tears down a view tree before it is discarded. recursiveRecycle walks the tree depth-first. At
 * each view it hands the background and, for an ImageView, the image drawable to recycleDrawable,
 * then clears those references. Any WebView it meets is stopped, cleared and destroyed, and the
 * cookies held by the process-wide CookieManager are removed.
 */
package com.ixrorio.hsp.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ixrorio.hsp.ui.ResourceUtil;

/**
 * View Recycle Utility Class
 *
 */
public final class ViewRecycleUtil {

    /**
     * ViewRecycleUtil Constructor
     */
    private ViewRecycleUtil() {
    }

    /**
     * Recursive Call for the View And Its Child Views
     *
     * @param root
     *            ROOT view
     */
    public static void recursiveRecycle(View root) {
        // Null roots, including null children from getChildAt, end the branch quietly.
        if (root == null) {
            return;
        }

        Drawable d = root.getBackground();

        if (d != null) {
            recycleDrawable(d);
        }

        root.setBackgroundDrawable(null);

        // Children are handled before this view's own image and WebView checks. Recursion depth
        // equals the depth of the tree.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            int count = group.getChildCount();

            for (int i = 0; i < count; i++) {
                recursiveRecycle(group.getChildAt(i));
            }
        }

        if (root instanceof ImageView) {
            ImageView imageView = (ImageView) root;
            Drawable imageDrawable = imageView.getDrawable();

            if (imageDrawable != null) {
                recycleDrawable(imageDrawable);
            }

            imageView.setImageDrawable(null);
        }

        // destroy is the last WebView call, after the clear steps, so the view must not be used
        // again once this returns.
        if (root instanceof WebView) {
            ((WebView) root).stopLoading();
            ((WebView) root).clearFormData();
            ((WebView) root).clearCache(true);
            ((WebView) root).clearHistory();
            ((WebView) root).clearAnimation();
            ((WebView) root).clearMatches();
            ((WebView) root).clearSslPreferences();
            ((WebView) root).clearView();
            ((WebView) root).freeMemory();
            ((WebView) root).destroy();
            // CookieManager is a single instance for the whole app, so this also removes cookies
            // that other WebViews rely on. The sync manager is created first, as older Android
            // versions require before CookieManager is used.
            CookieSyncManager.createInstance(ResourceUtil.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
        }

        // Runs for every view, whatever its type, after its children are done.
        root.destroyDrawingCache();
    }

    /**
     * Recycle Drawable
     *
     * @param d
     *            Drawable
     */
    private static void recycleDrawable(Drawable d) {
        if (d instanceof BitmapDrawable) {
            // bitmaps are not recycled here
        }
    }
}
