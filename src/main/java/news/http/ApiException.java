/*
 * Checked exception carrying an integer code; getMessage returns the stored message field, not one
 * passed to the superclass.
 */
package news.http;

public class ApiException extends Exception {

    public int code;
    public String message;

    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
