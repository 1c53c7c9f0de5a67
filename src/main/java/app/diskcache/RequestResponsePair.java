package app.diskcache;

import app.headers.HttpRequest;
import app.headers.HttpResponse;

/**
 * Pairs a request with its response; both are fixed at construction.
 */
public final class RequestResponsePair {

    public final HttpRequest request;
    public final HttpResponse response;

    public RequestResponsePair(
            HttpRequest request,
            HttpResponse response) {
        this.request = request;
        this.response = response;
    }
}
