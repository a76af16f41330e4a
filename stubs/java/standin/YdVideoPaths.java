/*
 * Any request under /yd/ that is neither a video nor /yd/fetch is read as a config request.
 * REQUESTS is shared by all instances and threads, so each fetch's requestId carries a count that
 * grows by one per fetch. A body that is not JSON, or a fetch without place_id, gets HTTP 400. A
 * channel's place_id comes from its hash code and has at most five digits.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the YdSDK's video ad server (/yd/): POST /yd/fetch answers a placement's ad data,
 * by the placement id's ending: "-rations" gives two rations (a "gdt_5" channel with weight 70 and
 * the server's own "s2s_5" with 30 and its ad), "-empty" neither ads nor rations, any other
 * ad_count server ads; each ad's video is GET /yd/video/ID.mp4 (the tiny file
 * stubs/resources/standin/dormelor-ad.mp4). POST /yd/config answers a channel's content config
 * ({} without a channel).
 */
public class YdVideoPaths implements HttpHandler {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/yd/video/")) {
            StandInServer.send(exchange, 200, "video/mp4", Files.readAllBytes(Paths.get("stubs/resources/standin/dormelor-ad.mp4")));
            return;
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject answer = path.equals("/yd/fetch") ? ads(request, base) : config(request);
            StandInServer.send(exchange, 200, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            StandInServer.send(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject ads(JSONObject request, String base) throws JSONException {
        String placeId = request.getString("place_id");
        JSONObject answer = new JSONObject().put("code", 0).put("message", "ok")
                .put("requestId", "req-" + placeId + "-" + REQUESTS.incrementAndGet());
        if (placeId.endsWith("-rations")) {
            answer.put("rations", new JSONArray()
                    .put(ration("gdt", 70, 1, new JSONObject().put("type", 5)))
                    .put(ration("s2s", 30, 2, ad(placeId, 0, base))));
        } else if (!placeId.endsWith("-empty")) {
            JSONArray ads = new JSONArray();
            for (int i = 0; i < request.optInt("ad_count", 1); i++) {
                ads.put(ad(placeId, i, base));
            }
            answer.put("adInfos", ads);
        }
        return answer;
    }

    private static JSONObject ration(String name, int weight, int advertiserId, JSONObject adplace) throws JSONException {
        return new JSONObject().put("name", name).put("type", 5).put("typeKey", name + "_5").put("weight", weight)
                .put("advertiserId", advertiserId).put("adplaces", new JSONArray().put(adplace));
    }

    private static JSONObject ad(String placeId, int index, String base) throws JSONException {
        String id = placeId + "-" + index;
        return new JSONObject().put("type", 5).put("title", "Video ad " + id)
                .put("imageUrl", base + "/img/640x360.png").put("extra", base + "/yd/video/" + id + ".mp4");
    }

    private static JSONObject config(JSONObject request) throws JSONException {
        String channel = request.optString("channel");
        if (channel.isEmpty()) {
            return new JSONObject();
        }
        return new JSONObject().put("app_id", "ks-" + channel).put("place_id", String.valueOf(Math.abs(channel.hashCode() % 100000)))
                .put("advertiser_id", 14);
    }
}
