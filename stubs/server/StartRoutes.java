// Stand-in for the app's backend server: the launcher's and the login routes.
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;

import com.google.gson.JsonObject;

import java.util.List;

final class StartRoutes {
    static void register(CaiboServer server) {
        server.register("user/login", (p, d) -> {
            List<JsonObject> users = find(d, "users", p, "user_name", "password");
            if (users.isEmpty() || !p.containsKey("user_name") || !p.containsKey("password")) {
                JsonObject refused = new JsonObject();
                refused.addProperty("resultMsg", "wrong user name or password");
                return refused;
            }
            return withoutPassword(users.get(0));
        });
        server.register("user/info", (p, d) -> {
            List<JsonObject> users = find(d, "users", p, "user_name");
            return users.isEmpty() ? null : withoutPassword(users.get(0));
        });
        for (String name : new String[] {"betPermission", "integralRatio", "auditingState", "domain", "exchangeRatio", "refreshTime", "css", "urlList"}) {
            server.register("config/" + name, (p, d) -> d.getAsJsonObject("config").get(name));
        }
        server.register("config/unloginId", (p, d) -> {
            List<JsonObject> known = find(d, "unloginIds", p, "uniqueId");
            JsonObject id = known.isEmpty() ? new JsonObject() : known.get(0);
            if (known.isEmpty()) {
                id.addProperty("uniqueId", p.get("uniqueId"));
                id.addProperty("code", "1");
                id.addProperty("unloginid", String.valueOf(list(d, "unloginIds").size() + 1));
                list(d, "unloginIds").add(id);
            }
            return id;
        });
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
