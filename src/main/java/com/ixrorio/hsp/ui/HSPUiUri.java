/*
 * Identifies one UI screen by an action string and a class name, with a parameter map whose keys
 * are stored lowercased so lookups ignore case. The action and class name are fixed at
 * construction; parameters can be added, replaced or removed afterwards. getParameter returns an
 * empty string instead of null, which lets callers compare values without null checks. The nested
 * classes hold the public action names, parameter keys and common values; the launcher matches
 * actions against them case-insensitively, partly by prefix.
 */
package com.ixrorio.hsp.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * URI(Uniform Resource Identifier) for Ixrorio UI
 */
public final class HSPUiUri {
	
	/** Uri Action */
	private final String mAction;
	
	/** UI Class Name */
	private final String mClassName;
	
	/** parameter info */
	private final Map<String, String> mParameter;
	
	/**
	 * Copies entries into a new map, so later changes to the caller's map do not affect this URI;
	 * a null map or null key throws.
	 */
	HSPUiUri(String uriAction, String className, Map<String, String> parameter) {
		mAction = uriAction;
		mClassName = className;
		mParameter = new HashMap<String, String>();
		setParameter(parameter);
	}
	
	/** Getting request URI action */
	public String getAction() {
		return mAction;
	}

	/** Getting request UI Class Name */
	public String getClassName() {
		return mClassName;
	}

	/**
	 * 지정한 key 값이 존재하는지 체크 한다.
	 * @param key
	 * @return
	 */
	public boolean containsParameter(String key) {
		
		boolean isKey = false;
		
		if (key == null) {
			return isKey;
		}
		
		// Lowercasing makes "MemberNo" and "memberno" the same key; a key stored with a null value
		// through the map setter still counts as present.
		isKey = mParameter.containsKey(key.toLowerCase());
		
		return isKey;
	}
	
	/** Getting parameter info. If invalid key to return an empty string. */
	public String getParameter(String key) {
		String param = "";
		
		if (key == null) {
			return param;
		}
		
		// E.g. getParameter("_HISTORY") on a URI that never set it returns "", which
		// closeCurrentView treats as kept in history.
		param = mParameter.get(key.toLowerCase());

		if (param == null) {
			param = "";
		}

		return param;
	}
	
	public void setParameter(String key, String value) {
		if (key == null) {
			throw new IllegalArgumentException("key is null");
		}
		
		// A null value removes the key instead of storing null, so the two-argument setter never
		// leaves a null entry.
		if (value == null) {
			mParameter.remove(key.toLowerCase());
			return;
		}
		mParameter.put(key.toLowerCase(), value);
	}
	
	/**
	 * Unlike the two-argument setter, null values are stored as-is and later read back as ""; a
	 * null key throws NullPointerException.
	 */
	public void setParameter(Map<String, String> parameter) {
		for (Map.Entry<String, String> e : parameter.entrySet()) {
			mParameter.put(e.getKey().toLowerCase(), e.getValue());
		}
	}
	
	/**
	 * Returns the live internal map, so writes through it skip the key lowercasing.
	 */
	Map<String, String> getParameters() {
		return mParameter;
	}

    @Override
    public String toString() {
    	return new StringBuilder(String.valueOf(mAction)).append(":").append(mClassName).append("(").append(mParameter).append(")").toString();
    }
    
    /** UI Action */
    public final static class HSPUiUriAction {
    	/**
    	 * Package-private; checkLaunch matches it as a case-insensitive prefix, so every
    	 * SUPPORTS_* action below can open while offline.
    	 */
    	final static String SUPPORTS_PREFIX = "supports";
    	
        public final static String PROFILE_MYPROFILE = "profile.myprofile";
        public final static String PROFILE_MYPROFILE_DETAIL = "profile.myprofile.detail";
        public final static String PROFILE_MYPROFILE_ACCOUNTINFO = "profile.myprofile.accountinfo";
        public final static String PROFILE_MYPROFILE_ACCOUNTINFO_RESET = "profile.myprofile.accountinfo.reset";
        
