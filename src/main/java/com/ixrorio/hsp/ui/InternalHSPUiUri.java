/*
 * Groups action names, parameter keys and parameter values kept apart from the public HSPUiUri
 * constants. They feed the same lowercased-key parameter map and the same action matching in the
 * launcher. checkLaunch reads AUTH_PREFIX to let auth screens open while offline, and
 * closeCurrentView writes RETURN_VIEW on the screen it returns to.
 */
package com.ixrorio.hsp.ui;

/**
 * Ixrorio UI의 URI(Uniform Resource Identifier)
 */
public final class InternalHSPUiUri {
	
    /**
     * Ixrorio UI의 Action
     */
	public final class InternalHSPUiUriAction {
		/**
		 * Package-private; each AUTH_* action here starts with it, so checkLaunch lets those
		 * screens open while the user is offline.
		 */
		final static String AUTH_PREFIX = "auth";
		
		public final static String AUTH_LOGIN = "auth.login";
		
		public final static String AUTH_WELCOME = "auth.welcome";
		
		public final static String AUTH_WEBVIEW = "auth.webview";
		
		public final static String TOPBAR_VIEW = "topbar";

		public final static String GNB_VIEW = "gnb";
		
		/**
		 * Actions without the auth or supports prefix, such as these profile screens, open only
		 * while online.
		 */
		public final static String PROFILE_MYPROFILE_SETTING_AGEGENDER = "profile.myprofile.setting.agegender";

		public final static String PROFILE_MYPROFILE_SETTING_PHONENUMBER = "profile.myprofile.setting.phonenumber";

		public final static String PROFILE_MYPROFILE_SMSCERTIFICATION= "profile.myprofile.smscertification";

		public final static String PROFILE_MYPROFILE_RECOMMENDTHISGAME = "profile.myprofile.recommendthisgame";
		
		public final static String PROFILE_IMAGEVIEW = "profile.imageview";
		
		public final static String PROFILE_MYPROFILE_PHOTOPICK = "profile.myprofile.photopick";
		public final static String PROFILE_MYPROFILE_PHOTOCROP = "profile.myprofile.photocrop";
		
		public final static String PROFILE_MYPROFILE_COIN_BALANCE = "profile.myprofile.detail.coin.balance";
		public final static String PROFILE_MYPROFILE_COIN_HISTORY = "profile.myprofile.detail.coin.history";
		public final static String PROFILE_MYPROFILE_COIN_SELECT = "profile.myprofile.detail.coin.select";
		public final static String PROFILE_MYPROFILE_COIN_SUCCESS = "profile.myprofile.detail.coin.success";
		public final static String PROFILE_MYPROFILE_COIN_WEBVIEW = "profile.myprofile.detail.coin.webview";
		
		public final static String PROFILE_MYPROFILE_AUTH_MYINFO_OPENID = "profile.myprofile.openid";
		public final static String PROFILE_MYPROFILE_AUTH_OPENID_SELECT = "profile.myprofile.openid.select";

		public final static String SOCIAL_FOLLOW_CONTACTS = "social.follow.contacts";
		public final static String SOCIAL_FOLLOW_NICKNAME = "social.follow.nickname";
		public final static String SOCIAL_FOLLOW_SNS_ME2DAY = "social.follow.sns.me2day";
		public final static String SOCIAL_FOLLOW_SNS_TWITTER = "social.follow.sns.twitter";
		public final static String SOCIAL_FOLLOW_FOLLOWERS = "social.follow.followers";
		
		public final static String SOCIAL_LOGIN_SNS_ME2DAY = "social.login.sns.me2day";
		public final static String SOCIAL_LOGIN_SNS_TWITTER = "social.login.sns.twitter";
		
		public final static String ACHIEVEMENT_VS_SELECT = "achievement.vs.select";
		
		public final static String RANKING_VS_SELECT = "ranking.vs.select";
		
	}

	/** 
	 * UI Action 의 Parameter Key
	 * */
	public final class InternalHSPUiUriParameterKey {
		/**
		 * Mixed-case keys are lowercased when stored in an HSPUiUri, so lookups through these
		 * constants match regardless of case.
		 */
		public final static String SNS_LOGIN = "snsLogin";
		
		public final static String USE_HSP_WEB = "usehspweb";
		public final static String GENDER = "gender";
		public final static String AGE = "age";

		public final static String CERTIFICATION_TYPE = "certificationType";

		/**
		 * Holds the action of the screen just closed, set by closeCurrentView on the screen it
		 * goes back to.
		 */
		public final static String RETURN_VIEW = "returnView";
		public final static String SOCIAL_LIST_TYPE = "socialListType";

		public static final String RANKING_UNIT = "rankingUnit";
		
		public static final String SIM_OPERATOR_AU = "simOperatorAu";
	}

	/** 
	 * UI parameter의 값
	 * */
	public final class InternalHSPUiUriParameterValue {
		/**
		 * Values keep their case when stored, unlike keys, so comparisons against these must match
		 * case or ignore it explicitly.
		 */
		public final static String	EMAIL = "email";
		public final static String	SMS = "sms";
		
		public final static String	FRIEND_LIST = "freindList";
		public final static String	RECOMMEND_LIST = "recommendList";
	}
}
