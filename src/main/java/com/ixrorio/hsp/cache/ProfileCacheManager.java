package com.ixrorio.hsp.cache;

import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.response.Profile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single in-memory profile cache keyed by member number, shared by every caller of getInstance;
 * nothing here synchronizes access.
 */
public final class ProfileCacheManager {

	private static final String TAG = "ProfileCacheManager";
	
	private final Map<Long, Profile> dataMap;
	
	private static final ProfileCacheManager sinstance = new ProfileCacheManager();

	ProfileCacheManager() {
		
		this.dataMap = new HashMap<Long, Profile>();
	}

	public static ProfileCacheManager getInstance() {
		return sinstance;
	}
	
	/**
	 * 모든 프로파일이 캐시에 저장되어 있는지 검사한다.
	 * 
	 * @param memberNos 회원번호 리스트
	 * 
	 * @return 모두 존재할 경우 true, 하나라도 없을 경우 false 
	 */
	public boolean isExistAllProfiles(List<Long> memberNos) {
		Log.i(TAG, "isExistAllProfiles");
		
		// An empty list returns true. A key mapped to a null profile counts as missing.
		for(Long memberNo : memberNos) {
			Profile profile = dataMap.get(memberNo);
			if(profile == null) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 리스트에서 memberNo를 key로 하여 프로파일 맵을 구한다.
	 * 
	 * @param memberNos 회원번호 리스트
	 * 
	 * @return 회원 리스트에 해당하는 프로파일 맵
	 */
	public Map<Long, Profile> getProfilesMap(List<Long> memberNos) {
		Log.i(TAG, "getProfilesMap");
		
		Map<Long, Profile> resultMap = new HashMap<Long, Profile>();
		for(Long memberNo : memberNos) {
			// Uncached members are still added with null values, so the result has one key per
			// distinct number.
			resultMap.put(memberNo, dataMap.get(memberNo));
		}
		
		return resultMap;
	}
	
	public void addProfile(Long memberNo, Profile profile){
		dataMap.put(memberNo, profile);
	}
	
	public Profile getProfile(long memberNo){
		return dataMap.get(memberNo);
	}
	
	public void removeAllProfile(){
		dataMap.clear();
	}
}
