/*
 * Derives a stable device identifier by hashing the Wi-Fi MAC address together with the telephony
 * device ID, and also reports the operator name and network type. The MAC address is first read
 * from a private cache file and accepted only if it matches the six-pair pattern. Otherwise it is
 * fetched from the Wi-Fi service with a doubling retry delay that may briefly switch Wi-Fi on. A
 * valid fetched address is written back to the cache, so later calls can skip the device query;
 * loadMacAddressFromDevice runs that fetch on a background thread to fill the cache ahead of time.
 */
package com.ixrorio.hspls.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceInfoUtil {

	/**
	 * Lives in the app's private files directory, resolved through getFileStreamPath and
	 * openFileInput.
	 */
	private static final String DEVICE_INFO_FILE = "device_info.mhg";
	private static final String TAG = "DeviceInfoUtil";
	/**
	 * Six two-digit hex groups, each pair separated by any single non-hex character, so both
	 * "00:1A:2B:3C:4D:5E" and a dash-separated form match.
	 */
	private static final String MAC_ADDRESS_REG_EXPRESSION = "[0-9a-fA-F]{2}(?:[^0-9a-fA-F][0-9a-fA-F]{2}){5}";
	/**
	 * Base delay, multiplied by the doubling retry counter in getMacAddressFromDevice.
	 */
	private static final int RETRY_INIT_MILLI_SEC = 100;

	/**
	 * deviceId와 MacAddress 로 UDID 가져오기
	 * 
	 * @param context
	 * @return UDID
	 */
	public static String getUdid(Context context) {

		String deviceId = null;
		String macAddress = null;

		try {

			deviceId = getDeviceId(context);
			macAddress = getMacAddress(context);

		} catch (Exception e) {

			Log.e(TAG, "Fail to get Device ID.", e);

		}

		// Callers get an empty string, never null, when either part is missing or an exception was
		// caught.
		if (deviceId == null || macAddress == null) {

			return "";

		}

		// MAC comes first, then the device ID, so the same pair always hashes to the same
		// 20-character value.
		String encrytedString = encryptByteArrayTo20Chars((macAddress + deviceId)
				.getBytes());

		Log.d(TAG, "Encrypted String : " + encrytedString);

		return encrytedString;

	}

	/**
	 * 단말의 Device id를 가져온다(IMEI)
	 * 
	 * @param context
	 * @return device id
	 * @throws Exception
	 */
	public static String getDeviceId(Context context) throws Exception {

		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String deviceId = telManager.getDeviceId();

		return deviceId;

	}

	/**
	 * 디바이스 파일에 저장된 mac address를 가져온다. 만약 파일이 없다면 가져온다.
	 * 
	 * @param context
	 * @return mac address, 없으면 null
	 * @throws Exception
	 */
	public static String getMacAddress(Context context) throws Exception {

		String macadd = null;

		// Reading the cache first avoids querying the Wi-Fi service, and possibly toggling Wi-Fi,
		// on every call.
		if (existFile(context)) {

			Log.d(TAG, "Device info file exists.");
			macadd = getStringFromFile(context);

		}

		if (macadd != null) {

			Log.d(TAG, "get String = " + macadd);

			// A cached value that fails the pattern is ignored and replaced by a fresh device
			// query.
			if (macadd.matches(MAC_ADDRESS_REG_EXPRESSION)) {

				Log.d(TAG, "Return Correct Device info.");
				return macadd;

			} else {

				Log.d(TAG, "Device info has wrong string.");

			}

		} else {

			Log.d(TAG, "Device info error.");

		}
		Log.d(TAG, "Correct device info does not exists.");

		// On success this also rewrites the cache file.
		macadd = getMacAddressFromDevice(context);

		return macadd;

	}

	/**
	 * 별도 스레드에서 디바이스의 Mac address를 가져와 파일에 저장한다.
	 * 
	 * @param context
	 */
	public static void loadMacAddressFromDevice(final Context context) {
		// The returned address is discarded; only the cache file written on success matters to
		// later callers.
		new Thread() {
			@Override
			public void run() {
				getMacAddressFromDevice(context);
			}
		}.start();

	}

	/**
	 * 디바이스의 Mac address를 가져오는 함수.
	 * 
	 * backOff 방식으로 구현되었다. 올바른 Mac address를 얻지 못하면 대기 시간을 늘려가며 다시 시도한다.
	 * 
	 * @param context
	 * 
	 * @return Mac address, 가져오지 못할 경우 null 리턴.
	 */
	private static String getMacAddressFromDevice(Context context) {

		String macadd = null;
		boolean isSwitchedWifi = false;

		// count runs 1, 2, 4, 8, 16, 32: at most six reads, with sleeps of 100 to 3200 ms, 6300 ms
		// in total.
		for (int count = 1; count <= 32; count = count * 2) {

			try {

				macadd = getMacAddrByWifiManager(context);

				if (macadd == null ||
						!macadd.matches(MAC_ADDRESS_REG_EXPRESSION)) {

					try {
						// Only on the first failure: if Wi-Fi is off, switch it on and remember to
						// switch it back; if it is already on, the radio is not the cause, so stop
						// retrying.
						if (count == 1 && !isWifiOn(context)) {
							isSwitchedWifi = true;
							setWifiMode(context, true);
						} else if (count == 1 && isWifiOn(context)) {
							Log.e(TAG, "Fail to get MAC Address cause of unknown error.");
							break;
						}
						// Switching Wi-Fi on takes effect asynchronously on Android, so the sleep
						// gives it time before the next read.
						Thread.sleep(count * RETRY_INIT_MILLI_SEC);
					} catch (InterruptedException e1) {
						Log.e(TAG, "Fail to retry to get MAC Address.");
						break;
					} catch (Exception e1) {
						Log.e(TAG, "Fail to set enable wifi.");
						break;
					}
					continue;
				}

				// 데이터가 정상적으로 획득했을 경우, backoff 구문을 벗어난다.
				saveMacAddressToFile(context, macadd);
				break;

			} catch (Exception e) {
				Log.e(TAG, "Fail to get MAC Address.");
				break;
			}

		}
		// Wi-Fi that was switched on here is switched back off, whatever the outcome.
		if (isSwitchedWifi) {
			try {
				setWifiMode(context, false);
			} catch (Exception e) {
				Log.e(TAG, "Fail to set disable wifi.");
			}
		}
		// When all attempts fail, this is the last value read, which may be null or a string that
		// does not match the pattern.
		return macadd;

	}

	public static String getOperatorName(Context context) {

		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String operatorNm = telManager.getNetworkOperatorName();

		// Normalised to an empty string so callers never receive null.
		if (operatorNm == null) {

			operatorNm = "";

		}

		return operatorNm;

	}

	public static String getNetworkType(Context context) {

		String ret = "";

		try {
			ConnectivityManager connManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
			// A null active network throws here and is reported as "unknown" by the catch; any
			// mobile network is labelled "3g" whatever its generation.
			if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
				ret = "3g";
			} else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
				ret = "wifi";
			} else {
				ret = activeNetwork.getTypeName().toString();
			}
		} catch (Exception e) {
			Log.e(TAG, "getNetworkType Error ", e);
			ret = "unknown";
		}

		return ret;

	}

	/**
	 * SHA-1로 Hashing. (String -> byte[20] -> String(40))
	 * byte[] 내용을 두개씩 Xor연산해서 String(20)으로 변환.
	 * 같은 입력에 대해 같은 String을 출력.
	 *
	 * @param plane hashing할 byte[]
	 * @return sha1 Hashing 된 String(20)
	 */
	private static String encryptByteArrayTo20Chars(byte[] plane) {
		try {
			java.security.MessageDigest md = java.security.MessageDigest
					.getInstance("SHA-1");
			byte[] buf = md.digest(plane);

			StringBuilder valueBuilder = new StringBuilder();
			// Folds the 20-byte SHA-1 digest in half by XOR-ing byte i with byte i+10, giving 10
			// bytes and 20 hex characters.
			for (int i = 0; i < 10; i++) {
				int v0 = buf[i];
				int v1 = buf[i + 10];
				// Java bytes are signed, so adding 256 maps -128..-1 onto 128..255 before the XOR.
				if (v0 < 0)
					v0 += 256;
				if (v1 < 0)
					v1 += 256;
				int v = v0 ^ v1;
				// Example: buf[0] = -1 (255) and buf[10] = 0x0F give 0xF0, which appends "f" and
				// then "0"; digits are lowercase.
				valueBuilder.append(Integer.toHexString(v >> 4));
				valueBuilder.append(Integer.toHexString(v & 0x0F));
			}
			return valueBuilder.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-1, so its absence is treated as an internal
			// failure rather than a recoverable one.
			throw new InternalError("SHA-1 not supported");
		}
	}

	private static boolean existFile(Context context) {

		boolean rst = false;
		File fle = context.getFileStreamPath(DEVICE_INFO_FILE);

		try {
			rst = fle.exists();
		} catch (Exception e) {
			Log.e(TAG, "Fail to check existFile.");
		}

		return rst;

	}

	private static String getStringFromFile(Context context) {

		FileInputStream fis = null;
		BufferedReader br = null;
		String textStr = null;

		try {

			fis = context.openFileInput(DEVICE_INFO_FILE);
			br = new BufferedReader(new InputStreamReader(fis));
			// Only the first line is read; writeToFile stores the address as a single line.
			textStr = br.readLine();

		} catch (IOException e) {
			Log.e(TAG, "Fail to read file.");
			return null;
		} finally {

			try {
				if (fis != null) {
					fis.close();
				}
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				Log.e(TAG, "Fail to close file stream.");
			}
		}

		Log.d(TAG, "Finished file reading.");

		return textStr;
	}

	private static void saveMacAddressToFile(Context context, String valueStr) {

		boolean res = writeToFile(context, valueStr);

		if (res)
			Log.d(TAG, "Success to save device info file");
		else
			Log.e(TAG, "Fail to save device info file");

	}

	private static boolean writeToFile(Context context, String valueStr) {
		boolean res = true;
		File saveFile = context.getFileStreamPath(DEVICE_INFO_FILE);

		try {
			// FileWriter without append mode replaces any previous cache content.
			FileWriter fw = new FileWriter(saveFile);

			fw.append(valueStr);
			fw.flush();
			fw.close();
		} catch (IOException e) {
			Log.e(TAG, "Fail to write file.");
			res = false;
		}
		return res;
	}

	private static void setWifiMode(Context context, boolean mode)
			throws Exception {
		WifiManager wManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// The boolean result is not checked; failures surface only as exceptions, which the retry
		// loop treats as a reason to stop.
		wManager.setWifiEnabled(mode);
		Log.d(TAG, "Enable WifiMode : " + mode);
	}

	private static boolean isWifiOn(Context context)
			throws Exception {
		WifiManager wManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		return wManager.isWifiEnabled();
	}

	private static String getMacAddrByWifiManager(Context context)
			throws Exception {
		// wifi manager 가져오기
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// macadd 스트링으로 저장
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String macadd = null;
		// Non-null but differently formatted addresses are normalised below before validation.
		if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
			macadd = wifiInfo.getMacAddress();
		}
		Log.d(TAG, "MAC Address : " + macadd);

		// Any character that is neither hex nor a colon becomes ':', so "00-1A-2B-3C-4D-5E"
		// becomes "00:1A:2B:3C:4D:5E".
		if (macadd != null) {
			// 16진수와 ':' 이외의 문자를 ':'로 대치함.
			macadd = macadd.replaceAll("[^0-9a-fA-F:]", ":");
		}
		Log.d(TAG, "MAC Address2 : " + macadd);

		return macadd;
	}

}
