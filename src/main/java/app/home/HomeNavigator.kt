package app.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.context.AppContextProvider
import app.editor3.BaseViewModel
import home.PlanLoader
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import premium.ScreenMode

/**
 * Where home's taps lead. A tool tile goes through [onServiceClick]: the video enhancer opens its
 * video picker, every image tool opens the image picker for that tool (which opens the tool with
 * the picked image). A tool whose free uses are spent today shows the daily-limit sheet instead.
 *
 * Banners and use-case cards carry deep links ([openDeepLink]).
 */
class HomeNavigator(
    private val activity: HomeComposeActivity,
    private val planLoader: PlanLoader,
) {

    /** Opens the tool [serviceId] from home. Unknown ids open nothing. */
    fun onServiceClick(serviceId: String) {
        planLoader.logEvent("HOMEPAGE_CLICK_SERVICE", bundleOf("service" to serviceId))
        if (serviceId !in IMAGE_TOOLS && serviceId != ENHANCE_VIDEO) return
        val viewModel: BaseViewModel = activity.viewModel
        if (BaseViewModel.isLimitReached(viewModel, serviceId)) {
            AppContextProvider.showDailyLimitDialog(activity.supportFragmentManager, serviceId)
            return
        }
        if (serviceId == ENHANCE_VIDEO) {
            activity.openVideoEnhancer()
            return
        }
        activity.startActivity(imagePickerIntent(activity, serviceId))
    }

    /**
     * Follows a deep link of a banner or use case: a link naming a tool (open_service query, or
     * the tool id itself) opens that tool, a premium link opens the plans, a web link opens the
     * browser, and anything else is offered to the apps that can view it.
     */
    fun openDeepLink(link: String?) {
        if (link.isNullOrBlank()) return
        val uri = Uri.parse(link)
        val service = uri.takeIf { it.isHierarchical }?.getQueryParameter("open_service")
            ?: link.takeIf { it in IMAGE_TOOLS || it == ENHANCE_VIDEO }
        when {
            service != null -> onServiceClick(service)
            uri.host == "premium" || link == "premium" -> openPremium("home_deep_link")
            else -> try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                // No app views this link.
            }
        }
    }

    /** The premium plans, full screen, for [source]. */
    fun openPremium(source: String) {
        planLoader.logEvent("HOMEPAGE_CLICK_PREMIUM", bundleOf("source" to source))
        activity.startActivity(PremiumPlanActivity.newIntent(activity, source, ScreenMode.NORMAL, false))
    }

    /** The premium plans as a popup over home (the launch offer). */
    fun openPremiumPopup(source: String) {
        activity.startActivity(PremiumPlanActivity.newIntent(activity, source, ScreenMode.POPUP, false))
    }

    fun openSettings() {
        planLoader.logEvent("HOMEPAGE_CLICK_SETTING", Bundle())
        activity.startActivity(Intent(activity, SettingActivity::class.java))
    }

    companion object {
        const val ENHANCE_VIDEO = "enhance_video"

        /** The image picker, named by class as the manifest names it. */
        const val IMAGE_PICKER_ACTIVITY = "ixvelio.app.remove.screen.picker.ImagePickerActivity"

        /**
         * The image picker for [serviceId]: it opens that tool with the picked image itself
         * (FEATURE), so it sends no result back.
         */
        @JvmStatic
        fun imagePickerIntent(activity: Activity, serviceId: String): Intent =
            Intent().setClassName(activity, IMAGE_PICKER_ACTIVITY)
                .putExtra("FEATURE", serviceId)
                .putExtra("SHOULD_SEND_RESULT", false)

        /** The tools that start from a picked image. */
        @JvmField
        val IMAGE_TOOLS = setOf(
            "remove_object", "remove_text", "remove_wire", "remove_background", "enhance_image",
            "anime", "restyle", "sky_wizard", "passport_maker", "restoration", "editor", "filters",
        )

        /**
         * Opens [tool] from any screen by way of home: home comes to the front and opens the tool,
         * with [uri] when given (a saved image to go on with) or through its picker otherwise.
         * Bit 1 of [defaultsMask] set means [isSampleImage] was not given and is false.
         */
        @JvmStatic
        fun openTool(activity: Activity, isSampleImage: Boolean, tool: String, uri: Uri?, defaultsMask: Int) {
            val sample = if (defaultsMask and 2 != 0) false else isSampleImage
            val intent = Intent(activity, HomeComposeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("open_service", tool)
                .putExtra("ARG_IS_SAMPLE_IMAGE", sample)
            if (uri != null) {
                intent.putExtra("bundle_uri", uri)
            }
            activity.startActivity(intent)
        }
    }
}
