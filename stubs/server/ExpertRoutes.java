// Stand-in for the app's backend server: expert plans (detail, buying with the user's crystal balance) and following experts.
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;
import static server.CaiboServer.reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves three expert routes. Plan detail edits copies, adds focusStatus and the fan count, and
 * blanks recommendExplain and each match's recommendContent unless the plan is free, bought or the
 * user's own. Buying always answers "0000" outside, with the purchase's code inside: "0000"
 * without charge when already bought, "0301" when the crystal balance is below discountPrice, else
 * it deducts (10 less 2.5 leaves 7.5) and adds a purchase row. Follow with focus "1" adds at most
 * one row; "0" removes all matches.
 */
final class ExpertRoutes {
    static void register(CaiboServer server) {
        server.register("expert/planDetail", (p, d) -> {
            List<JsonObject> plans = find(d, "plans", p, "orderId", "lotteryClassCode");
            if (!p.containsKey("orderId") || plans.isEmpty()) return result("9999", "no such plan", null);
            JsonObject plan = plans.get(0).deepCopy();
            String user = p.getOrDefault("userName", "");
            String expertName = plan.get("expertsName").getAsString();
            JsonObject expert = find(d, "experts", of("expertsName", expertName), "expertsName").get(0).deepCopy();
            List<JsonObject> fans = find(d, "expertFollows", of("expertsName", expertName), "expertsName");
            boolean following = !find(d, "expertFollows", of("userName", user, "expertsName", expertName), "userName", "expertsName").isEmpty();
            expert.addProperty("focusStatus", following ? "1" : "0");
            expert.addProperty("totalFans", String.valueOf(expert.get("totalFans").getAsLong() + fans.size()));
            boolean bought = !find(d, "planPurchases", of("userName", user, "orderId", p.get("orderId")), "userName", "orderId").isEmpty();
            plan.addProperty("isBuy", bought ? "1" : "0");
            if (!bought && !user.equals(expertName) && !"1".equals(plan.get("isFree").getAsString())) {
                plan.addProperty("recommendExplain", "");
                for (JsonElement match : plan.getAsJsonArray("contentInfo")) match.getAsJsonObject().addProperty("recommendContent", "");
            }
            JsonObject result = new JsonObject();
            result.add("expertInfo", expert);
            result.add("redict_zf_url", plan.remove("redict_zf_url"));
            result.add("isHaveCpChannel", plan.remove("isHaveCpChannel"));
            result.add("planInfo", plan);
            return result("0000", "", result);
        });
        server.register("expert/buy", (p, d) -> {
            List<JsonObject> users = find(d, "users", of("user_name", p.get("userName")), "user_name");
            List<JsonObject> plans = find(d, "plans", p, "orderId");
            if (!p.containsKey("userName") || !p.containsKey("orderId") || users.isEmpty() || plans.isEmpty()) {
                return bought("9999", "no such user or plan");
            }
            Map<String, String> purchase = of("userName", p.get("userName"), "orderId", p.get("orderId"));
            if (!find(d, "planPurchases", purchase, "userName", "orderId").isEmpty()) return bought("0000", "");
            JsonObject user = users.get(0);
            BigDecimal balance = new BigDecimal(user.has("crystal_amount") ? user.get("crystal_amount").getAsString() : "0");
            BigDecimal price = new BigDecimal(plans.get(0).get("discountPrice").getAsString());
            if (balance.compareTo(price) < 0) return bought("0301", "余额不足");
            user.addProperty("crystal_amount", balance.subtract(price).stripTrailingZeros().toPlainString());
            JsonObject row = new JsonObject();
            purchase.forEach(row::addProperty);
            list(d, "planPurchases").add(row);
            return bought("0000", "");
        });
        server.register("expert/follow", (p, d) -> {
            if (find(d, "users", of("user_name", p.getOrDefault("userName", "")), "user_name").isEmpty()) return reply("1", "please log in", null);
            if (!p.containsKey("expertsName") || find(d, "experts", p, "expertsName").isEmpty()) return reply("1", "no such expert", null);
            List<JsonObject> rows = find(d, "expertFollows", p, "userName", "expertsName");
            if ("1".equals(p.get("focus")) && rows.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("userName", p.get("userName"));
                row.addProperty("expertsName", p.get("expertsName"));
                list(d, "expertFollows").add(row);
            } else if ("0".equals(p.get("focus"))) {
                rows.forEach(list(d, "expertFollows")::remove);
            }
            return reply("0000", "", null);
        });
    }

    private static Map<String, String> of(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        return map;
    }

    private static JsonObject result(String code, String desc, JsonObject result) {
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", code);
        r.addProperty("resultDesc", desc);
        r.add("result", result);
        return r;
    }

    /** A purchase reply: the request went through ("0000"), the purchase's own code and words inside. */
    private static JsonObject bought(String code, String info) {
        JsonObject outcome = new JsonObject();
        outcome.addProperty("code", code);
        outcome.addProperty("info", info);
        return result("0000", "", outcome);
    }
}
