/*
 * Launches HSP UI screens and feeds web links through HSPWebClient, checking which page loads,
 * what JavaScript answer comes back and when the UI closes. Setup creates HSPCore and resets
 * ResourceUtil's static context; tests needing a session call login, which starts the local
 * servers and waits for success. Screens come from the intent the launcher records:
 * startedActivity waits for it, builds HSPUiActivity and drains the looper, and find locates the
 * WebView. Teardown restores the exception handler, closes all views and logs out if online.
 */
package com.ixrorio.hsp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrorio.hsp.HSPConfiguration;
import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.HSPWebClient;
import com.ixrorio.hspls.model.XDR.HSPLSXDRClientAppMessage_v1_003.HSPLSXDRSessionAuthData_v1_003;
import com.ixrorio.hspls.util.ByteUtil;

import java.lang.reflect.Field;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameApiServer;
import standin.LaunchingServer;
import standin.PageServer;
import standin.SilosServer;

@RunWith(RobolectricTestRunner.class)
public class HSPUiLauncherTest {
    /**
     * Captured when the test instance is built, so tearDown restores the handler that was set
     * before the test ran.
     */
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void setUp() throws Exception {
        HSPCore.createInstance(RuntimeEnvironment.getApplication(), 1001, "SKLINEBIRZZLE", "2.00");
        Field context = ResourceUtil.class.getDeclaredField("sAppContext");
        context.setAccessible(true);
        context.set(null, null);
        ResourceUtil.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(handler);
        HSPUiLauncher.getInstance().closeAllView();
        shadowOf(Looper.getMainLooper()).idle();
        if (HSPCore.getInstance().getState() == HSPState.HSP_STATE_ONLINE) {
            final BlockingQueue<HSPResult> results = new ArrayBlockingQueue<HSPResult>(1);
            HSPCore.getInstance().logout(new HSPCore.HSPLogoutCB() {
                public void onLogout(HSPResult result) {
                    results.add(result);
                }
            });
            await(results);
        }
    }

    /**
     * Up to 500 rounds of idle plus 20 ms sleep, about ten seconds; returns null on timeout
     * instead of failing, so callers that dereference it then throw NullPointerException.
     */
    static HSPResult await(BlockingQueue<HSPResult> results) throws InterruptedException {
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return results.poll();
    }

    /**
     * Depth-first pre-order search: the view itself if it matches, else the first match among
     * children in index order, else null.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static HSPUiActivity startedActivity() throws InterruptedException {
        // peek leaves the intent queued for the get below; after about ten seconds the wait ends
        // and the intent may be null.
        for (int i = 0; i < 500 && shadowOf((Application) ResourceUtil.getContext()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent intent = shadowOf((Application) ResourceUtil.getContext()).getNextStartedActivity();
        assertEquals(HSPUiActivity.class.getName(), intent.getComponent().getClassName());
        HSPUiActivity activity = Robolectric.buildActivity(HSPUiActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Starts the four local servers, logs in through a throwaway activity and requires success.
     */
    private static void login() throws InterruptedException {
        LaunchingServer.start();
        SilosServer.start();
        GameApiServer.start();
        PageServer.start();
        final BlockingQueue<HSPResult> results = new ArrayBlockingQueue<HSPResult>(1);
        HSPCore.getInstance().login(Robolectric.buildActivity(Activity.class).setup().get(), false,
                new HSPCore.HSPLoginCB() {
                    public void onLogin(HSPResult result, boolean isPlayable) {
                        results.add(result);
                    }
                });
        assertTrue(await(results).isSuccess());
    }

    @Test
    public void webviewUriOpensThePageWithItsTitleAndCloseReturns() throws Exception {
        PageServer.start();
        String url = PageServer.BASE + "/notice";
        HSPUiUri uri = HSPUiFactory.getUiUri("webview");
        uri.setParameter("weburl", url);
        uri.setParameter("_gnbShow", "false");
        // launch must report success before any activity exists; the screen is then built from the
        // recorded intent.
        assertTrue(HSPUiLauncher.getInstance().launch(uri).isSuccess());
        HSPUiActivity activity = startedActivity();
        View window = activity.getWindow().getDecorView();
        WebView webView = find(window, WebView.class);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // The title callback is fired by hand because the shadow WebView loads nothing; the top
        // bar must show it, and the close button must finish the activity and clear isShow.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "notice");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("notice", ((TextView) window.findViewWithTag("hsp.topbar.title")).getText().toString());
        assertTrue(HSPUiLauncher.getInstance().isShow());

        window.findViewWithTag("hsp.topbar.close").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(HSPUiLauncher.getInstance().isShow());
    }

