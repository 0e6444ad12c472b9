// Stand-in for the app's backend server: the live (IM) login, groups, red packets, reports, shields
// and circles.
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;
import static server.CaiboServer.reply;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class ChatRoutes {
    static void register(CaiboServer server) {
        server.register("live/login", (p, d) -> {
            String id = liveId(p, d);
            if (id == null) return reply("0001", "no such user", null);
            Map<String, String> key = java.util.Collections.singletonMap("id", id);
            List<JsonObject> known = find(d, "liveSigs", key, "id");
            if (!known.isEmpty()) return reply("0000", "", known.get(0));
            JsonObject sig = new JsonObject();
            sig.addProperty("id", id);
            sig.addProperty("sig", "sig-" + id + "-" + (list(d, "liveSigs").size() + 1));
            list(d, "liveSigs").add(sig);
            return reply("0000", "", sig);
        });
    }

    /** A known user's IM id is the user name; a visitor's is made from the install's unlogin id. */
    private static String liveId(Map<String, String> p, JsonObject d) {
        String userName = p.getOrDefault("userName", "");
        if (!userName.isEmpty()) {
            return find(d, "users", java.util.Collections.singletonMap("user_name", userName), "user_name").isEmpty() ? null : userName;
        }
        String unloginId = p.getOrDefault("unloginId", "");
        return unloginId.isEmpty() ? null : "guest" + unloginId;
    }
}
