// Stand-in for the app's backend server: records, rewards, income, exchange, treasure and step-ranking routes.
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;
import static server.CaiboServer.page;
import static server.CaiboServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the record, reward, income, exchange, treasure and step-ranking handlers. Most of them
 * filter a list in d with find, often after nonEmpty has dropped blank params so that a blank
 * filter matches every entry, then cut the result into one page by the page and size params and
 * wrap it through ok. Users are looked up by either userId or user_name. The gold/exchangeGame
 * route moves gold beans into coin_amount on the stored user. It refuses an amount that is not one
 * to nine digits, that is zero, or that exceeds the gold balance.
 */
final class RecordRoutes {
    static void register(CaiboServer server) {
        server.register("guess/records", (p, d) -> {
            // Asked by the user id, or by a chat member's IM id, which is the user name.
            Map<String, String> byId = new HashMap<>(p);
            if (user(d, p.get("user_id")) != null) byId.put("user_id", str(user(d, p.get("user_id")), "userId"));
            List<JsonObject> found = find(d, "guessRecords", byId, "user_id");
            String code = p.getOrDefault("code", "");
            found.removeIf(r -> !code.isEmpty() && !code.equals(str(r, "class_code"))
                    || p.containsKey("group") && !p.get("group").trim().equals(str(r, "group")));
            return ok(paged(found, p));
        });
        server.register("income/list", (p, d) -> {
            List<JsonObject> found = find(d, "income", p, "user_name");
            String[] month = p.getOrDefault("date", "").split("-");
            found.removeIf(r -> month.length == 2 && !str(r, "CREATE_TIME").matches(month[0] + "-0*" + month[1] + "-.*"));
            BigDecimal earning = BigDecimal.ZERO;
            for (JsonObject r : found) earning = earning.add(new BigDecimal(str(r, "FEE")));
            JsonObject out = ok(paged(found, p));
            out.addProperty("earning", earning.toPlainString());
            return out;
        });
        server.register("gold/rewardDetail", (p, d) -> {
            List<JsonObject> found = find(d, "goldFlow", nonEmpty(p), "order_id", "user_name");
            if (found.isEmpty()) return reply("1001", "no such entry", null);
            JsonObject out = found.get(0).deepCopy();
            out.addProperty("code", "0000");
            return out;
        });
        server.register("live/bill", (p, d) -> {
            List<JsonObject> found = find(d, "liveBills", nonEmpty(p), "user_name");
            return found.isEmpty() ? reply("1001", "no bill", null) : ok(found.get(0));
        });
        server.register("gold/money", (p, d) -> {
            JsonObject user = user(d, p.get("user"));
            return user == null ? reply("1001", "no such user", null) : ok(balances(user));
        });
        server.register("gold/exchangeGame", (p, d) -> {
            JsonObject user = user(d, p.get("user"));
            int amount = p.getOrDefault("amount", "").matches("\\d{1,9}") ? Integer.parseInt(p.get("amount")) : 0;
            if (user == null || amount <= 0 || amount > user.get("gold_amount").getAsInt()) {
                return reply("1002", "not enough gold beans", null);
            }
            user.addProperty("gold_amount", user.get("gold_amount").getAsInt() - amount);
            user.addProperty("coin_amount", user.get("coin_amount").getAsInt() + amount);
            return ok(balances(user));
        });
        server.register("gold/prizes", (p, d) -> ok(paged(find(d, "prizes", p), p)));
        server.register("gold/flows", (p, d) -> ok(paged(find(d, "goldFlow", p, "user_name"), p)));
        server.register("gold/showcase", (p, d) -> ok(paged(find(d, "showcase", p, "user_name"), p)));
        server.register("goods/introduction", (p, d) -> {
            List<JsonObject> found = find(d, "goodsIntroductions", nonEmpty(p), "product_no");
            JsonObject out = reply("0000", "", null);
            out.add("goodsDetailList", found.isEmpty() ? new JsonArray() : found.get(0).get("goodsDetailList"));
            return out;
        });
        server.register("bet/records", (p, d) -> ok(paged(find(d, "betRecords", nonEmpty(p), "user_name", "type", "lottery_id"), p)));
        server.register("treasure/goods", (p, d) -> ok(paged(find(d, "treasureGoods", nonEmpty(p), "issue", "product_no", "soon"), p)));
        server.register("treasure/winRecords", (p, d) -> {
            String hasAddress = find(d, "addresses", p, "user_name").isEmpty() ? "0" : "1";
            JsonArray out = paged(find(d, "treasureWins", nonEmpty(p), "user_name", "issue"), p);
            for (JsonElement r : out) r.getAsJsonObject().addProperty("has_recv_addr", hasAddress);
            return ok(out);
        });
        server.register("treasure/address/add", (p, d) -> {
            for (String f : new String[] {"user_name", "name", "mobile", "address"}) {
                if (p.getOrDefault(f, "").trim().isEmpty()) return reply("1003", "fill in " + f, null);
            }
            JsonObject address = new JsonObject();
            for (String f : new String[] {"user_name", "name", "mobile", "address"}) address.addProperty(f, p.get(f));
            list(d, "addresses").add(address);
            return reply("0000", "address saved", null);
        });
        server.register("treasure/announced", (p, d) -> {
            JsonObject out = reply("0000", "", null);
            out.add("historyList", paged(find(d, "treasureAnnounced", nonEmpty(p), "product_no"), p));
            return out;
        });
        server.register("sportswin/info", (p, d) -> ok(d.getAsJsonObject("config").get("sportswinInfo")));
        server.register("sportswin/rank", (p, d) -> ok(paged(find(d, "sportswinRank", nonEmpty(p), "type"), p)));
    }

    private static JsonObject ok(JsonElement data) {
        return reply("0000", "", data);
    }

    private static JsonArray paged(List<JsonObject> items, Map<String, String> p) {
        return page(items, p, "page", "size");
    }

    /** The params without empty ones: an empty filter matches everything. */
    private static Map<String, String> nonEmpty(Map<String, String> p) {
        Map<String, String> out = new HashMap<>(p);
        out.values().removeIf(String::isEmpty);
        return out;
    }

    private static String str(JsonObject item, String field) {
        return item.has(field) ? item.get(field).getAsString() : "";
    }

    /** The user with this id or name. */
    private static JsonObject user(JsonObject d, String idOrName) {
        for (JsonElement e : list(d, "users")) {
            JsonObject u = e.getAsJsonObject();
            if (idOrName != null && (idOrName.equals(str(u, "userId")) || idOrName.equals(str(u, "user_name")))) return u;
        }
        return null;
    }

    private static JsonObject balances(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String f : new String[] {"crystal_amount", "gold_amount", "coin_amount"}) out.addProperty(f, str(user, f));
        return out;
    }
}
