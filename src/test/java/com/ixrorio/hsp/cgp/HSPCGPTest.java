/*
 * Drives the promotion flow end to end against local launching, silos, game API and promotion
 * servers started in setup. Each test begins logged in: setup resets ResourceUtil's static context
 * by reflection, creates HSPCore, logs in through a plain activity, installs the static
 * HSPInterface behind the HSP_ entry points and marks the promoted package as installed. Tests
 * then check, request, launch and complete promotions, reading state back through HSPCGP. Teardown
 * clears the interface and logs out, waiting for the callback.
 */
package com.ixrorio.hsp.cgp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.cgp.constant.CGPConstant;
import com.ixrorio.hsp.cgp.core.CGPService;
import com.ixrorio.hsp.cgp.model.PromotionInfo;
import com.ixrorio.hsp.cgp.model.PromotionState;
import com.ixrorio.hsp.ui.HSPUiActivity;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.ResourceUtil;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import jp.quatenex.sklinebirzzle.BirzzleLF;
import jp.quatenex.sklinebirzzle.HSPInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameApiServer;
import standin.LaunchingServer;
import standin.PromotionServer;
import standin.SilosServer;

@RunWith(RobolectricTestRunner.class)
public class HSPCGPTest {
    private Activity activity;

    /**
     * Up to 1000 rounds of looper idle plus a 10 ms sleep, roughly ten seconds; the final assert
     * turns a timeout into a failure instead of a silent return.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    @Before
    public void login() throws Exception {
        LaunchingServer.start();
        SilosServer.start();
        GameApiServer.start();
        PromotionServer.start();
        // Clears the context left by an earlier test before initialize is called with this test's
        // application.
        Field context = ResourceUtil.class.getDeclaredField("sAppContext");
        context.setAccessible(true);
        context.set(null, null);
        ResourceUtil.initialize(RuntimeEnvironment.getApplication());
        HSPCore.createInstance(RuntimeEnvironment.getApplication(), 1001, "SKLINEBIRZZLE", "2.00");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element array so the anonymous callback can hand back its result; await watches it
        // for non-null.
        final HSPResult[] result = new HSPResult[1];
        HSPCore.getInstance().login(activity, false, new HSPCore.HSPLoginCB() {
            @Override
            public void onLogin(HSPResult loginResult, boolean isPlayable) {
                result[0] = loginResult;
            }
        });
        await(() -> result[0] != null);
        assertTrue(result[0].toString(), result[0].isSuccess());
        BirzzleLF.hspInterface = new HSPInterface(activity, RuntimeEnvironment.getApplication());
        PackageInfo promoted = new PackageInfo();
        promoted.packageName = PromotionServer.PROMOTED_PACKAGE;
        // The package counts as installed in the shadow package manager; the launch test removes
        // it to reach the not-installed case.
        shadowOf(ResourceUtil.getContext().getPackageManager()).installPackage(promoted);
    }

    @After
    public void logout() throws Exception {
        BirzzleLF.hspInterface = null;
        final HSPResult[] result = new HSPResult[1];
        HSPCore.getInstance().logout(new HSPCore.HSPLogoutCB() {
            @Override
            public void onLogout(HSPResult logoutResult) {
                result[0] = logoutResult;
            }
        });
        await(() -> result[0] != null);
    }

    /**
     * Returns {result, state}. State is stored before result because await stops once slot 0 is
     * non-null; the reverse order could let the caller read a null state.
     */
    private Object[] check() throws Exception {
        final Object[] answer = new Object[2];
        HSPCGP.checkPromotion(activity, new HSPCGP.CheckPromotionCB() {
            @Override
            public void onCheckPromotion(HSPResult result, Object context, PromotionState state) {
                answer[1] = state;
                answer[0] = result;
            }
        });
        await(() -> answer[0] != null);
        return answer;
    }

    @Test
    public void checkThenInfoGivesTheServersPromotion() throws Exception {
        Object[] answer = check();
        assertTrue(((HSPResult) answer[0]).isSuccess());
        assertEquals(PromotionState.CGP_REWARD_REQUIRED, answer[1]);
        // After a successful check, getPromotionInfo holds the promotion the server sent: id 1,
        // reward COIN of 100 and a banner URL under the server's base address.
        PromotionInfo info = HSPCGP.getPromotionInfo();
        assertEquals(1, info.getPromotionId());
        assertEquals("COIN", info.getRewardCode());
        assertEquals(100, info.getRewardValue());
        assertEquals(PromotionServer.BASE + "/banner_port.png", info.getPromotionBannerPortUrl());
    }

