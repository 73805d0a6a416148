package com.ixrorio.hsp.cgp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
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
import com.ixrorio.hsp.cgp.model.PromotionInfo;
import com.ixrorio.hsp.cgp.model.PromotionState;
import com.ixrorio.hsp.ui.HSPUiActivity;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.ResourceUtil;

import java.lang.reflect.Field;
import java.util.Map;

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

    private static void await(Object[] box) throws InterruptedException {
        for (int i = 0; i < 1000 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(box[0]);
    }

    @Before
    public void login() throws Exception {
        LaunchingServer.start();
        SilosServer.start();
        GameApiServer.start();
        PromotionServer.start();
        HSPCore.createInstance(RuntimeEnvironment.getApplication(), 1001, "SKLINEBIRZZLE", "2.00");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        final HSPResult[] result = new HSPResult[1];
        HSPCore.getInstance().login(activity, false, new HSPCore.HSPLoginCB() {
            @Override
            public void onLogin(HSPResult loginResult, boolean isPlayable) {
                result[0] = loginResult;
            }
        });
        await(result);
        assertTrue(result[0].toString(), result[0].isSuccess());
        PackageInfo promoted = new PackageInfo();
        promoted.packageName = PromotionServer.PROMOTED_PACKAGE;
        shadowOf(ResourceUtil.getContext().getPackageManager()).installPackage(promoted);
    }

    @After
    public void logout() throws Exception {
        final HSPResult[] result = new HSPResult[1];
        HSPCore.getInstance().logout(new HSPCore.HSPLogoutCB() {
            @Override
            public void onLogout(HSPResult logoutResult) {
                result[0] = logoutResult;
            }
        });
        await(result);
    }

    private Object[] check() throws InterruptedException {
        final Object[] answer = new Object[2];
        HSPCGP.checkPromotion(activity, new HSPCGP.CheckPromotionCB() {
            @Override
            public void onCheckPromotion(HSPResult result, Object context, PromotionState state) {
                answer[1] = state;
                answer[0] = result;
            }
        });
        await(answer);
        return answer;
    }

    @Test
    public void checkThenInfoGivesTheServersPromotion() throws Exception {
        Object[] answer = check();
        assertTrue(((HSPResult) answer[0]).isSuccess());
        assertEquals(PromotionState.CGP_REWARD_REQUIRED, answer[1]);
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
            assertTrue(HSPCGP.completePromotion(activity));
            assertNotEquals(PromotionState.CGP_REWARD_REQUIRED, check()[1]);
            assertEquals("", HSPCGP.getPromotionInfo().getRewardCode());
        } finally {
            ResourceUtil.getContext().deleteDatabase("cgp.db");
            PromotionServer.clearCompletions();
        }
    }

    @Test
    public void launchOpensThePromotionPage() throws Exception {
        Field context = ResourceUtil.class.getDeclaredField("sAppContext");
        context.setAccessible(true);
        context.set(null, null);
        ResourceUtil.initialize(RuntimeEnvironment.getApplication());
        shadowOf(ResourceUtil.getContext().getPackageManager()).removePackage(PromotionServer.PROMOTED_PACKAGE);
        assertEquals(PromotionState.CGP_PROMOTION_EXISTS, check()[1]);
        assertTrue(HSPCGP.launchPromotion(activity));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HSPUiActivity promotion = Robolectric.buildActivity(HSPUiActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            View page = promotion.getWindow().getDecorView().findViewWithTag("hsp.main.content");
            while (!(page instanceof WebView)) {
                page = ((ViewGroup) page).getChildAt(0);
            }
            assertEquals(PromotionServer.BASE + "/promo.html", shadowOf((WebView) page).getLastLoadedUrl());
        } finally {
            HSPUiLauncher.getInstance().closeAllView();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void serverErrorReachesTheCallbackAsFailedResult() throws Exception {
        Map<String, Object> cgp = LncInfoManager.getCGPInfoMap();
        Object url = cgp.put("cgpServerUrl", PromotionServer.BASE + "/down");
        try {
            Object[] answer = check();
            assertFalse(((HSPResult) answer[0]).isSuccess());
            assertEquals(HSPResult.HSPResultCode.HSP_RESULT_CODE_CGP_SERVER_RESPONSE_NOT_PROPERLY, ((HSPResult) answer[0]).getCode());
            assertEquals(PromotionState.CGP_NONE, answer[1]);
        } finally {
            cgp.put("cgpServerUrl", url);
        }
    }
}
