/*
 * Fetches background categories from the view model's apiService through ColorUtils.runOnIo and
 * publishes a successful list into the view model's categories state flow. An error result goes to
 * handleError, and any other result is ignored.
 */
package app.collection

import app.core2.ColorUtils
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory

class LoadCategoriesCoroutine(private val viewModel: CollectionViewModel) {

    suspend fun invoke() {
        val data = ColorUtils.runOnIo {
            viewModel.apiService
                .getBackgroundShapes()
        }
        if (data is CustomResult.Success) {
            val categories =
                data.data as List<ImageGraphicCategory>
            val stateFlow = viewModel.getCategories()
            // Replace the current categories atomically
            do {
                val obj1 = stateFlow.value
            } while (!stateFlow.compareAndSet(obj1, categories))
            return
        } else if (data is CustomResult.Error) {
            viewModel.handleError(data)
        }
    }
}
