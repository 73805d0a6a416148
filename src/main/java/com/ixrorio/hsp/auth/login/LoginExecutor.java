/*
 * Runs the login sequence as a queue of commands on whichever thread calls run(). The first
 * command is picked from the global HSPInternalState, and each command that succeeds may append
 * the next one to mCommandList, so the loop ends when a command queues nothing. A command that
 * returns false or throws stops the run, sets the state to HSP_STATE_INVALID and sends failure
 * code 4098 to the handler. Within this class, a success result is sent to the handler only by the
 * two status-check commands when a SILOS login already exists.
 */
package com.ixrorio.hsp.auth.login;

import android.app.Activity;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.auth.LitmusService;
import com.ixrorio.hsp.auth.lnc.HSPLaunchingService;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.core.HSPInternalState;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.core.HandlerDelegator;
import com.ixrorio.hsp.core.mhg.UserState;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hspls.HandleResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue를 이용하여 프로세스의 순서와 분기를 정의함.
 *
 */
final class LoginExecutor implements Runnable {

    private static final String TAG = "LoginExecutor";
    /**
     * Pending steps, run first-in first-out. Commands append to it while the loop is running,
     * which is how the chain advances. It is not synchronized, so all access stays on the thread
     * running run().
     */
    private final List<Command> mCommandList = new ArrayList<Command>();

    private final Activity mActivity;
    /**
     * Passed unchanged to the SILOS login call in LoginCommand.
     */
    private final boolean mManualLogin;
    private final HSPResHandler mHandler;

    public LoginExecutor(final Activity activity, final boolean manualLogin,
            final HSPResHandler handler) {
        mActivity = activity;
        mManualLogin = manualLogin;
        mHandler = handler;
    }

