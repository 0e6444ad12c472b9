// Stand-in for the app's backend server: the score-live lists (football and basketball matches by
// status, day, league and page), score sync, follows, league filters and goal-alert settings.
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;
import static server.CaiboServer.page;
import static server.CaiboServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Matches live in "matches" with sport "football" or "basketball" and the app's field names; a
 * match's day is "match_date" or, when absent, "day" days from today ("config.liveToday" if set).
 * List types: "1" a day's matches, "2" those not finished, "3" finished, "4" not started, "5" the
 * user's follows; any other number is a lottery code matched against lotteryId. Follows are kept
 * in "follows" as {userId, playId, type} (type "1" football, "2" basketball).
 */
final class LiveRoutes {
    static void register(CaiboServer server) {
        server.register("live/issues", (p, d) -> {
            String type = p.getOrDefault("type", "");
            int from = "2".equals(type) ? 6 : "1".equals(type) ? 0 : 2;
            int to = "1".equals(type) ? -6 : "2".equals(type) ? 0 : -2;
            JsonArray days = new JsonArray();
            for (int i = from; i >= to; i--) {
                JsonObject day = new JsonObject();
                day.addProperty("issue", today(d).plusDays(i).toString());
                day.addProperty("isDay", i == 0 ? "1" : "0");
                days.add(day);
            }
            return reply("0000", "", days);
        });
        for (String sport : new String[] {"football", "basketball"}) {
            server.register("live/" + sport + "/matches", (p, d) -> {
                JsonObject r = reply("0000", "", page(matches(d, sport, p), p, "page", "size"));
                r.addProperty("count", String.valueOf(followed(d, userId(d, p.get("user_name")), sport).size()));
                r.addProperty("is_focus", "1");
                return r;
            });
            server.register("live/" + sport + "/leagues", (p, d) -> leagues(d, sport, p));
        }
        server.register("live/football/sync", (p, d) -> {
            List<String> ids = new ArrayList<>(Arrays.asList(p.getOrDefault("ids", "").split(",")));
            ids.addAll(Arrays.asList(p.getOrDefault("more_ids", "").split(",")));
            JsonArray scores = new JsonArray();
            for (JsonObject m : sport(d, "football")) {
                if (ids.contains(str(m, "paly_id"))) scores.add(score(m));
            }
            JsonObject r = new JsonObject();
            r.add("oldList", scores);
            return r;
        });
        server.register("live/basketball/sync", (p, d) -> {
            JsonArray scores = new JsonArray();
            for (JsonObject m : sport(d, "basketball")) {
                if ("1".equals(str(m, "match_status"))) scores.add(score(m));
            }
            return reply("0000", "", scores);
        });
        server.register("live/focus/add", (p, d) -> {
            if (match(d, p.get("play_id")) == null || !known(d, p.get("user_id"))) return reply("1", "no such match or user", null);
            if (find(d, "follows", keys(p), "userId", "playId", "type").isEmpty()) {
                JsonObject follow = new JsonObject();
                follow.addProperty("userId", p.get("user_id"));
                follow.addProperty("playId", p.get("play_id"));
                follow.addProperty("type", p.getOrDefault("type", "1"));
                list(d, "follows").add(follow);
            }
            return reply("0000", "", null);
        });
        server.register("live/focus/cancel", (p, d) -> {
            list(d, "follows").asList().removeAll(find(d, "follows", keys(p), "userId", "playId", "type"));
            return reply("0000", "", null);
        });
        server.register("live/notice/arrange", (p, d) -> {
            List<JsonObject> saved = find(d, "noticeArranges", p, "user_name");
            JsonObject r = reply("0000", "", null);
            r.addProperty("arrange", saved.isEmpty() ? "1" : str(saved.get(0), "arrange"));
            return r;
        });
        server.register("live/notice/setArrange", (p, d) -> {
            if (userId(d, p.get("user_name")) == null) return reply("1", "please log in", null);
            List<JsonObject> saved = find(d, "noticeArranges", p, "user_name");
            JsonObject entry = saved.isEmpty() ? new JsonObject() : saved.get(0);
            if (saved.isEmpty()) list(d, "noticeArranges").add(entry);
            entry.addProperty("user_name", p.get("user_name"));
            entry.addProperty("arrange", p.get("arrange"));
            return reply("0000", "", null);
        });
    }

    /** The match's day: its match_date, else "day" days from today. */
    static String matchDay(JsonObject d, JsonObject m) {
        return m.has("match_date") ? str(m, "match_date") : today(d).plusDays(m.get("day").getAsInt()).toString();
    }

