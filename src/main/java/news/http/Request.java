package news.http;

/**
 * One typed request as its callback sees it. Nothing in this code cancels a request, so none is
 * ever cancelled.
 */
public class Request {

    public boolean isCancelled() {
        return false;
    }
}
