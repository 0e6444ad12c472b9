// Stand-in for the app's backend server: author applications, their SMS codes and uploaded pictures;
// author pages, a reader's browse history and favourites.
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;
import static server.CaiboServer.page;
import static server.CaiboServer.reply;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class AuthorRoutes {
    static void register(CaiboServer server) {
        server.register("author/status", (p, d) -> {
            List<JsonObject> applied = find(d, "authorApplications", p, "userId");
            JsonObject none = new JsonObject();
            none.addProperty("STATUS", "-2");
            return reply("0000", "", applied.isEmpty() || !p.containsKey("userId") ? none : applied.get(0));
        });
        server.register("author/verifyCode", (p, d) -> {
            if (find(d, "smsCodes", p, "mobile").isEmpty()) {
                JsonObject sent = new JsonObject();
                sent.addProperty("mobile", p.get("mobile"));
                // No SMS is sent: the code only lands in smsCodes, where author/apply checks it,
                // while the real route must text it to the mobile for a user to type it.
                sent.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
                list(d, "smsCodes").add(sent);
            }
            JsonObject r = new JsonObject();
            r.addProperty("status", "0000");
            r.addProperty("message", "Code sent");
            return r;
        });
        server.register("author/upload", (p, d) -> {
            JsonObject image = new JsonObject();
            image.addProperty("id", String.valueOf(list(d, "images").size() + 1));
            image.addProperty("data", p.get("image"));
            list(d, "images").add(image);
            JsonObject r = new JsonObject();
            r.addProperty("url", server.baseUrl() + "author/image?id=" + image.get("id").getAsString());
            return r;
        });
        server.register("author/image", (p, d) -> {
            List<JsonObject> images = find(d, "images", p, "id");
            return images.isEmpty() ? null : Base64.getDecoder().decode(images.get(0).get("data").getAsString());
        });
        server.register("author/apply", (p, d) -> {
            if (!p.containsKey("mobile") || !p.containsKey("code") || find(d, "smsCodes", p, "mobile", "code").isEmpty()) {
                return reply("1", "Wrong SMS code", null);
            }
            JsonObject application = new JsonObject();
            application.addProperty("userId", p.get("userId"));
            application.addProperty("STATUS", "0");
            String[][] fields = {{"IMAGE_URL", "imageUrl"}, {"AUTHOR_NAME", "authorName"}, {"INTRODUCTION", "introduction"},
                    {"ID_CARD", "idCard"}, {"EMAIL", "email"}, {"MOBILE", "mobile"}};
            for (String[] f : fields) application.addProperty(f[0], p.get(f[1]));
            list(d, "authorApplications").add(application);
            return reply("0000", "", null);
        });
        server.register("author/description", (p, d) -> {
            List<JsonObject> authors = find(d, "authors", named("user_name", p.getOrDefault("authorName", "")), "user_name");
            return authors.isEmpty() ? reply("0099", "No such author", null) : reply("0000", "", authors.get(0));
        });
        server.register("author/articles", (p, d) -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject news : find(d, "news", named("user_name", p.getOrDefault("authorName", "")), "user_name")) items.add(NewsRoutes.item(d, news));
            return reply("0000", "", page(items, p, "page", "size"));
        });
        server.register("news/history", (p, d) -> reply("0000", "", page(posts(d, "browseHistory", p), p, "page", "size")));
        server.register("news/favorites", (p, d) -> reply("0000", "", page(posts(d, "collections", p), p, "page", "size")));
    }

    /** The articles the user's records in collection point at, the latest record first. */
    private static List<JsonObject> posts(JsonObject d, String collection, Map<String, String> p) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject record : find(d, collection, named("user_name", p.getOrDefault("userName", "")), "user_name")) {
            for (JsonObject news : find(d, "news", named("post_id", record.get("post_id").getAsString()), "post_id")) items.add(0, NewsRoutes.item(d, news));
        }
        return items;
    }

    private static Map<String, String> named(String name, String value) {
        Map<String, String> m = new HashMap<>();
        m.put(name, value);
        return m;
    }
}
