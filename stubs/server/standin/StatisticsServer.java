// Stand-in for the platform's statistics (BIP) servers: records each report it receives.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatisticsServer {
    public static final int PORT = 10081;
    public static final List<String> REPORTS = new CopyOnWriteArrayList<String>();
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        server = Http.serve(PORT, "/", StatisticsServer::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean known = path.equals("/rta") || path.equals("/indicator") || path.equals("/stability");
        if (known) {
            REPORTS.add(path + "?" + URLDecoder.decode(String.valueOf(exchange.getRequestURI().getRawQuery()), StandardCharsets.UTF_8));
        }
        exchange.sendResponseHeaders(known ? 200 : 404, -1);
        exchange.close();
    }
}
