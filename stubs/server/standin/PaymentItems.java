// Stand-in for the platform's order and item store: orders the payment stand-in took, and the game-API answers to ReqCheckItems/ReqDeliverStandAloneItems.
package standin;

import XDR.XDRException;

import com.ixrorio.hsp.xdr.hsp13.request.ReqCheckItems;
import com.ixrorio.hsp.xdr.hsp13.request.ReqDeliverStandAloneItems;
import com.ixrorio.hsp.xdr.hsp13.response.AnsCheckItems;
import com.ixrorio.hsp.xdr.hsp13.response.AnsDeliverStandAloneItems;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PaymentItems {
    private static final Map<Long, Order> orders = new LinkedHashMap<Long, Order>();
    private static long lastOrderSeq = 100;

    private static class Order {
        final long memberNo;
        final String productId;
        boolean paid;
        boolean delivered;

        Order(long memberNo, String productId) {
            this.memberNo = memberNo;
            this.productId = productId;
        }
    }

    static synchronized long newOrder(long memberNo, String productId) {
        orders.put(++lastOrderSeq, new Order(memberNo, productId));
        return lastOrderSeq;
    }

    static synchronized boolean confirm(long orderSeq, boolean paid) {
        Order order = orders.get(orderSeq);
        if (order == null || !(order.paid || paid)) {
            return false;
        }
        order.paid = true;
        return true;
    }

    static synchronized int undelivered(long memberNo) {
        int count = 0;
        for (Order order : orders.values()) {
            if (order.memberNo == memberNo && order.paid && !order.delivered) {
                count++;
            }
        }
        return count;
    }

    static synchronized void deliver(long memberNo, List<String> orderSeqs, List<String> deliveredSeqs, List<String> itemIds) {
        for (String orderSeq : orderSeqs) {
            Order order = orders.get(Long.valueOf(orderSeq.trim()));
            if (order != null && order.memberNo == memberNo && order.paid && !order.delivered) {
                order.delivered = true;
                deliveredSeqs.add(orderSeq.trim());
                itemIds.add(order.productId);
            }
        }
    }

    public static byte[] answer(byte[] request) throws IOException, XDRException {
        int msgId = ByteBuffer.wrap(request).getInt();
        if (msgId == ReqCheckItems.nMsgID) {
            ReqCheckItems req = new ReqCheckItems();
            req.Load(request, 0);
            AnsCheckItems ans = new AnsCheckItems();
            ans.header.transactionId = req.header.transactionId;
            ans.itemDeliveryResult.restItemCount = undelivered(req.memberNo);
            return ans.Save();
        }
        if (msgId == ReqDeliverStandAloneItems.nMsgID) {
            ReqDeliverStandAloneItems req = new ReqDeliverStandAloneItems();
            req.Load(request, 0);
            AnsDeliverStandAloneItems ans = new AnsDeliverStandAloneItems();
            ans.header.transactionId = req.header.transactionId;
            deliver(req.memberNo, req.requestKeyList, ans.itemDeliveryResult.requestKeyList, ans.itemDeliveryResult.itemIdList);
            return ans.Save();
        }
        return null;
    }
}
