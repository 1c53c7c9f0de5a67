// Stand-in for firebase-analytics-ktx (com.google.firebase.analytics.ktx.AnalyticsKt): Firebase.analytics,
// logEvent { } and ParametersBuilder for the com.google.firebase.ktx.Firebase entry point.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)
    fun param(key: String, value: Double) = bundle.putDouble(key, value)
    fun param(key: String, value: Long) = bundle.putLong(key, value)
    fun param(key: String, value: Bundle) = bundle.putBundle(key, value)
    fun param(key: String, value: Array<Bundle>) = bundle.putParcelableArray(key, value)
}
