package com.ixrorio.hsp.core;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.ui.UiThreadUtil;

/**
 * Posts result callbacks to the UI thread. A null handler posts nothing, and the result is dropped
 * without notice.
 */
public final class HandlerDelegator {
    /**
     * UI thread 상에서 result handler 콜백 메소드를 호출한다.
     * @param handler
     * @param context
     * @param result
     */
    public static void delegateEventHolder(final HSPResHandler handler, final Object context, final HSPResult result) {
        // No payload, so the handler receives null.
        delegateEventHolder(handler, context, result, null);
    }

    /**
     * UI thread 상에서 result handler 콜백 메소드를 호출한다.
     * @param handler
     * @param context
     * @param result
     * @param receive
     */
    public static void delegateEventHolder(final HSPResHandler handler, final Object context, final HSPResult result, final byte[] receive) {
        // The null check runs on the caller's thread, before anything is queued for the UI thread.
        if (handler != null) {
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handler.onReceive(context, result, receive);
                }
            });
        }
    }
    
    /**
     * UI thread 상에서 result handler 콜백 메소드를 호출한다.
     * @param handler
     * @param context
     * @param result
     */
    public static void delegateEventHolder(final HSPHttpResHandler handler, final Object context, final HSPResult result) {
        // Passes an httpCode of 0, unlike the -1 HTTPManager uses when no response arrived at all.
        delegateEventHolder(handler, context, result, 0, null);
    }

    /**
     * UI thread 상에서 result handler 콜백 메소드를 호출한다.
     * @param handler
     * @param context
     * @param result
     * @param httpCode
     * @param param
     */
    public static void delegateEventHolder(final HSPHttpResHandler handler, final Object context, final HSPResult result, final int httpCode, final Object param) {
        if (handler != null) {
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handler.onReceive(context, result, httpCode, param);
                }
            });
        }
    }
}
