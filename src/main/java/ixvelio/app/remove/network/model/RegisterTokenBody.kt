/*
 * Holds the JSON body Gson sends to register a device: callers pass only deviceId, and the other
 * fields fall back to fixed literals or to the running device's OS release, model and
 * default-locale country.
 */
package ixvelio.app.remove.network.model

import android.os.Build
import androidx.annotation.Keep
import java.util.Locale
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterTokenBody(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("code") val code : String = "99702",
    @SerializedName("version") val version: String = "6.8.0",
    @SerializedName("os_version") val osVersion: String = Build.VERSION.RELEASE,
    @SerializedName("phone_name") val phoneName : String = Build.MODEL,
    @SerializedName("country") val country : String = Locale.getDefault().country,
    @SerializedName("referrer") val referrer : String = "",
)
