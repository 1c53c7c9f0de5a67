package ixvelio.app.remove.screen.removebg.editor

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.ads.AdsManager
import app.billing.BitmapEditor
import app.billing.BitmapSaver
import app.binding.ActivitySettingBinding
import app.brush.BrushMode
import app.brush.CollectUserDataJob
import app.brush.EditorAction
import app.brush.EditorParams
import app.brush.MainEditorStateCollector
import app.brush.ObserveDownloadJob
import app.brush.ObserveDownloadStateJob
import app.brush.ObserveEditorUiJob
import app.brush.ObserveErrorJob
import app.brush.ObserveProgressJob
import app.brush.ObserveSaveStateJob
import app.brush.RemoveBackgroundViewModel
import app.brush.SaveResultCoroutine
import app.brush.ToolbarClickListener
import app.brush.copy
import app.brush.BrushAction
import app.editor3.BaseToolActivity
import app.editor3.EditorBaseActivity
import app.remove.process.RemoveBackgroundFlow
import app.remove.process.SharedUiModel
import api.integrity.ApiService
import com.google.android.material.slider.Slider
import errors.ErrorState
import errors.RequestError
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Stack

/**
 * The background eraser's first page: the picture with its background cut away, over a
 * transparent pattern. One finger erases (or, in restore mode, paints back) the cut-out mask,
 * two fingers zoom and pan. From here the user crops the result, moves on to pick a new
 * background, or saves the cut-out.
 *
 * The cut-out itself comes from [sharedViewModel], which the whole screen shares: it asks the
 * server to remove the background and holds the editing image and mask. This page keeps its own
 * editor state and brush history in [viewModel].
 */
class RemoveBackgroundMainEditorFragment : Fragment() {

    /** Valid between onCreateView and onDestroyView. */
    @JvmField
    var binding: ActivitySettingBinding? = null

