/*
 * Robolectric tests of HSPCore's lifecycle: loading service properties, login, suspend, logout and
 * account reset. They also cover login failures when the launching server is unreachable, when the
 * game version is below the minimum, and when a listed package is installed. setUp starts the
 * servers, reuses the single HSPCore and saves the three configuration values that tests change;
 * tearDown restores them and logs out if still online. Asynchronous results land in
 * AtomicReferences and are awaited by pumping the main looper.
 */
package com.ixrorio.hsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.ixrorio.hsp.auth.lnc.HSPLaunchingService;
import com.ixrorio.hsp.cache.FailedDataCacheManager;
import com.ixrorio.hsp.ui.ResourceUtil;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import standin.GameApiServer;
import standin.LaunchingServer;
import standin.SilosServer;

@RunWith(RobolectricTestRunner.class)
public class HSPCoreTest {
    private HSPCore core;
    private HSPConfiguration configuration;
    /**
     * These three values are saved before each test and written back in tearDown, so changes made
     * by one test don't leak into the next.
     */
    private String addressLaunching;
    private long lncRefreshTimeInterval;
    private long suspendDelayTime;

    @Before
    public void setUp() {
        LaunchingServer.start();
        SilosServer.start();
        GameApiServer.start();
        if (HSPCore.getInstance() == null) {
            assertTrue(HSPCore.createInstance(RuntimeEnvironment.getApplication(), 1001, "BIRZZLE", "2.00"));
        }
        core = HSPCore.getInstance();
        configuration = core.getConfiguration();
        addressLaunching = configuration.getAddressLaunching();
        lncRefreshTimeInterval = configuration.getLncRefreshTimeInterval();
        suspendDelayTime = configuration.getSuspendDelayTime();
    }

