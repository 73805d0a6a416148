/*
 * Runs the client's session with the messaging server through the shared ConnectionManager,
 * keeping the outcome of each step in UserState. login reads the server addresses and heartbeat
 * period from LncInfoManager, initialises the manager or recreates its MRS environment, registers
 * hookers for push handlers set earlier, then blocks on a SetOnline exchange and starts the
 * heartbeat on status 0. suspend sends SetOffline, stops the heartbeat and destroys the MRS
 * environment; resume recreates it and sends SetOnline again. request and sendNotifySyncMemberInfo
 * run blocking calls on the thread pool and report back through HandlerDelegator.
 * mConnectionManager is set only in login, so login must come first.
 */
package com.ixrorio.hsp.mashup;

import XDR.Utility;
import XDR.XDRException;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.core.HSPInternalState;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.core.HSPService;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.core.HandlerDelegator;
import com.ixrorio.hsp.core.mhg.UserState;
import com.ixrorio.hsp.mashup.connector.ConnectionManager;
import com.ixrorio.hsp.mashup.connector.ResponseHandler;
import com.ixrorio.hsp.serverpush.ResponseHookerForHSP12ServerPushMsg;
import com.ixrorio.hsp.serverpush.ResponseHookerForHSP12ServerPushPacket;
import com.ixrorio.hsp.serverpush.ResponseHookerForHSP13ServerPushMsg;
import com.ixrorio.hsp.serverpush.ResponseHookerForHSP13ServerPushPacket;
import com.ixrorio.hsp.serverpush.ServerPushMsgHSP12ResponseHandler;
import com.ixrorio.hsp.serverpush.ServerPushMsgHSP13ResponseHandler;
import com.ixrorio.hsp.serverpush.ServerPushPacketHSP12ResponseHandler;
import com.ixrorio.hsp.serverpush.ServerPushPacketHSP13ResponseHandler;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.request.ReqHeader;
import com.ixrorio.hsp.xdr.hsp13.request.ReqNotifySyncMemberInfo;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetOffline;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetOnline;
import com.ixrorio.hsp.xdr.hsp13.response.AnsNotifySyncMemberInfo;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetOffline;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetOnline;
import com.nhncorp.mrs.IllegalMRSObjectException;
import com.nhncorp.mrs.address.AddressDuplicationException;

import java.io.IOException;

public final class HSPMashupService {
    /**
     * Log tag for this class; the inner response handler uses its own tag.
     */
    private static final String TAG = "HSPMashupService";

    // 메시지 수신 콜백의 ID 정의
    private static final int SEND_PACKET_RESPONSE_HOOKER_ID             = 1000;

    // 스레드 풀의 크기
    private static final int THREAD_POOL_SIZE = 2;


    // MashupService singleton 객체
    private static final HSPMashupService sInstance = new HSPMashupService();

    // 접속 매니저
    private ConnectionManager mConnectionManager;

    /**
     * Each stays null until its register method is called; login wraps every non-null one in a
     * response hooker, so a handler registered after login is not wrapped until login runs again.
     */
    private ServerPushMsgHSP12ResponseHandler mHsp12ServerPushMsgHandler;
    private ServerPushPacketHSP12ResponseHandler mHsp12ServerPushPacketHandler;
    private ServerPushMsgHSP13ResponseHandler mHsp13ServerPushMsgHandler;
    private ServerPushPacketHSP13ResponseHandler mHsp13ServerPushPacketHandler;


    /**
     * 생성자
     */
    private HSPMashupService() {
        //nop
    }

    /**
     * MashupService 싱글턴 객체 반환
     *
     * @return MashupService 싱글턴 객체
     */
    public static HSPMashupService getInstance() {
        return sInstance;
    }

    /**
     * MRS객체를 생성한다.
     * @throws com.nhncorp.mrs.address.AddressDuplicationException
     * @throws com.nhncorp.mrs.IllegalMRSObjectException
     */
    private void createMRS()
            throws IllegalMRSObjectException, AddressDuplicationException
    {
        // Before login has set the connection manager this silently does nothing, and the same
        // holds for the other three helpers below.
        if (mConnectionManager == null) {
            return;
        }

        mConnectionManager.createMRSEnvironment();
    }


