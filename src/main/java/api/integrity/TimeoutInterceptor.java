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
			int timeout = realChain.readTimeoutMillis() * 2;
			TimeUnit unit = TimeUnit.MILLISECONDS;
			if (realChain.getExchange$okhttp() != null) {
				throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
			}
			long duration = timeout;
			// Each copy replaces one timeout; the mask before the trailing null marks which ones keep their current value
			RealInterceptorChain withConnect = RealInterceptorChain.copy$okhttp$default(realChain, 0, null, null, Util.checkDuration("connectTimeout", duration, unit), 0, 0, 55, null);
			if (withConnect.getExchange$okhttp() != null) {
				throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
			}
			RealInterceptorChain withRead = RealInterceptorChain.copy$okhttp$default(withConnect, 0, null, null, 0, Util.checkDuration("readTimeout", duration, unit), 0, 47, null);
			if (withRead.getExchange$okhttp() != null) {
				throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
			}
			return RealInterceptorChain.copy$okhttp$default(withRead, 0, null, null, 0, 0, Util.checkDuration("writeTimeout", duration, unit), 31, null).proceed(request);
		}

		return realChain.proceed(request);
	}
}
