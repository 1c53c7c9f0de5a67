package ixvelio.app.remove.screen.photoeditor

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.billing.BitmapSaver
import app.binding.EditorBinding
import app.editor3.BaseToolActivity
import app.popup.TierSelectListener
import com.bumptech.glide.Glide
import com.google.android.material.slider.Slider
import editor.CurrentImageSaver
import editor.EditorActionHandler
import editor.EditorAdjustState
import editor.EditorBitmapSaver
import editor.EditorClickListener
import editor.EditorFilterState
import editor.EditorGraphicState
import editor.EditorStateHandler
import editor.EditorUiState
import editor.EditorUriLoader
import editor.EditorViewModel
import editor.StickerTabsLoader
import events.EditorEvent
import graphicview.TextGraphicView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustFilter
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustListener
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustState
import ixvelio.app.remove.screen.photoeditor.crop.CropItem
import ixvelio.app.remove.screen.photoeditor.crop.CropItemDefaults
import ixvelio.app.remove.screen.photoeditor.crop.CropListener
import ixvelio.app.remove.screen.photoeditor.filter.EditorFilterViewModel
import ixvelio.app.remove.screen.photoeditor.filter.FilterCatalog
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import ixvelio.app.remove.screen.photoeditor.filter.FilterListener
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.stickers.StickerListener
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerBitmapTarget
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.photoeditor.text.TextDefaults
import ixvelio.app.remove.screen.photoeditor.text.input.TextInputDialogFragment
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView
import ixvelio.app.remove.screen.picker.IntentFactory
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import textmenu.TextListener
import utils.isTrue
import ws.GraphicItem
import java.io.File

/**
 * The photo editor: filters, crop, adjustments, stickers and texts on one photo, with undo and
 * redo. The photo comes as the intent's data or, when the screen is opened from the picker, as the
 * shared input image file. Each tool's change is a history entry (an [EditorState]); the view
 * model publishes the current one and [EditorStateHandler] brings the screen in line with it.
 */
