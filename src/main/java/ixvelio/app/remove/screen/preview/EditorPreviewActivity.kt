package ixvelio.app.remove.screen.preview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdsManager
import app.binding.EditorPreviewBinding
import app.binding.ImageTitleBinding
import app.editor.preview.ActivityResultHandler
import app.editor.preview.AwaitEditorReady
import app.editor.preview.EditorActionRunner
import app.editor.preview.EditorPreviewCallbacks
import app.editor.preview.EditorViewModel
import app.editor.preview.ObserveLoadingState
import app.editor.preview.OpenRemoveBackground
import app.editor.preview.RemoveTextWireCollector
import app.editor.preview.SaveDoneCollector
import app.editor.preview.TopAppBarCollector
import app.editor.preview.TopMessageCollector
import app.editor.preview.UiStateCollector
import app.editor.ui.LazyViewStub
import app.editor.preview.LutBitmapLoader
import androidx.lifecycle.viewModelScope
import com.google.android.material.slider.Slider
import app.editor.ui.StubViewPosition
import app.editor3.BaseToolActivity
import app.lifecycle.AppPrefs
import app.context.AppContextProvider
import app.editor.preview.PopupLauncher
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import editor.EditorTab
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.screen.aiart.DialogLabelProvider
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.picker.IntentFactory
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.preview.customview.EditorCanvasView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import state.ProcessPickAnimeDone
import state.ProcessPickEditor
import state.ProcessPickEnhanceDone
import state.ProcessPickFilterDone
import state.ProcessPickObjectRemovalDone
import state.ProcessPickProfilePhoto
import state.ProcessPickRemoveBackgroundDone
import state.ProcessPickRestorationDone
import state.ProcessPickRestyleDone
import state.ProcessPickSkyWizardDone
import state.ProcessPickState

/**
 * The editor preview: the picked image with every tool, the portrait tools, the filters and the
 * layer templates under it. A tool opens on its own screen and its result comes back here as a new
 * edit (undo and redo walk the edits); text and wire removal and the filters work in place. The
 * intent carries the image ("uri"), the tool to open at once ("service") and, when a tool screen
 * finished for this image, its result ("result_uri").
 */
class EditorPreviewActivity : BaseToolActivity() {

    private val editorViewModel: EditorViewModel by koinViewModel()

    override fun getViewModel(): EditorViewModel = editorViewModel

