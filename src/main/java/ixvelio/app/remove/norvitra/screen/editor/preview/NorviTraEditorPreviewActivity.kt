package ixvelio.app.remove.norvitra.screen.editor.preview

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.editor3.BaseToolActivity
import com.bumptech.glide.c_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.billing.AppConfig
import databinding.ActivityPassportMakerEditorPreviewBinding
import extensions.orFalse
import filter.FilterHolder
import filter.ImagePickerActionHandler
import gesture.TouchListener
import kotlinx.coroutines.launch
import app.norvitra.CountedInteger
import app.norvitra.NorviTraViewModel
import preferences.readBoolean
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuEpoxyController
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustType
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterItem
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import errors.ErrorState
import touch.TouchDetector
import viewext.setSafeClickListener

class NorviTraEditorPreviewActivity : BaseToolActivity() {
    /**
     * NONE skips lazy-init locking because these properties are only read from Activity callbacks
     * on the main thread.
     */
    override val viewModel: NorviTraViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[NorviTraViewModel::class.java]
    }
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPassportMakerEditorPreviewBinding.inflate(layoutInflater)
    }

    /**
     * For a CountedInteger error, this drops the adjust selection and reapplies the current slider
     * alpha. All other errors use the base handling.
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
     * Dismissal only clears the adjust selection and does not reapply alpha. Other error types are
     * ignored here.
     */
    override fun onErrorDismissed(errorState: ErrorState) {
        when(errorState) {
            is CountedInteger -> adjustController.clearCurrentSelected()
        }
    }

    override fun onSetupHook() {
        c_2.N(viewModel.bitmapState, this) { bitmap -> binding.ivPreview.setImageBitmap(bitmap) }
        // Assigning items makes the controller rebuild its models.
        c_2.N(viewModel.adjustState, this) { items -> adjustController.items = items }
    }

    override fun onPostCreateHook() {
        binding.rvAdjust.setController(adjustController)
        // The slider value is truncated to Int before it is passed as filter alpha.
        binding.slider.listeners.add { value -> viewModel.setFilterAlpha(value.toInt()) }
        binding.ivPreview.setOnTouchListener(TouchListener(this, TouchDetector()))
        binding.btnNext.setSafeClickListener { viewModel.onNextClick() }
        binding.ivClose.setSafeClickListener { finish() }
        binding.switchGuideline.setOnCheckedChangeListener { _, isChecked ->
            binding.guideline.isVisible = isChecked
        }
        binding.layoutTooltip.setSafeClickListener { binding.layoutTooltip.isVisible = false }

        val application = IxveLioApplication.instance
        // The tooltip stays visible until this flag is stored as true. Nothing in this class
        // writes it.
        if (!application.readBoolean("KEY_EDITOR_PREVIEW_TOOL_TIP", false)) {
            binding.layoutTooltip.isVisible = true
        }

        val previewConfig = AppConfig.passportPreviewConfig.value
        // A null config value is treated as false. The switch can change visibility later.
        binding.guideline.isVisible = previewConfig.showGuideline.orFalse()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        c_2.r(this, R.color.ink100, true)
        setContentView(binding.root)

        // The Activity fails on launch if it is started without a template extra.
        val passportTemplate = intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE")!!

        binding.previewContainer.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Gives the preview container the template's aspect ratio, e.g. width 35 and
                // height 45 give "35:45".
                dimensionRatio = "${passportTemplate.width}:${passportTemplate.height}"
            }
        }

        val removedImageData = intent.getParcelableExtra<NorviTraRemovedImageData>("KEY_REMOVE_DATA")!!
        viewModel.removedImageData = removedImageData
        // Runs in the ViewModel's scope, not the Activity's. The result arrives through
        // bitmapState.
        viewModel.viewModelScope.launch {
            viewModel.loadBitmapSuspend(removedImageData)
        }
        Firebase.analytics.logEvent("PASSPORT_MAKER_PREVIEW_RESULT_LAUNCH", Bundle())
    }

    private val geometryItems = listOf(
        FilterItem("rotate", FilterHolder(), AdjustType.ROTATE, -180f, 180f),
        FilterItem("flip_vertical", FilterHolder(), AdjustType.FLIP_VERTICAL, -180f, 180f),
        FilterItem("flip_horizontal", FilterHolder(), AdjustType.FLIP_HORIZONTAL, -180f, 180f)
    )

    private val lightItems = listOf(
        FilterItem("auto_light", ImagePickerActionHandler(), AdjustType.AUTO_LIGHT, 0f, defaultValue = 100f)
    )
    private val adjustController by lazy {
        AdjustMenuEpoxyController(this) { item -> viewModel.onFilterSelected(item) }
    }
}