    @Test
    public void getTicketLinkIsAnsweredWithTheLoggedInTicket() throws Exception {
        login();
        HSPUiUri uri = HSPUiFactory.getUiUri("webview");
        uri.setParameter("weburl", PageServer.BASE + "/events");
        HSPUiLauncher.getInstance().launch(uri);
        HSPUiActivity activity = startedActivity();
        WebView webView = find(activity.getWindow().getDecorView(), WebView.class);
        // Waits until HSPCore reports online before sending the ticket link.
        for (int i = 0; i < 500 && HSPCore.getInstance().getState() != HSPState.HSP_STATE_ONLINE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The link names a JavaScript callback; the answer is loaded as
        // javascript:page.showTicket(0, '<ticket>'), so the loop waits for that prefix.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "HSP://getTicket?callback=page.showTicket");
        String prefix = "javascript:page.showTicket(0, '";
        for (int i = 0; i < 500 && !String.valueOf(shadowOf(webView).getLastLoadedUrl()).startsWith(prefix); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith(prefix) && answer.endsWith("')"));
        // Compares the session ids decoded by sessionOf rather than the raw ticket strings.
        assertEquals(sessionOf(HSPCore.getInstance().getTicket()),
                sessionOf(answer.substring(prefix.length(), answer.length() - 2)));
    }

    @Test
    public void userProfileLinkOpensThePageOfTheMemberAskedFor() throws Exception {
        login();
        // A member number other than the logged-in one; the profile URL must carry it as memberNo
        // followed by another parameter.
        long other = HSPCore.getInstance().getMemberNo() + 1;
        HSPWebClient.process("HSPLSP://ShowUserProfile?sno=" + other, new HSPWebClient.HSPWebClientCB() {
            public void onResult(String javascript, HSPResult result) {
            }
        });
        WebView webView = find(startedActivity().getWindow().getDecorView(), WebView.class);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.contains("profile.userprofile?memberNo=" + other + "&"));
    }

    @Test
    public void welcomeScreenStartsTheDeviceLoginAndCloses() throws Exception {
        login();
        HSPUiUri uri = HSPUiFactory.getUiUri("auth.welcome");
        // The test ticks the agreement box, clicks the device-login text and waits about ten
        // seconds for the UI to close.
        uri.setParameter("reqCd", "11100");
        uri.setParameter("nickname", "player");
        HSPUiLauncher.getInstance().launch(uri);
        View window = startedActivity().getWindow().getDecorView();
        ((CheckBox) window.findViewWithTag("hsp.auth.welcome.agreement.chekcbox")).setChecked(true);
        window.findViewWithTag("hsp.auth.welcome.device.login.with.id.textview").performClick();
        for (int i = 0; i < 500 && HSPUiLauncher.getInstance().isShow(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(HSPUiLauncher.getInstance().isShow());
    }

    @Test
    public void japanMappingOpensItsPageAndClosingItUnlocks() throws Exception {
        login();
        HSPConfiguration configuration = HSPCore.getInstance().getConfiguration();
        String locale = configuration.getLocale();
        // Japanese locale applies only to this request; finally restores the previous one.
        configuration.setLocale(HSPConfiguration.HSP_LOCALE_JP);
        final BlockingQueue<HSPResult> results = new ArrayBlockingQueue<HSPResult>(1);
        try {
            HSPCore.getInstance().requestMappingToAccount(new HSPCore.HSPRequestMappingToAccountCB() {
                public void onIdpIDMap(HSPResult result) {
                    results.add(result);
                }
            });
            WebView webView = find(startedActivity().getWindow().getDecorView(), WebView.class);
            assertTrue(shadowOf(webView).getLastLoadedUrl().contains("profile.myprofile.openid.select?"));
            // Closing the mapping page must deliver 16389 to the callback and leave the core
            // online.
            HSPUiLauncher.getInstance().closeAllView();
            assertEquals(16389, await(results).getCode());
            assertEquals(HSPState.HSP_STATE_ONLINE, HSPCore.getInstance().getState());
        } finally {
            configuration.setLocale(locale);
        }
    }

    /**
     * Loads the session auth record from the ticket's bytes and returns its session id.
     */
    private static long sessionOf(String ticket) throws Exception {
        HSPLSXDRSessionAuthData_v1_003 data = new HSPLSXDRSessionAuthData_v1_003();
        data.Load(ByteUtil.toBytes(ticket, 16), 0);
        return data.sessionId_;
    }

    @Test
    public void unknownActionFailsWithoutOpeningAScreen() throws Exception {
        final BlockingQueue<HSPResult> results = new ArrayBlockingQueue<HSPResult>(1);
        HSPWebClient.process("HSPUI://no.such.view?a=b", new HSPWebClient.HSPWebClientCB() {
            @Override
            public void onResult(String javascript, HSPResult result) {
                results.add(result);
            }
        });
        // An unknown HSPUI view must fail both through HSPWebClient and through a direct launch,
        // and no activity may be started.
        assertFalse(await(results).isSuccess());
        assertFalse(HSPUiLauncher.getInstance().launch(HSPUiFactory.getUiUri("no.such.view")).isSuccess());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf((Application) ResourceUtil.getContext()).getNextStartedActivity());
    }
}
