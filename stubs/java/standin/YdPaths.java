/*
 * StandInServer registers this handler under both /yd3/ and /img/. An image name is checked before
 * any body is read. A config body that is not JSON, or that has no info object, gets HTTP 400.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the YdSDK's servers: the media config POST (/yd3/mediaconfig/...) is answered with
 * {code, msg, data} for the app named in the request's info; /img/WxH.png is a solid grey PNG of
 * that size (404 for any other name).
 */
class YdPaths implements HttpHandler {

    private static final Pattern IMAGE = Pattern.compile("/img/(\\d{1,4})x(\\d{1,4})\\.png");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher image = IMAGE.matcher(exchange.getRequestURI().getPath());
        if (image.matches()) {
            BufferedImage solid = new BufferedImage(Integer.parseInt(image.group(1)), Integer.parseInt(image.group(2)), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < solid.getWidth(); x++) {
                for (int y = 0; y < solid.getHeight(); y++) {
                    solid.setRGB(x, y, 0x808080);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(solid, "png", png);
            StandInServer.send(exchange, 200, "image/png", png.toByteArray());
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/img/")) {
            StandInServer.send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject config = new JSONObject().put("appId", request.getJSONObject("info").optString("appId"));
            byte[] answer = new JSONObject().put("code", 200).put("msg", "ok").put("data", config)
                    .toString().getBytes(StandardCharsets.UTF_8);
            StandInServer.send(exchange, 200, "application/json;charset=utf-8", answer);
        } catch (JSONException e) {
            StandInServer.send(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
