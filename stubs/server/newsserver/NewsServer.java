// Stand-in for the news site's API: serves columns, news lists, articles and images from a JSON data file.
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * The data file holds {"tags": [{tag_id, name}], "news": [{nid, tag_id, title, summary, tag, main_picture,
 * author, publish_time, body, img}]}; img may be left out when an article has no images.
 */
public class NewsServer {

    private static final String[] LIST_FIELDS = {"nid", "title", "summary", "tag", "main_picture"};
    private static final String[] ARTICLE_FIELDS = {"nid", "title", "summary", "body", "author", "publish_time",
            "main_picture"};

    public static HttpServer start(int port, String dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        Path images = Paths.get(dataFile).toAbsolutePath().getParent().resolve("images");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", exchange -> {
            try {
                JsonElement info = answer(data, exchange.getRequestURI().getPath(), query(exchange));
                JsonObject body = new JsonObject();
                body.add("info", info);
                send(exchange, info == null ? 404 : 200, body);
            } catch (RuntimeException e) {
                JsonObject body = new JsonObject();
                body.addProperty("error", String.valueOf(e));
                send(exchange, 400, body);
            }
        });
        server.createContext("/images/", exchange -> {
            Path file = images.resolve(exchange.getRequestURI().getPath().substring(8)).normalize();
            if (file.getParent().equals(images) && Files.isRegularFile(file)) {
                send(exchange, 200, URLConnection.guessContentTypeFromName(file.toString()), Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    /**
     * The info of an answer, or null when the path or the article is unknown.
     */
    private static JsonElement answer(JsonObject data, String path, Map<String, String> query) {
        JsonObject info = new JsonObject();
        if (path.equals("/api/menu_tag")) {
            info.add("tags", data.get("tags"));
        } else if (path.equals("/api/news_list")) {
            int page = Integer.parseInt(query.get("page"));
            int pageSize = Integer.parseInt(query.get("page_size"));
            String tagId = query.get("tag_id");
            JsonArray news = new JsonArray();
            for (JsonElement item : data.getAsJsonArray("news")) {
                if (tagId.equals("-1") || tagId.equals(item.getAsJsonObject().get("tag_id").getAsString())) {
                    news.add(copy(item.getAsJsonObject(), LIST_FIELDS));
                }
            }
            JsonArray nodes = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(news.size(), page * pageSize); i++) {
                nodes.add(news.get(i));
            }
            info.addProperty("last_page", page * pageSize >= news.size());
            info.add("nodes", nodes);
        } else if (path.equals("/api/news_content")) {
            for (JsonElement item : data.getAsJsonArray("news")) {
                JsonObject news = item.getAsJsonObject();
                if (news.get("nid").getAsString().equals(query.get("nid"))) {
                    JsonObject node = copy(news, ARTICLE_FIELDS);
                    node.add("img", news.has("img") ? news.get("img") : new JsonArray());
                    info.add("node", node);
                    return info;
                }
            }
            return null;
        } else {
            return null;
        }
        return info;
    }

    private static JsonObject copy(JsonObject news, String[] fields) {
        JsonObject node = new JsonObject();
        for (String field : fields) {
            node.add(field, news.get(field));
        }
        return node;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        String dataFile = args.length > 0 ? args[0] : "stubs/server/news.json";
        start(18080, dataFile);
        System.out.println("News server listening on http://localhost:18080/ (API under /api/), data " + dataFile);
    }
}
