// Stand-in for the app's backend server: the launcher's and the login routes.
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Registers the login, user-info and config handlers; login and user/info return a deep copy of
 * the user without its password. Each config route returns the matching entry of d's config
 * object. config/startAd also registers one route per ad picture name, which serves a generated 90
 * by 160 solid PNG, and it puts URLs under the server's base URL in place of the names.
 * config/unloginId returns the stored entry for a known uniqueId, or else appends a new one
 * numbered from the list size.
 */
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
        server.register("config/startAd", (p, d) -> {
            JsonObject ad = d.getAsJsonObject("config").getAsJsonObject("startAd");
            if (ad == null) return null;
            JsonObject reply = ad.deepCopy();
            JsonArray pictures = new JsonArray();
            for (JsonElement name : ad.getAsJsonArray("adPic")) {
                server.register("startAd/" + name.getAsString(), (q, e) -> picture());
                pictures.add(server.baseUrl() + "startAd/" + name.getAsString());
            }
            reply.add("adPic", pictures);
            return reply;
        });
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

    /** A start ad picture: a plain solid placeholder, 90 by 160. */
    private static byte[] picture() {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1E88E5));
        g.fillRect(0, 0, 90, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
