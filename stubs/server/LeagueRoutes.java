// Stand-in for the app's backend server: my leagues (read, save), league standings and the points history.
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;
import static server.CaiboServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class LeagueRoutes {
    static void register(CaiboServer server) {
        server.register("league/edit", (p, d) -> {
            JsonArray mine = mine(d, p.getOrDefault("userName", ""));
            JsonArray groups = new JsonArray();
            for (JsonElement g : list(d, "leagueGroups")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                String status = group.get("match_status").getAsString();
                JsonArray leagues = new JsonArray();
                if ("wode".equals(status)) {
                    for (JsonElement id : mine) leagues.add(league(d, id.getAsString()));
                } else {
                    for (JsonElement l : list(d, "leagues")) {
                        JsonObject league = l.getAsJsonObject();
                        if (status.equals(league.get("match_status").getAsString()) && !mine.contains(league.get("match_id"))) {
                            leagues.add(league);
                        }
                    }
                }
                group.add("match_list", leagues);
                groups.add(group);
            }
            return reply("0000", "", groups);
        });
        server.register("league/save", (p, d) -> {
            String user = p.getOrDefault("userName", "");
            if (user.isEmpty()) return reply("1", "please log in", null);
            Map<Integer, String> ordered = new TreeMap<>();
            for (String entry : p.getOrDefault("mine", "").split(";")) {
                String[] parts = entry.split("_");
                if (entry.isEmpty()) continue;
                if (parts.length != 3 || league(d, parts[1]) == null) return reply("1", "unknown league: " + entry, null);
                ordered.put(Integer.parseInt(parts[2]), parts[1]);
            }
            JsonArray mine = new JsonArray();
            for (String id : ordered.values()) mine.add(id);
            List<JsonObject> saved = find(d, "myLeagues", Collections.singletonMap("userName", user), "userName");
            JsonObject entry = saved.isEmpty() ? new JsonObject() : saved.get(0);
            if (saved.isEmpty()) {
                entry.addProperty("userName", user);
                list(d, "myLeagues").add(entry);
            }
            entry.add("mine", mine);
            return reply("0000", "", null);
        });
        server.register("league/rank", (p, d) -> {
            List<JsonObject> seasons = find(d, "leagueRanks", p, "matchId");
            JsonArray names = new JsonArray();
            for (JsonObject s : seasons) names.add(s.get("season"));
            JsonObject data = new JsonObject();
            data.add("seasons", names);
            for (JsonObject s : seasons) {
                if (p.getOrDefault("season", "").isEmpty() || s.get("season").getAsString().equals(p.get("season"))) {
                    data.add("season", s.get("season"));
                    data.add("list", s.get("list"));
                    break;
                }
            }
            return reply("0000", "", data);
        });
        server.register("user/integralList", (p, d) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject row : find(d, "integrals", p, "userName")) rows.add(row);
            JsonObject r = reply("0000", "", null);
            r.add("integralList", rows);
            return r;
        });
    }

    /** The user's leagues in order, else the default list (saved under the empty user name). */
    private static JsonArray mine(JsonObject d, String user) {
        for (String name : new String[] {user, ""}) {
            List<JsonObject> found = find(d, "myLeagues", Collections.singletonMap("userName", name), "userName");
            if (!found.isEmpty()) return found.get(0).getAsJsonArray("mine");
        }
        return new JsonArray();
    }

    private static JsonObject league(JsonObject d, String id) {
        for (JsonElement l : list(d, "leagues")) {
            if (new JsonPrimitive(id).equals(l.getAsJsonObject().get("match_id"))) return l.getAsJsonObject();
        }
        return null;
    }
}
