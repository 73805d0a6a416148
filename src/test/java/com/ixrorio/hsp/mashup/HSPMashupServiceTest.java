package com.ixrorio.hsp.mashup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.mashup.connector.ConnectionManager;
import com.ixrorio.hsp.mashup.connector.ResponseHandler;
import com.ixrorio.hsp.serverpush.ResponseHookerForHSP13ServerPushMsg;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetOnline;
import com.ixrorio.hsp.xdr.hsp13.response.AnsServerPushMsg;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetOnline;
import com.nhncorp.mrs.IllegalMRSObjectException;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameApiServer;
import standin.MrsServer;

@RunWith(RobolectricTestRunner.class)
public class HSPMashupServiceTest {
    private static final long MEMBER_NO = 4242L;

    private final ConnectionManager connectionManager = ConnectionManager.getInstance();
    private final long[] answeredMember = new long[1];

    private final ResponseHandler responseHandler = new ResponseHandler() {
        public void onReceived(long transactionId, byte[] message) {
        }

        public void onDeliverFail(long transactionId, byte[] message) {
        }

        public long getMemberNo() {
            return MEMBER_NO;
        }

        public int getGameNo() {
            return 1001;
        }

        public String getCertData() {
            return "ticket";
        }
    };

    @Before
    public void connect() throws Exception {
        MrsServer.start();
        MrsServer.setAnswerBuilder((memberNo, request) -> {
            answeredMember[0] = memberNo;
            AnsSetOnline answer = new AnsSetOnline();
            answer.firstLogin = true;
            return answer.Save();
        });
        connectionManager.setInitialized(false);
        connectionManager.initialize(new String[] {"127.0.0.1:" + MrsServer.PORT}, "A:0:1", 2, responseHandler, "udid");
    }

    @After
    public void restore() {
        connectionManager.setInitialized(false);
        GameApiServer.start();
        HSPCore core = HSPCore.getInstance();
        if (core != null && core.getState() == HSPState.HSP_STATE_ONLINE) {
            assertTrue(HSPMashupService.getInstance().login(core.getMemberNo()));
        }
    }

    private AnsSetOnline setOnline(ReqSetOnline request) throws Exception {
        connectionManager.makeHeader(request.header, (short) 0);
        byte[] answerBytes = connectionManager.syncCall(request.Save());
        if (answerBytes == null) {
            return null;
        }
        AnsSetOnline answer = new AnsSetOnline();
        answer.Load(answerBytes, 0);
        return answer;
    }

    @Test
    public void answerIsMatchedByTransactionId() throws Exception {
        ReqSetOnline request = new ReqSetOnline();
        AnsSetOnline answer = setOnline(request);
        assertEquals(request.header.transactionId, answer.header.transactionId);
        assertTrue(answer.firstLogin);
        assertEquals(MEMBER_NO, answeredMember[0]);
    }

    @Test
    public void serverPushReachesRegisteredHooker() throws Exception {
        setOnline(new ReqSetOnline());
        final AnsServerPushMsg[] pushed = new AnsServerPushMsg[1];
        CountDownLatch hooked = new CountDownLatch(1);
        connectionManager.getCallbackHandler().putResponseHooker(1000, new ResponseHookerForHSP13ServerPushMsg(response -> {
            pushed[0] = response;
            hooked.countDown();
        }));
        AnsServerPushMsg push = new AnsServerPushMsg();
        push.msg.messageContent = "hello";
        assertTrue(MrsServer.push(MEMBER_NO, push.Save()));
        for (int i = 0; i < 500 && hooked.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("hello", pushed[0].msg.messageContent);
    }

    @Test
    public void requestWithoutServerEndsInTransportFailure() throws Exception {
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        connectionManager.setInitialized(false);
        try {
            connectionManager.initialize(new String[] {"127.0.0.1:" + closed.getLocalPort()}, "A:0:1", 2, responseHandler, "udid");
            fail();
        } catch (IllegalMRSObjectException expected) {
        }
        assertNull(setOnline(new ReqSetOnline()));
    }
}
