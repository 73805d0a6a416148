package com.ixrorio.hsp.mashup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrorio.hsp.mashup.connector.ConnectionManager;
import com.ixrorio.hsp.mashup.connector.ResponseHandler;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetOnline;
import com.ixrorio.hsp.xdr.hsp13.response.AnsServerPushMsg;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetOnline;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MrsServer;

@RunWith(RobolectricTestRunner.class)
public class HSPMashupServiceTest {
    private static final long MEMBER_NO = 4242L;

    private final ConnectionManager connectionManager = ConnectionManager.getInstance();
    private final long[] answeredMember = new long[1];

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
        connectionManager.initialize(new String[] {"127.0.0.1:" + MrsServer.PORT}, "A:0:1", 2, new ResponseHandler() {
            public void onReceived(long transactionId, byte[] message) {
            }

            public void onDeliverFail(long transactionId, byte[] message) {
            }

            public long getMemberNo() {
                return MEMBER_NO;
            }

            public int getGameNo() {
                return 7;
            }

            public String getCertData() {
                return "ticket";
            }
        }, "udid");
    }

    @After
    public void reset() {
        connectionManager.setInitialized(false);
        MrsServer.setAnswerBuilder(null);
    }

    private AnsSetOnline setOnline() throws Exception {
        ReqSetOnline request = new ReqSetOnline();
        connectionManager.makeHeader(request.header, (short) 0);
        AnsSetOnline answer = new AnsSetOnline();
        answer.Load(connectionManager.syncCall(request.Save()), 0);
        assertEquals(request.header.transactionId, answer.header.transactionId);
        return answer;
    }

    @Test
    public void answerIsMatchedByTransactionId() throws Exception {
        assertTrue(setOnline().firstLogin);
        assertEquals(MEMBER_NO, answeredMember[0]);
    }

    @Test
    public void serverPushReachesRegisteredHooker() throws Exception {
        setOnline();
        final byte[][] hooked = new byte[1][];
        final CountDownLatch pushed = new CountDownLatch(1);
        connectionManager.getCallbackHandler().putResponseHooker(1000, (source, message) -> {
            hooked[0] = message;
            pushed.countDown();
            return true;
        });
        AnsServerPushMsg push = new AnsServerPushMsg();
        push.msg.messageContent = "hello";
        assertTrue(MrsServer.push(MEMBER_NO, push.Save()));
        assertTrue(pushed.await(5, TimeUnit.SECONDS));
        assertArrayEquals(push.Save(), hooked[0]);
    }
}
