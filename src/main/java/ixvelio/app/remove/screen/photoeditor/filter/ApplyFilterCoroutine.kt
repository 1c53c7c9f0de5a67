package ixvelio.app.remove.screen.photoeditor.filter

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import state.Idle
import loading.LoadingStarted as Loading

/**
 * The returned block releases the renderer and recycles workGptImage when done, so the caller must
 * not use either afterwards.
 */
internal fun applyFilterCoroutine(
    viewModel: EditorFilterViewModel,
    workGptImage: Bitmap,
    editFilters: List<FilterItem>,
): suspend CoroutineScope.() -> Unit = {
  viewModel.subscriptionState.update { Loading(true) }

  viewModel.filterProvider.renderer.let { renderer ->
    renderer.inputBitmap = workGptImage
    // Input and queue must both hold the bitmap before refresh renders.
    renderer.queue.setImageBitmap(workGptImage, false)
    renderer.refresh()
  }

  viewModel.templateMap.value = viewModel.collectTemplateMap(editFilters)

  viewModel.filterProvider.renderer.release()
  workGptImage.recycle()

  viewModel.subscriptionState.update { Idle }
}

/**
 * The thumbnail round as a coroutine body: [applyFilterCoroutine] for the view model, the photo
 * copy and the filters. The continuation argument is unused (the coroutine supplies its own).
 */
class ApplyFilterCoroutine(
    private val viewModel: EditorFilterViewModel,
    private val workGptImage: Bitmap,
    private val editFilters: List<FilterItem>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        applyFilterCoroutine(viewModel, workGptImage, editFilters).invoke(scope)
    }
}
