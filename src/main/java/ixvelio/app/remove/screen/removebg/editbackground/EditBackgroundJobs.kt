package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.billing.SaveImageCoroutine
import app.cutout.CutoutState
import app.editor3.MappedFlow
import ixvelio.app.remove.R
import ixvelio.app.remove.data.PhotoBackground
import ixvelio.app.remove.data.SaveImageResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import transform.ObjectInfo

/*
 * The background editor's view model jobs. Each is a coroutine body that the Java view model
 * launches with (arguments..., null continuation).
 */

/** A copy of this state with the named fields replaced. */
fun EditBackgroundUiModel.copy(
    editBitmap: Bitmap? = this.editBitmap,
    backgroundTypes: List<BackgroundItem>? = this.backgroundTypes as List<BackgroundItem>?,
    selectedTabIndex: Int = this.selectedTabIndex,
    selectedItemId: Pair<BackgroundItem, String>? = this.selectedItemId,
    opacity: Float = this.opacity,
    amount: Float = this.amount,
    progressLoading: CutoutState? = this.progressLoading,
    saveImageResult: SaveImageResult? = this.saveImageResult,
    shouldShowSaveImagePopup: Boolean = this.shouldShowSaveImagePopup,
    objectInfo: ObjectInfo? = this.objectInfo,
    backgroundInfo: ObjectInfo? = this.backgroundInfo,
    availableSaveCount: Int? = this.availableSaveCount,
): EditBackgroundUiModel = EditBackgroundUiModel(
    editBitmap, backgroundTypes, selectedTabIndex, selectedItemId, opacity, amount, progressLoading,
    saveImageResult, shouldShowSaveImagePopup, objectInfo, backgroundInfo, availableSaveCount,
)

/** One-off requests of the view model to its screen. */
enum class EditBackgroundEvent {
    /** Render the edited picture and hand it to saveImage: the user may save now. */
    SAVE,
}

/** The colors of the color tab, transparent first. */
internal val DEFAULT_BACKGROUND_COLORS = listOf(
    "#00000000", "#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3",
    "#00BCD4", "#4CAF50", "#8BC34A", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E",
)

/** Starts the editor: the list of backgrounds, and the saves left today for the tool. */
class InitJob(private val viewModel: EditBackgroundViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditBackgroundViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadBackgrounds()
        MappedFlow(viewModel.availableCounter, "remove_background", 1)
            .collect(SelectTabIndexSuspend(viewModel, null) as suspend (Any?) -> Unit)
    }
}

/**
 * Fetches the background photos and builds the tabs: colors, the user's own photos (kept from the
 * current tabs) and one tab per category of the backend's list. A failed fetch leaves the first
 * two tabs only.
 */
class LoadBackgroundsJob(private val viewModel: EditBackgroundViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditBackgroundViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val remote: List<PhotoBackground> = withContext(Dispatchers.IO) {
            try {
                val response = viewModel.apiService.getRemoveBgBackgrounds()
                if (response.isSuccessful) response.body()?.backgrounds.orEmpty() else emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }
        val context = viewModel.context
        viewModel.editState.update { state ->
            val current = state.backgroundTypes.orEmpty().filterIsInstance<BackgroundItem>()
            val colors = current.filterIsInstance<ColorGroup>().firstOrNull()
                ?: ColorGroup(context.getString(R.string.remove_bg_tab_color), DEFAULT_BACKGROUND_COLORS)
            val uploads = current.filterIsInstance<PhotoGroup>().firstOrNull { it.canPickPhoto }
                ?: PhotoGroup(name = context.getString(R.string.remove_bg_tab_upload), photos = emptyList(), isLocalPhoto = true)
            val categories = remote.filter { it.url != null }.distinctBy { it.url }.groupBy { it.category.orEmpty() }
                .map { (category, photos) -> PhotoGroup(name = category, photos = photos, isLocalPhoto = false) }
            val types = listOf<BackgroundItem>(colors, uploads) + categories
            state.copy(
                backgroundTypes = types,
                selectedTabIndex = state.selectedTabIndex.coerceIn(0, types.size - 1),
            )
        }
    }
}

/**
 * Sets the blur of a photo background, after a short pause, so that a slider drag gives one
 * update when it rests; a newer value cancels this job before it applies.
 */
class UpdateOpacityJob(private val viewModel: EditBackgroundViewModel, private val amount: Float) :
    suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditBackgroundViewModel, amount: Float, continuation: Continuation<*>?) : this(viewModel, amount)

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        viewModel.editState.update { it.copy(amount = amount) }
    }
}

/** Records the edit in the undo history once it has rested for a moment. */
class EditStateCollector(private val viewModel: EditBackgroundViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        delay(300)
        viewModel.pushHistory()
    }
}

/** Loads the cut-out picture the editor works on (its file path) into the edit state. */
class LoadEditFileJob(private val viewModel: EditBackgroundViewModel, private val path: String?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = path ?: return
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(file) } ?: run {
            viewModel.showError(1400, null)
            return
        }
        viewModel.editState.update { it.copy(editBitmap = bitmap) }
    }
}

/**
 * Saves the edited picture to the gallery. The state shows the saving popup meanwhile, then
 * carries the result and asks for the saved-picture popup; the save counts towards today's limit.
 */
class SaveEditedImageJob(private val viewModel: EditBackgroundViewModel, private val bitmap: Bitmap) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.editState.update { it.copy(progressLoading = CutoutState(R.string.popup_loading_processing_remove_background)) }
        val result = withContext(Dispatchers.IO) {
            SaveImageCoroutine(viewModel.mediaSource, bitmap, Bitmap.CompressFormat.PNG, null).invoke(this, null) as SaveImageResult?
        }
        bitmap.recycle()
        if (result == null) {
            viewModel.editState.update { it.copy(progressLoading = null) }
            viewModel.showError(1400, null)
            return
        }
        viewModel.editState.update {
            it.copy(progressLoading = null, saveImageResult = result, shouldShowSaveImagePopup = true)
        }
        viewModel.countSave("remove_background")
        viewModel.editResult.complete(result)
    }
}
