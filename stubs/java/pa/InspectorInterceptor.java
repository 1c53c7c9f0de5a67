// Stand-in for the network inspector's OkHttp interceptor (a debugging tool that records the app's
// HTTP traffic for inspection on the device). It records nothing: each request goes on unchanged.
package pa;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class InspectorInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
