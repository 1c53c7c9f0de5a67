/*
 * Hosts the Compose home screen. onCreate preloads plan resources, logs a launch event, may
 * request notification permission, registers the subscription repository for lifecycle events,
 * draws edge to edge and sets HomeScreen with the injected collaborators before starting the view
 * model's load. Share intents are consumed in a coroutine on a fresh launch and on every new
 * intent. New intents also carry an "open_service" value, which goes to the navigator or, when a
 * "bundle_uri" is present, opens a tool directly. Back removes "temp_" files from the temp
 * directory and finishes.
 */
package ixvelio.app.remove.screen.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.billing.AppConfig
import app.billing.BitmapSaver
import app.context.AppContextProvider
import app.editor3.BaseToolActivity
import extensions.orFalse
import files.FileUtils
import flags.ScreenFlags
import app.home.HomeNavigator
import app.home.LimitedDealViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import home.PlanLoader
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.platform.ActivityResultHolder
import app.lifecycle.AppPrefs
import app.popup.RatingDialogFragment
import sharing.getShareData
import ixvelio.app.remove.repository.SubscriptionRepository
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import vendor.hooks.AdLoadingHelper
import vendor.hooks.BillingHelper
import java.io.File

class HomeComposeActivity : BaseToolActivity() {

    private val preferenceStore: SettingsStore by inject()
    private val subscriptionRepository: SubscriptionRepository by inject()
    private val adController: AdController by inject()

    /**
     * HomeNavigator and HomeScreen share this one loader instance, so resources preloaded in
     * onCreate are available to both.
     */
    private val planLoader = PlanLoader()
    private val homeNavigator =
        HomeNavigator(this, planLoader)

    /**
     * Created during construction, so its permissionLauncher exists before onCreate uses it.
     */
    private val activityResultHolder = ActivityResultHolder(this)

    /** Home's view model (LimitedDealViewModel), with the launch intent's extras as its saved state. */
    private val homeViewModel: LimitedDealViewModel by koinViewModel()

    override fun getViewModel(): LimitedDealViewModel = homeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        planLoader.preLoadAdditionalResources()
        Firebase.analytics.logEvent("HOMEPAGE_LAUNCH", Bundle())

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        // Nothing opens over the forced update (BaseToolActivity's dialog), this request neither.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppConfig.getVersionConfig()?.isForceUpdate() != true) {
            // This check runs on every onCreate, so the request repeats on later launches until
            // the permission is granted.
            if (ContextCompat.checkSelfPermission(
                    activityResultHolder.activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                activityResultHolder.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // From here on, the repository receives this activity's lifecycle events.
        lifecycle.addObserver(subscriptionRepository)

        // Content draws behind the system bars, so HomeScreen has to handle the insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            HomeScreen(
                viewModel = viewModel,
                preferenceStore = preferenceStore,
                subscriptionRepository = subscriptionRepository,
                adController = adController,
                planLoader = planLoader,
                homeNavigator = homeNavigator,
                activityResultHolder = activityResultHolder
            )
        }

        viewModel.load()

        // Handle incoming share intent on fresh launch
        if (getShareData(intent) != null) {
            // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed before it finishes.
            lifecycleScope.launch { consumeShareIntent(intent) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Unlike onCreate, each new intent goes to consumeShareIntent without a getShareData
        // check.
        lifecycleScope.launch { consumeShareIntent(intent) }
        val fromAI = intent?.getParcelableExtra<Uri?>("bundle_uri")

        if (fromAI == null) {
            // When neither source supplies a value, the method returns without navigating.
            val result = intent?.getStringExtra("open_service") ?: (
                    intent?.data?.takeIf { it.isHierarchical }?.getQueryParameter("open_service")) ?: return
            homeNavigator.onServiceClick(result)
        } else {
            val toolName = intent?.getStringExtra("open_service")
            if (toolName != null) {
                // The flag is written to the intent from getIntent(), not to the new one, because
                // onNewIntent does not replace it. If a URI arrives without "open_service",
                // nothing opens.
                mPickerInProcess = true
                getIntent().putExtra("ARG_PICKER_IS_CLOSED", true)
                openToolWithUri(fromAI, toolName)
            }
        }
    }

    override fun onDestroy() {
        // After the first destroy, "first_launch" stays false.
        ScreenFlags.HOME_IS_ACTIVE = false
        AppPrefs.putBoolean(AppContextProvider.context(), "first_launch", false)
        super.onDestroy()
    }

    override fun onResume() {
        // These helpers run before super.onResume. The watermark flag is reset afterwards on every
        // resume.
        AdLoadingHelper.process(this)
        BillingHelper.checkAndLoadProducts(this)
        super.onResume()
        AppPrefs.putBoolean(AppContextProvider.context(), "disable_watermark_by_watch_ads", false)
    }

    override fun onBackPressed() {
        val isRated = AppPrefs.getBoolean(AppContextProvider.context(), "submitted_rating", false)

        // The rating prompt is switched off: back always cleans up temp files and closes the screen.
        if (false && !isRated) {
            dismissAllDialogs()
            val dialog = RatingDialogFragment()
            dialog.onRateListener = { }
            dialog.onExitListener = { finishAffinity() }
            dialog.show(supportFragmentManager, "")
        } else {
            deleteTempFiles()
        }
    }

    override fun openVideoEnhancer() {
        val alwaysPickNew = AppConfig.settings().alwaysPickNewVideo
        // orFalse treats a null setting as false, so in that case the base call runs inside a
        // lifecycleScope coroutine.
        if (alwaysPickNew.orFalse()) {
            super.openVideoEnhancer()
        } else {
            lifecycleScope.launch {
                super.openVideoEnhancer()
            }
        }
    }

    fun deleteTempFiles() {
        viewModel.state()
        // Only direct children of the temp directory are checked. "temp_1.mp4" is deleted and
        // "clip.mp4" is kept.
        val tempVideoFiles = File(BitmapSaver.tempDir()).listFiles()
            .filter { it.name.startsWith("temp_") }

        tempVideoFiles.forEach {
            FileUtils.delete(it)
        }
        // The activity finishes after the deletions no matter how many files matched.
        finish()
    }
}
