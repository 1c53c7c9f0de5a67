package api.integrity;

import java.util.concurrent.TimeUnit;

import chain.InterceptorChain;
import app.concurrent.ProxyUtil;
import headers.HttpRequest;
import app.headers.HttpResponse;
import headers.RequestChain;
import headers.RequestInterceptor;
import logging.AppLogger;
import text.StringUtils;
import app.headers.c0_2;

public final class TimeoutInterceptor implements RequestInterceptor {

	@Override
	public final HttpResponse intercept(RequestChain chain) {
		InterceptorChain realChain = (InterceptorChain) chain;
		HttpRequest request = realChain.request;
		c0_2 url = request.url;
		if (StringUtils.contains(url.path(), "api/enhance/v2", false) || StringUtils.contains(url.path(), "api/enhance/v2/pro", false)) {
			AppLogger.LOGGER.tag("LogService");
			AppLogger.LOGGER.log("Update timeout for enhance image");
			int timeout = realChain.timeoutMillis * 2;
			TimeUnit unit = TimeUnit.MILLISECONDS;
			if (realChain.exchange != null) {
				throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
			}
			long duration = timeout;
			// Each copy replaces one timeout; the last argument marks which ones keep their current value
			InterceptorChain withConnect = InterceptorChain.copy(realChain, 0, null, null, ProxyUtil.toMillis("connectTimeout", duration, unit), 0, 0, 55);
			if (withConnect.exchange != null) {
				throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
			}
			InterceptorChain withRead = InterceptorChain.copy(withConnect, 0, null, null, 0, ProxyUtil.toMillis("readTimeout", duration, unit), 0, 47);
			if (withRead.exchange != null) {
				throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
			}
			return InterceptorChain.copy(withRead, 0, null, null, 0, 0, ProxyUtil.toMillis("writeTimeout", duration, unit), 31).proceed(request);
		}

		return realChain.proceed(request);
	}
}
