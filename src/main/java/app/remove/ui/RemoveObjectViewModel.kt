/*
 * Holds the state of the object-removal editor. It loads the image during construction, hands
 * remove requests to EraseObjectCoroutine and suggestion scans to ScanObjectsJob, and records each
 * erase result. Each result is pushed onto selectionStore's undo stack, and getSessionId and
 * getImageId read it back, so later requests and analytics carry the newest session. When nothing
 * can be undone, they fall back to fallbackSessionId. The UI reads screenState for one-off
 * outcomes, mainState for settings and flags, bitmapFlow for the preview image, and events for the
 * set of all erased object ids.
 */
package app.remove.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import api.integrity.ApiService
import app.billing.ActionStack
import app.billing.AppConfig
import app.billing.BitmapSaver
import app.billing.ImageProcessingDeps
import app.billing.PreviewConfig
import app.core2.ColorUtils
import app.editor3.EditorScreenViewModel
import app.lifecycle.AppPrefs
import app.model.editor.ErasedState
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.EraseObjectResponse
import ixvelio.app.remove.repository.SubscriptionRepository
import state.ImageState

open class RemoveObjectViewModel(
    val imageLoader: BitmapSaver,
    val subscriptionRepository: SubscriptionRepository,
    @JvmField
    val context: Context,
    val sessionStore: ApiService,
    val imageSource: ImageProcessingDeps,
    val bitmapScaler: PreviewConfig,
    val selectionStore: ActionStack
) : EditorScreenViewModel(imageLoader, subscriptionRepository, context, sessionStore) {

    /**
     * Read by getSessionId and getImageId only while selectionStore cannot undo; null there
     * becomes an empty string.
     */
    var fallbackSessionId: String? = null
    @JvmField
    var pendingJob: Job? = null
    /**
     * The larger copy made when enhance is on. Each enhanced updateBitmap resets it to null and
     * rebuilds it only when the size check passes.
     */
    var resizedBitmap: Bitmap? = null
    /**
     * Lets logFirstProcessedImage send its event once per view model.
     */
    var isFirstProcess = true
    /**
     * Every object id erased in this view model's life, in order, duplicates included.
     */
    val accumulatedObjects = ArrayList<Any>()

    @JvmField
    val screenState = MutableStateFlow<ImageState>(state.Nothing.INSTANCE)
    @JvmField
    val mainState = MutableStateFlow(
        RemoveObjectUiModel(null, emptyList<Any>(), false, false, null, null, false, false, false, false)
    )

    /**
     * Has no replay and no buffer, so emit suspends until each current subscriber takes the value,
     * and a value emitted with no subscribers is lost.
     */
    val eventFlow = MutableSharedFlow<Set<Any>>()
    val events: SharedFlow<Set<Any>> = eventFlow.asSharedFlow()

    val bitmapState = MutableStateFlow<Bitmap?>(null)
    val bitmapFlow: StateFlow<Bitmap?> = bitmapState.asStateFlow()

    /**
     * Decided once, at construction. Enhance must be on in removeObjectConfig, and then either
     * checkAndRunFallback returns true or disableEnhanceFreeUser is not set.
     */
    val enhanceEnabled: Boolean = run {
        val config = AppConfig.removeObjectConfig()
        ColorUtils.isTrue(config.enableEnhance) &&
                (AppPrefs.checkAndRunFallback() || !ColorUtils.isTrue(config.disableEnhanceFreeUser))
    }

    /**
     * loadImage runs synchronously, before the settings collector starts.
     */
    init {
        // loadImage reads enhanceEnabled and bitmapState, which are initialized above this block;
        // history, declared below it, is still unset at this point.
        loadImage()
        // Keeps collecting for as long as viewModelScope lives, because the DataStore data flow
        // does not complete.
        viewModelScope.launch { RemoveObjectLoadCoroutine(this@RemoveObjectViewModel).run() }
        // The day's save counter is followed by BaseViewModel (SaveCounterJob) for every screen.
    }

    override fun getScreenTitle(): String = "remove_object"

    override fun bitmapSaver(): BitmapSaver = imageLoader

    override fun subscriptionRepository(): SubscriptionRepository = subscriptionRepository

    /**
     * The session id is read before the flag is cleared, so the event carries the session current
     * at the first processed image.
     */
    fun logFirstProcessedImage() {
        if (isFirstProcess) {
            val sessionId = getSessionId()
            Firebase.analytics.logEvent("FIRST_TIME_PROCESSED_IMAGE") { param("session_id", sessionId) }
            isFirstProcess = false
        }
    }

    /**
     * Builds an ErasedState from the response. If editedImage is null, the image, mask and image
     * id are null too, and a null sessionId becomes an empty string.
     */
    suspend fun submitEraseResult(
        result: EraseObjectResponse,
        objectIds: List<Any>,
        isTextRemoved: Boolean,
        isWireRemoved: Boolean
    ) {
        val image = result.editedImage
        val sessionId = result.resultSessionId
        val erasedState = ErasedState(
            image?.image,
            image?.mask,
            result.sessionId.orEmpty(),
            sessionId,
            image?.imageId,
            objectIds,
            !sessionId.isNullOrEmpty(),
            isWireRemoved,
            isTextRemoved
        )
        selectionStore.undoStack.push(erasedState)
        // A new erase starts a new branch of history, so earlier undone steps can no longer be
        // redone.
        selectionStore.redoStack.clear()
        accumulatedObjects.addAll(objectIds)
        // The union of all erased ids is sent, not only this call's: erasing [1,2] and then [2,3]
        // emits {1,2} and then {1,2,3}.
        eventFlow.emit(accumulatedObjects.toSet())
        // The flags come from the whole undo stack through hasIFlaggedUndo and hasHFlaggedUndo,
        // not from this call's arguments.
        mainState.update { current ->
            current.copy(
                isTextRemoved = selectionStore.hasIFlaggedUndo(),
                isWireRemoved = selectionStore.hasHFlaggedUndo()
            )
        }
        setScreenState(state.DeleteObjectSuccess.INSTANCE)
    }

    /**
     * StateFlow keeps only the latest value and skips a value equal to the current one, so setting
     * the same singleton state twice in a row does not notify collectors again.
     */
    fun setScreenState(imageState: ImageState) {
        screenState.value = imageState
    }

    /**
     * The analytics event is logged before the erase starts, so it carries the session and image
     * ids from before this erase.
     */
    fun onRemoveClick(
        selectedIds: List<Any>,
        selectedObjects: List<Any>,
        textMask: Bitmap?,
        wireMask: Bitmap?,
        isTextRemoved: Boolean,
        isWireRemoved: Boolean
    ) {
        val sessionId = getSessionId()
        val imageId = getImageId()
        // A text mask alone decides the mode; a wire mask without a text mask still logs AutoAI.
        val mode = if (textMask != null) "Brush" else "AutoAI"
        Firebase.analytics.logEvent("REMOVE_OBJECT_CLICK_REMOVE") {
            param("session_id", sessionId)
            param("image_id", imageId)
            param("mode", mode)
            // The joined list is cut to 100 characters; 30 four-letter names give 149 characters
            // and are truncated.
            param("removed_object_types", selectedObjects.joinToString(",").take(100))
        }
        viewModelScope.launch {
            // Ids are turned into strings before the coroutine receives them.
            EraseObjectCoroutine(this@RemoveObjectViewModel, textMask, wireMask, selectedIds.map { it.toString() }, isTextRemoved, isWireRemoved).invokeSuspend()
        }
    }

    fun getImageId(): String {
        // Takes the newest ErasedState's imageId when undo is possible; otherwise it returns the
        // same fallbackSessionId that getSessionId uses.
        val id = if (selectionStore.canUndo()) (selectionStore.undoStack.lastOrNull() as ErasedState?)?.imageId else fallbackSessionId
        return id.orEmpty()
    }

    fun getSessionId(): String {
        val sessionId = if (selectionStore.canUndo()) (selectionStore.undoStack.lastOrNull() as ErasedState?)?.currentSessionId else fallbackSessionId
        return sessionId.orEmpty()
    }

    fun resetEditorState() {
        mainState.update { current ->
            current.copy(shouldShowSuggestionMessage = false)
        }
    }

    /**
     * Any exception from either load path shows APIError, and a loaded bitmap goes through
     * updateBitmap.
     */
    fun loadImage() {
        Firebase.analytics.logEvent("EDITOR_LOAD_IMAGE") { }
        val result = runCatching {
            if (!enhanceEnabled) {
                imageLoader.loadBitmap()
            } else {
                val bitmap = bitmapScaler.bitmapSaver.decodeBitmap(bitmapScaler.bitmapSaver.sourceImage())
                // Caps the working size at the image's longer side: with previewDimension 2048, a
                // 4000×3000 image gives 2048 and a 1000×800 image gives 1000.
                val effectiveSize = minOf(bitmapScaler.previewDimension, maxOf(bitmap.width, bitmap.height))
                bitmapScaler.currentDimension = effectiveSize
                bitmap
            }
        }
        result.onSuccess { updateBitmap(it) }
        if (result.isFailure) {
            setScreenState(state.APIError.INSTANCE)
        }
    }

    /**
     * An empty suggestion list counts as absent and triggers a new scan; a non-empty one returns
     * early with no state change.
     */
    fun fetchSuggestions() {
        val detected = mainState.value.detectedObjects
        if (!detected.isNullOrEmpty()) return
        if (!ColorUtils.isNetworkAvailable(context)) {
            setScreenState(state.InternetError.INSTANCE)
            return
        }
        // The launch time in milliseconds is passed to the scan as a Double.
        val timestamp = System.currentTimeMillis().toDouble()
        viewModelScope.launch { ScanObjectsJob(this@RemoveObjectViewModel, timestamp).run() }
    }

    fun updateBitmap(bitmap: Bitmap?) {
        // Null input leaves every state unchanged.
        bitmap ?: return
        if (!enhanceEnabled) {
            bitmapState.value = bitmap
        } else {
            val previewSize = bitmapScaler.sessionDimension
            resizedBitmap = null
            // The larger copy is made only when currentDimension exceeds the session size and the
            // image's longer side reaches currentDimension minus 2 or more.
            if (bitmapScaler.currentDimension > previewSize && maxOf(bitmap.width, bitmap.height) >= bitmapScaler.currentDimension - 2) {
                val targetSize = bitmapScaler.currentDimension
                val aspect = bitmap.width.toFloat() / bitmap.height
                // The longer side is capped at the target and never enlarged, and the other side
                // is derived from the aspect and truncated. An aspect of exactly 1 takes the
                // height branch.
                val (width, height) = if (aspect > 1f) {
                    val w = if (targetSize > bitmap.width) bitmap.width else targetSize
                    w to (w / aspect).toInt()
                } else {
                    val h = if (targetSize > bitmap.height) bitmap.height else targetSize
                    (h * aspect).toInt() to h
                }
                resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
            }
            val outputAspect = bitmap.width.toFloat() / bitmap.height
            // The preview uses sessionDimension: a 4000×3000 image with sessionDimension 1024
            // becomes 1024×768, and 3000×4000 becomes 768×1024.
            val (outputWidth, outputHeight) = if (outputAspect > 1f) {
                val w = if (previewSize > bitmap.width) bitmap.width else previewSize
                w to (w / outputAspect).toInt()
            } else {
                val h = if (previewSize > bitmap.height) bitmap.height else previewSize
                (h * outputAspect).toInt() to h
            }
            bitmapState.value = Bitmap.createScaledBitmap(bitmap, outputWidth, outputHeight, true)
        }
    }

    /** The erase history under the name the top bar's handlers read it by. */
    @JvmField
    val history: ActionStack = selectionStore

    /** The full-size image the pad shows when zoomed in (set while enhance is on). */
    val highQualityBitmap: Bitmap?
        get() = resizedBitmap

    /** The day's saves left, for the save button. */
    val saveCount: MutableStateFlow<*>
        get() = availableCounter

    /** The end of an erase: the screen shows what was removed. */
    fun finishErase() {
        // screenState keeps only the latest value, so this replaces DeleteObjectSuccess, and a
        // collector that has not yet read the earlier value sees only ObjectRemoved.
        setScreenState(state.ObjectRemoved)
    }

    /**
     * Static bridges, each forwarding to the instance method of the same name.
     */
    companion object {
        @JvmStatic
        fun logFirstProcessedImage(viewModel: RemoveObjectViewModel) {
            viewModel.logFirstProcessedImage()
        }

        /** submitEraseResult for callers that hold the view model apart. */
        @JvmStatic
        suspend fun submitEraseResult(
            viewModel: RemoveObjectViewModel,
            result: EraseObjectResponse,
            objectIds: List<Any>,
            isTextRemoved: Boolean,
            isWireRemoved: Boolean,
        ) = viewModel.submitEraseResult(result, objectIds, isTextRemoved, isWireRemoved)
    }
}
