/*
 * Stand-in for the notes service at www.notes-service.example, which can't be had here.
 * GET /channel?key=K&device=D records device D under key K; any other GET path answers
 * the file of that name in FOLDER. Start: java stubs/NotesService.java PORT FOLDER
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NotesService {
    private static final Map<String, Set<String>> devicesByKey = new HashMap<>();

    public static void main(String[] args) throws IOException {
        File folder = new File(args[1]);
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/channel")) {
                channel(exchange);
            } else {
                File file = new File(folder, new File(path).getName());
                if (file.isFile()) {
                    answer(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    answer(exchange, 404, "no such file".getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.start();
    }

    private static void channel(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String key = query.getOrDefault("key", "");
        String device = query.getOrDefault("device", "");
        if (key.isEmpty() || device.isEmpty()) {
            answer(exchange, 400, "key and device are required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int count;
        synchronized (devicesByKey) {
            Set<String> devices = devicesByKey.computeIfAbsent(key, k -> new HashSet<>());
            devices.add(device);
            count = devices.size();
        }
        answer(exchange, 200, ("registered " + device + "; key " + key + " has " + count + " device(s)")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
