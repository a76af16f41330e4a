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

import javax.imageio.ImageIO;

/**
 * Stand-in for the SDK's own ad server (AdRequester). Its URL is the host setting, which ends in
 * "/", then "/api/v2?api_version=2.0": the request line's "//api/v2" is read by the server as
 * the path /v2, so this handler serves /v2. The POST answers one ad for
 * the requested slot, of the type that the slot id's first three digits name (201 banner, 202
 * splash, 203 interstitial, 205 reward video, 207 native; the numbering is this stand-in's own),
 * sized as the request's pos asks; any other slot gets no ad (code 20001). The next two digits
 * name the ad's material type (00: the type's usual one, 20 for a reward video, else 11); a
 * reward video ad comes with a video unless the slot id ends in 0. The ads' images are made
 * here: /v2/files/....png is a solid image whose colour follows its path (the videos and pages
 * that the ads name are not served). Trackers under /v2/track/ answer 204. Other paths: 404.
 */
class OwnAdPaths implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/v2") && exchange.getRequestMethod().equals("POST")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/v2/";
            try {
                StandInServer.send(exchange, 200, "application/json;charset=utf-8", answer(new JSONObject(body), base).getBytes(StandardCharsets.UTF_8));
            } catch (JSONException e) {
                StandInServer.send(exchange, 400, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.startsWith("/v2/files/") && path.endsWith(".png")) {
            StandInServer.send(exchange, 200, "image/png", png(path));
        } else if (path.startsWith("/v2/track/")) {
            StandInServer.send(exchange, 204, "text/plain", new byte[0]);
        } else {
            StandInServer.send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static String answer(JSONObject request, String base) throws JSONException {
        JSONObject pos = new JSONObject(request.getString("pos"));
        String slot = String.valueOf(pos.getLong("slotId"));
        int width = pos.optInt("width");
        int height = pos.optInt("height");
        String type = slot.length() >= 3 ? slot.substring(0, 3) : "";
        int material = slot.length() >= 5 ? Integer.parseInt(slot.substring(3, 5)) : 0;
        JSONObject ad = new JSONObject()
                .put("adId", "ad-" + slot)
                .put("creativeId", "creative-" + slot)
                .put("title", "Stand-in ad " + type)
                .put("description", "Ad of type " + type + " for slot " + slot)
                .put("clickUrl", base + "files/landing-" + slot + ".html")
                .put("impressionTrackers", new JSONArray().put(base + "track/show/" + slot))
                .put("clickTrackers", new JSONArray().put(base + "track/click/" + slot));
        String image = base + "files/" + type + "-" + width + "x" + height + ".png";
        switch (type) {
            case "201":
                ad.put("materialUrl", image).put("imageWidth", width).put("imageHeight", height);
                break;
            case "202":
                ad.put("imageUrl", image);
                break;
            case "203":
            case "207":
                ad.put("imageUrl", image).put("materialUrl", image).put("imageWidth", width).put("imageHeight", height);
                break;
            case "205":
                ad.put("videoUrl", slot.endsWith("0") ? null : base + "files/" + slot + ".mp4").put("imageUrl", image)
                        .put("videoWidth", width).put("videoHeight", height).put("videoDuration", 15000).put("skipTime", 5000);
                break;
            default:
                return new JSONObject().put("code", 20001).put("message", "no ad for slot " + slot).toString();
        }
        ad.put("materialType", material > 0 ? material : type.equals("205") ? 20 : 11);
        JSONObject slots = new JSONObject().put(slot, new JSONObject().put("ads", new JSONArray().put(ad)));
        return new JSONObject().put("code", 0).put("message", "ok").put("slots", slots).toString();
    }

    /** A small solid PNG; its colour comes from the path, so that different files look different. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
