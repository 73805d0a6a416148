/*
 * Checks two login-side behaviours without any server: a device login against a loopback port with
 * no listener, and checkLoggedIn while the internal lock is already taken. Both tests drain the
 * Robolectric main looper before polling for their callbacks, and both restore the shared
 * HSPInternalState lock in a finally block.
 */
package com.ixrorio.hsp.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.core.HSPInternalState;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hspls.api.ClientConnectorEx;
import com.ixrorio.hspls.api.SilosCallbackContainer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HSPSilosServiceTest {

    private static ClientConnectorEx connector(int port) {
        return new ClientConnectorEx(RuntimeEnvironment.getApplication(), 1001, "127.0.0.1", port, "1.0", "JG", "1.3");
    }

    /**
     * Clears the static callbacks on SilosCallbackContainer so handlers registered during one test
     * cannot receive events in the next.
     */
    @After
    public void tearDown() {
        SilosCallbackContainer.setLoginUICallback(null);
        SilosCallbackContainer.setLoginCallback(null);
        SilosCallbackContainer.setMappingCallback(null);
    }

    @Test
    public void loginWithNoServerEndsInFailedResult() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket closes at the end of the try, so
        // that port has no listener and connects are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        final BlockingQueue<HSPResult> results = new ArrayBlockingQueue<HSPResult>(1);
        // Saved so finally can restore it, and release the lock, whatever state the failed login
        // left.
        HSPInternalState state = HSPInternalState.getCurrentState();
        HSPSilosService.getInstance().registerLoginCallbacks(null, new HSPResHandler() {
            @Override
            public void onReceive(Object context, HSPResult result, byte[] resData) {
                results.add(result);
            }
        });
        ClientConnectorEx connector = connector(port);
        try {
            // Expected codes: initialize gives 9998, deviceLogin any nonzero code, and the
            // delivered result is a failure with 61441.
            assertEquals(9998, connector.initialize().getResultCode());
            assertNotEquals(0, connector.deviceLogin().getResultCode());
            shadowOf(Looper.getMainLooper()).idle();
            // poll gives null after five seconds, so a missing callback fails on the next line
            // instead of hanging.
            HSPResult result = results.poll(5, TimeUnit.SECONDS);
            assertFalse(result.isSuccess());
            assertEquals(61441, result.getCode());
        } finally {
            HSPInternalState.setCurrentStateWithUnlock(state);
        }
    }

    @Test
    public void checkLoggedInLeavesAnotherOperationsLockHeld() throws Exception {
        final BlockingQueue<Object> answers = new ArrayBlockingQueue<Object>(1);
        // Holding the lock first makes checkLoggedIn run while another operation owns it; its
        // answer, passed as context, must be Boolean.FALSE and the lock must stay held.
        HSPInternalState.lock();
        try {
            HSPLoginService.getInstance().checkLoggedIn(new HSPResHandler() {
                @Override
                public void onReceive(Object context, HSPResult result, byte[] resData) {
                    answers.add(context);
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Boolean.FALSE, answers.poll(5, TimeUnit.SECONDS));
            assertTrue(HSPInternalState.isLock());
        } finally {
            HSPInternalState.unlock();
        }
    }
}