    /**
     * MRS객체를 삭제한다.
     */
    private void destroyMRS() {
        if (mConnectionManager == null) {
            return;
        }

        mConnectionManager.destroyMRSEnvironment();
    }

    /**
     * HeartBeat Task를 실행
     */
    private void startHeartBeatTask() {
        if(mConnectionManager != null){
            mConnectionManager.startHeartBeatTask();
        }
    }

    /**
     * HeartBeat Task를 중지
     */
    private void stopHeartBeatTask() {
        if(mConnectionManager != null) {
            mConnectionManager.stopHeartBeatTask();
        }
    }

    /**
     * Online 처리를 수행한다.
     * 이 메소드가 성공하면 Heartbeat 설정도 함께 수행된다.
     *
     * @param memberNo memberNo
     * @return 성공한 경우 true, 실패한 경우는 false
     */
    public boolean login(final long memberNo) {
        // The shared manager is fetched again on every login, and all other methods reach the
        // server through this field.
        mConnectionManager = ConnectionManager.getInstance();
        if (mConnectionManager == null) {
            return false;
        }

        //MFS Heart Beat Period 설정
        final int period = LncInfoManager.getHeartBeatInterval();
        // A negative interval leaves the default heartbeat period as it was; zero and positive
        // values replace it.
        if (period >= 0) {
            ConnectionManager.setDefaultHeartBeatPeriod(period);
        }


        //Launching Server의 MFS, MRS 주소 확인
        final String mfsServerUrl = LncInfoManager.getMFSServerUrl();
        Log.i(TAG, "MFS IP=" + mfsServerUrl);
        final String mrsServerUrl = LncInfoManager.getNomadServerUrl();
        Log.i(TAG, "NOMAD MRS Address=" + mrsServerUrl);


        // A missing address is a launching-server failure with error code -2, apart from the -1
        // used for connection failures below.
        if (mfsServerUrl == null || mrsServerUrl == null) {
            UserState.getInstance().setConnectState(UserState.ConnectState.LAUNCHING_SERVER_FAIL);
            UserState.getInstance().setErrorCode(-2);
            Log.e(TAG, "No server info");
            return false;
        }

        //MFS 주소가 URL , 구분자로 여러개 있을 경우 split
        String[] mfsServerArray = null;
        // The comma must come after the first character, e.g. "a,b" becomes two entries while ",a"
        // is kept whole as one entry.
        if (mfsServerUrl.indexOf(',') > 0) {
            mfsServerArray = mfsServerUrl.split(",");
        } else {
            mfsServerArray = new String[1];
            mfsServerArray[0] = mfsServerUrl;
        }


        // MRS 환경 생성
        try {
            // Only the first login, or the first after terminate, builds the manager with the
            // server list, a two-thread pool, a response handler bound to this memberNo and the
            // device UDID; later logins keep that setup, ignore memberNo there, and only recreate
            // the MRS environment.
            if (mConnectionManager.isInitialized() == false) {
                Log.d(TAG, "initialze connection manager");

                final ResponseHandler respHandler = new MashupResponseHandler(memberNo);
                mConnectionManager.initialize(mfsServerArray,
                        mrsServerUrl,
                        THREAD_POOL_SIZE,
                        respHandler,
                        HSPService.getInstance().getUdid());
            } else {
                createMRS();
            }
        } catch (final IllegalMRSObjectException e) {
            Log.e(TAG, e.toString(), e);
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            UserState.getInstance().setErrorCode(-1);
            UserState.getInstance().setErrorDetail(e.getMessage());
            return false;
        } catch (final AddressDuplicationException e) {
            Log.e(TAG, e.toString(), e);
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            UserState.getInstance().setErrorCode(-1);
            UserState.getInstance().setErrorDetail(e.getMessage());
            return false;
        }


        // ServerPush 핸들러 설정
        int responseHookerId = SEND_PACKET_RESPONSE_HOOKER_ID;
        // IDs start at 1000 and rise by one per handler present, in the order HSP13 message, HSP12
        // message, HSP13 packet, HSP12 packet; e.g. with only the HSP12 message and HSP13 packet
        // handlers set they get 1000 and 1001.
        if (mHsp13ServerPushMsgHandler != null) {
            final ResponseHookerForHSP13ServerPushMsg hsp13ServerPushMsgHooker =
                    new ResponseHookerForHSP13ServerPushMsg(mHsp13ServerPushMsgHandler);
            mConnectionManager.getCallbackHandler().putResponseHooker(responseHookerId++, hsp13ServerPushMsgHooker);
        }
        if (mHsp12ServerPushMsgHandler != null) {
            final ResponseHookerForHSP12ServerPushMsg hsp12ServerPushMsgHooker =
                    new ResponseHookerForHSP12ServerPushMsg(mHsp12ServerPushMsgHandler);
            mConnectionManager.getCallbackHandler().putResponseHooker(responseHookerId++, hsp12ServerPushMsgHooker);
        }
        if (mHsp13ServerPushPacketHandler != null) {
            final ResponseHookerForHSP13ServerPushPacket hsp13ServerPushPacketHooker =
                    new ResponseHookerForHSP13ServerPushPacket(mHsp13ServerPushPacketHandler);
            mConnectionManager.getCallbackHandler().putResponseHooker(responseHookerId++, hsp13ServerPushPacketHooker);
        }
        if (mHsp12ServerPushPacketHandler != null) {
            final ResponseHookerForHSP12ServerPushPacket hsp12ServerPushPacketHooker =
                    new ResponseHookerForHSP12ServerPushPacket(mHsp12ServerPushPacketHandler);
            mConnectionManager.getCallbackHandler().putResponseHooker(responseHookerId++, hsp12ServerPushPacketHooker);
        }


        // MFS에 LOGIN PACKET 처리
        AnsSetOnline ansSetOnline = new AnsSetOnline();
        ReqSetOnline reqSetOnline = new ReqSetOnline();
        // Header type 0 is filled in by the connection manager through makeHeader.
        makeHeader(reqSetOnline.header, (short) 0);
        try {
            byte[] sendData = reqSetOnline.Save();
            // 데이터와 함께 요청을 보냄 (응답이 있을 때까지 block.)
            byte[] recData = mConnectionManager.syncCall(sendData);
            // A null reply counts as a server timeout; the MRS environment is destroyed, so the
            // next login recreates it.
            if (recData == null) {
                UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
                UserState.getInstance().setErrorCode(-1);
                Log.e(TAG, "HSP Server timeout login failed");
                destroyMRS();
                return false;
            }
            ansSetOnline.Load(recData, 0);
            Log.d(TAG, "ansOnline.header.status : " + Integer.toHexString(ansSetOnline.header.status));
            // The raw reply status becomes the error code before it is checked, so a success
            // leaves 0.
            UserState.getInstance().setErrorCode(ansSetOnline.header.status);
        } catch (final IOException e) {
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            UserState.getInstance().setErrorCode(-1);
            UserState.getInstance().setErrorDetail(e.getMessage());
            Log.e(TAG, "login failed", e);
            destroyMRS();
            return false;
        } catch (final XDRException e) {
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            UserState.getInstance().setErrorCode(-1);
            UserState.getInstance().setErrorDetail(e.getMessage());
            Log.e(TAG, "login failed", e);
            destroyMRS();
            return false;
        }

        // The heartbeat starts only on status 0, and the reply's firstLogin flag picks
        // ONLINE_FIRST_LOGIN over ONLINE.
        if(ansSetOnline.header.status == 0) {
            startHeartBeatTask();
            if (ansSetOnline.firstLogin) {
                UserState.getInstance().setConnectState(UserState.ConnectState.ONLINE_FIRST_LOGIN);
            } else {
                UserState.getInstance().setConnectState(UserState.ConnectState.ONLINE);
            }
            Log.d(TAG, "Login Status : " + UserState.getInstance());
            return true;
        } else {
            // A nonzero status stays as the error code and the heartbeat is not started.
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            UserState.getInstance().setErrorCode(ansSetOnline.header.status);
            Log.d(TAG, "Login Status : " + UserState.getInstance());
            return false;
        }
    }

