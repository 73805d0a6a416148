/*
 * Holds one released game's record and wraps the requests that fill, show and launch such records.
 * Each static loadGames overload builds an XDR request and sets its header, OS type and market
 * code. It serializes the request and sends it through the mashup service. The response handler
 * decodes the answer and copies each GameClient2 into a new HSPGame. It then passes either the
 * list or a failure result to the callback on the UI thread. Instances created this way are then
 * used for icon download, the install check and the launch methods, all of which read the copied
 * fields.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.core.HSPProperties;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.server.HSPIconService;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.AppUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetReleasedGameClient2ByGameNo;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetReleasedGameClient2List;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetReleasedGameClient2ByGameNo;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetReleasedGameClient2List;
import com.ixrorio.hsp.xdr.hsp13.response.GameClient2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * HSP Game.
 *  
 */
public final class HSPGame {

    /**
     * Log tag used by every method in this class when it logs an entry or a caught exception.
     */
    private static final String TAG = "HSPGame";
    
    /**
     * The fields are package-visible so the loadGames handlers can set them directly on a new
     * instance. For a game the server did not return, only mGameNo is set; the other fields stay
     * null, or 0 for mAdminMemberNo.
     */
    int           mGameNo;
    long          mAdminMemberNo;
    String        mGameID;
    String        mGameName;
    /**
     * Copied from info.gameIconS. downloadGameIcon passes this value to the icon service as the
     * address to fetch.
     */
    String        mGameIconURL;
    /**
     * Compared by isSupported against "latest". It is null for a placeholder entry built by the
     * game-number overload.
     */
    String        mStatusCode;
    String        mRedirectionURL;
    String        mBundleID;
    String        mCustomURL;
    /**
     * There is no getter for this field. It is read only by launchStore and launchAppOrStore.
     */
    String 		  mMarketURL;
    
    /**
     * The constructor is package-private, so only code in this package can create an instance. In
     * this file, only the loadGames response handlers do.
     */
    HSPGame(){
    	
    }
    
    /**
     * Lists all ten fields, including mMarketURL, which has no getter, so one log line shows the
     * full copied record.
     */
    @Override
	public String toString() {
		return "HSPGame [mGameNo=" + mGameNo + ", mGameID=" + mGameID
				+ ", mGameName=" + mGameName + ", mGameIconURL=" + mGameIconURL
				+ ", mStatusCode=" + mStatusCode + ", mAdminMemberNo="
				+ mAdminMemberNo + ", mRedirectionURL=" + mRedirectionURL
				+ ", mBundleID=" + mBundleID + ", mCustomURL=" + mCustomURL
				+ ", mMarketURL=" + mMarketURL + "]";
	}

	/**
     * 게임 번호를 반환한다.
     */
    public int getGameNo() {
        return mGameNo;
    }

    /**
     * 게임 아이디를 반환한다.
     */
    public String getGameID() {
        return mGameID;
    }

    /**
     * 게임명을 반환한다.
     */
    public String getGameName() {
        return mGameName;
    }

    /**
     * Game Icon 의 URL을 반환한다.
     */
    public String getGameIconURL() {
        return mGameIconURL;
    }

    /**
     * 게임 상태 코드를 반환한다.
     */
    public String getStatusCode() {
        return mStatusCode;
    }

    /**
     * 게임 개발자의 회원번호(or 파트너번호)를 반환한다.
     */
    public long getAdminMemberNo() {
        return mAdminMemberNo;
    }

    /**
     * 게임 다운로드 리디렉션 URL을 반환한다.
     */
    public String getRedirectionURL() {
        return mRedirectionURL;
    }

    /**
     * Bundle ID를 반환한다.
     */
    public String getBundleID() {
        return mBundleID;
    }

    /**
     * Custom URL 을 반환한다.
     */
    public String getCustomURL() {
        return mCustomURL;
    }

