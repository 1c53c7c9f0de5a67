package ixvelio.app.remove.screen.editor

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.binding.ImageTitleBinding
import app.binding.RemoveObjectBinding
import app.editor.ui.LazyViewStub
import app.editor.ui.StubViewPosition
import app.editor3.BaseToolActivity
import app.editor3.BaseViewModel
import app.lifecycle.AppPrefs
import app.remove.ui.EditorClickHandler
import app.remove.ui.EditorMaskHandler
import app.remove.ui.EditorToolHandler
import ixvelio.app.remove.customview.BottomToolsView
import app.remove.ui.ImageQuality
import app.remove.ui.ProcessRemovalJob
import app.remove.ui.RemoveObjectStartedCollector
import app.remove.ui.RemoveObjectViewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import errors.ErrorType
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.screen.aiart.DialogLabelProvider
import ixvelio.app.remove.screen.editor.brushview.IxveLioPadView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.graphics.BitmapFactory
import app.billing.BitmapSaver
import app.context.AppContextProvider
import app.popup.TierSelectListener
import ixvelio.app.remove.screen.picker.IntentFactory
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * Object removal: the picked image on a zoomable pad. The server's scan finds the objects (tap to
 * select them, or pick them from the list); the manual tools brush or lasso any area. Remove erases
 * what is marked, each erase can be undone and redone, and save exports the result.
 */
class RemoveObjectActivity : BaseToolActivity() {

    private val removeViewModel: RemoveObjectViewModel by koinViewModel<app.ui.remover.RemoverViewModel>()

    override fun getViewModel(): RemoveObjectViewModel = removeViewModel

    /** The view model under the name the top bar's handlers read it by. */
    fun getViewModel2(): RemoveObjectViewModel = removeViewModel

    val binding: RemoveObjectBinding by lazy(LazyThreadSafetyMode.NONE) {
        RemoveObjectBinding.inflate(layoutInflater)
    }

    /** The tag of this screen's log lines. */
    @JvmField
    val logTag: String = "RemoveObject"

    /** True for premium users; their exports do not count against the free saves. */
    @JvmField
    var isPro: Boolean = false

    /** The "objects suggested" message over the image. */
    @JvmField
    var suggestStub: LazyViewStub? = null

    /** The super erase tooltip. */
    @JvmField
    var tooltipStub: LazyViewStub? = null

    /** The erase session, for the analytics of the screen's parts. */
    val sessionId: String
        get() = removeViewModel.getSessionId()

    /** The tutorial overlay, bound by TutorialInflateListener when its stub inflates. */
    @JvmField
    var tutorialBinding: app.binding.LayerPanelBinding? = null

    /** The tutorial's auto-AI step: its group shows and the brush step's hides. */
    fun showAutoAiTutorial() {
        val tutorial = tutorialBinding ?: return
        tutorial.iconContainer.visibility = View.VISIBLE
        tutorial.imageLayout.visibility = View.GONE
    }

