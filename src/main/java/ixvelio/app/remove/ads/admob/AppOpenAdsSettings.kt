package ixvelio.app.remove.ads.admob

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/** Whether app-open ads are switched on, from the remote config flag IS_APP_OPEN_ADS_ENABLED (off by default). */
class AppOpenAdsSettings {
    fun isEnabled(): Boolean = Firebase.remoteConfig.getBoolean("IS_APP_OPEN_ADS_ENABLED")
}
