package app.di

import android.content.Context
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds to every backend request the headers that tell the backend which app build and language
 * asked: X-APP-VERSION, X-PLATFORM, X-PACKAGE-NAME and Accept-Language (the device's current
 * language). Headers the request already carries are kept.
 */
class RequestHeadersInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        fun addIfMissing(name: String, value: String) {
            if (request.header(name) == null) builder.header(name, value)
        }
        addIfMissing("X-APP-VERSION", APP_VERSION)
        addIfMissing("X-PLATFORM", "android")
        addIfMissing("X-PACKAGE-NAME", context.packageName)
        addIfMissing("Accept-Language", Locale.getDefault().toLanguageTag())
        return chain.proceed(builder.build())
    }

    companion object {
        /** The version the app reports to its backend (as in the device registration). */
        const val APP_VERSION = "6.8.0"
    }
}
