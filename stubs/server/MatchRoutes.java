// Stand-in for the app's backend server: the match screen's routes (detail, line-ups, statistics,
// analysis, live text, follow).
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;
import static server.CaiboServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MatchRoutes {
    static void register(CaiboServer server) {
        server.register("match/info", (p, d) -> {
            List<JsonObject> found = find(d, "matches", p, "paly_id", "type");
            if (found.isEmpty()) return reply("0001", "no such match", null);
            JsonObject info = found.get(0).deepCopy();
            info.remove("detail");
            if (!info.has("match_date")) info.addProperty("match_date", LiveRoutes.matchDay(d, info) + " " + info.get("match_time").getAsString() + ":00");
            return reply("0000", "", info);
        });
        server.register("match/footballDetail", (p, d) -> {
            JsonObject detail = detail(d, p);
            return detail == null ? reply("0001", "no such match", null) : reply("0000", "", detail);
        });
        server.register("match/basketballDetail", (p, d) -> detail(d, p));
        server.register("match/follow", (p, d) -> {
            if (p.getOrDefault("user_id", "").isEmpty()) return reply("0002", "请先登录", null);
            if (follows(d, p).isEmpty()) {
                JsonObject follow = new JsonObject();
                LiveRoutes.keys(p).forEach(follow::addProperty);
                list(d, "follows").add(follow);
            }
            return reply("0000", "", null);
        });
        server.register("match/unfollow", (p, d) -> {
            for (JsonObject follow : follows(d, p)) list(d, "follows").remove(follow);
            return reply("0000", "", null);
        });
        server.register("match/recordWatch", (p, d) -> {
            JsonObject watch = new JsonObject();
            watch.addProperty("user_id", p.get("user_id"));
            watch.addProperty("type", p.get("type"));
            list(d, "watches").add(watch);
            return reply("0000", "", null);
        });
        server.register("match/lineup", (p, d) -> {
            List<JsonObject> found = find(d, "lineups", p, "play_id", "side");
            return reply("0000", "", found.isEmpty() ? null : found.get(0));
        });
        server.register("match/aiPlans", (p, d) -> {
            JsonArray plans = new JsonArray();
            find(d, "aiPlans", p, "play_id").forEach(plans::add);
            return reply("0000", "", plans);
        });
        server.register("match/analysis", (p, d) -> {
            List<JsonObject> found = find(d, "analyses", p, "play_id");
            return found.isEmpty() ? null : found.get(0);
        });
        server.register("match/stats", (p, d) -> {
            List<JsonObject> found = find(d, "matchStats", p, "play_id");
            if (found.isEmpty()) return reply("0001", "no statistics", null);
            JsonObject stats = found.get(0).deepCopy();
            stats.addProperty("code", "0000");
            return stats;
        });
        server.register("match/liveText", (p, d) -> {
            List<JsonObject> lines = find(d, "liveTexts", p, "play_id");
            if (lines.isEmpty()) return reply("0351", "no live text", new JsonArray());
            long last = p.getOrDefault("last_id", "").isEmpty() ? -1 : Long.parseLong(p.get("last_id"));
            JsonArray after = new JsonArray();
            for (JsonObject line : lines) {
                if (line.get("id").getAsLong() > last) after.add(line);
            }
            return reply("0000", "", after);
        });
    }

    /** The match's header with the asking user's follow state. */
    private static JsonObject detail(JsonObject d, Map<String, String> p) {
        Map<String, String> byId = new HashMap<>();
        byId.put("paly_id", p.get("play_id"));
        List<JsonObject> found = find(d, "matches", byId, "paly_id");
        if (found.isEmpty()) return null;
        JsonObject detail = found.get(0).getAsJsonObject("detail").deepCopy();
        detail.addProperty("isAttention", follows(d, p).isEmpty() ? "0" : "1");
        return detail;
    }

    /** The user's follow of the match, kept in the score pages' shape. */
    private static List<JsonObject> follows(JsonObject d, Map<String, String> p) {
        return find(d, "follows", LiveRoutes.keys(p), "userId", "playId");
    }
}