        public final static String PROFILE_MYPROFILE_SETTING_PRIVACY = "profile.myprofile.setting.privacy";
        public final static String PROFILE_MYPROFILE_SETTING_NICKNAME = "profile.myprofile.setting.nickname";
        public final static String PROFILE_MYPROFILE_SETTING_TODAYWORDS = "profile.myprofile.setting.todaywords";

        public final static String PROFILE_MYPROFILE_AGREEMENT_USECONTACTS = "profile.myprofile.agreement.usecontacts";
        
        public final static String PROFILE_USERPROFILE = "profile.userprofile";
        public final static String PROFILE_USERPROFILE_DETAIL = "profile.userprofile.detail";
        
		public final static String SUPPORTS_NOTICE = "supports.notice";
		public final static String SUPPORTS_FAQ = "supports.faq";
		public final static String SUPPORTS_CSCENTER = "supports.cscenter";

		public final static String SOCIAL_FOLLOW = "social.follow";
		public final static String SOCIAL_FOLLOWINGLIST = "social.followinglist";
		public final static String SOCIAL_RECOMMENDLIST = "social.recommendlist";
		public final static String SOCIAL_BLOCK = "social.block";
		public final static String SOCIAL_BLOCKINGLIST = "social.blockinglist";
        
        public final static String SUPPORTS_TERMS_USE = "supports.terms.use";
        public final static String SUPPORTS_TERMS_IXRORIO = "supports.terms.ixrorio";
        public final static String SUPPORTS_TERMS_PRIVACY = "supports.terms.privacy";
        public final static String SUPPORTS_TERMS_PUNISH = "supports.terms.punish";
        
        public final static String MESSAGE_LIST = "message.list";

    	/**
    	 * Matched exactly (ignoring case) by checkLaunch, so it opens while offline, unlike other
    	 * actions without the auth or supports prefix.
    	 */
    	public final static String WEBVIEW = "webview";
    	
    	public final static String ACHIEVEMENT_VS = "achievement.vs";
    	public final static String ACHIEVEMENT_LIST = "achievement.list";
    	
    	public final static String RANKING_VS = "ranking.vs";
    	public final static String RANKING_DETAIL = "ranking.detail";
    	public final static String RANKING_LIST = "ranking.list";

    	public final static String PROFILE_RECENTPLAYEDGAMELIST = "profile.recentplayedgamelist";
    	
    	public final static String GAMEPLUS = "gameplus";
    }
	
	/** UI Action 의 Parameter Key */
	public final static class HSPUiUriParameterKey {
		
		/**
		 * Mixed-case keys such as "_topbarShow" are stored lowercased, so getting or setting
		 * through these constants still matches.
		 */
		public final static String ORIENTATION	= "_orientation";
		public final static String TOPBAR_SHOW	= "_topbarShow";
		public final static String GNB_SHOW		= "_gnbShow";
		public final static String BACK_BUTTON	= "_backbutton";
		public static final String USE_WEB_CLIENT	= "_usewebclient";
		public static final String TITLE = "_title";
		public static final String HISTORY = "_history";
		
		public static final String WEB_URL = "weburl";
		
		public final static String MEMBER_NO = "memberNo";
		
		public static final String OPPONENT_MEMBER_NO = "opponentmemberNo";
		public static final String OWNER_MEMBER_NO = "ownermemberNo";
		
		public final static String PHONE_NO = "phoneNo";
		public final static String EMAIL_ADDRESS = "email";
		public final static String IMAGE_URL = "imageUrl";
		public final static String IXRORIO_ID = "ixrorioId";

		public static final String RANKING_FACTOR = "rankingFactor";
		
		public final static String GAME_NO = "gameNo";
	}

    /**
     * UI parameter의 값
     */
	public static class HSPUiUriParameterValue {
		/**
		 * Values keep their case when stored; closeCurrentView compares HISTORY against FALSE
		 * ignoring case.
		 */
		public static final String FALSE = "false";
		public static final String TRUE = "true";
		public static final String ORIENTATION_BOTH = "both";
		public static final String ORIENTATION_LANDSCAPE = "landscape";
		public static final String ORIENTATION_PORTRAIT = "portrait";
	}
}
