/*
 * Represents one platform member's profile and loads profile data in the background. Requests are
 * XDR-encoded and sent to the mashup or photo service, and results are posted to callbacks on the
 * UI thread. loadProfiles builds summary profiles in one of two ways: when the cache holds every
 * requested member it asks only for current game numbers and merges them with the cached data, and
 * otherwise it asks for the full online profile list. loadDetailedProfile sends two requests whose
 * replies meet in one shared handler, which waits for both before decoding, storing the detailed
 * profile on this instance and calling back. If encoding a request fails, the method logs it and
 * returns without calling back.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import android.graphics.Bitmap;

import com.ixrorio.hsp.HSPDetailedProfile.HSPGender;
import com.ixrorio.hsp.HSPDetailedProfile.HSPIDPCode;
import com.ixrorio.hsp.HSPDetailedProfile.HSPIDPInfo;
import com.ixrorio.hsp.HSPDetailedProfile.HSPPunishmentInfo;
import com.ixrorio.hsp.HSPDetailedProfile.HSPPunishmentType;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.cache.ProfileCacheManager;
import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.server.HSPPhotoService;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.CalendarUtil;
import com.ixrorio.hsp.util.EncryptUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetBothRelation;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetCurrentGameNo;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetProfileDetail;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetProfileOnlineList;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetBothRelation;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetCurrentGameNo;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetProfileDetail;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetProfileOnlineList;
import com.ixrorio.hsp.xdr.hsp13.response.IdpInfo;
import com.ixrorio.hsp.xdr.hsp13.response.Profile;
import com.ixrorio.hsp.xdr.hsp13.response.ProfileOnline;
import com.ixrorio.hsp.xdr.hsp13.response.PunishInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dev platform profile class
 * It provide basic features for the member
 *
 */
public class HSPProfile {
	private static final String TAG = "HSPProfile";

	protected long mMemberNo;				// member no
	/**
	 * Raw online flag from the server; callers read it through isOnline, which hides it unless
	 * mExposeOnline is true.
	 */
	protected boolean mIsOnline;			// online state
	protected String mNickname;				// member nickname
	protected boolean mIsValid;				// valid flag
	protected boolean mExposeOnline;		// expose online info
	protected Date mLastLoginDate;			// last login date
	protected int mRecentPlayedGameNo;		// recent played game no
	/**
	 * Stays null on profiles built by loadProfiles; LoadDetailedProfileHandler sets it only after
	 * both detailed replies decode with status 0.
	 */
	protected HSPDetailedProfile mDetailedProfile;	// detailed profile 

	/**
	 * Package-private, so instances come from loadProfiles, whose handlers assign the fields
	 * directly.
	 */
	HSPProfile() {}

	@Override
	public String toString() {
		return "HSPProfile [mMemberNo=" + mMemberNo + ", mIsOnline="
				+ mIsOnline + ", mNickname=" + mNickname + ", mIsValid="
				+ mIsValid + ", mExposeOnline=" + mExposeOnline
				+ ", mLastLoginDate=" + mLastLoginDate
				+ ", mRecentPlayedGameNo=" + mRecentPlayedGameNo + ", mDetailedProfile="
				+ mDetailedProfile + "]";
	}

	
	/**
	 * Maps a relation value from a GetBothRelation reply to the enum by comparing it with each
	 * constant's getValue(); any value matching none of NONE, FOLLOW or BLOCK falls back to NONE
	 * rather than failing.
	 */
	private static HSPDetailedProfile.HSPRelationType getRelationType(int value) {
		return value==HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_NONE.getValue() ? HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_NONE :
			   value==HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_FOLLOW.getValue() ? HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_FOLLOW : 
			   value==HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_BLOCK.getValue() ? HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_BLOCK : 
			   HSPDetailedProfile.HSPRelationType.HSP_RELATIONTYPE_NONE;
	}
	
    /**
     * get Member No
     * @return		member no
     */
	public long getMemberNo() {
		return mMemberNo;
	}
	
