/*
 * Stand-in for the app's match server. It answers the POST of ApiConstants.TODAY_MATCHES_URL, whose form field
 * todayMatchRequest is {"match_date":"yyyy-MM-dd"}, with the matches of that date from a data file (one JSON match
 * a line, each with its "match_date"), read anew for each request, and serves the images beside that file under
 * /images/. Run: java stubs/server/MatchServer.java [PORT] [FILE]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class MatchServer {
    private static final Pattern MATCH_DATE = Pattern.compile("\"match_date\"\\s*:\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Path.of(args.length > 1 ? args[1] : "matches.jsonl"));
    }

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/todayMatches", exchange -> {
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    StandardCharsets.UTF_8);
            String date = dateOf(form);
            String reply = "{\"response\":\"No response\",\"error\":\"True\"}";
            if (date != null) {
                reply = "{\"response\":\"Success\",\"error\":\"False\",\"data\":[" + Files.readAllLines(data).stream()
                        .filter(line -> date.equals(dateOf(line))).collect(Collectors.joining(",")) + "]}";
            }
            send(exchange, reply.getBytes(StandardCharsets.UTF_8), "application/json");
        });
        server.createContext("/images/", exchange -> {
            Path image = data.resolveSibling(Path.of(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(image)) {
                send(exchange, Files.readAllBytes(image), "image/png");
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static String dateOf(String text) {
        Matcher matcher = MATCH_DATE.matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
