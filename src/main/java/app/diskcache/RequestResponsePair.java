package app.diskcache;

import app.headers.HttpRequest;
import okhttp3.Response;

/**
 * Pairs a request with its response; both are fixed at construction.
 */
public final class RequestResponsePair {

    public final HttpRequest request;
    public final Response response;

    public RequestResponsePair(
            HttpRequest request,
            Response response) {
        this.request = request;
        this.response = response;
    }
}