    @After
    public void tearDown() throws Exception {
        configuration.setAddressLaunching(addressLaunching);
        configuration.setLncRefreshTimeInterval(lncRefreshTimeInterval);
        configuration.setSuspendDelayTime(suspendDelayTime);
        if (core.getState() == HSPState.HSP_STATE_ONLINE) {
            logout();
        }
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 50 ms between tries, about 15 s
     * in all. A null after that fails the test; otherwise the value is returned.
     */
    private static <T> T await(Supplier<T> result) throws InterruptedException {
        for (int i = 0; i < 300 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(result.get());
        return result.get();
    }

    /**
     * A null HSPResult means the callback has not fired yet.
     */
    private static HSPResult await(AtomicReference<HSPResult> result) throws InterruptedException {
        return await(result::get);
    }

    /**
     * Starts login without waiting, so a test can act on a dialog shown during login before it
     * reads the result.
     */
    private AtomicReference<HSPResult> startLogin() {
        final AtomicReference<HSPResult> result = new AtomicReference<HSPResult>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        core.login(activity, false, new HSPCore.HSPLoginCB() {
            public void onLogin(HSPResult loginResult, boolean isPlayable) {
                result.set(loginResult);
            }
        });
        return result;
    }

    private HSPResult login() throws InterruptedException {
        return await(startLogin());
    }

    private HSPResult logout() throws InterruptedException {
        final AtomicReference<HSPResult> result = new AtomicReference<HSPResult>();
        core.logout(new HSPCore.HSPLogoutCB() {
            public void onLogout(HSPResult logoutResult) {
                result.set(logoutResult);
            }
        });
        return await(result);
    }

    @Test
    public void loadServicePropertiesReadsLaunchingStateAndServerAddress() throws Exception {
        // Loads the service properties and checks that the launching state is OK and that the
        // SILOS server address is SilosServer's port on the loopback host.
        final AtomicReference<HSPResult> result = new AtomicReference<HSPResult>();
        core.getServiceProperties().loadServiceProperties(new HSPServiceProperties.HSPLoadServicePropertiesCB() {
            public void onServicePropertiesLoad(HSPResult loadResult) {
                result.set(loadResult);
            }
        });
        assertTrue(await(result).isSuccess());
        assertEquals(HSPServiceProperties.HSPLaunchingState.HSP_LAUNCHINGSTATE_OK,
                core.getServiceProperties().getLaunchingState());
        assertEquals("127.0.0.1:" + SilosServer.PORT,
                core.getServiceProperties().getServerAddress(HSPServiceProperties.HSPServerName.HSP_SERVERNAME_SILOS));
    }

    @Test
    public void suspendThenLoginResumesTheSameMember() throws Exception {
        assertTrue(login().isSuccess());
        long memberNo = core.getMemberNo();
        // A 10 ms suspend delay, which tearDown restores to the saved value.
        configuration.setSuspendDelayTime(10);
        final AtomicReference<HSPResult> result = new AtomicReference<HSPResult>();
        core.suspend(new HSPCore.HSPSuspendCB() {
            public void onSuspend(HSPResult suspendResult) {
                result.set(suspendResult);
            }
        });
        assertTrue(await(result).isSuccess());
        assertEquals(HSPState.HSP_STATE_OFFLINE, core.getState());

        // Logging in again after a suspend must bring back the same member number.
        assertTrue(login().isSuccess());
        assertEquals(HSPState.HSP_STATE_ONLINE, core.getState());
        assertEquals(memberNo, core.getMemberNo());
    }

    @Test
    public void logoutGoesOffline() throws Exception {
        assertTrue(login().isSuccess());
        HSPResult result = logout();
        assertTrue(result.isSuccess());
        // A successful logout still reports its result in the LOGINSERVICE domain.
        assertEquals("LOGINSERVICE", result.getDomain());
        assertEquals(HSPState.HSP_STATE_OFFLINE, core.getState());
    }

    @Test
    public void logoutGoesOfflineWhenBeforeLogoutListenersRemoveThemselves() throws Exception {
        assertTrue(login().isSuccess());
        // Two before-logout listeners each remove themselves while being notified. Logout must
        // still complete, so the notifying code has to cope with the listener list changing
        // mid-notification.
        for (int i = 0; i < 2; i++) {
            core.addBeforeLogoutListener(new HSPCore.HSPBeforeLogoutListener() {
                public void onBeforeLogout() {
                    core.removeBeforeLogoutListener(this);
                }
            });
        }
        assertTrue(logout().isSuccess());
        assertEquals(HSPState.HSP_STATE_OFFLINE, core.getState());
    }

    @Test
    public void resetAccountGivesANewMemberAtTheNextLogin() throws Exception {
        assertTrue(login().isSuccess());
        long memberNo = core.getMemberNo();
        // An achievement id is queued before the reset, and another is queued after the next
        // login. That one must be written to a file named with the new member number, for example
        // achieve_1001_42.dat for member 42.
        FailedDataCacheManager.getInstance().addAchievementID("first-clear");
        final AtomicReference<HSPResult> result = new AtomicReference<HSPResult>();
        core.resetAccount(new HSPCore.HSPResetAccountCB() {
            public void onAccountReset(HSPResult resetResult) {
                result.set(resetResult);
            }
        });
        assertTrue(await(result).isSuccess());
        assertEquals(HSPState.HSP_STATE_OFFLINE, core.getState());

        assertTrue(login().isSuccess());
        // The reset must produce a different member at the next login.
        assertNotEquals(memberNo, core.getMemberNo());
        FailedDataCacheManager.getInstance().addAchievementID("first-clear");
        File cached = ResourceUtil.getContext().getFileStreamPath("achieve_1001_" + core.getMemberNo() + ".dat");
        // Maps a missing file to null, so await keeps polling until the file appears or about 15 s
        // pass.
        await(() -> cached.exists() ? cached : null);
    }

    @Test
    public void loginWithLaunchingServerDownFails() throws Exception {
        int port;
        // Port 0 binds any free loopback port, which is closed at once, so the launching request
        // goes to a port that very likely has no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        configuration.setAddressLaunching("http://127.0.0.1:" + port + "/hsp/lnc/");
        configuration.setLncRefreshTimeInterval(0);
        HSPResult result = login();
        assertEquals("LOGINSERVICE", result.getDomain());
        // The failure arrives as code 4098 in the LOGINSERVICE domain, and the core stays offline.
        assertEquals(4098, result.getCode());
        assertEquals(HSPState.HSP_STATE_OFFLINE, core.getState());
    }

    @Test
    public void loginBelowTheMinimumVersionShowsTheUpdateAlertAndFails() throws Exception {
        // put returns the previous entry, which finally restores. Both version strings for game
        // 1001 become "2.01", above the "2.00" the core was created with.
        String[] versions = LaunchingServer.GAMES.put("1001", new String[] { "2.01", "2.01" });
        configuration.setLncRefreshTimeInterval(0);
        try {
            AtomicReference<HSPResult> result = startLogin();
            // Login was started without being awaited, so the alert can be found and its positive
            // button pressed before the result is read.
            AlertDialog alert = await(ShadowAlertDialog::getLatestAlertDialog);
            assertEquals(ResourceUtil.getString("hsp.lnc.status.alert.02"), shadowOf(alert).getMessage().toString());
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(4098, await(result).getCode());
        } finally {
            LaunchingServer.GAMES.put("1001", versions);
            HSPLaunchingService.getInstance().getLaunchingInfoMap(true);
        }
    }

    @Test
    public void loginWithAListedCheatAppShowsTheCheatAlertAndFailsUntilItIsRemoved() throws Exception {
        // Installs a package whose name is on the listed set. Login must then fail with 4098 and
        // show the alert carrying the cheating-found resource string. Once the package is removed,
        // the next login must succeed.
        PackageInfo cheat = new PackageInfo();
        cheat.packageName = "com.cih.gamecih";
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(cheat);
        assertEquals(4098, login().getCode());
        assertEquals(ResourceUtil.getString("hsp.lnc.status.alert.find.cheating"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        packages.removePackage(cheat.packageName);
        assertTrue(login().isSuccess());
    }
}
