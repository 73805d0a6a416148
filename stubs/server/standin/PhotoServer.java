// Stand-in for the platform's photo and image servers: stores uploaded profile photos and message images and serves them back.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public class PhotoServer {
    public static final int PORT = 10083;
    public static final String BASE = "http://127.0.0.1:" + PORT;
    private static final String PROFILES = "/hsp1_1/profiles/";
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<String, byte[]>();
    private static final AtomicLong ATTACH_NO = new AtomicLong();
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        server = Http.serve(PORT, "/", PhotoServer::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<String, String>();
        Http.parse(exchange.getRequestURI().getRawQuery(), query);
        byte[] upload;
        try (InputStream in = exchange.getRequestBody()) {
            upload = in.readAllBytes();
        }
        byte[] body = null;
        if (path.startsWith(PROFILES) && path.matches(".*/slots/\\d+/photo")) {
            body = FILES.get(path.substring(0, path.length() - "/photo".length()));
        } else if (path.startsWith(PROFILES) && path.matches(".*/slots/\\d+") && method.equals("POST")) {
            FILES.put(path, part(exchange, upload));
            body = new byte[0];
        } else if (path.startsWith(PROFILES) && path.matches(".*/slots/\\d+") && method.equals("DELETE")) {
            FILES.remove(path);
            body = new byte[0];
        } else if (path.startsWith(PROFILES) && path.endsWith("/attach") && method.equals("POST")) {
            String name = "/image/attach/" + ATTACH_NO.incrementAndGet() + ".jpeg";
            FILES.put(name, part(exchange, upload));
            body = ("{\"downUrl\":\"" + BASE + name + "\"}").getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/image/")) {
            body = FILES.containsKey(path) ? FILES.get(path) : icon(path);
        } else if (path.equals("/resize@") && query.get("src") != null && query.get("src").startsWith(BASE)) {
            byte[] source = FILES.get(query.get("src").substring(BASE.length()));
            body = source == null ? null
                    : resize(source, Integer.parseInt(query.get("width")), Integer.parseInt(query.get("height")));
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] part(HttpExchange exchange, byte[] upload) {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "\r\n--" + type.replaceAll(".*boundary=([^;]*).*", "$1");
        String text = new String(upload, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf(boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] icon(String path) throws IOException {
        if (!path.startsWith("/image/game/") && !path.startsWith("/image/achieve/")) {
            return null;
        }
        BufferedImage icon = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = icon.createGraphics();
        graphics.setColor(path.startsWith("/image/game/") ? Color.BLUE : path.endsWith("_on.png") ? Color.GREEN : Color.GRAY);
        graphics.fillRect(0, 0, 32, 32);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(icon, "png", out);
        return out.toByteArray();
    }

    private static byte[] resize(byte[] source, int width, int height) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(source));
        if (image == null) {
            return null;
        }
        BufferedImage resized = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = resized.createGraphics();
        graphics.drawImage(image, 0, 0, width, height, null);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(resized, "jpeg", out);
        return out.toByteArray();
    }
}
