package com.ixrorio.hsp;

import XDR.XDRException;

import android.graphics.Bitmap;
import android.os.Build;

import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.server.HSPPhotoService;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.EncryptUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.StringUtil;
import com.ixrorio.hsp.xdr.hsp13.request.ExposeIdpOption;
import com.ixrorio.hsp.xdr.hsp13.request.ExposePropertyOption;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetMyProfile;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSendCertNoSms;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetAllowedPhoneBook;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetBirthDate;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetExposeOption;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetGameUserData;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetGender;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetIdpId;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetNickname;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetPhoneNo;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetTodayWord;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetMyProfile;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSendCertNoSms;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetAllowedPhoneBook;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetBirthDate;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetExposeOption;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetGameUserData;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetGender;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetIdpId;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetNickname;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetPhoneNo;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetTodayWord;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 로그인한 유저의 상세한 프로필 정보가 들어있는 클래스.<br/>
 * 유저가 로그인한 이후에는 에러 핸들링 처리를 제외하고는
 * 유효하지 않은 CLASS TYPE은 사용되지 않음. 
 * 
 * <p><strong> 상속 관련 정보 </strong>  <br/>
 * 생성자는 hidden 처리됨. <br/>
 */
public class HSPMyProfile extends HSPProfile {
    private static final String TAG = "HSPMyProfile";
    
    /**
     * This is a CopyOnWriteArraySet, so listeners run in the order they were first added, adding the
     * same listener twice keeps a single entry, and iteration works on a snapshot. The set is static
     * and shared by every HSPMyProfile instance.
     */
    static final Set<HSPChangeMyProfileListener> sChangeMyProfileListenerSet = new CopyOnWriteArraySet<HSPChangeMyProfileListener>();

    // 한게임 아이디
    String mIxrorioID;
    // 한게임 계정으로 주소록 사용 허용 여부
    boolean mUseAddressBook;
    // 유저의 핸드폰 번호
    String mPhoneNo;

    /**
     * The constructor is package-private. Instances come from inside com.ixrorio.hsp, for example
     * loadMyProfile below.
     */
    HSPMyProfile() {}
    
    @Override
    public String toString() {
        return "HSPMyProfile [mIxrorioID=" + mIxrorioID + ", mUseAddressBook="
                + mUseAddressBook + ", mPhoneNo=" + mPhoneNo + "]";
    }

    /**
     * 로그인한 유저의 한게임 아이디를 반환한다.<br/>
     * 
     * @return 한게임 아이디.없다면 null을 반환.
     */
    public String getIxrorioID() {
        // An empty ID is reported as null, so callers only have to test one "no ID" value.
        return mIxrorioID != null && mIxrorioID.length() > 0 ? mIxrorioID : null;
    }

    /**
     * 한게임 계정으로 주소록 사용 허용 여부를 반환.<br/>
     * 
     * @return 한게임 계정으로 주소록 사용 허용 여부
     */

    public boolean useAddressBook() {
        return mUseAddressBook;
    }

    /**
     * 유저의 핸드폰 번호
     * 
     * @return 유저의 핸드폰 번호
     */

    public String getPhoneNo() {
        // This returns the unmasked number, or null when the server had none or it did not parse.
        return mPhoneNo;
    }
    
    /**
     * 사용자 프로필정보 변경시 사용되는 callback interface
     * @see #addMyProfileChangeListener(HSPChangeMyProfileListener)
     * @see #removeMyProfileChangeListener(HSPChangeMyProfileListener)
     *
     */

    public interface HSPChangeMyProfileListener {
        /**
         * loadMyProfile 메소드를 통해 자신의 프로필 정보를 새로 업데이트 했을 때 불려지는 이벤트
         */
        public void onMyProfileAllPropertiesChange();
        /**
         * 자신의 닉네임이 변경이 되었을때 호출되는 이벤트
         * @param nickname 변경된 새로운 닉네임
         * <p>
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfileNicknameChange(String nickname);
        /**
         * 자신의 오늘의 한마디가 변경되었을 때 호출되는 이벤트
         * @param todaywords 변경된 새로운 오늘의 한마디
         * <p>
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfileTodayWordsChange(String todaywords);
        /**
         * 자신의 프로필 사진이 변경되었을 때 호출되는 이벤트
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfileImageChange(Bitmap image);
        /**
         * 자신의 전화번호가 변경되었을 때 호출되는 이벤트
         * @param phoneNo 새로운 전화번호
         * <p>
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfilePhoneNoChange(String phoneNo);
        /**
         * 자신의 생년월일이 변경되었을 때 호출되는 이벤트
         * @param age 새로운 생년월일에 대한 나이 값
         * <p>
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfileBirthDateChange(int age);
        /**
         * 자신의 성별이 변경되었을 때 호출되는 이벤트
         * @param gender 새로이 변경된 성별
         * <p>
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfileGenderChange(HSPDetailedProfile.HSPGender gender);
        /**
         * 자신의 IDP id가 변경되었을 때 호출되는 이벤트
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfileIdpIDChange();
        /**
         * 자신의 게임 프로필이 변경되었을 때 호출되는 이벤트
         * @param gameUserData 변경된 새로운 게임 프로필 문자열
         * <p>
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfileGameUserDataChange(String gameUserData);
        /**
         * 자신의 온라인 정보 exposure setting이 변경되었을 때 호출되는 이벤트
         * @param isOnline 새로이 변경된 온라인 정보 exposure setting
         * <p>
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfileExposeOnlineChange(boolean isOnline);
        /**
         * 자신의 나이 정보 exposure setting이 변경되었을 때 호출되는 이벤트
         * @param isExpose 새로이 변경된 나이 정보 exposure setting
         * <p>
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfileExposeAgeChange(boolean isExpose);
        /**
         * 자신의 성별 정보 exposure setting이 변경되었을 때 호출되는 이벤트
         * @param isExpose 새로이 변경된 성별 정보 exposure setting
         * <p>
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfileExposeGenderChange(boolean isExpose);
        /**
         * 자신의 IDP id 정보 exposure setting이 변경되었을 때 호출되는 이벤트
         * <p>
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfileExposeIdpIDChange();
        /**
         * 자신의 주소록 정보 exposure setting이 변경되었을 때 호출되는 이벤트
         * @param isPermission 새로이 변경된 주소록 정보 exposure setting
         * <p>
         * - HSP Server를 통해서 자신의 프로필이 변경이 되었을때 불려짐. <br/>
         */
        public void onMyProfileUseAddressBookChange(boolean isPermission);
    }
    
