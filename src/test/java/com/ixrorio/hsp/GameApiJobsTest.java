/*
 * Robolectric tests that drive the HSP client's asynchronous game APIs end to end: profile,
 * social, messaging, ranking, achievements, games and statistics. They run against the servers
 * started before each test. login() runs before each test, reuses one HSPCore and logs in only
 * when offline; logout() afterwards leaves the core offline. Each API call goes through call(),
 * whose callback packs its arguments into an Object[]. The test reads that array after pumping the
 * main looper, and every array built here puts the HSPResult last. Several checks compare values
 * read before and after a change rather than absolute counts.
 */
package com.ixrorio.hsp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.ixrorio.hsp.HSPDetailedProfile.HSPGender;
import com.ixrorio.hsp.HSPRanking.HSPRankingPeriod;
import com.ixrorio.hsp.HSPRanking.HSPRankingScope;
import com.ixrorio.hsp.mashup.connector.ConnectionManager;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetMyProfile;
import com.ixrorio.hsp.xdr.hsp13.response.AnsServerPushMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameApiServer;
import standin.LaunchingServer;
import standin.NoticeServer;
import standin.PhotoServer;
import standin.SilosServer;
import standin.StatisticsServer;

@RunWith(RobolectricTestRunner.class)
public class GameApiJobsTest {
    /**
     * Game number used to create the core and to query rankings, achievements, games and game
     * logs.
     */
    private static final int GAME_NO = 1001;
    /**
     * Member number of the logged-in account, read again after every login.
     */
    private long me;

    @Before
    public void login() {
        LaunchingServer.start();
        SilosServer.start();
        GameApiServer.start();
        StatisticsServer.start();
        PhotoServer.start();
        NoticeServer.start();
        if (HSPCore.getInstance() == null) {
            assertTrue(HSPCore.createInstance(RuntimeEnvironment.getApplication(), GAME_NO, "BIRZZLE", "2.00"));
        }
        if (HSPCore.getInstance().getState() != HSPState.HSP_STATE_ONLINE) {
            // Login needs an Activity; this is a Robolectric one taken through its
            // create/start/resume lifecycle.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // The login callback gets (result, playable), and only result is wrapped, so ok()
            // finds it as the last element.
            assertTrue(ok(call(r -> HSPCore.getInstance().login(activity, false, (result, playable) -> r.accept(new Object[] {result})))));
        }
        // Read on every run, because a reused core may already be online under a member from an
        // earlier login.
        me = HSPCore.getInstance().getMemberNo();
    }

    @After
    public void logout() {
        // Logs out only when online, so a test that left the core offline gets no logout call.
        if (HSPCore.getInstance().getState() == HSPState.HSP_STATE_ONLINE) {
            call(r -> HSPCore.getInstance().logout(result -> r.accept(new Object[] {result})));
        }
    }

