/*
 * Decodes a reply to the following-members query into an AnsGetRelationList and reports it to the
 * caller's callback on the UI thread. Each profile's member number is collected in list order, and
 * each profile is stored in ProfileCacheManager. The success Runnable is posted, and then the
 * cache is emptied. A non-zero status, including 61440 set after a decode failure, posts the
 * status-error Runnable. An unsuccessful transport result skips decoding and posts the
 * result-error Runnable.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.cache.ProfileCacheManager;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetRelationList;
import com.ixrorio.hsp.xdr.hsp13.response.Profile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class HSPSocialFollowingHandler implements HSPResHandler {
	private final HSPSocial.HSPQueryFollowingMembersCB cb;
	
	HSPSocialFollowingHandler(HSPSocial.HSPQueryFollowingMembersCB cb) {
		this.cb = cb;
	}

	public void onReceive(Object context, final HSPResult result, byte[] resData) {
		// A null cb turns this call into a no-op.
		if(cb != null) {
			if(result.isSuccess()) {
				final AnsGetRelationList ansMsg = new AnsGetRelationList();
				try {
					ansMsg.Load(resData, 0);
				} catch(IOException e) {
					Log.e("HSPSocial", e.toString(), e);
					// Forces the status branch below, which reports getResult("MASHUP", 61440).
					ansMsg.header.status = 61440;
				} catch (XDRException e) {
					Log.e("HSPSocial", e.toString(), e);
					ansMsg.header.status = 61440;
				}
				if(ansMsg.header.status == 0) {
					final List<Long> memberNos = new ArrayList<Long>();
					for (Object obj : ansMsg.profileList) {
						Profile profile = (Profile) obj;
						// For example, a list holding memberNo 3 then 8 yields memberNos [3, 8].
						Long memberNo = new Long(profile.memberNo);
						memberNos.add(memberNo);
						// 조회한 프로파일을 ProfileCacheManager에 캐쉬한다.
						ProfileCacheManager.getInstance().addProfile(memberNo, profile);
					} // end for
					final HSPResult _result = result;
					// 결과 콜백은 UI 쓰레드에서 호출한다.
					UiThreadUtil.runOnUiThread(new HSPSocialFollowingHandlerSuccess(this, cb, memberNos, _result));
					// 캐쉬에 있는 프로파일을 모두 삭제한다.
					ProfileCacheManager.getInstance().removeAllProfile();
				} else {
					final int _status = ansMsg.header.status;
					UiThreadUtil.runOnUiThread(new HSPSocialFollowingHandlerStatusError(this, cb, _status));
				}
			} else {
				final HSPResult _result = result;
				UiThreadUtil.runOnUiThread(new HSPSocialFollowingHandlerResultError(this, cb, _result));
			}
		} // end if
	} // end onReceive()
}
