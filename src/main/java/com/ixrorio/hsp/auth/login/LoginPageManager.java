/*
 * Builds the URLs for the login page and the device-mapping page on the login server address from
 * LncInfoManager. Both URLs carry the game ID as gid. User text is Base64-encoded (NO_WRAP) and
 * then URL-encoded before it goes into the query string.
 */
package com.ixrorio.hsp.auth.login;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.StringUtil;

import java.net.URLEncoder;

/**
 * 로그인 관련 page(Login, Mapping)을 표시하기 위한 URL을 제공하는 클래스.
 *
 */
final class LoginPageManager {

    private static final String TAG = "LoginPageManager";

    /**
     * Holds only static helpers and is never instantiated.
     */
    private LoginPageManager() {
    }

    static String getLoginPage(final int authenticationLevelLock) {
        // When the last login id is null or empty, the id parameter is left out of the URL.
        String hid = HSPSilosService.getInstance().getLastLoginId();

        if (StringUtil.isEmpty(hid) == false) {
            hid = android.util.Base64.encodeToString(hid.getBytes(),
                    android.util.Base64.NO_WRAP);
            Log.d(TAG, "decode hid : "
                    + android.util.Base64.decode(hid, android.util.Base64.NO_WRAP));
            // Base64 output may contain '+', '/' or '=', so it is URL-encoded; for example "ab"
            // becomes "YWI=" and then "YWI%3D".
            hid = URLEncoder.encode(hid);
        }

        String url = LncInfoManager.getLoginServerUrl()
                + "/hsp/login.nhn?"
                + "gid=" + HSPCore.getInstance().getGameID();

        if (StringUtil.isEmpty(hid) == false) {
            url = url + "&id=" + hid;
        }

        // 최하위 비트가 설정되어 있으면 읽기 전용
        boolean noticonF2P = false;
        // Only bit 0 counts: a value of 3 gives readonly=Y and a value of 2 gives readonly=N.
        if ((authenticationLevelLock & 1) > 0)
            noticonF2P = true;

        if (noticonF2P) {
            url += "&readonly=Y";
        } else {
            url += "&readonly=N";
        }

        return url;
    }

    static String getMappingDeviceLoginPage(final String nickname) {
        // nickname must be non-null; getBytes uses the platform default charset.
        final String base64NickName = new String(android.util.Base64.encode(nickname.getBytes(),
                android.util.Base64.NO_WRAP));

        Log.d(TAG, "Nickname : " + nickname);
        Log.d(TAG, "base64 Nickname : " + base64NickName);
        Log.d(TAG, "base64 Nickname URLEncode : " + URLEncoder.encode(base64NickName));

        String url = LncInfoManager.getLoginServerUrl()
                + "/hsp/mappingDeviceToHID.nhn?" + "gbnUI=2012" + "&malias="
                + URLEncoder.encode(base64NickName) + "&gid="
                + HSPCore.getInstance().getGameID();

        return url;
    }
}
