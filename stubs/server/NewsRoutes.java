// Stand-in for the app's backend server: news channels, feeds, articles, comments, praise, collect, delete.
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;
import static server.CaiboServer.page;
import static server.CaiboServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class NewsRoutes {
    static void register(CaiboServer server) {
        server.register("news/channels", (p, d) -> {
            List<JsonObject> saved = find(d, "userChannels", byUser(p), "user_name");
            List<String> mine = new ArrayList<>();
            for (JsonElement c : list(d, "channels")) {
                if (saved.isEmpty() && !"0".equals(str(c.getAsJsonObject(), "show"))) mine.add(str(c.getAsJsonObject(), "channel_id"));
            }
            if (!saved.isEmpty()) mine = Arrays.asList(str(saved.get(0), "ids").split(","));
            JsonObject data = new JsonObject();
            data.add("show", new JsonArray());
            data.add("hide", new JsonArray());
            for (String id : mine) {
                for (JsonObject c : find(d, "channels", named(p, "channel_id", id), "channel_id")) data.getAsJsonArray("show").add(c);
            }
            for (JsonElement c : list(d, "channels")) {
                if (!mine.contains(str(c.getAsJsonObject(), "channel_id"))) data.getAsJsonArray("hide").add(c);
            }
            return reply("0000", "", data);
        });
        server.register("news/channels/save", (p, d) -> {
            if (user(d, p) == null) return reply("0099", "please log in", null);
            List<JsonObject> saved = find(d, "userChannels", byUser(p), "user_name");
            JsonObject entry = saved.isEmpty() ? new JsonObject() : saved.get(0);
            if (saved.isEmpty()) list(d, "userChannels").add(entry);
            entry.addProperty("user_name", p.get("userName"));
            entry.addProperty("ids", p.getOrDefault("channelIds", ""));
            return reply("0000", "", null);
        });
        server.register("user/liveInfo", (p, d) -> {
            // A guest (no user name) is answered as not VIP.
            JsonObject user = p.getOrDefault("userName", "").isEmpty() ? new JsonObject() : user(d, p);
            if (user == null) return reply("0099", "no such user", null);
            JsonObject info = new JsonObject();
            info.add("head", user.get("head"));
            info.addProperty("is_vip", user.has("is_vip") ? user.get("is_vip").getAsString() : "0");
            for (String f : new String[] {"end_time", "sex", "signature"}) info.add(f, user.get(f));
            return reply("0000", "", info);
        });
        server.register("news/list", (p, d) -> {
            Map<String, String> filter = new HashMap<>(p);
            filter.values().removeIf(String::isEmpty);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : find(d, "news", filter, "channel_id", "post_id")) items.add(item(d, item));
            return reply("0000", "", page(items, p, "page", "size"));
        });
        server.register("news/related", (p, d) -> {
            JsonObject post = post(d, p);
            JsonArray related = new JsonArray();
            for (JsonObject item : post == null ? new ArrayList<JsonObject>() : find(d, "news", named(p, "channel_id", str(post, "channel_id")), "channel_id")) {
                if (item != post && related.size() < 3) related.add(item(d, item));
            }
            return reply("0000", "", related);
        });
        server.register("news/labels", (p, d) -> {
            JsonObject post = post(d, p);
            return reply("0000", "", post != null && post.has("labels") ? post.get("labels") : new JsonArray());
        });
        server.register("ad/image", (p, d) -> {
            List<JsonObject> ads = find(d, "ads", p, "position");
            return ads.isEmpty() ? reply("0099", "no ad", null) : reply("0000", "", ads.get(0));
        });
        server.register("news/state", (p, d) -> post(d, p) == null ? reply("0099", "This article has been deleted", null) : reply("0000", "", null));
        server.register("news/collection", (p, d) -> {
            JsonObject state = new JsonObject();
            state.addProperty("is_collection", mark(d, "collections", p, "post_id").isEmpty() ? "0" : "1");
            return reply("0000", "", state);
        });
        server.register("news/collection/add", (p, d) -> {
            if (user(d, p) == null || post(d, p) == null) return reply("0099", "cannot collect", null);
            if (mark(d, "collections", p, "post_id").isEmpty()) list(d, "collections").add(record(p.get("userName"), "post_id", p.get("post_id")));
            return reply("0000", "", null);
        });
        server.register("news/collection/cancel", (p, d) -> {
            for (JsonObject c : mark(d, "collections", p, "post_id")) list(d, "collections").remove(c);
            return reply("0000", "", null);
        });
        server.register("news/comments", (p, d) -> {
            JsonObject post = post(d, p);
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : find(d, "comments", p, "post_id")) comments.add(comment(d, c, p.getOrDefault("userName", "")));
            JsonObject page = new JsonObject();
            page.add("evaluation", page(comments, p, "page", "size"));
            JsonObject out = reply(post == null ? "0099" : "0000", post == null ? "This article has been deleted" : "", page);
            out.addProperty("evaluationCount", String.valueOf(comments.size()));
            out.addProperty("praiseNum", String.valueOf(praises(d, p.get("post_id"), "4", null)));
            out.addProperty("praiseStatus", praises(d, p.get("post_id"), "4", p.getOrDefault("userName", "")) > 0 ? 1 : 0);
            return out;
        });
        server.register("news/comment", (p, d) -> {
            JsonObject page = new JsonObject();
            page.add("evaluation", new JsonArray());
            for (JsonObject c : find(d, "comments", p, "id")) page.getAsJsonArray("evaluation").add(comment(d, c, p.getOrDefault("userName", "")));
            return reply("0000", "", page);
        });
        server.register("news/comments/add", (p, d) -> {
            JsonObject user = user(d, p);
            String content = p.getOrDefault("content", "").trim();
            if (user == null || post(d, p) == null || content.isEmpty()) return reply("0099", "cannot comment", null);
            JsonObject c = record(str(user, "user_name"), "post_id", p.get("post_id"));
            c.addProperty("id", "c" + System.nanoTime());
            c.addProperty("nick_name", user.has("nick_name") ? str(user, "nick_name") : str(user, "user_name"));
            c.add("head", user.get("head"));
            c.addProperty("content", content);
            c.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            JsonArray comments = new JsonArray();
            comments.add(c);
            comments.addAll(list(d, "comments"));
            d.add("comments", comments);
            return reply("0000", "Comment posted", null);
        });
        server.register("news/praise", (p, d) -> {
            if (user(d, p) == null) return reply("0099", "please log in", null);
            if (praises(d, p.get("id"), p.get("praiseType"), p.get("userName")) > 0) return reply("0099", "already praised", null);
            JsonObject praise = record(p.get("userName"), "id", p.get("id"));
            praise.addProperty("type", p.get("praiseType"));
            list(d, "praises").add(praise);
            return reply("0000", "", null);
        });
        server.register("news/praise/toggle", (p, d) -> {
            List<JsonObject> users = find(d, "users", p, "userId");
            if (users.isEmpty() || post(d, p) == null) return reply("0099", "please log in", null);
            String name = str(users.get(0), "user_name");
            for (JsonElement e : list(d, "praises").deepCopy()) {
                JsonObject old = e.getAsJsonObject();
                if (name.equals(str(old, "user_name")) && p.get("post_id").equals(str(old, "id")) && "4".equals(str(old, "type"))) {
                    list(d, "praises").remove(old);
                }
            }
            if (!"1".equals(p.get("state"))) {
                JsonObject praise = record(name, "id", p.get("post_id"));
                praise.addProperty("type", "4");
                list(d, "praises").add(praise);
            }
            return reply("0000", "", null);
        });
        server.register("author/attention", (p, d) -> {
            Map<String, String> key = byUser(p);
            key.put("author_name", p.getOrDefault("authorName", ""));
            return reply("0000", "", new com.google.gson.JsonPrimitive(find(d, "follows", key, "user_name", "author_name").isEmpty() ? "0" : "1"));
        });
        server.register("news/share", (p, d) -> reply(post(d, p) == null ? "0099" : "0000", "", null));
        server.register("news/delete", (p, d) -> {
            JsonObject post = post(d, p);
            if (post == null || !str(post, "user_name").equals(p.get("userName"))) return reply("0099", "Only the author can delete this article", null);
            list(d, "news").remove(post);
            return reply("0000", "", null);
        });
        server.register("vip/subscription", (p, d) -> {
            List<JsonObject> subs = find(d, "subscriptions", byUser(p), "user_name");
            JsonObject state = new JsonObject();
            state.addProperty("isOrdered", subs.isEmpty() ? "0" : str(subs.get(0), "isOrdered"));
            return reply("0000", "", state);
        });
    }

    /** A feed item as the app reads it: pictures always a list, the comment count from the comments. */
    static JsonObject item(JsonObject d, JsonObject news) {
        JsonObject item = news.deepCopy();
        if (!item.has("pic")) item.add("pic", new JsonArray());
        item.addProperty("comment_number", String.valueOf(find(d, "comments", named(new HashMap<>(), "post_id", str(news, "post_id")), "post_id").size()));
        return item;
    }

    private static JsonObject comment(JsonObject d, JsonObject c, String userName) {
        JsonObject out = c.deepCopy();
        out.addProperty("praiseNum", String.valueOf(praises(d, str(c, "id"), "5", null)));
        out.addProperty("praiseStatus", praises(d, str(c, "id"), "5", userName) > 0 ? 1 : 0);
        return out;
    }

    /** Praises of type ("4" an article, "5" a comment) for id, by userName or by anyone when it is null. */
    private static int praises(JsonObject d, String id, String type, String userName) {
        Map<String, String> key = named(new HashMap<>(), "id", id);
        key.put("type", type);
        if (userName != null) key.put("user_name", userName);
        return find(d, "praises", key, "id", "type", "user_name").size();
    }

    private static List<JsonObject> mark(JsonObject d, String collection, Map<String, String> p, String field) {
        Map<String, String> key = byUser(p);
        return p.getOrDefault("userName", "").isEmpty() ? new ArrayList<>() : find(d, collection, key, "user_name", field);
    }

    private static JsonObject record(String userName, String field, String value) {
        JsonObject r = new JsonObject();
        r.addProperty("user_name", userName);
        r.addProperty(field, value);
        return r;
    }

    private static JsonObject post(JsonObject d, Map<String, String> p) {
        List<JsonObject> posts = p.getOrDefault("post_id", "").isEmpty() ? new ArrayList<>() : find(d, "news", p, "post_id");
        return posts.isEmpty() ? null : posts.get(0);
    }

    private static JsonObject user(JsonObject d, Map<String, String> p) {
        List<JsonObject> users = p.getOrDefault("userName", "").isEmpty() ? new ArrayList<>() : find(d, "users", byUser(p), "user_name");
        return users.isEmpty() ? null : users.get(0);
    }

    /** The params with user_name set to the userName param, which records are kept under. */
    private static Map<String, String> byUser(Map<String, String> p) {
        return named(p, "user_name", p.getOrDefault("userName", ""));
    }

    /** The params with name set to value. */
    private static Map<String, String> named(Map<String, String> p, String name, String value) {
        Map<String, String> out = new HashMap<>(p);
        out.put(name, value);
        return out;
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
