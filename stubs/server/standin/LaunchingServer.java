// Stand-in for the platform's launching server: launching state and the addresses of all other servers on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.simple.JSONValue;

import static jp.quatenex.sklinebirzzle.DownloadManager.APPVERSION;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LaunchingServer {
    public static final int PORT = 10080;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/hsp/lnc/";
    private static final String HOST = "http://127.0.0.1:";
    private static final String PAGES = HOST + "10088/";
    public static final Map<String, String[]> GAMES = new ConcurrentHashMap<String, String[]>(Map.of(
            "1", new String[] { APPVERSION, APPVERSION }, "1001", new String[] { APPVERSION, APPVERSION }));
    public static final Set<String> BLOCKED_DEVICES = ConcurrentHashMap.newKeySet();
    public static volatile String inspection;
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        server = Http.serve(PORT, "/hsp/lnc/", LaunchingServer::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        if (path.endsWith("/getLaunchingInfos.json")) {
            Map<String, String> params = new HashMap<String, String>();
            Http.parse(exchange.getRequestURI().getRawQuery(), params);
            reply = launchingInfos(state(params));
        } else if (path.endsWith("/getUserData")) {
            byte[] body = "GameCIH\tmemory editor\tcom.cih.gamecih,com.cih.gamecih2\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            return;
        } else if (path.endsWith("/getCodeDetailUrl.json")) {
            reply.put("url", PAGES + "code?" + query);
        } else if (!path.endsWith("/redirection.json")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = JSONValue.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String state(Map<String, String> params) {
        String[] versions = GAMES.get(String.valueOf(params.get("gameNo")));
        String version = String.valueOf(params.get("gameClientVersion"));
        if (versions == null) {
            return "1";
        } else if (inspection != null) {
            return "8";
        } else if (BLOCKED_DEVICES.contains(params.get("udid"))) {
            return "91";
        }
        return older(version, versions[0]) ? "2" : older(version, versions[1]) ? "3" : "0";
    }

    private static boolean older(String version, String than) {
        String[] a = version.split("\\.");
        String[] b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
            if (diff != 0) {
                return diff < 0;
            }
        }
        return false;
    }

    private static Map<String, Object> launchingInfos(String state) {
        Map<String, Object> infos = new LinkedHashMap<String, Object>();
        infos.put("state", state);
        if (state.equals("8")) {
            infos.put("stateMessage", inspection);
        }
        infos.put("loginable", state.equals("0") || state.equals("3") ? "Y" : "N");
        infos.put("playable", "Y");
        infos.put("useRootingDetection", "N");
        infos.put("useHackingDetection", "Y");
        infos.put("litmusVersion", "1");
        infos.put("playableOnRootedPhone", "Y");
        infos.put("playableOnHackedPhone", "N");
        infos.put("HOLD_IDP_LOGIN", "N");
        infos.put("ENFORCED_IDP_LOGIN", "N");
        infos.put("heartBeatInterval", "60000");
        infos.put("maxRankingSize", 100L);
        infos.put("currentTime", System.currentTimeMillis());

        Map<String, String> servers = new LinkedHashMap<String, String>();
        servers.put("SILOS", "127.0.0.1:10090");
        servers.put("LOGIN", HOST + "10088");
        servers.put("MFS", "127.0.0.1:10091");
        servers.put("NOMAD", "A:0:1");
        servers.put("GAMESVR", HOST + "10086");
        servers.put("RTA_BIP", HOST + "10081/rta");
        servers.put("GAME_INDICATOR_BIP", HOST + "10081/indicator");
        servers.put("STABILITY_BIP", HOST + "10081/stability");
        servers.put("NOTICE", HOST + "10082");
        servers.put("PHOTO", HOST + "10083");
        servers.put("IMAGE", HOST + "10083/image/");
        servers.put("IMAGE_RESIZE", HOST + "10083/resize");
        servers.put("CS", PAGES + "cs");
        servers.put("GAME_PLUS", PAGES + "gameplus");
        servers.put("LCS", PAGES + "lcs");
        infos.put("serverInfos", servers);

        for (String page : new String[] { "privacyUrl", "termsUrl", "smartTermsUrl", "downloadUrl", "smsCertHelpUrl",
                "faqUrl", "punishInfoUrl", "miniBannerUrl", "webCSUrl", "gameRedirectionUrl", "maintenanceInfoUrl" }) {
            infos.put(page, PAGES + page);
        }
        infos.put("webUiBase", PAGES + "webui/");

        Map<String, Object> payment = new LinkedHashMap<String, Object>();
        payment.put("shopServerUrl", HOST + "10084/alpha/shop");
        payment.put("storeGatewayUrl", HOST + "10084/alpha/sg");
        payment.put("billingServerUrl", HOST + "10084/alpha/billing");
        payment.put("coinPageUrl", PAGES + "coin");
        payment.put("googleCheckoutPurchaseTimeout", "20000");
        Map<String, Object> maintenanceInfo = new LinkedHashMap<String, Object>();
        maintenanceInfo.put("maintenances", new java.util.ArrayList<Object>());
        payment.put("maintenanceInfo", maintenanceInfo);
        infos.put("payment", payment);

        Map<String, Object> cgp = new LinkedHashMap<String, Object>();
        cgp.put("cgpServerUrl", HOST + "10085/alpha/cgp");
        infos.put("cgp", cgp);
        return infos;
    }
}
