package editor

import android.content.Context
import events.CompletedEvent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.editor3.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.data.CoroutineScopeProvider
import history.ViewModelHistory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import api.integrity.ApiService
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EditorSticker
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.photoeditor.EditorState
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabItem
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import app.billing.BitmapSaver
import extensions.readRawText
import api.integrity.safeApiCall
import java.util.AbstractList

class EditorViewModel(
    private val bitmapSaver: BitmapSaver,
    private val repository: SubscriptionRepository,
    private val context: Context,
    private val apiService: ApiService
) : BaseViewModel(bitmapSaver, repository, context, apiService) {
    @JvmField val history = ViewModelHistory<EditorState>()
    val uiState = MutableStateFlow<EditorStateUpdate?>(null)
    @JvmField val loadingState = MutableStateFlow(EditorSaveGalleryUiModel(null, false))
    private val itemSet = LinkedHashSet<Any>()

    lateinit var originImageUri: Uri

    override fun getImageStorage(): BitmapSaver
        = bitmapSaver

    override fun subscriptionRepository(): SubscriptionRepository
        = repository

    override fun getScreenName(): String
        = "editor"

    override fun releaseMemory() {
        Runtime.getRuntime().gc()
    }

    fun currentTool(): EditorTool {
        return uiState.value?.editorState?.tool ?: DEFAULT_TOOL
    }

    fun currentToolState(): EditorUiState? {
        return uiState.value?.editorState?.state
    }

    fun currentUri(): Uri {
        // originImageUri is lateinit, so this throws if no state has been published and it was
        // never set.
        return uiState.value?.editorState?.uri ?: originImageUri
    }

    var cachedBitmap: Bitmap? = null

    var stickerTabs: List<StickerTabItem> = emptyList()

    /**
     * True as soon as one state differs from the current uri, or from the current tool state under
     * the same tool as isSameTool judges it. An empty list gives false.
     */
    fun hasUnsavedChanges(states: AbstractList<EditorState>): Boolean {
        for (state in states) {
            if (state.uri != currentUri()) return true
            if (CoroutineScopeProvider.isSameTool(state.tool, currentTool()) && state.state != currentToolState()) {
                return true
            }
        }
        return false
    }

    fun onImageUriSelected(uri: Uri?) {
        // Does nothing when history holds no current state.
        val currentState = history.current() ?: return
        // A null or unchanged uri only reloads the current state and adds nothing to undoStack.
        if (uri == null || uri == currentUri()) {
            viewModelScope.launch(block = ImageReloader(currentState, this, true))
        } else {
            pushState(currentState.copy(uri = uri), true)
        }
    }

    fun pushState(state: EditorState?, pushToHistory: Boolean) {
        if (state == null) return
        // A new state makes anything undone unreachable, so the redo stack is emptied.
        history.undoStack.add(state)
        history.redoStack.clear()
        // History changes at once, but uiState changes only after the bitmap load, which can take
        // several seconds of retries.
        viewModelScope.launch(block = ImageReloader(state, this, pushToHistory))
    }

    /**
     * Returns null when nothing differs from the current uri and, for the same tool, the current
     * tool state. A changed uri under another tool also drops that tool's state.
     */
    fun resolveStateChange(state: EditorState): EditorState? {
        if (CoroutineScopeProvider.isSameTool(state.tool, currentTool())) {
            if (state.uri != currentUri() || state.state != currentToolState()) {
                return state.copy(tool = currentTool())
            }
        } else if (state.uri != currentUri()) {
            return state.copy(tool = currentTool(), state = null)
        }
        return null
    }

    suspend fun loadStickerTabs(): List<StickerTabItem> {
        val data: EditorSticker? = when (val response = safeApiCall { apiService.getStickers() }) {
            is CustomResult.Success -> response.data
            is CustomResult.Error -> {
                // Falls back to the sticker list bundled with the app
                val json = readRawText(context.resources, R.raw.editor_stickers)
                // A parse failure gives null, so the result is an empty list rather than an
                // exception.
                try {
                    Gson().fromJson<EditorSticker>(json, object : TypeToken<EditorSticker>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        }
        val tabs = data?.stickerTab?.map { tab ->
            val iconUrl = tab.iconUrl
            StickerTabItem(tab.stickers.map { StickerItem(it) }, iconUrl, -1)
        }
        val loaded = tabs ?: emptyList()
        stickerTabs = loaded
        return loaded
    }

    /**
     * The load starts during construction. stickerTabs is declared above, so its initializer runs
     * first and cannot overwrite the loaded list.
     */
    val stickerLoadJob: Job? = viewModelScope.launch { loadStickerTabs() }

    /** States saved to the gallery, in order; the newest save is last. */
    @JvmField val pendingStates = ArrayList<EditorState>()

    /** The save result the screen shows as the "image saved" popup (shouldShowSaveImagePopup). */
    val saveResultFlow: MutableStateFlow<EditorSaveGalleryUiModel>
        get() = loadingState

    /** Scales the photo for the screen and for the filter thumbnails. */
    val bitmapScaler = BitmapScaler

    /** The image file of the current state. */
    val imageUri: Uri
        get() = currentUri()

    /** The full-size photo of the current state, once loaded. */
    val sourceBitmap: Bitmap?
        get() = cachedBitmap

    /** The current tool's menu state, restored when switching between two graphic tools. */
    val editorStateHistoryStateItem: EditorUiState?
        get() = currentToolState()

    /** Opens [state]: it becomes the current history entry and the screen follows. */
    fun handleEditorState(state: EditorState, pushToHistory: Boolean) {
        pushState(state, pushToHistory)
    }

    /** Starts the editor on [uri]: the first history entry, on the default tool. */
    fun start(uri: Uri) {
        originImageUri = uri
        if (history.current() == null) {
            pushState(EditorState(DEFAULT_TOOL, uri, null), true)
        }
    }

    /** After a save of [screen]: counts it against today's saves and tells the screen it is done. */
    fun emitUiState(screen: String) {
        countSave(screen)
        viewModelScope.launch { events.emit(CompletedEvent) }
    }

    /**
     * Scales bitmaps so that the longer side is [maxSide] or less, always into a new bitmap: its
     * callers recycle what they get.
     */
    object BitmapScaler {
        fun scale(bitmap: Bitmap?, maxSide: Int): Bitmap {
            requireNotNull(bitmap) { "No photo loaded" }
            require(!bitmap.isRecycled) { "The photo was recycled" }
            val longer = maxOf(bitmap.width, bitmap.height)
            if (maxSide <= 0 || longer <= maxSide) {
                return bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
            }
            val ratio = maxSide.toFloat() / longer
            return Bitmap.createScaledBitmap(
                bitmap,
                maxOf(1, (bitmap.width * ratio).toInt()),
                maxOf(1, (bitmap.height * ratio).toInt()),
                true,
            )
        }
    }

    companion object {
        val DEFAULT_TOOL: EditorTool = EditorTool.FILTER

        /** loadStickerTabs for Java callers that pass their own continuation. */
        @JvmStatic
        suspend fun loadStickers(viewModel: EditorViewModel): Any? = viewModel.loadStickerTabs()
    }
}
