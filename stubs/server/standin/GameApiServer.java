// Stand-in for the game-API ("MFS") server behind MRS: answers the hsp13 requests from in-memory state.
package standin;

import XDR.IMessage;
import XDR.Utility;

import com.ixrorio.hsp.util.EncryptUtil;
import com.ixrorio.hsp.xdr.hsp13.request.*;
import com.ixrorio.hsp.xdr.hsp13.response.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import kr.ixrorio.android.npush.register.NPushMessaging;

import org.json.JSONObject;

public class GameApiServer {
    public static final int FAILED = 0x70001;
    public static final List<Integer> REQUESTS = new CopyOnWriteArrayList<Integer>();
    private static final int NO_RANK = 458763;
    private static final byte FOLLOW = 1;
    private static final byte BLOCK = 2;
    private static final byte[] PERIODS = {'T', 'M', 'W', 'D'};

    private static final Map<Long, Member> members = new TreeMap<Long, Member>();
    private static final Map<Integer, Set<Integer>> rankingFactors = new LinkedHashMap<Integer, Set<Integer>>();
    private static final List<Score> scores = new ArrayList<Score>();
    private static final Map<Integer, Set<String>> achievements = new LinkedHashMap<Integer, Set<String>>();
    private static final Set<Integer> games = new LinkedHashSet<Integer>();
    private static final List<MsgInfo> memos = new ArrayList<MsgInfo>();
    private static final Random random = new Random();
    private static long lastMessageNo;

    private static final class Member {
        final long memberNo;
        String nickname;
        boolean nicknameChanged;
        String todayWord = "";
        String birthDate = "";
        String gender = "";
        String phoneNo = "0";
        String pendingPhoneNo;
        int certificationNo;
        String pushToken;
        boolean allowedPhoneBook;
        boolean exposeOnline = true;
        boolean exposeAge;
        boolean exposeGender;
        boolean online;
        boolean loggedIn;
        int currentGameNo;
        int recentGameNo;
        String lastLoginTime = time(System.currentTimeMillis());
        final Map<String, String> idpIds = new LinkedHashMap<String, String>();
        final Set<String> exposedIdps = new HashSet<String>();
        final Map<Integer, String> gameUserData = new HashMap<Integer, String>();
        final Map<Integer, PlayedGameLog> gameLogs = new LinkedHashMap<Integer, PlayedGameLog>();
        final Set<Long> following = new LinkedHashSet<Long>();
        final Set<Long> blocking = new LinkedHashSet<Long>();
        final Set<String> achieved = new HashSet<String>();
        final Set<Long> readMessages = new HashSet<Long>();
        final Map<String, String> recommendations = new LinkedHashMap<String, String>();

        Member(long memberNo) {
            this.memberNo = memberNo;
            this.nickname = "member" + memberNo;
        }

        Set<Long> relation(byte type) {
            return type == BLOCK ? blocking : following;
        }
    }

    private static final class Score {
        final int gameNo;
        final int factor;
        final long memberNo;
        final double score;
        final String extra;
        final long time = System.currentTimeMillis();

        Score(int gameNo, int factor, long memberNo, double score, String extra) {
            this.gameNo = gameNo;
            this.factor = factor;
            this.memberNo = memberNo;
            this.score = score;
            this.extra = extra;
        }
    }

    public static synchronized void start() {
        MrsServer.start();
        MrsServer.setAnswerBuilder(GameApiServer::answer);
    }

    /**
     * No SMS leaves this process. ReqSendCertNoSms only stores a random code from 1000 to 9999 on
     * the member, and this accessor is how that code can be read back. It gives 0 for a member
     * number that has no entry yet.
     */
    public static synchronized int certificationNo(long memberNo) {
        Member member = members.get(memberNo);
        return member == null ? 0 : member.certificationNo;
    }

    public static synchronized boolean hasScore(long memberNo, int factor, double value) {
        for (Score score : scores) {
            if (score.memberNo == memberNo && score.factor == factor && score.score == value) {
                return true;
            }
        }
        return false;
    }

    public static synchronized boolean hasAchieved(long memberNo, String achieveId) {
        Member member = members.get(memberNo);
        return member != null && member.achieved.contains(achieveId);
    }