    /**
     * Logout 처리를 수행한다.
     * @return 성공하면 true, 실패하면 false
     */
    public boolean suspend() {
        // Both checks need an earlier login that initialised the manager; otherwise this returns
        // false without touching UserState.
        if (mConnectionManager == null) {
            return false;
        }

        if (mConnectionManager.isInitialized() == false) {
            Log.d(TAG, "initialze connection manager");
            return false;
        }


        // MFS에 LOGOUT PACKET 처리
        AnsSetOffline ansSetOffline = new AnsSetOffline();
        ReqSetOffline reqSetOffline = new ReqSetOffline();
        mConnectionManager.makeHeader(reqSetOffline.header, (short) 0);

        try {
            byte[] sendData = reqSetOffline.Save();
            // 데이터와 함께 요청을 보냄 (응답이 있을 때까지 block.)
            byte[] recData = mConnectionManager.syncCall(sendData);
            if (recData == null) {
                UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
                // Timeout here records 4098, the code request also reports for a failed call,
                // while login's timeout records -1.
                UserState.getInstance().setErrorCode(4098);
                Log.e(TAG, "HSP Server timeout logout failed");
                destroyMRS();
                return false;
            }
            ansSetOffline.Load(recData, 0);
            Log.d(TAG, "ansSetOffline.header.status : " + ansSetOffline.header.status);
            UserState.getInstance().setErrorCode(ansSetOffline.header.status);
        } catch (final IOException e) {
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            UserState.getInstance().setErrorCode(-1);
            UserState.getInstance().setErrorDetail(e.getMessage());
            Log.e(TAG, "login failed", e);
            destroyMRS();
            return false;
        } catch (final XDRException e) {
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            UserState.getInstance().setErrorCode(-1);
            UserState.getInstance().setErrorDetail(e.getMessage());
            Log.e(TAG, "login failed", e);
            destroyMRS();
            return false;
        }

        // On success the heartbeat stops before the MRS environment is destroyed, and the state
        // becomes SUSPENDED; resume later recreates the environment.
        if(ansSetOffline.header.status == 0) {
            Log.d(TAG, "Login Status : " + UserState.getInstance());
            stopHeartBeatTask();
            destroyMRS();
            UserState.getInstance().setConnectState(UserState.ConnectState.SUSPENDED);
            return true;
        } else {
            Log.d(TAG, "Login Status : " + UserState.getInstance());
            // A nonzero status does not stop the heartbeat or destroy the MRS environment.
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            return false;
        }
    }