    /**
     * 등록되어 있는 게임 정보를 요청한다.
     * 
     * @param index    첫번째 엘리먼트의 인덱스
     * @param count    반환될 엘리먼트의 수
     * @param callback 콜백
     */
    public static void loadGames(int index, int count, final HSPLoadGamesCB callback) {
        // Fetches one page of released games. The result arrives later on the UI thread through
        // the callback, never as a return value.
        Log.i(TAG, "loadGames");

        final HSPLoadGamesCB cb = callback;
        // Runs when the mashup service answers. With a null callback it returns before decoding,
        // so the answer is simply dropped.
        final HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                if (cb == null)
                    return;
                // A request-level success still needs the body decoded and its header status
                // checked. A request-level failure skips decoding entirely.
                if(result.isSuccess())
                {
                    AnsGetReleasedGameClient2List ansMsg = new AnsGetReleasedGameClient2List();
                    try {
                        // A Load failure is logged and reported to the callback as status 61440.
                        ansMsg.Load(resData, 0);
                    }
                    catch(IOException e) {
                        Log.e(TAG, e.toString(), e);
                        ansMsg.header.status = 61440;
                    }
                    catch(XDRException e) {
                        Log.e(TAG, e.toString(), e);
                        ansMsg.header.status = 61440;
                    }
                    // A status of 0 means the body decoded and the server reported success. Any
                    // other status, including the one set after a decode exception, goes to the
                    // else branch.
                    if( ansMsg.header.status == 0 ) {
                        List<HSPGame> gameArray = new ArrayList<HSPGame>();
                        // The list keeps the order of gameClientList, one HSPGame per element.
                        // Each element is cast to GameClient2 before its fields are read.
                        for(Object gameClient : ansMsg.gameClientList)
                        {
                            HSPGame game = new HSPGame();

                            game.mGameNo = ((GameClient2)gameClient).info.gameNo;
                            game.mGameID = ((GameClient2)gameClient).info.gameId;
                            game.mGameName = ((GameClient2)gameClient).info.gameName;
                            game.mGameIconURL = ((GameClient2)gameClient).info.gameIconS;
                            game.mStatusCode = ((GameClient2)gameClient).statusCode;
                            game.mAdminMemberNo = ((GameClient2)gameClient).info.adminMemberNo;
                            game.mRedirectionURL = ((GameClient2)gameClient).info.redirectionUrl;
                            game.mBundleID = ((GameClient2)gameClient).bundleId;
                            game.mCustomURL = ((GameClient2)gameClient).customUrl;
                            game.mMarketURL = ((GameClient2)gameClient).marketUrl;
                            
                            gameArray.add(game);
                        }
                        // These final copies let the anonymous Runnable capture the list and
                        // result.
                        final List<HSPGame> fGameArray = gameArray;
                        final HSPResult fResult = result;
                        // The callback is posted to the UI thread because onReceive may run
                        // elsewhere, and callers often touch views in onGamesLoad.
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            public void run() {
                                cb.onGamesLoad(fGameArray, fResult);
                            }
                        });
                    }
                   else {
                       // A decode or server failure is reported with a null list and a MASHUP
                       // result built from the header status.
                       final AnsGetReleasedGameClient2List fAnsMsg = ansMsg;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            public void run() {
                                cb.onGamesLoad(null, HSPResult.getResult("MASHUP", fAnsMsg.header.status));
                            }
                        });
                    }
                }
                else {
                    // A request-level failure passes the service's own result through unchanged,
                    // again with a null list.
                    final HSPResult fResult = result;
                    UiThreadUtil.runOnUiThread(new Runnable() {
                        public void run() {
                            cb.onGamesLoad(null, fResult);
                        }
                    });
                }
            }
        };
        
        ReqGetReleasedGameClient2List reqMsg = new ReqGetReleasedGameClient2List();
        // The header is filled by the mashup service before the body fields are set on the same
        // request object.
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short)0);
        reqMsg.osNo = HSPProperties.getOSType();
        
        // Paging parameters: index 20 with count 10 asks for up to ten games, starting at the
        // element at index 20.
        reqMsg.offset = index;
        reqMsg.count = count;
		reqMsg.marketCode = HSPCore.getInstance().getConfiguration().getMarketCode();

        // If serialization fails, the method logs and returns without sending anything. The
        // callback is then never called.
        byte[] reqData = null;
        try {
            reqData = reqMsg.Save();
        }
        catch(IOException e) {
            Log.e(TAG, e.toString(), e);
            return;
        }
        catch(XDRException e) {
            Log.e(TAG, e.toString(), e);
            return;
        }

        // No context object is passed, and the handler above ignores its context argument.
        HSPMashupService.getInstance().request(null, reqData, resHandler);
    }
    
    /**
     * 등록되어 있는 게임 중에서 전달된 게임번호와 일치하는 게임 정보만을 요청한다.
     * 
     * @param gameNos  요청하고자 하는 게임 번호에 대한 배열이다.
     * @param callback 콜백
     * 
     */
	public static void loadGames(List<Integer> gameNos, final HSPLoadGamesCB callback) {
        // Fetches the games matching specific game numbers. The callback receives one entry per
        // number in the answer's gameNoList, in that order.
        Log.i(TAG, "loadGamesByGameNos");

        final HSPLoadGamesCB cb = callback;
        final HSPResHandler resHandler = new HSPResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, byte[] resData) {
                // As in the paging overload, a null callback means the answer is dropped before
                // decoding.
                if (cb == null)
                    return;
                if(result.isSuccess())
                {
                    AnsGetReleasedGameClient2ByGameNo ansMsg = new AnsGetReleasedGameClient2ByGameNo();
                    try {
                        ansMsg.Load(resData, 0);
                    }
                    catch(IOException e) {
                        Log.e(TAG, e.toString(), e);
                        ansMsg.header.status = 61440;
                    }
                    catch(XDRException e) {
                        Log.e(TAG, e.toString(), e);
                        ansMsg.header.status = 61440;
                    }
                    // Same success test as the paging overload: a status of 0 after decoding,
                    // otherwise the MASHUP failure branch.
                    if( ansMsg.header.status == 0 ) {
                        List<HSPGame> gameArray = new ArrayList<HSPGame>();
                        // The loop walks gameNoList and looks up each number in gameClientMap,
                        // instead of iterating the map, so the order follows the list.
                        for(Object gameNo : ansMsg.gameNoList)
                        {
                            GameClient2 gameClient = (GameClient2)ansMsg.gameClientMap.get((Integer)gameNo);
                            HSPGame game = new HSPGame();
                            
                            // A missing map entry still produces an element. For example, if the
                            // list is [5, 9] and the map holds only 5, the callback gets two
                            // games, and the second has game number 9 with null fields.
                            if( gameClient != null ) {
                                game.mGameNo = gameClient.info.gameNo;
                                game.mGameID = gameClient.info.gameId;
                                game.mGameName = gameClient.info.gameName;
                                game.mGameIconURL = gameClient.info.gameIconS;
                                game.mStatusCode = gameClient.statusCode;
                                game.mAdminMemberNo = gameClient.info.adminMemberNo;
                                game.mRedirectionURL = gameClient.info.redirectionUrl;
                                game.mBundleID = gameClient.bundleId;
                                game.mCustomURL = gameClient.customUrl;
                                game.mMarketURL = gameClient.marketUrl;
                            }
                            else {
                                // The list element is unboxed from Integer. The placeholder keeps
                                // only this number; isSupported returns false for it and the
                                // launch methods receive null URLs.
                                game.mGameNo = (Integer)gameNo;
                                game.mGameID = null;
                                game.mGameName = null;
                                game.mGameIconURL = null;
                                game.mStatusCode = null;
                                game.mAdminMemberNo = 0;
                                game.mRedirectionURL = null;
                                game.mBundleID = null;
                                game.mCustomURL = null;
                                game.mMarketURL = null;
                            }

                            gameArray.add(game);
                        }
                        final List<HSPGame> fGameArray = gameArray;
                        final HSPResult fResult = result;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            public void run() {
                                cb.onGamesLoad(fGameArray, fResult);
                            }
                        });
                    }
                   else {
                       // Failure is reported exactly as in the paging overload: a null list with a
                       // MASHUP result carrying the header status.
                       final AnsGetReleasedGameClient2ByGameNo fAnsMsg = ansMsg;
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            public void run() {
                                cb.onGamesLoad(null, HSPResult.getResult("MASHUP", fAnsMsg.header.status));
                            }
                        });
                    }
                }
                else {
                    final HSPResult fResult = result;
                    UiThreadUtil.runOnUiThread(new Runnable() {
                        public void run() {
                            cb.onGamesLoad(null, fResult);
                        }
                    });
                }
            }
        };

        ReqGetReleasedGameClient2ByGameNo reqMsg = new ReqGetReleasedGameClient2ByGameNo();
        HSPMashupService.getInstance().makeHeader(reqMsg.header, (short)0);
        reqMsg.osNo = HSPProperties.getOSType();
        // Each number is copied into the request. A null gameNos throws NullPointerException here
        // before anything is sent. An empty list sends a request with no numbers.
        for(Integer gameNo : gameNos)
            reqMsg.gameNoList.add(gameNo);
		reqMsg.marketCode = HSPCore.getInstance().getConfiguration().getMarketCode();

        // A serialization failure logs and returns without sending, so the callback is not
        // invoked.
        byte[] reqData = null;
        try {
            reqData = reqMsg.Save();
        }
        catch(IOException e) {
            Log.e(TAG, e.toString(), e);
            return;
        }
        catch(XDRException e) {
            Log.e(TAG, e.toString(), e);
            return;
        }
        
        HSPMashupService.getInstance().request(null, reqData, resHandler);
    }
    
    /**
     * Game의 Icon Image를 다운로드한다.
     * 
     * @param callback 콜백
     */
    public void downloadGameIcon(final HSPDownloadGameIconCB callback) {
        Log.i(TAG, "downloadGameIcon");

        final HSPDownloadGameIconCB cb = callback;
        final HSPHttpResHandler resHandler = new HSPHttpResHandler() {
            @Override
            public void onReceive(Object context, final HSPResult result, int statusCode, Object param) {
                // With no callback, the fetched result is discarded without any handling.
                if (cb == null)
                    return;
                if (result.isSuccess()) {
                    // Only HTTP 200 with a Bitmap param yields an image. Status 200 with any other
                    // payload reports ICONSERVICE status 61440.
                    if (statusCode == 200) {
                        try {
                            if (param != null && param instanceof Bitmap) {
                                final Bitmap fIconImage = (Bitmap)param;
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    public void run() {
                                        cb.onIconDownload(fIconImage, HSPResult.getSuccessResult("ICONSERVICE"));    
                                    }
                                });
                            }
                            else {
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    public void run() {
                                        cb.onIconDownload(null, HSPResult.getResult("ICONSERVICE", 61440));    
                                    }
                                });
                            }
                        }
                        catch(Exception e) {
                            Log.e(TAG, e.toString(), e);
                            UiThreadUtil.runOnUiThread(new Runnable() {
                                public void run() {
                                    cb.onIconDownload(null, HSPResult.getResult("ICONSERVICE", 61440));    
                                }
                            });
                        }
                    }
                    else if(statusCode == 404) {
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            public void run() {
                                cb.onIconDownload(null, HSPResult.getSuccessResult("ICONSERVICE"));    
                            }
                        });
                    }
                    else {  
                        UiThreadUtil.runOnUiThread(new Runnable() {
                              public void run() {
                                  cb.onIconDownload(null, HSPResult.getResult("ICONSERVICE", 61440));
                              }
                        });
                    }
                }
                else {
                    // Unlike loadGames, a request-level failure does not forward the service's
                    // result. It is replaced by ICONSERVICE status 61440.
                    UiThreadUtil.runOnUiThread(new Runnable() {
                        public void run() {
                            cb.onIconDownload(null, HSPResult.getResult("ICONSERVICE", 61440));    
                        }
                    });
                }
            }
        };

        // The request uses whatever mGameIconURL holds. For a placeholder entry from the
        // game-number overload, that value is null.
        HSPIconService.getInstance().requestIcon(mGameIconURL, resHandler);
    }

    /**
     * 게임 상태 코드가 "latest" 인 경우에만 true 를 반환한다.
     * 
     * @return 지원가능 여부
     */
    public boolean isSupported() {
        // A null status code gives false instead of throwing. Only an exact, case-sensitive
        // "latest" gives true.
        return mStatusCode != null ? mStatusCode.equals("latest") : false;
    }

    /**
     * 설치여부를 반환한다.
     * 
     * @return 설치여부
     */
    public boolean isInstalled() {
        // The install check uses only the custom URL and bundle ID. Both are null for a
        // placeholder entry.
        return AppUtil.isExistApp(mCustomURL, mBundleID);
    }

    /**
     * 실행한다.
     * 
     * @param requesterURI requester URI
     * @return 실행 결과
     */
    public boolean launchApp(String requesterURI) {
        Log.i(TAG, "launchApp");

        // When no requester URI is given, the action of the current HSPUiLauncher view is used in
        // its place.
        if(requesterURI == null)
            requesterURI = HSPUiLauncher.getInstance().getCurrentView().getAction(); 

        // Any exception from AppUtil is logged and turns into a false return, so callers see only
        // success or failure.
        boolean result = false;
        try {
            result = AppUtil.launchApp(mGameNo, mCustomURL, mBundleID, requesterURI);
        }
        catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }
                
        return result;
    }
    
    /**
     * 스토어 에서 실행한다.
     * 
     * @param requesterURI requester URI
     * @return 실행 결과
     */
    public boolean launchStore(String requesterURI) {
        Log.i(TAG, "launchStore");

        // Same requester fallback as launchApp: a null URI is replaced by the current view's
        // action.
        if(requesterURI == null)
            requesterURI = HSPUiLauncher.getInstance().getCurrentView().getAction(); 

        boolean result = false;
        try {
            // The store launch uses the market URL and redirection URL instead of the custom URL
            // and bundle ID used by launchApp.
            result = AppUtil.launchStore(mGameNo, mMarketURL, mRedirectionURL, requesterURI);
        }
        catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }
                
        return result;
    }
    
    /**
     * 실행 혹은 스토어 에서 실행한다.
     * 
     * @param activity
     * @param requesterURI requester URI
     * @return 실행 결과
     */
    public boolean launchAppOrStore(Activity activity, String requesterURI) {
        Log.i(TAG, "launchAppOrStore");

        // Same fallback for a null requester URI as the other launch methods.
        if(requesterURI == null)
            requesterURI = HSPUiLauncher.getInstance().getCurrentView().getAction(); 

        boolean result = false;
        try {
            // Passes both the app fields and the store fields, together with the activity, so
            // AppUtil can choose which to use. Exceptions become a false return.
            result = AppUtil.launchAppOrStore(activity, mGameNo, mCustomURL, mBundleID, mMarketURL, mRedirectionURL, requesterURI);
        }
        catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }
                
        return result;
    }
    
    /**
     * 게임 정보 요청 결과 콜백
     *
     */
    public interface HSPLoadGamesCB {
        
        /**
         * 콜백 함수
         * 
         * @param gameArray     HSPGame의 List
         * @param result 성공 또는 고유 결과코드가 들어있는 실패 정보 객체
         */
        void onGamesLoad(List<HSPGame> gameArray, HSPResult result);
    }

    /**
     * 게임 아이콘 다운로드 결과 콜백
     *
     */
    public interface HSPDownloadGameIconCB {
        
        /**
         * 콜백 함수
         * 
         * @param iconBitmap 아이콘 image에 대한 bitmap 객체
         * @param result     성공 또는 고유 결과코드가 들어있는 실패 정보 객체
         */
        void onIconDownload(Bitmap iconBitmap, HSPResult result);
        
    }
}
