// Stand-in for the app's backend server: the older request pump's routes (mac code, SMS push setting)
// and the app update (version check, APK download; CaiboServer honours Range on byte replies).
package server;

import static server.CaiboServer.find;
import static server.CaiboServer.list;
import static server.CaiboServer.reply;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class UpdateRoutes {
    static void register(CaiboServer server) {
        server.register("user/macCode", (p, d) -> {
            JsonObject reply = d.has("hongbao") ? d.getAsJsonObject("hongbao").deepCopy() : new JsonObject();
            boolean signed = p.get("md5") != null && !p.get("md5").isEmpty();
            if (signed && find(d, "devices", p, "imsi").isEmpty()) {
                JsonObject device = new JsonObject();
                for (String key : new String[] {"imsi", "sid", "channel"}) device.addProperty(key, p.get(key));
                list(d, "devices").add(device);
            }
            reply.addProperty("result", signed ? "0" : "1");
            return reply;
        });
        server.register("user/smsPushState", (p, d) -> {
            Map<String, String> login = new HashMap<>();
            login.put("userId", p.get("userId"));
            login.put("accesstoken", p.get("sessionId"));
            if (p.get("userId") == null || p.get("sessionId") == null || find(d, "users", login, "userId", "accesstoken").isEmpty()) {
                return reply("1001", "please log in again", null);
            }
            List<JsonObject> found = find(d, "smsPush", p, "userId");
            JsonObject entry = found.isEmpty() ? new JsonObject() : found.get(0);
            if (found.isEmpty()) {
                entry.addProperty("userId", p.get("userId"));
                entry.addProperty("state", "0");
                list(d, "smsPush").add(entry);
            }
            if (!"2".equals(p.get("state"))) entry.addProperty("state", p.get("state"));
            JsonObject state = new JsonObject();
            state.add("state", entry.get("state"));
            return reply("0000", "", state);
        });
        server.register("version/check", (p, d) -> {
            JsonObject info = d.getAsJsonObject("version").deepCopy();
            float current = Float.parseFloat(p.getOrDefault("versionName", "0"));
            boolean forced = info.has("forceBelow") && current < info.get("forceBelow").getAsFloat();
            info.addProperty("isUpdate", current >= info.get("verson").getAsFloat() ? "0" : forced ? "2" : "1");
            info.addProperty("Url", server.baseUrl() + "download/caibo.apk");
            return info;
        });
        server.register("download/caibo.apk", (p, d) -> apk(d.getAsJsonObject("version").get("apkSize").getAsInt()));
    }

    /** The update's APK: apkSize bytes, the same ones for the same size. */
    static byte[] apk(int size) {
        byte[] bytes = new byte[size];
        // The bytes come from a Random seeded with the size, so they are filler and not a valid
        // APK (zip) archive. A client that tries to open or install this download will not get a
        // working package.
        new Random(size).nextBytes(bytes);
        return bytes;
    }
}