    /**
     * Resume 처리를 수행한다.
     * MRS 환경을 재생성하고 MFS와의 연결 테스트를 수행한다.
     * @return 성공하면 true, 실패하면 false
     */
    public boolean resume() {
        Log.d(TAG, "resume");

        if (mConnectionManager == null) {
            return false;
        }

        // Resume works only on a manager initialised by login; after terminate clears that flag it
        // returns false until login runs again.
        if (mConnectionManager.isInitialized() == false) {
            Log.d(TAG, "initialze connection manager");
            return false;
        }

        // MRS 환경 생성
        try {
            // Recreates the MRS environment that suspend destroyed.
            createMRS();
        } catch (final IllegalMRSObjectException e) {
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            UserState.getInstance().setErrorCode(-1);
            UserState.getInstance().setErrorDetail(e.getMessage());
            Log.e(TAG, "NOMAD_FAIL", e);
            return false;
        } catch (final AddressDuplicationException e) {
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            UserState.getInstance().setErrorCode(-1);
            UserState.getInstance().setErrorDetail(e.getMessage());
            Log.e(TAG, "NOMAD_FAIL", e);
            return false;
        }

        // MFS에 LOGIN PACKET 처리
        AnsSetOnline ansSetOnline = new AnsSetOnline();
        ReqSetOnline reqSetOnline = new ReqSetOnline();
        mConnectionManager.makeHeader(reqSetOnline.header, (short) 0);
        try {
            byte[] sendData = reqSetOnline.Save();
            // 데이터와 함께 요청을 보냄 (응답이 있을 때까지 block.)
            byte[] recData = mConnectionManager.syncCall(sendData);
            // Failures in this method, including timeout, leave the recreated MRS environment in
            // place.
            if (recData == null) {
                UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
                UserState.getInstance().setErrorCode(4098);
                Log.e(TAG, "HSP Server timeout login failed");
                return false;
            }
            ansSetOnline.Load(recData, 0);
            Log.d(TAG, "ansSetOnline.header.status : " + ansSetOnline.header.status);
            UserState.getInstance().setErrorCode(ansSetOnline.header.status);
        } catch (final IOException e) {
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            UserState.getInstance().setErrorCode(-1);
            UserState.getInstance().setErrorDetail(e.getMessage());
            Log.e(TAG, "login failed", e);
            return false;
        } catch (final XDRException e) {
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            UserState.getInstance().setErrorCode(-1);
            UserState.getInstance().setErrorDetail(e.getMessage());
            Log.e(TAG, "login failed", e);
            return false;
        }

        if(ansSetOnline.header.status == 0) {
            Log.d(TAG, "Login Status : " + UserState.getInstance());
            startHeartBeatTask();
            // Resume always sets ONLINE; the reply's firstLogin flag is not read here.
            UserState.getInstance().setConnectState(UserState.ConnectState.ONLINE);
            return true;
        } else {
            Log.d(TAG, "Login Status : " + UserState.getInstance());
            UserState.getInstance().setConnectState(UserState.ConnectState.NOMAD_FAIL);
            return false;
        }
    }

