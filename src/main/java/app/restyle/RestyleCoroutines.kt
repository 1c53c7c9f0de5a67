package app.restyle

import app.core2.ColorUtils
import app.enhance.ImagePart
import flows.StateFlowMapper
import ixvelio.app.remove.R
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.data.RestyleEffectsResponse
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RestyleImageResponse
import ixvelio.app.remove.screen.restyle.RestyleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import kotlin.coroutines.Continuation

/** A copy of the state with the named fields replaced. */
fun RestyleUiState.copy(
    originalImagePath: String = this.originalImagePath,
    restyledImagePath: String = this.restyledImagePath,
    selectedStyle: String = this.selectedStyle,
    availableStyles: List<*> = this.availableStyles,
    saveResult: SaveImageResult? = this.saveResult,
    saved: Boolean = this.saved,
    isLoading: Boolean = this.isLoading,
    loadingMessageResId: Int? = this.loadingMessageResId,
    errorCode: Int? = this.errorCode,
    availableSaveCount: Int? = this.availableSaveCount,
): RestyleUiState = RestyleUiState(
    originalImagePath, restyledImagePath, selectedStyle, availableStyles, saveResult, saved, isLoading,
    loadingMessageResId, errorCode, availableSaveCount,
)

/** The styles the screen offers, in list order. */
@Suppress("UNCHECKED_CAST")
val RestyleUiState.styles: List<AnimeEffect>
    get() = availableStyles as List<AnimeEffect>

@Suppress("UNCHECKED_CAST")
internal val RestyleViewModel.state: MutableStateFlow<RestyleUiState>
    get() = uiState as MutableStateFlow<RestyleUiState>

/**
 * Starts the screen's work: the remaining save count goes into the state as it changes, and the
 * picked picture and the style list are loaded.
 */
class RestyleViewModelInitCoroutine(
    private val viewModel: RestyleViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            StateFlowMapper(viewModel.saveCount, 11)
                .distinctUntilChanged()
                .collectLatest(LoadingMessageCoroutine(viewModel, null) as suspend (Int?) -> Unit)
        }
        viewModel.loadOriginalImage()
    }
}

/**
 * Loads the style list unless it is there already, then applies the style picked before the
 * picture was ready, if any.
 */
class SpUnit(
    private val viewModel: RestyleViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.state.value.styles.isEmpty()) {
            loadRestyleStyles(viewModel)
        }
        val pending = viewModel.pendingStyle
        if (!pending.isNullOrEmpty()) {
            viewModel.pendingStyle = null
            viewModel.selectStyle(pending)
        }
    }
}

/** Fetches the style list; a failure offers a retry that fetches it again. */
internal suspend fun loadRestyleStyles(viewModel: RestyleViewModel) {
    val result = ColorUtils.callApi { viewModel.apiService.getRestyleStyles() }
    when (result) {
        is CustomResult.Success -> {
            val response: RestyleEffectsResponse = result.data
            val grouped = response.groupedStyles().values.flatten()
            viewModel.state.update { it.copy(availableStyles = grouped, errorCode = null) }
        }
        is CustomResult.Error -> {
            viewModel.state.update { it.copy(errorCode = result.errorCode) }
            viewModel.handleError(result.errorCode, RestyleDefaultKey.instance)
        }
    }
}

/**
 * Restyles the picked picture with one style: the server's result is written to a file, kept in
 * the view model's cache under the style and shown. A failure offers a retry of that style.
 */
class RestyleStyleCoroutine(
    private val viewModel: RestyleViewModel,
    private val styleId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        state.update {
            it.copy(isLoading = true, loadingMessageResId = R.string.popup_loading_restyling, errorCode = null)
        }
        val input = viewModel.bitmapSaver.getInputImageFile()
        val inputPart = ImagePart.of(input, "input_image")
        val imageIdPart = MultipartBody.Part.createFormData("image_id", viewModel.imageId.orEmpty())
        val stylePart = MultipartBody.Part.createFormData("style", styleId)
        val result = ColorUtils.callUploadApi { viewModel.apiService.restyleImage(inputPart, imageIdPart, stylePart) }
        when (result) {
            is CustomResult.Success -> {
                val response: RestyleImageResponse = result.data
                response.imageId?.takeIf { it.isNotEmpty() }?.let { viewModel.imageId = it }
                val bitmap = ColorUtils.decodeBitmap(viewModel.context, response.outputImage)
                val path = bitmap?.let { viewModel.bitmapSaver.saveBitmap(it) }
                bitmap?.recycle()
                if (path == null) {
                    state.update { it.copy(isLoading = false, loadingMessageResId = null, errorCode = 1400) }
                    viewModel.handleError(1400, RestyleStyleKey(styleId))
                    return
                }
                viewModel.cache[styleId] = path
                state.update {
                    it.copy(
                        restyledImagePath = path,
                        selectedStyle = styleId,
                        isLoading = false,
                        loadingMessageResId = null,
                        saved = false,
                        saveResult = null,
                    )
                }
            }
            is CustomResult.Error -> {
                state.update { it.copy(isLoading = false, loadingMessageResId = null, errorCode = result.errorCode) }
                viewModel.handleError(result.errorCode, RestyleStyleKey(styleId))
            }
        }
    }
}

/** Renders each state of the view model on the activity while it runs. */
class RestyleActivityChildCoroutine(
    private val activity: RestyleActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().state.collectLatest { activity.render(it) }
    }
}