    private static LocalDate today(JsonObject d) {
        JsonObject config = d.getAsJsonObject("config");
        return config != null && config.has("liveToday") ? LocalDate.parse(config.get("liveToday").getAsString()) : LocalDate.now();
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The sport's matches, each a copy carrying its match_date, by day and kick-off time. */
    private static List<JsonObject> sport(JsonObject d, String sport) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : find(d, "matches", Collections.singletonMap("sport", sport), "sport")) {
            JsonObject copy = m.deepCopy();
            copy.addProperty("match_date", matchDay(d, copy));
            out.add(copy);
        }
        out.sort(Comparator.comparing((JsonObject m) -> str(m, "match_date")).thenComparing(m -> str(m, "match_time")));
        return out;
    }

    private static JsonObject match(JsonObject d, String playId) {
        List<JsonObject> found = find(d, "matches", Collections.singletonMap("paly_id", String.valueOf(playId)), "paly_id");
        return found.isEmpty() ? null : found.get(0);
    }

    private static String userId(JsonObject d, String userName) {
        List<JsonObject> users = find(d, "users", Collections.singletonMap("user_name", String.valueOf(userName)), "user_name");
        return users.isEmpty() ? null : str(users.get(0), "userId");
    }

    private static boolean known(JsonObject d, String userId) {
        return !find(d, "users", Collections.singletonMap("userId", String.valueOf(userId)), "userId").isEmpty();
    }

    static Map<String, String> keys(Map<String, String> p) {
        Map<String, String> k = new TreeMap<>();
        k.put("userId", String.valueOf(p.get("user_id")));
        k.put("playId", String.valueOf(p.get("play_id")));
        k.put("type", p.getOrDefault("type", "1"));
        return k;
    }

    private static List<String> followed(JsonObject d, String userId, String sport) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : list(d, "follows")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "userId").equals(userId) && str(f, "type").equals("football".equals(sport) ? "1" : "2")) ids.add(str(f, "playId"));
        }
        return ids;
    }

    private static List<JsonObject> matches(JsonObject d, String sport, Map<String, String> p) {
        String type = p.getOrDefault("type", "1");
        String issue = p.getOrDefault("issue", "");
        List<String> leagues = Arrays.asList(p.getOrDefault("league_ids", "").split(","));
        List<String> follows = followed(d, userId(d, p.get("user_name")), sport);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : sport(d, sport)) {
            String status = str(m, "match_status");
            boolean onDay = issue.isEmpty() || issue.equals(str(m, "match_date"));
            boolean keep;
            switch (type) {
                case "1": keep = onDay; break;
                case "2": keep = status.equals("0") || status.equals("1"); break;
                case "3": keep = onDay && status.equals("2"); break;
                case "4": keep = onDay && status.equals("0"); break;
                case "5": keep = follows.contains(str(m, "paly_id")); break;
                default: keep = (status.equals("0") || status.equals("1")) && Arrays.asList(str(m, "lotteryId").split(",")).contains(type);
            }
            if (keep && (leagues.equals(Collections.singletonList("")) || leagues.contains(str(m, "league_id")))) {
                m.addProperty("is_focus", follows.contains(str(m, "paly_id")) ? "1" : "0");
                out.add(m);
            }
        }
        return out;
    }

    private static JsonObject score(JsonObject m) {
        JsonObject s = new JsonObject();
        s.addProperty("matchId", str(m, "paly_id"));
        s.addProperty("scoreHost", str(m, "home_score"));
        s.addProperty("awayHost", str(m, "guest_score"));
        s.addProperty("start", str(m, "match_status"));
        s.addProperty("status", str(m, "match_status_str"));
        s.addProperty("home_score_all", str(m, "home_score_all"));
        s.addProperty("guest_score_all", str(m, "guest_score_all"));
        return s;
    }

    /** The leagues of the matches on the issue day (all days without one), grouped by first letter. */
    private static JsonObject leagues(JsonObject d, String sport, Map<String, String> p) {
        Map<String, JsonObject> byId = new TreeMap<>();
        for (JsonObject m : sport(d, sport)) {
            String issue = p.getOrDefault("issue", "");
            if (!issue.isEmpty() && !issue.equals(str(m, "match_date"))) continue;
            JsonObject league = new JsonObject();
            league.addProperty("leagueId", str(m, "league_id"));
            league.addProperty("leagueName", str(m, "league_name"));
            byId.put(str(m, "league_name"), league);
        }
        Map<String, JsonArray> byLetter = new TreeMap<>();
        JsonArray flat = new JsonArray();
        JsonArray nba = new JsonArray();
        for (JsonObject league : byId.values()) {
            String letter = str(league, "leagueName").substring(0, 1).toUpperCase();
            byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(league);
            flat.add(league);
            if ("NBA".equals(str(league, "leagueName"))) nba.add(league);
        }
        JsonArray all = new JsonArray();
        byLetter.forEach((letter, content) -> {
            JsonObject group = new JsonObject();
            group.addProperty("letter", letter);
            group.add("content", content);
            all.add(group);
        });
        JsonObject data = new JsonObject();
        data.add("all", all);
        data.add("rm", flat);
        if ("basketball".equals(sport)) {
            data.add("nba", nba);
            data.add("jc", new JsonArray());
        } else {
            data.add("bd", new JsonArray());
            data.add("zc", new JsonArray());
            JsonObject config = d.getAsJsonObject("config");
            data.add("fiveLeague", config != null && config.has("fiveLeague") ? config.get("fiveLeague") : new JsonArray());
        }
        return reply("0000", "", data);
    }
}
