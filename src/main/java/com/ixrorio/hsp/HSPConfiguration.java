/*
 * Holds settings that start from field defaults and are filled from two asset XML files when an
 * instance is built. The constructor calls loadConfiguration, which applies each key/value element
 * of HSPConfiguration.xml through processConfigurationItem. It then calls loadLaunchingZone, which
 * finds the zone chosen so far in HSPLaunchingZone.xml and takes that zone's address and locale.
 * Only after both steps are an empty locale and an empty market code filled in. Getters and
 * setters then read or change the fields, and no setter reloads anything.
 */
package com.ixrorio.hsp;

import android.content.Context;

import com.ixrorio.hsp.util.LocaleUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HSPConfiguration {

	private static final String TAG = "HSPConfiguration";

	public static final String HSP_DEBUG_NONE = "NONE";
	public static final String HSP_DEBUG_LOW = "LOW";
	public static final String HSP_DEBUG_MIDDLE = "MIDDLE";
	public static final String HSP_DEBUG_HIGH = "HIGH";

	public static final String HSP_LOCALE_KR = Locale.KOREA.getCountry();
	public static final String HSP_LOCALE_JP = Locale.JAPAN.getCountry();

	public static final String HSP_MARKET_KG = "KG";
	public static final String HSP_MARKET_KT = "KT";
	public static final String HSP_MARKET_KS = "KS";
	public static final String HSP_MARKET_KL = "KL";
	public static final String HSP_MARKET_JG = "JG";

	// 공통.
	private String mLaunchingZone = "ALPHA-KR";
	/**
	 * loadLaunchingZone replaces this with the matching zone's address, and both that method and
	 * setAddressLaunching keep it ending in a slash.
	 */
	private String mAddressLaunching = "http://203.0.113.10:10080/hsp/lnc/";
	/**
	 * Unit is seconds; HSP_LAUNCHING_REFRESH_TIMEINTERVAL in the configuration file overrides it.
	 */
	private long mLncRefreshTimeInterval = 300;
	private String mDebugLevel = HSP_DEBUG_HIGH;
	private String mLocale = HSP_LOCALE_KR;
	private String mMarketCode = HSP_MARKET_KG;
	private String mStoreId = "TS";
	/**
	 * The TCP and HTTP timeouts are stored as given by HSP_TIMEOUT_TCP and HSP_TIMEOUT_HTTP, with
	 * no unit conversion.
	 */
	private long mTimeoutTCP = 5L;
	private long mTimeoutHTTP = 10L;

	// 부가기능.
	private boolean mIsShowUiWelcomeMessage = true;
	private boolean mIsShowUiVersionCheck = true;
	private boolean mIsShowUiMaintenance = true;

	//Push
	private boolean mIsUsePush = false;

	private boolean mIsResendFailedData = true;
	private boolean mCoinUI = false;

	/**
	 * Kept in milliseconds; the configuration file gives it in seconds, so this default equals 5
	 * seconds.
	 */
	private long mSuspendDelayTime = 5000L;

	/**
	 * target. (ex: ALPHA-KR)<br>
	 * HSPLaunchingZone.xml을 참조하세요.<br>
	 * 
	 * @return launching zone
	 */
	public String getLaunchingZone() {
		return mLaunchingZone;
	}

	/**
	 * target.(ex: ALPHA-KR)
	 * 
	 * @param launchingZone launching zone
	 */
	public void setLaunchingZone(String launchingZone) {
		mLaunchingZone = launchingZone;
	}

	public String getAddressLaunching() {
		return mAddressLaunching;
	}

	public void setAddressLaunching(String addressLaunching) {
		this.mAddressLaunching = addressLaunching;
		// Appends a slash only when it is missing: "host/lnc" becomes "host/lnc/", while
		// "host/lnc/" is left as is.
		if(!mAddressLaunching.endsWith("/"))
			mAddressLaunching += "/";
	}

	/**
	 * 
	 * @return mLncRefreshTimeInterval 갱신주기. second단위
	 */
	public long getLncRefreshTimeInterval() {
		return mLncRefreshTimeInterval;
	}

	/**
	 * 갱신 주기. default=5분
	 * 
	 * @param lncRefreshTimeInterval
	 *            갱신주기. second단위
	 */
	public void setLncRefreshTimeInterval(long lncRefreshTimeInterval) {
		this.mLncRefreshTimeInterval = lncRefreshTimeInterval;
	}

	public String getDebugLevel() {
		return mDebugLevel;
	}

	public void setDebugLevel(String debugLevel) {
		this.mDebugLevel = debugLevel;
	}

	public String getLocale() {
		return mLocale;
	}

	public void setLocale(String locale) {
		this.mLocale = locale;
	}

	public String getMarketCode() {
		return mMarketCode;
	}

	public void setMarketCode(String marketCode) {
		this.mMarketCode = marketCode;
	}

	public String getStoreId() {
		return mStoreId;
	}

	public void setStoreId(String storeId) {
		this.mStoreId = storeId;
	}

	public long getTimeoutTCP() {
		return mTimeoutTCP;
	}

	public void setTimeoutTCP(long mTimeoutTCP) {
		this.mTimeoutTCP = mTimeoutTCP;
	}

	public long getTimeoutHTTP() {
		return mTimeoutHTTP;
	}

	public void setTimeoutHTTP(long mTimeoutHTTP) {
		this.mTimeoutHTTP = mTimeoutHTTP;
	}

	public boolean isShowUiWelcomeMessage() {
		return mIsShowUiWelcomeMessage;
	}

	public void setUiWelcomeMessage(boolean isShowUiWelcomeMessage) {
		this.mIsShowUiWelcomeMessage = isShowUiWelcomeMessage;
	}

	public boolean isShowUiVersionCheck() {
		return mIsShowUiVersionCheck;
	}

	public void setShowUiVersionCheck(boolean isShowUiVersionCheck) {
		this.mIsShowUiVersionCheck = isShowUiVersionCheck;
	}

	public boolean isShowUiMaintenance() {
		return mIsShowUiMaintenance;
	}

	public void setShowUiMaintenance(boolean isShowUiMaintenance) {
		this.mIsShowUiMaintenance = isShowUiMaintenance;
	}

	public boolean isUsePush() {
		return mIsUsePush;
	}

	public void setIsUsePush(boolean isUsePush) {
		this.mIsUsePush = isUsePush;
	}

	public boolean isResendFailedData() {
		return mIsResendFailedData;
	}

	public void setResendFailedData(boolean isResendFailedData) {
		this.mIsResendFailedData = isResendFailedData;
	}

	public long getSuspendDelayTime() {
		return mSuspendDelayTime;
	}

	public void setSuspendDelayTime(long suspendDelayTime) {
		this.mSuspendDelayTime = suspendDelayTime;
	}

	/**
	 * No setter exists; in this class only processConfigurationItem changes this flag.
	 */
	public boolean getCoinUI() {
		return mCoinUI;
	}

	private final Context mContext;

	/**
	 * Package-private, and building an instance reads both asset files at once.
	 */
	HSPConfiguration(Context context) {
		// Must be assigned before loadConfiguration runs, because that method opens the assets
		// through this context.
		mContext = context;
		loadConfiguration();
	}

	/**
	 * mLaunchingZone 값에 해당하는 설정 값을 읽고 설정한다.
	 */
	public void loadLaunchingZone() {
		InputStream istream = null;

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();

			istream = mContext.getAssets().open("HSPLaunchingZone.xml");
			int size = istream.available();
			byte[] buffer = new byte[size];
			istream.read(buffer);

			// The bytes are decoded with the platform default charset before parsing.
			String xml = new String(buffer);
			parser.setInput(new StringReader(xml));

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					String strNode = parser.getName();
					// Only launchingZone elements are examined; each one carries name, address and
					// locale attributes.
					if (strNode.equals("launchingZone")) {
						String name = parser.getAttributeValue(null, "name");
						String address = parser.getAttributeValue(null,
								"address");
						String locale = parser.getAttributeValue(null, "locale");
						// The first element whose name equals the current zone wins and the break
						// ends the scan. If no element matches, the address and locale keep their
						// earlier values.
						if (mLaunchingZone.equals(name)) {
							mAddressLaunching = address;
							if (!mAddressLaunching.endsWith("/"))
								mAddressLaunching += "/";
							mLocale = locale;
							Log.d(TAG, "loadLaunchingZone(name:" + name
									+ ", address:" + address + ", locale:"
									+ locale + ")");
							break;
						}
					}
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			Log.e(TAG, e.toString(), e);
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
		} catch (Exception e) {
			Log.e(TAG, e.toString(), e);
		} finally {
			// The stream is closed on every path, and a failure to close it is only logged.
			if (null != istream) {
				try {
					istream.close();
				} catch (IOException e) {
					Log.e(TAG, e.toString(), e);
				}
			}
		}
	}

	/**
	 * HSPConfiguration.xml 설정값을 읽고 설정한다.
	 */
	public void loadConfiguration() {
		InputStream istream = null;

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();

			istream = mContext.getAssets().open("HSPConfiguration.xml");
			int size = istream.available();
			byte[] buffer = new byte[size];
			istream.read(buffer);

			String xml = new String(buffer);
			parser.setInput(new StringReader(xml));

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					String strNode = parser.getName();
					// Each configuration element holds one key/value pair; elements with any other
					// tag name are skipped.
					if (strNode.equals("configuration")) {
						String key = parser.getAttributeValue(null, "key");
						String value = parser.getAttributeValue(null, "value");
						Log.d(TAG, "loadConfiguration: " + key + "=" + value);
						// Items are applied in document order, so a key that appears twice ends up
						// with its last value.
						processConfigurationItem(key, value);
					}
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			Log.e(TAG, e.toString(), e);
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
		} catch (Exception e) {
			Log.e(TAG, e.toString(), e);
		} finally {
			if (null != istream) {
				try {
					istream.close();
				} catch (IOException e) {
					Log.e(TAG, e.toString(), e);
				}
			}
		}

		// kind of dependency
		loadLaunchingZone();

		// This step runs after loadLaunchingZone because HSP_LAUNCHING_ZONE from the configuration
		// file decides which zone is looked up. Only a locale that is still empty then falls back
		// to the device locale's country code.
		if (StringUtil.isEmpty(mLocale)) {
			mLocale = LocaleUtil.getLocale().getCountry();
		}
		
		// The market code falls back only when it is empty, and it is chosen from the final
		// locale: KR gives KG, and any other country, such as JP, gives JG.
		if (StringUtil.isEmpty(mMarketCode)) {
			if (HSP_LOCALE_KR.equals(mLocale)) {
				mMarketCode = HSP_MARKET_KG;
			}
			else {
				mMarketCode = HSP_MARKET_JG;
			}
		}
	}

	/**
	 * 설정값을 실제 설정한다.
	 * 
	 * @param key
	 *            설정 키
	 * @param value
	 *            설정값
	 */
	private void processConfigurationItem(String key, String value) {
		// Each item has its own try block. A failure, such as Long.parseLong on a non-numeric
		// value, is logged, leaves that field unchanged, and loadConfiguration moves on to the
		// next element.
		try {
			if ("HSP_LAUNCHING_ZONE".equals(key)) {
				mLaunchingZone = value;
			}
			else if ("HSP_MARKET".equals(key)) {
				mMarketCode = value;
			}
			else if ("HSP_USE_PUSH".equals(key)) {
				// Boolean values become true only for "true" in any letter case; any other value,
				// including a missing one, gives false.
				mIsUsePush = "true".equalsIgnoreCase(value);
			}
			else if ("HSP_DEBUG_LEVEL".equals(key)) {
				mDebugLevel = value;
			}
			else if ("HSP_TIMEOUT_TCP".equals(key)) {
				mTimeoutTCP = Long.parseLong(value);
			}
			else if ("HSP_TIMEOUT_HTTP".equals(key)) {
				mTimeoutHTTP = Long.parseLong(value);
			}
			else if ("HSP_LAUNCHING_REFRESH_TIMEINTERVAL".equals(key)) {
				mLncRefreshTimeInterval = Long.parseLong(value);
			}
			else if ("HSP_SHOW_UI_WELCOMEMESSAGE".equals(key)) {
				mIsShowUiWelcomeMessage = "true".equalsIgnoreCase(value);
			}
			else if ("HSP_SHOW_UI_VERSIONCHECK".equals(key)) {
				mIsShowUiVersionCheck = "true".equalsIgnoreCase(value);
			}
			else if ("HSP_SHOW_UI_MAINTENANCE".equals(key)) {
				mIsShowUiMaintenance = "true".equalsIgnoreCase(value);
			}
			else if ("HSP_RESEND_FAILED_DATA".equals(key)) {
				mIsResendFailedData = "true".equalsIgnoreCase(value);
			}
			else if ("HSP_SUSPEND_DELAY_TIME".endsWith(key)) {
				// Converts seconds to milliseconds: a value of 3 is stored as 3000.
				mSuspendDelayTime = Long.parseLong(value) * 1000L;
			}
			else if ("HSP_PAYMENT_STORE_ID".equals(key)) {
				mStoreId = value;
			}
			else if ("HSP_COIN_VIEW".endsWith(key)) {
				mCoinUI = "true".equalsIgnoreCase(value);
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString(), e);
		}
	}
}
