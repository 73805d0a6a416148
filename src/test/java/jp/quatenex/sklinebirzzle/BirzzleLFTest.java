/*
 * Robolectric tests for the game activity's Java side: the startup download and its prompt and
 * failure dialogs, alerts and the spinner, local notifications, links, text drawing, sound, the
 * exit dialog and the HSP calls. Each test starts from AppStart.launch, so the activity has
 * already finished its first initialization against the local servers. Several tests run
 * Initialize again after deleting files or changing the info prefix, then wait for the latest
 * alert. Statics on BirzzleLF and DownloadManager are set directly, and the next launch resets the
 * ones it uses.
 */
package jp.quatenex.sklinebirzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.core.HSPInternalState;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetAchieveItemList;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetMyProfile;

import jp.quatenex.ExitGuard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.util.DataSource;

import standin.GameApiServer;
import standin.StatisticsServer;

@RunWith(RobolectricTestRunner.class)
public class BirzzleLFTest {
    /**
     * Gives the expected alert texts in the game's current language.
     */
    private final LocalizableStrings strings = new LocalizableStrings();
    private Application app;
    private ActivityController<BirzzleLF> controller;
    private BirzzleLF activity;

    @Before
    public void setUp() throws Exception {
        strings.initialize();
        app = RuntimeEnvironment.getApplication();
        controller = AppStart.launch();
        activity = controller.get();
    }

    /**
     * HSP_Initialize is expected to return true only when no HSP core exists yet, so this works
     * whether or not an earlier test created one. The first login call returns false while the
     * login is still in progress. Once a ticket appears, a second call returns true.
     */
    private void initializeAndLogin() throws Exception {
        boolean fresh = HSPCore.getInstance() == null;
        assertEquals(fresh, BirzzleLF.HSP_Initialize(1001, "BIRZZLE", DownloadManager.APPVERSION));
        assertFalse(BirzzleLF.HSP_Login());
        assertTrue(AppStart.await(() -> !BirzzleLF.HSP_GetTicket().isEmpty()));
        assertTrue(BirzzleLF.HSP_Login());
    }

    /**
     * Strings are looked up by the enum's ordinal and the active language code.
     */
    private String text(LocalizableStrings.TextIdx idx) {
        return strings.getString(idx.ordinal(), BirzzleLF.mLanguage);
    }

    /**
     * Drains the main looper first, so any dialog shown from queued main-thread work exists before
     * the latest one is read.
     */
    private AlertDialog idleAlert() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startDownloadsGameDataAndReachesPostInitialize() throws Exception {
        assertTrue(BirzzleLF.mInitialize);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Once startup is done, the game's GL surface must be the first child of the content view.
        assertTrue(content.getChildAt(0) instanceof BirzzleGLSurfaceView);
        File images = new File(Environment.getExternalStorageDirectory(), "LineBirzzle/.Images");
        // An exact length of 3000 bytes shows title.png was written whole. A saved
        // PrevDownloadInfo.JSON and a last progress of 100 show that the run completed.
        assertEquals(3000, new File(images, "title.png").length());
        assertTrue(new File(images, "PrevDownloadInfo.JSON").exists());
        assertEquals(100, BirzzleLF.mPrevPercent);
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());

        // With every file already present, running Initialize again must finish without showing
        // any dialog.
        ShadowAlertDialog.reset();
        BirzzleLF.mInitialize = false;
        activity.Initialize();
        assertTrue(AppStart.await(() -> BirzzleLF.mInitialize));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With title.png missing, Initialize stops at a dialog and mInitialize stays false.
        new File(images, "title.png").delete();
        BirzzleLF.mInitialize = false;
        activity.Initialize();
        assertTrue(AppStart.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertFalse(BirzzleLF.mInitialize);
    }

