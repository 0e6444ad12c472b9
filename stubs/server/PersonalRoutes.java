// Stand-in for the app's backend server: the personal centre's routes (phone binding, balance, payment ways).
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

final class PersonalRoutes {
    static void register(CaiboServer server) {
        server.register("user/bindVerifyCode", (p, d) -> {
            JsonObject r = new JsonObject();
            for (JsonObject u : find(d, "users", p, "mobile")) {
                if (!u.get("user_name").getAsString().equals(p.get("user_name")) && u.has("isbindmobile")
                        && "1".equals(u.get("isbindmobile").getAsString())) {
                    r.addProperty("result", 1);
                    r.addProperty("msg", "This number is bound to another account");
                    return r;
                }
            }
            if (find(d, "smsCodes", p, "mobile").isEmpty()) {
                JsonObject sent = new JsonObject();
                sent.addProperty("mobile", p.get("mobile"));
                sent.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
                list(d, "smsCodes").add(sent);
            }
            r.addProperty("result", 0);
            r.addProperty("msg", "Code sent");
            return r;
        });
        server.register("user/bindMobile", (p, d) -> {
            JsonObject r = new JsonObject();
            List<JsonObject> users = find(d, "users", p, "user_name");
            if (!p.containsKey("mobile") || !p.containsKey("code") || users.isEmpty() || find(d, "smsCodes", p, "mobile", "code").isEmpty()) {
                r.addProperty("result", 1);
                r.addProperty("msg", "Wrong SMS code");
                return r;
            }
            users.get(0).addProperty("mobile", p.get("mobile"));
            users.get(0).addProperty("isbindmobile", "1");
            r.addProperty("result", 0);
            return r;
        });
            server.register("pay/rechargeWays", (p, d) -> raw(d.get("rechargeWays")));
        server.register("user/skimInfo", (p, d) -> {
            JsonObject info = new JsonObject();
            info.addProperty("mSystemTime", String.valueOf(System.currentTimeMillis()));
            return raw(info);
        });
        server.register("user/goldenMoney", (p, d) -> {
            List<JsonObject> users = find(d, "users", p, "user_name");
            if (users.isEmpty()) return CaiboServer.reply("9999", "no such user", null);
            JsonObject money = new JsonObject();
            money.add("crystal_amount", users.get(0).get("crystal_amount"));
            return CaiboServer.reply("0000", "", money);
        });
    }

    /** A reply of the older protocol: code and the data as JSON text. */
    static JsonObject raw(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", data == null ? "9999" : "0000");
        r.addProperty("data", data == null ? null : data.toString());
        return r;
    }
}
