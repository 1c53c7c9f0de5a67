package ixvelio.app.remove.norvitra.screen.removebg

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import api.integrity.ApiService
import app.ads.AdsManager
import app.billing.BitmapSaver
import app.binding.PassportRemoveBackgroundBinding
import app.editor3.BaseToolActivity
import app.editor3.BaseViewModel
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.launch
import norvitra.removebg.RemoveBackgroundClickHandler
import norvitra.removebg.RemoveBackgroundViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The passport maker's second step: the photo the user picked (the intent's data) loses its
 * background and is framed for the template (extra KEY_TEMPLATE). When it is ready the preview
 * step opens; on a failure the user can retry, pick another photo (result code 2) or read the
 * photo guide.
 */
class NorviTraRemoveBackgroundActivity : BaseToolActivity() {

    private val removeViewModel: RemoveBackgroundViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, Factory())[RemoveBackgroundViewModel::class.java]
    }

    private val binding: PassportRemoveBackgroundBinding by lazy(LazyThreadSafetyMode.NONE) {
        val root = layoutInflater.inflate(R.layout.activity_passport_maker_remove_background, null) as ConstraintLayout
        PassportRemoveBackgroundBinding(
            root,
            root.requireViewById(R.id.choose_other_image),
            root.requireViewById<Group>(R.id.group_error),
            root.requireViewById(R.id.layout_loading),
            root.requireViewById<LottieAnimationView>(R.id.lottie_scan),
            root.requireViewById(R.id.lottie_scan_preview),
            root.requireViewById(R.id.read_guide_line),
            root.requireViewById(R.id.try_again),
            root.requireViewById(R.id.tv_cancel),
            root.requireViewById(R.id.tv_message),
        )
    }

    private val adsManager: Lazy<AdsManager> = inject()

    /** Shows an interstitial ad, where one may show, before the next step. */
    val billingManager = InterstitialGate(adsManager)

    override fun getViewModel(): BaseViewModel = removeViewModel

    fun binding(): PassportRemoveBackgroundBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener { RemoveBackgroundClickHandler(this, 3).invoke(it) }
        binding.tryAgain.setOnClickListener { RemoveBackgroundClickHandler(this, 4).invoke(it) }
        binding.chooseOtherImage.setOnClickListener { RemoveBackgroundClickHandler(this, 5).invoke(it) }
        binding.readGuideLine.setOnClickListener { RemoveBackgroundClickHandler(this, 6).invoke(it) }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { removeViewModel.previewState.collect { RemoveBackgroundClickHandler(this@NorviTraRemoveBackgroundActivity, 0).invoke(it) } }
                launch { removeViewModel.removedImageState.collect { RemoveBackgroundClickHandler(this@NorviTraRemoveBackgroundActivity, 1).invoke(it) } }
                launch { removeViewModel.showErrorGroup.collect { RemoveBackgroundClickHandler(this@NorviTraRemoveBackgroundActivity, 2).invoke(it) } }
                launch {
                    removeViewModel.processing.collect { busy ->
                        binding.layoutLoading.visibility = if (busy) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        if (savedInstanceState == null) {
            removeBackground()
        }
        Firebase.analytics.logEvent("PASSPORT_MAKER_REMOVE_BG_LAUNCH", Bundle())
    }

    private fun template(): PassportTemplate? = intent.getParcelableExtra(KEY_TEMPLATE)

    /** Runs the removal on the picked photo; without a photo or template the step closes. */
    fun removeBackground() {
        val uri: Uri? = intent.data
        val template = template()
        if (uri == null || template == null) {
            finish()
            return
        }
        removeViewModel.removeBackground(uri, template)
    }

    /** Opens the preview step with the result, keeping this step's extras, and closes this one. */
    fun proceedToCustomizeActivity(removedImage: Uri) {
        val intent = Intent(this, NorviTraEditorPreviewActivity::class.java)
        this.intent.extras?.let { intent.putExtras(it) }
        intent.putExtra(KEY_REMOVE_DATA, NorviTraRemovedImageData(removedImage))
        startActivity(intent)
        finish()
    }

    private inner class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RemoveBackgroundViewModel(
            get<BitmapSaver>(),
            get<SubscriptionRepository>(),
            applicationContext,
            get<ApiService>(),
        ) as T
    }

    /** Whether an interstitial may show now, and the launcher that shows it. */
    class InterstitialGate(private val adsManager: Lazy<AdsManager>) {
        fun isAvailable(): Boolean = adsManager.value.canShowAds()

        val launcher = Launcher()

        inner class Launcher {
            /** Shows the ad; [onFinished] gets whether it showed once it is closed. */
            fun launch(activity: Activity, onFinished: (Boolean) -> Unit) {
                adsManager.value.showInterstitial(activity, onFinished)
            }
        }
    }

    companion object {
        const val KEY_TEMPLATE = "KEY_TEMPLATE"
        const val KEY_REMOVE_DATA = "KEY_REMOVE_DATA"
    }
}