    val binding: EditorPreviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        EditorPreviewBinding.inflate(layoutInflater)
    }

    /** A tool screen opened for the editing image; its "uri"/"service" result becomes an edit. */
    @JvmField
    val toolLauncher: ActivityResultLauncher<Intent> = register(0)

    /** The premium screen of the tier popup; a purchase reloads the templates and filters. */
    @JvmField
    val tierPopupLauncher: ActivityResultLauncher<Intent> = register(1)

    /** The template list; the template picked there is applied. */
    @JvmField
    val templateListLauncher: ActivityResultLauncher<Intent> = register(2)

    /** Background removal for the templates; its cut-out is kept in the editor state. */
    @JvmField
    val removeBackgroundLauncher: ActivityResultLauncher<Intent> = register(3)

    /** True while the user keeps the filter strength slider open. */
    @JvmField
    var showsSliderFilter: Boolean = false

    /** The message shown over the image (e.g. that no text was found). */
    @JvmField
    var skyWizardStub: LazyViewStub? = null

    /** The image the canvas shows under the edits (see setupCanvas). */
    private var canvasOriginal: Uri? = null

    @Suppress("UNCHECKED_CAST")
    private fun register(kind: Int): ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, kind) as ActivityResultCallback<ActivityResult>,
        )

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Firebase.analytics.logEvent("PREVIEW_LAUNCH", Bundle())

        binding.topAppBar.listener = DialogLabelProvider(this, PREVIEW_LABEL)
        binding.topAppBar.findViewById<SaveButton>(R.id.tvSave)?.setOnClick { onSaveClicked() }

        binding.menu.setCallbacks(EditorPreviewCallbacks(this))
        val tabs = EditorTab.entries
        binding.editorTabs.setTabs(tabs.map { getString(it.titleRes) })
        binding.editorTabs.onTabSelectedCallback = app.editor.ui.ProgressListener { index ->
            val tab = tabs.getOrElse(index) { EditorTab.TOOLS }
            binding.menu.setSelectedTab(tab)
            if (tab != EditorTab.FILTER) setFilterSliderVisible(false)
        }
        binding.menu.setSelectedTab(EditorTab.TOOLS)

        binding.sliderFilter.addOnChangeListener { _, value, _ -> previewFilterStrength(value) }
        binding.sliderFilter.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            override fun onStopTrackingTouch(slider: Slider) = applyFilterStrength(slider.value)
        })
        setFilterSliderVisible(false)

        binding.removeButton.setOnClickListener { viewModel.removeObjects() }
        binding.removeButton.visibility = View.GONE

        // Holding the preview button shows the original image over the edits.
        binding.btnPreview.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> binding.canvas.setOriginalImageVisible(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.canvas.setOriginalImageVisible(false)
            }
            true
        }
        binding.btnPreview.isVisible = false

        skyWizardStub = LazyViewStub(
            binding.suggestionMessageViewStub,
            { view: View -> ImageTitleBinding.bind(view) },
            StubViewPosition.TOP,
            true,
            EditorActionRunner(this, 1),
            lifecycleScope,
            true,
            3000L,
        )

        collectWhileStarted { UiStateCollector(this@EditorPreviewActivity).collect() }
        collectWhileStarted { TopAppBarCollector(this@EditorPreviewActivity).collect() }
        collectWhileStarted { SaveDoneCollector(this@EditorPreviewActivity).collect() }
        collectWhileStarted { TopMessageCollector(this@EditorPreviewActivity).collect() }
        collectWhileStarted { RemoveTextWireCollector(this@EditorPreviewActivity).collect() }
        collectWhileStarted { ObserveLoadingState(viewModel).run() }
    }

    private fun collectWhileStarted(block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }

    override fun onBackPressed() {
        // Leaving with edits asks first; the edits would be lost.
        if (viewModel.history.undoStack.isEmpty()) {
            super.onBackPressed()
        } else {
            BaseToolActivity.showConfirmDialogWithDefaults(
                this,
                getString(R.string.popup_revert_title),
                getString(R.string.popup_revert_body),
                getString(R.string.common_ok),
                { finish(); Unit },
                { Unit },
                4,
            )
        }
    }

    override fun onPickupImageState(pickupImageState: ProcessPickState) {
        // The tool opens once the text classifier is ready, so that its result is judged the same.
        lifecycleScope.launch { AwaitEditorReady(this@EditorPreviewActivity, pickupImageState).run() }
    }

    /** Opens the tool the prepared image was picked for; filters stay on this screen. */
    fun handleProcessPick(state: ProcessPickState) {
        val target: Class<*>? = when (state) {
            ProcessPickObjectRemovalDone.INSTANCE -> RemoveObjectActivity::class.java
            ProcessPickFilterDone.INSTANCE -> {
                binding.editorTabs.getTabAt(EditorTab.FILTER.ordinal)?.select()
                binding.menu.setSelectedTab(EditorTab.FILTER)
                null
            }
            ProcessPickEnhanceDone.INSTANCE -> EnhanceImageActivity::class.java
            ProcessPickRestorationDone.INSTANCE -> RestorationActivity::class.java
            ProcessPickRestyleDone.INSTANCE -> RestyleActivity::class.java
            ProcessPickSkyWizardDone.INSTANCE -> SkyWizardActivity::class.java
            ProcessPickAnimeDone.INSTANCE -> AiArtActivity::class.java
            ProcessPickProfilePhoto.INSTANCE -> ProfilePhotoActivity::class.java
            ProcessPickEditor.INSTANCE -> ixvelio.app.remove.screen.photoeditor.EditorActivity::class.java
            else -> null
        }
        if (target != null) {
            openTool(Intent(this, target))
            return
        }
        when (state) {
            ProcessPickRemoveBackgroundDone.INSTANCE, ProcessPickEditor.INSTANCE -> {
                // The other tools open through the base screen, which knows their screens.
                pickerPending = true
                super.onPickupImageState(state)
            }
            else -> Unit
        }
    }

    private fun openTool(intent: Intent) {
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        toolLauncher.launch(intent)
    }

    /** The canvas keeps the first image it shows as the original that the preview button shows. */
    fun setupCanvas(canvas: EditorCanvasView, uri: Uri) {
        if (canvasOriginal == null) {
            val original = viewModel.originalImageUri()
            canvasOriginal = original
            canvas.setOriginalImage(original)
            canvas.setOriginalImageVisible(false)
        }
        binding.btnPreview.isVisible = uri != canvasOriginal
    }

    /**
     * While the strength slider moves, the applied LUT filter is previewed at that strength (the
     * previous preview load is cancelled first). Nothing happens without an applied LUT filter.
     */
    fun previewFilterStrength(value: Float) {
        val vm = viewModel
        val state = vm.editorState.value
        val applied = state.filterState ?: return
        val lutItem = applied.lutItem ?: return
        val source = applied.sourceUri ?: state.editingUri ?: return
        vm.templateJob?.cancel()
        vm.templateJob = vm.viewModelScope.launch { LutBitmapLoader(vm, source, lutItem, value).load() }
    }

    /** When the slider is released, the applied LUT filter is applied at the final strength. */
    fun applyFilterStrength(value: Float) {
        val vm = viewModel
        val lutItem = vm.editorState.value.filterState?.lutItem ?: return
        vm.templateJob?.cancel()
        vm.applyFilter(lutItem, value)
    }

    fun setFilterSliderVisible(visible: Boolean) {
        showsSliderFilter = visible
        binding.sliderFilter.isVisible = visible
        binding.viewSliderBlur.isVisible = visible
    }

    fun setSliderVisible(visible: Boolean) {
        setFilterSliderVisible(visible)
    }

    /**
     * A template from the template list: it is selected, and applied on the cut-out of the
     * image; without a cut-out yet the background is removed first.
     */
    fun applyTemplate(template: Template) {
        viewModel.selectTemplate(template)
        if (viewModel.editorState.value.removedImageData == null) {
            lifecycleScope.launch { OpenRemoveBackground(this@EditorPreviewActivity).run() }
        } else {
            refreshPreview()
        }
    }

    /** Opens the layer editor with the selected template over the cut-out of the image. */
    fun refreshPreview() {
        val state = viewModel.editorState.value
        val template = state.selectedTemplate ?: return
        val intent = IntentFactory.createLayerEditorIntent(this, template, false, false)
        intent.putExtra("rmbg", state.removedImageData)
        intent.putExtra("service", "remove_background")
        toolLauncher.launch(intent)
    }

    /** The ads the tier popup's standard choice is paid with. */
    fun getPlanEvents(): AdsManager = preferencesHolder

    private fun onSaveClicked() {
        Firebase.analytics.logEvent("PREVIEW_CLICK_SAVE", Bundle())
        if (AppPrefs.checkAndRunFallback()) {
            viewModel.save()
        } else {
            // Free users choose between the standard save (after an ad) and premium.
            AppContextProvider.showTierSelectDialog(supportFragmentManager, "editor_preview", PopupLauncher(this, 0))
        }
    }

    companion object {
        /** The intent extra of the tool to open at once. */
        const val KEY_SERVICE = "service"

        private const val PREVIEW_LABEL = 2

        @JvmField
        val defaultFlags: Int = 0

        @JvmField
        val COMPANION_MARKER: Int = 0

        @JvmField
        val stableFlag: Int = 0

        /** The intent of the preview of uri, opening service at once and showing resultUri as its result. */
        @JvmStatic
        fun createIntent(context: Context, uri: Uri, service: String?, isSampleImage: Boolean, resultUri: Uri?): Intent =
            Intent(context, EditorPreviewActivity::class.java)
                .putExtra("uri", uri)
                .putExtra(KEY_SERVICE, service)
                .putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                .putExtra("result_uri", resultUri)

        /**
         * Opens the preview. From the image picker it opens for a result, so that the screens
         * after it can close the picker or ask it for another tool.
         */
        @JvmStatic
        fun start(context: Context, uri: Uri, service: String?, isSampleImage: Boolean, resultUri: Uri?) {
            val intent = createIntent(context, uri, service, isSampleImage, resultUri)
            if (context is ImagePickerActivity) {
                context.toolLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
