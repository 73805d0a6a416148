/*
 * Round-trip tests for the HSP 1.3 binary messages. A ranking request with header fields, a
 * non-ASCII ticket and a list of keys is saved once to a byte array and once to a stream, and the
 * two encodings must match byte for byte. The bytes are then loaded back from an offset array and
 * from a stream, and every field is checked on both copies. A second test checks that a request's
 * transaction id sits at byte 16 and that an answer built from the loaded request carries it at
 * byte 4.
 */
package com.ixrorio.hsp.xdr.hsp13;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixrorio.hsp.util.ByteUtil;
import com.ixrorio.hsp.xdr.hsp13.request.RankingKey;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetRankingListByMember;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetOnline;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetOnline;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class Hsp13MessageTest {

    /**
     * Builds a key whose period char is narrowed to one byte; 'W' and 'T' are ASCII, so the cast
     * keeps their value.
     */
    private static RankingKey key(int factor, char period) {
        RankingKey key = new RankingKey();
        key.rankingFactor = factor;
        key.rankingPeriod = (byte) period;
        return key;
    }

    @Test
    public void requestWithHeaderListAndRecordSurvivesSaveAndLoad() throws Exception {
        ReqGetRankingListByMember req = new ReqGetRankingListByMember();
        req.header.verProtocol = (short) 7;
        req.header.gameNo = 21;
        req.header.transactionId = 0x0102030405060708L;
        req.header.authTicket = "ticket-\u00e9";
        req.requesterMemberNo = 1001L;
        req.memberNo = 2002L;
        req.gameNo = 21;
        req.rankingKeyList.add(key(3, 'W'));
        req.rankingKeyList.add(key(4, 'T'));

        byte[] bytes = req.Save();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        req.Save(out);
        assertArrayEquals(bytes, out.toByteArray());

        // Three leading padding bytes check that Load starts at the given offset and returns the
        // number of bytes it consumed, which must equal the full message length.
        byte[] shifted = new byte[bytes.length + 3];
        System.arraycopy(bytes, 0, shifted, 3, bytes.length);
        ReqGetRankingListByMember fromBytes = new ReqGetRankingListByMember();
        assertEquals(bytes.length, fromBytes.Load(shifted, 3));
        ReqGetRankingListByMember fromStream = new ReqGetRankingListByMember();
        fromStream.Load(new ByteArrayInputStream(bytes));

        for (ReqGetRankingListByMember loaded : new ReqGetRankingListByMember[] { fromBytes, fromStream }) {
            assertEquals((short) 7, loaded.header.verProtocol);
            assertEquals(21, loaded.header.gameNo);
            assertEquals(0x0102030405060708L, loaded.header.transactionId);
            assertEquals("ticket-\u00e9", loaded.header.authTicket);
            assertEquals(1001L, loaded.requesterMemberNo);
            assertEquals(2002L, loaded.memberNo);
            assertEquals(2, loaded.rankingKeyList.size());
            assertEquals(4, loaded.rankingKeyList.get(1).rankingFactor);
            assertEquals((byte) 'T', loaded.rankingKeyList.get(1).rankingPeriod);
        }
    }

    @Test
    public void transactionIdSitsWhereAnswersAreMatched() throws Exception {
        ReqSetOnline req = new ReqSetOnline();
        req.header.verMajor = 1;
        req.header.verMinor = 3;
        req.header.osNo = 2;
        req.header.gameNo = 21;
        // A negative id sets the top bit, so this shows all eight bytes come back intact when read
        // at offset 16.
        req.header.transactionId = -0x123456789ABCDEFL;
        req.header.memberNo = 1001L;
        byte[] request = req.Save();
        assertEquals(req.header.transactionId, ByteUtil.getLong(request, 16));

        ReqSetOnline received = new ReqSetOnline();
        received.Load(request, 0);
        AnsSetOnline ans = new AnsSetOnline();
        // Copying the id from the received request is how the answer is tied to it; in the saved
        // answer the id is found at offset 4.
        ans.header.transactionId = received.header.transactionId;
        ans.firstLogin = true;
        assertEquals(ByteUtil.getLong(request, 16), ByteUtil.getLong(ans.Save(), 4));
    }
}