	/**
	 * get online state
	 * @return		true:if member is online, false:if member is offline or online is not exposed
	 */
	public boolean isOnline() {
		// Honours the member's privacy flag: with mExposeOnline false this returns false even when
		// mIsOnline is true.
		return mExposeOnline ? mIsOnline : false;
	}
	
    /**
     * get member nickname
     * @return		member nickname
     */
	public String getNickname() {
		return mNickname;
	}
	
    /**
     * get member valid flag
     * @return		member valid flag
     */
	public boolean isValid() {
		return mIsValid;
	}

    /**
     * get expose online info 
     * @return		expose online info
     */
	public boolean isOnlineExposed() {
		return mExposeOnline;
	}

    /**
     * get last login date
     * @return		member's last login date
     */
	public Date getLastLoginDate() {
		return mLastLoginDate;
	}
	
	/**
	 * Comes from the reply's recentlyPlayedGameNo, or 0 for a member the reply had no profile
	 * entry for.
	 */
	public int getRecentPlayedGameNo() {
		return mRecentPlayedGameNo;
	}
	
	
    /**
     * get detailed profile
     * if detailed profile is available return detailed profile or return null
     * @return		detailed profile
     */
	public HSPDetailedProfile getDetailedProfile() {
		// Returns null until loadDetailedProfile has succeeded on this same instance.
		return mDetailedProfile;
	}
	
	
    /**
     * get profile image URL
     * @param isThumbnail	if true is explicit that the profile image is small size
     * @return				return profile image URL or null if photo server is not given
     */
	public String getProfileImageURL(boolean isThumbnail) {
		Log.i(TAG, "getProfileImageURL");
		
		// The URL is built only when the photo server address is known; otherwise null is returned
		// and nothing else is read.
		String photoServerURL = LncInfoManager.getPhotoServerUrl();
		if (photoServerURL == null) {
			return null;
		}
		
		// Example: server "S", member 42, thumbnail true and logged-in member 7 give
		// "S/hsp1_1/profiles/42/slots/1/photo?thumbnail=true&userNo=7".
		StringBuilder sbPstr = new StringBuilder();
		sbPstr.append(photoServerURL);
		sbPstr.append("/hsp1_1/profiles/");
		sbPstr.append(mMemberNo);
		sbPstr.append("/slots/1/photo?thumbnail=");
		sbPstr.append(isThumbnail ? "true" : "false");
		sbPstr.append("&userNo=");
		
		// userNo is the logged-in member taken from HSPCore, not the member whose photo is
		// requested.
		long userNo = HSPCore.getInstance().getMemberNo();
		sbPstr.append(userNo);
		
		return sbPstr.toString();
	}


    /**
     * get profile image URL
     * @param memberNo		memberNo
     * @param isThumbnail	if true is explicit that the profile image is small size
     * @return				return profile image URL or null if photo server is not given
     */
	public static String getProfileImageURL(long memberNo, boolean isThumbnail) {
		Log.i(TAG, "getProfileImageURL");
		
		// Same construction as the instance method, except the target member number is passed in
		// instead of read from mMemberNo.
		String photoServerURL = LncInfoManager.getPhotoServerUrl();
		if (photoServerURL == null) {
			return null;
		}
		
		StringBuilder sbPstr = new StringBuilder();
		sbPstr.append(photoServerURL);
		sbPstr.append("/hsp1_1/profiles/");
		sbPstr.append(memberNo);
		sbPstr.append("/slots/1/photo?thumbnail=");
		sbPstr.append(isThumbnail ? "true" : "false");
		sbPstr.append("&userNo=");
		
		long userNo = HSPCore.getInstance().getMemberNo();
		sbPstr.append(userNo);
		
		return sbPstr.toString();
	}
	

	/**
	 * Receives the result of loadProfiles on the UI thread; on any failure the profile list is
	 * null.
	 */
	public interface HSPLoadProfilesCB
	{
		/**
		 * Method invoked when {@link #loadProfiles(List, HSPLoadProfilesCB)} is finished.
		 * @param profiles profile list
		 * @param result result
		 */
		public void onProfilesLoad(List<HSPProfile> profiles, HSPResult result);
	}
	
