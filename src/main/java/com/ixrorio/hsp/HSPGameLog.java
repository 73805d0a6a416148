package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.CalendarUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetPlayedGameLog;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetPlayedGameLog;
import com.ixrorio.hsp.xdr.hsp13.response.PlayedGameLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 사용자가 플레이한 게임 로그를 나타낸다.
 */
public final class HSPGameLog {
	private static final String TAG					= "HSPGameLog";

	/**
	 * 게임로그의 게임번호
	 */
	int mGameNo;
	
	/**
	 * 게임로그의 첫 플레이 날짜
	 */
	Date mFirstPlayedDate;
	
	/**
	 * 게임로그의 마지막 플레이 날짜
	 */
	Date mLastPlayedDate;
	
	/**
	 * HSPGameLog를 생성한다.
	 * 각 멤버변수는 접근자 메서드를 통해서 읽을 수 있다.
	 */
	HSPGameLog () {
		// empty
	}
	
	public String toString() {
		return "HSPGameLog [mGameNo=" + mGameNo + ", mFirstPlayedDate=" + mFirstPlayedDate + ", mLastPlayedDate=" + mLastPlayedDate + "]";
	}

	/**
	 * 게임 번호를 얻는다.
	 * @return 게임 번호
	 */
	public int getGameNo() {
		return mGameNo;
	}

	/**
	 * 해당 게임을 사용자가 플레이를 시작한 첫날짜를 얻는다.
	 * @return 해당 게임을 사용자가 플레이를 시작한 첫날짜
	 */
	public Date getFirstPlayedDate() {
		return mFirstPlayedDate;
	}

	/**
	 * 해당 게임을 사용자가 플레이 한 마지막 날짜를 얻는다.
	 * @return 해당 게임을 사용자가 플레이 한 마지막 날짜
	 */
	public Date getLastPlayedDate() {
		return mLastPlayedDate;
	}


	/**
	 * 사용자가 플레이한 여러 게임에 대한 로그를 요청한다.
	 * 사용자가 플레이 하지 않은 게임이라 해도 콜백함수 인자의 게임로그 리스트에는 포함되어 있다.
	 * 단, 리스트에 있는 mFirstPlayedDate, mLastPlayedDate 값은 null이다.
	 * @param gameNos  게임 번호 목록
	 * @param memberNo 사용자 번호
	 * @param callback 결과를 전달할 콜백
	 */
	public static void loadGameLogs (final List<Integer> gameNos, final long memberNo, final HSPLoadGameLogsCB callback) {
		Log.i(TAG, "loadGameLogs");
		final HSPLoadGameLogsCB cb = callback;
		HSPResHandler resHandler = new HSPResHandler() {
			@Override
			public void onReceive(Object context, final HSPResult result, byte[] res) {
				// With a null callback the response is dropped, though the request is still sent.
				if (cb != null) {
					if (result.isSuccess()) {
						AnsGetPlayedGameLog ansMsg = new AnsGetPlayedGameLog();
						try {
							ansMsg.Load(res, 0);
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						}
						if (ansMsg.header.status == 0) {
							final List<HSPGameLog> gameLogArray = new ArrayList<HSPGameLog>();
							// Output order follows the response's gameNoList, and every number in
							// it yields one entry, played or not.
							for (Object gameNo : ansMsg.gameNoList) {
								PlayedGameLog playedGameLog = (PlayedGameLog) ansMsg.gameLogMap.get((Integer) gameNo);
								HSPGameLog gameLog = new HSPGameLog();
								if (playedGameLog != null) {
									gameLog.mGameNo = playedGameLog.gameNo;
									gameLog.mFirstPlayedDate = CalendarUtil.convertString14ToDate(playedGameLog.firstLoginTime);
									gameLog.mLastPlayedDate = CalendarUtil.convertString14ToDate(playedGameLog.lastLoginTime);
								} else {
									gameLog.mGameNo = (Integer) gameNo;
									gameLog.mFirstPlayedDate = null;
									gameLog.mLastPlayedDate = null;
								}
								gameLogArray.add(gameLog);
							}
							// The list is built on the response thread, but the callback always
							// runs on the UI thread.
							UiThreadUtil.runOnUiThread(new Runnable() {
								public void run() {
									cb.onGameLogsLoad(gameLogArray, result);
								}
							});
						} else {
							// A final copy lets the Runnable below read the status after this
							// method has returned.
							final AnsGetPlayedGameLog fAnsMsg = ansMsg;
							UiThreadUtil.runOnUiThread(new Runnable() {
								public void run() {
									// A non-zero header status becomes a "MASHUP" result, and the
									// list is null.
									cb.onGameLogsLoad(null, HSPResult.getResult("MASHUP", fAnsMsg.header.status));
								}
							});
						}
					} else {
						UiThreadUtil.runOnUiThread(new Runnable() {
							public void run() {
								cb.onGameLogsLoad(null, result);
							}
						});
					}
				}
			}
		};
		ReqGetPlayedGameLog reqMsg = new ReqGetPlayedGameLog();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
		reqMsg.memberNo = memberNo;
		// A null gameNos throws NullPointerException here, before anything is sent.
		for (Integer gameNo : gameNos) {
			reqMsg.gameNoList.add(gameNo);
		}
		byte[] reqData = null;
		// Serialization happens before the request call, so on failure nothing is sent and the
		// callback is never called.
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			// Error Complete
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			// Error Complete
			return;
		}
		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	 * 여러 게임 로그 읽기 결과를 전달 받는 콜백
	 */
	public interface HSPLoadGameLogsCB {

		/**
		 * 게임 로그 목록이 준비되었을 경우 호출된다.
		 * {@code result.}{@link HSPResult#isSuccess() isSuccess()}가 {@code false}인 경우
		 * 게임 로그 목록은 {@code null}이 전달된다.
		 * @param gameLogs 플레이한 게임 로그 목록
		 * @param result 결과.
		 */
		void onGameLogsLoad(List<HSPGameLog> gameLogs, HSPResult result);
	};

}