    /**
     * Adding and removing are synchronized on the class, so registrations from different threads
     * do not corrupt the set.
     */
    public static synchronized void addMyProfileChangeListener(HSPChangeMyProfileListener listener) {
        Log.i(TAG, "addMyProfileChangeListener");
        sChangeMyProfileListenerSet.add(listener);
    }
    
    /**
     * Removing a listener that was never added does nothing.
     */
    public static synchronized void removeMyProfileChangeListener(HSPChangeMyProfileListener listener) {
        Log.i(TAG, "removeMyProfileChangeListener");
        sChangeMyProfileListenerSet.remove(listener);
    }

    /**
     * HSPMyProfile 객체를 불러오면서 실행되는 콜백 인터페이스
     * @see #loadMyProfile(HSPLoadMyProfileCB)
     */
    public interface HSPLoadMyProfileCB {
        /**
         * 자신의 프로필 정보가 호출되었을 때 불려지는 이벤트
         * @param profile 로그인한 유저의 상세한 프로필 정보
         * @param result 프로필 읽기 결과값
         */
        void onMyProfileLoad(HSPMyProfile profile, HSPResult result);
    }

    /**
     * HSP Server로부터 자신의 상세한 프로필 정보를 읽어옴.<br/>
     * 
     * 개발자 수행 동작:<br/>
     * - 결과값을 전달받을 콜백 함수 HSPLoadMyProfileCB를 구현한 후 이 함수를 호출하면 됨.<br/>
     * <p/>
     * 시스템 수행 동작:<br/>
     * - 현재 로그인한 유저의 정보를 callback으로 반환함. <br/>
     * <p/>
     * 사용 유의 사항:<br/>
     * - Network 오류 등의 시스템 오류가 있을 경우 HSPResult result argument로 구분. <br/>
     * 
     * @param callback 이 함수를 호출할 콜백 함수
     */
    public static void loadMyProfile(HSPLoadMyProfileCB callback) {
        // This method is static. It never touches an existing HSPMyProfile and returns its data
        // only through the callback.
        Log.i(TAG, "loadMyProfile");

        // The anonymous handler can capture only final locals, hence these copies of the
        // parameters.
        final HSPLoadMyProfileCB cb = callback;

        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                // With a null callback the request is still sent, but its answer is not read at
                // all.
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsGetMyProfile ansMsg = new AnsGetMyProfile();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        // A fresh instance is built for every load. Profiles obtained earlier keep
                        // their old values.
                        final HSPMyProfile myProfile = new HSPMyProfile();
                        myProfile.mMemberNo = ansMsg.profile.memberNo;
                        myProfile.mIxrorioID = ansMsg.ixrorioId;
                        myProfile.mUseAddressBook = ansMsg.allowedPhoneBook;
                        // Online is always set to true for the user's own profile, and no
                        // last-login date is kept.
                        myProfile.mIsOnline = true;
                        myProfile.mNickname = ansMsg.profile.nickname;
                        myProfile.mIsValid = true;
                        myProfile.mExposeOnline = ansMsg.profile.exposeOnline;
                        myProfile.mLastLoginDate = null;
                        // Only the fields listed here are filled from the answer. The detailed
                        // profile of the new instance is not set by this method.
                        myProfile.mRecentPlayedGameNo = ansMsg.profile.recentlyPlayedGameNo;

                        // An empty value or "0" means no number is registered. Any other value is
                        // the masked number in decimal and must fit in an int. A value that does
                        // not parse leaves mPhoneNo null instead of failing the whole load.
                        if (!StringUtil.isEmpty(ansMsg.phoneNo) && !ansMsg.phoneNo.equals("0")) {
                            try {
                                int intPhone = Integer.parseInt(ansMsg.phoneNo);
                                // The int holds the masked form, and unmaskPhoneNumber turns it
                                // back into the phone number string callers see.
                                myProfile.mPhoneNo = EncryptUtil.unmaskPhoneNumber(intPhone);
                            } catch (NumberFormatException nfe) {
                                myProfile.mPhoneNo = null;
                            }
                        } else {
                            myProfile.mPhoneNo = null;
                        }

                        // A header status of 0 is the server's success. Any other value reaches
                        // the callback as a "MASHUP" result carrying that status, with a null
                        // profile.
                        if (ansMsg.header.status == 0) {
                            final HSPMyProfile fMyProfile = myProfile;
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onMyProfileLoad(fMyProfile, fResult);
                                }
                            });
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onMyProfileLoad(null, HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        // A failed transport result is passed to the callback unchanged, with a
                        // null profile.
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onMyProfileLoad(null, fResult);
                            }
                        });
                    }
                }
            }
        };

        ReqGetMyProfile reqMsg = new ReqGetMyProfile();
        // The mashup service fills the common header before the body is set.
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

        // Requests always name the logged-in member from HSPCore, not the member number of the
        // instance.
        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();

        byte[] reqData = null;
        try {
            // If the request cannot be serialized the method returns after logging. No request is
            // sent and the callback is never called.
            reqData = reqMsg.Save();
        } catch (IOException e) {
            Log.e(TAG, e.toString(), e);
            return;
        } catch (XDRException e) {
            Log.e(TAG, e.toString(), e);
            return;
        }

        // The first argument is the context later handed back to onReceive. Nothing here reads it.
        HSPMashupService.getInstance().request(null, reqData, resHandler);
    }

    /* update methods */

    /**
     * HSPMyProfile의 nickname이 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #reportNickname(String, HSPReportNicknameCB)
     */
    public interface HSPReportNicknameCB {
        /**
         * 동작 결과에 대해 전달 받는 함수
         * @param result 닉네임 변경 결과값
         */
        void onReport(HSPResult result);
    }

    /**
     * Nickname이 변경되었을 때 HSP 서버에 보고
     * 
     * 개발자 수행 동작:<br/>
     * - 결과값을 전달받을 콜백 함수 HSPReportNicknameCB를 구현한 후 이 함수를 호출하면 됨.<br/>
     * <p/>
     * 시스템 수행 동작:<br/>
     * - 전달받은 닉네임으로 current update method를 호출함.<br/>
     * <p/>
     * 사용 유의사항: <br/>
     * - Network 오류 등의 시스템 오류가 있을 경우 HSPResult result argument로 구분. <br/>
     * 
     * @param nickname 변경하고자 하는 닉네임
     * @param callback 이 함수를 호출할 콜백 함수
     */
    public void reportNickname(final String nickname, HSPReportNicknameCB callback) {
        // Every setter below has the same shape. It builds a request with the logged-in member
        // number, serializes it and sends it through the mashup service. When the answer has
        // status 0, it updates the local copy, posts the callback and then notifies listeners. A
        // non-zero status becomes a "MASHUP" result, and a failed transport result is passed on
        // unchanged.
        Log.i(TAG, "reportNickname");

        final HSPReportNicknameCB cb = callback;
        final String fNickname = nickname;

        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                // With a null callback the request is still sent, but the answer is dropped: the
                // local nickname is not updated and listeners are not told.
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSetNickname ansMsg = new AnsSetNickname();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        if (ansMsg.header.status == 0) {
                            // The nickname is stored on this instance before anything is posted,
                            // so a callback that reads getNickname-style state already sees the
                            // new value.
                            HSPMyProfile.this.mNickname = fNickname;
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(fResult);
                                }
                            });

                            // Listeners are called here directly on the thread that delivers the
                            // response, while the caller's callback is posted to the UI thread.
                            // The other setters post both. Listeners of this event therefore
                            // cannot assume they run on the UI thread.
                            for (HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                listener.onMyProfileNicknameChange(fNickname);
                            }
                        } else {
                            // Listeners are told only on status 0. A rejected change reaches the
                            // caller's callback and nobody else.
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onReport(fResult);
                            }
                        });
                    }
                }
            }
        };

        ReqSetNickname reqMsg = new ReqSetNickname();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        reqMsg.nickname = nickname;

        byte[] reqData = null;
        try {
            // A serialization failure returns after logging, so the callback is never called.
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
     * HSPMyProfile의 오늘의 한마디가 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #reportTodayWords(String, HSPReportTodayWordsCB)
     */
    public interface HSPReportTodayWordsCB {
        /**
         * 동작 결과에 대해 전달 받는 함수
         * @param result 오늘의 한마디 변경 결과값
         */
        void onReport(HSPResult result);
    }

    /**
     * HSP 서버에 현재 오늘의 한마디 정보를 보고한다. update 수행후 call back
     * 
     * 개발자 수행 동작:<br/>
     * - 결과값을 전달받을 콜백 함수 HSPReportTodayWordsCB를 구현한 후 이 함수를 호출하면 됨.<br/>
     * <p/>
     * 시스템 수행 동작:<br/>
     * - 전달받은 오늘의 한마디로 current update method를 호출함.<br/>
     * <p/>
     * 사용 유의사항: <br/>
     * - Network 오류 등의 시스템 오류가 있을 경우 HSPResult result argument로 구분. <br/>
     * 
     * @param todayWords 변경하고자 하는 오늘의 한마디
     * @param callback 이 함수를 호출할 콜백 함수
     */
    public void reportTodayWords(final String todayWords, HSPReportTodayWordsCB callback) {
        Log.i(TAG, "reportTodayWords");
        final HSPReportTodayWordsCB cb = callback;
        final String fTodayWords = todayWords;

        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSetTodayWord ansMsg = new AnsSetTodayWord();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        if (ansMsg.header.status == 0) {
                            // The today's words exist only in the detailed profile. When none is
                            // loaded, only the server and listeners see the new words.
                            if (HSPMyProfile.this.mDetailedProfile != null)
                                HSPMyProfile.this.mDetailedProfile.mTodayWords = fTodayWords;

                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(fResult);
                                }
                            });

                            // Each listener is posted as its own UI-thread task, after the
                            // caller's callback has been posted.
                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onMyProfileTodayWordsChange(fTodayWords);
                                    }
                                });
                            }
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onReport(fResult);
                            }
                        });
                    }
                }
            }
        };
        ReqSetTodayWord reqMsg = new ReqSetTodayWord();
        // The header is filled the same way as in loadMyProfile.
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        reqMsg.todayWord = todayWords;

        byte[] reqData = null;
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
     * HSPMyProfile의 프로필 이미지가 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #uploadProfileImage(Bitmap, HSPUploadProfileImageCB)
     */
    public interface HSPUploadProfileImageCB {
        /**
         * 자신의 프로필 사진 변경 결과값에 대해 전달 받는 함수
         * @param result 자신의 프로필 사진 변경 결과값
         */
        void onUpload(HSPResult result);
    }

    /**
     * 사용자 프로필 이미지를 업로드한다.<br/>
     * 
     * 개발자 수행 동작:<br/>
     * - 결과값을 전달받을 콜백 함수 HSPUploadProfileImageCB를 구현한 후 이 함수를 호출하면 됨.<br/>
     * <p/>
     * 시스템 수행 동작:<br/>
     * - 전달받은 이미지를 업로드하고 그 결과를 콜백 함수로 반환함. <br/>
     * 
     * @param image 업로드할 이미지 파일
     * @param callback 이 함수를 호출할 콜백 함수
     */
    public void uploadProfileImage(Bitmap image, HSPUploadProfileImageCB callback) {
        Log.i(TAG, "uploadProfileImage");
        final HSPUploadProfileImageCB cb = callback;
        // The bitmap is kept so listeners receive the same image once the upload succeeds.
        final Bitmap fImage = image;
        // The photo server address comes from LncInfoManager and is read on each call, not cached
        // here.
        String photoServerURL = LncInfoManager.getPhotoServerUrl();

        // Photo requests go over HTTP through HSPPhotoService, so this handler gets a status code
        // instead of an XDR answer.
        HSPHttpResHandler resHandler = new HSPHttpResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, int statusCode,
                    Object param) {
                // With a null callback the upload still runs, but listeners are not told of the
                // new image.
                if (cb != null) {
                    if (result.isSuccess()) {
                        // Both a successful transport result and HTTP 200 are needed. Any other
                        // status code reaches the callback as a "PHOTOSERVICE" result carrying
                        // that code.
                        if (statusCode == 200) {
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onUpload(fResult);
                                }
                            });
                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Listeners get the bitmap the caller uploaded, not a copy
                                        // read back from the photo server.
                                        listener.onMyProfileImageChange(fImage);
                                    }
                                });
                            }
                        } else {
                            final int fStatusCode = statusCode;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onUpload(HSPResult.getResult(
                                            "PHOTOSERVICE", fStatusCode));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onUpload(fResult);
                            }
                        });
                    }
                }
            }
        };
        // The photo goes to the member number of this profile, while the request itself is made
        // with the logged-in member's number and ticket.
        HSPPhotoService.getInstance().requestUploadPhoto(photoServerURL,
                HSPCore.getInstance().getMemberNo(), HSPCore.getInstance().getTicket(), this.mMemberNo,
                1, image, resHandler);
    }

    /**
     * HSPMyProfile의 프로필 이미지가 삭제되었을 때 호출되는 콜백 인터페이스
     * @see #deleteProfileImage(HSPDeleteProfileImageCB)
     */
    public interface HSPDeleteProfileImageCB {
        /**
         * 자신의 프로필 사진 변경 결과값에 대해 전달 받는 함수
         * @param result 자신의 프로필 사진 변경 결과값
         */
        void onDelete(HSPResult result);
    }

    /**
     * 사용자 프로필 이미지를 삭제한다<br/>
     * 
     * 개발자 수행 동작:<br/>
     * - 결과값을 전달받을 콜백 함수 HSPDeleteProfileImageCB를 구현한 후 이 함수를 호출하면 됨.<br/>
     * <p/>
     * 시스템 수행 동작:<br/>
     * - 프로필 이미지를 삭제하고 그 결과를 콜백 함수로 반환함. <br/>
     * 
     * @param callback 이 함수를 호출할 콜백 함수
     */
    public void deleteProfileImage(HSPDeleteProfileImageCB callback) {
        Log.i(TAG, "deleteProfileImage");
        final HSPDeleteProfileImageCB cb = callback;
        String photoServerURL = LncInfoManager.getPhotoServerUrl();

        HSPHttpResHandler resHandler = new HSPHttpResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, int statusCode,
                    Object param) {
                // With a null callback the deletion still runs, but listeners are not told.
                if (cb != null) {
                    if (result.isSuccess()) {
                        if (statusCode == 200) {
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onDelete(fResult);
                                }
                            });
                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null image tells listeners that the picture was
                                        // removed, as opposed to replaced.
                                        listener.onMyProfileImageChange(null);
                                    }
                                });
                            }
                        } else {
                            final int fStatusCode = statusCode;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onDelete(HSPResult.getResult(
                                            "PHOTOSERVICE", fStatusCode));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onDelete(fResult);
                            }
                        });
                    }
                }
            }
        };
        // Deletion names the logged-in member both as requester and as the owner of the photo.
        HSPPhotoService.getInstance().requestDeletePhoto(photoServerURL,
                HSPCore.getInstance().getMemberNo(), HSPCore.getInstance().getTicket(), 
                HSPCore.getInstance().getMemberNo(), 1, resHandler);
    }

    /**
     * 유저의 휴대 전화번호를 설정하기 위한 인증 요청을 한다.<br/>
     * HSPReportPhoneNoCB.onReport(HSPResult result)의 HSPResult에 대해
     */
    public interface HSPRequestCertificationNoCB {
        /**
         * 사용자 전화번호를 설정하기 위한 인증 요청에 대해 전달 받는 함수
         * @param result 사용자 전화번호를 설정하기 위한 인증 요청 결과값
         */
        void onReport(HSPResult result);
    }

    /**
     * 유저의 휴대 전화번호를 설정하기 위한 인증 요청을 한다.<br/>
     * 
     * 개발자 수행 동작:<br/>
     * - 인증번호 요청에 대한 결과값을 전달받을 콜백 함수 HSPRequestCertificationNoCB를 구현한 후 이 함수를
     * 호출하면 됨.<br/>
     * <p/>
     * 시스템 수행 동작:<br/>
     * - 해당 전화번호로 인증을 위한 SMS를 전송한다.<br/>
     * - 사용자 전화번호 설정 인증에 성공하면 HSPReportPhoneNoCB의 결과값을 반환함.<br/>
     * <p/>
     * 사용 유의 사항: <br/>
     * - Network 오류 등의 시스템 오류가 있을 경우 HSPResult result argument로 구분. <br/>
     * 
     * @param phoneNo 변경하고자 하는 전화번호.
     * @param callback 이 함수를 호출할 콜백 함수
     */
    public void requestCertificationNo(String phoneNo, HSPRequestCertificationNoCB callback) {
        Log.i(TAG, "requestCertificationNo");
        // This variant sends no email field. Otherwise it matches the one below.
        final HSPRequestCertificationNoCB cb = callback;

        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSendCertNoSms ansMsg = new AnsSendCertNoSms();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        // Status 0 here only means the certification SMS request was accepted. The
                        // stored phone number changes later, in reportPhoneNo, after the user
                        // enters the number from the SMS.
                        if (ansMsg.header.status == 0) {
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(fResult);
                                }
                            });
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onReport(fResult);
                            }
                        });
                    }
                }
            }
        };

        ReqSendCertNoSms reqMsg = new ReqSendCertNoSms();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        // The number is sent masked, as the decimal string of the int from maskPhoneNumber. This
        // is the same form loadMyProfile parses back from the profile answer.
        reqMsg.phoneNo = Integer.toString(EncryptUtil.maskPhoneNumber(phoneNo));
        // Build.BRAND is the device's brand string from the platform. It fills the telecom field
        // as it stands.
        reqMsg.telecom = Build.BRAND;
        // The OS number and version go along with the SMS request. The version is the platform
        // release string.
        reqMsg.osNo = 2;
        reqMsg.osVer = Build.VERSION.RELEASE;

        byte[] reqData = null;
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
     * 이메일 주소를 함께 전달하여 유저의 휴대 전화번호를 설정하기 위한 인증 요청을 한다.<br/>
     * 
     * 개발자 수행 동작:<br/>
     * - 인증번호 요청에 대한 결과값을 전달받을 콜백 함수 HSPRequestCertificationNoCB를 구현한 후 이 함수를
     * 호출하면 됨.<br/>
     * <p/>
     * 시스템 수행 동작:<br/>
     * - 해당 전화번호로 인증을 위한 SMS를 전송한다.<br/>
     * - 사용자 전화번호 설정 인증에 성공하면 HSPReportPhoneNoCB의 결과값을 반환함.<br/>
     * <p/>
     * 사용 유의 사항: <br/>
     * - Network 오류 등의 시스템 오류가 있을 경우 HSPResult result argument로 구분. <br/>
     * 
     * @param phoneNo 변경하고자 하는 전화번호.
     * @param email 인증 요청과 함께 전달할 이메일 주소
     * @param callback 이 함수를 호출할 콜백 함수
     */
    public void requestCertificationNo(String phoneNo, String email, HSPRequestCertificationNoCB callback) {
        Log.i(TAG, "requestCertificationNo, phoneNo : " + phoneNo + " email : " + email);        
        final HSPRequestCertificationNoCB cb = callback;

        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSendCertNoSms ansMsg = new AnsSendCertNoSms();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        if (ansMsg.header.status == 0) {
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(fResult);
                                }
                            });
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onReport(fResult);
                            }
                        });
                    }
                }
            }
        };

        ReqSendCertNoSms reqMsg = new ReqSendCertNoSms();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        // Same masking as the single-argument variant. The email is the only extra field sent.
        reqMsg.phoneNo = Integer.toString(EncryptUtil.maskPhoneNumber(phoneNo));
        reqMsg.telecom = Build.BRAND;
        reqMsg.cmail = email;
        reqMsg.osNo = 2;
        reqMsg.osVer = Build.VERSION.RELEASE;

        byte[] reqData = null;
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
     * HSPMyProfile의 phoneNo가 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #reportPhoneNo(int, HSPReportPhoneNoCB)
     */
    public interface HSPReportPhoneNoCB {
        /**
         * 사용자의 핸드폰 번호 설정 결과값에 대해 전달 받는 함수
         * @param result 핸드폰 번호 설정 결과값
         */
        void onReport(HSPResult result);
    }

    /**
     * HSP Server에 유저의 휴대 전화번호를 보고한다. 핸드폰 번호 설정을 위해 설정된 인증번호를 전달한 후,
     * HSPRequestCertificationNoCB가 성공했을 때 호출하여 핸드폰번호를 업데이트한다.<br/>
     * 
     * @param certificationNo 사용자 전화번호를 설정하기 위한 인증 요청을 통해 받은 인증번호.
     * @param callback 결과값을 전달받을 콜백 함수 HSPReportPhoneNoCB를 구현한 후 이 함수를 호출하면 됨.
     */
    public void reportPhoneNo(int certificationNo, HSPReportPhoneNoCB callback) {
        Log.i(TAG, "reportPhoneNo");
        // The callback is the only way to learn whether the certification number was accepted.
        final HSPReportPhoneNoCB cb = callback;

        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSetPhoneNo ansMsg = new AnsSetPhoneNo();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        if (ansMsg.header.status == 0) {
                            // The number in the answer is masked and then unmasked again. This
                            // leaves mPhoneNo in the same form loadMyProfile produces when it
                            // unmasks its int value.
                            String phoneNum = EncryptUtil.unmaskPhoneNumber(EncryptUtil
                                    .maskPhoneNumber(ansMsg.phoneNo));
                            HSPMyProfile.this.mPhoneNo = phoneNum;
                            
                            // The top-level field and the detailed profile both hold the phone
                            // number and are set together. When no detailed profile is loaded,
                            // only mPhoneNo changes.
                            if (HSPMyProfile.this.mDetailedProfile != null)
                                HSPMyProfile.this.mDetailedProfile.mPhoneNo = phoneNum;
                            
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(fResult);
                                }
                            });

                            // Listeners get the same normalized string that was stored locally.
                            final String fPhoneNum = phoneNum;
                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onMyProfilePhoneNoChange(fPhoneNum);
                                    }
                                });
                            }
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onReport(fResult);
                            }
                        });
                    }
                }
            }
        };

        ReqSetPhoneNo reqMsg = new ReqSetPhoneNo();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        // Only the certification number is sent. The phone number itself comes back in the answer.
        reqMsg.certificationNo = certificationNo;

        byte[] reqData = null;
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
     * HSPMyProfile의 birthDate가 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #reportBirthDate(int, int, int, HSPReportBirthDateCB)
     */
    public interface HSPReportBirthDateCB {
        /**
         * 생년월일 설정 결과값에 대해 전달 받는 함수
         * @param result 생년월일 설정 결과값
         */
        void onReport(HSPResult result);
    }

    /**
     * HSP Server에 현재 유저의 생년월일을 update 한다.<br/>
     * 
     * @param year 사용자의 생년월일의 년도
     * @param month 사용자의 생년월일의 월(1~12)
     * @param day	사용자의 생년월일의 일(1~31)
     * @param callback 결과값을 전달받을 콜백 함수 HSPReportBirthDateCB를 구현한 후 이 함수를 호출하면 됨.
     */
    public void reportBirthDate(int year, int month, int day, 
            HSPReportBirthDateCB callback) {
        Log.i(TAG, "reportBirthDate");
        // The callback receives only the result. The new age reaches listeners through
        // onMyProfileBirthDateChange.
        final HSPReportBirthDateCB cb = callback;

        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSetBirthDate ansMsg = new AnsSetBirthDate();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        if (ansMsg.header.status == 0) {
                            // The server answers with the age derived from the date, not the date
                            // itself. Only that age is kept locally, and only that age reaches
                            // listeners.
                            if (HSPMyProfile.this.mDetailedProfile != null)
                                HSPMyProfile.this.mDetailedProfile.mAge = ansMsg.age;
                            
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(fResult);
                                }
                            });

                            // A copy of the age is captured once, so every posted listener task
                            // sees the same value.
                            final int fAge = ansMsg.age;
                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onMyProfileBirthDateChange(fAge);
                                    }
                                });
                            }
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onReport(fResult);
                            }
                        });
                    }
                }
            }
        };

        ReqSetBirthDate reqMsg = new ReqSetBirthDate();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        
        // The trailing zeros in the pattern are literal digits, not time fields, so the time part
        // is always "000000". For year 1990, month 3 and day 7 the string becomes
        // "19900307000000".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd000000");
        // The month argument is 1-based, as the javadoc says, but GregorianCalendar counts months
        // from 0, hence month - 1. The calendar is lenient by default, so out-of-range values roll
        // over instead of throwing. Year 1990, month 13, day 1 becomes "19910101000000", and day 0
        // becomes the last day of the month before.
        GregorianCalendar birthDate = new GregorianCalendar(year, month - 1, day);
        
        // The calendar and the formatter both use the default time zone, so the formatted day is
        // the day the calendar was built for.
        reqMsg.birthDate = sdf.format(birthDate.getTime());

        byte[] reqData = null;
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
     * HSPMyProfile의 gender가 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #reportGender(HSPDetailedProfile.HSPGender, HSPReportGenderCB)
     */
    public interface HSPReportGenderCB {
        /**
         * 성별 설정 결과값에 대해 전달 받는 함수
         * @param result 성별 설정 결과값
         */
        void onReport(HSPResult result);
    }

    /**
     * HSP Server에 현재 유저의 성별을 update 한다.<br/>
     * 
     * @param gender 사용자의 성별
     * @param callback 결과값을 전달받을 콜백 함수 HSPReportGenderCB를 구현한 후 이 함수를 호출하면
     * 됨.
     */
    public void reportGender(final HSPDetailedProfile.HSPGender gender, HSPReportGenderCB callback) {
        Log.i(TAG, "reportGender");
        final HSPReportGenderCB cb = callback;
        // The gender is captured so the local copy and listeners get the value the caller asked
        // for.
        final HSPDetailedProfile.HSPGender fGender = gender;

        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSetGender ansMsg = new AnsSetGender();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        if (ansMsg.header.status == 0) {
                            // The local copy stores the enum exactly as passed, not the "M"/"F"
                            // form that was sent.
                            if (HSPMyProfile.this.mDetailedProfile != null)
                                HSPMyProfile.this.mDetailedProfile.mGender = fGender;
                            
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(fResult);
                                }
                            });

                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onMyProfileGenderChange(fGender);
                                    }
                                });
                            }
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onReport(fResult);
                            }
                        });
                    }
                }
            }
        };

        ReqSetGender reqMsg = new ReqSetGender();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();

        // Only HSP_GENDER_MALE maps to "M". Every other value, including null, is sent as "F".
        if (gender == HSPDetailedProfile.HSPGender.HSP_GENDER_MALE) {
            reqMsg.gender = "M";
        } else {
            reqMsg.gender = "F";
        }

        byte[] reqData = null;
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
     * HSPMyProfile의 IDP id가 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #reportIdpID(HSPDetailedProfile.HSPIDPCode, String, HSPReportIdpIDCB)
     */
    public interface HSPReportIdpIDCB {
        /** 
         * IDP id 설정 결과값에 대해 전달 받는 함수
         * @param result IDP id 설정 결과값
         */
        void onReport(HSPResult result);
    }

    /**
     * HSP Server에 현재 유저의 IDP ID를 update 한다.<br/>
     * 
     * 개발자 수행 동작:<br/>
     * - 결과값을 전달받을 콜백 함수 HSPReportIdpIDCB를 구현한 후 이 함수를 호출하면 됨.<br/>
     * 
     * @param idpCode 업데이트 할 IDP TYPE
     * @param id 업데이트 할 IDP ID
     * @param callback 이 함수를 호출할 콜백 함수
     */
    public void reportIdpID(final HSPDetailedProfile.HSPIDPCode idpCode, String id, 
            HSPReportIdpIDCB callback) {
        Log.i(TAG, "reportIdpID");
        final HSPReportIdpIDCB cb = callback;
        final HSPDetailedProfile.HSPIDPCode fIDPCode = idpCode;
        // The ID is stored locally exactly as passed, whether or not the code had a wire name.
        final String fID = id;
                
        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSetIdpId ansMsg = new AnsSetIdpId();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        if (ansMsg.header.status == 0) {
                            if (HSPMyProfile.this.mDetailedProfile != null) {
                                // The map is keyed by IDP code. An existing entry only gets its ID
                                // replaced and keeps its expose flag. A missing entry is created
                                // with the ID exposed.
                                HSPDetailedProfile.HSPIDPInfo findedIdpInfo = HSPMyProfile.this.mDetailedProfile.mIDPInfoMap.get(fIDPCode);
                                if (findedIdpInfo != null) {
                                    findedIdpInfo.mIDPID = fID;
                                } else {
                                    HSPDetailedProfile.HSPIDPInfo idpInfo = new HSPDetailedProfile.HSPIDPInfo();
                                    idpInfo.mCode = fIDPCode;
                                    idpInfo.mIDPID = fID;
                                    // A first-time IDP entry starts with its ID exposed until a
                                    // confirmToExposeIdpID call changes it.
                                    idpInfo.mExposeID = true;
                                    HSPMyProfile.this.mDetailedProfile.mIDPInfoMap.put(fIDPCode, idpInfo);
                                }
                            }
                            	
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(fResult);
                                }
                            });

                            // This listener event carries no arguments. Listeners read the new ID
                            // from the profile if they need it.
                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onMyProfileIdpIDChange();
                                    }
                                });
                            }
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onReport(fResult);
                            }
                        });
                    }
                }
            }
        };

        ReqSetIdpId reqMsg = new ReqSetIdpId();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        // Only ME2DAY and TWITTER have a wire name here. For any other code this method never
        // assigns reqMsg.idpCode, so the field keeps whatever the new request object holds.
        if (idpCode == HSPDetailedProfile.HSPIDPCode.HSP_IDP_ME2DAY) {
        	reqMsg.idpCode = "me2day";
        } else if (idpCode == HSPDetailedProfile.HSPIDPCode.HSP_IDP_TWITTER) {
        	reqMsg.idpCode = "twitter";
        } 
        reqMsg.idpId = id;

        byte[] reqData = null;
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
     * HSPMyProfile의 gameUserData가 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #reportGameUserData(String, HSPReportGameUserDataCB)
     */
    public interface HSPReportGameUserDataCB {
        /**
         * 게임 프로파일 동작 결과값에 대해 전달 받는 함수
         * @param result 게임 프로파일 동작 결과값
         */
        void onReport(HSPResult result);
    }

    /**
     * HSP 서버에 현재 유저의 게임 프로필을 보고한다. update 수행후 call back
     * 
     * 개발자 수행 동작:<br/>
     * - 결과값을 전달받을 콜백 함수 HSPReportGameUserDataCB를 구현한 후 이 함수를 호출하면 됨.<br/>
     * <p/>
     * 시스템 수행 동작:<br/>
     * - 전달받은 게임 프로파일로 current update method를 호출함.<br/>
     * <p/>
     * 사용 유의사항: <br/>
     * - Network 오류 등의 시스템 오류가 있을 경우 HSPResult result argument로 구분.<br/>
     * 
     * @param gameUserData 게임 프로파일 데이터. String type
     * @param callback 이 함수를 호출할 콜백 함수
     */
    public void reportGameUserData(final String gameUserData, HSPReportGameUserDataCB callback) {
        Log.i(TAG, "reportGameUserData");
        final HSPReportGameUserDataCB cb = callback;
        // The data string is sent and stored as given. No size or format check happens here.
        final String fGameUserData = gameUserData;
        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSetGameUserData ansMsg = new AnsSetGameUserData();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        if (ansMsg.header.status == 0) {
                            // The game data lives only in the detailed profile. It is stored as
                            // the caller passed it, not as the server returns it.
                            if (HSPMyProfile.this.mDetailedProfile != null)
                                HSPMyProfile.this.mDetailedProfile.mGameUserData = fGameUserData;
                            
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(fResult);
                                }
                            });

                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onMyProfileGameUserDataChange(fGameUserData);
                                    }
                                });
                            }
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onReport(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onReport(fResult);
                            }
                        });
                    }
                }
            }
        };
        ReqSetGameUserData reqMsg = new ReqSetGameUserData();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        // The game number goes with the data, so the stored game profile belongs to the current
        // game, not to the member as a whole.
        reqMsg.gameNo = HSPCore.getInstance().getGameNo();
        reqMsg.gameUserData = gameUserData;

        byte[] reqData = null;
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

    /* confirm methods */

    /**
     * HSPMyProfile의 온라인 정보 설정 옵션이 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #confirmToExposeOnline(boolean, HSPConfirmToExposeOnlineCB)
     */
    public interface HSPConfirmToExposeOnlineCB {
        /**
         * 동작 결과에 대해 전달 받는 함수
         * @param result 동작 결과값
         */
        void onConfirm(HSPResult result);
    }

    /**
     * 나의 온라인 정보 노출 설정 변경(confirmOption 설정 변경)<br/>
     * 
     * 사용 유의사항:<br/>
     * - Network 오류 등의 시스템 오류가 있을 경우 HSPResult result argument로 구분.<br/>
     * 
     * @param confirm 온라인 정보를 외부에 노출시킬지 여부
     * @param callback 온라인 정보 설정 결과값을 전달받을 콜백 함수 HSPConfirmToExposeOnlineCB를 구현한다
     */
    public void confirmToExposeOnline(boolean confirm,
            HSPConfirmToExposeOnlineCB callback) {
        Log.i(TAG, "confirmToExposeOnline");

        final HSPConfirmToExposeOnlineCB cb = callback;
        // The flag is captured for the local update and for listeners after the answer arrives.
        final boolean fConfirm = confirm;

        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSetExposeOption ansMsg = new AnsSetExposeOption();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        if (ansMsg.header.status == 0) {
                            HSPMyProfile.this.mExposeOnline = fConfirm;
                            
                            final HSPResult fResult = result;

                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onConfirm(fResult);
                                }
                            });

                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onMyProfileExposeOnlineChange(fConfirm);
                                    }
                                });
                            }
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onConfirm(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onConfirm(fResult);
                            }
                        });
                    }
                }
            }
        };

        ReqSetExposeOption reqMsg = new ReqSetExposeOption();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        // Each confirm method sends a list holding just its own property, here the "online" code.
        ExposePropertyOption epo = new ExposePropertyOption();
        epo.exposeCode = "online";
        // The expose flag travels with the property code in one option object.
        epo.expose = confirm;
        reqMsg.exposePropList.add(epo);
        byte[] reqData = null;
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
     * HSPMyProfile의 나이 정보 설정 옵션이 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #confirmToExposeAge(boolean, HSPConfirmToExposeAgeCB)
     */
    public interface HSPConfirmToExposeAgeCB {
        /**
         * 동작 결과에 대해 전달 받는 함수
         * @param result 동작 결과값
         */
        void onConfirm(HSPResult result);
    }

    /**
     * 나의 나이 정보 노출 설정 변경(confirmOption 설정 변경)<br/>
     * 
     * 사용 유의사항:<br/>
     * - Network 오류 등의 시스템 오류가 있을 경우 HSPResult result argument로 구분.<br/>
     * 
     * @param confirm 나이 정보를 외부에 노출시킬지 여부
     * @param callback 나이 정보 설정 결과값을 전달받을 콜백 함수 HSPConfirmToExposeAgeCB를 구현한다
     */
    public void confirmToExposeAge(boolean confirm, HSPConfirmToExposeAgeCB callback) {
        Log.i(TAG, "confirmToExposeAge");
        final HSPConfirmToExposeAgeCB cb = callback;
        final boolean fConfirm = confirm;
        
        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSetExposeOption ansMsg = new AnsSetExposeOption();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        if (ansMsg.header.status == 0) {
                            // Only the detailed profile holds the age exposure flag. Without one
                            // loaded, only the server and listeners learn of the change.
                            if (HSPMyProfile.this.mDetailedProfile != null)
                                HSPMyProfile.this.mDetailedProfile.mExposeAge = fConfirm;
                            
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onConfirm(fResult);
                                }
                            });

                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onMyProfileExposeAgeChange(fConfirm);
                                    }
                                });
                            }
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onConfirm(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onConfirm(fResult);
                            }
                        });
                    }
                }
            }
        };
        
        ReqSetExposeOption reqMsg = new ReqSetExposeOption();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
        
        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        ExposePropertyOption epo = new ExposePropertyOption();
        // The single option carries the "age" code.
        epo.exposeCode = "age";
        epo.expose = confirm;
        reqMsg.exposePropList.add(epo);
        byte[] reqData = null;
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
     * HSPMyProfile의 성별 정보 설정 옵션이 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #confirmToExposeGender(boolean, HSPConfirmToExposeGenderCB)
     */
    public interface HSPConfirmToExposeGenderCB {
        /**
         * 동작 결과에 대해 전달 받는 함수
         * @param result 동작 결과값
         */
        void onConfirm(HSPResult result);
    }
    
    /**
     * 나의 성별 정보 노출 설정 변경(confirmOption 설정 변경)<br/>
     * 
     * 사용 유의사항:<br/>
     * - Network 오류 등의 시스템 오류가 있을 경우 HSPResult result argument로 구분.<br/>
     * 
     * @param confirm 성별 정보를 외부에 노출시킬지 여부
     * @param callback 성별 정보 설정 결과를 전달받을 콜백 함수 HSPConfirmToExposeGenderCB를 구현한다
     */
    public void confirmToExposeGender(boolean confirm, HSPConfirmToExposeGenderCB callback) {
        Log.i(TAG, "confirmToExposeGender");
        final HSPConfirmToExposeGenderCB cb = callback;
        final boolean fConfirm = confirm;
        
        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSetExposeOption ansMsg = new AnsSetExposeOption();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }
                        
                        if (ansMsg.header.status == 0) {
                            // Only the detailed profile holds the gender exposure flag.
                            if (HSPMyProfile.this.mDetailedProfile != null)
                                HSPMyProfile.this.mDetailedProfile.mExposeGender = fConfirm;
                            
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onConfirm(fResult);
                                }
                            });
                            
                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onMyProfileExposeGenderChange(fConfirm);
                                    }
                                });
                            }
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onConfirm(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onConfirm(fResult);
                            }
                        });
                    }
                }
            }
        };
        
        ReqSetExposeOption reqMsg = new ReqSetExposeOption();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
        
        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        ExposePropertyOption epo = new ExposePropertyOption();
        // The single option carries the "gender" code.
        epo.exposeCode = "gender";
        epo.expose = confirm;
        reqMsg.exposePropList.add(epo);
        byte[] reqData = null;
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
     * HSPMyProfile의 IDP ID 옵션이 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #confirmToExposeIdpID(HSPDetailedProfile.HSPIDPCode, boolean, HSPConfirmToExposeIdpIDCB)
     */
    public interface HSPConfirmToExposeIdpIDCB {
        /**
         * IDP ID 정보 노출 설정 동작 결과에 대해 전달 받는 함수
         * @param result IDP ID 정보 노출 설정 동작 결과값
         */
        void onConfirm(HSPResult result);
    }
    
    /**
     * 나의 IDP ID 정보 노출 설정 변경(confirmOption 설정 변경)<br/>
     * 
     * 사용 유의사항:<br/>
     * - Network 오류 등의 시스템 오류가 있을 경우 HSPResult result argument로 구분.<br/>
     * 
     * @param idpCode 변경할 IDP TYPE
     * @param confirm IDP ID 정보를 외부에 노출시킬지 여부
     * @param callback IDP ID 정보 노출 변경 동작 결과를 전달받을 콜백 함수 HSPConfirmToExposeIdpIDCB를 구현한다
     */
    public void confirmToExposeIdpID(final HSPDetailedProfile.HSPIDPCode idpCode, 
    		boolean confirm, HSPConfirmToExposeIdpIDCB callback) {
        Log.i(TAG, "confirmToExposeIdpID");
        final HSPConfirmToExposeIdpIDCB cb = callback;
        final HSPDetailedProfile.HSPIDPCode fIDPCode = idpCode;
        // The flag is captured for both the map update and the listener posts.
        final boolean fConfirm = confirm;
        
        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                        AnsSetExposeOption ansMsg = new AnsSetExposeOption();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }
                        
                        if (ansMsg.header.status == 0) {
                            if (HSPMyProfile.this.mDetailedProfile != null) {
                                // This mirrors reportIdpID. An existing entry only gets its expose
                                // flag changed, and a missing one is created with a null ID.
                                HSPDetailedProfile.HSPIDPInfo findedIdpInfo = HSPMyProfile.this.mDetailedProfile.mIDPInfoMap.get(fIDPCode);
                                if (findedIdpInfo != null) {
                                    findedIdpInfo.mExposeID = fConfirm;
                                } else {
                                    HSPDetailedProfile.HSPIDPInfo idpInfo = new HSPDetailedProfile.HSPIDPInfo();
                                    idpInfo.mCode = fIDPCode;
                                    idpInfo.mIDPID = null;
                                    idpInfo.mExposeID = fConfirm;
                                    HSPMyProfile.this.mDetailedProfile.mIDPInfoMap.put(fIDPCode, idpInfo);
                                }
                            }
                            
                            final HSPResult fResult = result;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onConfirm(fResult);
                                }
                            });
                            
                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This listener event carries no arguments. Listeners look
                                        // up the IDP entry themselves.
                                        listener.onMyProfileExposeIdpIDChange();
                                    }
                                });
                            }
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onConfirm(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onConfirm(fResult);
                            }
                        });
                    }
                }
            }
        };
        
        ReqSetExposeOption reqMsg = new ReqSetExposeOption();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
        
        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        // IDP exposure travels in exposeIdpList, not exposePropList, and uses the same wire names
        // as reportIdpID. Codes other than these two are left unnamed in the same way.
        ExposeIdpOption eio = new ExposeIdpOption();
        if (idpCode == HSPDetailedProfile.HSPIDPCode.HSP_IDP_ME2DAY) {
        	eio.idpCode = "me2day";
        } else if (idpCode == HSPDetailedProfile.HSPIDPCode.HSP_IDP_TWITTER) {
        	eio.idpCode = "twitter";
        } 
        
        eio.expose = confirm;
        reqMsg.exposeIdpList.add(eio);
        byte[] reqData = null;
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
     * HSPMyProfile의 주소록 설정 옵션이 갱신되었을 때 호출되는 콜백 인터페이스
     * @see #confirmToUseAddressbook(boolean, HSPConfirmToUseAddressbookCB)
     */
    public interface HSPConfirmToUseAddressbookCB {
        /**
         * 동작 결과에 대해 전달 받는 함수
         * @param result 동작 결과값
         */
        void onConfirm(HSPResult result);
    }
    
    /**
     * 나의 주소록 사용 설정 변경(confirmOption 설정 변경)<br/>
     * 
     * 사용 유의사항:<br/>
     * - Network 오류 등의 시스템 오류가 있을 경우 HSPResult result argument로 구분.<br/>
     * 
     * @param confirm 주소록을 사용할 지 여부
     * @param callback 주소록 사용 설정 결과를 전달받을 콜백 함수 HSPConfirmToUseAddressbookCB를 구현한다
     */
    public void confirmToUseAddressbook(boolean confirm, HSPConfirmToUseAddressbookCB callback) {
        Log.i(TAG, "confirmToUseAddressbook");
        final HSPConfirmToUseAddressbookCB cb = callback;
        // The flag is captured so the local field, the automatic follow and listeners all use the
        // requested value.
        final boolean fConfirm = confirm;
        
        HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb != null) {
                    if (result.isSuccess()) {
                    	AnsSetAllowedPhoneBook ansMsg = new AnsSetAllowedPhoneBook();
                        try {
                            ansMsg.Load(resData, 0);
                        } catch (IOException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        } catch (XDRException e) {
                            Log.e(TAG, e.toString(), e);
                            ansMsg.header.status = 61440;
                        }

                        if (ansMsg.header.status == 0) {
                            // The flag on this instance changes only after the server confirms
                            // with status 0.
                            HSPMyProfile.this.mUseAddressBook = fConfirm;                            
                            final HSPResult fResult = result;

                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onConfirm(fResult);
                                }
                            });

                            // AddressBook을 사용할 경우 자동 following
                            if (fConfirm) {
                                // When the address book is enabled, members from it are followed
                                // automatically. This runs after the caller's callback has been
                                // posted and does not delay it. Its result never reaches the
                                // callback: success is only logged, and failure leaves no trace
                                // here.
                                HSPSocial.followMembersInAddressBook(new HSPSocial.HSPFollowMembersInAddressBookCB() {
                                    @Override
                                    public void onMembersFollow(HSPResult result) {
                                        if (result.isSuccess()) {
                                            Log.i(TAG, "followed members in addressBook successfully.");
                                        }
                                    }
                                });
                            }

                            // Listeners are told even while the automatic follow is still running
                            // or has failed.
                            for (final HSPChangeMyProfileListener listener : sChangeMyProfileListenerSet) {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onMyProfileUseAddressBookChange(fConfirm);
                                    }
                                });
                            }
                        } else {
                            final int fStatus = ansMsg.header.status;
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onConfirm(HSPResult.getResult("MASHUP",
                                            fStatus));
                                }
                            });
                        }
                    } else {
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cb.onConfirm(fResult);
                            }
                        });
                    }
                }
            }
        };
        
        ReqSetAllowedPhoneBook reqMsg = new ReqSetAllowedPhoneBook();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
        
        reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
        // Allowing and disallowing use the same request, which differs only in this flag.
        reqMsg.allow = confirm;
        
        byte[] reqData = null;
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
}