    @Test
    public void afterCompleteANewCheckReportsItCompleted() throws Exception {
        try {
            assertEquals(PromotionState.CGP_REWARD_REQUIRED, check()[1]);
            // Reporting completion must change the next check's state and empty the reward code;
            // finally deletes cgp.db and clears the server's completions so later tests see the
            // promotion pending again.
            assertTrue(BirzzleLF.HSP_RequestSingleGameRewardCompleted());
            assertNotEquals(PromotionState.CGP_REWARD_REQUIRED, check()[1]);
            assertEquals("", HSPCGP.getPromotionInfo().getRewardCode());
        } finally {
            ResourceUtil.getContext().deleteDatabase("cgp.db");
            PromotionServer.clearCompletions();
        }
    }

    /**
     * Drops cached info first; HSP_RequestPromotion must return false at once, then await waits
     * until HSP_GetPromotionInfo reports info present.
     */
    private void request() throws Exception {
        CGPService.getInstance().setPromotionInfo(null);
        assertFalse(BirzzleLF.HSP_RequestPromotion());
        await(BirzzleLF::HSP_GetPromotionInfo);
    }

    @Test
    public void launchOpensThePromotionPageWhoseInstallLinkLeadsToTheStore() throws Exception {
        request();
        // With the promoted package installed, launch is refused and no activity starts.
        assertFalse(BirzzleLF.HSP_LaunchPromotion());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // After removing the package and requesting again, launch succeeds; the recorded intent is
        // built into an HSPUiActivity here.
        shadowOf(ResourceUtil.getContext().getPackageManager()).removePackage(PromotionServer.PROMOTED_PACKAGE);
        request();
        assertTrue(BirzzleLF.HSP_LaunchPromotion());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HSPUiActivity promotion = Robolectric.buildActivity(HSPUiActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // Walks down first children from the view tagged hsp.main.content until it reaches the
            // WebView.
            View page = promotion.getWindow().getDecorView().findViewWithTag("hsp.main.content");
            while (!(page instanceof WebView)) {
                page = ((ViewGroup) page).getChildAt(0);
            }
            assertEquals(PromotionServer.BASE + "/promo.html", shadowOf((WebView) page).getLastLoadedUrl());
            // Simulates the page's install button by handing the protocol URI to the
            // WebViewClient; it must start ACTION_VIEW on the market details page of the promoted
            // package.
            shadowOf((WebView) page).getWebViewClient().shouldOverrideUrlLoading((WebView) page,
                    CGPConstant.HSP_UI_PROTOCOL + CGPConstant.REDIRECTION_BUTTON_REQUESTOR_URI);
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + PromotionServer.PROMOTED_PACKAGE, store.getDataString());
        } finally {
            // Runs even after a failed assertion so no screen carries over into the next test.
            HSPUiLauncher.getInstance().closeAllView();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void serverErrorReachesTheCallbackAsFailedResultAndDropsTheInfo() throws Exception {
        // One good check first, then cgpServerUrl in the shared CGP map points at the server's
        // /down path; put returns the old value, which finally puts back.
        check();
        Map<String, Object> cgp = LncInfoManager.getCGPInfoMap();
        Object url = cgp.put("cgpServerUrl", PromotionServer.BASE + "/down");
        try {
            Object[] answer = check();
            // The error must reach the callback as a failure with the not-properly-responded code
            // and state CGP_NONE, and the info from the earlier check must be gone.
            assertFalse(((HSPResult) answer[0]).isSuccess());
            assertEquals(HSPResult.HSPResultCode.HSP_RESULT_CODE_CGP_SERVER_RESPONSE_NOT_PROPERLY, ((HSPResult) answer[0]).getCode());
            assertEquals(PromotionState.CGP_NONE, answer[1]);
            assertFalse(BirzzleLF.HSP_GetPromotionInfo());
        } finally {
            cgp.put("cgpServerUrl", url);
        }
    }
}
