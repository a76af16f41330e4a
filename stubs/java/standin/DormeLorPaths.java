/*
 * StandInServer registers handle under each entry of PREFIXES. Media GETs are matched by prefix
 * before any body is read. Every JSON answer goes out with HTTP status 200, and the envelope's
 * code carries 0, 400, 403 or 404. The app_id check comes before the path check, so an unknown
 * path without app_id gets 403. A body that is not JSON gives code 400, and an ad_count below 1
 * gives an empty list.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Stand-in for the DormeLor ad server. It answers the JSON POSTs of the SDK in its envelope
 * {"code", "msg", "data"}, data being 8 characters and then the Base64 of the JSON answer:
 * /check/init_jc (data "{}"), /dm/splash_jc and /dm/inscr_jc (one ad), /dm/ifow_jc ({"list"} of
 * ad_count ads), /dm/reward_jc (a reward video). Each ad is built from the request's ids. A
 * request without app_id is refused with the server's code 403. GET /dm/img/NAME.png serves the ads' image, a
 * solid placeholder, and GET /dm/video/NAME.mp4 the reward video, the tiny file
 * stubs/resources/standin/dormelor-ad.mp4 (Robolectric's media player does not decode it).
 */
public class DormeLorPaths {

    public static final String[] PREFIXES = {"/check/", "/dm/"};

    public static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/dm/img/")) {
            StandInServer.send(exchange, 200, "image/png", image());
            return;
        }
        if (path.startsWith("/dm/video/")) {
            StandInServer.send(exchange, 200, "video/mp4",
                    Files.readAllBytes(Paths.get("stubs/resources/standin/dormelor-ad.mp4")));
            return;
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject request = new JSONObject(body.isEmpty() ? "{}" : body);
            String data;
            if (request.optString("app_id").isEmpty()) {
                answer(exchange, 403, "app_id empty", "{}");
                return;
            } else if (path.equals("/check/init_jc")) {
                data = "{}";
            } else if (path.equals("/dm/splash_jc") || path.equals("/dm/inscr_jc")) {
                data = encode(ad(request, base, 0));
            } else if (path.equals("/dm/reward_jc")) {
                data = encode(reward(request, base));
            } else if (path.equals("/dm/ifow_jc")) {
                JSONArray list = new JSONArray();
                for (int i = 0; i < request.optInt("ad_count", 1); i++) {
                    list.put(ad(request, base, i));
                }
                data = encode(new JSONObject().put("list", list));
            } else {
                answer(exchange, 404, "no such path", "{}");
                return;
            }
            answer(exchange, 0, "success", data);
        } catch (JSONException e) {
            answer(exchange, 400, String.valueOf(e), "{}");
        }
    }

    private static JSONObject ad(JSONObject request, String base, int index) throws JSONException {
        String adsId = request.optString("ads_id");
        return new JSONObject()
                .put("request_id", request.optString("app_id") + "-" + adsId + "-" + index)
                .put("th_app_id", request.optString("app_id"))
                .put("th_ads_id", adsId)
                .put("img_url", base + "/dm/img/" + adsId + ".png")
                .put("jump_url", base + "/dm/landing/" + adsId)
                .put("interactionType", 1);
    }

    private static JSONObject reward(JSONObject request, String base) throws JSONException {
        String adsId = request.optString("ads_id");
        JSONObject flow = new JSONObject().put("appid", request.optString("app_id")).put("adsid", adsId + "-flow")
                .put("type", "1").put("status", 1)
                .put("track_event", new JSONArray().put(new JSONObject().put("url", base + "/track/" + adsId)));
        return new JSONObject()
                .put("request_id", request.optString("app_id") + "-" + adsId)
                .put("app_id", request.optString("app_id"))
                .put("material_url", base + "/dm/video/" + adsId + ".mp4")
                .put("logo_url", base + "/dm/img/" + adsId + "-logo.png")
                .put("cover_url", base + "/dm/img/" + adsId + ".png")
                .put("open_url", base + "/dm/landing/" + adsId)
                .put("target_type", "WEB")
                .put("params", new JSONArray()
                        .put(new JSONObject().put("key", "materialCache").put("value", "600"))
                        .put(new JSONObject().put("key", "shakeListener").put("value", "15")))
                .put("reward_flows", new JSONArray().put(flow));
    }

    private static String encode(JSONObject answer) {
        return "dm000000" + Base64.getEncoder().encodeToString(answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int code, String msg, String data) throws IOException {
        try {
            byte[] body = new JSONObject().put("code", code).put("msg", msg).put("data", data).toString()
                    .getBytes(StandardCharsets.UTF_8);
            StandInServer.send(exchange, 200, "application/json;charset=utf-8", body);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static byte[] image() throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, new Color(0x33, 0x66, 0xcc).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
