package app.serialization

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One service (tool) of the app as the home screen, the editor preview and the service sheets show
 * it. Built from a [ixvelio.app.remove.data.ServiceConfig] entry of the remote services config (or
 * the bundled copy of it) by [app.billing.AppConfig.toSnapService].
 *
 * The fields are plain JVM fields because Java callers read them directly.
 */
data class SnapService(
    /** The service key, e.g. "remove_object"; screens and analytics are keyed by it. */
    @JvmField val id: String,
    @JvmField @DrawableRes val iconRes: Int,
    /** Short title, used on small tiles. */
    @JvmField @StringRes val titleRes: Int,
    /** Long title, used on medium tiles and banners. */
    @JvmField @StringRes val longTitleRes: Int,
    @JvmField val showInSavedSuccessPopup: Boolean,
    @JvmField val tier: ServiceTier,
    /** Offered in the editor preview's portrait tool list as well. */
    @JvmField val supportsPortrait: Boolean,
    @JvmField val lottieUrl: String?,
    @JvmField val svgIconUrl: String?,
    @JvmField val badge: ServiceBadge,
    @JvmField val mediaType: ServiceMediaType = ServiceMediaType.IMAGE,
    @JvmField val isAiTool: Boolean = false,
) {
    /** Picture services are tools of the editor preview; video services are not. */
    @JvmField
    val type: ServiceType = ServiceType.of(mediaType)

    companion object {
        /** The id of the service that the service sheet highlights. */
        const val HIGHLIGHTED = "remove_object"
    }
}
