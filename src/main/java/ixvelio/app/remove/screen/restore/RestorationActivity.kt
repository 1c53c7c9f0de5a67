package ixvelio.app.remove.screen.restore

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.binding.RestorationBinding
import app.context.AppContextProvider
import app.editor3.EditorBaseActivity
import app.editor3.EditorScreenViewModel
import app.editor3.showConfirmDialogWithDefaults
import app.lifecycle.AppPrefs
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import restoration.RestorationClickListener
import restoration.RestorationImageResultFragment
import restoration.RestorationStateCollector
import restoration.RestorationUiModel
import restoration.RestorationViewModel
import util.launchOnLifecycle

/**
 * Restores an old or damaged photo. The restored picture shows against the original in a
 * before/after slider; a second tab makes a short video of it. The restoration starts as soon as
 * the screen opens, and Done hands the restored picture back to the screen that opened this one.
 */
class RestorationActivity : EditorBaseActivity() {

    @get:JvmName("bindingValue")
    private val binding: RestorationBinding by lazy(LazyThreadSafetyMode.NONE) {
        RestorationBinding.inflate(layoutInflater)
    }

    private val restorationViewModel: RestorationViewModel by viewModel()

    /**
     * Set once this save has been added to the general saved-image count, so a later video save
     * of the same picture does not count it again.
     */
    var savedImageCounted: Boolean = false

    fun getBinding(): RestorationBinding = binding

    override fun getViewModel(): RestorationViewModel = restorationViewModel

    override fun getViewModel2(): EditorScreenViewModel = restorationViewModel

    override fun getBottomBar(): EditorBottomBar = binding.bottomBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnRetry.setOnClickListener(RestorationClickListener(this, 0))
        binding.imageTab.setOnClickListener(RestorationClickListener(this, 1))
        binding.videoTab.setOnClickListener(RestorationClickListener(this, 2))
        binding.imgBack.setOnClickListener(RestorationClickListener(this, 3))

        // The image and video tabs are offered only when the remote config allows videos.
        binding.layoutResultModels.visibility =
            if (restorationViewModel.isVideoEnabled()) View.VISIBLE else View.GONE

        setupBottomBar(binding.bottomBar, R.string.home_subtitle_restore)

        val collector = RestorationStateCollector(this)
        launchOnLifecycle { collector(this) }

        Firebase.analytics.logEvent("RESTORATION_LAUNCH", Bundle())
        val openCount = AppPrefs.getInt(AppContextProvider.appContext(), "OPEN_RESTORATION_IMAGE_COUNT") + 1
        AppPrefs.putInt(AppContextProvider.appContext(), openCount, "OPEN_RESTORATION_IMAGE_COUNT")
    }

    /** Shows the before/after page in the media area, unless it is there already. */
    fun showImageResult() {
        if (supportFragmentManager.findFragmentByTag(IMAGE_RESULT_TAG) != null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.media_container, RestorationImageResultFragment(), IMAGE_RESULT_TAG)
            .commitAllowingStateLoss()
    }

    /** Shows the loading popup with text (empty for none). */
    fun showLoading(text: String) {
        showLoadingIfStarted(text)
    }

    /** Done: the restored picture goes back to the screen that opened this one. */
    override fun setupViews() {
        val outputPath = (restorationViewModel.uiState.value as RestorationUiModel).outputFilePath
        if (outputPath.isNullOrEmpty()) return
        if (!savedImageCounted && !isSampleImage) {
            AppPrefs.saveImageCount(AppPrefs.getSavedImageCount() + 1)
            savedImageCounted = true
        }
        val savedCount = AppPrefs.getInt(AppContextProvider.appContext(), "SAVED_RESTORATION_IMAGE_COUNT") + 1
        AppPrefs.putInt(AppContextProvider.appContext(), savedCount, "SAVED_RESTORATION_IMAGE_COUNT")
        finishWithResult(Uri.fromFile(File(outputPath)), "restoration")
    }

    override fun onBackPressed() {
        Firebase.analytics.logEvent("RESTORATION_CLICK_BACK", Bundle())
        val state = restorationViewModel.uiState.value as RestorationUiModel
        // A restored picture that was not handed back is lost on leaving, so leaving asks first.
        if (!state.outputFilePath.isNullOrEmpty()) {
            showConfirmDialogWithDefaults(message = getString(R.string.popup_back_body), action = { finish() })
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /** Marker read by the screen's listeners; it carries no state. */
        const val UNSET = 0

        private const val IMAGE_RESULT_TAG = "RestorationImageResultFragment"
    }
}