	/**
	 * Load profiles in background
	 * @param memberNos member no list
	 * @param callback callback instance HSPLoadProfilesCB
	 */
	public static void loadProfiles(final List<Long> memberNos, final HSPLoadProfilesCB callback)
	{
		Log.i(TAG, "loadProfiles");
		
		final HSPLoadProfilesCB cb = callback;

		// check available profile cache
		final boolean isExistProfilesMap = ProfileCacheManager.getInstance().isExistAllProfiles(memberNos);
		// dataMap is filled only when every requested member is cached, so only the
		// GetCurrentGameNo path reads profileMap.
		Map<Long, Profile> dataMap = null;
		if (isExistProfilesMap == true)
		{
			dataMap = ProfileCacheManager.getInstance().getProfilesMap(memberNos);
		}
		// A final copy lets the anonymous handler below capture the map.
		final Map<Long, Profile> profileMap = dataMap;
		// make GetCurrentGameNo response handler
		HSPResHandler resHandlerGetCurrentGameNo = new HSPResHandler() {

			@Override
			public void onReceive(Object context, HSPResult result, byte[] resData) {
				
				// With a null callback, the reply is ignored and never decoded.
				if (cb != null)
				{
					if (result.isSuccess())
					{
						// load GetCurrentGame answer message
						AnsGetCurrentGameNo ansMsg = new AnsGetCurrentGameNo();
						try {
							// A decode error sets a nonzero status, so the error branch below
							// reports it as a "MASHUP" result instead of building profiles.
							ansMsg.Load(resData, 0);
						} catch (IOException e) {Log.e(TAG, e.toString(), e);ansMsg.header.status = 61440;
						} catch (XDRException e) {Log.e(TAG, e.toString(), e);ansMsg.header.status = 61440;
						}
						
						if (ansMsg.header.status == 0) {
							final List<HSPProfile> profileArray = new ArrayList<HSPProfile>();
							// The result order follows memberNoList in the reply, not the order of
							// the caller's memberNos.
							for (Long memberNo : ansMsg.memberNoList) {
								// Summary data comes from the cache; only the online state comes
								// from this reply.
								Profile profileItem = profileMap.get(memberNo);
								
								final HSPProfile profile = new HSPProfile();
								if(profileItem!=null){
									profile.mMemberNo = profileItem.memberNo;
									// A member counts as online when their current game number is
									// nonzero.
									profile.mIsOnline = ansMsg.currentGameNoMap.get(memberNo) != 0;
									profile.mNickname = profileItem.nickname;
									// A validCode of "D" marks the member as not valid; any other
									// code counts as valid.
									profile.mIsValid = !profileItem.validCode.equals("D");
									profile.mExposeOnline = profileItem.exposeOnline;
									profile.mLastLoginDate = 
											CalendarUtil.convertString14ToDate(profileItem.lastLoginTime);
									profile.mRecentPlayedGameNo = profileItem.recentlyPlayedGameNo;
								} else {
									profile.mMemberNo = memberNo;
									profile.mIsOnline = false;
									profile.mNickname = null;
									profile.mIsValid = false;
									profile.mExposeOnline = false;
									profile.mLastLoginDate = null;
									profile.mRecentPlayedGameNo = 0;
								}
								profileArray.add(profile);
							}
							
							final List<HSPProfile> fProfileArray = profileArray;
							// On success, the transport result is handed to the callback
							// unchanged.
							final HSPResult fResult = result;
							
							// invoke UI thread
							UiThreadUtil.runOnUiThread(new Runnable() {
								public void run() {
									cb.onProfilesLoad(fProfileArray, fResult);
								}
							});
							
						} else {
							// The nonzero service status becomes a "MASHUP" HSPResult, and no list
							// is delivered.
							final int fStatus = ansMsg.header.status;
							
							// invoke UI thread
							UiThreadUtil.runOnUiThread(new Runnable() {
								public void run() {
									cb.onProfilesLoad(null, HSPResult.getResult("MASHUP", fStatus));
								}
							});
							
						}

					} else {
						// Transport failures are passed through as received, with a null list.
						final HSPResult fResult = result;
						
						// invoke UI thread
						UiThreadUtil.runOnUiThread(new Runnable() {
							public void run() {
								cb.onProfilesLoad(null, fResult);
							}
						});
					}
				}
			}
		};
		
		
		// Used when the cache is incomplete; it takes every field, including the online flag, from
		// the reply's own profileMap.
		final HSPResHandler resHandlerGetProfileOnlineList = new HSPResHandler() {
			
			@Override
			public void onReceive(Object context, HSPResult result, byte[] resData) {
				if (cb != null) {
					if (result.isSuccess()) {
						// load GetProfileOnlineList answer message
						AnsGetProfileOnlineList ansMsg = new AnsGetProfileOnlineList();
						try {
							ansMsg.Load(resData, 0);
						} catch (IOException e) {Log.e(TAG, e.toString(), e);ansMsg.header.status = 61440;
						} catch (XDRException e) {Log.e(TAG, e.toString(), e);ansMsg.header.status = 61440;
						}
						
						if (ansMsg.header.status == 0) {
							final List<HSPProfile> profileArray = new ArrayList<HSPProfile>();
							// As in the cached path, members without a profileMap entry become
							// placeholders carrying only their number.
							for (Long memberNo : ansMsg.memberNoList) {
								ProfileOnline profileItem = ansMsg.profileMap.get(memberNo);
								
								final HSPProfile profile = new HSPProfile();
								if(profileItem!=null){
									profile.mMemberNo = profileItem.memberNo;
									profile.mIsOnline = profileItem.online;
									profile.mNickname = profileItem.nickname;
									profile.mIsValid = !profileItem.validCode.equals("D");
									profile.mExposeOnline = profileItem.exposeOnline;
									profile.mLastLoginDate = 
											CalendarUtil.convertString14ToDate(profileItem.lastLoginTime);
									profile.mRecentPlayedGameNo = profileItem.recentlyPlayedGameNo;
								} else {
									profile.mMemberNo = memberNo;
									profile.mIsOnline = false;
									profile.mNickname = null;
									profile.mIsValid = false;
									profile.mExposeOnline = false;
									profile.mLastLoginDate = null;
									profile.mRecentPlayedGameNo = 0;
								}
								profileArray.add(profile);
							}
							
							final List<HSPProfile> fProfileArray = profileArray;
							final HSPResult fResult = result;
							
							// invoke UI thread
							UiThreadUtil.runOnUiThread(new Runnable() {
								public void run() {
									cb.onProfilesLoad(fProfileArray, fResult);
								}
							});
							
						} else {
							final int fStatus = ansMsg.header.status;
							
							// invoke UI thread
							UiThreadUtil.runOnUiThread(new Runnable() {
								public void run() {
									cb.onProfilesLoad(null, HSPResult.getResult("MASHUP", fStatus));
								}
							});
							
						}

					} else {
						final HSPResult fResult = result;
						
						// invoke UI thread
						UiThreadUtil.runOnUiThread(new Runnable() {
							public void run() {
								cb.onProfilesLoad(null, fResult);
							}
						});
					}
				}
				
			}
		};
		
		// send request to mashup service
		if (isExistProfilesMap == true)
		{
			// make GetCurrentGameNo request message
			ReqGetCurrentGameNo reqMsg = new ReqGetCurrentGameNo();
			// The header is filled before the member list is added; the same (short) 0 argument is
			// used for every request in this class.
			HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
			
			for (Long memberNo : memberNos) {
				reqMsg.memberNoList.add(memberNo);
			}
			
			byte[] reqData;
			try {
				// If encoding fails, the method returns after logging and the callback is never
				// invoked.
				reqData = reqMsg.Save();
			} catch (IOException e) {Log.e(TAG, e.toString(), e);return;
			} catch (XDRException e) {Log.e(TAG, e.toString(), e);return;
			}
			// A null context is sent because each handler is specific to this request and needs no
			// tag.
			HSPMashupService.getInstance().request(null, reqData, resHandlerGetCurrentGameNo);
		}else
		{
			// make GetProfileOnlineList request message
			ReqGetProfileOnlineList reqMsg = new ReqGetProfileOnlineList();
			HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
			// Unlike the cached path, this request also carries the logged-in member's number as
			// the requester.
			reqMsg.requesterMemberNo = HSPCore.getInstance().getMemberNo();
			
			for (Long memberNo : memberNos) {
				reqMsg.memberNoList.add(memberNo);
			}
			
			byte[] reqData;
			try {
				reqData = reqMsg.Save();
			} catch (IOException e) {Log.e(TAG, e.toString(), e);return;
			} catch (XDRException e) {Log.e(TAG, e.toString(), e);return;
			}
			// The reply goes to the handler that builds profiles entirely from the server data.
			HSPMashupService.getInstance().request(null, reqData, resHandlerGetProfileOnlineList);
		}
		
	}
	
	
	/**
	 * Method invoked when {@link #downloadProfileImage(boolean, HSPDownloadProfileImageCB)} is finished.
	 *
	 */
	public interface HSPDownloadProfileImageCB
	{
		/**
		 * 
		 * @param profileImage download profile image fro server.
		 * 	if profile image is not treat as HSPResult.getSuccessResult and profileImage is null 
		 *  if fails, HSPResult describes error details
		 * @param result result
		 */
		public void onProfileImageDownload(Bitmap profileImage, HSPResult result);
	}
	
	
	/**
	 * download profile image form photo server
	 * @param isThumbnail	small size profile image
	 * @param callback		callback instance HSPDownloadProfileImageCB
	 */
	public void downloadProfileImage(boolean isThumbnail, HSPDownloadProfileImageCB callback){
		Log.i(TAG, "downloadProfileImage");
		
		final HSPDownloadProfileImageCB cb = callback;
		
		String photoServerURL = LncInfoManager.getPhotoServerUrl();
		
		// Sorts HTTP outcomes: 200 carries the bitmap, 304 and 404 are successes with no image,
		// and other codes become errors.
		HSPHttpResHandler resHandler = new HSPHttpResHandler() {
			
			@Override
			public void onReceive(Object context, HSPResult result, int statusCode, Object param) {
				if (cb != null) {
					if (result.isSuccess()) {
						// compare HTTP status codes like as 200, 304, 404
						Log.i(TAG, "statusCode "+statusCode);
						// The decoded image arrives in param; a null or non-Bitmap param leaves
						// profileImage null, but the result still reports success.
						if (statusCode==200) {
							Bitmap profileImage = null;
							if (param != null) {
								try {
									if ( param instanceof Bitmap) {
										profileImage = (Bitmap)param;
									}
								} catch(Exception e) {
									Log.e(TAG, e.toString(), e);
									
									// invoke UI thread
									UiThreadUtil.runOnUiThread( new Runnable(){
										public void run() {
											cb.onProfileImageDownload(null, HSPResult.getResult("PHOTOSERVICE", 
													61440));
										}
									} );
									return;
								}
							}
							final Bitmap fProfileImage = profileImage;
							final HSPResult fResult = result;

							// invoke UI thread
							UiThreadUtil.runOnUiThread(new Runnable() {
								public void run() {
									cb.onProfileImageDownload(fProfileImage, fResult);
								}
							});
						} else if (statusCode==304) {

							// invoke UI thread
							UiThreadUtil.runOnUiThread(new Runnable() {
								public void run() {
									cb.onProfileImageDownload(null, HSPResult.getSuccessResult("PHOTOSERVICE"));
								}
							});
							
						} else if (statusCode==404) {

							// invoke UI thread
							UiThreadUtil.runOnUiThread(new Runnable() {
								public void run() {
									cb.onProfileImageDownload(null, HSPResult.getSuccessResult("PHOTOSERVICE"));
								}
							});
							
						} else {
							// Any other HTTP status, for example 500, is reported as a
							// "PHOTOSERVICE" result carrying that status code.
							final int fStatusCode = statusCode;
							
							// invoke UI thread
							UiThreadUtil.runOnUiThread(new Runnable() {
								public void run() {
									cb.onProfileImageDownload(null, HSPResult.getResult("PHOTOSERVICE", fStatusCode));
								}
							});
						}

					} else {

						// invoke UI thread
						UiThreadUtil.runOnUiThread(new Runnable() {
							// A transport failure is reported with a fixed "PHOTOSERVICE" code
							// instead of the received result.
							public void run() {
								cb.onProfileImageDownload(null, HSPResult.getResult("PHOTOSERVICE", 
										61440));
							}
						});
					}
				}
			}
		};
		
		// send request to photo service
		long cachedPhotoNum = 0;
		// Asks for slot 1 of this member's photo on behalf of the logged-in member, passing a
		// cached photo number of 0.
		HSPPhotoService.getInstance().requestDownloadPhoto(photoServerURL, HSPCore.getInstance().getMemberNo(), mMemberNo, 1, isThumbnail, cachedPhotoNum, resHandler);
	}
	
	
	/**
	 * Joins the two replies sent by loadDetailedProfile: context 1 carries GetBothRelation and
	 * context 2 carries GetProfileDetail, and each is held until its partner arrives.
	 */
	private class LoadDetailedProfileHandler implements HSPResHandler {
		HSPLoadDetailedProfileCB mCallback;
		HSPResult mResult1;
		HSPResult mResult2;
		byte[] mResData1;
		byte[] mResData2;

