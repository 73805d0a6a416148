package com.ixrorio.hsp;

import android.graphics.Bitmap;

import com.ixrorio.hsp.auth.LitmusService;
import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.core.HSPProperties;
import com.ixrorio.hsp.core.HSPService;
import com.ixrorio.hsp.server.HSPIconService;
import com.ixrorio.hsp.util.Log;

/**
 * Static helpers only; the private constructor stops the class from being instantiated.
 */
public class HSPUtil {
    static private final String TAG = "HSPUtil";
    private HSPUtil() {
    }
    
	/** downloadImage의 콜백에 대한 인터페이스. 가져오기('download') 요청의 성공, 실패시 호출.*/    
    public interface HSPDownloadImageCB {

        /**
         * 이미지를 가져온 후 호출되는 함수로, 호출 성공시에는 이미지 객체를, 실패시에는 null을 넘겨준다.
         * @param bitmap 가져온 이미지, 실패시 null
         * @param result 요청 결과
         */
        public void onImageDownload(final Bitmap bitmap, HSPResult result);
    }

    
    /**
     * HSP SDK의 HSP Version을 리턴한다. 
     * @return 버전 정보 문자열
     */
    public static String getHSPVersion() {
        // Each public helper logs its own name at info level before delegating.
        Log.i(TAG, "getHSPVersion");
        return HSPProperties.getHSPVersion();
    }
    
    /**
     * 타겟 디바이스에서 운영체제가 크랙되었는지 리턴한다. 
     * @return <pre>true(크랙 됨), false(크랙 안됨)</pre>
     */
    public static boolean isCrackedDevice() {
        Log.i(TAG, "isCrackedDevice");
        return LitmusService.isRooting();
    }
    
    /**
     * 유저가 디바이스에서 치팅기기를 실행시켰는지 유무를 리턴한다. 
     * @return <pre>true(치팅기기 감지 됨), false(치팅기기 감지 안됨)</pre>
     */
    public static boolean isCheated() {
        Log.i(TAG, "isCheated");
        return LitmusService.isCheated();
    }
    
	/**
	 * 디바이스의 유니크한 키를 리턴한다.
	 * @return 유니크한 키
	 */
	public static String getUniqueDeviceID() {
        Log.i(TAG, "getUniqueDeviceID");
		return HSPService.getInstance().getUdid();
	}
	
	/**
	 * 이미지를 요청한다. 전체 URL을 입력으로 받아야 한다.
	 * 
	 * @param fullImageUrl http로 시작하는 ImageURL
	 * @param callback 결과 처리를 위한 콜백
	 */
	public static void downloadImage(String fullImageUrl, HSPDownloadImageCB callback) {
        // The result comes back through HSPUtilImageHandler, which posts each outcome it reports
        // to the UI thread.
        Log.i(TAG, "downloadImage");
        // argument
        final HSPDownloadImageCB cb = callback;
    
        // HSP Response Handler
        HSPHttpResHandler resHandler = new HSPUtilImageHandler(cb);
    
        // Invoke
        HSPIconService.getInstance().requestImage(fullImageUrl, resHandler);
	}
}
