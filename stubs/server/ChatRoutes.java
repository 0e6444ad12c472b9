// Stand-in for the app's backend server: the live (IM) login, match chat rooms and reports, chat
// groups with their red packets, followed circles and shielded merchants.
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;
import static server.CaiboServer.page;
import static server.CaiboServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ChatRoutes {
    static void register(CaiboServer server) {
        server.register("live/login", (p, d) -> {
            String id = liveId(p, d);
            if (id == null) return reply("0001", "no such user", null);
            List<JsonObject> known = find(d, "liveSigs", one("id", id), "id");
            if (!known.isEmpty()) return reply("0000", "", known.get(0));
            JsonObject sig = new JsonObject();
            sig.addProperty("id", id);
            // The sig is just the id and a running count, signed with no key, while a real IM
            // login signature is one the IM service can verify.
            sig.addProperty("sig", "sig-" + id + "-" + (list(d, "liveSigs").size() + 1));
            list(d, "liveSigs").add(sig);
            return reply("0000", "", sig);
        });
        server.register("live/groupId", (p, d) -> {
            List<JsonObject> rooms = find(d, "liveGroups", p, "playId");
            if (!rooms.isEmpty()) return reply("0000", "", rooms.get(0));
            JsonObject room = new JsonObject();
            room.addProperty("playId", p.get("playId"));
            room.addProperty("groupID", "room" + p.get("playId"));
            list(d, "liveGroups").add(room);
            return reply("0000", "", room);
        });
        server.register("live/reportReasons", (p, d) -> reply("0000", "", list(d, "reportReasons")));
        server.register("live/report", (p, d) -> {
            JsonObject report = new JsonObject();
            for (String f : new String[]{"userId", "reportedUser", "reason"}) report.addProperty(f, p.get(f));
            list(d, "reports").add(report);
            return reply("0000", "Reported " + p.get("reportedUser"), null);
        });

        server.register("group/headInfo", (p, d) -> {
            JsonObject group = group(d, p.get("groupId"));
            if (group == null) return reply("0001", "no such group", null);
            JsonObject head = group.deepCopy();
            head.remove("members");
            head.remove("rank");
            return reply("0000", "", head);
        });
        server.register("group/search", (p, d) -> {
            String keyword = p.getOrDefault("keyword", "").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement e : list(d, "groups")) {
                JsonObject g = e.getAsJsonObject();
                if (keyword.isEmpty() || !str(g, "groupName").toLowerCase().contains(keyword)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("group_id", str(g, "groupId"));
                row.addProperty("name", str(g, "groupName"));
                row.addProperty("logo", str(g, "logo"));
                row.addProperty("user_count", String.valueOf(members(g).size()));
                row.addProperty("description", str(g, "description"));
                row.addProperty("status", "1234".contains(str(g, "matchStatus")) && !str(g, "matchStatus").isEmpty() ? str(g, "matchStatusDes") : "");
                row.addProperty("leagueName", str(g, "rounds"));
                found.add(row);
            }
            return reply("0000", "", found);
        });
        server.register("group/ofMatch", (p, d) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject g : find(d, "groups", p, "playId")) {
                JsonObject row = new JsonObject();
                row.addProperty("groupId", str(g, "groupId"));
                row.addProperty("tencentId", str(g, "tencentId"));
                row.addProperty("groupName", str(g, "groupName"));
                row.addProperty("groupDesc", str(g, "description"));
                row.addProperty("totalBonusAmount", str(g, "totalBonusAmount"));
                row.addProperty("logo", str(g, "logo"));
                row.addProperty("userCount", String.valueOf(members(g).size()));
                rows.add(row);
            }
            return reply("0000", "", rows);
        });
        server.register("group/info", (p, d) -> {
            JsonObject g = group(d, p.get("groupId"));
            if (g == null) return reply("0001", "no such group", null);
            JsonObject info = new JsonObject();
            info.addProperty("group_id", str(g, "groupId"));
            info.addProperty("tencent_id", str(g, "tencentId"));
            info.addProperty("name", str(g, "groupName"));
            info.addProperty("description", str(g, "description"));
            info.addProperty("logo", str(g, "logo"));
            info.addProperty("owner_user_name", str(g, "nickName"));
            info.addProperty("user_count", String.valueOf(members(g).size()));
            info.addProperty("user_status", members(g).contains(new JsonPrimitive(p.getOrDefault("userName", ""))) ? "1" : "0");
            JsonArray joined = new JsonArray();
            for (JsonElement m : members(g)) {
                JsonObject user = new JsonObject();
                user.addProperty("nick_name", nick(d, m.getAsString()));
                joined.add(user);
            }
            info.add("join_user", joined);
            return reply("0000", "", info);
        });
        server.register("group/join", (p, d) -> {
            JsonObject g = group(d, p.get("groupId"));
            String userName = p.getOrDefault("userName", "");
            if (g == null || find(d, "users", one("user_name", userName), "user_name").isEmpty()) return reply("0001", "no such group or user", null);
            if (!members(g).contains(new JsonPrimitive(userName))) members(g).add(userName);
            return reply("0000", "Joined", null);
        });
        server.register("group/users", (p, d) -> {
            JsonObject g = group(d, p.get("groupId"));
            if (g == null) return reply("0001", "no such group", null);
            JsonArray users = new JsonArray();
            for (JsonElement m : members(g)) {
                JsonObject user = new JsonObject();
                user.addProperty("nick_name", nick(d, m.getAsString()));
                user.addProperty("type", m.getAsString().equals(str(g, "nickName")) ? "1" : "0");
                users.add(user);
            }
            return reply("0000", "", users);
        });
        server.register("group/rank", (p, d) -> {
            JsonObject g = group(d, p.get("groupId"));
            return g == null ? reply("0001", "no such group", null) : reply("0000", "", g.has("rank") ? g.get("rank") : new JsonArray());
        });
        server.register("group/person", (p, d) -> {
            JsonObject g = group(d, p.get("groupId"));
            if (g == null) return reply("0001", "no such group", null);
            String userName = p.getOrDefault("userName", "");
            JsonObject person = new JsonObject();
            person.addProperty("nick_name", nick(d, userName));
            person.addProperty("play_count", "0");
            person.addProperty("bonus_amount", "0");
            for (JsonElement r : g.has("rank") ? g.getAsJsonArray("rank") : new JsonArray()) {
                if (userName.equals(str(r.getAsJsonObject(), "userName"))) {
                    person.addProperty("play_count", str(r.getAsJsonObject(), "play_count"));
                    person.addProperty("bonus_amount", str(r.getAsJsonObject(), "bonus_amount"));
                }
            }
            return reply("0000", "", person);
        });
        server.register("group/lastMessage", (p, d) -> {
            JsonObject g = group(d, p.get("groupId"));
            if (g == null) return reply("0001", "no such group", null);
            g.addProperty("lastMessage", p.get("text"));
            return reply("0000", "", null);
        });

        server.register("group/redPacket/check", (p, d) -> {
            JsonObject user = userById(d, p.get("userId"));
            if (user == null) return reply("0001", "log in first", null);
            return user.has("recharged") && user.get("recharged").getAsBoolean() ? reply("0000", "", null)
                    : reply("0016", "Only accounts that have recharged can hand out red packets", null);
        });
        server.register("group/redPacket/send", (p, d) -> {
            int amount = num(p.get("amount"));
            int count = num(p.get("count"));
            if (userById(d, p.get("userId")) == null) return reply("0001", "log in first", null);
            if (count <= 0 || amount < count) return reply("0002", "Give at least one gold bean a share", null);
            JsonObject packet = new JsonObject();
            packet.addProperty("redPacketId", "rp" + (list(d, "redPackets").size() + 1));
            for (String f : new String[]{"groupId", "userId", "msg"}) packet.addProperty(f, p.getOrDefault(f, ""));
            packet.addProperty("amount", amount);
            packet.addProperty("count", count);
            packet.add("details", new JsonArray());
            list(d, "redPackets").add(packet);
            return reply("0000", "", packet);
        });
        server.register("group/redPacket/state", (p, d) -> openPacket(p, d, false));
        server.register("group/redPacket/grab", (p, d) -> openPacket(p, d, true));

        server.register("circle/followed", (p, d) -> {
            String userName = p.containsKey("userId") && userById(d, p.get("userId")) != null
                    ? str(userById(d, p.get("userId")), "user_name") : p.getOrDefault("userName", "");
            JsonArray circles = new JsonArray();
            for (JsonObject follow : find(d, "circleFollows", one("userName", userName), "userName")) {
                for (JsonObject circle : find(d, "circles", one("circleId", str(follow, "circleId")), "circleId")) {
                    JsonObject row = circle.deepCopy();
                    row.addProperty("status", "1");
                    circles.add(row);
                }
            }
            return reply("0000", "", circles);
        });
        server.register("shield/list", (p, d) -> {
            JsonObject r = new JsonObject();
            r.addProperty("status", "0000");
            r.add("shieldList", page(find(d, "shields", p, "userName"), p, "pageIndex", "pageSize"));
            return r;
        });
        server.register("shield/remove", (p, d) -> {
            List<JsonObject> found = find(d, "shields", p, "userName", "merchantId");
            for (JsonObject s : found) list(d, "shields").remove(s);
            return found.isEmpty() ? reply("0001", "not shielded", null) : reply("0000", "", null);
        });
    }

    /**
     * A red packet as the user finds it: "0014" when they opened it before (with who got what),
     * "0012" when all shares are taken, else "0000"; grabbing takes an even share of what is left
     * (the last share takes the rest).
     */
    private static JsonObject openPacket(Map<String, String> p, JsonObject d, boolean grab) {
        List<JsonObject> found = find(d, "redPackets", p, "redPacketId");
        JsonObject user = userById(d, p.get("userId"));
        if (found.isEmpty()) return reply("0015", "No such red packet", null);
        if (user == null) return reply("0001", "log in first", null);
        JsonObject packet = found.get(0);
        JsonArray details = packet.getAsJsonArray("details");
        JsonObject data = new JsonObject();
        data.addProperty("redPacketId", str(packet, "redPacketId"));
        data.addProperty("msg", str(packet, "msg"));
        data.add("details", details);
        int left = packet.get("amount").getAsInt();
        for (JsonElement e : details) {
            left -= num(str(e.getAsJsonObject(), "amount"));
            if (str(user, "user_name").equals(str(e.getAsJsonObject(), "userName"))) {
                data.addProperty("amount", str(e.getAsJsonObject(), "amount"));
                return reply("0014", "", data);
            }
        }
        int shares = packet.get("count").getAsInt() - details.size();
        if (shares <= 0) return reply("0012", "", data);
        if (grab) {
            JsonObject share = new JsonObject();
            share.addProperty("userName", str(user, "user_name"));
            share.addProperty("nick_name", nick(d, str(user, "user_name")));
            share.addProperty("amount", String.valueOf(shares == 1 ? left : left / shares));
            details.add(share);
            data.addProperty("amount", str(share, "amount"));
        }
        return reply("0000", "", data);
    }

    private static JsonObject group(JsonObject d, String groupId) {
        List<JsonObject> found = find(d, "groups", one("groupId", groupId == null ? "" : groupId), "groupId");
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonArray members(JsonObject group) {
        if (!group.has("members")) group.add("members", new JsonArray());
        return group.getAsJsonArray("members");
    }

    private static JsonObject userById(JsonObject d, String userId) {
        List<JsonObject> found = find(d, "users", one("userId", userId == null ? "" : userId), "userId");
        return userId == null || userId.isEmpty() || found.isEmpty() ? null : found.get(0);
    }

    private static String nick(JsonObject d, String userName) {
        List<JsonObject> found = find(d, "users", one("user_name", userName), "user_name");
        return found.isEmpty() || str(found.get(0), "nick_name").isEmpty() ? userName : str(found.get(0), "nick_name");
    }

    /** A known user's IM id is the user name; a visitor's is made from the install's unlogin id. */
    private static String liveId(Map<String, String> p, JsonObject d) {
        String userName = p.getOrDefault("userName", "");
        if (!userName.isEmpty()) {
            return find(d, "users", one("user_name", userName), "user_name").isEmpty() ? null : userName;
        }
        String unloginId = p.getOrDefault("unloginId", "");
        return unloginId.isEmpty() ? null : "guest" + unloginId;
    }

    private static Map<String, String> one(String key, String value) {
        return Collections.singletonMap(key, value);
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
