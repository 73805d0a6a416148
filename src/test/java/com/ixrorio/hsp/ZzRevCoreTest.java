package com.ixrorio.hsp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.ixrorio.hsp.HSPDetailedProfile.HSPIDPCode;
import com.ixrorio.hsp.HSPRanking.HSPRankingPeriod;
import com.ixrorio.hsp.HSPRanking.HSPRankingScope;
import com.ixrorio.hsp.mashup.connector.ConnectionManager;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetMyProfile;

import java.util.*;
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

import standin.*;

@RunWith(RobolectricTestRunner.class)
public class ZzRevCoreTest {
    private static final int GAME_NO = 1001;
    private long me;

    @Before
    public void login() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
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
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            assertTrue(ok(call(r -> HSPCore.getInstance().login(activity, false, (result, playable) -> r.accept(new Object[] {result})))));
        }
        me = HSPCore.getInstance().getMemberNo();
    }

    @After
    public void logout() {
        if (HSPCore.getInstance().getState() == HSPState.HSP_STATE_ONLINE) {
            call(r -> HSPCore.getInstance().logout(result -> r.accept(new Object[] {result})));
        }
    }

    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
        assertTrue(done.getAsBoolean());
    }

    private static Object[] call(Consumer<Consumer<Object[]>> request) {
        AtomicReference<Object[]> answer = new AtomicReference<Object[]>();
        request.accept(answer::set);
        idleUntil(() -> answer.get() != null);
        System.out.println("REV " + Arrays.deepToString(answer.get()));
        return answer.get();
    }

    private static boolean ok(Object[] answer) {
        return ((HSPResult) answer[answer.length - 1]).isSuccess();
    }

    private long otherMember(int d) throws Exception {
        ReqGetMyProfile request = new ReqGetMyProfile();
        ConnectionManager.getInstance().makeHeader(request.header, (short) 0);
        request.header.memberNo = request.memberNo = me + d;
        ConnectionManager.getInstance().syncCall(request.Save());
        return request.memberNo;
    }

    @Test
    public void ownProfile() {
        HSPMyProfile p = (HSPMyProfile) call(r -> HSPMyProfile.loadMyProfile((x, result) -> r.accept(new Object[] {x, result})))[0];
        assertTrue(ok(call(r -> p.reportBirthDate(1990, 5, 6, result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> p.reportIdpID(HSPIDPCode.HSP_IDP_TWITTER, "tw1", result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> p.confirmToExposeOnline(false, result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> p.confirmToExposeAge(true, result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> p.confirmToExposeGender(true, result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> p.confirmToExposeIdpID(HSPIDPCode.HSP_IDP_TWITTER, true, result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> p.confirmToUseAddressbook(true, result -> r.accept(new Object[] {result})))));
        assertTrue(p.useAddressBook());
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        assertTrue(ok(call(r -> p.uploadProfileImage(bmp, result -> r.accept(new Object[] {result})))));
        Object[] img = call(r -> p.downloadProfileImage(true, (x, result) -> r.accept(new Object[] {x, result})));
        assertTrue(ok(img));
        assertNotNull(img[0]);
        assertTrue(ok(call(r -> p.deleteProfileImage(result -> r.accept(new Object[] {result})))));
        img = call(r -> p.downloadProfileImage(true, (x, result) -> r.accept(new Object[] {x, result})));
        assertTrue(ok(img));
        assertNull(img[0]);
        HSPMyProfile q = (HSPMyProfile) call(r -> HSPMyProfile.loadMyProfile((x, result) -> r.accept(new Object[] {x, result})))[0];
        assertFalse(q.isOnlineExposed());
        assertTrue(ok(call(r -> q.loadDetailedProfile((x, result) -> r.accept(new Object[] {x, result})))));
        HSPDetailedProfile d = q.getDetailedProfile();
        System.out.println("REV detail " + d + " age " + d.getAge() + " ageExp " + d.isAgeExposed() + " tw " + d.getIdpID(HSPIDPCode.HSP_IDP_TWITTER) + " " + d.isIdpIDExposed(HSPIDPCode.HSP_IDP_TWITTER));
        assertTrue(d.getAge() > 30);
        assertTrue(d.isAgeExposed());
        assertTrue(d.isGenderExposed());
        assertEquals("tw1", d.getIdpID(HSPIDPCode.HSP_IDP_TWITTER));
        assertTrue(d.isIdpIDExposed(HSPIDPCode.HSP_IDP_TWITTER));
        Object[] name = call(r -> d.loadNameInAddressBook((x, result) -> r.accept(new Object[] {x, result})));
        assertTrue(ok(name));
        assertTrue(ok(call(r -> q.confirmToExposeOnline(true, result -> r.accept(new Object[] {result})))));
    }

    @Test
    public void otherProfiles() throws Exception {
        long other = otherMember(2000);
        List<?> ps = (List<?>) call(r -> HSPProfile.loadProfiles(Arrays.asList(other, me), (x, result) -> r.accept(new Object[] {x, result})))[0];
        assertEquals(2, ps.size());
        assertEquals(other, ((HSPProfile) ps.get(0)).getMemberNo());
        assertEquals("member" + other, ((HSPProfile) ps.get(0)).getNickname());
        HSPProfile op = (HSPProfile) ps.get(0);
        Object[] d = call(r -> op.loadDetailedProfile((x, result) -> r.accept(new Object[] {x, result})));
        assertTrue(ok(d));
        Object[] img = call(r -> op.downloadProfileImage(false, (x, result) -> r.accept(new Object[] {x, result})));
        assertTrue(ok(img));
    }

    @Test
    public void social() throws Exception {
        long a = otherMember(3000);
        long b = otherMember(3001);
        List<Long> added = new ArrayList<Long>();
        List<Long> removed = new ArrayList<Long>();
        HSPSocial.HSPAddFollowingListener al = added::addAll;
        HSPSocial.HSPRemoveFollowingListener rl = removed::addAll;
        HSPSocial.addFollowingAddListener(al);
        HSPSocial.addFollowingRemoveListener(rl);
        int before = (Integer) call(r -> HSPSocial.queryFollowingMemberCount((c, result) -> r.accept(new Object[] {c, result})))[0];
        assertTrue(ok(call(r -> HSPSocial.followMembers(Arrays.asList(a, b), (nos, result) -> r.accept(new Object[] {nos, result})))));
        assertEquals(before + 2, (int) (Integer) call(r -> HSPSocial.queryFollowingMemberCount((c, result) -> r.accept(new Object[] {c, result})))[0]);
        assertTrue(added.contains(a));
        assertTrue(ok(call(r -> HSPSocial.unfollowMembers(Arrays.asList(b), result -> r.accept(new Object[] {result})))));
        assertTrue(removed.contains(b));
        HSPSocial.removeFollowingAddListener(al);
        HSPSocial.removeFollowingRemoveListener(rl);
        assertTrue(ok(call(r -> HSPSocial.queryBlockingMembers(0, 10, (nos, result) -> r.accept(new Object[] {nos, result})))));
        // followers of a: me
        Object[] f = call(r -> HSPSocial.queryFollowers(0, 100, (nos, result) -> r.accept(new Object[] {nos, result})));
        assertTrue(ok(f));
        Object[] rec = call(r -> HSPSocial.queryMembersRecommended(GAME_NO, 0, 100, (nos, result) -> r.accept(new Object[] {nos, result})));
        assertTrue(ok(rec));
        Object[] pg = call(r -> HSPSocial.queryMembersPlayedGame(GAME_NO, 0, 100, (nos, result) -> r.accept(new Object[] {nos, result})));
        assertTrue(ok(pg));
        assertTrue(((List<?>) pg[0]).contains(me));
        Object[] fpg = call(r -> HSPSocial.queryFollowingMembersPlayedGame(GAME_NO, 0, 100, (nos, result) -> r.accept(new Object[] {nos, result})));
        assertTrue(ok(fpg));
        Object[] ids = call(r -> HSPSocial.queryFollowingMemberIDs(HSPIDPCode.HSP_IDP_TWITTER, 0, 100, (nos, idl, result) -> r.accept(new Object[] {nos, idl, result})));
        assertTrue(ok(ids));
        Object[] ph = call(r -> HSPSocial.queryMembersWithPhoneNo(Arrays.asList("01099998888"), Arrays.asList(a), (m, result) -> r.accept(new Object[] {m, result})));
        assertTrue(ok(ph));
        assertTrue(ok(call(r -> HSPSocial.sendRecommendingSMS("01012345678", "01098765432", "Bob", result -> r.accept(new Object[] {result})))));
        assertTrue(ok(call(r -> HSPSocial.sendRecommendingEmail("a@b.c", "d@e.f", result -> r.accept(new Object[] {result})))));
    }

    @Test
    public void messages() throws Exception {
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.BLUE);
        NoticeServer.addNotice("n1");
        Object[] sent = call(r -> HSPMessage.sendImageMessage(me, bmp, (m, result) -> r.accept(new Object[] {m, result})));
        assertTrue(ok(sent));
        HSPMessage m = (HSPMessage) sent[0];
        assertEquals(HSPMessage.HSPMessageContentType.HSP_MESSAGECONTENTTYPE_IMAGE, m.getContentType());
        List<?> loaded = (List<?>) call(r -> HSPMessage.loadMessagesFromMessageNo(0, 1000, (list, result) -> r.accept(new Object[] {list, result})))[0];
        HSPMessage last = (HSPMessage) loaded.get(loaded.size() - 1);
        assertEquals(HSPMessage.HSPMessageContentType.HSP_MESSAGECONTENTTYPE_IMAGE, last.getContentType());
        Object[] img = call(r -> last.downloadImage((x, result) -> r.accept(new Object[] {x, result})));
        assertTrue(ok(img));
        assertNotNull(img[0]);
        Object[] rimg = call(r -> last.downloadResizedImage(4, 4, (x, result) -> r.accept(new Object[] {x, result})));
        assertTrue(ok(rimg));
        Object[] nc = call(r -> HSPMessage.queryNewNoticeCount((c, result) -> r.accept(new Object[] {c, result})));
        assertTrue(ok(nc));
        assertTrue((Integer) nc[0] >= 1);
        assertTrue(ok(call(r -> HSPMessage.sendPushNotification(me, "hey", Collections.singletonMap("k", "v"), result -> r.accept(new Object[] {result})))));
    }

    @Test
    public void ranking() throws Exception {
        assertTrue(ok(call(r -> HSPRanking.reportRankingScore(50, 9, "x", result -> r.accept(new Object[] {result})))));
        Object[] rs = call(r -> HSPRanking.loadRankings(GAME_NO, (list, f, p, result) -> r.accept(new Object[] {list, f, p, result})));
        assertTrue(ok(rs));
        HSPRanking ranking = (HSPRanking) call(r -> HSPRanking.loadRanking(GAME_NO, 9, (rk, result) -> r.accept(new Object[] {rk, result})))[0];
        Object[] qs = call(r -> HSPRanking.queryScores(me, GAME_NO, Arrays.asList(HSPRanking.HSPRankingKey.getRankingKey(9, HSPRankingPeriod.HSP_RANKINGPERIOD_DAILY)), (list, result) -> r.accept(new Object[] {list, result})));
        assertTrue(ok(qs));
        assertEquals(50, ((HSPScore) ((List<?>) qs[0]).get(0)).getScore(), 0);
        Object[] fr = call(r -> ranking.queryScoresByScope(HSPRankingScope.HSP_RANKINGSCOPE_FRIEND, HSPRankingPeriod.HSP_RANKINGPERIOD_WEEKLY, 0, 10,
                (mine, list, result) -> r.accept(new Object[] {mine, list, result})));
        assertTrue(ok(fr));
        assertEquals(50, ((HSPScore) fr[0]).getScore(), 0);
        Object[] ar = call(r -> ranking.queryScoresAroundMemberNo(me, HSPRankingPeriod.HSP_RANKINGPERIOD_MONTHLY, 2, 2, (list, result) -> r.accept(new Object[] {list, result})));
        assertTrue(ok(ar));
        assertEquals(me, ((HSPScore) ((List<?>) ar[0]).get(0)).getMemberNo());
    }

    @Test
    public void achievementsAndGames() throws Exception {
        assertTrue(ok(call(r -> HSPAchievement.reportAchievement("a2", result -> r.accept(new Object[] {result})))));
        List<?> list = (List<?>) call(r -> HSPAchievement.loadAchievements(GAME_NO, me,
                (items, count, start, size, space, result) -> r.accept(new Object[] {items, result})))[0];
        HSPAchievement first = (HSPAchievement) list.get(0);
        Object[] ic = call(r -> first.downloadUnachievedIcon((icon, result) -> r.accept(new Object[] {icon, result})));
        assertTrue(ok(ic));
        assertNotNull(ic[0]);
        Object[] g = call(r -> HSPGame.loadGames(0, 10, (l, result) -> r.accept(new Object[] {l, result})));
        assertTrue(ok(g));
        assertFalse(((List<?>) g[0]).isEmpty());
    }
}
