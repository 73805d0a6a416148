package jp.quatenex.sklinebirzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.MarketBillingService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.GameApiServer;
import standin.GameDataServer;
import standin.LaunchingServer;
import standin.MrsServer;
import standin.NoticeServer;
import standin.PageServer;
import standin.PaymentServer;
import standin.PhotoServer;
import standin.PromotionServer;
import standin.SilosServer;
import standin.StatisticsServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    static void startServers() {
        LaunchingServer.start();
        SilosServer.start();
        MrsServer.start();
        GameApiServer.start();
        StatisticsServer.start();
        NoticeServer.start();
        PhotoServer.start();
        PaymentServer.start();
        PromotionServer.start();
        GameDataServer.start();
        PageServer.start();
        // Redirects the download info prefix to a local address on port 10086, the same port the
        // tests later read game files from.
        DownloadManager.mInfoUrlPrefix = "http://127.0.0.1:10086/smart/app/Alpha/";
    }

    /**
     * Polls up to 500 times with a 20 ms sleep between tries, so it gives up after roughly ten
     * seconds or more. It returns false rather than throwing, so callers that ignore the result
     * must check state themselves.
     */
    static boolean await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    public static ActivityController<BirzzleLF> launch() throws Exception {
        startServers();
        // Binds the billing intent to the stub service, so the game's billing connection succeeds
        // without the Play Store.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", MarketBillingService.class.getName()), new MarketBillingService(RuntimeEnvironment.getApplication()));
        // The waits below read these statics, so clearing them keeps values left by an earlier
        // launch from satisfying them.
        BirzzleLF.mInitialize = false;
        BirzzleLF.mCurrentSize = 0;
        BirzzleLF.mDownTask = null;
        ActivityController<BirzzleLF> controller = Robolectric.buildActivity(BirzzleLF.class).setup();
        // Startup either finishes on its own or stops at a dialog. When a download task is
        // waiting, its prompt is accepted with the positive button, and the second wait then
        // covers the download.
        await(() -> BirzzleLF.mInitialize || ShadowAlertDialog.getLatestAlertDialog() != null);
        if (!BirzzleLF.mInitialize && BirzzleLF.mDownTask != null) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        await(() -> BirzzleLF.mInitialize);
        return controller;
    }

    @Test
    public void start() throws Exception {
        BirzzleLF activity = launch().get();
        System.out.println("PostInitialize done: " + BirzzleLF.mInitialize);
        System.out.println("HSP_Initialize: " + BirzzleLF.HSP_Initialize(1, "birzzle", DownloadManager.APPVERSION));
        BirzzleLF.HSP_Login();
        await(() -> !BirzzleLF.HSP_GetTicket().isEmpty());
        System.out.println("state: " + BirzzleLF.HSP_GetState());
        System.out.println("member number: " + BirzzleLF.HSP_GetMemberNo());
        System.out.println("ticket: " + BirzzleLF.HSP_GetTicket());
        System.out.println("launching state: " + BirzzleLF.HSP_GetLaunchingState());
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. Opening the FileOutputStream fails if
        // the target directory does not exist.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }
}
