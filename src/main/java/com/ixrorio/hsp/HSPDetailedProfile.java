/*
 * Holds another user's detailed profile as a read-only view. Code in the same package fills the
 * fields directly after calling the package-private constructor, and the public getters expose
 * them. Punishment and IDP details are looked up in maps keyed by their enum type, with a default
 * returned when no entry exists. Both maps must be set before their getters are called, because
 * those getters call get on them without a null check. loadNameInAddressBook searches contacts by
 * the stored phone number and delivers the matching name on the UI thread.
 */
package com.ixrorio.hsp;

import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.contact.Contact;
import com.ixrorio.hsp.util.contact.ContactProvider;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class HSPDetailedProfile {
	private static final String TAG = "HSPDetailedProfile";
	
	/**
	 * Each enum in this class pairs a constant with a fixed byte code, which only code in this
	 * package can read through getValue.
	 */
	public static enum HSPGender {
		HSP_GENDER_UNKNOWN((byte)0x00),
		HSP_GENDER_MALE	((byte)0x01),
		HSP_GENDER_FEMALE	((byte)0x02);
		
		private byte value;
		
		HSPGender(byte _value) {
			value = _value;
		}
		
		byte getValue() {
			return value;
		}
	};
	
	public static enum HSPIDPCode {
		HSP_IDP_ME2DAY ((byte)0x00),
		HSP_IDP_TWITTER ((byte)0x01);
		
		private byte value;
		
		HSPIDPCode(byte _value) {
			value = _value;
		}
		
		byte getValue() {
			return value;
		}
	};
	
	public static enum HSPRelationType {
		HSP_RELATIONTYPE_NONE((byte)0x00),
		HSP_RELATIONTYPE_FOLLOW((byte)0x01),
		HSP_RELATIONTYPE_BLOCK((byte)0x02);
		
		private byte value;
		
		HSPRelationType(byte _value) {
			value = _value;
		}
		
		byte getValue() {
			return value;
		}
	}
	
	public static enum HSPPunishmentType {
		HSP_PUNISHTYPE_TODAYWORDS((byte)0x00),
		HSP_PUNISHTYPE_PROFILEIMAGE((byte)0x01);
		
		private byte value;
		
		HSPPunishmentType(byte _value) {
			value = _value;
		}

		byte getValue() {
			return value;
		}
	}
	
	static class HSPPunishmentInfo {
		HSPPunishmentType mType;
		Date mReleaseDate;
		int mCount;
	}
	
	static class HSPIDPInfo {
		HSPIDPCode mCode;
		String mIDPID;
		boolean mExposeID;
	}
	
	public static interface HSPLoadNameInAddressBookCB {
		void onNameLoad(String name, HSPResult result);
	}
	
	boolean mIsAdmin;
	HSPRelationType mRelationTypeFromMe;	// me -> others 
	HSPRelationType mRelationTypeToMe;		// who -> me
	boolean mIsNicknameChanged;
	int mAge;
	HSPGender mGender;
	String mTodayWords;
	
	boolean mExposeAge;
	boolean mExposeGender;
	/**
	 * Never returned by a getter or printed by toString. It is only used as the search key in
	 * loadNameInAddressBook.
	 */
	String mPhoneNo;
	Map<HSPPunishmentType, HSPPunishmentInfo> mPunishmentInfoMap;
	Map<HSPIDPCode, HSPIDPInfo> mIDPInfoMap;
	List<Integer> mPlayedGameNoList;
	
	String mGameUserData;

	@Override
	public String toString() {
		// Leaves out mPhoneNo and both maps, so logging a profile never prints the phone number or
		// the punishment and IDP details.
		return "HSPDetailedProfile [mIsAdmin=" + mIsAdmin + ", mRelationTypeFromMe=" + mRelationTypeFromMe
				+ ", mRelationTypeToMe=" + mRelationTypeToMe + ", mIsNicknameChanged=" + mIsNicknameChanged 
				+ ", mAge=" + mAge + ", mGender=" + mGender + ", mTodayWords=" + mTodayWords
				+ ", mExposeAge=" + mExposeAge + ", mExposeGender=" + mExposeGender 
				+ ", mPlayedGameNoList=" + mPlayedGameNoList + ", mGameUserData=" + mGameUserData + "]";
	}

	/**
	 * Package-private, so profiles are only built and filled inside com.ixrorio.hsp.
	 */
	HSPDetailedProfile() {

	}
	
	
	public boolean isAdmin() {
		return mIsAdmin;
	}

	public HSPRelationType getRelationTypeFromMe() {
		return mRelationTypeFromMe;
	}


	public HSPRelationType getRelationTypeToMe() {
		
		return mRelationTypeToMe;
	}

	
	public boolean isNicknameChanged() {
		return mIsNicknameChanged;
	}

	
	public int getAge() {
		return mAge;
	}

	
	public HSPGender getGender() {
		return mGender;
	}
	
	public String getTodayWords() {
		return mTodayWords;
	}

	public boolean isAgeExposed() {
		return mExposeAge;
	}
	
	public boolean isGenderExposed() {
		return mExposeGender;
	}

	/**
	 * A type with no entry counts as never punished. For example, if only PROFILEIMAGE is in the
	 * map, asking for TODAYWORDS returns 0.
	 */
	public int getPunishmentCount(HSPPunishmentType type) {
		HSPPunishmentInfo punishInfo = mPunishmentInfoMap.get(type);
		return punishInfo != null ? punishInfo.mCount : 0;
	}
	
	public Date getPunishmentEndDate(HSPPunishmentType type) {
		HSPPunishmentInfo punishInfo = mPunishmentInfoMap.get(type);
		// Null here means either no entry for the type or an entry with no release date.
		return punishInfo != null ? punishInfo.mReleaseDate : null;
	}
	
	// an unknown IDP counts as exposed
	public boolean isIdpIDExposed(HSPIDPCode code) {
		HSPIDPInfo idp = mIDPInfoMap.get(code);
		return idp != null ? idp.mExposeID : true;
	}
	
	public String getIdpID(HSPIDPCode code) {
		HSPIDPInfo idp = mIDPInfoMap.get(code);
		if (idp != null) {
			String idpid = idp.mIDPID;
			// An empty string is treated the same as a missing ID, so a stored "" is returned as
			// null.
			if ((idpid != null) && (idpid.length() > 0)) {
				return idpid;
			}
		}
		return null;
	}
	
	public List<Integer> getPlayedGameNoList() {
		// Returns the stored list itself, so changes the caller makes to it also change this
		// profile.
		return mPlayedGameNoList;
	}
	
	public String getGameUserData() {
		return mGameUserData;
	}

	
	
	public void loadNameInAddressBook(final HSPLoadNameInAddressBookCB cb) {
		
		Log.i(TAG, "loadNameInAddressBook");
		
		// The search answers through this callback instead of returning a value, so cb must not be
		// null.
		ContactProvider.searchContacWithtEncryptPhoneNo(mPhoneNo, new ContactProvider.SearchContactCB() {
			@Override
			public void onSearchContact(final Contact contact, final HSPResult result) {
				// A failed or empty search gives a null contact. The name becomes null, but the
				// result is still passed on so cb can see why.
				final String contactName = contact != null ? contact.getName() : null;
				// 반드시 UI쓰레드에서 수행
				UiThreadUtil.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// Runs as a posted Runnable, so cb is always called on the UI thread.
						cb.onNameLoad(contactName, result);
					}
				});
			}
		});
	}
	
}