		LoadDetailedProfileHandler(HSPLoadDetailedProfileCB callback) {
			mCallback = callback;
		}
		
		@Override
		public void onReceive(Object context, HSPResult result, byte[] resData) {
			if (mCallback != null) {
				// The context is the Integer tag passed to request, so any context other than 1 or
				// 2 is ignored.
				int index = (Integer)context;
				if (index==1) {
					mResult1 = result;
					mResData1 = resData;
					// Whichever reply arrives second finds its partner's result already set and
					// triggers the merge, so the replies can come in either order.
					if (mResult2!=null) {
						onLoadDetailedProfile();
					}
				} else if (index==2) {
					mResult2 = result;
					mResData2 = resData;
					if (mResult1!=null) {
						onLoadDetailedProfile();
					}
				}
			}
			
		}
		
		/**
		 * Runs only once both results are set; it requires both transports and both service
		 * statuses to succeed before building the profile.
		 */
		private void onLoadDetailedProfile() {
			final HSPDetailedProfile fDetailedProfile;
			if (mResult1.isSuccess()==true && mResult2.isSuccess()==true) {
				AnsGetBothRelation ansMsg1 = new AnsGetBothRelation();
				AnsGetProfileDetail ansMsg2 = new AnsGetProfileDetail();
				try {
					ansMsg1.Load(mResData1, 0);
					ansMsg2.Load(mResData2, 0);
				} catch (IOException e) {Log.e(TAG, e.toString(), e);ansMsg1.header.status = 61440;
				} catch (XDRException e) {Log.e(TAG, e.toString(), e);ansMsg1.header.status = 61440;
				}
				
				// Both statuses must be 0; otherwise the branches below report the failure.
				if (ansMsg1.header.status==0 && ansMsg2.header.status==0) {
					Map<HSPPunishmentType, HSPPunishmentInfo> punishmentInfoMap = new HashMap<HSPPunishmentType, HSPPunishmentInfo>();

					// Only the "todayWord" and "photo" punishment codes are kept; others are
					// skipped, and a repeated type overwrites the earlier entry in the map.
					for (PunishInfo punishInfoItem : ansMsg2.punishInfoList) {
						HSPPunishmentType ptype;
						if (punishInfoItem.punishCode.equals("todayWord")) {
							ptype = HSPPunishmentType.HSP_PUNISHTYPE_TODAYWORDS;
						} else if (punishInfoItem.punishCode.equals("photo")) {
							ptype = HSPPunishmentType.HSP_PUNISHTYPE_PROFILEIMAGE;
						} else {
							continue;
						}
						
						HSPPunishmentInfo punishmentInfo = new HSPPunishmentInfo();
						punishmentInfo.mType = ptype;
						punishmentInfo.mCount = punishInfoItem.punishCount;
						punishmentInfo.mReleaseDate = CalendarUtil.convertString14ToDate(punishInfoItem.punishValidDate);
						
						punishmentInfoMap.put(punishmentInfo.mType, punishmentInfo);
					}
					
					Map<HSPIDPCode, HSPIDPInfo> idpInfoMap = new HashMap<HSPIDPCode, HSPIDPInfo>();
					
					// Only "me2day" and "twitter" identity providers are kept; a repeated code
					// replaces the earlier entry.
					for (IdpInfo idpInfoItem : ansMsg2.idpInfoList) {
						HSPIDPCode code;
						if (idpInfoItem.idpCode.equals("me2day")) {
							code = HSPIDPCode.HSP_IDP_ME2DAY;
						} else if (idpInfoItem.idpCode.equals("twitter")) {
							code = HSPIDPCode.HSP_IDP_TWITTER;
						} else {
							continue;
						}
						
						HSPIDPInfo idpInfo = new HSPIDPInfo();
						idpInfo.mCode = code;
						idpInfo.mIDPID = idpInfoItem.idpId;
						idpInfo.mExposeID = idpInfoItem.expose;
						
						idpInfoMap.put(idpInfo.mCode, idpInfo);
					}
					
					List<Integer> gameNoArray = new ArrayList<Integer>();
					for (Integer gameNoItem : ansMsg2.playedGameNoList) {
						gameNoArray.add(gameNoItem);
					}
					
					final HSPDetailedProfile detailedProfile = new HSPDetailedProfile();
					// A nonzero adminGameNo marks the member as an admin.
					detailedProfile.mIsAdmin = ansMsg2.adminGameNo != 0;
					// Relation types are read in both directions: from the logged-in member to
					// this member, and back.
					detailedProfile.mRelationTypeFromMe = getRelationType(ansMsg1.forwardRelationType);
					detailedProfile.mRelationTypeToMe = getRelationType(ansMsg1.backwardRelationType);
					detailedProfile.mIsNicknameChanged = ansMsg2.nicknameChanged;
					detailedProfile.mAge = ansMsg2.age;
					// "M" and "F" map to the two genders; anything else, including an empty
					// string, maps to unknown.
					if (ansMsg2.gender.equals("M")) {
						detailedProfile.mGender = HSPGender.HSP_GENDER_MALE;
					} else if (ansMsg2.gender.equals("F")) {
						detailedProfile.mGender = HSPGender.HSP_GENDER_FEMALE;
					} else {
						detailedProfile.mGender = HSPGender.HSP_GENDER_UNKNOWN;
					}
					detailedProfile.mTodayWords = ansMsg2.todayWord;
					detailedProfile.mExposeAge = ansMsg2.exposeAge;
					detailedProfile.mExposeGender = ansMsg2.exposeGender;
					detailedProfile.mPunishmentInfoMap = punishmentInfoMap;
					detailedProfile.mIDPInfoMap = idpInfoMap;
					detailedProfile.mPlayedGameNoList = gameNoArray;
					detailedProfile.mGameUserData = ansMsg2.gameUserData;
					// The phone number is unmasked only when it is non-null, non-empty and not
					// "0"; it is parsed as an int before unmasking.
					if(ansMsg2.phoneNo != null 
							&& ansMsg2.phoneNo.compareTo("") != 0
							&& ansMsg2.phoneNo.compareTo("0") != 0){
						detailedProfile.mPhoneNo = EncryptUtil.unmaskPhoneNumber(Integer.parseInt(ansMsg2.phoneNo));
					}
					else{
						detailedProfile.mPhoneNo = null;	
					}
					
					// The result is stored on the outer profile before the callback is posted, so
					// getDetailedProfile already returns it when the callback runs.
					mDetailedProfile = detailedProfile;
					fDetailedProfile = detailedProfile;

					// invoke UI thread
					UiThreadUtil.runOnUiThread(new Runnable() {
						public void run() {
							// The callback receives the relation request's transport result as its
							// HSPResult.
							mCallback.onDetailedProfileLoad(fDetailedProfile, mResult1);
						}
					});
					
					return;
				}

				// The relation status is checked first, so when both replies fail, only the
				// relation status is reported.
				if (ansMsg1.header.status != 0) {
					final int fStatus = ansMsg1.header.status;
					// invoke UI thread
					UiThreadUtil.runOnUiThread(new Runnable() {
						public void run() {
							mCallback.onDetailedProfileLoad(null, HSPResult.getResult("MASHUP", fStatus));
						}
					});
				} else if (ansMsg2.header.status != 0) {
					final int fStatus = ansMsg2.header.status;
					// invoke UI thread
					UiThreadUtil.runOnUiThread(new Runnable() {
						public void run() {
							mCallback.onDetailedProfileLoad(null, HSPResult.getResult("MASHUP", fStatus));
						}
					});
				}
			} else {
				// Transport failures follow the same precedence: the relation request's result is
				// reported ahead of the detail request's.
				if (mResult1.isSuccess()==false) {
					// invoke UI thread
					UiThreadUtil.runOnUiThread(new Runnable() {
						public void run() {
							mCallback.onDetailedProfileLoad(null, mResult1);
						}
					});
				} else if (mResult2.isSuccess()==false) {
					// invoke UI thread
					UiThreadUtil.runOnUiThread(new Runnable() {
						public void run() {
							mCallback.onDetailedProfileLoad(null, mResult2);
						}
					});
				}
			}
		}
	}


