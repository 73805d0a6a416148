// Stand-in for the platform's product, order and coin store: products on sale, orders the payment stand-in took, coin balances, and the game-API answers to ReqCheckItems/ReqDeliverStandAloneItems.
package standin;

import XDR.XDRException;

import com.ixrorio.hsp.xdr.hsp13.request.ReqCheckItems;
import com.ixrorio.hsp.xdr.hsp13.request.ReqDeliverStandAloneItems;
import com.ixrorio.hsp.xdr.hsp13.response.AnsCheckItems;
import com.ixrorio.hsp.xdr.hsp13.response.AnsDeliverStandAloneItems;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PaymentItems {
    private static final Map<Long, Order> orders = new LinkedHashMap<Long, Order>();
    private static final Map<String, Product> products = new LinkedHashMap<String, Product>();
    private static final Map<Long, Long> coins = new HashMap<Long, Long>();
    private static long lastOrderSeq = 100;

    static {
        addProduct("gold100", "100 Gold", 100);
        addProduct("gold550", "550 Gold", 500);
        addProduct("heart5", "5 Hearts", 30);
    }

    static class Product {
        final String name;
        final long price;

        Product(String name, long price) {
            this.name = name;
            this.price = price;
        }
    }

    private static class Order {
        final long memberNo;
        final String productId;
        final Product product;
        boolean paid;
        boolean delivered;

        Order(long memberNo, String productId, Product product) {
            this.memberNo = memberNo;
            this.productId = productId;
            this.product = product;
        }
    }

    public static synchronized void addProduct(String productId, String name, long price) {
        products.put(productId, new Product(name, price));
    }

    public static synchronized void giveCoins(long memberNo, long count) {
        coins.put(memberNo, balance(memberNo) + count);
    }

    static synchronized long balance(long memberNo) {
        Long balance = coins.get(memberNo);
        return balance == null ? 0 : balance;
    }

    static synchronized Product product(String productId) {
        return products.get(productId);
    }

    static synchronized long newOrder(long memberNo, String productId, Product product) {
        orders.put(++lastOrderSeq, new Order(memberNo, productId, product));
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

    static synchronized boolean payWithCoins(long orderSeq) {
        Order order = orders.get(orderSeq);
        if (order == null || order.paid || balance(order.memberNo) < order.product.price) {
            return false;
        }
        coins.put(order.memberNo, balance(order.memberNo) - order.product.price);
        order.paid = true;
        return true;
    }

    static synchronized void complete(long memberNo, long orderSeq) {
        Order order = orders.get(orderSeq);
        if (order != null && order.memberNo == memberNo) {
            order.delivered = true;
        }
    }

    static synchronized List<Map<String, Object>> history(long memberNo) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map.Entry<Long, Order> entry : orders.entrySet()) {
            Order order = entry.getValue();
            if (order.memberNo == memberNo) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("orderSeq", entry.getKey());
                row.put("prodId", order.productId);
                row.put("prodName", order.product.name);
                row.put("price", order.product.price);
                row.put("paid", order.paid);
                row.put("delivered", order.delivered);
                rows.add(row);
            }
        }
        return rows;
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
