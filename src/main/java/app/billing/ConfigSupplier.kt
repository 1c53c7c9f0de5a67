/*
 * Maps a numeric kind to a loader for one Firebase Remote Config entry. Invoking the supplier
 * parses that key's JSON into its config class through AppConfig and falls back to a default
 * instance when parsing returns null. Kinds 0 and 5 instead go through loadList, which reads a
 * JSON array. Any other kind, as used by SUBSCRIPTION, parses the subscription config and may
 * return null. The companion holds one shared instance per kind, so callers pick a config by
 * instance rather than by number.
 */
package app.billing

import app.core2.ColorUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.serialization.ServiceBadge
import app.serialization.ServiceMediaType
import app.serialization.ServiceTier
import app.serialization.SnapService
import ixvelio.app.remove.R
import ixvelio.app.remove.data.FilterConfig
import ixvelio.app.remove.data.ServiceConfig
import ixvelio.app.remove.data.SubscriptionConfig
import ixvelio.app.remove.norvitra.data.NorviTraEditorConfig
import ixvelio.app.remove.norvitra.data.NorviTraHomeConfig
import ixvelio.app.remove.norvitra.data.NorviTraPreviewConfig
import ixvelio.app.remove.melvovan.data.MelvoVanEditorConfig
import ixvelio.app.remove.melvovan.data.MelvoVanHomeConfig

/**
 * Implementing () -> Any? lets an instance stand wherever a no-argument function is expected.
 */
class ConfigSupplier(@JvmField val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> loadList()
        1 -> AppConfig.parseJson(
            "FILTER_CONFIG",
            FilterConfig::class.java
        ) ?: FilterConfig()

        2 -> AppConfig.parseJson(
            "KEY_PASSPORT_MAKER_EDITOR_CONFIG",
            NorviTraEditorConfig::class.java
        )
            ?: NorviTraEditorConfig()

        3 -> AppConfig.parseJson(
            "KEY_PASSPORT_MAKER_HOME_CONFIG",
            NorviTraHomeConfig::class.java
        ) ?: NorviTraHomeConfig()

        4 -> AppConfig.parseJson(
            "KEY_PASSPORT_MAKER_PREVIEW_CONFIG",
            NorviTraPreviewConfig::class.java
        )
            ?: NorviTraPreviewConfig()

        5 -> loadList()
        6 -> AppConfig.parseJson(
            "KEY_SNAP_BG_EDITOR_CONFIG",
            MelvoVanEditorConfig::class.java
        )
            ?: MelvoVanEditorConfig()

        7 -> AppConfig.parseJson(
            "SNAP_BG_HOME_CONFIG",
            MelvoVanHomeConfig::class.java
        ) ?: MelvoVanHomeConfig()

        else -> AppConfig.parseJson(
            "SUBSCRIPTION_CONFIG",
            SubscriptionConfig::class.java
        )
    }

    /**
     * Kind 0 reads SERVICES_CONFIG_V2, and every other kind, including 5, reads PREMIUM_PLANS. Any
     * exception yields the bundled services for kind 0 and an empty list otherwise.
     */
    fun loadList(): List<Any?>? = try {
        when (kind) {
            0 -> {
                val configs: List<ServiceConfig> = AppConfig.gson.fromJson(
                    Firebase.remoteConfig.getString("SERVICES_CONFIG_V2"),
                    ServiceConfigListType().type
                )
                // Keeps enabled entries, then drops those toSnapService maps to null and those
                // ColorUtils does not support. An empty result throws, and the catch turns that
                // into the bundled list.
                configs.filter { it.isEnabled }
                    .mapNotNull { AppConfig.toSnapService(it) }
                    .filter { ColorUtils.isSupportedService(it.id) }
                    .ifEmpty { error("Services must not empty!") }
            }

            else -> {
                val plans: List<Any?>? = AppConfig.gson.fromJson(
                    Firebase.remoteConfig.getString("PREMIUM_PLANS"),
                    PremiumPlanListType().type
                )
                plans
            }
        }
    } catch (e: Exception) {
        // The bundled service list (shipped as data with the app) is used when the remote
        // services config is missing or invalid.
        if (kind == 0) AppConfig.bundledServices() else emptyList()
    }

    /**
     * SERVICES and PREMIUM_PLANS are the only instances that route to loadList.
     */
    companion object {
        @JvmField
        val SERVICES = ConfigSupplier(0)
        @JvmField
        val FILTER = ConfigSupplier(1)
        @JvmField
        val PASSPORT_EDITOR = ConfigSupplier(2)
        @JvmField
        val PASSPORT_HOME = ConfigSupplier(3)
        @JvmField
        val PASSPORT_PREVIEW = ConfigSupplier(4)
        @JvmField
        val PREMIUM_PLANS = ConfigSupplier(5)
        @JvmField
        val SNAP_BG_EDITOR = ConfigSupplier(6)
        @JvmField
        val SNAP_BG_HOME = ConfigSupplier(7)
        @JvmField
        val SUBSCRIPTION = ConfigSupplier(8)
    }
}
