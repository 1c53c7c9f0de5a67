/*
 * Fetches the first page of template categories and mirrors the request's progress into the editor
 * state. It marks loading, builds the request URL from a resource or a fallback base URL, runs the
 * page loader on the IO dispatcher, then writes either the category list or a failure flag back.
 */
package app.editor.preview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.melvovan.CategoryPageLoader
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import app.context.AppContextProvider

/**
 * Loads template categories for the editor screen.
 */
class CategoryLoader(private val viewModel: EditorViewModel) {

    suspend fun load() {
        // Set before any network work so observers of editorState can show a loading indicator;
        // the failed flag is cleared so a retry does not keep showing an earlier failure.
        viewModel.editorState.update {
            it.copy(
                isTemplateLoading = true,
                isTemplateLoadFailed = false
            )
        }
        val context = AppContextProvider.appContext()
        var baseUrl = "https://be-dev-1.backend.example/"
        try {
            // If the string resource lookup throws, the fallback base URL assigned above stays in
            // use.
            baseUrl = context.getString(R.string.base_endpoint)
        } catch (e: Exception) {
            // Keep the fallback endpoint
        }
        val parameters = "?page=0&page_size=10"
        // The path has no leading slash, so the base URL must end with one; only page 0 with 10
        // items is requested.
        val url = baseUrl + CALL_CATEGORIES + parameters
        val result: CustomResult<MelvoVanHomeCategoryResponse> = withContext(
            Dispatchers.IO
        ) { CategoryPageLoader(viewModel.resourceProvider, url).load() } as CustomResult<MelvoVanHomeCategoryResponse>
        when (result) {
            is CustomResult.Success -> {
                // A null category list is stored as an empty list, so templates is non-null after
                // a success.
                viewModel.editorState.update {
                    it.copy(
                        templates = result.data.data ?: emptyList(),
                        isTemplateLoading = false,
                        isTemplateLoadFailed = false
                    )
                }
            }

            is CustomResult.Error -> {
                // On error the previously stored templates are kept and only the two flags change.
                viewModel.editorState.update {
                    it.copy(
                        isTemplateLoading = false,
                        isTemplateLoadFailed = true
                    )
                }
            }

            else -> {}
        }
    }

    private companion object {
        private const val CALL_CATEGORIES = "api/templates/v1/categories"
    }
}
