package background

import android.net.Uri
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CoroutineScope

/**
 * The selection of a picture on the background screen: its object is cut out with the view
 * model's remover (by the item's own mask when it has one), and the cut-out becomes the selected
 * value; a failure is shown as an error.
 */
class SelectItemJob(
    private val viewModel: BackgroundViewModel,
    private val item: MelvoVanRemoveBackgroundItem,
) : suspend (CoroutineScope) -> Unit {
    /** The form selectItem launches on Dispatchers.IO; the continuation is the launch's own. */
    constructor(viewModel: BackgroundViewModel, item: MelvoVanRemoveBackgroundItem, continuation: Any?) : this(viewModel, item)

    override suspend fun invoke(scope: CoroutineScope) {
        // An item with a mask of its own (the cut-out editor's refined one) is cut by that mask.
        val result = if (item.editingMaskUri == Uri.EMPTY) viewModel.remover(item.editingUri)
        else viewModel.remover(item.editingUri, item.editingMaskUri)
        when (result) {
            is CustomResult.Success -> viewModel.selectedFlow.value = result.data
            is CustomResult.Error -> viewModel.handleError(result)
            else -> Unit
        }
    }
}
