// Stand-in for the platform's cross-game promotion (CGP) server: one promotion with a reward, completions per member.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.simple.JSONValue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class PromotionServer {
    public static final int PORT = 10085;
    public static final String BASE = "http://127.0.0.1:" + PORT;
    public static final String PROMOTED_PACKAGE = "jp.quatenex.sklinebirzzleplus";
    private static final String API = "/alpha/cgp/";
    private static final long PROMOTION_ID = 1;
    private static final Set<String> completed = new HashSet<String>();
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        server = Http.serve(PORT, "/", PromotionServer::handle);
    }

    public static void clearCompletions() {
        synchronized (completed) {
            completed.clear();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<String, String>();
        try (InputStream in = exchange.getRequestBody()) {
            Http.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        String member = params.get("memberNo");
        String type = "application/json; charset=UTF-8";
        byte[] body;
        if (path.equals(API + "checkPromotion.nhn")) {
            boolean reward;
            synchronized (completed) {
                reward = !completed.contains(member + ":" + PROMOTION_ID);
            }
            Map<String, Object> reply = new LinkedHashMap<String, Object>();
            reply.put("result", 0);
            reply.put("promoCheck", true);
            reply.put("rewardCheck", reward);
            reply.put("eventType", 0);
            reply.put("promoInfo", info(false));
            reply.put("rewardInfo", info(true));
            body = JSONValue.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals(API + "completePromotion.nhn")) {
            synchronized (completed) {
                completed.add(member + ":" + params.get("promotionId"));
            }
            body = "{\"result\":0}".getBytes(StandardCharsets.UTF_8);
        } else if (path.equals(API + "reportBI.nhn")) {
            body = "{\"result\":0}".getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".png")) {
            type = "image/png";
            body = banner();
        } else if (path.endsWith("/promo.html")) {
            type = "text/html; charset=UTF-8";
            body = ("<html><head><title>Birzzle Plus</title></head><body><a href=\"HSPUI://cgp_bnr\">"
                    + "<img src=\"/banner_port.png\"></a><h1>Birzzle Plus</h1><a href=\"HSPUI://cgp_promotion\">Get</a> "
                    + "<a href=\"HSPUI://cgp_promotion_execute\">Play</a></body></html>").getBytes(StandardCharsets.UTF_8);
        } else {
            body = null;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private static Map<String, Object> info(boolean reward) {
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("id", PROMOTION_ID);
        info.put("name", "Birzzle Plus");
        info.put("adhostGameNo", 1L);
        info.put("rewardGameNo", 1L);
        info.put("promoPageUrl", BASE + "/promo.html");
        info.put("promoGameNo", 2L);
        info.put("buttonUrl", "");
        info.put("bannerLandUrl", "");
        info.put("bannerPortUrl", BASE + "/banner_port.png");
        info.put("gameAndroidstoreUrl", "market://details?id=" + PROMOTED_PACKAGE);
        info.put("typeCode", 1L);
        info.put("packageName", PROMOTED_PACKAGE + "/.BirzzleLF");
        info.put("bubbleText", "Try Birzzle Plus!");
        info.put("rewardBeforePromotion", true);
        if (reward) {
            info.put("rewardCode", "COIN");
            info.put("rewardValue", 100L);
        }
        return info;
    }

    private static byte[] banner() throws IOException {
        BufferedImage image = new BufferedImage(64, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, 0xF08C1E);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
