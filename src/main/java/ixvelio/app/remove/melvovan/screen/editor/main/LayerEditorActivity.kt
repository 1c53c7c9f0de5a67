/*
 * Runs the layer editor screen. It builds the canvas from the template in the intent and keeps
 * each picture or text layer in two places: as a view in the preview's layer container and as an
 * item in the layer list. addLayer, replaceLayer, updateLayer and removeLayerInternal keep these
 * two in step. Taps on the preview, the layer list and the bottom menus lead to these methods,
 * while loading, inserting, retouching and saving run in job classes launched on lifecycleScope
 * and handed the activity. After each change addHistory pushes a full snapshot, and undo or redo
 * rebuilds every layer from one.
 */
package ixvelio.app.remove.melvovan.screen.editor.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.LayerEditorBinding
import app.context.AppContextProvider
import app.editor.ApplyStockPhotoJob
import app.editor.EditorClickAction
import app.editor.EditorLoadingJob
import app.editor.EditorResultHandler
import app.editor.EditorStateCollector
import app.editor.EditorUiState
import app.editor.ImageGraphicInserter
import app.editor.LayerAdjustmentApplier
import app.editor.LayerSelectionUpdater
import app.editor.RemoveBackgroundViewModel
import app.editor.RetouchRequestJob
import app.editor.SetBackgroundFromUriJob
import app.editor.SetTextColorAction
import app.editor.UiStateCollectorLambda
import app.editor.exportResultImageCoroutine
import app.editor.saveLayerImageCoroutine
import app.editor3.BaseToolActivity
import app.insertlayer.InsertLayerBottomSheet
import app.insertlayer.ReplaceBackgroundBottomSheet
import app.layer.wrapper.LayerControl
import app.layer.wrapper.LayerWrapperView
import edit.EditType
import editor.menu.callbacks.EditorItem
import history.ResizeHistoryItem
import history.ViewModelHistory
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.common.LayerItemFactory
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import androidx.activity.result.ActivityResult
import itemext.copy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lu.EditorImageMenuItemView
import lu.EditorTextItemView
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import app.editor.replaceBackgroundImageCoroutine

/**
 * The layer editor: a template's background and layers (pictures and texts) on a canvas of the
 * template's size. Layers are added from the gallery, graphics, stock photos or text, moved on the
 * preview and styled from the menus below it (lock, shadow, outline, adjust, transform, colour); the
 * result is saved to the gallery or handed back to the screen that opened the editor.
 *
 * Started with the template under "data" (IntentFactory.createLayerEditorIntent).
 */
class LayerEditorActivity : BaseToolActivity() {

    /** One state of the editor for undo and redo: the canvas size, background and layers. */
    data class EditorSnapshot(
        val aspectRatio: AspectRatio,
        val background: EditorMenuBackgroundItem,
        val layers: List<EditorItem>,
    )

    /**
     * Assigned first thing in onCreate. Every accessor below and the preview getter read it, so
     * touching them before then throws, as with any unset lateinit.
     */
    private lateinit var editorBinding: LayerEditorBinding

    /**
     * The same binding under a property name. Its getter is renamed on the JVM so that it does not
     * clash with getBinding() below.
     */
    val binding: LayerEditorBinding
        @JvmName("bindingValue") get() = editorBinding

    fun getBinding(): LayerEditorBinding = editorBinding

    /**
     * Koin resolves it lazily on first read. All the accessors below return this one instance
     * under the different names callers use.
     */
    private val removeBackgroundViewModel: RemoveBackgroundViewModel by koinViewModel()

    /**
     * Its getter is renamed on the JVM so that it does not clash with getViewModel() and
     * viewModel() below.
     */
    val viewModel: RemoveBackgroundViewModel
        @JvmName("viewModelValue") get() = removeBackgroundViewModel

    override fun getViewModel(): RemoveBackgroundViewModel = removeBackgroundViewModel

    fun viewModel(): RemoveBackgroundViewModel = removeBackgroundViewModel

    fun editorViewModel(): RemoveBackgroundViewModel = removeBackgroundViewModel

    /**
     * Its getter is renamed on the JVM so that it does not clash with getPreviewView().
     */
    val previewView: EditorPreviewView
        @JvmName("previewViewValue") get() = editorBinding.layerPreview

    fun getPreviewView(): EditorPreviewView = editorBinding.layerPreview

    /** The generator of new backgrounds for the "regenerate background" button. */
    val generator: Lazy<app.editor.BackgroundGenerator> = koinViewModel()

    /** The template being edited. */
    lateinit var template: Template
        /**
         * Only onCreate assigns it. As a lateinit, reading it earlier throws.
         */
        private set

    /** The canvas size; changed by resize. */
    var aspectRatio: AspectRatio = AspectRatio()
        /**
         * Only onCreate, applyResize and restore change it. Each of them also sets the layer
         * container's aspectRatio, so the canvas view and this value stay equal.
         */
        private set

    /** The layer list; it also holds the background item. */
    val menu: EditorMainMenuEpoxyController
        get() = editorBinding.layerMenu.layerItemController

    /** A premium-only action waiting for the premium screen to come back paid. */
    var pendingProAction: (() -> Unit)? = null

    /** The layer an insert sheet or background removal replaces; null adds a new layer. */
    var replacingLayerId: Int? = null

    /** The action to run once the premium screen opened from the save options returns. */
    @JvmField
    var saveOptionClickAction: Function0<*>? = null

    /**
     * The standard save's ad: observed once per save (the tier popup's standard choice), it shows
     * a rewarded ad and gives one event once the ad is over (at once when no ad can show).
     */
    @JvmField
    val eventState: kotlinx.coroutines.flow.Flow<Any?> = kotlinx.coroutines.flow.flow {
        // The flow is cold, so every collection runs this block again: it shows a new rewarded ad
        // and emits true once the ad's callback fires. The isActive check skips resuming when the
        // collector was cancelled while the ad was up.
        emit(kotlinx.coroutines.suspendCancellableCoroutine<Any?> { done ->
            adManager.showAd({ if (done.isActive) done.resumeWith(Result.success(true)) }, true)
        })
    }

    /** The interstitial shown before a save. */
    val adManager = AdGate()

    /**
     * Snapshots of the whole editor. refreshHistoryBase resets it to a single base state once
     * loading ends, and addHistory pushes one after each change.
     */
    private val history = ViewModelHistory<EditorSnapshot>()
    /**
     * True only while restore rebuilds a snapshot. Because of it, the addLayer, applyBackground
     * and selection calls made during the rebuild push no new history entries.
     */
    private var restoringHistory = false

