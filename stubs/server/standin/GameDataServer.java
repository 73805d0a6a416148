// Stand-in for the game-data download server of DownloadManager: the info file (JSON plus its CRC32) and the files it lists.
package standin;

import android.os.Environment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

public class GameDataServer {
    public static final int PORT = 10086;
    private static final Map<String, byte[]> FILES = new LinkedHashMap<String, byte[]>();
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        addFile("title.png", 3000);
        addFile("stage1.png", 5000);
        server = Http.serve(PORT, "/", GameDataServer::handle);
    }

    private static void addFile(String name, int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (name.charAt(i % name.length()) + i);
        }
        FILES.put(name, data);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (path.endsWith("/Images/DownloadInfo.JSON")) {
            String[] parts = path.split("/");
            body = info(parts[parts.length - 3]);
        } else if (path.startsWith("/files/")) {
            body = FILES.get(path.substring("/files/".length()));
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] info(String appVersion) {
        String localDir = Environment.getExternalStorageDirectory() + "/LineBirzzle/.Images/";
        StringBuilder json = new StringBuilder("[{\"AppVersion\":\"" + appVersion + "\"}");
        for (Map.Entry<String, byte[]> file : FILES.entrySet()) {
            json.append(",{\"FileLength\":").append(file.getValue().length)
                .append(",\"LocalPath\":\"").append(localDir).append(file.getKey())
                .append("\",\"URL\":\"http://127.0.0.1:").append(PORT).append("/files/").append(file.getKey())
                .append("\",\"Version\":\"1\"}");
        }
        byte[] text = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
        CRC32 crc = new CRC32();
        crc.update(text);
        return ByteBuffer.allocate(text.length + 4).put(text).putInt((int) crc.getValue()).array();
    }
}
