/*
 * Wraps a payload of any type with an error code and message, read through getters.
 */
package news.model;

public class Result<T> {
    public int errCode;
    public String errMsg;
    public T data;

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errCode;
    }

    public String getErrorMessage() {
        return errMsg;
    }
}
