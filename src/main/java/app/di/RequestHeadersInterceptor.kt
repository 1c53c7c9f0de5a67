package app.di

import android.content.Context
import ixvelio.app.remove.R
import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The request interceptor of both HTTP clients.
 *
 * It keeps every call on the app's backend, the host of the string resource base_endpoint: a
 * request that names another host (the API has a few absolute URLs, such as the IP lookup and the
 * device registration) is sent to the backend host instead, with its own path and query under
 * the backend's base path. This build has no outside host to talk to; the backend it is pointed at
 * (a local stand-in in runs and tests) answers those paths too.
 *
 * It also adds the headers that tell the backend which app build and language asked:
 * X-APP-VERSION, X-PLATFORM, X-PACKAGE-NAME and Accept-Language. Headers the request already
 * carries are kept.
 */
class RequestHeadersInterceptor(private val context: Context) : Interceptor {

    private val backend: HttpUrl by lazy { context.getString(R.string.base_endpoint).toHttpUrl() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val url = request.url
        if (url.host != backend.host || url.port != backend.port || url.scheme != backend.scheme) {
            builder.url(onBackend(url))
        }
        fun addIfMissing(name: String, value: String) {
            if (request.header(name) == null) builder.header(name, value)
        }
        addIfMissing("X-APP-VERSION", APP_VERSION)
        addIfMissing("X-PLATFORM", "android")
        addIfMissing("X-PACKAGE-NAME", context.packageName)
        addIfMissing("Accept-Language", Locale.getDefault().toLanguageTag())
        return chain.proceed(builder.build())
    }

    /** [url] moved onto the backend: its scheme, host and port, its base path first. */
    private fun onBackend(url: HttpUrl): HttpUrl {
        val moved = url.newBuilder()
            .scheme(backend.scheme)
            .host(backend.host)
            .port(backend.port)
        val basePath = backend.encodedPathSegments.filter { it.isNotEmpty() }
        if (basePath.isNotEmpty()) {
            moved.encodedPath("/" + (basePath + url.encodedPathSegments).joinToString("/"))
        }
        return moved.build()
    }

    companion object {
        /** The version the app reports to its backend (as in the device registration). */
        const val APP_VERSION = "6.8.0"
    }
}