    public void run() {
        // LNC_ONLINE means launching info was already fetched, so the flow goes straight to
        // logging in; any other state starts by fetching it.
        final HSPInternalState state = HSPInternalState.getCurrentState();
        Log.d(TAG, "LoginExecutor: state = " + state + " manual login: " + mManualLogin);

        // 로그인 상태에 따라 각 로직을 분기한다.
        if (state == HSPInternalState.HSP_STATE_LNC_ONLINE) {
            mCommandList.add(new LoginCommand());
        } else {
            mCommandList.add(new GetLncInfoCommand());
        }

        // mCommandList에 Command들을 순차적으로 실행하면서, 실패시 기능을 중지한다.
        while (!mCommandList.isEmpty()) {
            // Stays false when execute throws, so an exception is handled exactly like a returned
            // failure.
            boolean resultSuccess = false;
            try {
                // The command is removed before it executes, so a command that queues a follow-up
                // is never re-run itself.
                final Command command = mCommandList.remove(0);
                resultSuccess = command.execute();
            } catch (Throwable th) {
                Log.e(TAG, th.toString(), th);
            }

            if (resultSuccess == false) {
                // INVALID is not LNC_ONLINE, so the next run starts again from GetLncInfoCommand.
                HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);
                // Every step fails with this same result; the step-specific reason, where one is
                // set, is left in UserState by the failing command.
                HSPResult hspResult = HSPResult.getResult("LOGINSERVICE", 4098);
                HandlerDelegator.delegateEventHolder(mHandler,// handler
                        null,// eventbundle
                        hspResult);
                break;
            }
        }
    }

    /**
     * 로그인 상태를 관리하는데 처리하는 Command를 정의한다.
     * 각각의 상태는 HSPInternalState.java를 참조한다.
     * 실행과 동시에 다음 실행시 객체를 mCommandList에 차례로 add한다.
     */
    private interface Command {
        /**
         * Returns true to let the chain continue and false to abort the whole run.
         */
        boolean execute();
    }

    /**
     * Launching Server의 정보와 공지사항을 조회
     */
    private class GetLncInfoCommand implements Command {
        /**
         * Four gates run in order: fetch launching info, check the notice, check the server state,
         * then the Litmus check. The first failure ends the step. On success the next command is
         * chosen from the current state.
         */
        public boolean execute() {
            Log.d(TAG, "GetLncInfoCommand");

            // 공통 런칭 정보 조회
            if (HSPLaunchingService.getInstance().getLaunchingInfoMap(
                    false) == false) {
                Log.e(TAG, "Get Launching Server Info failed");
                UserState.getInstance().setConnectState(
                        UserState.ConnectState.LAUNCHING_SERVER_FAIL);
                return false;

            }

            // 런칭서버 공지 조회
            if (HSPLaunchingService.getInstance().checkLaunchingNotice(
                    mActivity) == false) {
                Log.e(TAG, "Launching Server Notice is failed");
                UserState.getInstance().setConnectState(
                        UserState.ConnectState.LAUNCHING_SERVER_FAIL);
                UserState.getInstance().setErrorDetail(
                        LncInfoManager.getMaintenanceInfoUrl());
                return false;
            }

            // 런칭 서버 상태 조회
            if (HSPLaunchingService.getInstance().checkLanuchingState(mActivity) == false) {
                Log.e(TAG, "Launching Server is not Loginable");
                UserState.getInstance().setConnectState(
                        UserState.ConnectState.LAUNCHING_SERVER_FAIL);
                UserState.getInstance().setErrorDetail(
                        LncInfoManager.getMaintenanceInfoUrl());
                return false;
            }

            // 치팅 체크
            if (LitmusService.checkLitmus(mActivity)) {
                Log.e(TAG, "Litmus detects Cheating/Rooting");
                return false;
            }

            final HSPInternalState state = HSPInternalState.getCurrentState();
            // MASHUP_OFFLINE queues a resume attempt, MASHUP_ONLINE queues a plain status check,
            // and any other state queues a fresh login.
            if (state == HSPInternalState.HSP_STATE_MASHUP_OFFLINE) {
                mCommandList.add(new UpdateLoginStatusCommand());
            } else if (state == HSPInternalState.HSP_STATE_MASHUP_ONLINE) {
                mCommandList.add(new CheckLoginStatusCommand());
            } else {
                mCommandList.add(new LoginCommand());
                // Once LNC_ONLINE is set, a later run that finds this state skips this command and
                // goes straight to LoginCommand.
                HSPInternalState.setCurrentState(HSPInternalState.HSP_STATE_LNC_ONLINE);
            }
            return true;
        }
    }

    /**
     * SILOS에 로그인
     */
    private class LoginCommand implements Command {
        /**
         * Uses the cached launching info, parses the SILOS "host:port" string, initializes SILOS,
         * registers the login callbacks and starts the login. Error code -2 marks missing or
         * malformed server info, and -1 marks a failed SILOS init or login. Returning true does
         * not deliver a result to the handler here.
         */
        public boolean execute() {
            Log.d(TAG, "LoginCommand");

            // 런칭 서버 정보 획득
            if (LncInfoManager.getLaunchingInfoMap() == null) {
                Log.e(TAG, "Get Launching Server Info failed");
                UserState.getInstance().setConnectState(
                        UserState.ConnectState.LAUNCHING_SERVER_FAIL);
                UserState.getInstance().setErrorCode(-2);
                return false;
            }

            // 자일로스 서버 정보 획득
            String silosServer = LncInfoManager.getSilosServerUrl();
            Log.i(TAG, "Silos server url=" + silosServer);
            if (silosServer == null) {
                Log.e(TAG, "SILOS Server Url is null");
                UserState.getInstance().setConnectState(
                        UserState.ConnectState.SILOS_FAIL);
                UserState.getInstance().setErrorCode(-2);
                return false;
            }

            int delimiterIdx = silosServer.indexOf(':');
            if (delimiterIdx <= 0 || delimiterIdx >= silosServer.length() - 1) {
                Log.e(TAG, "Invalid SILOS Server url: " + silosServer);
                UserState.getInstance().setConnectState(
                        UserState.ConnectState.SILOS_FAIL);
                UserState.getInstance().setErrorCode(-2);
                return false;
            }

            String ip = silosServer.substring(0, delimiterIdx);
            // A non-numeric port, such as one that contains a second colon, throws
            // NumberFormatException. run() catches it as a failure without any SILOS connect state
            // being set.
            int port = Integer.valueOf(silosServer.substring(delimiterIdx + 1));
            HandleResponse result = HSPSilosService.getInstance().initialize(ip, port);
            Log.d(TAG, "SilosService initialize : " + result.getResultCode());
            if (result.getResultCode() != 0) {
                UserState.getInstance().setConnectState(
                        UserState.ConnectState.SILOS_FAIL);
                UserState.getInstance().setErrorCode(-1);
                return false;
            }

            HSPSilosService.getInstance().registerLoginCallbacks(mActivity, mHandler);
            if (HSPSilosService.getInstance().login(mManualLogin) == false) {
                UserState.getInstance().setConnectState(
                        UserState.ConnectState.SILOS_FAIL);
                UserState.getInstance().setErrorCode(-1);
                return false;
            }
            return true;
        }
    }

    /**
     * 로그인 상태를 확인하고, 로그인되어 있으면 Mashup 서비스를 재개한다.
     */
    private class UpdateLoginStatusCommand implements Command {
        /**
         * Used from MASHUP_OFFLINE. If SILOS is still logged in, it resumes Mashup, marks the user
         * ONLINE, moves to MASHUP_ONLINE and reports success. Otherwise it queues a fresh
         * LoginCommand. A failed resume returns false without setting a UserState connect state.
         */
        public boolean execute() {
            Log.d(TAG, "UpdateLoginStatusCommand");
            if (HSPSilosService.getInstance().checkLoggedIn()) {
                final boolean result = HSPMashupService.getInstance().resume();
                Log.d(TAG, "MashupService resume : " + result);
                if (result == false)
                    return false;
                UserState.getInstance().setConnectState(
                        UserState.ConnectState.ONLINE);
                HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_MASHUP_ONLINE);

                HSPResult hspResult = HSPResult.getSuccessResult("LOGINSERVICE");
                HandlerDelegator.delegateEventHolder(mHandler,// handler
                        null,// eventbundle
                        hspResult);
            } else {
                mCommandList.add(new LoginCommand());
                HSPInternalState.setCurrentState(HSPInternalState.HSP_STATE_LNC_ONLINE);
            }
            return true;
        }
    }

    /**
     * 로그인 상태를 확인하고, 로그인되어 있지 않으면 로그인을 진행한다.
     */
    private class CheckLoginStatusCommand implements Command {
        /**
         * Used from MASHUP_ONLINE. If SILOS is still logged in, it reports success without
         * resuming anything. Otherwise it queues a fresh LoginCommand.
         */
        public boolean execute() {
            Log.d(TAG, "CheckLoginStatusCommand");
            if (HSPSilosService.getInstance().checkLoggedIn()) {
                HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_MASHUP_ONLINE);
                HSPResult hspResult = HSPResult.getSuccessResult("LOGINSERVICE");
                HandlerDelegator.delegateEventHolder(mHandler,// handler
                        null,// eventbundle
                        hspResult);
            } else {
                mCommandList.add(new LoginCommand());
                HSPInternalState.setCurrentState(HSPInternalState.HSP_STATE_LNC_ONLINE);
            }
            return true;
        }
    }
}