    val viewModel: RemoveBackgroundViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, EditorViewModelFactory())[RemoveBackgroundViewModel::class.java]
    }

    val sharedViewModel: app.remove.process.RemoveBackgroundViewModel by activityViewModel()

    @JvmField
    val lazyAdsManager: Lazy<AdsManager> = inject()

    /** The premium screen offered by the save dialog; a purchase goes straight on to saving. */
    @JvmField
    val pickResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                EditorAction(this, 1).invoke()
            }
        }

    /** True while an animation of this page runs. */
    var isAnimating = false
        private set

    /** False while a step that replaces the picture (the crop) is being prepared. */
    var editingEnabled = true
        private set

    /** The mask that "edit background" cuts the picture with; null takes the editor's mask. */
    private var pendingMask: Bitmap? = null

    private val editorView: RemoveBackgroundEditorView?
        get() = binding?.editorView as RemoveBackgroundEditorView?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivitySettingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val editorView = binding.editorView as RemoveBackgroundEditorView
        editingEnabled = true
        editorView.setBrushSize(DEFAULT_BRUSH_SIZE.toFloat())
        // The brush history lives in the view; the view model keeps a reference for its snapshots.
        editorView.setOnBrushChangeListener { undo, redo ->
            viewModel.undoStack = undo
            viewModel.redoStack = redo
            refreshUi()
        }
        val stacks = viewModel.undoStack
        if (stacks != null) {
            editorView.setHistory(strokes(stacks), strokes(viewModel.redoStack ?: Stack<Any>()))
        }

        view.requireViewById<View>(R.id.remove_bg_edit_background).setOnClickListener(ToolbarClickListener(this, 0))
        view.requireViewById<View>(R.id.remove_bg_undo).setOnClickListener(ToolbarClickListener(this, 1))
        view.requireViewById<View>(R.id.remove_bg_redo).setOnClickListener(ToolbarClickListener(this, 2))
        view.requireViewById<View>(R.id.remove_bg_crop).setOnClickListener(ToolbarClickListener(this, 4))
        view.requireViewById<View>(R.id.remove_bg_erase).setOnClickListener { setBrushMode(BrushMode.ERASE) }
        view.requireViewById<View>(R.id.remove_bg_restore).setOnClickListener { setBrushMode(BrushMode.RESTORE) }
        (binding.saveButton as SaveButton).setOnClick(EditorAction(this, 1))
        // The screen sets up the bar it shows (title and close) now that the bar is there.
        (activity as? EditorBaseActivity)?.setupViews()
        binding.btnRetry.setOnClickListener { retryRemoval() }

        val slider = view.requireViewById<Slider>(R.id.remove_bg_brush_slider)
        slider.value = DEFAULT_BRUSH_SIZE.toFloat()
        slider.addOnChangeListener { _, value, _ -> updateBrushSize(value.toInt()) }
        slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                binding.brushSize.visibility = View.VISIBLE
                updateBrushSize(slider.value.toInt())
            }

            override fun onStopTrackingTouch(slider: Slider) {
                binding.brushSize.visibility = View.GONE
                updateBrushSize(slider.value.toInt())
            }
        })

        // The shared view model is made before its collectors start: building it reads the
        // premium state in runBlocking, which runs queued collectors, and a second one made
        // there would be cleared (its bitmaps recycled) while a collector still followed it.
        sharedViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { ObserveDownloadStateJob(this@RemoveBackgroundMainEditorFragment) }
                launch { ObserveEditorUiJob(this@RemoveBackgroundMainEditorFragment) }
                launch { ObserveDownloadJob(this@RemoveBackgroundMainEditorFragment) }
                launch { ObserveErrorJob(this@RemoveBackgroundMainEditorFragment) }
                launch { ObserveProgressJob(this@RemoveBackgroundMainEditorFragment) }
                launch { ObserveSaveStateJob(this@RemoveBackgroundMainEditorFragment) }
                launch { CollectUserDataJob(this@RemoveBackgroundMainEditorFragment) }
                launch { MainEditorStateCollector(this@RemoveBackgroundMainEditorFragment).collect() }
            }
        }
    }

    fun setAnimating(animating: Boolean) {
        isAnimating = animating
    }

    /** Brush diameter in screen pixels; the preview circle shows it while the slider is dragged. */
    fun updateBrushSize(size: Int) {
        editorView?.setBrushSize(size.toFloat())
        val preview = binding?.brushSize ?: return
        val params = preview.layoutParams
        params.width = size
        params.height = size
        preview.layoutParams = params
    }

    fun setBrushMode(mode: BrushMode) {
        viewModel.state.update { it.copy(brushMode = mode) }
    }

    /** Turns touch editing of the picture on or off; the crop turns it off while it prepares. */
    fun setEditingEnabled(enabled: Boolean) {
        editingEnabled = enabled
        editorView?.isEnabled = enabled
        binding?.blockView?.visibility = if (enabled) View.GONE else View.VISIBLE
        binding?.btnRetry?.visibility = View.GONE
    }

    /** Sets the mask that the next "edit background" cuts the picture with (null: the editor's). */
    fun applyMask(mask: Bitmap?) {
        pendingMask = mask
    }

    /**
     * Cuts the picture with the mask and opens the background editor on the result: the saved
     * cut-out's path comes back through the view model's errorText flow, whose collector
     * navigates.
     */
    fun openEditBackground() {
        val state = viewModel.state.value
        if (state.editingBitmap == null) return
        val mask = pendingMask ?: state.maskBitmap ?: return
        pendingMask = null
        // SaveResultCoroutine recycles the mask it is given, so it gets a copy.
        val copy = mask.copy(mask.config ?: Bitmap.Config.ARGB_8888, false)
        viewModel.viewModelScope.launch { SaveResultCoroutine(viewModel, copy).run() }
    }

    /** The brush strokes are part of the mask now: the editor starts a new stroke history. */
    fun clearMask() {
        editorView?.setHistory(Stack(), Stack())
        viewModel.undoStack = null
        viewModel.redoStack = null
        openEditBackground()
    }

    /**
     * Takes an exported mask (first: the picture's path, second: the mask's path) as the
     * editor's mask. The state before it goes on the undo history.
     */
    suspend fun updateResult(result: Pair<String?, String?>) {
        val maskPath = result.second ?: return
        val mask = viewModel.processor.processFile(maskPath) as Bitmap? ?: return
        viewModel.history.undoStack.add(viewModel.createSnapshot(false))
        viewModel.history.redoStack.clear()
        viewModel.state.update {
            it.copy(maskBitmap = mask, maskBitmapPath = maskPath, editingBitmapPath = result.first ?: it.editingBitmapPath)
        }
    }

    /** Goes back to a snapshot of the history: its picture, mask, crop and brush strokes. */
    fun restoreState(params: EditorParams) {
        viewModel.viewModelScope.launch {
            val processor = viewModel.processor
            val bitmap = params.editingBitmapPath.takeIf { it.isNotEmpty() }?.let { processor.processFile(it) as Bitmap? }
            val mask = params.maskBitmapPath.takeIf { it.isNotEmpty() }?.let { processor.processFile(it) as Bitmap? }
            viewModel.undoStack = params.undoBrushActionStack
            viewModel.redoStack = params.redoBrushActionStack
            viewModel.state.update {
                it.copy(
                    editingBitmap = bitmap ?: it.editingBitmap,
                    maskBitmap = mask ?: it.maskBitmap,
                    editingBitmapPath = params.editingBitmapPath,
                    maskBitmapPath = params.maskBitmapPath,
                    cropRect = params.cropRect,
                )
            }
            editorView?.setHistory(strokes(params.undoBrushActionStack), strokes(params.redoBrushActionStack))
        }
    }

    /** Done saves the cut-out, like the save button. */
    fun onDoneClick() {
        EditorAction(this, 1).invoke()
    }

    /**
     * Shows an error of the removal or of a step of this page: the error dialog of the screen,
     * and over the picture the retry button when the request can be run again.
     */
    fun handleError(error: ErrorState) {
        (activity as? BaseToolActivity)?.handleErrorState(error)
        val binding = binding ?: return
        if (error is RequestError) {
            binding.blockView.visibility = View.VISIBLE
            binding.btnRetry.visibility = if ((sharedViewModel.state.value as SharedUiModel).editingMaskBitmap == null) View.VISIBLE else View.GONE
        }
        setEditingEnabledAfterError()
    }

    private fun setEditingEnabledAfterError() {
        editingEnabled = true
        editorView?.isEnabled = true
    }

    /** Runs the background removal again after it failed. */
    private fun retryRemoval() {
        binding?.btnRetry?.visibility = View.GONE
        sharedViewModel.viewModelScope.launch { RemoveBackgroundFlow(sharedViewModel).run() }
    }

    /**
     * Brings the controls in line with the state: undo and redo, the brush mode, and the saved
     * picture's popup once a save has finished.
     */
    fun refreshUi() {
        val binding = binding ?: return
        val root = binding.root
        val editorView = binding.editorView as RemoveBackgroundEditorView
        val state = viewModel.state.value
        root.requireViewById<View>(R.id.remove_bg_undo).isEnabled = editorView.canUndo() || viewModel.history.canUndo()
        root.requireViewById<View>(R.id.remove_bg_redo).isEnabled =
            editorView.binding.brushImageView.undoStack.isNotEmpty() || viewModel.history.redoStack.isNotEmpty()
        root.requireViewById<View>(R.id.remove_bg_erase).isSelected = state.brushMode == BrushMode.ERASE
        root.requireViewById<View>(R.id.remove_bg_restore).isSelected = state.brushMode == BrushMode.RESTORE
        (binding.bottomBar as EditorBottomBar).setCount(state.availableSaveCount)
        val saved = state.saveImageResult
        if (state.shouldShowSaveImagePopup && saved != null && state.exportedImageUri == null) {
            viewModel.state.update { it.copy(shouldShowSaveImagePopup = false) }
            (activity as? BaseToolActivity)?.let { BaseToolActivity.showSavedImageDialog(it, saved, null, null, 24) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun strokes(stack: Stack<*>): Stack<BrushAction> = stack as Stack<BrushAction>

    /** Builds this page's view model with the app's storage, billing and API from Koin. */
    private inner class EditorViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RemoveBackgroundViewModel(
            get<BitmapSaver>(),
            get<SubscriptionRepository>(),
            requireContext().applicationContext,
            get<ApiService>(),
            get<BitmapEditor>(),
        ) as T
    }

    companion object {
        /** Set by the decompiled callers' companion access; carries no value. */
        @JvmField
        val stableFlag = 0

        /** The brush diameter the page starts with, in screen pixels. */
        const val DEFAULT_BRUSH_SIZE = 70
    }
}
