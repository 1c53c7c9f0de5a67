package app.billing

import app.core2.ColorUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.serialization.ServiceBadge
import app.serialization.ServiceMediaType
import app.serialization.ServiceTier
import app.serialization.SnapService
import ie.DialogLauncher
import ixvelio.app.remove.R
import ixvelio.app.remove.data.FilterConfig
import ixvelio.app.remove.data.ServiceConfig
import ixvelio.app.remove.data.SubscriptionConfig
import ixvelio.app.remove.norvitra.data.NorviTraEditorConfig
import ixvelio.app.remove.norvitra.data.NorviTraHomeConfig
import ixvelio.app.remove.norvitra.data.NorviTraPreviewConfig
import ixvelio.app.remove.melvovan.data.MelvoVanEditorConfig
import ixvelio.app.remove.melvovan.data.MelvoVanHomeConfig
import v6.qDu.gtasMTtGEHciy

/**
 * Supplies one remote config per kind. Kinds 1 to 7 fall back to a default-constructed config when
 * parsing yields null. Any kind not matched, including 8, returns the parsed SubscriptionConfig,
 * which may be null.
 */
class ConfigSupplier(@JvmField val kind: Int) : () -> Any? {
    /**
     * Kinds 0 and 5 both go through loadList, which checks kind again: 0 reads services and every
     * other kind reads premium plans.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> loadList()
        1 -> CommonUtils.parseJson(
            "FILTER_CONFIG",
            FilterConfig::class.java
        ) ?: FilterConfig()

        2 -> CommonUtils.parseJson(
            "KEY_PASSPORT_MAKER_EDITOR_CONFIG",
            NorviTraEditorConfig::class.java
        )
            ?: NorviTraEditorConfig()

        3 -> CommonUtils.parseJson(
            "KEY_PASSPORT_MAKER_HOME_CONFIG",
            NorviTraHomeConfig::class.java
        ) ?: NorviTraHomeConfig()

        4 -> CommonUtils.parseJson(
            "KEY_PASSPORT_MAKER_PREVIEW_CONFIG",
            NorviTraPreviewConfig::class.java
        )
            ?: NorviTraPreviewConfig()

        5 -> loadList()
        6 -> CommonUtils.parseJson(
            "KEY_SNAP_BG_EDITOR_CONFIG",
            MelvoVanEditorConfig::class.java
        )
            ?: MelvoVanEditorConfig()

        7 -> CommonUtils.parseJson(
            "SNAP_BG_HOME_CONFIG",
            MelvoVanHomeConfig::class.java
        ) ?: MelvoVanHomeConfig()

        else -> CommonUtils.parseJson(
            "SUBSCRIPTION_CONFIG",
            SubscriptionConfig::class.java
        )
    }

    /**
     * If any step throws, kind 0 gets the built-in service list and any other kind gets an empty
     * list, so this never throws.
     */
    fun loadList(): List<Any?>? = try {
        when (kind) {
            0 -> {
                val configs: List<ServiceConfig> = AppRemoteConfig.gson.fromJson(
                    Firebase.remoteConfig.getString("SERVICES_CONFIG_V2"),
                    ServiceConfigListType().type
                )
                // Disabled entries and unsupported keys are dropped. An empty result throws, so
                // the catch below replaces it with the built-in list rather than showing no
                // services.
                configs.filter { it.isEnabled }
                    .map { DialogLauncher.toSnapService(it) }
                    .filter { ColorUtils.isSupportedService(it.key) }
                    .ifEmpty { error("Services must not empty!") }
            }

            else -> {
                // Plans are returned as parsed, with no filtering; the declared type allows a null
                // result.
                val plans: List<Any?>? = AppRemoteConfig.gson.fromJson(
                    Firebase.remoteConfig.getString("PREMIUM_PLANS"),
                    PremiumPlanListType().type
                )
                plans
            }
        }
    } catch (e: Exception) {
        // Built-in service list used when the remote services config is missing or invalid.
        if (kind == 0) listOf(
            SnapService("remove_object", R.drawable.ic_remove_object, R.string.home_subtitle_remove, R.string.banner_removal_title, true, ServiceTier.TIER1, true, null, null, ServiceBadge.HOT, isAiTool = true),
            SnapService("remove_background", R.drawable.ic_remove_bg, R.string.home_subtitle_remove_background, R.string.banner_remove_background_title, true, ServiceTier.TIER1, false, null, null, ServiceBadge.NEW, isAiTool = true),
            SnapService("enhance_image", R.drawable.ic_enhance_image, R.string.home_subtitle_enhance, R.string.banner_enhance_title, true, ServiceTier.TIER1, true, null, null, ServiceBadge.NONE, isAiTool = true),
            SnapService("enhance_video", R.drawable.ic_video_enhancer_black_32dp, R.string.video_enhancer_title, R.string.video_enhancer_home_title, true, ServiceTier.TIER1, true, null, null, ServiceBadge.NONE, ServiceMediaType.VIDEO, true),
            SnapService("anime", R.drawable.ic_ai_art, R.string.home_subtitle_anime, R.string.banner_anime_title, true, ServiceTier.TIER2, true, null, null, ServiceBadge.NEW, isAiTool = true),
            SnapService("restyle", R.drawable.ic_effect_tool, R.string.home_subtitle_restyle, R.string.banner_restyle_title, true, ServiceTier.TIER2, true, null, null, ServiceBadge.NONE, isAiTool = true),
            SnapService("sky_wizard", R.drawable.ic_sky, R.string.home_subtitle_sky_wizard, R.string.home_subtitle_sky_wizard, true, ServiceTier.TIER2, false, null, null, ServiceBadge.NONE, isAiTool = true),
            SnapService("passport_maker", R.drawable.ic_passport_maker, R.string.home_all_tool_passport_maker, R.string.home_all_tool_passport_maker, true, ServiceTier.TIER2, true, null, null, ServiceBadge.NONE, isAiTool = true),
            SnapService("restoration", R.drawable.ic_restoration, R.string.home_subtitle_restore, R.string.home_subtitle_restore, true, ServiceTier.TIER2, false, null, null, ServiceBadge.NONE, isAiTool = true),
            SnapService("editor", R.drawable.ic_editor_32, R.string.home_subtitle_editor, R.string.banner_editor_title, true, ServiceTier.TIER2, true, null, null, ServiceBadge.NONE, isAiTool = false),
            SnapService("remove_text", R.drawable.ic_remove_text, R.string.auto_ai_tab_text, R.string.auto_ai_tab_text, false, ServiceTier.TIER2, false, null, null, ServiceBadge.NONE, isAiTool = true),
            SnapService(gtasMTtGEHciy.FhBSICYGOKJBT, R.drawable.ic_remove_line, R.string.auto_ai_tab_wire, R.string.auto_ai_tab_wire, false, ServiceTier.TIER2, false, null, null, ServiceBadge.NONE, isAiTool = true),
            SnapService("filters", R.drawable.ic_filter_30dp, R.string.editor_preview_tab_Filters, R.string.editor_preview_tab_Filters, false, ServiceTier.TIER2, false, null, null, ServiceBadge.NONE, ServiceMediaType.VIDEO, false)
        ) else emptyList()
    }

    /**
     * One shared instance per kind, 0 to 8. The kind number picks the branch in invoke, so each
     * constant must keep its number.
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