    /**
     * Polls up to 300 times, each time running the main looper's queued tasks and then sleeping 30
     * ms. That gives about 9 s before the final assertion fails the test. The sleeps give work on
     * other threads time to post its callbacks.
     */
    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // Under Robolectric, tasks posted to the main looper run only when the test idles it,
            // so callbacks would never fire without this.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Turns an interrupt into an unchecked failure so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Starts a request whose callback is answer::set and returns the array once one has been
     * stored. If the callback never passes a non-null array, idleUntil fails the test after its
     * time limit.
     */
    private static Object[] call(Consumer<Consumer<Object[]>> request) {
        AtomicReference<Object[]> answer = new AtomicReference<Object[]>();
        request.accept(answer::set);
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * Every callback array in this class ends with the HSPResult, for example {profile, result} or
     * {result}, so the last element is the one checked.
     */
    private static boolean ok(Object[] answer) {
        return ((HSPResult) answer[answer.length - 1]).isSuccess();
    }

    /**
     * Sends a raw get-profile request for member number me + 1000 (1005 when me is 5)
     * synchronously through ConnectionManager. That number is then used as the other member in the
     * social test.
     */
    private long otherMember() throws Exception {
        ReqGetMyProfile request = new ReqGetMyProfile();
        ConnectionManager.getInstance().makeHeader(request.header, (short) 0);
        request.header.memberNo = request.memberNo = me + 1000;
        ConnectionManager.getInstance().syncCall(request.Save());
        return request.memberNo;
    }

    @Test
    public void profileReadsBackWhatWasReported() {
        // Reports each profile field, reloads the profile, and checks every value read back.
        HSPMyProfile profile = (HSPMyProfile) call(r -> HSPMyProfile.loadMyProfile((p, result) -> r.accept(new Object[] {p, result})))[0];
        assertTrue(ok(call(r -> profile.reportNickname("nick" + me, result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> profile.reportTodayWords("hello", result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> profile.reportGender(HSPGender.HSP_GENDER_FEMALE, result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> profile.reportGameUserData("level=3", result -> r.accept(new Object[] {result})))));
        // requestCertificationNo must succeed before reportPhoneNo, which is given whatever
        // GameApiServer.certificationNo(me) returns for this member.
        assertTrue(ok(call(r -> profile.requestCertificationNo("010-1234-5678", result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> profile.reportPhoneNo(GameApiServer.certificationNo(me), result -> r.accept(new Object[] {result})))));

        HSPMyProfile loaded = (HSPMyProfile) call(r -> HSPMyProfile.loadMyProfile((p, result) -> r.accept(new Object[] {p, result})))[0];
        assertEquals("nick" + me, loaded.getNickname());
        // The dashes in the requested number are absent from the phone number read back.
        assertEquals("01012345678", loaded.getPhoneNo());
        // loadDetailedProfile is awaited before any detailed field is read from the reloaded
        // profile.
        assertTrue(ok(call(r -> loaded.loadDetailedProfile((p, result) -> r.accept(new Object[] {p, result})))));
        assertEquals("hello", loaded.getDetailedProfile().getTodayWords());
        assertEquals(HSPGender.HSP_GENDER_FEMALE, loaded.getDetailedProfile().getGender());
        assertEquals("level=3", loaded.getDetailedProfile().getGameUserData());

        // A 4x4 ARGB bitmap is enough for an upload round trip; the download's first callback
        // argument must be a non-null image.
        assertTrue(ok(call(r -> loaded.uploadProfileImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), result -> r.accept(new Object[] {result})))));
        assertNotNull(call(r -> loaded.downloadProfileImage(false, (image, result) -> r.accept(new Object[] {image, result})))[0]);
    }

    @Test
    public void nonzeroAnswerStatusReachesTheCallbackAsFailedResult() {
        HSPMyProfile profile = (HSPMyProfile) call(r -> HSPMyProfile.loadMyProfile((p, result) -> r.accept(new Object[] {p, result})))[0];
        // A phone report of 0 gets a nonzero answer status from the server. It must arrive as a
        // failed HSPResult in the MASHUP domain with GameApiServer.FAILED as its code. The result
        // is element 0 here, the only element.
        HSPResult result = (HSPResult) call(r -> profile.reportPhoneNo(0, res -> r.accept(new Object[] {res})))[0];
        assertFalse(result.isSuccess());
        assertEquals("MASHUP", result.getDomain());
        assertEquals(GameApiServer.FAILED, result.getCode());
    }

    @Test
    public void socialFollowsBlocksAndFindsMembers() throws Exception {
        // Follows the other member and finds it both among followings and in a search for the
        // nickname "member" followed by its number. Blocking it must also drop it from followings.
        // The block count is read while the member is blocked, so unblocking must lower it by
        // exactly one, whatever earlier tests left behind.
        long other = otherMember();
        List<Long> members = Collections.singletonList(other);
        assertTrue(ok(call(r -> HSPSocial.followMembers(members, (nos, result) -> r.accept(new Object[] {nos, result})))));
        assertTrue(((List<?>) call(r -> HSPSocial.queryFollowingMembers(0, 100, (nos, result) -> r.accept(new Object[] {nos, result})))[0]).contains(other));
        assertTrue(((List<?>) call(r -> HSPSocial.queryMembersWithNickname("member" + other, 0, 10, (nos, result) -> r.accept(new Object[] {nos, result})))[0]).contains(other));

        assertTrue(ok(call(r -> HSPSocial.blockMembers(members, (nos, result) -> r.accept(new Object[] {nos, result})))));
        assertFalse(((List<?>) call(r -> HSPSocial.queryFollowingMembers(0, 100, (nos, result) -> r.accept(new Object[] {nos, result})))[0]).contains(other));
        int blocked = (Integer) call(r -> HSPSocial.queryBlockingMemberCount((count, result) -> r.accept(new Object[] {count, result})))[0];
        assertTrue(ok(call(r -> HSPSocial.unblockMembers(members, result -> r.accept(new Object[] {result})))));
        assertEquals(blocked - 1, (int) (Integer) call(r -> HSPSocial.queryBlockingMemberCount((count, result) -> r.accept(new Object[] {count, result})))[0]);
    }

    @Test
    public void messagesAndPacketsReachTheReceiver() {
        // Registers all three receive listeners, then sends a text message, a packet and a push
        // notification to the logged-in member itself. It waits until each has come back through
        // its listener.
        AtomicReference<HSPMessage> pushed = new AtomicReference<HSPMessage>();
        AtomicReference<byte[]> packet = new AtomicReference<byte[]>();
        AtomicReference<String> notified = new AtomicReference<String>();
        HSPMessage.HSPReceiveMessageListener messageListener = pushed::set;
        HSPMessage.HSPReceivePacketListener packetListener = (type, gameNo, memberNo, data) -> packet.set(data);
        HSPMessage.HSPReceivePushNotificationListener pushListener = (id, badge, content) -> notified.set(content);
        HSPMessage.addMessageReceiveListener(messageListener);
        HSPMessage.addPacketReceiveListener(packetListener);
        HSPMessage.addPushNotificationReceiveListener(pushListener);
        // The listeners are registered on the HSPMessage class, so finally removes them to keep
        // them from firing in later tests.
        try {
            HSPMessage sent = (HSPMessage) call(r -> HSPMessage.sendTextMessage(me, "hi there", (m, result) -> r.accept(new Object[] {m, result})))[0];
            assertTrue(ok(call(r -> HSPMessage.sendPacket(me, 3, new byte[] {1, 2, 3}, result -> r.accept(new Object[] {result})))));
            assertTrue(ok(call(r -> HSPMessage.sendPushNotification(me, "come back", Collections.emptyMap(), result -> r.accept(new Object[] {result})))));
            // Delivery is asynchronous, so the test waits for all three listeners, not just the
            // send callbacks.
            idleUntil(() -> pushed.get() != null && packet.get() != null && "come back".equals(notified.get()));
            assertEquals("hi there", pushed.get().getContent());
            assertArrayEquals(new byte[] {1, 2, 3}, packet.get());

            // Loads messages starting from message number 0 with 1000 as the other argument, and
            // expects the text message just sent to be the last entry.
            List<?> loaded = (List<?>) call(r -> HSPMessage.loadMessagesFromMessageNo(0, 1000, (list, result) -> r.accept(new Object[] {list, result})))[0];
            assertEquals(sent.getMessageNo(), ((HSPMessage) loaded.get(loaded.size() - 1)).getMessageNo());
            assertEquals("hi there", ((HSPMessage) loaded.get(loaded.size() - 1)).getContent());
            assertEquals(0, (int) (Integer) call(r -> HSPMessage.queryNewMessageCount((count, result) -> r.accept(new Object[] {count, result})))[0]);

            HSPMessage image = (HSPMessage) call(r -> HSPMessage.sendImageMessage(me, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), (m, result) -> r.accept(new Object[] {m, result})))[0];
            assertNotNull(call(r -> image.downloadImage((bitmap, result) -> r.accept(new Object[] {bitmap, result})))[0]);
            // Adds a notice first, so the new-notice count is positive no matter what earlier
            // tests left.
            NoticeServer.addNotice("maintenance");
            assertTrue((Integer) call(r -> HSPMessage.queryNewNoticeCount((count, result) -> r.accept(new Object[] {count, result})))[0] > 0);

            // Each recommendation is recorded by GameApiServer per member. The SMS one is keyed by
            // the recipient number in the form the server stores it, and its text begins with the
            // given name, a comma and a space. The email one is keyed by the recipient address,
            // and its text contains the sender address.
            assertTrue(ok(call(r -> HSPSocial.sendRecommendingSMS("010-1234-5678", "+821022223333", "Kim", result -> r.accept(new Object[] {result})))));
            assertTrue(ok(call(r -> HSPSocial.sendRecommendingEmail("me@example.com", "you@example.com", result -> r.accept(new Object[] {result})))));
            assertTrue(GameApiServer.recommendations(me).get("01022223333").startsWith("Kim, "));
            assertTrue(GameApiServer.recommendations(me).get("you@example.com").contains("me@example.com"));
        } finally {
            HSPMessage.removeMessageReceiveListener(messageListener);
            HSPMessage.removePacketReceiveListener(packetListener);
            HSPMessage.removePushNotificationReceiveListener(pushListener);
        }
    }

    @Test
    public void twoMessagesPushedTogetherBothReachTheReceiver() throws Exception {
        List<String> received = new ArrayList<String>();
        HSPMessage.HSPReceiveMessageListener listener = message -> received.add(message.getContent());
        HSPMessage.addMessageReceiveListener(listener);
        try {
            for (String content : Arrays.asList("first", "second")) {
                AnsServerPushMsg push = new AnsServerPushMsg();
                push.msg.messageContent = content;
                push.msg.timestamp = "20260101000000";
                // Save() gives the encoded form that onReceived takes as its last argument.
                ConnectionManager.getInstance().getCallbackHandler().onReceived(null, null, null, push.Save());
            }
            idleUntil(() -> received.size() == 2);
            assertEquals(Arrays.asList("first", "second"), received);
        } finally {
            HSPMessage.removeMessageReceiveListener(listener);
        }
    }

    @Test
    public void rankingShowsTheReportedScore() {
        // Reports score 123.5 with 7 and "x" as the other arguments, then loads ranking 7 for
        // GAME_NO, which must expose four periods. In the all-scope total-period view, the
        // callback's first argument is the member's own score (123.5, grade 1). The member must
        // also be first in the list.
        assertTrue(ok(call(r -> HSPRanking.reportRankingScore(123.5, 7, "x", result -> r.accept(new Object[] {result})))));
        HSPRanking ranking = (HSPRanking) call(r -> HSPRanking.loadRanking(GAME_NO, 7, (rk, result) -> r.accept(new Object[] {rk, result})))[0];
        assertEquals(4, ranking.getPeriods().size());
        Object[] scores = call(r -> ranking.queryScoresByScope(HSPRankingScope.HSP_RANKINGSCOPE_ALL, HSPRankingPeriod.HSP_RANKINGPERIOD_TOTAL, 0, 10,
                (mine, list, result) -> r.accept(new Object[] {mine, list, result})));
        assertEquals(123.5, ((HSPScore) scores[0]).getScore(), 0);
        assertEquals(1, ((HSPScore) scores[0]).getGrade());
        assertEquals(me, ((HSPScore) ((List<?>) scores[1]).get(0)).getMemberNo());
    }

    @Test
    public void achievementsShowWhatWasReported() {
        // Reads the achieved count before and after reporting "first-clear", so the count must
        // rise by one. The callbacks keep only count and result, and items and result,
        // respectively.
        int achieved = (Integer) call(r -> HSPAchievement.loadAchievedInfo(GAME_NO, me, (score, count, result) -> r.accept(new Object[] {count, result})))[0];
        assertTrue(ok(call(r -> HSPAchievement.reportAchievement("first-clear", result -> r.accept(new Object[] {result})))));
        List<?> list = (List<?>) call(r -> HSPAchievement.loadAchievements(GAME_NO, me,
                (items, count, start, size, space, result) -> r.accept(new Object[] {items, result})))[0];
        // findFirst().get() throws if no achievement with that id is listed, which fails the test.
        HSPAchievement first = (HSPAchievement) list.stream().filter(a -> ((HSPAchievement) a).getAchievementID().equals("first-clear")).findFirst().get();
        assertTrue(first.isAchieved());
        assertNotNull(call(r -> first.downloadAchievedIcon((icon, result) -> r.accept(new Object[] {icon, result})))[0]);
        assertEquals(achieved + 1, (int) (Integer) call(r -> HSPAchievement.loadAchievedInfo(GAME_NO, me, (score, count, result) -> r.accept(new Object[] {count, result})))[0]);
    }

    @Test
    public void gamesAndGameLogsShowThePlayedGame() {
        // Loads the one game GAME_NO and its icon, then this member's game logs, whose first entry
        // must be that game with a first-played date set.
        List<?> games = (List<?>) call(r -> HSPGame.loadGames(Arrays.asList(GAME_NO), (list, result) -> r.accept(new Object[] {list, result})))[0];
        assertTrue(((HSPGame) games.get(0)).isSupported());
        assertNotNull(call(r -> ((HSPGame) games.get(0)).downloadGameIcon((icon, result) -> r.accept(new Object[] {icon, result})))[0]);
        List<?> logs = (List<?>) call(r -> HSPGameLog.loadGameLogs(Arrays.asList(GAME_NO), me, (list, result) -> r.accept(new Object[] {list, result})))[0];
        assertEquals(GAME_NO, ((HSPGameLog) logs.get(0)).getGameNo());
        assertNotNull(((HSPGameLog) logs.get(0)).getFirstPlayedDate());
    }

    @Test
    public void statisticsReachTheStatisticsServer() {
        // Each report must succeed and be recorded in StatisticsServer.REPORTS. The recorded text
        // is checked for the connected-info request path, the inflow step and the meta-info type
        // together with its map value.
        assertTrue(ok(call(r -> HSPBip.reportConnectedInfo(result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> HSPBip.reportInflowStep(3, result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> HSPBip.reportGameMetaInfo("stage", Collections.singletonMap("map", "Forest 2"), result -> r.accept(new Object[] {result})))));
        String reports = StatisticsServer.REPORTS.toString();
        assertTrue(reports.contains("/rta?sub=s_stct"));
        assertTrue(reports.contains("step=3"));
        assertTrue(reports.contains("type=stage") && reports.contains("map=Forest 2"));
    }
}
