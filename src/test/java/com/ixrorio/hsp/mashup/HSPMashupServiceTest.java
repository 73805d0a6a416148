/*
 * Checks that the shared mashup ConnectionManager, initialized against a loopback port with no
 * listener, throws during initialize and then returns null from a synchronous call. The singleton
 * is marked uninitialized before and after the test, and teardown logs the mashup service back in
 * when HSPCore is online.
 */
package com.ixrorio.hsp.mashup;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.mashup.connector.ConnectionManager;
import com.ixrorio.hsp.mashup.connector.ResponseHandler;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetOnline;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetOnline;
import com.nhncorp.mrs.IllegalMRSObjectException;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HSPMashupServiceTest {
    private static final long MEMBER_NO = 4242L;

    private final ConnectionManager connectionManager = ConnectionManager.getInstance();

    /**
     * Ignores delivery events and supplies a fixed member number, game number and certificate
     * string to initialize.
     */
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

    @After
    public void restore() {
        connectionManager.setInitialized(false);
        HSPCore core = HSPCore.getInstance();
        if (core != null && core.getState() == HSPState.HSP_STATE_ONLINE) {
            assertTrue(HSPMashupService.getInstance().login(core.getMemberNo()));
        }
    }

    /**
     * Stamps the header, sends the saved request synchronously and decodes the reply; a null reply
     * is returned as null rather than decoded.
     */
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
    public void requestWithoutServerEndsInTransportFailure() throws Exception {
        // Binding to port 0 and closing at once yields a loopback port that refuses connections.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        connectionManager.setInitialized(false);
        try {
            // initialize must throw IllegalMRSObjectException; fail runs only if it returns
            // normally.
            connectionManager.initialize(new String[] {"127.0.0.1:" + closed.getLocalPort()}, "A:0:1", 2, responseHandler, "udid");
            fail();
        } catch (IllegalMRSObjectException expected) {
        }
        assertNull(setOnline(new ReqSetOnline()));
    }
}