class EditorActivity : BaseToolActivity(), AdjustListener, FilterListener, CropListener, StickerListener,
    TextListener, TierSelectListener {

    lateinit var binding: EditorBinding
        private set

    private val editorViewModel: Lazy<EditorViewModel> = viewModel()

    /** The filter thumbnails' view model. */
    @JvmField
    val filterState: Lazy<EditorFilterViewModel> = viewModel()

    /** The entry the screen shows; compared with each new one to redo only what changed. */
    var lastState: EditorState? = null

    /** The filter being put on the photo for a restored state. */
    var filterStateCoroutine: Job? = null

    /** The filter being put back after the thumbnails were rebuilt. */
    @JvmField
    var filterJob: Job? = null

    /** Whether saves count towards the saved-images total (used by the rating prompt). */
    val trackSaveCount: Boolean?
        get() = intent?.getBooleanExtra(EXTRA_TRACK_SAVE_COUNT, true)

    val mainView: SnapPhotoEditorView
        get() = binding.snapPhotoEditorView

    val toolMenuView: EditorToolMenuView
        get() = binding.editorToolMenu

    override fun getViewModel(): EditorViewModel = editorViewModel.value

    fun getFilterTool(): SnapPhotoEditorView = mainView

    fun getPreviewImageView(): SnapPhotoEditorView = mainView

    fun getMenuTool(): EditorToolMenuView = toolMenuView

    fun getAdjustMenuContainer(): EditorToolMenuView = toolMenuView

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = EditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpViews()
        // Made before any coroutine reads it: its making runs a nested event loop (the premium
        // check's runBlocking), where such a coroutine would make a second one that clears this.
        filterState.value
        setUpCollectors()
        val viewModel = getViewModel()
        if (viewModel.history.current() == null) {
            val uri = intent?.data ?: Uri.fromFile(BitmapSaver.getImageFile())
            lifecycleScope.launch {
                viewModel.start(importImage(uri))
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressedInEditor()
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpViews() {
        binding.back.setOnClickListener(EditorClickListener(this, 0))
        binding.btnUndo.setOnClickListener(EditorClickListener(this, 3))
        binding.btnRedo.setOnClickListener(EditorClickListener(this, 4))
        binding.cropNavigation.setOnCloseClickListener(EditorClickListener(this, 1))
        binding.cropNavigation.setOnApplyClickListener(EditorClickListener(this, 2))
        binding.tvSave.setOnClick(EditorActionHandler(this, 2))
        // The compare button shows the photo without the edits while it is held.
        binding.btnPreview.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> setOriginalShown(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setOriginalShown(false)
            }
            true
        }
        binding.mainBottomNavigation.setNavigationListener { tool -> openTool(tool) }

        val menus = toolMenuView
        menus.menuFilter.setFilterMenu(FilterCatalog.createMenu())
        menus.menuFilter.setFilterListener(this)
        menus.menuAdjust.adjustListener = this
        menus.menuCrop.setCropListener(this)
        menus.menuSticker.setStickerListener(this)
        menus.menuText.setTextListener(this)
        menus.menuText.setTextMenu(TextDefaults.menu())

        binding.slider.addOnChangeListener { _, value, fromUser ->
            if (!fromUser) return@addOnChangeListener
            val item = toolMenuView.menuFilter.filter ?: return@addOnChangeListener
            item.setProgress(value)
            mainView.filter = item.filter
        }
        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = Unit

            override fun onStopTrackingTouch(slider: Slider) {
                toolMenuView.menuFilter.filterState?.let { pushEditState(EditorFilterState(it)) }
            }
        })

        mainView.graphicView.onLayersChanged = {
            pushEditState(EditorGraphicState(GraphicItem(mainView.graphicView.viewIds())))
        }
        mainView.graphicView.onLayerTapped = { view -> if (view is TextGraphicView) editText(view) }
        updateUi()
    }

    private fun setUpCollectors() {
        val viewModel = getViewModel()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { EditorStateHandler(this@EditorActivity, 1).invoke(it) } }
                launch { viewModel.saveResultFlow.collect { EditorStateHandler(this@EditorActivity, 0).invoke(it) } }
                launch {
                    viewModel.availableCounter.map { viewModel.savesLeft(SERVICE) }
                        .collect { EditorStateHandler(this@EditorActivity, 2).invoke(it) }
                }
                launch {
                    viewModel.events.collect { event ->
                        if (event is EditorEvent) EditorStateHandler(this@EditorActivity, 3).invoke(event)
                    }
                }
                launch { filterState.value.templateMap.collect { EditorStateHandler(this@EditorActivity, 4).invoke(it) } }
            }
        }
        lifecycleScope.launch(block = StickerTabsLoader(this))
    }

    /** Copies a content uri into the app's files, so that every history entry is a plain file. */
    private suspend fun importImage(uri: Uri): Uri {
        if (uri.scheme == null || uri.scheme == "file") return uri
        return withContext(Dispatchers.IO) {
            val saver = getViewModel().imageStorage
            val bitmap = saver.loadBitmap(uri)
            val path = bitmap?.let { saver.save(it) }
            if (path != null) Uri.fromFile(File(path)) else uri
        }
    }

    // ---- Tools ----

    /** Switches to [tool]: the photo is exported with the current edits unless both are graphic tools. */
    fun openTool(tool: EditorTool) {
        val current = getViewModel().currentTool()
        if (current == tool) return
        lifecycleScope.launch(block = EditorUriLoader(false, this, current, tool))
    }

    /** The tool menu now shows [tool]'s menu. */
    fun onToolMenuShown(tool: EditorTool) {
        updateFilterSlider()
        if (tool == EditorTool.CROP) {
            mainView.cropView.setAspectRatio(null)
        }
    }

    /** Records [state] as the open tool's new menu state, without redrawing the screen. */
    fun pushEditState(state: EditorUiState) {
        val viewModel = getViewModel()
        val current = viewModel.history.current() ?: return
        if (current.state == state) return
        viewModel.pushState(current.copy(tool = viewModel.currentTool(), state = state), false)
        updateUi()
    }

    override fun onFilterSelected(item: FilterItem, changed: Boolean) {
        updateFilterSlider()
        if (changed) {
            filterStateCoroutine?.cancel()
            filterStateCoroutine = lifecycleScope.launch { mainView.applyFilter(item.filter) }
            toolMenuView.menuFilter.filterState?.let { pushEditState(EditorFilterState(it)) }
        }
    }

    private fun updateFilterSlider() {
        val item = toolMenuView.menuFilter.filter
        val show = toolMenuView.currentTool == EditorTool.FILTER && item != null &&
            item.setting != null && item.shouldShowSetting
        binding.slider.visibility = if (show) View.VISIBLE else View.INVISIBLE
        if (show && item != null) {
            binding.slider.valueFrom = item.min
            binding.slider.valueTo = item.max
            binding.slider.value = item.value.coerceIn(item.min, item.max)
        }
    }

    override fun onAdjustItemsChanged(items: List<AdjustFilter>) {
        mainView.filter = GPUImageFilterGroup(items.map { it.filter })
    }

    override fun onAdjustEditFinished(state: AdjustState) {
        pushEditState(EditorAdjustState(state))
    }

    override fun onCropSelected(item: CropItem) {
        val source = mainView.previewSource
        mainView.cropView.setAspectRatio(
            CropItemDefaults.aspectRatio(item, source?.width ?: 0, source?.height ?: 0)
        )
    }

    override fun onStickerClicked(position: Int, sticker: StickerItem) {
        Glide.with(this).asBitmap().load(sticker.url).into(StickerBitmapTarget(EditorStateHandler(this, 5)))
    }

    override fun onTextStyleRequested(style: TextStyleBuilder) {
        val dialog = TextInputDialogFragment.newInstance(style)
        dialog.onTextConfirmed = { text, chosen -> addText(text, chosen) }
        dialog.show(supportFragmentManager, TextInputDialogFragment.TAG)
    }

    /** Opens the text dialog again on the text layer [view]; what is confirmed replaces its text and style. */
    fun editText(view: TextGraphicView) {
        val style = view.styleBuilder ?: return
        val dialog = TextInputDialogFragment.newInstance(style, view.objectView.text.toString())
        dialog.onTextConfirmed = { text, chosen ->
            if (text.isNotBlank()) {
                view.styleBuilder = chosen
                textstyle.TextStyleApplier.applyStyle(view.objectView, chosen)
                view.objectView.text = text
                resetMainViewInsets()
            }
        }
        dialog.show(supportFragmentManager, TextInputDialogFragment.TAG)
    }

    /** Adds [text] in [style] as a new text layer in the middle of the photo. */
    fun addText(text: String, style: TextStyleBuilder) {
        if (text.isBlank()) return
        val graphicView = mainView.graphicView
        val view = TextGraphicView(this)
        view.id = View.generateViewId()
        view.styleBuilder = style
        textstyle.TextStyleApplier.applyStyle(view.objectView, style)
        view.objectView.text = text
        view.layoutParams = android.widget.FrameLayout.LayoutParams(
            android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
            android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
            android.view.Gravity.CENTER,
        )
        graphicView.addGraphic(view)
        resetMainViewInsets()
    }

    // ---- Screen state ----

    /** Enables undo and redo by the history. */
    fun updateUi() {
        val history = getViewModel().history
        binding.btnUndo.isEnabled = history.canUndo()
        binding.btnRedo.isEnabled = history.canRedo()
        binding.btnUndo.alpha = if (history.canUndo()) 1f else 0.4f
        binding.btnRedo.alpha = if (history.canRedo()) 1f else 0.4f
    }

    /** Shows the photo without edits instead of the edited one (or back). */
    fun setOriginalShown(shown: Boolean) {
        binding.imgOriginal.isVisible = shown
    }

    /** Lays the photo and its layers out again after the photo or the layers changed. */
    fun resetMainViewInsets() {
        mainView.requestLayout()
        mainView.graphicView.requestLayout()
    }

    /** A filter that paints a background picture shows the photo over a checkerboard. */
    fun applyBackgroundSurfaceMode(enabled: Boolean) {
        mainView.setBackgroundSurface(enabled)
    }

    /** Shows [uri]'s photo in [view] until the full image is loaded. */
    fun loadThumbnail(view: SnapPhotoEditorView, uri: Uri) {
        if (view.previewSource != null) return
        lifecycleScope.launch {
            val preview = withContext(Dispatchers.IO) {
                getViewModel().imageStorage.loadBitmap(uri)?.let {
                    getViewModel().bitmapScaler.scale(it, resources.displayMetrics.heightPixels)
                }
            }
            if (preview != null && view.previewSource == null) view.setImageBitmap(preview)
        }
    }

    /** Shows [bitmap] as the photo in [view] and as the unedited photo for comparing. */
    fun loadThumbnailBitmap(view: SnapPhotoEditorView, bitmap: Bitmap) {
        view.setImageBitmap(bitmap)
        binding.imgOriginal.setImageBitmap(bitmap)
    }

    /** The saves-left counter changed: the bottom bar shows it too. */
    fun onCounterUpdated() {
        binding.bottomBar.setCount(getViewModel().savesLeft(SERVICE))
    }

    /** A save finished. */
    fun handleCompletedEvent() {
        hideLoading()
        updateUi()
    }

    /** Another screen edited the shared image: it becomes the current photo. */
    fun onEditResult() {
        getViewModel().onImageUriSelected(Uri.fromFile(BitmapSaver.getImageFile()))
    }

    /** Opens [uri] (an image saved from the editor) in the tool [source] names. */
    fun openSavedImage(uri: Uri, source: String) {
        openToolWithUri(uri, source)
    }

    /** Saves the edited photo to the gallery. */
    fun saveImage() {
        lifecycleScope.launch(block = EditorBitmapSaver(this))
    }

    /** The save's tier sheet (EditorActionHandler's download sheet): the standard save comes after an ad. */
    override fun onStandardSelected() {
        preferencesHolder.showRewarded(this) { rewarded -> if (rewarded) saveImage() }
    }

    override fun onProSelected() {
        startActivity(IntentFactory.createPremiumPlanIntent(this, "select_tier_popup", null, 12))
    }

    /** Opens the edited photo in another tool (through a saved copy). */
    fun openInAnotherTool() {
        lifecycleScope.launch(block = CurrentImageSaver(this))
    }

    // ---- Rendering ----

    /** The full-size photo of the current entry, loading it when needed. */
    suspend fun loadCurrentBitmap(): Bitmap? {
        val viewModel = getViewModel()
        viewModel.sourceBitmap?.takeIf { !it.isRecycled }?.let { return it }
        val uri = viewModel.history.current()?.uri ?: return null
        return withContext(Dispatchers.IO) { runCatching { viewModel.imageStorage.loadBitmap(uri) }.getOrNull() }
    }

    /** The full-size photo with the open tool's edits (filter, adjustments, layers) drawn on. */
    suspend fun createEditedBitmap(): Bitmap? {
        val source = loadCurrentBitmap() ?: return null
        // The layers are drawn from their views, on the main thread.
        return mainView.renderFullImage(source)
    }

    /** Saves the edited photo to a file and answers its uri; null when there is no photo. */
    suspend fun exportCurrentImage(): Uri? {
        val edited = createEditedBitmap() ?: return null
        val path = withContext(Dispatchers.IO) { getViewModel().imageStorage.save(edited) }
        edited.recycle()
        return path?.let { Uri.fromFile(File(it)) }
    }

    private fun onBackPressedInEditor() {
        if (getViewModel().history.canUndo()) {
            showConfirmDialogWithDefaults(
                this,
                getString(R.string.editor_discard_title),
                getString(R.string.editor_discard_message),
                getString(R.string.editor_discard_ok),
                EditorActionHandler(this, 0),
                null,
                CONFIRM_DEFAULTS,
            )
        } else {
            finish()
        }
    }

    companion object {
        @JvmField
        val stableFlag = 0

        @JvmField
        val DEFAULT_INDEX = 0

        /** showConfirmDialogWithDefaults mask: the default cancel label. */
        private const val CONFIRM_DEFAULTS = 4

        /** The tool id of this screen for limits and analytics. */
        const val SERVICE = "editor"

        /** Boolean extra: whether saves count towards the saved-images total (default true). */
        const val EXTRA_TRACK_SAVE_COUNT = "EXTRA_TRACK_SAVE_COUNT"

        /** exportCurrentImage for Java callers that pass their own continuation. */
        @JvmStatic
        suspend fun awaitResult(activity: EditorActivity): Uri? = activity.exportCurrentImage()
    }
}
