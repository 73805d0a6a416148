/*
 * Singleton that starts the SDK and answers state and member queries. initialize runs in a fixed
 * order: resources first, then the debug level, a reset of the internal state, optional push
 * setup, view setup, and finally the optional add-on modules, which are found by reflection. The
 * member getters pass straight through to HSPSilosService. getHSPState turns the internal state
 * and its lock into the public HSPState.
 */
package com.ixrorio.hsp.core;

import android.content.Context;

import com.ixrorio.hsp.HSPConfiguration;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.auth.login.HSPSilosService;
import com.ixrorio.hsp.debug.DebugManager;
import com.ixrorio.hsp.push.HSPPushManager;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.ui.view.ViewInitializer;
import com.ixrorio.hsp.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class HSPService {
    private static final String TAG = "HSPService";

    private static final HSPService sInstance = new HSPService();

    private HSPService() {
    }

    public static HSPService getInstance() {
        return sInstance;
    }

    public void initialize(Context context, HSPConfiguration config) {
        ResourceUtil.initialize(context); // 어떤 경우든 시작!

        // 로그 레벨 설정
        DebugManager.initialize(config.getDebugLevel());

        Log.d(TAG, "initialize()");

        // Sets both the current and the last state to INITIALIZED and clears the lock, so
        // getHSPState starts from a known state.
        HSPInternalState.initialize();

        if (config.isUsePush()) {
            HSPPushManager.initialize(context);
        }

        viewInitialize(context, config.getLocale());

        addonInitialize(context);
    } // initialize

    public void viewInitialize(Context context, String locale) {
        ViewInitializer.initialize(context);

        if (HSPConfiguration.HSP_LOCALE_JP.equals(locale)) {
        }
    }

    // ************************************************************************
    // ADDON Initialize
    // - reflection 으로 구현함
    // ************************************************************************
    /**
     * @param context android context
     */
    private void addonInitialize(Context context) {
        // Each add-on is optional: if its class is missing at runtime, invokeInitMethod only logs
        // the error and startup continues with the next one.
        invokeInitMethod(context, "com.ixrorio.hsp.promotion.core.PromotionService");
        invokeInitMethod(context, "com.ixrorio.hsp.payment.core.PaymentService");
    }

    /**
     * @param context android context
     * @param className class name
     */
    private static void invokeInitMethod(Context context, String className) {
        Log.d(TAG, "invokeInitMethod: " + className);
        try {
            Class<?> cls = Class.forName(className);
            // Looks up a public initialize(Context); the null receiver in the next call means the
            // method has to be static.
            Method m = cls.getMethod(INIT_METHOD_NAME, Context.class);
            m.invoke(null, context);
        } catch (ClassNotFoundException e) {
            Log.d(TAG, e.toString()); // Just pass it
        } catch (NoSuchMethodException e) {
            Log.d(TAG, e.toString()); // Just pass it
        } catch (SecurityException e) {
            Log.e(TAG, e.toString(), e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.toString(), e);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.toString(), e);
        } catch (InvocationTargetException e) {
            // If this error is thrown, internal initialize method crached so we
            // cannot handle it by our own way.
            Log.e(TAG, e.toString(), e);
            // Lookup and access problems are only logged, but an exception thrown inside the
            // add-on's own initialize is rethrown unchecked with its original cause, so it
            // propagates out of HSPService.initialize.
            throw new IllegalStateException(e.getCause());
        }
    }

    /**
     * Name of the method each add-on class must expose, taking a single Context.
     */
    private static final String INIT_METHOD_NAME = "initialize";

    // ************************************************************************
    // Public Methods
    // ************************************************************************
    /**
     * @return certificationToken string
     */
    public String getCertificateToken() {
        return HSPSilosService.getInstance().getCertificateToken();
    }

    public long getMemberNo() {
        return HSPSilosService.getInstance().getMemberNo();
    }

    public int getMemberAge() {
        return HSPSilosService.getInstance().getMemberAge();
    }

    public String getUdid() {
        return HSPSilosService.getInstance().getUdid();
    }

    /**
     * 현재 HSP의 상태를 반환한다.
     * @return HSPState
     */
    public HSPState getHSPState() {
        // The lock takes priority: while it is held the result is UNAVAILABLE. Otherwise only
        // MASHUP_ONLINE maps to ONLINE, and every other internal state, including INITIALIZED and
        // MASHUP_OFFLINE, maps to OFFLINE.
        return HSPInternalState.isLock() ? HSPState.HSP_STATE_UNAVAILABLE : HSPInternalState.getCurrentState() == HSPInternalState.HSP_STATE_MASHUP_ONLINE ? HSPState.HSP_STATE_ONLINE : HSPState.HSP_STATE_OFFLINE;
    }

}
