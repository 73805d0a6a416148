// Stand-in for the platform's web pages that the SDK screens open (web UI, terms, FAQ, customer center, maintenance).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class PageServer {
    public static final int PORT = 10088;
    public static final String BASE = "http://127.0.0.1:" + PORT;
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        server = Http.serve(PORT, "/", PageServer::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String title = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + "<p id=\"ticket\"></p>"
                + "<script>function showTicket(code, ticket) { document.getElementById('ticket').innerHTML = ticket; }</script>"
                + "<a href=\"HSP://getTicket?callback=showTicket\">Ticket</a> "
                + "<a href=\"HSP://closeView\">Back</a> <a href=\"HSP://closeAllView\">Close</a>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
