package app.context

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import app.popup.TierSelectListener
import app.popup.TierSelectListenerHolder

/**
 * Hands out the application context to code that has none of its own, and opens the screens and
 * sheets that many places open the same way (home, the daily-limit sheet, the tier sheet).
 *
 * The Application registers itself with [init] before anything else runs; the accessors (their
 * several names are the ones the callers use) all return that same application object.
 *
 * The screens and sheets are named by class, the way the manifest and the fragment manager name
 * them, so that this class, which nearly every part of the app uses, does not depend on them.
 */
object AppContextProvider {

    const val HOME_ACTIVITY = "ixvelio.app.remove.screen.home.HomeComposeActivity"
    const val DAILY_LIMIT_DIALOG = "app.popup.DailyLimitDialog"
    const val TIER_SELECT_DIALOG = "app.popup.TierSelectDialog"
    /** The download sheet is the tier sheet (callers show it under the tag "DownloadEnhanceImageFragment"). */
    const val DOWNLOAD_DIALOG = TIER_SELECT_DIALOG

    @Volatile
    private var app: Application? = null

    /** Called once from Application.onCreate. */
    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun isInitialized(): Boolean = app != null

    @JvmStatic
    fun getApplication(): Application =
        app ?: throw IllegalStateException("AppContextProvider used before the Application started")

    @JvmStatic
    fun application(): Application = getApplication()

    @JvmStatic
    fun getAppContext(): Context = getApplication()

    @JvmStatic
    fun appContext(): Context = getApplication()

    @JvmStatic
    fun getContext(): Context = getApplication()

    @JvmStatic
    fun context(): Context = getApplication()

    @JvmStatic
    fun current(): Context = getApplication()

    @JvmStatic
    fun get(): Context = getApplication()

    /** The context whose preferences the preference readers use: the application's own. */
    @JvmStatic
    fun preferences(): Context = getApplication()

    /**
     * A readable name for a resource id, for messages: the resource's entry name when it names a
     * resource of this app, or the number itself otherwise.
     */
    @JvmStatic
    fun getDisplayName(id: Int, context: Context): String {
        if (id <= 0x00FFFFFF) return id.toString()
        return try {
            context.resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            id.toString()
        }
    }

    /**
     * Brings the home screen to the front, over whatever opened it. [openPremium] asks home to show
     * the premium offer (bundle_should_open_premium), [source] opens that tool from home
     * (open_service), and [imageUri] hands home an image to open the tool with (bundle_uri).
     */
    @JvmStatic
    @JvmOverloads
    fun openHome(
        context: Context,
        openPremium: Boolean = false,
        source: String? = null,
        imageUri: Uri? = null,
    ) {
        val intent = Intent().setClassName(context, HOME_ACTIVITY)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra("bundle_should_open_premium", openPremium)
        if (source != null) {
            intent.putExtra("open_service", source)
        }
        if (imageUri != null) {
            intent.putExtra("bundle_uri", imageUri)
        }
        context.startActivity(intent)
    }

    /** The sheet telling a free user that today's uses of [service] are spent. */
    @JvmStatic
    fun showDailyLimitDialog(fragmentManager: FragmentManager, service: String) {
        if (fragmentManager.isStateSaved) return
        val dialog = createDialog(fragmentManager, DAILY_LIMIT_DIALOG, bundleOf("service" to service))
        dialog.show(fragmentManager, "DailyLimitDialog")
    }

    /** The same sheet for a result of [mediaType], which it reads back from "media_type". */
    @JvmStatic
    fun showDailyLimitDialog(fragmentManager: FragmentManager, service: String, mediaType: app.serialization.MediaType) {
        if (fragmentManager.isStateSaved) return
        val args = bundleOf("service" to service, "media_type" to mediaType.value)
        createDialog(fragmentManager, DAILY_LIMIT_DIALOG, args).show(fragmentManager, "DailyLimitDialog")
    }

    @JvmStatic
    fun showLimitDialog(fragmentManager: FragmentManager, service: String) {
        showDailyLimitDialog(fragmentManager, service)
    }

    @JvmStatic
    fun showUsageLimitDialog(fragmentManager: FragmentManager, service: String) {
        showDailyLimitDialog(fragmentManager, service)
    }

    /** The sheet where a free user picks standard or pro output for [service]. */
    @JvmStatic
    fun showTierSelectDialog(
        fragmentManager: FragmentManager,
        service: String,
        listener: TierSelectListener,
    ) {
        if (fragmentManager.isStateSaved) return
        val dialog = createDialog(fragmentManager, TIER_SELECT_DIALOG, bundleOf("BUNDLE_SERVICE" to service))
        (dialog as TierSelectListenerHolder).listener = listener
        dialog.show(fragmentManager, "TierSelectDialog")
    }

    /**
     * The download sheet (standard or pro quality) for a result of [service], which it reads from
     * its "BUNDLE_SERVICE" argument; the caller shows it, and the host activity, a
     * TierSelectListener, gets the choice.
     */
    @JvmStatic
    fun createDownloadDialog(service: String): DialogFragment {
        val classLoader = AppContextProvider::class.java.classLoader!!
        val dialog = FragmentFactory().instantiate(classLoader, DOWNLOAD_DIALOG) as DialogFragment
        dialog.arguments = bundleOf("BUNDLE_SERVICE" to service)
        return dialog
    }

    private fun createDialog(fragmentManager: FragmentManager, className: String, args: Bundle): DialogFragment {
        val classLoader = AppContextProvider::class.java.classLoader!!
        val dialog = fragmentManager.fragmentFactory.instantiate(classLoader, className) as DialogFragment
        dialog.arguments = args
        return dialog
    }
}
