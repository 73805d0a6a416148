// Stand-in for the platform's notice server: unread notice count and the notice page of a game.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NoticeServer {
    public static final int PORT = 10082;
    private static final List<Notice> NOTICES = new CopyOnWriteArrayList<Notice>();
    private static HttpServer server;

    private static class Notice {
        final long time;
        final String text;

        Notice(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        server = Http.serve(PORT, "/", NoticeServer::handle);
    }

    public static void addNotice(String text) {
        NOTICES.add(new Notice(System.currentTimeMillis(), text));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.equals("/notReadCnt.nhn")) {
            long since = 0;
            for (String param : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                if (param.startsWith("time=") && param.length() > 5) {
                    try {
                        since = new SimpleDateFormat("yyyyMMddHHmmss").parse(param.substring(5)).getTime();
                    } catch (ParseException e) {
                        since = 0;
                    }
                }
            }
            int count = 0;
            for (Notice notice : NOTICES) {
                if (notice.time > since) {
                    count++;
                }
            }
            body = Integer.toString(count);
        } else if (path.equals("/notice.nhn")) {
            StringBuilder page = new StringBuilder("<html><body><h1>Notice</h1><ul>");
            for (Notice notice : NOTICES) {
                page.append("<li>").append(notice.text).append("</li>");
            }
            body = page.append("</ul></body></html>").toString();
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
