package news.http;

/**
 * One typed request as its callback sees it. A cancelled request delivers nothing more.
 */
public class Request {

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
