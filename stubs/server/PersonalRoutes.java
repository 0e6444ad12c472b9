// Stand-in for the app's backend server: the personal centre's routes (phone binding, balance, VIP types,
// payment ways, orders: an order is created unpaid and only the data file can say it is paid; messages,
// daily sign-in, points tasks, reward offer, account sums).
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;
import static server.CaiboServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Registers the personal-centre handlers on the server: each lambda reads the request params p,
 * reads or changes lists in the shared data object d through find and list, and returns a
 * JsonObject. Most routes answer through reply with a code such as "0000". The payment, time and
 * skim routes use raw instead, which sets code "9999" when the data is null and otherwise "0000"
 * with the data as JSON text. Orders come from newOrder, which numbers them from the size of the
 * orders list and stores status "0"; informOrder only marks an order as reported and never changes
 * its status. Sign-in streaks rest on signedOn, which takes either a stored date or a daysAgo
 * offset from today.
 */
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
        server.register("crystal/list", (p, d) -> CaiboServer.reply("0000", "", list(d, "crystalPackages")));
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
        server.register("user/messages", (p, d) -> {
            List<JsonObject> messages = new ArrayList<>(find(d, "messages", p, "user_name"));
            messages.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            JsonArray out = new JsonArray();
            if (p.containsKey("user_name")) messages.forEach(out::add);
            return reply("0000", "", out);
        });
        server.register("user/messages/read", (p, d) -> {
            if (p.containsKey("user_name")) find(d, "messages", p, "user_name").forEach(m -> m.addProperty("read", "1"));
            return reply("0000", "", null);
        });
        server.register("user/unreadCount", (p, d) -> {
            Map<String, String> unread = new HashMap<>(p);
            unread.put("read", "0");
            JsonObject count = new JsonObject();
            count.addProperty("count", p.containsKey("user_name") ? find(d, "messages", unread, "user_name", "read").size() : 0);
            return reply("0000", "", count);
        });
        server.register("user/everydayLogin", (p, d) -> {
            JsonObject r = reply("0000", "", null);
            int days = 0;
            LocalDate day = LocalDate.now();
            if (!signedOn(d, p, day)) day = day.minusDays(1);
            while (signedOn(d, p, day.minusDays(days))) days++;
            r.addProperty("currentDayIsGain", signedOn(d, p, LocalDate.now()) ? "1" : "0");
            r.addProperty("days", String.valueOf(days));
            return r;
        });
        server.register("user/signIn", (p, d) -> {
            if (find(d, "users", p, "user_name").isEmpty() || !p.containsKey("user_name")) return reply("0099", "no such user", null);
            if (signedOn(d, p, LocalDate.now())) return reply("0001", "Already signed in today", null);
            JsonObject signIn = new JsonObject();
            signIn.addProperty("user_name", p.get("user_name"));
            signIn.addProperty("date", LocalDate.now().toString());
            list(d, "signIns").add(signIn);
            return reply("0000", "Signed in", null);
        });
        server.register("user/cpScoreList", (p, d) -> {
            JsonObject records = new JsonObject();
            JsonArray tasks = new JsonArray();
            if (p.containsKey("user_name")) find(d, "cpScoreTasks", p, "user_name").forEach(tasks::add);
            records.add("records", tasks);
            JsonObject r = reply("0000", "", records);
            r.addProperty("buttonDes", "OK");
            return r;
        });
        server.register("user/awardType", (p, d) -> {
            List<JsonObject> users = find(d, "users", p, "user_name");
            JsonObject r = reply("0000", "", null);
            r.add("showType", users.isEmpty() || !p.containsKey("user_name") ? null : users.get(0).get("award_show_type"));
            return r;
        });
        server.register("user/sumInfo", (p, d) -> {
            Map<String, String> login = new HashMap<>();
            login.put("userId", p.get("userId"));
            login.put("accesstoken", p.get("sessionId"));
            List<JsonObject> users = find(d, "users", login, "userId", "accesstoken");
            if (p.get("userId") == null || p.get("sessionId") == null || users.isEmpty()) return reply("1001", "please log in again", null);
            JsonObject sums = new JsonObject();
            for (String f : new String[] {"crystal_amount", "gold_amount", "coin_amount"}) sums.add(f, users.get(0).get(f));
            return reply("0000", "", sums);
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

    /** Whether the user_name param signed in on that day: a sign-in has a date, or daysAgo in the data file. */
    private static boolean signedOn(JsonObject d, Map<String, String> p, LocalDate day) {
        for (JsonObject s : find(d, "signIns", p, "user_name")) {
            LocalDate date = s.has("date") ? LocalDate.parse(s.get("date").getAsString()) : LocalDate.now().minusDays(s.get("daysAgo").getAsInt());
            if (p.containsKey("user_name") && date.equals(day)) return true;
        }
        return false;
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
