// Stand-in for the app's backend server: the HTML pages the in-app web screen opens.
package server;

import static server.CaiboServer.find;

import com.google.gson.JsonObject;

import java.util.List;

final class WebRoutes {
    static void register(CaiboServer server) {
        server.register("web/page", (p, d) -> {
            List<JsonObject> pages = find(d, "webPages", p, "name");
            return pages.isEmpty() ? null : pages.get(0).get("html").getAsString();
        });
    }
}