    @Test
    public void frenchDownloadPromptShowsTheSize() throws Exception {
        String language = BirzzleLF.mLanguage;
        // The language is switched only around Initialize and restored before the assertion, so a
        // failed match still leaves the default in place.
        BirzzleLF.mLanguage = "fr";
        ShadowAlertDialog.reset();
        new File(Environment.getExternalStorageDirectory(), "LineBirzzle/.Images/title.png").delete();
        BirzzleLF.mInitialize = false;
        activity.Initialize();
        AppStart.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        BirzzleLF.mLanguage = language;
        // Expects the size as digits, a point or comma and one more digit, followed by the French
        // unit, for example " de 12,3 mo.".
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().matches("(?s).* de \\d+[.,]\\d mo\\..*"));
    }

    @Test
    public void downloadFailuresShowAlerts() throws Exception {
        ShadowAlertDialog.reset();
        // Nothing is expected to listen on port 1, so the info fetch fails and the retrieve-info
        // alert is shown.
        DownloadManager.mInfoUrlPrefix = "http://127.0.0.1:1/";
        BirzzleLF.mInitialize = false;
        activity.Initialize();
        AppStart.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(text(LocalizableStrings.TextIdx.TEXT_FAILD_RETRIEVE_GAME_INFO_FILE), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        ShadowAlertDialog.reset();
        DownloadManager.mInfoUrlPrefix = "http://127.0.0.1:10086/smart/app/Alpha/";
        File images = new File(Environment.getExternalStorageDirectory(), "LineBirzzle/.Images");
        // Removing the saved download info forces a new download, and a directory put where
        // stage1.png belongs means that file cannot be written. Accepting the prompt then ends at
        // the download-fail alert.
        new File(images, "PrevDownloadInfo.JSON").delete();
        new File(images, "stage1.png").delete();
        new File(images, "stage1.png").mkdirs();
        activity.Initialize();
        AppStart.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait checks the exact message, because the earlier prompt stays the latest dialog
        // until the failure alert appears.
        AppStart.await(() -> text(LocalizableStrings.TextIdx.TEXT_GAME_DATA_DOWNLOAD_FAIL).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(text(LocalizableStrings.TextIdx.TEXT_GAME_DATA_DOWNLOAD_FAIL), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(BirzzleLF.mInitialize);
    }

    @Test
    public void dialogsAndSpinner() {
        // With these arguments, pressing the positive button opens the store page of the plus
        // version.
        BirzzleLF.ShowEventAlertDialog("Title", "Get the plus version?", "Cancel", "OK", 1);
        AlertDialog alert = idleAlert();
        assertEquals("Get the plus version?", shadowOf(alert).getMessage());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleAlert();
        assertEquals("market://details?id=jp.quatenex.sklinebirzzleplus", shadowOf(app).getNextStartedActivity().getDataString());

        // Error code 4 gives the network-instability text, and code 12345 gives the ranking login
        // failure text.
        BirzzleLF.Rank_ShowErrorMsg(4);
        assertEquals(text(LocalizableStrings.TextIdx.TEXT_NETWORK_INSTABILITY), shadowOf(idleAlert()).getMessage());
        BirzzleLF.ShowErrorMsg(12345);
        assertEquals(text(LocalizableStrings.TextIdx.TEXT_FAILED_LOG_IN_RANKING_SERVER), shadowOf(idleAlert()).getMessage());
        BirzzleLF.ShowMessage("hello");
        assertEquals("hello", shadowOf(idleAlert()).getMessage());

        // The spinner is a shared static dialog. Each check first idles the main looper so that
        // the show or hide has already run.
        BirzzleLF.Wagle_ShowSpinner(0);
        idleAlert();
        assertTrue(BirzzleLF.mSpinner.isShowing());
        assertEquals(text(LocalizableStrings.TextIdx.TEXT_LOADING), shadowOf(BirzzleLF.mSpinner).getMessage());
        BirzzleLF.Wagle_HideSpinner();
        idleAlert();
        assertFalse(BirzzleLF.mSpinner.isShowing());
    }

    @Test
    public void notificationsAreScheduledFiredAndRemoved() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Both notifications use id 7. The alarm found afterwards is the 3600-second one, so its
        // trigger must be 3,600,000 ms ahead, within a 1000 ms tolerance. Firing it shows "New
        // stage" under id 7, and RemoveNotification then cancels it.
        BirzzleLF.CreateNotification(7, 60, "Birds", "Come back", 1);
        BirzzleLF.CreateNotification(7, 3600, "Birds", "New stage", 0);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(3600 * 1000L, alarm.getTriggerAtMs() - ShadowSystem.currentTimeMillis(), 1000);
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New stage", shadowOf(shadowOf(nm).getNotification(7)).getContentText());
        BirzzleLF.RemoveNotification(7);
        assertNull(shadowOf(nm).getNotification(7));
    }

    @Test
    public void linksAndStores() throws Exception {
        BirzzleLF.InviteLineURL("play with me");
        // Each call starts one activity, and getNextStartedActivity reads them back in the order
        // they were started.
        assertEquals("http://line.quatenex.jp", shadowOf(app).getNextStartedActivity().getDataString());
        BirzzleLF.ShowLineBirzzlePlus();
        assertEquals("market://details?id=jp.quatenex.sklinebirzzleplus", shadowOf(app).getNextStartedActivity().getDataString());
        // The plus package is not installed in the Robolectric package manager, so the check
        // returns false.
        assertFalse(BirzzleLF.IsPaidVersionInstalled());
        BirzzleLF.ShowFullBanner();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog banner = ShadowDialog.getLatestDialog();
        // The full banner is a WebviewDialog whose content view holds a WebView loading the
        // promotion page.
        assertTrue(banner instanceof WebviewDialog && banner.isShowing());
        WebView page = (WebView) ((ViewGroup) banner.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://cdn.example/game/promotion1/index.html", shadowOf(page).getLastLoadedUrl());
        // CheckResponse returns true for a file the local server has and false for one it lacks.
        assertTrue(BirzzleLF.CheckResponse("http://127.0.0.1:10086/files/title.png"));
        assertFalse(BirzzleLF.CheckResponse("http://127.0.0.1:10086/files/none.png"));
    }

    @Test
    public void networkState() {
        assertEquals(2, BirzzleLF.Network_GetState());
    }

    @Test
    public void textIsDrawnAndUploaded() {
        // The id returned by Font_Init is the key into mTextPaints. The newline splits the text
        // into two draw calls, and the 24-bit colour 0x336699 is drawn fully opaque as 0xFF336699.
        // Text_Complete clears the bitmap, and Font_Free removes the font's paint.
        int font = BirzzleLF.Font_Init(1, null, 20);
        BirzzleLF.Text_Prepare(128, 64);
        BirzzleLF.Text_Draw(0, 0, 128, 64, "Score\nBest", font, 0x336699, 0, 1);
        assertEquals(2, shadowOf(BirzzleLF.mCanvas).getTextHistoryCount());
        assertEquals("Best", shadowOf(BirzzleLF.mCanvas).getDrawnTextEvent(1).text);
        assertEquals(0xFF336699, shadowOf(BirzzleLF.mCanvas).getDrawnTextEvent(1).paint.getColor());
        BirzzleLF.Text_Complete();
        assertNull(BirzzleLF.mBitmap);
        BirzzleLF.Font_Free(font);
        assertNull(BirzzleLF.mTextPaints.get(font));
    }

    @Test
    public void musicAndEffects() {
        // Registering media info for this path lets ShadowMediaPlayer prepare it. The unregistered
        // path below gets no such info, and nothing plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/bgm.ogg"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        BirzzleLF.playBackgroundMusic("/sdcard/bgm.ogg", true);
        assertTrue(BirzzleLF.isBackgroundMusicPlaying());
        BirzzleLF.pauseBackgroundMusic();
        assertFalse(BirzzleLF.isBackgroundMusicPlaying());
        BirzzleLF.resumeBackgroundMusic();
        assertTrue(BirzzleLF.isBackgroundMusicPlaying());
        // A volume of 2 is read back as 1.
        BirzzleLF.setBackgroundMusicVolume(2f);
        assertEquals(1f, BirzzleLF.getBackgroundMusicVolume(), 0f);
        BirzzleLF.stopBackgroundMusic();
        assertFalse(BirzzleLF.isBackgroundMusicPlaying());
        BirzzleLF.playBackgroundMusic("/sdcard/unknown.ogg", false);
        assertFalse(BirzzleLF.isBackgroundMusicPlaying());

        assertTrue(BirzzleLF.playEffect("/sdcard/pop.ogg", 1f) > 0);
        // While other music is flagged as playing, an effect does not start and returns 0. The
        // flag is cleared before end is called.
        BirzzleLF.mIsOtherMusicPlaying = true;
        assertEquals(0, BirzzleLF.playEffect("/sdcard/pop.ogg", 1f));
        BirzzleLF.mIsOtherMusicPlaying = false;
        BirzzleLF.end();
    }

    @Test
    public void backKeyOpensExitDialog() {
        // The exit dialog's buttons are found by resource name, and pressing No closes the dialog.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        int no = app.getResources().getIdentifier("exitNo", "id", app.getPackageName());
        assertEquals("No", ((Button) exit.findViewById(no)).getText().toString());
        exit.findViewById(no).performClick();
        assertFalse(exit.isShowing());

        activity.onBackPressed();
        SecurityManager previous = System.getSecurityManager();
        // Pressing Yes calls System.exit(0), which ExitGuard turns into a SecurityException so the
        // JVM keeps running. The previous manager is restored in every case. If the AssertionError
        // is reached, exit was never called.
        System.setSecurityManager(new ExitGuard());
        try {
            ShadowDialog.getLatestDialog().findViewById(app.getResources().getIdentifier("exitYes", "id", app.getPackageName())).performClick();
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void hspCallsThroughHSPInterface() throws Exception {
        initializeAndLogin();
        assertEquals(HSPState.HSP_STATE_ONLINE.ordinal(), BirzzleLF.HSP_GetState());
        assertEquals(HSPCore.getInstance().getMemberNo(), BirzzleLF.HSP_GetMemberNo());
        assertTrue(BirzzleLF.HSP_GetMemberNo() > 0);
        assertEquals(HSPCore.getInstance().getServiceProperties().getLaunchingState().ordinal(), BirzzleLF.HSP_GetLaunchingState());
        assertEquals("http://127.0.0.1:10086", BirzzleLF.HSP_GetLaunchingServer());
        long me = BirzzleLF.HSP_GetMemberNo();
        // Sizes taken before the calls let the waits below look only at the requests and reports
        // sent by this test.
        int requests = GameApiServer.REQUESTS.size();
        int reports = StatisticsServer.REPORTS.size();
        // The current map is kept so the wait can see HSP_LoadServiceProperties replace it with a
        // different map object.
        Map<String, Object> properties = HSPCore.getInstance().getServiceProperties().getServicePropertiesMap();
        assertTrue(BirzzleLF.HSP_PostRankingScore(1, 1200));
        assertTrue(BirzzleLF.HSP_GetAchieveList());
        assertTrue(BirzzleLF.HSP_UnlockAchievement("first_clear"));
        assertTrue(BirzzleLF.HSP_ReportConnectedInfo());
        BirzzleLF.HSP_LoadMyProfile();
        BirzzleLF.HSP_LoadServiceProperties();
        assertTrue(AppStart.await(() -> GameApiServer.hasScore(me, 1, 1200) && GameApiServer.hasAchieved(me, "first_clear")));
        assertTrue(AppStart.await(() -> GameApiServer.REQUESTS.stream().skip(requests).collect(Collectors.toList()).containsAll(Arrays.asList(ReqGetAchieveItemList.nMsgID, ReqGetMyProfile.nMsgID))));
        assertTrue(AppStart.await(() -> StatisticsServer.REPORTS.stream().skip(reports).anyMatch(report -> report.contains("sub=s_stct"))));
        assertTrue(AppStart.await(() -> HSPCore.getInstance().getServiceProperties().getServicePropertiesMap() != properties));

        // The web view URL reaches the HSP UI as its weburl parameter. The event page instead
        // opens in a dialog WebView at the android event address.
        BirzzleLF.HSP_ShowWebView("Notice", "http://127.0.0.1:10088/notice");
        assertEquals("http://127.0.0.1:10088/notice", HSPUiLauncher.getInstance().getCurrentView().getParameter("weburl"));
        HSPUiLauncher.getInstance().closeAllView();
        BirzzleLF.HSP_ShowEventPage();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://alpha-event.example/game/main?plf=android", shadowOf(page).getLastLoadedUrl());
        logout();
    }

    @Test
    public void pauseAndResumeReachHSP() throws Exception {
        initializeAndLogin();
        // A pause and resume while logged in shows a progress dialog, and pausing again hides it.
        // Once the HSP lock clears, the next resume brings the state back to online.
        controller.pause().resume();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        controller.pause();
        assertFalse(progress.isShowing());
        assertTrue(AppStart.await(() -> !HSPInternalState.isLock()));
        controller.resume();
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.await(() -> !relogin.isShowing() && BirzzleLF.HSP_GetState() == HSPState.HSP_STATE_ONLINE.ordinal()));

        // A new HSPInterface reports no login until the activity receives result OK for request
        // code 1.
        BirzzleLF.hspInterface = new HSPInterface(activity, app);
        assertFalse(BirzzleLF.HSP_Login());
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(BirzzleLF.HSP_Login());
        logout();
    }

    /**
     * Logs out and waits for the logout callback before the test returns.
     */
    private void logout() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        HSPCore.getInstance().logout(result -> done.set(true));
        assertTrue(AppStart.await(done::get));
    }
}