	/**
	 * method invoked when {@link #loadDetailedProfile(HSPLoadDetailedProfileCB)} is finished.
	 *
	 */
	public interface HSPLoadDetailedProfileCB
	{
		
		/**
		 * method invoked when {@link #loadDetailedProfile(HSPLoadDetailedProfileCB)} is finished.
		 * @param profile detailed profile
		 *             if fails, it will be null
		 * @param result result
		 */
		public void onDetailedProfileLoad(HSPDetailedProfile profile, HSPResult result);
		
	}

	
	/**
	 * Load detailed profile in background
	 * @param callback		callback instance HSPLoadDetailedProfileCB
	 */
	public void loadDetailedProfile(HSPLoadDetailedProfileCB callback)
	{
		Log.i(TAG, "loadDetailedProfile");
		
		// A fresh handler per call keeps the two replies of this call apart from those of any
		// other call.
		HSPProfile.LoadDetailedProfileHandler loadDetailedProfileHandler = 
				new HSPProfile.LoadDetailedProfileHandler(callback);
		
		// make GetBothRelation request message
		ReqGetBothRelation reqMsg1 = new ReqGetBothRelation();
		HSPMashupService.getInstance().makeHeader(reqMsg1.header, (short) 0);
		// The relation request pairs the logged-in member with this profile's member.
		reqMsg1.memberNo = HSPCore.getInstance().getMemberNo();
		reqMsg1.targetMemberNo = mMemberNo;
		
		// make GetProfileDetail request message
		ReqGetProfileDetail reqMsg2 = new ReqGetProfileDetail();
		HSPMashupService.getInstance().makeHeader(reqMsg2.header, (short) 0);
		// The detail request names the logged-in member as requester and this profile's member as
		// the target.
		reqMsg2.requesterMemberNo = HSPCore.getInstance().getMemberNo();
		reqMsg2.memberNo = mMemberNo;
		
		byte[] reqData1;
		byte[] reqData2;
		try {
			// Both messages are encoded before either is sent, so an encoding failure sends
			// nothing and leaves the handler unused.
			reqData1 = reqMsg1.Save();
			reqData2 = reqMsg2.Save();
		} catch (IOException e) {Log.e(TAG, e.toString(), e);return;
		} catch (XDRException e) {Log.e(TAG, e.toString(), e);return;
		}
		// The Integer contexts 1 and 2 tell the shared handler which reply it is receiving.
		HSPMashupService.getInstance().request(Integer.valueOf(1), reqData1, loadDetailedProfileHandler);
		HSPMashupService.getInstance().request(Integer.valueOf(2), reqData2, loadDetailedProfileHandler);
	}

}