    /**
     * registerForActivityResult has to be called before the activity starts, so all launchers are
     * created together with the object. Each gets its own EditorResultHandler, built with a
     * distinct number.
     */
    val premiumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditorResultHandler(this, 0))

    /**
     * Launched by startRemoveBackground. placeCutout calls a handler built with the same number
     * directly, without going through this launcher.
     */
    val removeBgLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditorResultHandler(this, 1))

    /**
     * Launched by openResize with a ResizeData under "data".
     */
    val resizeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditorResultHandler(this, 2))

    /**
     * Result of the premium screen opened from the save options. It runs the action stored in
     * saveOptionClickAction.
     */
    @JvmField
    val saveOptionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The stored action runs only when the premium screen came back with RESULT_OK.
                saveOptionClickAction?.invoke()
            }
            // Cleared on every result, so an action left from a cancelled visit cannot fire on a
            // later one.
            saveOptionClickAction = null
        }

    /** Shows an interstitial (when ads can show) and then runs the action. */
    inner class AdGate {
        /**
         * The action runs once per call on either path. It runs at once when there is no ad
         * holder; otherwise it runs from the ad callback, whose Boolean is ignored, so it runs
         * whether the ad showed or not.
         */
        fun showAd(action: () -> Any?, rewarded: Boolean) {
            // Reading preferencesHolder may throw. Any exception is treated like a missing holder,
            // so the action still runs.
            val ads = try {
                preferencesHolder
            } catch (e: Exception) {
                null
            }
            if (ads == null) {
                action()
                return
            }
            val callback: (Boolean) -> Unit = { action() }
            // rewarded picks a rewarded ad, as eventState asks for; otherwise an interstitial is
            // shown.
            if (rewarded) ads.showRewarded(this@LayerEditorActivity, callback)
            else ads.showInterstitial(this@LayerEditorActivity, callback)
        }
    }

    /**
     * The order matters. The binding is inflated and set before any accessor reads it. The
     * template and canvas size are set before the menus and preview are wired. The loading job
     * starts last, behind the loading view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editorBinding = LayerEditorScreen.inflate(this)
        setContentView(editorBinding.root)

        // A missing "data" extra gives an empty Template(), so the editor still opens on a default
        // canvas.
        template = intent.getParcelableExtra<Template>("data") ?: Template()
        aspectRatio = template.aspectRatio
        // The view model gets the template id, and its cache gets the id, before any job launched
        // below can run.
        removeBackgroundViewModel.templateId = template.id
        removeBackgroundViewModel.cache.put(template.id)
        previewView.layerContainerView.aspectRatio = aspectRatio
        // The background starts white and carries the preview's background id. getLayerItem and
        // deleteLayer use that id to tell it apart from picture and text layers.
        menu.backgroundItem = EditorMenuBackgroundItem(
            color = "#FFFFFF",
            title = getString(R.string.common_background),
            layerId = previewView.backgroundId,
        )

        setupToolbar()
        setupMenus()
        setupPreview()
        // The screen opens on the main menu with every other menu hidden.
        switchMenu(showMainMenu = true)

        lifecycleScope.launch { EditorStateCollector(this@LayerEditorActivity).run() }
        lifecycleScope.launch {
            // Shows the remaining credits. A value that is not an Int is passed to the counter as
            // null.
            removeBackgroundViewModel.credits.collectLatest { count ->
                editorBinding.editCountView.setCounter(count as? Int)
            }
        }
        lifecycleScope.launch {
            removeBackgroundViewModel.saveImageState.collectLatest { state ->
                val model = state as? app.editor.SaveGalleryUiModel ?: return@collectLatest
                // The dialog shows only when both the popup flag and a result are set. The state
                // is then reset to an empty model, so the same saved image is not shown again when
                // the collector restarts and the flow hands it its current value.
                if (model.shouldShowSaveImagePopup && model.saveImageResult != null) {
                    BaseToolActivity.showSavedImageDialog(this@LayerEditorActivity, model.saveImageResult, null, null, 12)
                    removeBackgroundViewModel.saveImageState.value = app.editor.SaveGalleryUiModel(null, false)
                }
            }
        }

        // The loading view stays up until onTemplateLoaded hides it.
        showLoadingDefault()
        lifecycleScope.launch {
            // run suspends until the template's background and concepts are placed. The steps
            // below therefore see the template's layers, including any replaceable sample picture.
            EditorLoadingJob(template, this@LayerEditorActivity).run(this)
            // The "rmbg" cut-out is placed only after loading, so that it can take the place of a
            // template layer that now exists.
            intent.getParcelableExtra<RemovedImageData>("rmbg")?.let { placeCutout(it) }
            // Both flags come from createLayerEditorIntent and default to false when absent.
            if (intent.getBooleanExtra("ARG_BACKGROUND_SELECTED", false)) {
                selectLayer(previewView.backgroundId, false)
            }
            if (intent.getBooleanExtra("ARG_BACKGROUND_STOCK_OPEN", false)) {
                openInsertLayer(InsertLayerTab.STOCK)
            }
        }
    }

    /**
     * The cut-out the opener made of its picture (the preview's "rmbg") goes in place of the
     * template's sample picture, as a cut-out from background removal does, or on top without one.
     */
    private fun placeCutout(data: RemovedImageData) {
        // Takes the first replaceable picture layer in list order, top first. When there is none
        // this is null, and the cut-out goes on as a new layer instead.
        replacingLayerId = layers.firstOrNull { it is EditorMenuImageItem && it.isReplaceable }?.layerId
        // Hands the remove-background result handler a RESULT_OK result carrying the cut-out under
        // "data", just like a result coming back from background removal.
        EditorResultHandler(this, 1).onActivityResult(ActivityResult(RESULT_OK, Intent().putExtra("data", data)))
        // Cleared once the call returns, so a later insert does not replace this layer by mistake.
        replacingLayerId = null
    }

    private fun setupToolbar() {
        // Back and save go through EditorClickAction with actions 12 and 11.
        // onSecondaryActionClick and onActionClick use the same numbers.
        editorBinding.back.setOnClickListener { EditorClickAction(this, 12).invoke() }
        editorBinding.save.setOnClick { EditorClickAction(this, 11).invoke() }
        editorBinding.undo.setOnClickListener { undo() }
        editorBinding.redo.setOnClickListener { redo() }
        // Sets the undo and redo buttons' starting state before any snapshot is recorded.
        updateHistoryButtons()
    }

    private fun setupMenus() {
        val main = editorBinding.mainMenu
        // The main menu's buttons go through EditorClickAction, each with its own action number.
        // Done saves like the toolbar's save button (11).
        main.insertCallback = { EditorClickAction(this, 7).invoke() }
        main.resizeCallback = { EditorClickAction(this, 8).invoke() }
        main.addTextCallback = { EditorClickAction(this, 9).invoke() }
        main.layerCallback = { EditorClickAction(this, 5).invoke() }
        main.replaceBackgroundCallback = { EditorClickAction(this, 6).invoke() }
        main.onDoneCallback = { EditorClickAction(this, 11).invoke() }

        val layerMenu = editorBinding.layerMenu
        layerMenu.setDoneClickListener { backToMainMenu() }
        layerMenu.layerItemController.callbacks = { view, item -> onLayerListClick(view, item) }
        // A drag in the layer list reorders the list itself; syncLayerOrder then moves the canvas
        // views to match.
        layerMenu.setDraggingListener { syncLayerOrder() }

        editorBinding.imageMenu.setDoneClickListener { backToMainMenu() }
        editorBinding.imageMenu.callback = { view, item -> onImageMenuClick(view, item) }
        editorBinding.imageMenu.colorCallback = { item, color -> updateImageColor(item, color) }

        editorBinding.textMenu.setDoneClickListener { backToMainMenu() }
        editorBinding.textMenu.callback = { view, item -> onTextMenuClick(view, item) }
        // Turns the picked Int colour into "#RRGGBB" and drops the alpha, so 0x80FF0000 becomes
        // "#FF0000". The change is applied to the layer's stored item, not to the copy the menu
        // holds.
        editorBinding.textMenu.colorCallback = { _, item ->
            val textItem = item as EditorMenuTextItem
            val old = getLayerItem(textItem.layerId) as? EditorMenuTextItem
            if (old != null) SetTextColorAction(this).invoke(old, String.format("#%06X", textItem.textItem.textColor and 0xFFFFFF))
        }

        val backgroundMenu = editorBinding.backgroundMenu
        backgroundMenu.setDoneClickListener { backToMainMenu() }
        backgroundMenu.callback = { view, item -> if (item != null) onBackgroundMenuClick(view, item) }
        // The picked colour replaces the background with a fade-in and is recorded for undo.
        backgroundMenu.replaceColorCallback = { item -> replaceBackground(currentBackground(), item, true, true) }
        backgroundMenu.generateBackgroundCallback = { item ->
            lifecycleScope.launch { regenerateBackground(item) }
        }

        editorBinding.adjustMenu.setAdjustListener(LayerAdjustmentApplier(this))
        editorBinding.adjustMenu.setDoneClickListener { reselectAfterSubMenu() }

        val outline = editorBinding.outlineMenu
        // Outline, shadow and transform edits all go through updateLayer with their own edit type,
        // so each one is shown on the view and recorded.
        outline.outlineCallback = { item, value -> updateLayer(item.layerId, outline = value, editType = EditType.OUTLINE) }
        outline.setDoneClickListener { reselectAfterSubMenu() }

        val shadow = editorBinding.shadowMenu
        shadow.shadowCallback = { item, value -> updateLayer(item.layerId, shadow = value, editType = EditType.SHADOW) }
        shadow.setDoneClickListener { reselectAfterSubMenu() }

        val transform = editorBinding.transformMenu
        transform.changeCallback = { item -> updateLayer(item.layerId, transformInfo = item.transformInfo, editType = EditType.TRANSFORM) }
        transform.setDoneClickListener { reselectAfterSubMenu() }
    }

    private fun setupPreview() {
        val preview = previewView
        preview.selectCallback = { layerId -> selectLayer(layerId, false) }
        preview.editCallback = { view -> onLayerEdit(view) }
        preview.deleteCallback = { layerId -> deleteLayer(layerId) }
        preview.moreCallback = { itemView, layerId -> onMoreMenuClick(itemView, layerId) }
        // After a gesture the view already shows the new transform. Only the stored item takes it
        // here, and then the state is recorded.
        preview.transformCallback = { view, _, after ->
            val item = getLayerItem(view.id)
            if (item != null) {
                refreshItem(item.copy(transformInfo = after))
                addHistory(view.id)
            }
        }
        // A tap outside the canvas clears the selection and brings back the main menu.
        editorBinding.layerPreviewContainer.outsideClickListener = {
            previewView.clearSelection()
            switchMenu(showMainMenu = true)
        }
    }

    // ---------------------------------------------------------------------------------------
    // Layers

    /** Every picture and text layer, top first, as the layer list shows them. */
    val layers: List<EditorItem>
        get() = menu.items

    /**
     * The background is answered first, as a copy carrying the preview's live background
     * transform. Other layers come from the layer list as stored, and an unknown id gives null.
     */
    fun getLayerItem(layerId: Int): EditorItem? {
        if (layerId == previewView.backgroundId) return currentBackground()
        return menu.items.firstOrNull { it.layerId == layerId }
    }

    fun findLayer(layerId: Int): EditorItem? = getLayerItem(layerId)

    fun currentBackground(): EditorMenuBackgroundItem =
        menu.backgroundItem.copy(transformInfo = previewView.backgroundTransformInfo)

    /** The live transform of a layer's view, or null when there is no such layer. */
    fun getLayerTransformInfo(layerId: Int): LayerTransformInfo? {
        // Searches only the layer container's views, by the layer id that addLayer set as the view
        // id.
        val view = previewView.layerContainerView.findViewById<View>(layerId) ?: return null
        return previewView.transformOf(view)
    }

    fun findTransformInfo(layerId: Int): LayerTransformInfo? = getLayerTransformInfo(layerId)

    /**
     * Returns info as it is. mapTransformInfo below does the same.
     */
    fun toLayerTransformInfo(info: LayerTransformInfo): LayerTransformInfo = info

    fun mapTransformInfo(info: LayerTransformInfo): LayerTransformInfo = info

    /** The layer list (with its background item), for jobs that read the editor's state. */
    fun editorState(): EditorMainMenuEpoxyController = menu

    /** The preview, for jobs that read where the layers are. */
    fun projectState(): EditorPreviewView = previewView

    /** A template concept as a layer item with a new layer id, or null for an empty concept. */
    fun createLayer(concept: Concept): EditorItem? =
        LayerItemFactory.layerItem(this, concept, aspectRatio, View.generateViewId())

    /**
     * Goes through LayerItemFactory.fromConcept, so a concept with no picture, or no usable uri,
     * gives null.
     */
    fun createImageItem(concept: Concept): EditorMenuImageItem? =
        LayerItemFactory.fromConcept(concept, aspectRatio, View.generateViewId())

    /**
     * Only picture and text items get a view. For any other item addLayer returns without adding
     * anything.
     */
    private fun createLayerView(item: EditorItem): LayerWrapperView? = when (item) {
        is EditorMenuImageItem -> EditorImageMenuItemView(this, null, 0)
        is EditorMenuTextItem -> EditorTextItemView(this, null, 0)
        else -> null
    }

    /**
     * Adds a layer at index of the layer list (0 is the top; null puts it on top) and selects it
     * when select is set.
     */
    @JvmOverloads
    fun addLayer(
        item: EditorItem,
        select: Boolean = true,
        addHistory: Boolean = true,
        index: Int? = null,
        animate: Boolean = false,
    ) {
        // Adds the layer in four steps: canvas view, layer list, history, selection. The history
        // step comes before selection, so the recorded snapshot already holds the new layer.
        val view = createLayerView(item) ?: return
        // Every findViewById(layerId) in this class depends on each view's id being its layer id.
        view.id = item.layerId
        val container = previewView.layerContainerView
        // A null index means 0, the top of the list. The value is clamped to 0..size, so a
        // too-large index puts the layer at the bottom.
        val listIndex = (index ?: 0).coerceIn(0, menu.items.size)
        // The list runs top to bottom and the container bottom to top, after the background.
        val childIndex = container.childCount - listIndex
        // coerceIn(1, …) keeps every layer above child 0, which is the background. With the
        // background and three layers (four children), list index 0 gives child 4, the top, and
        // list index 3 gives child 1, just above the background.
        container.addView(
            view,
            childIndex.coerceIn(1, container.childCount),
            android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
            ),
        )
        view.setData(item)
        if (animate) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(200).start()
        }
        // The layer list gets the same list index, so the list and the canvas stack agree.
        editorBinding.layerMenu.addLayer(item, listIndex)
        if (addHistory) addHistory(item.layerId)
        if (select) selectLayer(item.layerId, true)
    }

    /** Puts newItem in place of oldItem (same place in the list and on the canvas). */
    fun replaceLayer(oldItem: EditorItem, newItem: EditorItem, addHistory: Boolean) {
        val container = previewView.layerContainerView
        val oldView = container.findViewById<View>(oldItem.layerId) as? LayerWrapperView
        // When the ids differ or the old view is missing, the old layer is removed and the new one
        // added at the old list index, or on top when the old item was not listed. Otherwise the
        // existing view is updated in place.
        if (oldView == null || newItem.layerId != oldItem.layerId) {
            val index = menu.items.indexOfFirst { it.layerId == oldItem.layerId }
            removeLayerInternal(oldItem.layerId)
            addLayer(newItem, true, addHistory, index.takeIf { it >= 0 }, false)
            return
        }
        // Same id and an existing view: the view keeps its place and only its data, the list entry
        // and the selection change.
        oldView.setData(newItem)
        menu.refreshLayer(newItem)
        if (addHistory) addHistory(newItem.layerId)
        selectLayer(newItem.layerId, false)
    }

    fun replaceImageLayer(oldItem: EditorMenuImageItem, newItem: EditorMenuImageItem, addHistory: Boolean) =
        replaceLayer(oldItem, newItem, addHistory)

    fun updateTextItem(oldItem: EditorMenuTextItem, newItem: EditorMenuTextItem, addHistory: Boolean) =
        replaceLayer(oldItem, newItem, addHistory)

    /** Shows item's state (transform, lock, visibility, style) on its view and in the menus. */
    private fun refreshItem(item: EditorItem) {
        // The background lives outside the list, as the menu's backgroundItem.
        if (item is EditorMenuBackgroundItem) {
            menu.backgroundItem = item
            return
        }
        // Items whose id is not in the list are ignored, so a layer removed meanwhile is not added
        // back.
        if (menu.items.none { it.layerId == item.layerId }) return
        menu.refreshLayer(item)
    }

    /**
     * Changes some properties of a layer (null leaves one as it is), shows the change on the
     * preview and in the open menu, and records it for undo unless editType is null.
     */
    fun updateLayer(
        layerId: Int,
        transformInfo: LayerTransformInfo? = null,
        isLocked: Boolean? = null,
        isShow: Boolean? = null,
        shadow: LayerShadow? = null,
        outline: LayerOutline? = null,
        adjusts: List<LayerAdjust>? = null,
        editType: EditType? = null,
        uri: Uri? = null,
        title: String? = null,
    ) {
        // Returns without any change or history entry when neither a layer nor the background has
        // this id.
        val current = getLayerItem(layerId) ?: return
        // Each null argument keeps the current value. The transform comes from the argument first,
        // then from the view's live transform, then from the stored item, so a gesture not yet
        // copied into the item is kept.
        var item = current.copy(
            transformInfo = transformInfo ?: getLayerTransformInfo(layerId) ?: current.transformInfo,
            isLocked = isLocked ?: current.isLocked,
            isShow = isShow ?: current.isShow,
            shadow = shadow ?: current.shadow,
            outline = outline ?: current.outline,
            adjusts = adjusts ?: current.adjusts,
        )
        // uri and title apply only to picture layers; for other layers they are ignored.
        if (item is EditorMenuImageItem && (uri != null || title != null)) {
            item = item.copy(uri = uri ?: item.uri, title = title ?: item.title)
        }
        val view = previewView.layerContainerView.findViewById<View>(layerId)
        // A picture or text view takes only the properties that were passed, plus lock and
        // visibility. Any other view found under the id takes just the transform, lock and
        // visibility. With no view, only the stored item changes.
        when (view) {
            is LayerWrapperView -> {
                if (transformInfo != null) view.setTransform(item.transformInfo)
                if (shadow != null) view.setShadow(item.shadow)
                if (outline != null) view.setOutline(item.outline)
                if (adjusts != null) view.setFilter(item.adjusts)
                if (uri != null) view.setData(item)
                // A locked layer's view is disabled. Lock and visibility are applied on every
                // call, since the current values are always known.
                view.isEnabled = !item.isLocked
                view.isVisible = item.isShow
                // Keeps the view's own copy of its item in step with the list's.
                view.menuItem = item
            }
            null -> Unit
            else -> {
                if (transformInfo != null) previewView.setTransformOf(view, item.transformInfo)
                view.isEnabled = !item.isLocked
                view.isVisible = item.isShow
            }
        }
        refreshItem(item)
        updateOpenMenu(item)
        // History is pushed last, so the snapshot already holds the change. A null editType
        // changes the layer without recording it.
        if (editType != null) addHistory(editType)
    }

    private fun updateOpenMenu(item: EditorItem) {
        // Only the menu that is showing is refreshed. A hidden menu is given its item again when
        // it is opened.
        when (item) {
            is EditorMenuImageItem -> if (editorBinding.imageMenu.isVisible) editorBinding.imageMenu.setItem(item)
            is EditorMenuTextItem -> if (editorBinding.textMenu.isVisible) editorBinding.textMenu.setItem(item)
            is EditorMenuBackgroundItem -> if (editorBinding.backgroundMenu.isVisible) editorBinding.backgroundMenu.setItem(item)
        }
    }

    /** A cut-out, retouch or other layer job ended: on success the layer shows uri. */
    fun applyLayerResult(layerId: Int, success: Boolean, uri: Uri? = null, editType: EditType? = null) {
        // A failed job, or one with no uri, leaves the layer unchanged and records nothing. Only
        // picture layers take a result.
        if (!success || uri == null) return
        val item = getLayerItem(layerId) as? EditorMenuImageItem ?: return
        // Auto light keeps the original uri and stores the retouched one beside it, so
        // toggleAutoLight can switch back without a new request. Any other edit replaces uri.
        val updated = if (editType == EditType.AUTO_LIGHT) {
            item.copy(isAutoLightOn = true, autoLightUri = uri)
        } else {
            item.copy(uri = uri)
        }
        val view = previewView.layerContainerView.findViewById<View>(layerId) as? LayerWrapperView
        // The view shows autoLightUri while auto light is on, and uri otherwise. The stored item
        // keeps both.
        view?.setData(updated.copy(uri = updated.autoLightUri.takeIf { updated.isAutoLightOn } ?: updated.uri))
        refreshItem(updated)
        updateOpenMenu(updated)
        // The change is recorded under the edit type, or under the layer id when there is none.
        addHistory(editType ?: layerId)
    }

    fun deleteLayer(layerId: Int) {
        // The background cannot be deleted this way. The background menu's delete resets it to
        // white instead.
        if (layerId == previewView.backgroundId) return
        removeLayerInternal(layerId)
        previewView.clearSelection()
        switchMenu(showMainMenu = true)
        addHistory(layerId)
    }

    /**
     * Removes both the view and the list entry, with no history entry and no selection change.
     * replaceLayer and restore build on that.
     */
    private fun removeLayerInternal(layerId: Int) {
        val view = previewView.layerContainerView.findViewById<View>(layerId)
        if (view != null) previewView.layerContainerView.removeView(view)
        menu.items.firstOrNull { it.layerId == layerId }?.let { menu.removeLayer(it) }
    }

    fun duplicateLayer(layerId: Int) {
        val item = getLayerItem(layerId) ?: return
        // The copy is shifted by 0.05 of the canvas on each axis and capped at 1. A centre of
        // (0.5, 0.98) becomes (0.55, 1.0).
        val moved = item.transformInfo.copy(
            centerX = (item.transformInfo.centerX + 0.05f).coerceAtMost(1f),
            centerY = (item.transformInfo.centerY + 0.05f).coerceAtMost(1f),
        )
        // The copy gets a new id and starts unlocked. The background, and any other item type, is
        // not duplicated.
        val copy = when (item) {
            is EditorMenuImageItem -> item.copy(layerId = View.generateViewId(), transformInfo = moved, isLocked = false)
            is EditorMenuTextItem -> item.copy(layerId = View.generateViewId(), transformInfo = moved, isLocked = false)
            else -> return
        }
        // Inserted at the original's list index, which pushes the original one down, so the copy
        // sits just above it.
        addLayer(copy, true, true, menu.items.indexOfFirst { it.layerId == layerId }.coerceAtLeast(0), true)
    }

    fun toggleLock(layerId: Int) {
        val item = getLayerItem(layerId) ?: return
        updateLayer(layerId, isLocked = !item.isLocked, editType = EditType.LOCK)
        selectLayer(layerId, false)
    }

    /** Moves a layer to the top (front) or the bottom (back) of the layer stack. */
    fun moveLayer(layerId: Int, toFront: Boolean) {
        val item = getLayerItem(layerId) ?: return
        // The background always stays at the bottom.
        if (item is EditorMenuBackgroundItem) return
        val container = previewView.layerContainerView
        val view = container.findViewById<View>(layerId) ?: return
        container.removeView(view)
        // addView with no index appends the view, which puts it on top. Index 1 places it just
        // above the background at child 0. The list is moved to match.
        if (toFront) {
            container.addView(view)
            menu.bringToFront(item)
        } else {
            container.addView(view, 1)
            menu.bringToBack(item)
        }
        addHistory(layerId)
    }

    /** The layer list was reordered by dragging: the canvas follows the list's order. */
    private fun syncLayerOrder() {
        // Removes the listed views and adds them back bottom first. A list [A, B, C] is appended
        // as C, B, A, so A is drawn last, on top. The background is never removed and stays child
        // 0. The argument to addHistory is only a label.
        val container = previewView.layerContainerView
        val views = menu.items.mapNotNull { container.findViewById<View>(it.layerId) }
        views.forEach { container.removeView(it) }
        views.asReversed().forEach { container.addView(it) }
        addHistory(menu.items.size)
    }

    /** Shows every layer's item on its view again. */
    fun refreshLayers() {
        // Sets each listed layer's item on its view again, then the background's.
        val container = previewView.layerContainerView
        menu.items.forEach { item ->
            (container.findViewById<View>(item.layerId) as? LayerWrapperView)?.setData(item)
        }
        container.backgroundView.setData(menu.backgroundItem)
    }

    // ---------------------------------------------------------------------------------------
    // Background

    /**
     * Shows childItem as the background. item is the background as it was (with its current
     * transform); when updateTemplateContent is set the change is recorded for undo.
     */
    fun applyBackground(
        item: EditorMenuBackgroundItem,
        childItem: EditorMenuBackgroundItem,
        animation: Boolean,
        updateTemplateContent: Boolean,
    ) {
        // The chosen item takes the preview's background id, whatever id it came with, so it is
        // always found as the background.
        val background = childItem.copy(layerId = previewView.backgroundId)
        menu.backgroundItem = background
        val view = previewView.layerContainerView.backgroundView
        view.setData(background)
        if (animation) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(200).start()
        }
        updateOpenMenu(background)
        // Uses data-class equality, so applying the same background again records nothing.
        if (updateTemplateContent && item != background) addHistory(background.layerId)
    }

    fun replaceBackground(
        oldItem: EditorMenuBackgroundItem,
        newItem: EditorMenuBackgroundItem,
        animation: Boolean,
        addHistory: Boolean,
    ) = applyBackground(oldItem, newItem, animation, addHistory)

    /** Uses the picture at uri as the background, fitted anew. */
    fun replaceBackground(uri: Uri) = setBackgroundUri(uri)

    fun setBackgroundUri(uri: Uri) {
        // The job runs on lifecycleScope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch { SetBackgroundFromUriJob(this@LayerEditorActivity, uri).run() }
    }

    private suspend fun regenerateBackground(item: EditorMenuBackgroundItem) {
        replaceBackgroundImageCoroutine(item)
    }

    // ---------------------------------------------------------------------------------------
    // Menus

    /** Shows one of the bottom menus and hides the others. */
    fun switchMenu(
        showMainMenu: Boolean = false,
        showLayerMenu: Boolean = false,
        showImageMenu: Boolean = false,
        showTextMenu: Boolean = false,
        showBackgroundMenu: Boolean = false,
        showAdjustMenu: Boolean = false,
        showOutlineMenu: Boolean = false,
        showShadowMenu: Boolean = false,
        showTransformMenu: Boolean = false,
    ) {
        // Every flag defaults to false, so naming one flag shows only that menu. Calling with no
        // flags hides all of them.
        val b = editorBinding
        b.mainMenu.isVisible = showMainMenu
        b.layerMenu.isVisible = showLayerMenu
        b.imageMenu.isVisible = showImageMenu
        b.textMenu.isVisible = showTextMenu
        b.backgroundMenu.isVisible = showBackgroundMenu
        b.adjustMenu.isVisible = showAdjustMenu
        b.outlineMenu.isVisible = showOutlineMenu
        b.shadowMenu.isVisible = showShadowMenu
        b.transformMenu.isVisible = showTransformMenu
        // The layer list is rebuilt each time it is shown, so it reflects changes made while it
        // was hidden.
        if (showLayerMenu) b.layerMenu.layerItemController.requestModelBuild()
    }

    fun backToMainMenu() {
        previewView.clearSelection()
        switchMenu(showMainMenu = true)
    }

    private fun reselectAfterSubMenu() {
        // Takes the item of the first visible sub-menu, in this order. If none is visible, the
        // selection is cleared and the main menu comes back.
        val item = editorBinding.outlineMenu.takeIf { it.isVisible }?.inputItem
            ?: editorBinding.shadowMenu.takeIf { it.isVisible }?.inputItem
            ?: editorBinding.transformMenu.takeIf { it.isVisible }?.inputItem
            ?: editorBinding.adjustMenu.takeIf { it.isVisible }?.originMenuItem
        if (item != null) selectLayer(item.layerId, false) else backToMainMenu()
    }

    /** Selects a layer: frame and buttons on the preview and its menu below (after a short delay when delay is set). */
    fun selectLayer(layerId: Int, delay: Boolean) {
        // LayerSelectionUpdater runs in a coroutine, so the selection takes effect only after this
        // method returns.
        lifecycleScope.launch { LayerSelectionUpdater(delay, this@LayerEditorActivity, layerId).update() }
    }

    private fun onLayerEdit(view: View) {
        val item = getLayerItem(view.id)
        // Editing a text layer opens the text dialog; any other layer is just selected.
        if (item is EditorMenuTextItem) openTextEditor(item) else selectLayer(view.id, false)
    }

    private fun onLayerListClick(view: View, item: EditorItem) {
        when (view.id) {
            // The eye and lock buttons pass isShow and isLocked as the list's item carries them.
            R.id.ic_eye -> updateLayer(item.layerId, isShow = item.isShow, editType = EditType.VISIBILITY)
            R.id.ic_lock -> updateLayer(item.layerId, isLocked = item.isLocked, editType = EditType.LOCK)
            else -> selectLayer(item.layerId, false)
        }
    }

    private fun onMoreMenuClick(itemView: View, layerId: Int) {
        when (itemView.id) {
            R.id.tv_duplicate -> duplicateLayer(layerId)
            R.id.tv_delete -> deleteLayer(layerId)
            R.id.tv_bring_front -> moveLayer(layerId, true)
            R.id.tv_bring_back -> moveLayer(layerId, false)
            R.id.tv_lock -> toggleLock(layerId)
        }
    }

    private fun openSubMenu(view: View, item: EditorItem) {
        when (view.id) {
            R.id.option_adjust -> {
                editorBinding.adjustMenu.setItem(item)
                switchMenu(showAdjustMenu = true)
            }
            R.id.btn_outline -> {
                editorBinding.outlineMenu.setItem(item)
                switchMenu(showOutlineMenu = true)
            }
            R.id.btn_shadow -> {
                editorBinding.shadowMenu.setItem(item)
                switchMenu(showShadowMenu = true)
            }
            R.id.option_transform -> {
                // The transform menu gets the layer's live transform, not the stored one, so it
                // opens on what the canvas shows.
                editorBinding.transformMenu.setItem(item.copy(transformInfo = getLayerTransformInfo(item.layerId) ?: item.transformInfo))
                switchMenu(showTransformMenu = true)
            }
        }
    }

    private fun onImageMenuClick(view: View, item: EditorMenuImageItem) {
        when (view.id) {
            R.id.option_adjust, R.id.btn_outline, R.id.btn_shadow, R.id.option_transform -> openSubMenu(view, item)
            R.id.option_duplicate -> duplicateLayer(item.layerId)
            R.id.option_delete, R.id.option_sample_delete -> deleteLayer(item.layerId)
            // Lock goes through updateLayer, then the layer is selected again so its frame and
            // buttons show the new state.
            R.id.option_lock, R.id.ll_lock_btn_unlock -> {
                updateLayer(item.layerId, isLocked = item.isLocked, editType = EditType.LOCK)
                selectLayer(item.layerId, false)
            }
            // Opens the insert sheet with this layer's id, so the picked picture takes this
            // layer's place.
            R.id.btn_replace, R.id.btn_sample_replace -> openInsertMenu(item.layerId)
            // Reset keeps the layer's position and size but sets rotation to 0 and both scales to
            // 1, which also removes any mirroring. It clears shadow, outline and adjustments.
            R.id.btn_reset -> updateLayer(
                item.layerId,
                transformInfo = item.transformInfo.copy(rotation = 0f, scaleX = 1f, scaleY = 1f),
                shadow = LayerShadow.None,
                outline = LayerOutline.None,
                adjusts = emptyList(),
                editType = EditType.RESET,
            )
            R.id.btn_auto_light -> toggleAutoLight(item)
        }
    }

    private fun onTextMenuClick(view: View, item: EditorItem) {
        val textItem = item as? EditorMenuTextItem ?: return
        when (view.id) {
            R.id.option_adjust, R.id.btn_outline, R.id.btn_shadow, R.id.option_transform -> openSubMenu(view, item)
            R.id.option_edit_text, R.id.option_style -> openTextEditor(textItem)
            R.id.option_alignment -> {
                // Alignment cycles START → CENTER → END → START. Any other gravity, such as LEFT,
                // goes to START.
                val next = when (textItem.textItem.gravity) {
                    android.view.Gravity.START -> android.view.Gravity.CENTER
                    android.view.Gravity.CENTER -> android.view.Gravity.END
                    else -> android.view.Gravity.START
                }
                updateTextItem(textItem, textItem.copy(textItem = textItem.textItem.copy(gravity = next)), true)
            }
            R.id.option_duplicate -> duplicateLayer(item.layerId)
            R.id.option_delete -> deleteLayer(item.layerId)
            R.id.option_lock, R.id.ll_lock_btn_unlock -> toggleLock(item.layerId)
            // Text reset clears transform, shadow and outline as for pictures, but keeps the
            // adjustments, since adjusts is left null.
            R.id.btn_reset -> updateLayer(
                item.layerId,
                transformInfo = item.transformInfo.copy(rotation = 0f, scaleX = 1f, scaleY = 1f),
                shadow = LayerShadow.None,
                outline = LayerOutline.None,
                editType = EditType.RESET,
            )
        }
    }

    private fun onBackgroundMenuClick(view: View, item: EditorMenuBackgroundItem) {
        when (view.id) {
            R.id.btn_replace -> EditorClickAction(this, 6).invoke()
            R.id.option_transform -> {
                editorBinding.transformMenu.setItem(currentBackground())
                switchMenu(showTransformMenu = true)
            }
            R.id.option_lock, R.id.ll_lock_btn_unlock -> {
                updateLayer(item.layerId, isLocked = item.isLocked, editType = EditType.LOCK)
                selectLayer(item.layerId, false)
            }
            // Deleting the background resets it to plain white, with no picture and the default
            // fitted transform. This is animated and recorded.
            R.id.option_delete -> replaceBackground(
                currentBackground(),
                currentBackground().copy(color = "#FFFFFF", uri = null, transformInfo = LayerTransformInfo()),
                true,
                true,
            )
        }
    }

    private fun updateImageColor(item: EditorMenuImageItem, color: String) {
        // SRC_IN keeps each source pixel's alpha and paints every visible pixel in the colour, so
        // a cut-out becomes a flat silhouette of that colour. Color.parseColor throws on a string
        // it cannot read.
        val updated = item.copy(color = color)
        (previewView.layerContainerView.findViewById<View>(item.layerId) as? LayerWrapperView)?.let { view ->
            val source = view.bitmap ?: return@let
            // A new bitmap of the source's size is drawn, so the view's bitmap is not drawn over.
            val tinted = android.graphics.Bitmap.createBitmap(source.width, source.height, android.graphics.Bitmap.Config.ARGB_8888)
            val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                colorFilter = android.graphics.PorterDuffColorFilter(
                    android.graphics.Color.parseColor(color), android.graphics.PorterDuff.Mode.SRC_IN,
                )
            }
            android.graphics.Canvas(tinted).drawBitmap(source, 0f, 0f, paint)
            // The view shows the tinted bitmap, while the stored item keeps only the colour
            // string.
            view.menuItem = updated
            view.setWrapperBitmap(tinted)
        }
        refreshItem(updated)
        updateOpenMenu(updated)
        addHistory(EditType.COLOR)
    }

    private fun toggleAutoLight(item: EditorMenuImageItem) {
        // Three paths: switching off shows the original uri again; a cached retouch is reapplied;
        // otherwise a retouch request is launched.
        if (item.isAutoLightOn) {
            val off = item.copy(isAutoLightOn = false)
            (previewView.layerContainerView.findViewById<View>(item.layerId) as? LayerWrapperView)?.setData(off)
            refreshItem(off)
            updateOpenMenu(off)
            addHistory(EditType.AUTO_LIGHT)
            return
        }
        val cached = item.autoLightUri
        if (cached != null) {
            applyLayerResult(item.layerId, true, cached, EditType.AUTO_LIGHT)
            return
        }
        // RetouchRequestJob is handed the layer's uri and id.
        lifecycleScope.launch { RetouchRequestJob(removeBackgroundViewModel, item.uri, item.layerId).run() }
    }

    // ---------------------------------------------------------------------------------------
    // Sheets and screens

    /** Opens the insert sheet; with replacingLayerId the picked picture replaces that layer. */
    fun openInsertMenu(replacingLayerId: Int?) {
        // Stored for the result handler. A null id means the picked picture is added as a new
        // layer.
        this.replacingLayerId = replacingLayerId
        val sheet = InsertLayerBottomSheet()
        // KEY_NEW_LAYER is true when adding a layer and false when replacing one.
        sheet.arguments = bundleOf("KEY_NEW_LAYER" to (replacingLayerId == null))
        // The listener is tied to this activity's lifecycle, and each call replaces the previous
        // listener for the same key.
        supportFragmentManager.setFragmentResultListener(
            InsertLayerBottomSheet.RESULT_KEY_DEFAULT, this, EditorResultHandler(this, 3),
        )
        sheet.show(supportFragmentManager, InsertLayerBottomSheet.RESULT_KEY_DEFAULT)
    }

    /** Opens the replace-background sheet. */
    fun openInsertLayer(tab: InsertLayerTab) {
        val sheet = ReplaceBackgroundBottomSheet()
        // The sheet opens on tab, passed by its enum name.
        sheet.arguments = bundleOf("KEY_INITIAL_TAB" to tab.name)
        supportFragmentManager.setFragmentResultListener("BACKGROUND_REQUEST_KEY", this, EditorResultHandler(this, 4))
        sheet.show(supportFragmentManager, "BACKGROUND_REQUEST_KEY")
    }

    fun openMoreOptions() {
        switchMenu(showLayerMenu = true)
    }

    fun openPremium() {
        // The premium screen is reached by name, like the home screen's shortcut to it.
        premiumLauncher.launch(
            Intent().setClassName(this, "ixvelio.app.remove.screen.premium.PremiumPlanActivity")
                .putExtra("source", "snap_bg")
                .putExtra("should_open_home_screen_after_close", false)
        )
    }

    fun insertGraphic(shape: ImageGraphicShape) {
        lifecycleScope.launch { ImageGraphicInserter(shape, this@LayerEditorActivity).insert() }
    }

    fun applyShape(shape: ImageGraphicShape) = insertGraphic(shape)

    /** Opens resize with the canvas size and background. */
    fun openResize() {
        // The design is drawn to a bitmap and saved as a PNG before ResizeActivity starts.
        lifecycleScope.launch {
            // The resize screen previews the design as it is now, drawn to a file.
            val design = previewView.layerContainerView.renderLayersOnly(aspectRatio)
            // When saving fails the path is null, and ResizeData then carries a null uri.
            val path = removeBackgroundViewModel.bitmapSaver.saveBitmap(design, null, android.graphics.Bitmap.CompressFormat.PNG)
            val data = ResizeActivity.ResizeData(aspectRatio, currentBackground(), path?.let { Uri.fromFile(java.io.File(it)) })
            resizeLauncher.launch(Intent(this@LayerEditorActivity, ResizeActivity::class.java).putExtra("data", data))
        }
    }

    /** Gives the canvas a new size; layers keep their place relative to the canvas. */
    fun applyResize(result: ResizeActivity.ResizeResult) {
        // The canvas view takes the new size first, so the background transform below is worked
        // out against it.
        aspectRatio = result.newAspectRatio
        previewView.layerContainerView.aspectRatio = aspectRatio
        val background = currentBackground()
        // FIT shows the whole background picture inside the new size; FILL covers the new size
        // with it, as wide as the picture's proportion against the canvas's asks.
        val drawable = previewView.layerContainerView.backgroundView.drawable
        // pictureRatio is the background drawable's width over its height. It is null with no
        // drawable or a zero size, which leads to FIT.
        val pictureRatio = drawable?.takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 }
            ?.let { it.intrinsicWidth.toFloat() / it.intrinsicHeight }
        val transform = if (result.type == "FILL" && pictureRatio != null) {
            // widthFraction is at least 1. A picture ratio of 2 against a canvas ratio of 1 gives
            // 2, so the picture is laid out twice the canvas width.
            val widthFraction = maxOf(1f, pictureRatio / aspectRatio.ratio)
            background.transformInfo.copy(
                imageWidth = (aspectRatio.width * widthFraction).toInt(),
                aspectWidth = aspectRatio.width,
                centerX = 0.5f,
                centerY = 0.5f,
            )
        } else {
            // imageWidth -1 marks the size as unknown, so the background is fitted into the canvas
            // and centred.
            background.transformInfo.copy(imageWidth = -1, aspectWidth = aspectRatio.width, centerX = 0.5f, centerY = 0.5f)
        }
        // Applied without animation or a history entry.
        applyBackground(background, background.copy(transformInfo = transform), false, false)
        previewView.clearSelection()
    }

    /** Cuts the background out of the selected picture layer. */
    fun startRemoveBackground() {
        // The layer under the preview's touch listener is used only when it is a picture.
        // Otherwise nothing is replaced and the intent carries no data.
        val selected = previewView.multiTouchListener.targetView?.let { getLayerItem(it.id) } as? EditorMenuImageItem
        replacingLayerId = selected?.layerId
        // FROM_EDITOR tells the remove-background screen it was started from the editor. The
        // layer's uri goes in as the intent data.
        val intent = Intent(this, DetectAndRemoveBackgroundActivity::class.java).putExtra("FROM_EDITOR", true)
        intent.data = selected?.uri
        removeBgLauncher.launch(intent)
    }

    /** Adds a text layer (item null) or edits item's text. */
    fun openTextEditor(item: EditorMenuTextItem? = null) {
        // Prefilled with the layer's text, with the cursor at its end. For a new layer the field
        // starts empty.
        val input = EditText(this).apply {
            setText(item?.textItem?.text.orEmpty())
            setSelection(text.length)
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.common_add_text)
            .setView(input)
            .setPositiveButton(R.string.common_done) { _, _ ->
                val text = input.text.toString()
                // Blank input changes nothing and adds nothing.
                if (text.isBlank()) return@setPositiveButton
                if (item != null) {
                    updateTextItem(item, item.copy(textItem = item.textItem.copy(text = text)), true)
                } else {
                    addTextLayer(text)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun addTextLayer(text: String) {
        val layerId = View.generateViewId()
        // The text item's id is the layer id as a string. The layer starts at 32 sp, 80% of the
        // canvas width, with its height left unknown.
        val item = EditorMenuTextItem(
            layerId = layerId,
            textItem = TextItem(id = layerId.toString(), text = text, textSize = 32f),
            transformInfo = LayerTransformInfo(imageWidth = (aspectRatio.width * 0.8f).toInt(), aspectWidth = aspectRatio.width),
        )
        // Added on top, selected and recorded, through addLayer's defaults.
        addLayer(item)
    }

    /**
     * Same action numbers as the toolbar's save (11) and back (12) buttons.
     */
    fun onActionClick() = EditorClickAction(this, 11).invoke()

    fun onSecondaryActionClick() = EditorClickAction(this, 12).invoke()

    fun saveImage() {
        lifecycleScope.launch {
            // The SHOULD_SEND_RESULT extra chooses between exporting the image as a result and
            // saving it to the gallery.
            if (intent.getBooleanExtra("SHOULD_SEND_RESULT", false)) exportResultImageCoroutine()
            else saveLayerImageCoroutine()
        }
    }

    // ---------------------------------------------------------------------------------------
    // Loading and state

    /** The template's concepts are on the canvas. */
    fun onConceptsLoaded() {
        // Both load callbacks reset the history base, so undo never goes back past the loaded
        // template.
        refreshHistoryBase()
    }

    /** The template's background and concepts are loaded. */
    fun onTemplateLoaded() {
        hideLoading()
        refreshHistoryBase()
    }

    suspend fun handleUiState(uiState: Any?) {
        // Anything that is not an EditorUiState is ignored.
        @Suppress("UNCHECKED_CAST")
        (UiStateCollectorLambda(this, null) as suspend (Any?) -> Unit).invoke(uiState as? EditorUiState ?: return)
    }

    // ---------------------------------------------------------------------------------------
    // Undo and redo

    private fun snapshot() = EditorSnapshot(aspectRatio, currentBackground(), menu.items.map { item ->
        item.copy(transformInfo = getLayerTransformInfo(item.layerId) ?: item.transformInfo)
    })

    private fun refreshHistoryBase() {
        // Drops all recorded states and keeps the current one as the only base.
        history.clear()
        history.push(snapshot())
        updateHistoryButtons()
    }

    /** Records the editor's state after a change (what changed is only told for the record). */
    fun addHistory(change: Any?) {
        // During restore nothing is pushed. The argument is never read, so any value records the
        // same full snapshot.
        if (restoringHistory) return
        history.push(snapshot())
        updateHistoryButtons()
    }

    /**
     * A resize entry is recorded like any other change.
     */
    fun addHistory(item: ResizeHistoryItem) = addHistory(item as Any?)

    fun undo() {
        // Does nothing when there is nothing to undo.
        history.undo()?.let { restore(it) }
    }

    fun redo() {
        history.redo()?.let { restore(it) }
    }

    private fun restore(state: EditorSnapshot) {
        // The flag stops the rebuild below from recording itself. It is reset in finally, even if
        // the rebuild throws.
        restoringHistory = true
        try {
            if (state.aspectRatio != aspectRatio) {
                aspectRatio = state.aspectRatio
                previewView.layerContainerView.aspectRatio = aspectRatio
            }
            previewView.clearSelection()
            // The ids are collected before any removal, so the list is not changed while it is
            // being walked.
            menu.items.map { it.layerId }.forEach { removeLayerInternal(it) }
            // The background is reapplied without animation or history.
            applyBackground(state.background, state.background, false, false)
            // Layers are added bottom first, each at list index 0. The snapshot's first layer is
            // added last and ends on top, matching the saved order.
            state.layers.asReversed().forEach { addLayer(it, false, false, 0, false) }
            switchMenu(showMainMenu = true)
        } finally {
            restoringHistory = false
        }
        updateHistoryButtons()
    }

    private fun updateHistoryButtons() {
        // Undo and redo are disabled and dimmed to 0.4 alpha when history has nothing in that
        // direction.
        editorBinding.undo.isEnabled = history.canUndo()
        editorBinding.undo.alpha = if (history.canUndo()) 1f else 0.4f
        editorBinding.redo.isEnabled = history.canRedo()
        editorBinding.redo.alpha = if (history.canRedo()) 1f else 0.4f
    }

    /**
     * For Java callers: in the mask helpers, value 1 stands for layerId and each next parameter
     * takes the next bit. A set bit means that argument was left at its default, null. For
     * updateLayer, a mask of 130 (2 + 128) passes a null transformInfo and editType.
     */
    companion object {
        /** Opens the editor on template; the flags select the background or open its stock photos. */
        @JvmStatic
        fun createLayerEditorIntent(
            context: android.content.Context,
            template: Template,
            backgroundSelected: Boolean,
            backgroundStockOpen: Boolean,
        ): Intent = Intent(context, LayerEditorActivity::class.java)
            .putExtra("data", template)
            .putExtra("ARG_BACKGROUND_SELECTED", backgroundSelected)
            .putExtra("ARG_BACKGROUND_STOCK_OPEN", backgroundStockOpen)

        /** Java's form of applyLayerResult with its defaults (mask bit 4 = uri, 8 = edit type). */
        @JvmStatic
        @JvmName("applyLayerResult\$default")
        fun applyLayerResultWithDefaults(
            activity: LayerEditorActivity,
            layerId: Int,
            success: Boolean,
            uri: Uri?,
            editType: EditType?,
            mask: Int,
        ) = activity.applyLayerResult(
            layerId,
            success,
            if (mask and 4 != 0) null else uri,
            if (mask and 8 != 0) null else editType,
        )

        /** Java's form of updateLayer with its defaults; a set mask bit leaves that property as it is. */
        @JvmStatic
        @JvmName("updateLayer\$default")
        fun updateLayerWithDefaults(
            activity: LayerEditorActivity,
            layerId: Int,
            transformInfo: LayerTransformInfo?,
            isLocked: Boolean?,
            isShow: Boolean?,
            shadow: LayerShadow?,
            outline: LayerOutline?,
            adjusts: List<LayerAdjust>?,
            editType: EditType?,
            uri: Uri?,
            title: String?,
            mask: Int,
        ) = activity.updateLayer(
            layerId,
            transformInfo.takeIf { mask and 2 == 0 },
            isLocked.takeIf { mask and 4 == 0 },
            isShow.takeIf { mask and 8 == 0 },
            shadow.takeIf { mask and 16 == 0 },
            outline.takeIf { mask and 32 == 0 },
            adjusts.takeIf { mask and 64 == 0 },
            editType.takeIf { mask and 128 == 0 },
            uri.takeIf { mask and 256 == 0 },
            title.takeIf { mask and 512 == 0 },
        )
    }
}
