package background

import app.melvovan.CategoryPageLoader
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the template categories page at the view model's url: the first page replaces the list,
 * later pages are added after it; url then points at the next page (null after the last). An
 * error keeps the list and is shown through the view model.
 */
class LoadCategoriesJob(
    private val viewModel: TemplateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pageUrl = viewModel.url
        if (pageUrl.isNullOrBlank()) return
        // A second load of the same page while one runs is dropped.
        viewModel.url = null
        when (val result = CategoryPageLoader(viewModel.savedStateHandle, pageUrl).load()) {
            is CustomResult.Success<*> -> {
                val response = result.data as MelvoVanHomeCategoryResponse
                val page = response.data.orEmpty()
                @Suppress("UNCHECKED_CAST")
                val current = (viewModel._categories.value as? List<MelvoVanHomeTemplateCategory>).orEmpty()
                val firstPage = pageUrl.contains("page=0") || current.isEmpty()
                viewModel._categories.value = if (firstPage) page else current + page
                viewModel.url = response.nextPage?.takeIf { it.isNotBlank() }
            }
            is CustomResult.Error -> {
                viewModel.url = pageUrl
                viewModel.handleError(result)
            }
            else -> viewModel.url = pageUrl
        }
    }
}
