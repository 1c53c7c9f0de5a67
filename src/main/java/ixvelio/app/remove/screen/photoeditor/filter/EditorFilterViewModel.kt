package ixvelio.app.remove.screen.photoeditor.filter

import android.content.Context
import android.net.Uri
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.editor3.BaseViewModel
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import state.Idle

/**
 * Makes the filter menu's thumbnails: each filter applied to a small copy of the photo, saved to
 * a file. [templateMap] holds the result, filter id to thumbnail file; [subscriptionState] is
 * Loading while a round runs and Idle otherwise.
 */
class EditorFilterViewModel(
    bitmapSaver: BitmapSaver,
    repository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
) : BaseViewModel(bitmapSaver, repository, context, apiService) {

    /** The round of thumbnails in progress; a new round cancels it. */
    @JvmField
    var job: Job? = null

    @JvmField
    val filterProvider = FilterProvider(context)

    @JvmField
    val previewRenderer: Lazy<FilterPreview> = lazy { filterProvider.renderer }

    val subscriptionState = MutableStateFlow<Any>(Idle)

    val templateMap = MutableStateFlow<Map<String, Uri>?>(null)

    /**
     * Renders and saves the thumbnail of each filter (skipping those that fail) and answers filter
     * id to file uri. [filters] null gives an empty map.
     */
    suspend fun collectTemplateMap(filters: List<FilterItem>?): Map<String, Uri> {
        val result = LinkedHashMap<String, Uri>()
        for (item in filters.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val render = FilterThumbnailCoroutine(this, item, null) as suspend CoroutineScope.() -> Uri?
            val uri = withContext(Dispatchers.Default, render)
            if (uri != null) {
                result[item.id] = uri
            }
        }
        return result
    }

    override fun onCleared() {
        job?.cancel()
        previewRenderer.value.release()
        super.onCleared()
    }
}
