package news.http;

import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * A ResponseHandler that parses the body into the type T that its subclass names, with Gson, and
 * answers on its looper: onResponse for every HTTP answer, onFailure when there is none or the
 * body does not parse.
 */
public abstract class ResponseCallback<T> extends ResponseHandler {

    public final Request request = new Request();
    private final Type type;
    private volatile int code;

    public ResponseCallback() {
        this((Looper) null);
    }

    /** With true the answers come on the main looper, otherwise on the calling thread's. */
    public ResponseCallback(boolean mainThread) {
        this(mainThread ? Looper.getMainLooper() : Looper.myLooper());
    }

    public ResponseCallback(Looper looper) {
        super(looper);
        Type superclass = getClass().getGenericSuperclass();
        type = superclass instanceof ParameterizedType ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    /** Reads the body of any status; the status decides what onSuccess makes of it. */
    @Override
    public void handleResponse(HttpURLConnection connection) throws IOException {
        code = connection.getResponseCode();
        InputStream body = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
        sendSuccess(readStream(body, connection.getContentLength()));
    }

    @Override
    public final void onSuccess(byte[] buffer) {
        Response<T> response;
        if (code >= 200 && code < 300) {
            T body;
            try {
                body = new Gson().fromJson(new String(buffer, StandardCharsets.UTF_8), type);
            } catch (RuntimeException e) {
                onFailure(request, e);
                return;
            }
            response = new Response<>(code, body, null);
        } else {
            response = new Response<>(code, null, "responseCode is " + code);
        }
        onResponse(request, response);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        onFailure(request, throwable);
    }

    public abstract void onResponse(Request request, Response<T> response);

    public abstract void onFailure(Request request, Throwable error);
}
