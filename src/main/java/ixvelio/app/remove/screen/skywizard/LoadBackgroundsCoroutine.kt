/*
 * Fetches the background catalogue and publishes it in the UI state as PhotoGroup lists.
 * Backgrounds are deduplicated by url and then grouped by category, with the category, or an empty
 * title when it is null, as the group name. Any non-success result or null data gives an empty
 * list.
 */
package ixvelio.app.remove.screen.skywizard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.core2.ColorUtils
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.screen.removebg.editbackground.PhotoGroup

internal class LoadBackgroundsCoroutine(
    private val viewModel: SkyWizardViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the view model launches: the continuation argument is not used. */
    constructor(viewModel: SkyWizardViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val groups =
            when (val response = ColorUtils.safeApiCall(SkyWizardSuspendLambda(viewModel))) {
                is CustomResult.Success ->
                    response.data?.backgrounds?.distinctBy { it.url }?.groupBy { it.category }?.map {
                        PhotoGroup(it.key.orEmpty(), it.value, false)
                    }

                else -> null
            } ?: emptyList()
        viewModel.uiState.update { state ->
            state.copy(backgrounds = groups)
        }
    }
}
