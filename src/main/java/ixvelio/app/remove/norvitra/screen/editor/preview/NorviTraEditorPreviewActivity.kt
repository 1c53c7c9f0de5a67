/*
 * Shows the photo with its background removed inside a frame shaped like the passport template.
 * The user can drag it by touch, pick adjust filters with a strength slider and toggle guide
 * lines. onCreate sizes the frame and starts loading the bitmap from the intent's data. The two
 * hooks connect view-model flows and view events to PreviewClickHandler, with a different number
 * for each source. One NorviTraViewModel, built by the Koin-backed factory, is used throughout
 * through getViewModel.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import org.koin.android.ext.android.get
import app.editor3.BaseToolActivity
import extensions.collectIn
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.billing.AppConfig
import databinding.ActivityPassportMakerEditorPreviewBinding
import extensions.orFalse
import filter.FilterHolder
import app.norvitra.PreviewClickHandler
import multitouch.MultiTouchListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import app.norvitra.SavePassportPhotoCoroutine
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo
import app.norvitra.CountedInteger
import app.norvitra.NorviTraViewModel
import app.binding.NorviTraPreviewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuEpoxyController
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustType
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterItem
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import errors.ErrorState
import app.lifecycle.AppPrefs
import ui.setOnSingleClickListener as setSafeClickListener

class NorviTraEditorPreviewActivity : BaseToolActivity() {
    /**
     * ViewModelProvider keeps one instance per activity across configuration changes, so the
     * removed-image data set in onCreate stays with it.
     */
    val norviTraViewModel: NorviTraViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[NorviTraViewModel::class.java]
    }

    /** What ViewModelProvider(this) makes the view model with: the app's services from Koin. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory { initializer { NorviTraViewModel(get(), get(), applicationContext, get()) } }

    /**
     * setContentView uses this binding's root, so every view reached through binding is the one on
     * screen.
     */
    val binding: NorviTraPreviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        previewBinding(layoutInflater)
    }

    /**
     * A CountedInteger error clears the menu selection, which reports null to the menu callback.
     * It then reapplies the slider's current value as the filter alpha. Other errors go to the
     * base class.
     */
    override fun onErrorFinish(errorState: ErrorState) {
        when(errorState) {
            is CountedInteger -> {
                adjustController.clearCurrentSelected()
                viewModel.setFilterAlpha(binding.slider.value.toInt())
            }

            else -> {
                super.onErrorFinish(errorState)
            }
        }
    }

    /**
     * Dismissing a CountedInteger error only clears the selection and leaves the alpha as it is.
     */
    override fun onErrorDismissed(errorState: ErrorState) {
        when(errorState) {
            is CountedInteger -> adjustController.clearCurrentSelected()
        }
    }

    override fun onSetupHook() {
        // Each emission gets a fresh handler: 1 for bitmaps, 2 for adjust tabs.
        viewModel.bitmapState.collectIn(this) { bitmap -> PreviewClickHandler(this, 1).invoke(bitmap) }
        viewModel.adjustState.collectIn(this) { tab -> PreviewClickHandler(this, 2).invoke(tab) }
    }

    override fun onPostCreateHook() {
        binding.rvAdjust.setController(adjustController)
        // Slider values are cut to Int, for example 37.8 becomes 37.
        binding.slider.listeners.add { value -> viewModel.setFilterAlpha(value.toInt()) }
        binding.ivPreview.setOnTouchListener(MultiTouchListener(this))
        binding.btnNext.setSafeClickListener { PreviewClickHandler(this, 3).invoke(it) }
        binding.ivClose.setSafeClickListener { finish() }
        binding.switchGuideline.setOnCheckedChangeListener { _, isChecked ->
            binding.guideline.isVisible = isChecked
        }
        binding.layoutTooltip.setSafeClickListener { binding.layoutTooltip.isVisible = false }

        val application = IxveLioApplication.instance
        // With no stored value the default false shows the tooltip. A tap on it hides it.
        if (!AppPrefs.readBoolean(application, "KEY_EDITOR_PREVIEW_TOOL_TIP", false)) {
            binding.layoutTooltip.isVisible = true
        }

        val previewConfig = AppConfig.passportPreviewConfig.value
        // A null showGuideline hides the guide lines.
        binding.guideline.isVisible = previewConfig.showGuideline.orFalse()
        // The switch opens showing whether the guide lines show.
        binding.switchGuideline.isChecked = binding.guideline.isVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = getColor(R.color.ink100)
        setContentView(binding.root)

        // The launching intent must carry both extras, or !! throws.
        val passportTemplate = intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE")!!

        binding.previewContainer.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // For a 35 by 45 template the ratio is "35:45", so the frame keeps the template's
                // shape.
                dimensionRatio = "${passportTemplate.width}:${passportTemplate.height}"
            }
        }

        val removedImageData = intent.getParcelableExtra<NorviTraRemovedImageData>("KEY_REMOVE_DATA")!!
        // The data is stored before the load starts. The load runs in viewModelScope, so it is not
        // tied to this activity instance.
        viewModel.removedImageData = removedImageData
        viewModel.viewModelScope.launch {
            viewModel.loadBitmapSuspend(removedImageData)
        }
        Firebase.analytics.logEvent("PASSPORT_MAKER_PREVIEW_RESULT_LAUNCH", Bundle())
        // The menu starts on the light adjustments.
        adjustController.items = lightItems
    }

    /**
     * Each geometry item is given the values -180 and 180.
     */
    val geometryItems = listOf(
        FilterItem("rotate", FilterHolder(), AdjustType.ROTATE, -180f, 180f),
        FilterItem("flip_vertical", FilterHolder(), AdjustType.FLIP_VERTICAL, -180f, 180f),
        FilterItem("flip_horizontal", FilterHolder(), AdjustType.FLIP_HORIZONTAL, -180f, 180f)
    )

    /**
     * The light list holds only auto_light, with a default value of 100.
     */
    val lightItems = listOf(
        FilterItem("auto_light", FilterHolder(), AdjustType.AUTO_LIGHT, 0f, defaultValue = 100f)
    )
    /**
     * Built on first use. Menu taps send the newly selected item, or null, to handler 0.
     */
    val adjustController by lazy {
        AdjustMenuEpoxyController(this) { item -> PreviewClickHandler(this, 0).invoke(item) }
    }

    override fun getViewModel(): NorviTraViewModel = norviTraViewModel

    /**
     * Frames the photo as placed in the preview ([transform]) to the template, saves it and opens
     * the editor on it.
     */
    suspend fun continueWithTransform(transform: NorviTraLayerTransformInfo) {
        // coroutineScope returns only after the save work started in it has finished.
        coroutineScope { SavePassportPhotoCoroutine(this@NorviTraEditorPreviewActivity, transform, null).invoke(this, null) }
    }

    companion object {
        /** Read by the Java listeners' class-init access; carries no value. */
        @JvmField
        val stableFlag: Int = 0
    }
}
