// Stand-in for the app's backend server: the video lists, a page at a time from "videos".
package server;

import static server.CaiboServer.list;
import static server.CaiboServer.page;
import static server.CaiboServer.reply;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

final class VideoRoutes {
    static void register(CaiboServer server) {
        server.register("video/list", (p, d) -> {
            List<JsonElement> videos = new ArrayList<>();
            list(d, "videos").forEach(videos::add);
            return reply("0000", "", page(videos, p, "page", "size"));
        });
    }
}
