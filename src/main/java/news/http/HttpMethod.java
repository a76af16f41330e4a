package news.http;

/**
 * Constant names are passed unchanged to setRequestMethod.
 */
public enum HttpMethod {
    GET, POST
}
