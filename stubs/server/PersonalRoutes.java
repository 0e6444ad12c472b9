// Stand-in for the app's backend server: the personal centre's routes (phone binding, balance, VIP types,
// payment ways, orders: an order is created unpaid and only the data file can say it is paid).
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
        server.register("vip/types", (p, d) -> CaiboServer.reply("0000", "", list(d, "vipTypes")));
        server.register("pay/systemTime", (p, d) -> {
            JsonObject time = new JsonObject();
            time.addProperty("systemTime", String.valueOf(System.currentTimeMillis()));
            return raw(time);
        });
        server.register("pay/weixinOrder", (p, d) -> {
            JsonObject order = newOrder(d, p, "14");
            if (order == null) return raw(null);
            JsonObject info = new JsonObject();
            info.addProperty("appId", "wx-stand-in");
            info.addProperty("partnerId", "stand-in");
            info.addProperty("prepayId", order.get("order_id").getAsString());
            info.addProperty("nonceStr", order.get("order_id").getAsString());
            info.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("packageValue", "Sign=WXPay");
            info.addProperty("sign", "");
            return raw(info);
        });
        server.register("pay/alipayOrder", (p, d) -> {
            JsonObject order = newOrder(d, p, "1");
            if (order == null) return raw(null);
            JsonObject info = new JsonObject();
            info.addProperty("orderString", "out_trade_no=" + order.get("order_id").getAsString() + "&total_amount=" + p.get("amount"));
            return raw(info);
        });
        server.register("pay/informOrder", (p, d) -> {
            List<JsonObject> orders = find(d, "orders", p, "order_id", "user_name");
            if (orders.isEmpty() || !p.containsKey("order_id")) return CaiboServer.reply("9999", "no such order", null);
            orders.get(0).addProperty("vip_type", p.get("vip_type"));
            orders.get(0).addProperty("postid", p.get("postid"));
            orders.get(0).addProperty("reported", "1");
            return CaiboServer.reply("0000", "", null);
        });
        server.register("pay/orderStatus", (p, d) -> {
            List<JsonObject> orders = find(d, "orders", p, "order_id", "user_name");
            if (orders.isEmpty() || !p.containsKey("order_id")) return CaiboServer.reply("9999", "no such order", null);
            JsonObject r = CaiboServer.reply("0000", "", null);
            r.add("status", orders.get(0).get("status"));
            return r;
        });
        server.register("user/authentication", (p, d) -> {
            List<JsonObject> users = find(d, "users", p, "user_name");
            JsonObject r = new JsonObject();
            if (users.isEmpty() || "0".equals(p.get("is_wx")) && !users.get(0).get("password").getAsString().equals(p.get("password"))) {
                r.addProperty("code", 1);
                return r;
            }
            r.addProperty("code", 0);
            for (String f : new String[] {"true_name", "user_id_card", "mobile", "nick_name"}) {
                r.add(f, users.get(0).get(f));
            }
            return r;
        });
    }

    private static JsonObject newOrder(JsonObject d, java.util.Map<String, String> p, String way) {
        if (find(d, "users", p, "user_name").isEmpty() || !p.containsKey("user_name")) return null;
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "order-" + (list(d, "orders").size() + 1));
        order.addProperty("user_name", p.get("user_name"));
        order.addProperty("amount", p.get("amount"));
        order.addProperty("way", way);
        order.addProperty("status", "0");
        list(d, "orders").add(order);
        return order;
    }

    /** A reply of the older protocol: code and the data as JSON text. */
    static JsonObject raw(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", data == null ? "9999" : "0000");
        r.addProperty("data", data == null ? null : data.toString());
        return r;
    }
}
