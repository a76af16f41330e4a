package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

/**
 * Stand-in for the ad SDK's config server: a request whose JSON body names module 610200 (the ad
 * config) or 610210 (the ad mapping) among its values gets that module's part of
 * stubs/standin/ad-config.json, in the server's envelope {code, message, data: {module: [{data}]}};
 * "{base}" in that file stands for this server's address (the ads' files are served here).
 */
class AdConfigAnswers {

    static final String DATA = "stubs/standin/ad-config.json";

    /** The answer to a config request, or null when the body asks for no module here. */
    static byte[] answer(String body, String base) throws IOException {
        try {
            JSONObject request = new JSONObject(body);
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8).replace("{base}", base));
            for (Iterator<String> keys = request.keys(); keys.hasNext(); ) {
                String module = request.optString(keys.next());
                if (data.has(module)) {
                    JSONObject item = new JSONObject().put("data", data.get(module));
                    return new JSONObject()
                            .put("code", 0)
                            .put("message", "ok")
                            .put("data", new JSONObject().put(module, new JSONArray().put(item)))
                            .toString().getBytes(StandardCharsets.UTF_8);
                }
            }
            return null;
        } catch (JSONException e) {
            return null;
        }
    }
}
