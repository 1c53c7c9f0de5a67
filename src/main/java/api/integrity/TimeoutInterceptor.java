/*
 * Lengthens timeouts for image-enhance calls. For any request whose encoded path contains
 * "api/enhance/v2", which also covers the pro path, it derives new connect, read and write
 * timeouts from the chain and proceeds with them. Every other request passes through unchanged.
 */
package api.integrity;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.Util;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import logging.AppLogger;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;

public final class TimeoutInterceptor implements Interceptor {

	@Override
	public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
		RealInterceptorChain realChain = (RealInterceptorChain) chain;
		Request request = realChain.request();
		HttpUrl url = request.url();
		if (StringsKt.contains(url.encodedPath(), "api/enhance/v2", false) || StringsKt.contains(url.encodedPath(), "api/enhance/v2/pro", false)) {
			AppLogger.LOGGER.tag("LogService");
			AppLogger.LOGGER.log("Update timeout for enhance image");
			// All three timeouts are based on the current read timeout. A 10,000 ms read timeout
			// gives 20,000 ms for connect, read and write alike.
			int timeout = realChain.readTimeoutMillis() * 2;
			TimeUnit unit = TimeUnit.MILLISECONDS;
			// A non-null exchange means this is running as a network interceptor, where OkHttp
			// forbids timeout changes. This interceptor must be registered as an application
			// interceptor, and the check is repeated on each derived chain.
			if (realChain.getExchange$okhttp() != null) {
				throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
			}
			long duration = timeout;
			// Each call replaces one timeout and keeps the others
			RealInterceptorChain withConnect = (RealInterceptorChain) realChain.withConnectTimeout(Util.checkDuration("connectTimeout", duration, unit), TimeUnit.MILLISECONDS);
			if (withConnect.getExchange$okhttp() != null) {
				throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
			}
			RealInterceptorChain withRead = (RealInterceptorChain) withConnect.withReadTimeout(Util.checkDuration("readTimeout", duration, unit), TimeUnit.MILLISECONDS);
			if (withRead.getExchange$okhttp() != null) {
				throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
			}
			return withRead.withWriteTimeout(Util.checkDuration("writeTimeout", duration, unit), TimeUnit.MILLISECONDS).proceed(request);
		}

		return realChain.proceed(request);
	}
}
