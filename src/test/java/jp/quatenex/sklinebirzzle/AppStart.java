package jp.quatenex.sklinebirzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    static final String[] SERVERS = {"LaunchingServer", "SilosServer", "LoginWebServer", "MrsServer", "GameApiServer",
        "StatisticsServer", "NoticeServer", "PhotoServer", "PaymentServer", "PromotionServer", "GameDataServer", "PageServer"};

    static void startServers() throws Exception {
        for (String name : SERVERS) {
            try {
                Class.forName("standin." + name).getMethod("start").invoke(null);
            } catch (ClassNotFoundException e) {
                System.out.println("no stand-in " + name);
            }
        }
        DownloadManager.mInfoUrlPrefix = "http://127.0.0.1:10086/smart/app/Alpha/";
    }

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

    static BirzzleLF launch() throws Exception {
        startServers();
        BirzzleLF.mInitialize = false;
        BirzzleLF.mCurrentSize = 0;
        BirzzleLF activity = Robolectric.buildActivity(BirzzleLF.class).setup().get();
        await(() -> BirzzleLF.mInitialize || ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        if (!BirzzleLF.mInitialize && ask != null) {
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        await(() -> BirzzleLF.mInitialize);
        return activity;
    }

    @Test
    public void start() throws Exception {
        BirzzleLF activity = launch();
        System.out.println("PostInitialize done: " + BirzzleLF.mInitialize);
        System.out.println("HSP_Initialize: " + BirzzleLF.HSP_Initialize(1, "birzzle", DownloadManager.APPVERSION));
        BirzzleLF.HSP_Login();
        await(() -> !BirzzleLF.HSP_GetTicket().isEmpty());
        System.out.println("state: " + BirzzleLF.HSP_GetState());
        System.out.println("member number: " + BirzzleLF.HSP_GetMemberNo());
        System.out.println("ticket: " + BirzzleLF.HSP_GetTicket());
        System.out.println("launching state: " + BirzzleLF.HSP_GetLaunchingState());
        View root = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }
}
