/*
 * Schedules a delayed suspend. Each startTimer call creates a one-shot Timer that waits for the
 * configured suspend delay, then calls HSPLoginService.suspend with the given handler unless the
 * HSPUiLauncher reports it is showing. Every pending timer is kept in sTimerSet so that
 * cancelAllTimers can stop it. disableSuspend cancels all pending timers and blocks new ones until
 * enableSuspend is called. All shared state is guarded by the single lock object, which the timer
 * tasks also take.
 */
package com.ixrorio.hsp.core;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.auth.login.HSPLoginService;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public final class SuspendManager {
    private static final String TAG = "SuspendManager";
    private static final Object lock = new Object[0];

    private static final Set<Timer> sTimerSet = new LinkedHashSet<Timer>();
    /**
     * Starts true, so timers work without a prior enableSuspend call.
     */
    private static boolean sEnableSuspend = true;

    private static class SuspendTimerTask extends TimerTask {
        private final HSPResHandler mResHandler;
        // Timer that runs this task, removed from sTimerSet when the task fires
        private final Timer mTimer;

        private SuspendTimerTask(HSPResHandler resHandler, Timer timer) {
            mResHandler = resHandler;
            mTimer = timer;
        }

        @Override
        public void run() {
            synchronized (lock) {
                // Checked again under the lock because disableSuspend can run between scheduling
                // and firing.
                if (sEnableSuspend) {
                    sTimerSet.remove(mTimer);
                    // Each Timer holds only this one task, so cancelling it here lets its
                    // background thread end once the task finishes.
                    mTimer.cancel();
                    // While the launcher is showing, the suspend is skipped and is not
                    // rescheduled.
                    if (!HSPUiLauncher.getInstance().isShow()) {
                        Log.d(TAG, "SuspendTimerTask.run() : " + HSPInternalState.getCurrentState());
                        HSPLoginService.getInstance().suspend(mResHandler);
                    } else {
                        Log.d(TAG, "SuspendTimerTask.run(): launcher is hide");
                    }
                } else {
                    Log.d(TAG, "SuspendTimerTask.run() : suspend is disabled");
                }
            }
        }
    }

    public static void startTimer(HSPResHandler resHandler) {
        synchronized (lock) {
            if (sEnableSuspend) {
                Log.d(TAG, "startTimer() : " + HSPInternalState.getCurrentState());
                Timer timer = new Timer();
                TimerTask suspendTimerTask = new SuspendTimerTask(resHandler, timer);
                timer.schedule(suspendTimerTask, HSPCore.getInstance().getConfiguration().getSuspendDelayTime());
                // Several timers can be pending at once if startTimer is called repeatedly; each
                // one fires independently.
                sTimerSet.add(timer);
            }
        }
    }

    public static void cancelAllTimers() {
        synchronized (lock) {
            Log.d(TAG, "cancelAllTimers() : " + HSPInternalState.getCurrentState());
            for (Timer timer : sTimerSet) {
                timer.cancel();
            }
            sTimerSet.clear();
        }
    }

    public static void enableSuspend() {
        synchronized (lock) {
            Log.d(TAG, "enableSuspend()");
            sEnableSuspend = true;
        }
    }

    public static void disableSuspend() {
        synchronized (lock) {
            Log.d(TAG, "disableSuspend()");
            // Re-enters the same lock and clears the pending timers before setting the flag that
            // blocks new ones.
            cancelAllTimers();
            sEnableSuspend = false;
        }
    }
}
