// Stand-in for the platform's payment servers (shop server and store gateway): orders stay unpaid unless a test sets paid or gives coins.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.simple.JSONValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PaymentServer {
    public static final int PORT = 10084;
    public static final long NO_PRODUCT = 2;
    public static volatile boolean paid;
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        server = Http.serve(PORT, "/alpha/", PaymentServer::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        Http.parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            Http.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        Map<String, Object> reply = answer(exchange.getRequestURI().getPath(), params);
        byte[] body = reply == null ? new byte[0] : JSONValue.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> answer(String path, Map<String, String> params) {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("status", 0L);
        reply.put("msg", "");
        long memberNo = params.containsKey("memberNo") ? Long.parseLong(params.get("memberNo")) : 0;
        switch (path) {
            case "/alpha/shop/shop.nhn": {
                String productId = params.get("prodId");
                PaymentItems.Product product = PaymentItems.product(productId);
                if (product == null) {
                    reply.put("status", NO_PRODUCT);
                    reply.put("msg", "No such product: " + productId);
                    return reply;
                }
                long orderSeq = PaymentItems.newOrder(memberNo, productId, product);
                Map<String, Object> storeAddInfo = new LinkedHashMap<String, Object>();
                storeAddInfo.put("appId", "STANDIN");
                storeAddInfo.put("tid", "T" + orderSeq);
                storeAddInfo.put("price", product.price);
                storeAddInfo.put("prodName", product.name);
                reply.put("orderSeq", orderSeq);
                reply.put("storeAddInfo", storeAddInfo);
                return reply;
            }
            case "/alpha/sg/confirmOrder.nhn":
            case "/alpha/sg/retryOrder.nhn": {
                long orderSeq = Long.parseLong(params.get("orderSeq"));
                String storeId = params.get("storeId");
                if (!("SB".equals(storeId) ? PaymentItems.payWithCoins(orderSeq) : PaymentItems.confirm(orderSeq, paid))) {
                    reply.put("status", 1L);
                    reply.put("msg", "not paid");
                } else if ("SB".equals(storeId) || "TEST".equals(storeId)) {
                    // These stores' clients report no completion (C3), so the paid order counts as delivered.
                    PaymentItems.complete(memberNo, orderSeq);
                }
                return reply;
            }
            case "/alpha/shop/checkitem.nhn":
                reply.put("remain", PaymentItems.undelivered(memberNo) > 0 ? 0L : -1L);
                return reply;
            case "/alpha/shop/deliverStandAloneItem.nhn": {
                List<String> orderSeqs = Arrays.asList(params.get("orderSeqList").replace("%7C", "|").split("\\|"));
                List<String> delivered = new ArrayList<String>();
                List<String> itemIds = new ArrayList<String>();
                PaymentItems.deliver(memberNo, orderSeqs, delivered, itemIds);
                List<Long> deliveredSeqs = new ArrayList<Long>();
                for (String orderSeq : delivered) {
                    deliveredSeqs.add(Long.valueOf(orderSeq));
                }
                reply.put("orderSeqList", deliveredSeqs);
                reply.put("itemIdList", itemIds);
                return reply;
            }
            case "/alpha/sg/ggsb/getBalance.nhn":
                reply.put("balance", PaymentItems.balance(memberNo));
                return reply;
            case "/alpha/shop/history.nhn": {
                List<Map<String, Object>> orders = PaymentItems.history(memberNo);
                int end = Math.min(orders.size(), Integer.parseInt(params.get("endRow")));
                reply.put("totalCount", (long) orders.size());
                reply.put("orderHistory", orders.subList(Math.max(0, Math.min(end, Integer.parseInt(params.get("startRow")) - 1)), end));
                return reply;
            }
            case "/alpha/sg/sendStatus.nhn":
                if ("C3".equals(params.get("txLevel"))) {
                    PaymentItems.complete(memberNo, Long.parseLong(params.get("orderSeq")));
                }
                return reply;
            case "/alpha/sg/ggsb/cancelOrder.nhn":
            case "/alpha/shop/error.nhn":
                return reply;
            default:
                return null;
        }
    }
}
