package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bravavik.android.callback.JsCallback;

import org.json.JSONException;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (not served by a registry): a WebView on which Java objects
 * are registered under a namespace, and whose page calls their @JavascriptInterface methods by
 * name. {@link #call} is what the page's {@code dsBridge.call(name, arg, callback)} does: the
 * argument is parsed from JSON, a method {@code (Object, JsCallback)} gets the page's callback,
 * a method {@code (Object)} answers with its return value.
 */
public class DWebView extends WebView {

    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /** Registers the object's methods as {@code namespace.method}; a null namespace is "". */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * Calls {@code [namespace.]method} with the JSON argument. Returns false when no such method
     * is registered.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean call(String name, String argJson, JsCallback callback) throws Exception {
        int dot = name.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : name.substring(0, dot));
        String methodName = name.substring(dot + 1);
        if (target == null) {
            return false;
        }
        Object arg = parse(argJson);
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(methodName) || method.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 2 && types[0] == Object.class && types[1] == JsCallback.class) {
                method.invoke(target, arg, callback);
                return true;
            }
            if (types.length == 1 && types[0] == Object.class) {
                callback.onComplete(method.invoke(target, arg));
                return true;
            }
        }
        return false;
    }

    private static Object parse(String json) throws JSONException {
        return json == null ? null : new JSONTokener(json).nextValue();
    }
}