    /** The tutorial's brush step: its group shows and the auto-AI step's hides. */
    fun showBrushTutorial() {
        val tutorial = tutorialBinding ?: return
        tutorial.imageLayout.visibility = View.VISIBLE
        tutorial.iconContainer.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Firebase.analytics.logEvent("REMOVE_OBJECT_LAUNCH", Bundle())
        isPro = AppPrefs.checkAndRunFallback()

        binding.topAppBar.listener = DialogLabelProvider(this, REMOVE_OBJECT_LABEL)
        binding.topAppBar.findViewById<SaveButton>(R.id.tvSave)?.setOnClick { onSaveClicked() }

        val pad = binding.padView
        val maskToggle = EditorMaskHandler(this, 1)
        pad.onObjectClick = { maskId, selected -> maskToggle(maskId, selected) }
        pad.onBrushChange = { refreshMaskState() }

        // The objects tool picks detected objects on the picture; brush and lasso mark any area
        // with the manual tools (their tabs and plus/minus modes go to the pad).
        val brushTypeHandler = EditorToolHandler(this, 0)
        val manualModeHandler = EditorToolHandler(this, 1)
        binding.vEditor.onBrushTypeChanged = { type -> brushTypeHandler(type) }
        binding.vEditor.onTabChanged = { tab -> manualModeHandler(tab) }
        // The size slider hands on (dragging, size): the pad's brush takes the size.
        @Suppress("UNCHECKED_CAST")
        binding.vEditor.onBrushSizeChanged = EditorMaskHandler(this, 0) as (Float, Float) -> Unit
        binding.toolMenu.onToolSelected = { tool -> selectTool(tool) }
        binding.velvaVelSwitch.setOnSwitchClickListener { view -> EditorToolHandler(this, 3)(view) }
        selectTool(BottomToolsView.TOOL_OBJECT)

        binding.vRemove.setOnClickListener { onRemoveClicked() }
        binding.vRemove.isEnabled = false

        binding.btnPreview.setOnTouchListener { _, event ->
            // Holding the button shows the picture as it was opened, without the marks.
            val release = event.actionMasked == android.view.MotionEvent.ACTION_UP ||
                event.actionMasked == android.view.MotionEvent.ACTION_CANCEL
            pad.showOriginal(!release)
            true
        }

        suggestStub = LazyViewStub(
            binding.suggestionMessageViewStub,
            { view: View -> ImageTitleBinding.bind(view) },
            StubViewPosition.TOP,
            true,
            EditorClickHandler(this, 6),
            lifecycleScope,
            true,
            3000L,
        )
        tooltipStub = LazyViewStub(
            binding.superEraseTooltipViewStub,
            { view: View -> view },
            StubViewPosition.BOTTOM,
            false,
            EditorClickHandler(this, 5),
            lifecycleScope,
            false,
            0L,
        )

        lifecycleScope.launch { RemoveObjectStartedCollector(this@RemoveObjectActivity).run() }
        viewModel.fetchSuggestions()
    }

    override fun onBackPressed() {
        if (viewModel.history.canUndo()) {
            // Edits would be lost: ask first (EditorClickHandler 3 closes, 4 stays).
            BaseToolActivity.showConfirmDialogWithDefaults(
                this,
                getString(R.string.popup_revert_title),
                getString(R.string.popup_revert_body),
                getString(R.string.common_ok),
                EditorClickHandler(this, 3),
                EditorClickHandler(this, 4),
                4,
            )
        } else {
            super.onBackPressed()
        }
    }

    /** A new image: the pad shows it and the marks start over. */
    fun onBitmapLoaded(padView: IxveLioPadView, bitmap: Bitmap) {
        padView.resetDrawing()
        refreshMaskState()
    }

    /** Shows the tool's controls: the object list, or the manual brush and lasso. */
    fun selectTool(tool: Int) {
        val manual = tool != BottomToolsView.TOOL_OBJECT
        binding.padView.drawingEnabled = manual
        binding.vEditor.isVisible = manual
        binding.aiToolView.isVisible = !manual
        if (manual) {
            val lasso = tool == BottomToolsView.TOOL_LASSO
            EditorToolHandler(this, 1)(if (lasso) 1 else 0)
            EditorToolHandler(this, 0)(if (lasso) app.brush2.BrushType.LASSO_PLUS else app.brush2.BrushType.BRUSH_PLUS)
        }
    }

    /** The toolbar follows the history: undo and redo, and saving once something was erased. */
    fun updateToolbar() {
        val history = viewModel.history
        binding.topAppBar.setUndoButtonEnabled(history.canUndo() || binding.padView.brushController.actionHistory.isNotEmpty())
        binding.topAppBar.setRedoButtonEnabled(!history.redoStack.isEmpty())
        binding.topAppBar.setSaveButtonState(
            when {
                !history.canUndo() -> app.editor.ui.SaveState.DISABLE
                !isPro && BaseViewModel.isLimitReached(viewModel, SERVICE) -> app.editor.ui.SaveState.LIMIT
                else -> app.editor.ui.SaveState.ENABLE
            }
        )
    }

    /** Super erase is a pro tool: the switch shows the plan the current result needs. */
    fun setPlanBadge(plan: app.remove.ui.PlanStore) {
        binding.velvaVelSwitch.isSelected = plan == app.remove.ui.PlanStore.PRO
    }

