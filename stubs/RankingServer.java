/*
 * Stand-in for the game's online ranking server, for trying the game and for its tests. It is
 * not the real server: plain Java, on loopback, keeping everything in memory. It keeps the
 * entries it is sent, answers the ranking sorted by points, and prints each tell-a-friend
 * message instead of mailing it.
 *
 * Start: java stubs/RankingServer.java [port]   (8765 by default, the JAD's Ranking-Url)
 *
 * GET /scores?name=N&country=C&points=P  keeps the entry, answers "rank<TAB>name<TAB>points" lines
 * GET /tell?to=ADDRESS&name=N&points=P   prints the message, answers "OK"
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RankingServer {
    /** Points by name and country */
    private final Map<String, Integer> entries = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        RankingServer server = new RankingServer();
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/scores", server::scores);
        http.createContext("/tell", server::tell);
        http.start();
        System.out.println("Ranking server on port " + port);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private synchronized void scores(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange);
        String name = q.get("name");
        int points;
        try {
            points = Integer.parseInt(q.getOrDefault("points", ""));
        } catch (NumberFormatException e) {
            answer(exchange, 400, "points must be a number\n");
            return;
        }
        if (name == null) {
            answer(exchange, 400, "name is missing\n");
            return;
        }
        entries.put(name + "\t" + q.getOrDefault("country", ""), points);
        List<Map.Entry<String, Integer>> ranking = new ArrayList<>(entries.entrySet());
        ranking.sort((a, b) -> b.getValue() - a.getValue());
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < ranking.size(); i++) {
            Map.Entry<String, Integer> e = ranking.get(i);
            String[] key = e.getKey().split("\t", 2);
            body.append(i + 1).append('\t').append(key[0]).append(" (").append(key[1])
                    .append(")\t").append(e.getValue()).append('\n');
        }
        answer(exchange, 200, body.toString());
    }

    private void tell(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange);
        if (q.get("to") == null || q.get("name") == null) {
            answer(exchange, 400, "to and name are needed\n");
            return;
        }
        System.out.println("Message to " + q.get("to") + ": " + q.get("name")
                + " invites you to the world tour, with " + q.get("points") + " ranking points.");
        answer(exchange, 200, "OK\n");
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
