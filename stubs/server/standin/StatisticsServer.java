// Stand-in for the platform's statistics (BIP) servers: records each report it receives.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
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
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", StatisticsServer::handle);
            server.start();
        } catch (BindException e) {
            return;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean known = path.equals("/rta") || path.equals("/indicator") || path.equals("/stability");
        if (known) {
            REPORTS.add(path + "?" + exchange.getRequestURI().getRawQuery());
        }
        exchange.sendResponseHeaders(known ? 200 : 404, -1);
        exchange.close();
    }
}