    fun refreshToolbarState() {
        updateToolbar()
    }

    /** The remove button is on while anything is marked. */
    fun refreshMaskState() {
        val pad = binding.padView
        val drawing = pad.binding.drawingView as ixvelio.app.remove.screen.editor.brushview.SnapDrawingView
        binding.vRemove.isEnabled = drawing.hasMarks()
        updateToolbar()
    }

    /** Shows the saves left today on the save button. */
    fun refreshSaveCount() {
        binding.topAppBar.setSaveCount(viewModel.savesLeft(SERVICE))
        updateToolbar()
    }

    fun showNetworkError() {
        showInternetErrorDialog()
    }

    fun showErrorDialog() {
        showApiErrorDialog()
    }

    fun showLoadingMessages(messages: List<String>) {
        showLoadingDialogWithTitles(messages)
    }

    fun hideLoadingMessages() {
        hideLoading()
    }

    /** The exported image: saved into the gallery, then the "saved" popup with the tools to go on with. */
    fun openExport(result: Any?, service: String) {
        viewModel.countSave(service)
        lifecycleScope.launch {
            val saved = when (result) {
                is SaveImageResult -> result
                is Uri -> withContext(Dispatchers.IO) {
                    BitmapSaver.saveBitmap(viewModel.imageLoader, BitmapFactory.decodeFile(result.path), null, Bitmap.CompressFormat.JPEG, isPro, 0)
                }
                else -> null
            }
            BaseToolActivity.showSavedImageDialog(this@RemoveObjectActivity, saved, null, null, 8 or 16 or 32)
        }
    }

    private fun onRemoveClicked() {
        val pad = binding.padView
        val drawing = pad.binding.drawingView as ixvelio.app.remove.screen.editor.brushview.SnapDrawingView
        val selectedIds = pad.selectedIds()
        val selectedObjects = drawing.getObjects()
            .filter { it.requiredMaskId in selectedIds }
            .map { it.type.orEmpty() }
        val mask = pad.markedMask()
        viewModel.onRemoveClick(selectedIds, selectedObjects, mask, null, false, false)
        pad.resetDrawing()
    }

    private fun onSaveClicked() {
        Firebase.analytics.logEvent("REMOVE_OBJECT_CLICK_SAVE", Bundle())
        if (isPro) {
            save()
            return
        }
        if (BaseViewModel.isLimitReached(viewModel, SERVICE)) {
            // Today's saves of the tool are used up.
            AppContextProvider.showDailyLimitDialog(supportFragmentManager, SERVICE)
            return
        }
        // Free users choose between the standard save (after an ad) and premium.
        AppContextProvider.showTierSelectDialog(supportFragmentManager, SERVICE, object : TierSelectListener {
            override fun onProSelected() {
                startActivity(IntentFactory.createPremiumPlanIntent(this@RemoveObjectActivity, "select_tier_popup", null, 12))
            }

            override fun onStandardSelected() {
                preferencesHolder.showRewarded(this@RemoveObjectActivity) { rewarded -> if (rewarded) save() }
            }
        })
    }

    private fun save() {
        // The free export carries the watermark over the image.
        val overlay = if (isPro) Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) else watermarkBitmap()
        viewModel.viewModelScope.launch {
            ProcessRemovalJob(viewModel, if (isPro) ImageQuality.BEST else ImageQuality.HIGH, overlay).run()
        }
    }

    private fun watermarkBitmap(): Bitmap {
        val size = 512
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            color = android.graphics.Color.argb(160, 255, 255, 255)
            textSize = size / 16f
            textAlign = android.graphics.Paint.Align.RIGHT
        }
        canvas.drawText(getString(R.string.app_name), size - size / 32f, size - size / 32f, paint)
        return bitmap
    }

    companion object {
        /** The request code of the picker opened from this screen. */
        @JvmField
        val REQUEST_CODE: Int = 1001

        @JvmField
        val DEFAULT_INDEX: Int = 0

        private const val REMOVE_OBJECT_LABEL = 1

        /** The service the screen's saves count for. */
        private const val SERVICE = "remove_object"
    }
}
