/*
 * Runs purchases through HSPPayment under several store ids, with the test IAP store and payment
 * server flags deciding whether payment goes through. Setup launches the app activity, initializes
 * and logs in through the HSP_ entry points, waits until online, resets ResourceUtil's static
 * context by reflection and unregisters the payment service. Helpers drain the main looper while
 * waiting, catch started activities and services by component, count grants in the log, read order
 * history and trigger the undelivered-products pass. Teardown closes screens, restores the
 * exception handler, the paid flags and store id TS, and logs out if still online.
 */
package com.ixrorio.hsp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.feelingk.iap.IAPTestStore;
import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPMyProfile;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.payment.core.HSPPaymentJP;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.db.PaymentDBManager;
import com.ixrorio.hsp.payment.googlecheckout.service.BillingService;
import com.ixrorio.hsp.payment.model.PurchaseData;
import com.ixrorio.hsp.ui.HSPUiActivity;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.ui.activity.payment.TStoreIAPActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import jp.quatenex.sklinebirzzle.AppStart;
import jp.quatenex.sklinebirzzle.BirzzleLF;
import jp.quatenex.sklinebirzzle.DownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import standin.PaymentItems;
import standin.PaymentServer;

@RunWith(RobolectricTestRunner.class)
public class HSPPaymentTest {
    private Application app;
    private BirzzleLF activity;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Saved so reset can put the default uncaught exception handler back.
        handler = Thread.getDefaultUncaughtExceptionHandler();
        activity = AppStart.launch().get();
        BirzzleLF.HSP_Initialize(1001, "BIRZZLE", DownloadManager.APPVERSION);
        BirzzleLF.HSP_Login();
        await(() -> HSPCore.getInstance().getState() == HSPState.HSP_STATE_ONLINE);
        Field context = ResourceUtil.class.getDeclaredField("sAppContext");
        context.setAccessible(true);
        context.set(null, null);
        ResourceUtil.initialize(app);
        // Tests that change the store id call this again before buying, so a purchase does not
        // reuse a service set up for another store id.
        PaymentService.unregisterPaymentService();
    }

    @After
    public void reset() throws Exception {
        closeAllViews();
        Thread.setDefaultUncaughtExceptionHandler(handler);
        IAPTestStore.setPaid(false);
        PaymentServer.paid = false;
        HSPCore.getInstance().getConfiguration().setStoreId("TS");
        PaymentService.unregisterPaymentService();
        if (HSPCore.getInstance().getState() == HSPState.HSP_STATE_ONLINE) {
            final AtomicReference<HSPResult> result = new AtomicReference<HSPResult>();
            HSPCore.getInstance().logout(result::set);
            await(result::get);
        }
    }

    /**
     * Returns the first value that is neither null nor Boolean.FALSE, so it serves both conditions
     * and captured results; 300 tries with 50 ms sleeps, about 15 seconds, then throws.
     */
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

    /**
     * Starts a purchase and returns the holder the callback fills; only the first callback
     * argument is kept.
     */
    private AtomicReference<HSPResult> purchase(String productId) {
        final AtomicReference<HSPResult> result = new AtomicReference<HSPResult>();
        HSPPayment.purchase(activity, productId, (purchaseResult, nspcspResult) -> result.set(purchaseResult));
        return result;
    }

    /**
     * Waits until the next started intent targets the given class; intents for other components
     * are taken off the queue and dropped.
     */
    private Intent started(Callable<Intent> next, Class<?> type) throws Exception {
        ComponentName component = new ComponentName(app, type);
        return await(() -> {
            Intent intent = next.call();
            return intent != null && component.equals(intent.getComponent()) ? intent : null;
        });
    }

    private View uiWindow() throws Exception {
        // Builds the HSPUiActivity from the intent the launcher started and returns its decor view
        // for tag lookups.
        return Robolectric.buildActivity(HSPUiActivity.class, started(shadowOf(app)::getNextStartedActivity, HSPUiActivity.class)).setup().get().getWindow().getDecorView();
    }

    private static void closeAllViews() {
        HSPUiLauncher.getInstance().closeAllView();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void closeTStore() throws Exception {
        // The store activity finishes itself after setup; once isFinishing is true the test runs
        // it through pause, stop and destroy.
        final ActivityController<TStoreIAPActivity> store = Robolectric.buildActivity(TStoreIAPActivity.class, started(shadowOf(app)::getNextStartedActivity, TStoreIAPActivity.class)).setup();
        await(() -> store.get().isFinishing());
        store.pause().stop().destroy();
    }

    /**
     * Counts log entries under the tag whose message is exactly onPurchaseComplete for this
     * product id.
     */
    private static long granted(String productId) {
        return ShadowLog.getLogsForTag("[Birzzle]").stream().filter(item -> ("onPurchaseComplete : " + productId).equals(item.msg)).count();
    }

    /**
     * Remembers the current order sequence, asks for undelivered products, and waits until that
     * order's row is gone or shows a retry, then drains the looper once more.
     */
    private void requestUndelivered() throws Exception {
        final long orderSeq = PaymentStateMachine.getCurrentOrderSeq();
        assertTrue(BirzzleLF.HSP_RequestUndeliveredProducts());
        await(() -> {
            PurchaseData row = PaymentDBManager.getInstance().select(app, orderSeq);
            return row == null || row.getRetry() > 0;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Map<String, Object>> history() throws Exception {
        final AtomicReference<List<Map<String, Object>>> rows = new AtomicReference<List<Map<String, Object>>>();
        // Page 1 with up to 1000 rows for the logged-in member.
        HSPPaymentJP.getHistory(HSPCore.getInstance().getMemberNo(), 1, 1000, (list, result) -> rows.set(list));
        return await(rows::get);
    }

    @Test
    public void purchaseEndsUnpaidByDefault() throws Exception {
        AtomicReference<HSPResult> result = purchase("gold100");
        closeTStore();
        // With both paid flags false, the store closes and the purchase ends with code 9.
        assertEquals(9, await(result::get).getCode());
    }

    @Test
    public void unknownProductFailsThroughThePurchaseCallbackWithoutAnOrder() throws Exception {
        // An empty product id must fail with NO_PRODUCT, and no history row may carry an empty
        // product id.
        assertEquals(PaymentServer.NO_PRODUCT, await(purchase("")::get).getCode());
        for (Map<String, Object> order : history()) {
            assertNotEquals("", order.get("prodId"));
        }
    }

    @Test
    public void paidPurchaseReachesTheEngineOnce() throws Exception {
        // Both the IAP store and the payment server report payment, so the order can complete.
        IAPTestStore.setPaid(true);
        PaymentServer.paid = true;
        assertTrue(BirzzleLF.HSP_Purchase("gold100"));
        closeTStore();
        // Exactly one grant and an empty purchase-state table are awaited before confirming;
        // checkItems must then report zero items.
        await(() -> granted("gold100") == 1);
        await(() -> PaymentDBManager.getInstance().selectAllPurchaseState(app).isEmpty());
        BirzzleLF.HSP_ConfirmIAPPurchase();
        final AtomicReference<Integer> rest = new AtomicReference<Integer>();
        HSPPayment.checkItems(activity, (result, customObj, checkedCount) -> rest.set(checkedCount));
        assertEquals(0, (int) await(rest::get));

        // A later undelivered-products pass must not grant it again: the count stays one.
        requestUndelivered();
        assertEquals(1, granted("gold100"));
    }

    @Test
    public void unsupportedStoreFailsWithItsCode() throws Exception {
        HSPCore.getInstance().getConfiguration().setStoreId("OL");
        PaymentService.unregisterPaymentService();
        // Store id OL must end the purchase with 0x81002.
        assertEquals(0x81002, await(purchase("gold100")::get).getCode());
    }

    @Test
    public void googleCheckoutPurchaseEndsUnpaidThroughTheMarket() throws Exception {
        // Store GG: the purchase opens an HSPUiActivity with a dialog whose positive button starts
        // BillingService; Robolectric only records started services, so the test creates and
        // starts it by hand.
        HSPCore.getInstance().getConfiguration().setStoreId("GG");
        PaymentService.unregisterPaymentService();
        AtomicReference<HSPResult> result = purchase("heart5");
        uiWindow();
        await(ShadowAlertDialog::getLatestAlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Robolectric.buildService(BillingService.class, started(shadowOf(app)::getNextStartedService, BillingService.class)).create().startCommand(0, 1);
        assertEquals(9, await(result::get).getCode());
        List<Map<String, Object>> orders = history();
        // The last history row is taken as the newest order; it must be heart5 and unpaid.
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals("heart5", order.get("prodId"));
        assertEquals(false, order.get("paid"));
    }

    private View coinWindow() throws Exception {
        View window = uiWindow();
        TextView name = (TextView) window.findViewWithTag("hsp.payment.softbank.purchase.product.name");
        // The product name is waited for until non-empty before the window is used.
        await(() -> name.getText().length() > 0);
        return window;
    }

    private static String text(View window, String tag) {
        return ((TextView) window.findViewWithTag(tag)).getText().toString();
    }

    @Test
    public void coinPurchaseLowersTheBalanceAndOneAboveItIsRefused() throws Exception {
        // Loads the profile, agrees to address book use and reports a birth date before buying;
        // the profile is stored only after both calls, and consent is withdrawn at the end.
        final AtomicReference<HSPMyProfile> profile = new AtomicReference<HSPMyProfile>();
        HSPMyProfile.loadMyProfile(new HSPMyProfile.HSPLoadMyProfileCB() {
            public void onMyProfileLoad(HSPMyProfile myProfile, HSPResult result) {
                myProfile.confirmToUseAddressbook(true, confirmResult -> myProfile.reportBirthDate(1990, 1, 1, reportResult -> profile.set(myProfile)));
            }
        });
        await(profile::get);
        HSPCore.getInstance().getConfiguration().setStoreId("GGSB");
        PaymentService.unregisterPaymentService();
        // Balance 150 and the first purchase leaves 50, so the item costs 100; the second purchase
        // finds 50, shows the greyed OK view and fails with 0x81005.
        PaymentItems.giveCoins(HSPCore.getInstance().getMemberNo(), 150);

        AtomicReference<HSPResult> result = purchase("gold100");
        View window = coinWindow();
        assertEquals("100 Gold", text(window, "hsp.payment.softbank.purchase.product.name"));
        assertEquals("150枚", text(window, "hsp.payment.softbank.purchase.balance"));
        window.findViewWithTag("hsp.payment.softbank.purchase.ok").performClick();
        assertEquals(0, await(result::get).getCode());
        assertEquals("50枚", text(window, "hsp.payment.softbank.purchase.success.balance"));
        closeAllViews();
        requestUndelivered();
        // No onPurchaseComplete entry for gold100 appears, even after the undelivered pass.
        assertEquals(0, granted("gold100"));

        result = purchase("gold100");
        window = coinWindow();
        assertEquals("50枚", text(window, "hsp.payment.softbank.purchase.balance"));
        assertEquals(View.VISIBLE, window.findViewWithTag("hsp.payment.softbank.purchase.greyok").getVisibility());
        window.findViewWithTag("hsp.payment.softbank.purchase.ok").performClick();
        assertEquals(0x81005, await(result::get).getCode());

        final AtomicReference<HSPResult> reset = new AtomicReference<HSPResult>();
        profile.get().confirmToUseAddressbook(false, reset::set);
        assertTrue(await(reset::get).isSuccess());
    }
}
