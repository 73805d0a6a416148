package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.core.HSPProperties;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.core.HandlerDelegator;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.util.EncryptUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.PhoneNumberUtil;
import com.ixrorio.hsp.util.contact.ContactProvider;
import com.ixrorio.hsp.xdr.hsp13.request.ReqAddInRelationList;
import com.ixrorio.hsp.xdr.hsp13.request.ReqDeleteInRelationList;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetFollowerList;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetGameUserList;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetIdpIdOnWhiteList;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetMemberPhoneNoList;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetRelationCount;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetRelationList;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetSuggestedWhiteList;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetWhiteListInGame;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSearchNickname;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSendRecommendEmail;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSendRecommendSms;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Provides social networking features that allows you to query members
 * 소셜 네트워크에 등록된 회원을 검색하고, 맞팔로우나 차단과 같은 소셜 액션을 수행하는 기능을 제공합니다.
 */
public class HSPSocial {
	private static final String TAG = "HSPSocial";
	
	/**
	 * Only static members are used, so instances are never created.
	 */
	private HSPSocial() {
	}

	/** The interface definition of a callback to be invoked when the members are being followed */
	/** 선택된 회원들을 맞팔로우(서로 팔로우 관계가 되도록)할 때 호출되는 콜백 인터페이스 */
	public interface HSPFollowMembersCB {
		/**
		 * Callback메소드. 회원들을 팔로우하기 위한 처리현황을 전달한다.
		 * @param memberNos 추가하고자 했던 회원 리스트
		 * @param result 팔로우 요청 처리 결과
		 */
		public void onMembersFollow(List<Long> memberNos, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the members are being blocked */
	/** 선택된 회원들을 차단(단방향 성질을 가진 팔로우 관계)할 때 호출되는 콜백 인터페이스 */
	public interface HSPBlockMembersCB {
		/**
		 * Callback메소드. 회원의 차단 처리현황을 전달한다.
		 * @param memberNos 차단 하고자 했던 회원 리스트
		 * @param result 차단 요청 처리 결과
		 */
		public void onMembersBlock(List<Long> memberNos, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the members are being unfollowed */
	/** 선택된 회원들과의 팔로우 관계를 해제(서로 팔로우 관계 해제)할 때 호출되는 콜백 인터페이스 */
	public interface HSPUnfollowMembersCB {
		/**
		 * Callback메소드. 회원들의 Unfollow 로직 처리 착수 여부를 전달한다.
		 * @param result Unfollow 요청 처리 결과
		 */
		public void onMembersUnfollow(HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the members are being unblocked */
	/** 선택된 회원들을 차단 해제(단방향으로 차단되어 있던 관계 해제)할 때 호출되는 콜백 인터페이스 */
	public interface HSPUnblockMembersCB {
		/**
		 * Callback메소드. 회원의 차단 해제 처리 착수 여부를 전달한다.
		 * @param result 차단 해제 요청 처리 결과
		 */
		public void onMembersUnblock(HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the count of mutual following members is being queried */
	/** 현재 사용자의 맞팔로우 회원수를 요청할 때 호출되는 콜백 인터페이스 */
	public interface HSPQueryFollowingMemberCountCB {
		/**
		 * Callback메소드. 맞팔로우된 회원 수를 전달받는다.
		 * @param memberCount 맞팔로우된 회원 수
		 * @param result 오류코드
		 */
		public void onMemberCountReceive(int memberCount, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the count of blocked members is being queried */
	/** 현재 사용자가 차단한 회원수를 요청할 때 호출되는 콜백 인터페이스 */
	public interface HSPQueryBlockingMemberCountCB {
		/**
		 * Callback메소드. 차단된 회원 수를 전달받는다.
		 * @param memberCount 차단 회원 수
		 * @param result 오류코드
		 */
		public void onMemberCountReceive(int memberCount, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the members that the current user have followed is being queried */
	/** 현재 사용자가 맞팔로우한 회원 리스트를 요청할 때 호출되는 콜백 인터페이스 */
	public interface HSPQueryFollowingMembersCB {
		/**
		 * Callback메소드. 맞팔로우된 회원 리스트를 전달받는다.
		 * @param memberNos 맞팔로우된 회원 번호 리스트
		 * @param result 오류코드
		 */
		public void onMembersReceive(List<Long> memberNos, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the members that the current user have blocked is being queried */
	/** 현재 사용자가 차단한 회원 리스트를 요청할 때 호출되는 콜백 인터페이스 */
	public interface HSPQueryBlockingMembersCB {
		/**
		 * Callback메소드. 차단된 회원 리스트를 전달받는다.
		 * @param memberNos 차단된 회원 번호 리스트
		 * @param result 오류코드
		 */
		public void onMembersReceive(List<Long> memberNos, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the members that added the current user as friends is being queried */
	/** 현재 사용자를 친구로 설정한 회원 리스트를 요청할 때 호출되는 콜백 인터페이스 */
	public interface HSPQueryFollowersCB {
		/**
		 * Callback메소드. 현재 사용자를 친구로 설정한 회원 리스트를 전달받는다.
		 * @param memberNos 현재 사용자를 맞팔로우한 회원 번호 리스트
		 * @param result 오류코드
		 */
		public void onMembersReceive(List<Long> memberNos, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when new friend suggestions is being queried */
	/** 사용자의 친구 중에 친구 리스트에 등록되지 않은 회원을 찾기 위해 요청할 때 호출되는 콜백 인터페이스 */
	public interface HSPQueryMembersRecommendedCB {
		/**
		 * Callback메소드. 사용자의 친구 중에 친구 리스트에 등록되지 않은 회원들 리스트를 전달받는다.
		 * @param memberNos 맞팔로우되지 않은 회원리스트
		 * @param result 오류코드
		 */
		public void onMembersReceive(List<Long> memberNos, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when members being queried with nickname */
	/** 닉네임으로 회원 조회를 할 때 호출되는 콜백 인터페이스 */
	public interface HSPQueryMembersWithNicknameCB {
		/**
		 * Callback메소드. 닉네임에 해당하는 회원 리스트를 전달받는다.
		 * @param memberNos Nickname에 해당하는 회원번호 리스트
		 * @param result 오류코드
		 */
		public void onMembersReceive(List<Long> memberNos, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when members playing the game is being queried */
	/** 특정 게임을 하고 있는 회원들을 요청할 때 호출되는 콜백 인터페이스 */
	public interface HSPQueryMembersPlayedGameCB {
		/**
		 * Callback메소드. 한 게임을 한 회원 리스트를 전달받는다.
		 * @param memberNos 한 게임을 한 회원번호 리스트
		 * @param result 오류코드
		 */
		public void onMembersReceive(List<Long> memberNos, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when friends playing the game is being queried */
	/** 특정 게임을 하고 있는 사용자의 친구 회원들을 요청할 때 호출되는 콜백 인터페이스 */
	public interface HSPQueryFollowingMembersPlayedGameCB {
		/**
		 * Callback메소드. 한 게임을 한 회원 중 사용자의 친구 회원 리스트를 전달받는다.
		 * @param memberNos 한 게임을 한 회원 중 사용자의 친구 회원번호 리스트
		 * @param result 오류코드
		 */
		public void onMembersReceive(List<Long> memberNos, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the following members' IDPIDs are being queried */
	/** 사용자가 팔로잉하고 있는 회원들의 IDPID를 요청할 때 호출되는 콜백 인터페이스 */
	public interface HSPQueryFollowingMemberIDsCB {
		/**
		 * Callback메소드. 사용자의 친구 리스트 중 IDP에 가입되어 있는 회원번호와 IDPID 리스트를 전달받는다.
		 * @param memberNos IDPID를 가진 회원번호 리스트
		 * @param IDPIDs IDPID 리스트
		 * @param result 오류코드
		 */
		public void onMemberIDsReceive(List<Long> memberNos, List<String> IDPIDs, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the members listed in the device phone book is being followed */
	/** 단말에 저장된 전화번호부에 포함된 회원들을 맞팔로우(서로 팔로우 관계가 되도록)할 때 호출되는 콜백 인터페이스 */
	interface HSPFollowMembersInAddressBookCB {
		/**
		 * Callback메소드. 단말 전화번호부에 포함된 회원들을 팔로우를 완료하면 호출되는 메소드.
		 * @param result 오류코드
		 */
		public void onMembersFollow(HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the members' phone numbers are being queried */
	/** 전화번호로 입력된 회원 중 가입된 회원을 검색할 때 호출되는 콜백 인터페이스 */
	public interface HSPQueryMembersWithPhoneNoCB {
		/**
		 * Callback이벤트 메소드. 조회된 회원에 대한 전화번호를 전송한다.
		 * @param memberNosByPhoneNo 전화번호별 회원번호
		 * @param result 오류코드
		 */
		public void onMembersReceive(Map<String, Long> memberNosByPhoneNo, HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the recommending sms is being sent */
	/** 친구를 추천하는 SMS를 보내는 기능 호출시 호출되는 콜백 인터페이스 */
	public interface HSPSendRecommendingSMSCB {
		/**
		 * Callback메소드. 전화번호로 추천하는 SMS를 보낼 때의 처리 결과를 전달받는다.
		 * @param result 오류코드
		 */
		public void onSMSSend(HSPResult result);
	}

	/** The interface definition of a callback to be invoked when the recommending email is being sent */
	/** 친구를 추천하는 Email을 보내는 기능 호출시 호출되는 콜백 인터페이스 */
	public interface HSPSendRecommendingEmailCB {
		/**
		 * Callback메소드. Email로 추천하는 이메일을 보낼 때의 처리 결과를 전달받는다.
		 * @param result 오류코드
		 */
		public void onEmailSend(HSPResult result);
	}

	/** This interface should be implemented in order to receive notifications relating to following add event */
	/** 다른 회원을 팔로우 했을 때 알림을 받기 위한 리스너 인터페이스 */
	public interface HSPAddFollowingListener {
		/**
		 * Callback이벤트 메소드. 리스너를 등록하면 다른 회원을 팔로우 했을 때 알림을 받기 위한 메소드
		 * @param memberNos 팔로우 한 회원번호 리스트
		 */
		public void onFollowingAdd(List<Long> memberNos);
	}

	/** This interface should be implemented in order to receive notifications relating to following remove event */
	/** 다른 회원을 언팔로우 했을 때 알림을 받기 위한 리스너 인터페이스 */
	public interface HSPRemoveFollowingListener {
		/**
		 * Callback이벤트 메소드. 리스너를 등록하면 다른 회원을 언팔로우 했을 때 알림을 받기 위한 메소드
		 * @param memberNos 언팔로우 한 회원번호 리스트
		 */
		public void onFollowingRemove(List<Long> memberNos);
	}

	/** This interface should be implemented in order to receive notifications relating to blocking add event */
	/** 다른 회원을 차단 했을 때 알림을 받기 위한 리스너 인터페이스 */
	public interface HSPAddBlockingListener {
		/**
		 * Callback이벤트 메소드. 리스너를 등록하면 다른 회원을 차단 했을 때 알림을 받기 위한 메소드
		 * @param memberNos 차단 한 회원번호 리스트
		 */
		public void onBlockingAdd(List<Long> memberNos);
	}

	/** This interface should be implemented in order to receive notifications relating to blocking remove event */
	/** 다른 회원을 차단 해제 했을 때 알림을 받기 위한 리스너 인터페이스 */
	public interface HSPRemoveBlockingListener {
		/**
		 * Callback이벤트 메소드. 리스너를 등록하면 다른 회원을 차단 해제 했을 때 알림을 받기 위한 메소드
		 * @param memberNos 차단 해제 한 회원번호 리스트
		 */
		public void onBlockingRemove(List<Long> memberNos);
	}

	/**
	 * Listener registries shared by every caller. LinkedHashSet keeps registration order for
	 * notification and ignores a listener that is added twice. Only the remove-following and
	 * remove-blocking sets are read in this class, from the unfollow and unblock handlers.
	 */
	static Set<HSPAddFollowingListener> sAddFollowingListenerSet = new LinkedHashSet<HSPAddFollowingListener>();
	static Set<HSPRemoveFollowingListener> sRemoveFollowingListenerSet = new LinkedHashSet<HSPRemoveFollowingListener>();
	static Set<HSPAddBlockingListener> sAddBlockingListenerSet = new LinkedHashSet<HSPAddBlockingListener>();
	static Set<HSPRemoveBlockingListener> sRemoveBlockingListenerSet = new LinkedHashSet<HSPRemoveBlockingListener>();

	/**
	 * 맞팔로우(친구 등록)를 요청하는 메소드
	 *
	 * @param memberNos 팔로우하고자 하는 회원 번호 리스트
	 * @param callback {@link #HSPSocial.HSPFollowMembersCB}를 구현한 클래스의 instance
	 */
	public static void followMembers(List<Long> memberNos, HSPFollowMembersCB callback) {
		Log.i(TAG, "followMembers");

		final HSPFollowMembersCB cb = callback;

		HSPResHandler resHandler = new FollowMembersResHandler(cb);

		ReqAddInRelationList reqMsg = new ReqAddInRelationList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		reqMsg.relationType = HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_FOLLOW.getValue();
		// A null memberNos throws NullPointerException here, before anything is sent. An empty
		// list is still serialized and sent.
		for ( Long memberNo : memberNos ) {
			reqMsg.memberNoList.add(memberNo);
		}

		// If Save fails, the error is only logged and the method returns. No request is made and
		// the callback is never invoked.
		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		// The callback is only reached through resHandler once the response arrives; nothing is
		// reported from this method itself.
		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 회원을 차단하기 위한 메소드
	 *
	 * @param memberNos 차단할 회원 번호 리스트
	 * @param callback {@link #HSPSocial.HSPBlockMembersCB}를 구현한 클래스의 instance
	 */
	public static void blockMembers(List<Long> memberNos, HSPBlockMembersCB callback) {
		Log.i(TAG, "blockMembers");

		final HSPBlockMembersCB cb = callback;

		HSPResHandler resHandler = new HSPSocialBlockMembersHandler(cb);

		ReqAddInRelationList reqMsg = new ReqAddInRelationList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		// Same message as followMembers; the BLOCK relation type is the only difference.
		reqMsg.relationType = HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_BLOCK.getValue();
		for ( Long memberNo : memberNos ) {
			reqMsg.memberNoList.add(memberNo);
		}

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 맞팔로우를 해지(친구 해제)하기 위한 메소드
	 *
	 * @param memberNos 맞팔로우를 해지할 회원 번호 리스트
	 * @param callback {@link #HSPSocial.HSPUnfollowMembersCB}를 구현한 클래스의 instance
	 */
	public static void unfollowMembers(List<Long> memberNos, HSPUnfollowMembersCB callback) {
		Log.i(TAG, "unfollowMembers");

		final HSPUnfollowMembersCB cb = callback;
		// Kept for the listeners. They receive exactly the list the caller passed, not a
		// server-confirmed list, and any later change the caller makes to that list is visible to
		// them.
		final List<Long> fMemberNos = memberNos;

		HSPResHandler resHandler = new HSPSocialUnfollowMembersHandler(cb, fMemberNos);

		ReqDeleteInRelationList reqMsg = new ReqDeleteInRelationList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		// Deleting uses the FOLLOW relation type; unblockMembers sends the same message with
		// BLOCK.
		reqMsg.relationType = HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_FOLLOW.getValue();
		for ( Long memberNo : memberNos ) {
			reqMsg.memberNoList.add(memberNo);
		}

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 차단한 회원을 해제하기 위한 메소드
	 *
	 * @param memberNos 차단 해제할 회원 번호 리스트
	 * @param callback {@link #HSPSocial.HSPUnblockMembersCB}를 구현한 클래스의 instance
	 */
	public static void unblockMembers(List<Long> memberNos, HSPUnblockMembersCB callback) {
		Log.i(TAG, "unblockMembers");

		final HSPUnblockMembersCB cb = callback;
		// Same role as fMemberNos in unfollowMembers: remove-blocking listeners get the caller's
		// original list.
		final List<Long> fMemberNos = memberNos;

		HSPResHandler resHandler = new HSPSocialUnblockMembersHandler(cb, fMemberNos);

		ReqDeleteInRelationList reqMsg = new ReqDeleteInRelationList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		reqMsg.relationType = HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_BLOCK.getValue();
		for ( Long memberNo : memberNos ) {
			reqMsg.memberNoList.add(memberNo);
		}

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 현재 사용자의 맞팔로우 회원 수를 리턴하기 위한 메소드
	 *
	 * @param callback {@link #HSPSocial.HSPQueryFollowingMemberCountCB}를 구현한 클래스의 instance
	 */
	public static void queryFollowingMemberCount(HSPQueryFollowingMemberCountCB callback) {
		Log.i(TAG, "queryFollowingMemberCount");

		final HSPQueryFollowingMemberCountCB cb = callback;

		HSPResHandler resHandler = new HSPSocialFollowingCountHandler(cb);

		ReqGetRelationCount reqMsg = new ReqGetRelationCount();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		// Following and blocking counts share one request type; relationType selects which count
		// the server returns.
		reqMsg.relationType = HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_FOLLOW.getValue();

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 차단한 회원의 수를 리턴하기 위한 메소드
	 *
	 * @param callback {@link #HSPSocial.HSPQueryBlockingMemberCountCB}를 구현한 클래스의 instance
	 */
	public static void queryBlockingMemberCount(HSPQueryBlockingMemberCountCB callback) {
		Log.i(TAG, "queryBlockingMemberCount");

		final HSPQueryBlockingMemberCountCB cb = callback;

		HSPResHandler resHandler = new HSPSocialBlockingCountHandler(cb);

		ReqGetRelationCount reqMsg = new ReqGetRelationCount();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		reqMsg.relationType = HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_BLOCK.getValue();

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 현재 사용자의 맞팔로우한 회원 번호를 리턴하기 위한 메소드
	 *
	 * @param index   Index in all list of following members
	 * @param count   Number of records to return
	 * @param callback {@link #HSPSocial.HSPQueryFollowingMembersCB}를 구현한 클래스의 instance
	 */
	public static void queryFollowingMembers(int index, int count, HSPQueryFollowingMembersCB callback) {
		Log.i(TAG, "queryFollowingMembers");

		final HSPQueryFollowingMembersCB cb = callback;

		HSPResHandler resHandler = new HSPSocialFollowingHandler(cb);

		ReqGetRelationList reqMsg = new ReqGetRelationList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		reqMsg.relationType = HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_FOLLOW.getValue();
		// The caller's index is sent as the paging offset. For example, index 20 with count 10
		// asks for the page that starts at position 20, as the server defines it.
		reqMsg.offset = index;
		reqMsg.count = count;

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 현재 사용자의 차단한 회원 번호를 리턴하기 위한 메소드
	 *
	 * @param index   Index in all list of blocking members
	 * @param count   Number of records to return
	 * @param callback {@link #HSPSocial.HSPQueryBlockingMembersCB}를 구현한 클래스의 instance
	 */
	public static void queryBlockingMembers(int index, int count, HSPQueryBlockingMembersCB callback) {
		Log.i(TAG, "queryBlockingMembers");

		final HSPQueryBlockingMembersCB cb = callback;

		HSPResHandler resHandler = new HSPSocialBlockingHandler(cb);

		ReqGetRelationList reqMsg = new ReqGetRelationList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		// Same paging request as queryFollowingMembers, with the BLOCK relation type.
		reqMsg.relationType = HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_BLOCK.getValue();
		reqMsg.offset = index;
		reqMsg.count = count;

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 현재 사용자를 등록한 회원 번호를 리턴하기 위한 메소드
	 *
	 * @param index   Index in all list of followers
	 * @param count   Number of records to return
	 * @param callback {@link #HSPSocial.HSPQueryFollowersCB}를 구현한 클래스의 instance
	 */
	public static void queryFollowers(int index, int count, HSPQueryFollowersCB callback) {
		Log.i(TAG, "queryFollowers");

		final HSPQueryFollowersCB cb = callback;

		HSPResHandler resHandler = new HSPSocialFollowersHandler(cb);

		ReqGetFollowerList reqMsg = new ReqGetFollowerList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		// Followers have their own request type with no relationType field; paging works the same
		// way through offset and count.
		reqMsg.offset = index;
		reqMsg.count = count;

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 사용자에게 맞팔로우를 추천할만한 회원 번호를 리턴하기 위한 메소드
	 *
	 * @param gameNo   Game number
	 * @param index    Index in all list of suggested members
	 * @param count    Number of records to return
	 * @param callback {@link #HSPSocial.HSPQueryMembersRecommendedCB}를 구현한 클래스의 instance
	 */
	public static void queryMembersRecommended(int gameNo, int index, int count, HSPQueryMembersRecommendedCB callback) {
		Log.i(TAG, "queryMembersRecommended");

		final HSPQueryMembersRecommendedCB cb = callback;

		HSPResHandler resHandler = new RecommendedMembersResHandler(cb);

		ReqGetSuggestedWhiteList reqMsg = new ReqGetSuggestedWhiteList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		// gameNo is passed through unchecked, together with the paging values.
		reqMsg.gameNo = gameNo;
		reqMsg.offset = index;
		reqMsg.count = count;

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 닉네임으로 회원 조회하기 위한 메소드
	 *
	 * @param nickname Nickname
	 * @param index    Index in all list of matching members
	 * @param count    Number of records to return
	 * @param callback {@link #HSPSocial.HSPQueryMembersWithNicknameCB}를 구현한 클래스의 instance
	 */
	public static void queryMembersWithNickname(String nickname, int index, int count, HSPQueryMembersWithNicknameCB callback) {
		Log.i(TAG, "queryMembersWithNickname");

		final HSPQueryMembersWithNicknameCB cb = callback;

		HSPResHandler resHandler = new NicknameSearchResHandler(cb);

		ReqSearchNickname reqMsg = new ReqSearchNickname();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		// The nickname is passed as given; a null or empty value is not filtered here.
		reqMsg.searchNickname = nickname;
		reqMsg.offset = index;
		reqMsg.count = count;

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 한 게임을 하는 회원들을 요청할 때 사용
	 *
	 * @param gameNo   The game number
	 * @param index    Index in all list of members
	 * @param count    Number of records to return
	 * @param callback {@link #HSPSocial.HSPQueryMembersPlayedGameCB}를 구현한 클래스의 instance
	 */
	public static void queryMembersPlayedGame(int gameNo, int index, int count, HSPQueryMembersPlayedGameCB callback) {
		Log.i(TAG, "queryMembersPlayedGame");

		final HSPQueryMembersPlayedGameCB cb = callback;

		HSPResHandler resHandler = new PlayedGameMembersResHandler(cb);

		ReqGetGameUserList reqMsg = new ReqGetGameUserList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.requesterMemberNo = HSPCore.getInstance().getMemberNo();
		reqMsg.gameNo = gameNo;
		reqMsg.offset = index;
		reqMsg.count = count;

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 한 게임을 하는 사용자의 친구들을 요청할 때 사용
	 *
	 * @param gameNo  The game number
	 * @param index   Index in all list of following members
	 * @param count   Number of records to return
	 * @param callback {@link #HSPSocial.HSPQueryFollowingMembersPlayedGameCB}를 구현한 클래스의 instance
	 */
	public static void queryFollowingMembersPlayedGame(int gameNo, int index, int count, HSPQueryFollowingMembersPlayedGameCB callback) {
		Log.i(TAG, "queryFollowingMembersPlayedGame");

		final HSPQueryFollowingMembersPlayedGameCB cb = callback;

		HSPResHandler resHandler = new FollowingPlayedGameMembersResHandler(cb);

		ReqGetWhiteListInGame reqMsg = new ReqGetWhiteListInGame();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		// Restricts the relation list to members of gameNo, using the same paging fields.
		reqMsg.gameNo = gameNo;
		reqMsg.offset = index;
		reqMsg.count = count;

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 사용자가 팔로잉하고 있는 회원의 IDPID를 리턴하기 위한 메소드
	 *
	 * @param idpCode The idp code
	 * @param index   Index in all list of members
	 * @param count   Number of records to return
	 * @param callback {@link #HSPSocial.HSPQueryFollowingMemberIDsCB}를 구현한 클래스의 instance
	 */
	public static void queryFollowingMemberIDs(HSPDetailedProfile.HSPIDPCode idpCode, int index, int count, HSPQueryFollowingMemberIDsCB callback) {
		Log.i(TAG, "queryFollowingMemberIDs");

		final HSPQueryFollowingMemberIDsCB cb = callback;

		HSPResHandler resHandler = new HSPSocialFollowingIDsHandler(cb);

		ReqGetIdpIdOnWhiteList reqMsg = new ReqGetIdpIdOnWhiteList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		// Only ME2DAY selects "me2day". Every other value, including null, is sent as "twitter",
		// because the test is a reference comparison against a single enum constant.
		if (idpCode == HSPDetailedProfile.HSPIDPCode.HSP_IDP_ME2DAY) {
			reqMsg.idpCode = "me2day";
		} else {
			reqMsg.idpCode = "twitter";
		}
		reqMsg.offset = index;
		reqMsg.count = count;

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 전화번호부에 포함된 회원을 팔로잉하기 위한 메소드
	 *
	 * @param callback {@link #HSPSocial.HSPFollowMembersInAddressBookCB}를 구현한 클래스의 instance
	 */
	static void followMembersInAddressBook(HSPFollowMembersInAddressBookCB callback) {
		Log.i(TAG, "followMembersInAddressBook");

		final HSPFollowMembersInAddressBookCB cb = callback;

		ContactProvider.loadAllContacts(new HSPSocialAddressBookContactsHandler(cb));
	}


	/**
	 * 전화번호로 사용자의 친구를 추가할 회원이 가입된 회원인지 확인하기 위한 메소드.
	 *
	 * @param phoneNos phone number list
	 * @param memberNos member number list
	 * @param callback {@link #HSPSocial.HSPQueryMembersWithPhoneNoCB}를 구현한 클래스의 instance
	 */
	public static void queryMembersWithPhoneNo(List<String> phoneNos, List<Long> memberNos, HSPQueryMembersWithPhoneNoCB callback) {
		Log.i(TAG, "queryMembersWithPhoneNo");

		final HSPQueryMembersWithPhoneNoCB cb = callback;
		// The caller's phone list is captured so response entries can be matched back by index.
		final List<String> fPhoneNos = phoneNos;

		HSPResHandler resHandler = new HSPSocialPhoneNoMembersHandler(cb, fPhoneNos);

		ReqGetMemberPhoneNoList reqMsg = new ReqGetMemberPhoneNoList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		for ( Long memberNo : memberNos ) {
			reqMsg.memberNoList.add(memberNo);
		}

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 선택된 회원에게 친구를 추천하는 SMS를 보내기 위한 메소드
	 *
	 * @param senderPhoneNo The sender's phone No
	 * @param receiverPhoneNo The receiver's phone No
	 * @param receiverName Receiver's name
	 * @param callback {@link #HSPSocial.HSPSendRecommendingSMSCB}를 구현한 클래스의 instance
	 */
	public static void sendRecommendingSMS(String senderPhoneNo, String receiverPhoneNo, String receiverName, HSPSendRecommendingSMSCB callback) {
		Log.i(TAG, "sendRecommendingSMS");

		final HSPSendRecommendingSMSCB cb = callback;

		HSPResHandler resHandler = new HSPSocialRecommendingSMSHandler(cb);

		// A null receiver number never reaches the server and is reported through the handler.
		if (receiverPhoneNo != null) {
			String phoneNo = receiverPhoneNo;

			// convert the Korean country code to the domestic prefix
			if (phoneNo.startsWith("+82")) {
				phoneNo = phoneNo.replace("+82", "0");
			}

			// The length and exchange checks run on the converted local form. A number that fails
			// either check is reported like a null number.
			if (PhoneNumberUtil.checkPhoneNumberLength(phoneNo) && PhoneNumberUtil.checkExchangeNumber(phoneNo)) {
				ReqSendRecommendSms reqMsg = new ReqSendRecommendSms();
				HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

				// set msg
				reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
				reqMsg.gameNo = HSPCore.getInstance().getGameNo();
				// Both numbers are sent as the decimal string of their masked int. receiverPhoneNo
				// is masked as passed in, while the converted phoneNo is used only for the checks
				// above.
				reqMsg.senderPhoneNo = Integer.toString(EncryptUtil.maskPhoneNumber(senderPhoneNo));
				reqMsg.receiverPhoneNo = Integer.toString(EncryptUtil.maskPhoneNumber(receiverPhoneNo));
				reqMsg.receiverName = receiverName;

				byte[] reqData;
				try {
					reqData = reqMsg.Save();
				} catch (IOException e) {
					Log.e(TAG, e.toString(), e);
					return;
				} catch (XDRException e) {
					Log.e(TAG, e.toString(), e);
					return;
				}

				HSPMashupService.getInstance().request(null, reqData, resHandler);

			} else {
				// Both rejection paths deliver the same "ETC" result through HandlerDelegator,
				// with no event, so the callback cannot tell a null number from one that failed
				// the checks.
				HSPResult result = HSPResult.getResult("ETC", 61444);
				HandlerDelegator.delegateEventHolder(resHandler, null, result);
			}
		} else {
			HSPResult result = HSPResult.getResult("ETC", 61444);
			HandlerDelegator.delegateEventHolder(resHandler, null, result);
		}
	}

	/**
	 * 선택된 회원에게 친구를 추천하는 Email을 보내기 위한 메소드
	 *
	 * @param senderEmail The sender's email address
	 * @param receiverEmail The receiver's email address
	 * @param callback {@link #HSPSocial.HSPSendRecommendingEmailCB}를 구현한 클래스의 instance
	 */
	public static void sendRecommendingEmail(String senderEmail, String receiverEmail, HSPSendRecommendingEmailCB callback) {
		Log.i(TAG, "sendRecommendingEmail");

		final HSPSendRecommendingEmailCB cb = callback;

		HSPResHandler resHandler = new HSPSocialRecommendingEmailHandler(cb);

		// Unlike the SMS variant, the addresses are not checked here. Null or malformed values are
		// left to serialization or the server.
		ReqSendRecommendEmail reqMsg = new ReqSendRecommendEmail();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

		// set msg
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		reqMsg.gameNo = HSPCore.getInstance().getGameNo();
		// osNo is taken from HSPProperties at call time, alongside the current member and game
		// numbers.
		reqMsg.osNo = HSPProperties.getOSType();
		reqMsg.senderEmailAddress = senderEmail;
		reqMsg.receiverEmailAddress = receiverEmail;

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}

		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 다른 회원을 팔로우 했을 때 알림을 받기 위한 리스너를 등록해야 한다.
	 *
	 * @param listener {@link #HSPSocial.HSPAddFollowingListener}를 구현한 클래스의 instance
	 */
	public synchronized static void addFollowingAddListener(HSPAddFollowingListener listener) {
		// Registration and removal are synchronized on the HSPSocial class, so concurrent calls do
		// not corrupt the shared sets.
		Log.i(TAG, "addFollowingAddListener");

		// Adding a listener that is already registered has no effect; it is still notified only
		// once.
		sAddFollowingListenerSet.add(listener);
	}

	/**
	 * addFollowingAddListener() 메소드를 통해 등록한 리스너를 해제한다.
	 * @param listener {@link #HSPSocial.HSPAddFollowingListener}를 구현한 클래스의 instance
	 */
	public synchronized static void removeFollowingAddListener(HSPAddFollowingListener listener) {
		Log.i(TAG, "removeFollowingAddListener");

		// Removing a listener that was never registered is a no-op.
		sAddFollowingListenerSet.remove(listener);
	}

	/**
	 * 다른 회원을 언팔로우 했을 때 알림을 받기 위한 리스너를 등록해야 한다.
	 * @param listener {@link #HSPSocial.HSPRemoveFollowingListener}를 구현한 클래스의 instance
	 */
	public synchronized static void addFollowingRemoveListener(HSPRemoveFollowingListener listener) {
		Log.i(TAG, "addFollowingRemoveListener");

		sRemoveFollowingListenerSet.add(listener);
	}

	/**
	 * addFollowingRemoveListener() 메소드를 통해 등록한 리스너를 해제한다.
	 *
	 * @param listener {@link #HSPSocial.HSPRemoveFollowingListener}를 구현한 클래스의 instance
	 */
	public synchronized static void removeFollowingRemoveListener(HSPRemoveFollowingListener listener) {
		Log.i(TAG, "removeFollowingRemoveListener");

		sRemoveFollowingListenerSet.remove(listener);
	}

	/**
	 * 다른 회원을 차단 했을 때 알림을 받기 위한 리스너를 등록해야 한다.
	 *
	 * @param listener {@link #HSPSocial.HSPAddBlockingListener}를 구현한 클래스의 instance
	 */
	public synchronized static void addBlockingAddListener(HSPAddBlockingListener listener) {
		Log.i(TAG, "addBlockingAddListener");

		sAddBlockingListenerSet.add(listener);
	}

	/**
	 * addBlockingAddListener() 메소드를 통해 등록한 리스너를 해제한다.
	 *
	 * @param listener {@link #HSPSocial.HSPAddBlockingListener}를 구현한 클래스의 instance
	 */
	public synchronized static void removeBlockingAddListener(HSPAddBlockingListener listener) {
		Log.i(TAG, "removeBlockingAddListener");

		sAddBlockingListenerSet.remove(listener);
	}

	/**
	 * 다른 회원을 차단 해제 했을 때 알림을 받기 위한 리스너를 등록해야 한다.
	 *
	 * @param listener {@link #HSPSocial.HSPRemoveBlockingListener}를 구현한 클래스의 instance
	 */
	public synchronized static void addBlockingRemoveListener(HSPRemoveBlockingListener listener) {
		Log.i(TAG, "addBlockingRemoveListener");

		// Listeners in this set are called from the unblockMembers handler, in registration order,
		// after a successful unblock.
		sRemoveBlockingListenerSet.add(listener);
	}

	/**
	 * addBlockingRemoveListener() 메소드를 통해 등록한 리스너를 해제한다.
	 *
	 * @param listener {@link #HSPSocial.HSPRemoveBlockingListener}를 구현한 클래스의 instance
	 */
	public synchronized static void removeBlockingRemoveListener(HSPRemoveBlockingListener listener) {
		Log.i(TAG, "removeBlockingRemoveListener");

		sRemoveBlockingListenerSet.remove(listener);
	}


}
