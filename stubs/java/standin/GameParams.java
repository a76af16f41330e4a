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

/**
 * Stand-in for the game SDK's params server: POST /config/<appId>/getConfigs/cache with the
 * codes in the body's paramCodes. A known app id (stubs/standin/game-params.json) gets its params
 * under each code, in the envelope {errCode, errMsg, data: {code: [{paramValue, configVersion}]}};
 * an unknown one gets errCode 404.
 */
class GameParams implements HttpHandler {

    static final String DATA = "stubs/standin/game-params.json";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject apps = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
            JSONObject answer = new JSONObject();
            String appId = path.length > 2 ? path[2] : "";
            if (!apps.has(appId)) {
                answer.put("errCode", 404).put("errMsg", "unknown app " + appId);
            } else {
                JSONObject data = new JSONObject();
                for (String code : request.optString("paramCodes").split(",")) {
                    JSONObject param = new JSONObject().put("paramValue", apps.get(appId)).put("configVersion", 0);
                    data.put(code, new JSONArray().put(param));
                }
                answer.put("errCode", 0).put("errMsg", "ok").put("data", data);
            }
            StandInServer.send(exchange, 200, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            StandInServer.send(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
