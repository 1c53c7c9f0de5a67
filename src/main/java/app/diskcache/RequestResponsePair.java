/*
 * Holds one request together with its response in two final fields.
 */
package app.diskcache;

import okhttp3.Request;
import okhttp3.Response;

public final class RequestResponsePair {

    public final Request request;
    public final Response response;

    public RequestResponsePair(
            Request request,
            Response response) {
        this.request = request;
        this.response = response;
    }
}
