/*
 * Reports game metadata, an inflow step number and server-connection info through the
 * HSPBIPService singleton, each from a static method that wraps the caller's callback in an
 * HSPResHandler. When the service passes a result to that handler's onReceive, the handler hands
 * the HSPResult to the callback through UiThreadUtil.runOnUiThread and ignores container and
 * recData. A null callback is allowed: the request is still sent and its result is dropped. No
 * state is kept between calls.
 */
package com.ixrorio.hsp;

import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.server.HSPBIPService;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;

import java.util.Map;

public class HSPBip {
	private static final String TAG = "HSPBip";
	public interface HSPReportGameMetaInfoCB{
		public void onGameMetaInfoReport(HSPResult result);
	}

	public interface HSPReportInflowStepCB{
		public void onInflowStepReport(HSPResult result);
	}

	public interface HSPReportConnectedInfoCB{
		public void onConnectedInfoReport(HSPResult result);
	}

	/**
	 * Private constructor: the class offers only static methods and nested callback interfaces.
	 */
	private HSPBip(){}

	/**
	 * 게임 메타 정보 리포트
	 */
	public static void reportGameMetaInfo(final String requestType, final Map<String, String> infoMap, final HSPReportGameMetaInfoCB callback){
		Log.i(TAG, "reportGameMetaInfo");
		HSPResHandler resHandler = new HSPResHandler() {
			@Override
			public void onReceive(Object container, final HSPResult result, byte[] recData) {
				if(callback != null)
				{
					// The callback is not called directly on the thread that runs onReceive; it is
					// posted through UiThreadUtil.runOnUiThread.
					UiThreadUtil.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							callback.onGameMetaInfoReport(result);
						}
					});
				}
			}
		};

		HSPBIPService.getInstance().requestGameMetaInfo(requestType, infoMap, resHandler);
	}

	/**
	 * 유입 Step 리포트
	 */
	public static void reportInflowStep(final int step, final HSPReportInflowStepCB callback){
		Log.i(TAG, "reportInflowStep");
		HSPResHandler resHandler = new HSPResHandler() {
			@Override
			public void onReceive(Object container, final HSPResult result, byte[] recData) {
				if(callback != null)
				{
					UiThreadUtil.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							callback.onInflowStepReport(result);
						}
					});
				}
			}
		};

		// The step number goes to requestStabilityInfo.
		HSPBIPService.getInstance().requestStabilityInfo(step, resHandler);
	}

	/**
	 * 서버연결 정보 리포트
	 */
	public static void reportConnectedInfo(final HSPReportConnectedInfoCB callback){
		Log.i(TAG, "reportConnectedInfo");
		HSPResHandler resHandler = new HSPResHandler() {
			@Override
			public void onReceive(Object container, final HSPResult result, byte[] recData) {
				if(callback != null)
				{
					UiThreadUtil.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							callback.onConnectedInfoReport(result);
						}
					});
				}
			}
		};

		HSPBIPService.getInstance().requestRTAInfo(resHandler);
	}
}
