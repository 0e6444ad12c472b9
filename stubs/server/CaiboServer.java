// Stand-in for the app's backend server, which can't be had: answers the app's routes from a JSON data file.
package server;

import com.google.common.io.ByteStreams;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CaiboServer {
    public interface Route {
        Object handle(Map<String, String> params, JsonObject data);
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject data;
    private final HttpServer http;

    private CaiboServer(JsonObject data, HttpServer http) {
        this.data = data;
        this.http = http;
    }

    public static CaiboServer start(File dataFile, int port) {
        try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            // Binds to the loopback address only, so just this machine's clients reach it, while
            // the app's real backend answers over the network.
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            CaiboServer server = new CaiboServer(JsonParser.parseReader(in).getAsJsonObject(), http);
            StartRoutes.register(server);
            LeagueRoutes.register(server);
            PersonalRoutes.register(server);
            WebRoutes.register(server);
            AuthorRoutes.register(server);
            UpdateRoutes.register(server);
            NewsRoutes.register(server);
            ExpertRoutes.register(server);
            ChatRoutes.register(server);
            MatchRoutes.register(server);
            RecordRoutes.register(server);
            LiveRoutes.register(server);
            VideoRoutes.register(server);
            http.createContext("/", server::serve);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0).baseUrl());
    }

    public void register(String path, Route route) {
        routes.put(path, route);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static JsonArray list(JsonObject data, String collection) {
        if (!data.has(collection)) data.add(collection, new JsonArray());
        return data.getAsJsonArray(collection);
    }

    public static List<JsonObject> find(JsonObject data, String collection, Map<String, String> params, String... fields) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(data, collection)) {
            JsonObject item = e.getAsJsonObject();
            boolean match = true;
            for (String f : fields) {
                String want = params.get(f);
                JsonElement have = item.get(f);
                if (want != null && (have == null || !have.isJsonPrimitive() || !want.equals(have.getAsString()))) match = false;
            }
            if (match) found.add(item);
        }
        return found;
    }

    public static JsonArray page(List<? extends JsonElement> items, Map<String, String> params, String pageParam, String sizeParam) {
        int size = Integer.parseInt(params.getOrDefault(sizeParam, String.valueOf(items.size())));
        int from = (Integer.parseInt(params.getOrDefault(pageParam, "1")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, items.size()); i++) out.add(items.get(i));
        return out;
    }

    public static JsonObject reply(String code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", data);
        return r;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Route route = routes.get(path);
        Object out;
        try {
            out = route == null ? null : route.handle(params(ex), data);
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", reply("500", e.toString(), null).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (out instanceof byte[]) {
            sendBytes(ex, (byte[]) out);
        } else if (out instanceof String) {
            send(ex, 200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
        } else {
            JsonElement json = out == null ? reply("404", "not found: " + path, null) : (JsonElement) out;
            send(ex, out == null ? 404 : 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String query = Objects.toString(ex.getRequestURI().getRawQuery(), "");
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            query += "&" + new String(ByteStreams.toByteArray(ex.getRequestBody()), StandardCharsets.UTF_8);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static void sendBytes(HttpExchange ex, byte[] bytes) throws IOException {
        String type = "application/octet-stream";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(Objects.toString(ex.getRequestHeaders().getFirst("Range"), ""));
        if (!m.matches()) {
            send(ex, 200, type, bytes);
            return;
        }
        int from = Integer.parseInt(m.group(1));
        int to = m.group(2).isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(m.group(2)), bytes.length - 1);
        if (from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        send(ex, 206, type, Arrays.copyOfRange(bytes, from, to + 1));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