    /**
     * 요청 헤더 생성
     *
     * @param header ReqHeader
     * @param dummyType dummyType
     */
    public void makeHeader(ReqHeader header, short dummyType) {
        // Forwards to the connection manager, so it needs login to have set mConnectionManager.
        mConnectionManager.makeHeader(header, dummyType);
    }

    /**
     * 요청을 전송한다.
     *
     * @param context 사용자 지정 컨텍스트
     * @param sendData 전송할 메시지
     * @param handler 결과를 반환받을 핸들러
     */
    public void request(final Object context, final byte[] sendData, final HSPResHandler handler) {
        // The blocking syncCall runs on the shared thread pool, so request returns at once and the
        // handler is reached later through HandlerDelegator.
        HSPThreadPoolManager.execute(new Runnable() {
            public void run() {
                Log.d(TAG, "request");
                byte[] mRecData = null;
                boolean isSuccess = false;
                // An exception from syncCall leaves isSuccess false, so it is reported the same
                // way as a null reply.
                try {
                    // 데이터와 함께 요청을 보냄 (응답이 있을 때까지 block.)
                    mRecData = mConnectionManager.syncCall(sendData);
                    if (mRecData == null) {
                        isSuccess = false;
                    } else {
                        isSuccess = true;
                    }

                } catch (Exception e) {
                    //ignore exception
                }

                Log.d(TAG, "isSuccess : " + isSuccess);

                // A failed call destroys the MRS environment, so a later login or resume has to
                // recreate it before further calls.
                if (isSuccess == false) {
                    destroyMRS();
                }

                HSPResult result = null;
                // Results use the MFSCONNECTOR domain; failure carries 4098, and the received
                // bytes, null on failure, go to the handler with the result.
                if (isSuccess) {
                    result = HSPResult.getSuccessResult("MFSCONNECTOR");
                } else {
                    result = HSPResult.getResult("MFSCONNECTOR", 4098);
                }

                HandlerDelegator.delegateEventHolder(handler, context, result, mRecData);
            }
        });
    }


    /**
     * ReqNotifySyncMemberInfo를 HSP에 전송
     * Game Member Syncronization 처리를 수행한다.
     *
     * @param handler 결과를 반환받을 핸들러
     */
    public void sendNotifySyncMemberInfo(final HSPResHandler handler) {
        Log.d(TAG, "sendNotifySyncMemberInfo");
        // Sends only while HSPInternalState reports online; otherwise the handler gets MASHUP
        // 61442 with no network call.
        if (HSPInternalState.isOnline()) {
            ReqNotifySyncMemberInfo request = new ReqNotifySyncMemberInfo();


            makeHeader(request.header, (short) 0);
            try {
                byte[] sendData = request.Save();

                // Turns the transport result into the caller's: code 0 means the reply is parsed
                // and its header status reported under MASHUP, a parse failure gives 61441, and
                // any other code is passed on unchanged.
                request(null, sendData, new HSPResHandler() {
                    public void onReceive(Object context, HSPResult hspError, byte[] resData) {
                        if(hspError.getCode() == 0) {
                            AnsNotifySyncMemberInfo response = new AnsNotifySyncMemberInfo();
                            try {
                                response.Load(resData, 0);
                            } catch (IOException e) {
                                Log.e(TAG, e.toString(), e);
                                HandlerDelegator.delegateEventHolder(handler, null, HSPResult.getResult("MASHUP", 61441));
                                return;
                            } catch (XDRException e) {
                                Log.e(TAG, e.toString(), e);
                                HandlerDelegator.delegateEventHolder(handler, null, HSPResult.getResult("MASHUP", 61441));
                                return;
                            }
                            HSPResult result = HSPResult.getResult("MASHUP", response.header.status);
                            HandlerDelegator.delegateEventHolder(handler, null, result);
                        } else {
                            HandlerDelegator.delegateEventHolder(handler, null, hspError);
                        }
                    }
                });

            } catch (XDRException e) {
                // Failing to serialise the request also gives 61441, the same code as a reply that
                // cannot be parsed.
                Log.e(TAG, e.toString(), e);
                HSPResult result = HSPResult.getResult("MASHUP", 61441);
                HandlerDelegator.delegateEventHolder(handler, null, result);
            } catch (IOException e) {
                Log.e(TAG, e.toString(), e);
                HSPResult result = HSPResult.getResult("MASHUP", 61441);
                HandlerDelegator.delegateEventHolder(handler, null, result);
            }

        } else {
            HSPResult result = HSPResult.getResult("MASHUP", 61442);
            HandlerDelegator.delegateEventHolder(handler, null, result);
        }
    }



