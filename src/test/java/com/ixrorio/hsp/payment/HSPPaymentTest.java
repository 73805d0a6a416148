package com.ixrorio.hsp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.feelingk.iap.IAPTestStore;
import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPMyProfile;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.ui.HSPUiActivity;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.ui.activity.payment.TStoreIAPActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.GameApiServer;
import standin.LaunchingServer;
import standin.PaymentServer;
import standin.SilosServer;

@RunWith(RobolectricTestRunner.class)
public class HSPPaymentTest {
    private Activity activity;

    @Before
    public void login() throws Exception {
        LaunchingServer.start();
        SilosServer.start();
        GameApiServer.start();
        PaymentServer.start();
        if (HSPCore.getInstance() == null) {
            assertTrue(HSPCore.createInstance(RuntimeEnvironment.getApplication(), 1001, "BIRZZLE", "2.00"));
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicReference<HSPResult> result = new AtomicReference<HSPResult>();
        HSPCore.getInstance().login(activity, false, new HSPCore.HSPLoginCB() {
            public void onLogin(HSPResult loginResult, boolean isPlayable) {
                result.set(loginResult);
            }
        });
        assertTrue(await(result::get).isSuccess());
        PaymentService.unregisterPaymentService();
    }

    @After
    public void reset() throws Exception {
        IAPTestStore.setPaid(false);
        PaymentServer.paid = false;
        HSPCore.getInstance().getConfiguration().setStoreId("TS");
        PaymentService.unregisterPaymentService();
        if (HSPCore.getInstance().getState() == HSPState.HSP_STATE_ONLINE) {
            final AtomicReference<HSPResult> result = new AtomicReference<HSPResult>();
            HSPCore.getInstance().logout(new HSPCore.HSPLogoutCB() {
                public void onLogout(HSPResult logoutResult) {
                    result.set(logoutResult);
                }
            });
            await(result::get);
        }
    }

    private static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T got = value.call();
            if (got != null && !Boolean.FALSE.equals(got)) {
                return got;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private int purchase(String productId) throws Exception {
        final AtomicReference<HSPResult> result = new AtomicReference<HSPResult>();
        HSPPayment.purchase(activity, productId, new HSPPayment.PurchaseCB() {
            public void onPurchase(HSPResult purchaseResult, Object nspcspResult) {
                result.set(purchaseResult);
            }
        });
        Intent intent = await(() -> shadowOf(activity).getNextStartedActivity());
        final ActivityController<TStoreIAPActivity> store = Robolectric.buildActivity(TStoreIAPActivity.class, intent).setup();
        await(() -> store.get().isFinishing());
        store.pause().stop().destroy();
        return await(result::get).getCode();
    }

    @Test
    public void purchaseEndsUnpaidByDefault() throws Exception {
        assertEquals(9, purchase("gem.unpaid"));
    }

    @Test
    public void paidPurchaseCompletesAndItemIsDelivered() throws Exception {
        IAPTestStore.setPaid(true);
        PaymentServer.paid = true;
        assertEquals(0, purchase("gem.paid"));
        final AtomicReference<List<String>> items = new AtomicReference<List<String>>();
        HSPPayment.requestItems(activity, new HSPPayment.RequestItemsCB() {
            public void onRequestItems(HSPResult result, Object nspcspResult, List<String> list) {
                items.set(list);
            }
        });
        assertEquals(Arrays.asList("gem.paid"), await(items::get));
    }

    @Test
    public void requestUndeliveredProductsReturnsTheProductOfAPaidOrder() throws Exception {
        IAPTestStore.setPaid(true);
        PaymentServer.paid = true;
        purchase("gem.undelivered");
        final AtomicReference<List<String>> items = new AtomicReference<List<String>>();
        HSPPayment.requestUndeliveredProducts(activity, new HSPPayment.RequestUndeliveredProductsCB() {
            public void onRequestUndeliveredProducts(HSPResult result, Object nspcspResult, List<String> list) {
                items.set(list);
            }
        });
        assertEquals(Arrays.asList("gem.undelivered"), await(items::get));
    }

    @Test
    public void unsupportedStoreFailsWithItsCode() throws Exception {
        HSPCore.getInstance().getConfiguration().setStoreId("OL");
        PaymentService.unregisterPaymentService();
        final AtomicReference<HSPResult> result = new AtomicReference<HSPResult>();
        HSPPayment.purchase(activity, "gem", new HSPPayment.PurchaseCB() {
            public void onPurchase(HSPResult purchaseResult, Object nspcspResult) {
                result.set(purchaseResult);
            }
        });
        assertEquals(0x81002, await(result::get).getCode());
    }

    @Test
    public void softbankCoinPurchaseShowsTheProductAndCompletes() throws Exception {
        final AtomicReference<HSPMyProfile> profile = new AtomicReference<HSPMyProfile>();
        HSPMyProfile.loadMyProfile(new HSPMyProfile.HSPLoadMyProfileCB() {
            public void onMyProfileLoad(HSPMyProfile myProfile, HSPResult result) {
                myProfile.confirmToUseAddressbook(true, confirmResult -> myProfile.reportBirthDate(1990, 1, 1, reportResult -> profile.set(myProfile)));
            }
        });
        await(profile::get);
        Field context = ResourceUtil.class.getDeclaredField("sAppContext");
        context.setAccessible(true);
        context.set(null, null);
        ResourceUtil.initialize(RuntimeEnvironment.getApplication());
        HSPCore.getInstance().getConfiguration().setStoreId("GGSB");
        PaymentService.unregisterPaymentService();
        PaymentServer.paid = true;
        final AtomicReference<HSPResult> result = new AtomicReference<HSPResult>();
        HSPPayment.purchase(activity, "gem.coin", new HSPPayment.PurchaseCB() {
            public void onPurchase(HSPResult purchaseResult, Object nspcspResult) {
                result.set(purchaseResult);
            }
        });
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Intent intent = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View window = Robolectric.buildActivity(HSPUiActivity.class, intent).setup().get().getWindow().getDecorView();
        TextView name = (TextView) window.findViewWithTag("hsp.payment.softbank.purchase.product.name");
        await(() -> name.getText().length() > 0);
        window.findViewWithTag("hsp.payment.softbank.purchase.ok").performClick();
        assertEquals(0, await(result::get).getCode());
        assertEquals("gem.coin", ((TextView) window.findViewWithTag("hsp.payment.softbank.purchase.success.coin")).getText().toString());
        HSPUiLauncher.getInstance().closeAllView();
        Thread.setDefaultUncaughtExceptionHandler(handler);
        final AtomicReference<HSPResult> reset = new AtomicReference<HSPResult>();
        profile.get().confirmToUseAddressbook(false, reset::set);
        assertTrue(await(reset::get).isSuccess());
    }
}
