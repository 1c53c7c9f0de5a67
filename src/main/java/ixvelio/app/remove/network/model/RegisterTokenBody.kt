package ixvelio.app.remove.network.model

import android.os.Build
import androidx.annotation.Keep
import java.util.Locale
import json.JsonField

/**
 * Defaults are read per instance, so osVersion, phoneName and country reflect the device and
 * default locale at construction.
 */
@Keep
data class RegisterTokenBody(
    @JsonField("deviceId") val deviceId: String,
    @JsonField("code") val code : String = "99702",
    @JsonField("version") val version: String = "6.8.0",
    @JsonField("os_version") val osVersion: String = Build.VERSION.RELEASE,
    @JsonField("phone_name") val phoneName : String = Build.MODEL,
    @JsonField("country") val country : String = Locale.getDefault().country,
    @JsonField("referrer") val referrer : String = "",
)