    /**
     * Recommendation SMS and email are never sent. ReqSendRecommendSms and ReqSendRecommendEmail
     * only store the text, keyed by the receiver's unmasked phone number or email address, and a
     * later recommendation to the same key replaces the earlier one. This returns a copy of that
     * map and creates the member when absent.
     */
    public static synchronized Map<String, String> recommendations(long memberNo) {
        return new LinkedHashMap<String, String>(member(memberNo, true).recommendations);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis));
    }

    private static <T extends IMessage> T load(T message, byte[] request) throws Exception {
        message.Load(request, 0);
        return message;
    }

    private static Member member(long memberNo, boolean create) {
        Member member = members.get(memberNo);
        if (member == null && (create || SilosServer.getMembers().containsKey(memberNo))) {
            member = new Member(memberNo);
            members.put(memberNo, member);
        }
        return member;
    }

    private static Collection<Member> allMembers() {
        for (Long memberNo : SilosServer.getMembers().keySet()) {
            member(memberNo, true);
        }
        return members.values();
    }

    private static Profile profile(Member member) {
        Profile profile = new Profile();
        profile.memberNo = member.memberNo;
        profile.nickname = member.nickname;
        profile.validCode = "";
        profile.exposeOnline = member.exposeOnline;
        profile.lastLoginTime = member.lastLoginTime;
        profile.recentlyPlayedGameNo = member.recentGameNo;
        return profile;
    }

    private static Vector<Profile> profiles(Collection<Long> memberNos, int offset, int count) {
        Vector<Profile> profiles = new Vector<Profile>();
        for (Long memberNo : page(new ArrayList<Long>(memberNos), offset, count)) {
            profiles.add(profile(member(memberNo, true)));
        }
        return profiles;
    }

    private static <T> List<T> page(List<T> list, int offset, int count) {
        int from = Math.min(Math.max(offset, 0), list.size());
        return list.subList(from, Math.min(list.size(), from + Math.max(count, 0)));
    }

    private static List<Long> played(int gameNo, Set<Long> among) {
        List<Long> memberNos = new ArrayList<Long>();
        for (Member member : allMembers()) {
            if (member.gameLogs.containsKey(gameNo) && (among == null || among.contains(member.memberNo))) {
                memberNos.add(member.memberNo);
            }
        }
        return memberNos;
    }

    /**
     * Game details are not looked up anywhere. They are built from the number alone: game 7 gives
     * id "game7", name "Game 7", icon "game/7.png" and status "latest", with empty bundle, custom,
     * market and redirection fields.
     */
    private static GameClient2 gameClient(int gameNo) {
        GameClient2 client = new GameClient2();
        client.info.gameNo = gameNo;
        client.info.gameId = "game" + gameNo;
        client.info.gameName = "Game " + gameNo;
        client.info.gameIconS = "game/" + gameNo + ".png";
        client.info.redirectionUrl = "";
        client.statusCode = "latest";
        client.bundleId = "";
        client.customUrl = "";
        client.marketUrl = "";
        return client;
    }

    private static long periodStart(byte period) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (period == 'W') {
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        } else if (period == 'M') {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        } else if (period != 'D') {
            return 0;
        }
        return calendar.getTimeInMillis();
    }

    private static List<RankingItem> ranking(int gameNo, RankingKey key, Set<Long> among) {
        long since = periodStart(key.rankingPeriod);
        Map<Long, Score> best = new LinkedHashMap<Long, Score>();
        for (Score score : scores) {
            Score old = best.get(score.memberNo);
            if (score.gameNo == gameNo && score.factor == key.rankingFactor && score.time >= since
                    && (among == null || among.contains(score.memberNo)) && (old == null || score.score > old.score)) {
                best.put(score.memberNo, score);
            }
        }
        List<Score> sorted = new ArrayList<Score>(best.values());
        sorted.sort((a, b) -> Double.compare(b.score, a.score));
        List<RankingItem> items = new ArrayList<RankingItem>();
        for (Score score : sorted) {
            RankingItem item = new RankingItem();
            item.profile = profile(member(score.memberNo, true));
            item.rankingScore = score.score;
            item.rankingGrade = items.size() + 1;
            item.rankingExtra = score.extra;
            items.add(item);
        }
        return items;
    }

    private static RankingItem rankingOf(List<RankingItem> ranking, long memberNo) {
        for (RankingItem item : ranking) {
            if (item.profile.memberNo == memberNo) {
                return item;
            }
        }
        return null;
    }

    private static Set<Long> friends(Member member) {
        Set<Long> friends = new LinkedHashSet<Long>(member.following);
        friends.add(member.memberNo);
        return friends;
    }

    /**
     * Achievement details are made up from the id. Name and detail name both repeat the id, the
     * icons are "achieve/<id>_on.png" and "achieve/<id>_off.png", and every item is worth 10
     * points, so ReqGetAchieveTotal reports 10 times the achieved count.
     */
    private static AchieveItem achieveItem(String achieveId, Member member) {
        AchieveItem item = new AchieveItem();
        item.achieveId = achieveId;
        item.achieveName = achieveId;
        item.achieveDetailName = achieveId;
        item.achieveScore = 10;
        item.achievedIconUrl = "achieve/" + achieveId + "_on.png";
        item.unachievedIconUrl = "achieve/" + achieveId + "_off.png";
        item.achieved = member.achieved.contains(achieveId);
        return item;
    }

    private static synchronized byte[] answer(long memberNo, byte[] request) throws Exception {
        int msgId = Utility.GetMessageID(request, 0);
        REQUESTS.add(msgId);
        if (msgId == ReqCheckItems.nMsgID || msgId == ReqDeliverStandAloneItems.nMsgID) {
            return PaymentItems.answer(request);
        }
        ReqHeader header = new ReqHeader();
        header.SetSubMessageFlag(true);
        header.Load(request, 4);
        Member me = member(memberNo, true);
        if (header.gameNo > 0) {
            games.add(header.gameNo);
        }
        switch (msgId) {
        case ReqSetOnline.nMsgID: {
            AnsSetOnline ans = new AnsSetOnline();
            ans.firstLogin = !me.loggedIn;
            String now = time(System.currentTimeMillis());
            me.loggedIn = true;
            me.online = true;
            me.lastLoginTime = now;
            me.currentGameNo = header.gameNo;
            me.recentGameNo = header.gameNo;
            PlayedGameLog log = me.gameLogs.get(header.gameNo);
            if (log == null) {
                log = new PlayedGameLog();
                log.gameNo = header.gameNo;
                log.firstLoginTime = now;
                me.gameLogs.put(header.gameNo, log);
            }
            log.lastLoginTime = now;
            return ans.Save();
        }
        case ReqSetOffline.nMsgID:
            me.online = false;
            me.currentGameNo = 0;
            return new AnsSetOffline().Save();
        case ReqNotifySyncMemberInfo.nMsgID:
            return new AnsNotifySyncMemberInfo().Save();
        case ReqGetMyProfile.nMsgID: {
            Member member = member(load(new ReqGetMyProfile(), request).memberNo, true);
            AnsGetMyProfile ans = new AnsGetMyProfile();
            ans.profile = profile(member);
            ans.ixrorioId = SilosServer.getIdpUserId(member.memberNo);
            ans.allowedPhoneBook = member.allowedPhoneBook;
            ans.phoneNo = member.phoneNo;
            return ans.Save();
        }
        case ReqSetNickname.nMsgID:
            me.nickname = load(new ReqSetNickname(), request).nickname;
            me.nicknameChanged = true;
            return new AnsSetNickname().Save();
        case ReqSetTodayWord.nMsgID:
            me.todayWord = load(new ReqSetTodayWord(), request).todayWord;
            return new AnsSetTodayWord().Save();
        case ReqSendCertNoSms.nMsgID:
            me.pendingPhoneNo = load(new ReqSendCertNoSms(), request).phoneNo;
            me.certificationNo = 1000 + random.nextInt(9000);
            return new AnsSendCertNoSms().Save();
        case ReqSetPhoneNo.nMsgID: {
            AnsSetPhoneNo ans = new AnsSetPhoneNo();
            if (me.pendingPhoneNo == null || load(new ReqSetPhoneNo(), request).certificationNo != me.certificationNo) {
                ans.header.status = FAILED;
            } else {
                me.phoneNo = me.pendingPhoneNo;
                me.pendingPhoneNo = null;
                ans.phoneNo = EncryptUtil.unmaskPhoneNumber(Integer.parseInt(me.phoneNo));
            }
            return ans.Save();
        }
        case ReqSetBirthDate.nMsgID: {
            me.birthDate = load(new ReqSetBirthDate(), request).birthDate;
            AnsSetBirthDate ans = new AnsSetBirthDate();
            ans.age = age(me);
            return ans.Save();
        }
        case ReqSetGender.nMsgID:
            me.gender = load(new ReqSetGender(), request).gender;
            return new AnsSetGender().Save();
        case ReqSetIdpId.nMsgID: {
            ReqSetIdpId req = load(new ReqSetIdpId(), request);
            me.idpIds.put(req.idpCode, req.idpId);
            return new AnsSetIdpId().Save();
        }
        case ReqSetGameUserData.nMsgID: {
            ReqSetGameUserData req = load(new ReqSetGameUserData(), request);
            me.gameUserData.put(req.gameNo, req.gameUserData);
            return new AnsSetGameUserData().Save();
        }
        case ReqSetExposeOption.nMsgID: {
            ReqSetExposeOption req = load(new ReqSetExposeOption(), request);
            for (ExposePropertyOption option : req.exposePropList) {
                if (option.exposeCode.equals("online")) {
                    me.exposeOnline = option.expose;
                } else if (option.exposeCode.equals("age")) {
                    me.exposeAge = option.expose;
                } else if (option.exposeCode.equals("gender")) {
                    me.exposeGender = option.expose;
                }
            }
            for (ExposeIdpOption option : req.exposeIdpList) {
                if (option.expose) {
                    me.exposedIdps.add(option.idpCode);
                } else {
                    me.exposedIdps.remove(option.idpCode);
                }
            }
            return new AnsSetExposeOption().Save();
        }
        case ReqSetAllowedPhoneBook.nMsgID:
            me.allowedPhoneBook = load(new ReqSetAllowedPhoneBook(), request).allow;
            return new AnsSetAllowedPhoneBook().Save();
        case ReqGetCurrentGameNo.nMsgID: {
            AnsGetCurrentGameNo ans = new AnsGetCurrentGameNo();
            for (Long no : load(new ReqGetCurrentGameNo(), request).memberNoList) {
                Member member = member(no, false);
                ans.memberNoList.add(no);
                ans.currentGameNoMap.put(no, member != null && member.online ? member.currentGameNo : 0);
            }
            return ans.Save();
        }
        case ReqGetProfileOnlineList.nMsgID: {
            AnsGetProfileOnlineList ans = new AnsGetProfileOnlineList();
            for (Long no : load(new ReqGetProfileOnlineList(), request).memberNoList) {
                ans.memberNoList.add(no);
                Member member = member(no, false);
                if (member != null) {
                    Profile profile = profile(member);
                    ProfileOnline online = new ProfileOnline();
                    online.memberNo = profile.memberNo;
                    online.nickname = profile.nickname;
                    online.validCode = profile.validCode;
                    online.exposeOnline = profile.exposeOnline;
                    online.lastLoginTime = profile.lastLoginTime;
                    online.recentlyPlayedGameNo = profile.recentlyPlayedGameNo;
                    online.online = member.online;
                    ans.profileMap.put(no, online);
                }
            }
            return ans.Save();
        }
        case ReqGetBothRelation.nMsgID: {
            ReqGetBothRelation req = load(new ReqGetBothRelation(), request);
            AnsGetBothRelation ans = new AnsGetBothRelation();
            Member from = member(req.memberNo, true);
            Member to = member(req.targetMemberNo, false);
            ans.forwardRelationType = relationType(from, req.targetMemberNo);
            ans.backwardRelationType = to == null ? 0 : relationType(to, req.memberNo);
            return ans.Save();
        }
        case ReqGetProfileDetail.nMsgID: {
            AnsGetProfileDetail ans = new AnsGetProfileDetail();
            Member member = member(load(new ReqGetProfileDetail(), request).memberNo, false);
            if (member == null) {
                ans.header.status = FAILED;
                return ans.Save();
            }
            ans.nicknameChanged = member.nicknameChanged;
            ans.age = age(member);
            ans.gender = member.gender;
            ans.todayWord = member.todayWord;
            ans.exposeAge = member.exposeAge;
            ans.exposeGender = member.exposeGender;
            ans.gameUserData = member.gameUserData.containsKey(header.gameNo) ? member.gameUserData.get(header.gameNo) : "";
            ans.phoneNo = member.phoneNo;
            for (Map.Entry<String, String> idp : member.idpIds.entrySet()) {
                IdpInfo info = new IdpInfo();
                info.idpCode = idp.getKey();
                info.idpId = idp.getValue();
                info.expose = member.exposedIdps.contains(idp.getKey());
                ans.idpInfoList.add(info);
            }
            ans.playedGameNoList.addAll(member.gameLogs.keySet());
            return ans.Save();
        }
        case ReqAddInRelationList.nMsgID: {
            ReqAddInRelationList req = load(new ReqAddInRelationList(), request);
            AnsAddInRelationList ans = new AnsAddInRelationList();
            Member owner = member(req.memberNo, true);
            for (Long no : req.memberNoList) {
                if (no == req.memberNo || member(no, false) == null) {
                    ans.header.status = FAILED;
                    return ans.Save();
                }
            }
            for (Long no : req.memberNoList) {
                owner.relation(req.relationType == BLOCK ? FOLLOW : BLOCK).remove(no);
                owner.relation(req.relationType).add(no);
            }
            ans.profileList = profiles(req.memberNoList, 0, req.memberNoList.size());
            return ans.Save();
        }
        case ReqDeleteInRelationList.nMsgID: {
            ReqDeleteInRelationList req = load(new ReqDeleteInRelationList(), request);
            member(req.memberNo, true).relation(req.relationType).removeAll(req.memberNoList);
            return new AnsDeleteInRelationList().Save();
        }
        case ReqGetRelationCount.nMsgID: {
            ReqGetRelationCount req = load(new ReqGetRelationCount(), request);
            AnsGetRelationCount ans = new AnsGetRelationCount();
            ans.count = member(req.memberNo, true).relation(req.relationType).size();
            return ans.Save();
        }
        case ReqGetRelationList.nMsgID: {
            ReqGetRelationList req = load(new ReqGetRelationList(), request);
            AnsGetRelationList ans = new AnsGetRelationList();
            ans.profileList = profiles(member(req.memberNo, true).relation(req.relationType), req.offset, req.count);
            return ans.Save();
        }
        case ReqGetFollowerList.nMsgID: {
            ReqGetFollowerList req = load(new ReqGetFollowerList(), request);
            List<Long> followers = new ArrayList<Long>();
            for (Member member : allMembers()) {
                if (member.following.contains(req.memberNo)) {
                    followers.add(member.memberNo);
                }
            }
            AnsGetFollowerList ans = new AnsGetFollowerList();
            ans.profileList = profiles(followers, req.offset, req.count);
            return ans.Save();
        }
        case ReqGetSuggestedWhiteList.nMsgID: {
            ReqGetSuggestedWhiteList req = load(new ReqGetSuggestedWhiteList(), request);
            Member member = member(req.memberNo, true);
            List<Long> suggested = played(req.gameNo, null);
            suggested.remove(req.memberNo);
            suggested.removeAll(member.following);
            suggested.removeAll(member.blocking);
            AnsGetSuggestedWhiteList ans = new AnsGetSuggestedWhiteList();
            ans.profileList = profiles(suggested, req.offset, req.count);
            return ans.Save();
        }
        case ReqSearchNickname.nMsgID: {
            ReqSearchNickname req = load(new ReqSearchNickname(), request);
            List<Long> found = new ArrayList<Long>();
            for (Member member : allMembers()) {
                if (member.nickname.contains(req.searchNickname)) {
                    found.add(member.memberNo);
                }
            }
            AnsSearchNickname ans = new AnsSearchNickname();
            ans.profileList = profiles(found, req.offset, req.count);
            return ans.Save();
        }
        case ReqGetGameUserList.nMsgID: {
            ReqGetGameUserList req = load(new ReqGetGameUserList(), request);
            AnsGetGameUserList ans = new AnsGetGameUserList();
            ans.profileList = profiles(played(req.gameNo, null), req.offset, req.count);
            return ans.Save();
        }
        case ReqGetWhiteListInGame.nMsgID: {
            ReqGetWhiteListInGame req = load(new ReqGetWhiteListInGame(), request);
            AnsGetWhiteListInGame ans = new AnsGetWhiteListInGame();
            ans.profileList = profiles(played(req.gameNo, member(req.memberNo, true).following), req.offset, req.count);
            return ans.Save();
        }
        case ReqGetIdpIdOnWhiteList.nMsgID: {
            ReqGetIdpIdOnWhiteList req = load(new ReqGetIdpIdOnWhiteList(), request);
            List<Long> withId = new ArrayList<Long>();
            for (Long no : member(req.memberNo, true).following) {
                if (member(no, true).idpIds.containsKey(req.idpCode)) {
                    withId.add(no);
                }
            }
            AnsGetIdpIdOnWhiteList ans = new AnsGetIdpIdOnWhiteList();
            ans.profileList = profiles(withId, req.offset, req.count);
            for (Profile profile : ans.profileList) {
                ans.idpIdList.add(member(profile.memberNo, true).idpIds.get(req.idpCode));
            }
            return ans.Save();
        }
        case ReqGetMemberPhoneNoList.nMsgID: {
            AnsGetMemberPhoneNoList ans = new AnsGetMemberPhoneNoList();
            for (Long no : load(new ReqGetMemberPhoneNoList(), request).memberNoList) {
                Member member = member(no, false);
                ans.memberNoList.add(no);
                ans.phoneNoMap.put(no, member == null ? "0" : member.phoneNo);
            }
            return ans.Save();
        }
        case ReqSetWhiteListWithPhoneNo.nMsgID: {
            ReqSetWhiteListWithPhoneNo req = load(new ReqSetWhiteListWithPhoneNo(), request);
            Member owner = member(req.memberNo, true);
            for (Member member : allMembers()) {
                if (member != owner && !member.phoneNo.equals("0") && req.phoneNoList.contains(member.phoneNo)
                        && !owner.blocking.contains(member.memberNo)) {
                    owner.following.add(member.memberNo);
                }
            }
            return new AnsSetWhiteListWithPhoneNo().Save();
        }
        case ReqSendRecommendSms.nMsgID: {
            ReqSendRecommendSms req = load(new ReqSendRecommendSms(), request);
            me.recommendations.put(EncryptUtil.unmaskPhoneNumber(Integer.parseInt(req.receiverPhoneNo)),
                    req.receiverName + ", " + me.nickname + " recommends Game " + req.gameNo);
            return new AnsSendRecommendSms().Save();
        }
        case ReqSendRecommendEmail.nMsgID: {
            ReqSendRecommendEmail req = load(new ReqSendRecommendEmail(), request);
            me.recommendations.put(req.receiverEmailAddress, me.nickname + " (" + req.senderEmailAddress + ") recommends Game " + req.gameNo);
            return new AnsSendRecommendEmail().Save();
        }
        case ReqGetReceivedMsgs.nMsgID: {
            ReqGetReceivedMsgs req = load(new ReqGetReceivedMsgs(), request);
            List<MsgInfo> received = new ArrayList<MsgInfo>();
            for (MsgInfo memo : memos) {
                if (memo.receiver.memberNo == req.receiverMemberNo && memo.messageNo >= req.beginMessageNo) {
                    received.add(memo);
                }
            }
            AnsGetReceivedMsgs ans = new AnsGetReceivedMsgs();
            for (MsgInfo memo : page(received, 0, req.count)) {
                member(req.receiverMemberNo, true).readMessages.add(memo.messageNo);
                ans.msgList.add(memo);
            }
            return ans.Save();
        }
        case ReqGetNewMsg.nMsgID: {
            Member member = member(load(new ReqGetNewMsg(), request).memberNo, true);
            AnsGetNewMsg ans = new AnsGetNewMsg();
            for (MsgInfo memo : memos) {
                if (memo.receiver.memberNo == member.memberNo && !member.readMessages.contains(memo.messageNo)) {
                    ans.msgCount++;
                }
            }
            return ans.Save();
        }
        case ReqSendMsg.nMsgID: {
            ReqSendMsg req = load(new ReqSendMsg(), request);
            Member receiver = member(req.receiverMemberNo, false);
            AnsSendMsg ans = new AnsSendMsg();
            if (receiver == null) {
                ans.header.status = FAILED;
                return ans.Save();
            }
            MsgInfo memo = ans.msg;
            memo.messageNo = ++lastMessageNo;
            memo.sender = profile(member(req.senderMemberNo, true));
            memo.receiver = profile(receiver);
            memo.messageContentType = req.messageContentType;
            memo.messageContent = req.messageContent;
            memo.timestamp = time(System.currentTimeMillis());
            memos.add(memo);
            AnsServerPushMsg push = new AnsServerPushMsg();
            push.msg = memo;
            MrsServer.push(receiver.memberNo, push.Save());
            return ans.Save();
        }
        case ReqSendPacket.nMsgID: {
            ReqSendPacket req = load(new ReqSendPacket(), request);
            AnsServerPushPacket push = new AnsServerPushPacket();
            push.gameNo = req.gameNo;
            push.type = req.type;
            push.senderProfile = profile(member(req.senderMemberNo, true));
            push.packet = req.packet;
            AnsSendPacket ans = new AnsSendPacket();
            if (!MrsServer.push(req.receiverMemberNo, push.Save())) {
                ans.header.status = FAILED;
            }
            return ans.Save();
        }
        case ReqSendPushMsg.nMsgID: {
            ReqSendPushMsg req = load(new ReqSendPushMsg(), request);
            Member receiver = member(req.memberNo, false);
            if (receiver != null && receiver.pushToken != null) {
                // Delivery stays inside the process and goes to NPushMessaging.deliver with the
                // token from ReqRegisterPushClient. The text is wrapped as a JSON object with one
                // "content" field, for example {"content":"hi"}. A receiver without a token gets
                // nothing, yet the answer still reports success.
                NPushMessaging.deliver(receiver.pushToken, "{\"content\":" + JSONObject.quote(req.message) + "}");
            }
            return new AnsSendPushMsg().Save();
        }
        case ReqRegisterPushClient.nMsgID:
            me.pushToken = load(new ReqRegisterPushClient(), request).deviceToken;
            return new AnsRegisterPushClient().Save();
        // Device registration and unregistration are answered with success and store nothing; only
        // the client token from ReqRegisterPushClient is kept.
        case ReqRegisterPushDevice.nMsgID:
            return new AnsRegisterPushDevice().Save();
        case ReqUnregisterPushClient.nMsgID:
            me.pushToken = null;
            return new AnsUnregisterPushClient().Save();
        case ReqUnregisterPushDevice.nMsgID:
            return new AnsUnregisterPushDevice().Save();
        case ReqGetReleasedGameClient2List.nMsgID: {
            ReqGetReleasedGameClient2List req = load(new ReqGetReleasedGameClient2List(), request);
            AnsGetReleasedGameClient2List ans = new AnsGetReleasedGameClient2List();
            for (Integer gameNo : page(new ArrayList<Integer>(games), req.offset, req.count)) {
                ans.gameClientList.add(gameClient(gameNo));
            }
            return ans.Save();
        }
        case ReqGetReleasedGameClient2ByGameNo.nMsgID: {
            AnsGetReleasedGameClient2ByGameNo ans = new AnsGetReleasedGameClient2ByGameNo();
            for (Integer gameNo : load(new ReqGetReleasedGameClient2ByGameNo(), request).gameNoList) {
                ans.gameNoList.add(gameNo);
                if (games.contains(gameNo)) {
                    ans.gameClientMap.put(gameNo, gameClient(gameNo));
                }
            }
            return ans.Save();
        }
        case ReqGetPlayedGameLog.nMsgID: {
            ReqGetPlayedGameLog req = load(new ReqGetPlayedGameLog(), request);
            Member member = member(req.memberNo, true);
            AnsGetPlayedGameLog ans = new AnsGetPlayedGameLog();
            for (Integer gameNo : req.gameNoList) {
                ans.gameNoList.add(gameNo);
                if (member.gameLogs.containsKey(gameNo)) {
                    ans.gameLogMap.put(gameNo, member.gameLogs.get(gameNo));
                }
            }
            return ans.Save();
        }
        case ReqGetAchieveItemList.nMsgID: {
            ReqGetAchieveItemList req = load(new ReqGetAchieveItemList(), request);
            Member member = member(req.memberNo, true);
            AnsGetAchieveItemList ans = new AnsGetAchieveItemList();
            if (achievements.containsKey(req.gameNo)) {
                for (String achieveId : achievements.get(req.gameNo)) {
                    ans.achieveItemList.add(achieveItem(achieveId, member));
                }
            }
            return ans.Save();
        }
        case ReqGetAchieveTotal.nMsgID: {
            ReqGetAchieveTotal req = load(new ReqGetAchieveTotal(), request);
            Member member = member(req.memberNo, true);
            AnsGetAchieveTotal ans = new AnsGetAchieveTotal();
            if (achievements.containsKey(req.gameNo)) {
                for (String achieveId : achievements.get(req.gameNo)) {
                    AchieveItem item = achieveItem(achieveId, member);
                    if (item.achieved) {
                        ans.achievedTotalCount++;
                        ans.achievedTotalScore += item.achieveScore;
                    }
                }
            }
            return ans.Save();
        }
        case ReqSetAchieved.nMsgID: {
            ReqSetAchieved req = load(new ReqSetAchieved(), request);
            // No game has a preset achievement list. A game's list holds only the ids that some
            // member has reported through this message, so ReqGetAchieveItemList for a game with
            // none reported comes back empty.
            achievements.computeIfAbsent(req.gameNo, k -> new LinkedHashSet<String>()).add(req.achieveId);
            member(req.memberNo, true).achieved.add(req.achieveId);
            return new AnsSetAchieved().Save();
        }
        case ReqGetRankingInfoList.nMsgID: {
            int gameNo = load(new ReqGetRankingInfoList(), request).gameNo;
            AnsGetRankingInfoList ans = new AnsGetRankingInfoList();
            if (rankingFactors.containsKey(gameNo)) {
                for (Integer factor : rankingFactors.get(gameNo)) {
                    for (byte period : PERIODS) {
                        RankingInfo info = new RankingInfo();
                        info.rankingFactor = factor;
                        info.rankingPeriod = period;
                        info.rankingName = "Ranking " + factor;
                        info.unitTxt = "";
                        ans.rankingInfoList.add(info);
                    }
                }
                ans.defaultRanking = ans.rankingInfoList.get(0);
            }
            return ans.Save();
        }
        case ReqSetRankingScore.nMsgID: {
            ReqSetRankingScore req = load(new ReqSetRankingScore(), request);
            // Ranking factors are not configured ahead of time either. A factor exists for a game
            // only after its first score arrives here, and ReqGetRankingInfoList then lists it
            // once for each of the four periods 'T', 'M', 'W' and 'D'.
            rankingFactors.computeIfAbsent(req.gameNo, k -> new LinkedHashSet<Integer>()).add(req.rankingFactor);
            scores.add(new Score(req.gameNo, req.rankingFactor, req.memberNo, req.rankingScore, req.rankingExtra));
            return new AnsSetRankingScore().Save();
        }
        case ReqGetRankingListByMember.nMsgID: {
            ReqGetRankingListByMember req = load(new ReqGetRankingListByMember(), request);
            AnsGetRankingListByMember ans = new AnsGetRankingListByMember();
            for (RankingKey key : req.rankingKeyList) {
                RankingItem item = rankingOf(ranking(req.gameNo, key, null), req.memberNo);
                if (item == null) {
                    item = new RankingItem();
                    item.profile = profile(member(req.memberNo, true));
                }
                ans.rankingList.add(item);
            }
            return ans.Save();
        }
        case ReqGetRankingListNearMember.nMsgID: {
            ReqGetRankingListNearMember req = load(new ReqGetRankingListNearMember(), request);
            List<RankingItem> ranking = ranking(req.gameNo, req.rankingKey, null);
            AnsGetRankingListNearMember ans = new AnsGetRankingListNearMember();
            RankingItem item = rankingOf(ranking, req.memberNo);
            if (item == null) {
                ans.header.status = NO_RANK;
            } else {
                int from = Math.max(0, item.rankingGrade - 1 - req.up);
                ans.rankingList.addAll(page(ranking, from, item.rankingGrade - from + req.down));
            }
            return ans.Save();
        }
        case ReqGetRankingListByRankingKey.nMsgID: {
            ReqGetRankingListByRankingKey req = load(new ReqGetRankingListByRankingKey(), request);
            AnsGetRankingListByRankingKey ans = new AnsGetRankingListByRankingKey();
            ans.rankingList.addAll(page(ranking(req.gameNo, req.rankingKey, null), req.offset, req.count));
            return ans.Save();
        }
        case ReqGetFriendRankingListByRankingKey.nMsgID: {
            ReqGetFriendRankingListByRankingKey req = load(new ReqGetFriendRankingListByRankingKey(), request);
            Member member = member(req.memberNo, true);
            List<RankingItem> ranking = ranking(req.gameNo, req.rankingKey, friends(member));
            AnsGetFriendRankingListByRankingKey ans = new AnsGetFriendRankingListByRankingKey();
            RankingItem mine = rankingOf(ranking, req.memberNo);
            if (mine != null) {
                ans.memberRanking = mine;
            } else {
                ans.memberRanking.profile = profile(member);
            }
            ans.rankingList.addAll(page(ranking, req.offset, req.count));
            return ans.Save();
        }
        default:
            return null;
        }
    }

    private static byte relationType(Member member, long target) {
        return member.blocking.contains(target) ? BLOCK : member.following.contains(target) ? FOLLOW : 0;
    }

    private static int age(Member member) {
        if (member.birthDate.length() < 8) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(member.birthDate.substring(0, 4));
        int monthDay = Integer.parseInt(member.birthDate.substring(4, 8));
        int age = now.get(Calendar.YEAR) - year;
        return (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay ? age - 1 : age;
    }
}