    /**
     * 접속 매니저를 초기화되지 않은 상태로 되돌린다.
     */
    public void terminate() {
        if (mConnectionManager != null) {
            // Only clears the initialised flag, so the next login rebuilds the manager with a new
            // response handler and that call's memberNo.
            mConnectionManager.setInitialized(false);
        }
    }

    /**
     * Each register call replaces the earlier handler of its kind; passing null drops it from the
     * hookers set up by the next login.
     */
    public void registerHSP12ServerPushMsgResponseHandler(final ServerPushMsgHSP12ResponseHandler handler) {
        mHsp12ServerPushMsgHandler = handler;
    }

    public void registerHSP13ServerPushMsgResponseHandler(final ServerPushMsgHSP13ResponseHandler handler) {
        mHsp13ServerPushMsgHandler = handler;
    }

    public void registerHSP12ServerPushPacketResponseHandler(final ServerPushPacketHSP12ResponseHandler handler) {
        mHsp12ServerPushPacketHandler = handler;
    }

    public void registerHSP13ServerPushPacketResponseHandler(final ServerPushPacketHSP13ResponseHandler handler) {
        mHsp13ServerPushPacketHandler = handler;
    }


    /**
     * Mashup 용 MFS 응답 핸들러
     */
    private class MashupResponseHandler implements ResponseHandler {
        private static final String TAG = "MashupResponseHandler";

        /**
         * Fixed at construction to the memberNo of the login that initialised the manager.
         */
        private final long mMemberNo;

        private MashupResponseHandler(long memberNo) {
            mMemberNo = memberNo;
        }

        /** {@inheritDoc} */
        public void onReceived(long sessionId, byte[] packet) {
            Log.d(TAG, "onReceived : " + sessionId);
            // The message ID is read from offset 0 and only logged; nothing is dispatched here.
            int msgId = Utility.GetMessageID(packet, 0);
            Log.d(TAG, "messageId : " + msgId);
        }

        /** {@inheritDoc} */
        public void onDeliverFail(long sessionId, byte[] packet) {
            Log.d(TAG, "onDeliverFail : " + sessionId);
            // The packet bytes are decoded with the platform default charset for the log only.
            Log.d(TAG, "onDeliverFail : " + new String(packet));
        }

        /** {@inheritDoc} */
        public String getCertData() {
            // The ticket is read from HSPCore on every call rather than kept here, so a changed
            // ticket is picked up.
            final String authData = HSPCore.getInstance().getTicket();
            // 티켓 값 자체는 로그에 남기지 않는다.
            Log.i(TAG, "Session Auth Data : " + (authData != null ? "(present)" : "null"));
            return authData;
        }

        /** {@inheritDoc} */
        public long getMemberNo() {
            Log.i(TAG, "Login Member No : " + mMemberNo);
            return mMemberNo;
        }

        /** {@inheritDoc} */
        public int getGameNo() {
            // The game number is also read fresh from HSPCore on each call.
            final int gameNo = HSPCore.getInstance().getGameNo();
            Log.i(TAG, "Game No : " + gameNo);
            return gameNo;
        }
    }
}
