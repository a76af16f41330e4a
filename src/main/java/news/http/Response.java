package news.http;

/**
 * An HTTP answer: its status code and, for a 2xx status, the body parsed into T; otherwise a
 * message that gives the status.
 */
public class Response<T> {

    private final int code;
    private final T body;
    private final String message;

    public Response(int code, T body, String message) {
        this.code = code;
        this.body = body;
        this.message = message;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public T getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }
}
