package news.http;

import java.util.LinkedHashMap;

/**
 * The named values of a request, in the order they were put; posted as one JSON object.
 */
public class HttpParams extends LinkedHashMap<String, String> {
}
