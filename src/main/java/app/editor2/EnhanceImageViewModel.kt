package app.editor2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.core2.ColorUtils
import app.editor3.EditorScreenViewModel
import app.model.EnhanceProgress
import coil.Coil
import coil.ImageLoader
import errors.ErrorState
import errors.RequestError
import ixvelio.app.remove.network.model.AdditionFaceResponse
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.LoadingState
import selection.SelectionTarget
import state.ImageAction
import state.ImageActions
import kotlin.coroutines.Continuation

/**
 * The enhance screen's work: the picked picture is upscaled on the server (2x or 4x), the faces
 * found in it come back enhanced by one or more face models, and the screen compares the result
 * with the original, for the whole picture or face by face. Results are cached per mode.
 */
class EnhanceImageViewModel(
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
) : EditorScreenViewModel(bitmapSaver, subscriptionRepository, context, apiService) {

    override fun getScreenTitle(): String = "enhance_image"

    /** Zoom factor sent to the server for each mode (2 and 4). */
    var sizeMap: Map<Int, Int> = emptyMap()

    /** Results per mode, keyed by the mode as text. */
    val resultMap: MutableMap<String, EnhanceResult> = mutableMapOf()

    /** Upscale applied on the device on top of the server's result (1 or 2). */
    var scaleFactor: Int = 1

    /** The faces of the shown result, as the face-image preloader reads them. */
    @JvmField
    var additionFaceResponses: List<AdditionFaceResponse> = emptyList()

    /** The faces of the shown result. */
    var faces: List<AdditionFaceResponse>
        get() = additionFaceResponses
        set(value) {
            additionFaceResponses = value
        }

    /** The picture being enhanced. */
    var imagePath: String? = null

    /** The server's enhanced picture for the shown mode. */
    var outputPath: String? = null

    /** Number of face models the server ran; each face has one enhanced image per model. */
    var numOfModels: Int = 0

    var uiState: EnhanceUiState = EnhanceUiState.COMPARE
        private set

    /** The whole picture or the face the slider shows. */
    var selection: SelectionTarget = ImageItem.INSTANCE
        private set

    /** The face model option chosen; 0 is the server's picture as it came. */
    val selectedModel = MutableStateFlow(0)

    val selectedFaceIndex: Int
        get() = selectedModel.value

    /** The mode of the last request. */
    var mode: Int = 2
        private set

    /** Loading popup requests: LoadingMessage opens it, LoadingFinished closes it. */
    val eventFlow = MutableSharedFlow<LoadingState>(extraBufferCapacity = 16)

    val progressChannel = Channel<EnhanceProgress>(Channel.UNLIMITED)

    /** One-off screen changes (see EnhanceUiStateCollector). */
    val imageActions = MutableSharedFlow<ImageAction>(extraBufferCapacity = 16)

    val inputImageFlow = MutableStateFlow<String?>(null)
    val originalImageFlow = MutableStateFlow<String?>(null)
    val enhancedImageFlow = MutableStateFlow<String?>(null)

    /** The face list under the slider, with the number of face models. */
    val additionalFacesFlow = MutableSharedFlow<AdditionalFaceState>(replay = 1, extraBufferCapacity = 1)

    /** True while a request runs. */
    val loadingFlow = MutableStateFlow(false)

    /** Upload progress of the running request, in percent. */
    val uploadProgress = MutableStateFlow(0)

    var faceEnhanceJob: Job? = null
    var isEnhanced: Boolean = false
    var hasShownFirstResult: Boolean = false

    /** Set when the picture is a sample one, whose saves are not counted. */
    var skipSaveCount: Boolean = false

    @JvmField
    val resultState = ResultState()

    val imageLoader: ImageLoader
        get() = Coil.imageLoader(context)

    val enhanceService: ApiService
        get() = apiService

    /** Leaving asks first once there is an enhanced picture. */
    val shouldConfirmBack: Boolean
        get() = isEnhanced

    /** Composed pictures per (model, server picture), so switching back and forth does not redo them. */
    private val composed = mutableMapOf<String, String>()

    private var renderJob: Job? = null

    init {
        loadImage()
    }

    /** The result the Done button hands back, and the current enhanced picture. */
    class ResultState {
        /** File of the enhanced picture that Done returns. */
        @JvmField
        val savedPath = MutableStateFlow<String?>(null)

        internal val current = MutableStateFlow<EnhanceResponse?>(null)

        /** The shown result; null until the first one arrives. */
        @JvmField
        val stateFlow: StateFlow<EnhanceResponse?> = current
    }

    /** Reads the picked picture and enhances it in mode 2. */
    fun loadImage() {
        viewModelScope.launch { InitSizesCoroutine(this@EnhanceImageViewModel)() }
    }

    fun reload() = loadImage()

    /** Enhances the picture in mode (2 or 4); a cached result of the mode shows at once. */
    fun enhance(mode: Int) {
        this.mode = mode
        viewModelScope.launch(Dispatchers.IO) { EnhanceImageCoroutine(this@EnhanceImageViewModel, mode, false)(this) }
    }

    /** Enhances again with the zoom factor's mode, asking the server even when it is cached. */
    fun enhanceFace(factor: Int) {
        mode = factor
        viewModelScope.launch(Dispatchers.IO) { EnhanceImageCoroutine(this@EnhanceImageViewModel, factor, true)(this) }
    }

    /** Picks the face model option index (0 shows the server's picture as it came). */
    fun selectModel(index: Int) {
        if (index > 0 && faces.isEmpty()) {
            imageActions.tryEmit(ImageActions.noFacesDetected)
            return
        }
        selectedModel.value = index
        updateState(uiState)
    }

    /** Shows the current selection again, with the chosen model. */
    fun updateState(state: EnhanceUiState) {
        uiState = state
        render()
    }

    /** Shows the whole picture or one face in the slider. */
    fun updateState(target: SelectionTarget) {
        selection = target
        uiState = if (target is FaceId) EnhanceUiState.FACE else EnhanceUiState.COMPARE
        render()
    }

    /** Back to the whole picture and the first option, then the picture is read again. */
    suspend fun resetSelection() {
        faceEnhanceJob?.cancel()
        selection = ImageItem.INSTANCE
        uiState = EnhanceUiState.COMPARE
        selectedModel.value = 0
        resultMap.clear()
        composed.clear()
        faces = emptyList()
        isEnhanced = false
        resultState.savedPath.value = null
        resultState.current.value = null
        additionalFacesFlow.emit(AdditionalFaceState(0, emptyList<Face>()))
        imageActions.emit(ImageActions.reload)
    }

    private fun render() {
        renderJob?.cancel()
        renderJob = viewModelScope.launch(Dispatchers.IO) {
            val target = selection
            if (target is FaceId) renderFace(target.id) else renderImage()
        }
    }

    private suspend fun renderImage() {
        val input = imagePath ?: return
        originalImageFlow.emit(input)
        val enhanced = enhancedPathForModel(selectedModel.value) ?: return
        enhancedImageFlow.emit(enhanced)
    }

    /** The face's part of the original and of the enhanced picture, cut out and written to files. */
    private suspend fun renderFace(faceId: Int) {
        val face = faces.firstOrNull { it.faceId == faceId } ?: return
        val box = face.box?.filterNotNull().orEmpty()
        if (box.size < 4) return
        val input = imagePath?.let { BitmapSaver.loadBitmap(it) } ?: return
        val before = crop(input, box, 1)
        input.recycle()
        val beforePath = before?.let { bitmapSaver.saveBitmap(it) }
        val enhanced = enhancedPathForModel(selectedModel.value)?.let { BitmapSaver.loadBitmap(it) }
        val after = enhanced?.let { crop(it, box, scaleFactor) }
        enhanced?.recycle()
        val afterPath = after?.let { bitmapSaver.saveBitmap(it) }
        currentCoroutineContext().ensureActive()
        if (beforePath != null) originalImageFlow.emit(beforePath)
        if (afterPath != null) enhancedImageFlow.emit(afterPath)
    }

    private fun crop(bitmap: Bitmap, box: List<Int>, scale: Int): Bitmap? {
        val rect = Rect(box[0] * scale, box[1] * scale, (box[0] + box[2]) * scale, (box[1] + box[3]) * scale)
        if (!rect.intersect(0, 0, bitmap.width, bitmap.height) || rect.isEmpty) return null
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
    }

    /**
     * The enhanced picture for option index: the server's picture for 0; for a face model, the
     * server's picture with every face replaced by that model's version of it.
     */
    private suspend fun enhancedPathForModel(index: Int): String? {
        val output = outputPath ?: return null
        val result = if (index <= 0 || faces.isEmpty()) {
            output
        } else {
            val key = "$output:$index"
            composed[key] ?: composeFaces(faces.associate { (it.faceId ?: -1) to (index - 1) })?.also { composed[key] = it }
        }
        currentCoroutineContext().ensureActive()
        resultState.savedPath.value = result
        return result
    }

    /**
     * Pastes, for each face id of models, that face's image of the given model into the enhanced
     * picture at the face's box; returns the new picture's file, or null when there is nothing to
     * paste.
     */
    suspend fun composeFaces(models: Map<Int, Int>): String? = withContext(Dispatchers.IO) {
        val output = outputPath ?: return@withContext null
        val base = BitmapSaver.loadBitmap(output) ?: return@withContext null
        val canvasBitmap = if (base.isMutable) base else base.copy(Bitmap.Config.ARGB_8888, true).also { base.recycle() }
        val canvas = Canvas(canvasBitmap)
        var pasted = 0
        for (face in faces) {
            val model = models[face.faceId ?: continue] ?: continue
            val image = face.faces?.getOrNull(model) ?: continue
            val box = face.box?.filterNotNull().orEmpty()
            if (box.size < 4) continue
            val faceBitmap = ColorUtils.loadBitmap(context, image) ?: continue
            val dst = Rect(
                box[0] * scaleFactor, box[1] * scaleFactor,
                (box[0] + box[2]) * scaleFactor, (box[1] + box[3]) * scaleFactor,
            )
            canvas.drawBitmap(faceBitmap, null, dst, null)
            faceBitmap.recycle()
            pasted++
        }
        val path = if (pasted > 0) bitmapSaver.saveBitmap(canvasBitmap) else output
        canvasBitmap.recycle()
        path
    }

    /** A retried enhance error requests its mode again. */
    override fun retry(errorState: ErrorState) {
        val action = (errorState as? RequestError)?.retry
        super.retry(errorState)
        if (action is RetryEnhanceAction) enhance(action.mode)
    }

    /** Records the shown result, so Done can hand it back. */
    internal fun publishResult() {
        val original = imagePath ?: return
        val enhanced = outputPath ?: return
        resultState.current.value = EnhanceResponse(original, scaleFactor, enhanced, faces)
        if (selectedModel.value == 0 || resultState.savedPath.value == null) resultState.savedPath.value = enhanced
    }

    companion object {
        /** The zoom factor buttons: 2 and 4 are the modes. */
        @JvmStatic
        fun selectZoomFactor(viewModel: EnhanceImageViewModel, factor: Int) {
            viewModel.selectedModel.value = 0
            viewModel.enhance(factor)
        }

        /** Reads the picture at path (the shown result when null); runs without suspending. */
        @JvmStatic
        fun loadBitmap(viewModel: EnhanceImageViewModel, path: Any?, continuation: Continuation<*>): Any? =
            BitmapSaver.loadBitmap((path as? String) ?: viewModel.outputPath)
    }
}
