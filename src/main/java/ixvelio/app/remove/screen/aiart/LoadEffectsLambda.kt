/*
 * Loads the effect list and turns it into categories for the shared view-model state. The state is
 * first set to loading. The request then goes through the API helper. A success fills the
 * categories and selects the first one. An error is reported and marks the load as failed.
 */
package ixvelio.app.remove.screen.aiart

import app.restyle.LoadEffectsErrorSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.screen.anime.effects.Category
import app.core2.ColorUtils

class LoadEffectsLambda(private val viewModel: AiArtViewModel) : suspend (CoroutineScope) -> Unit {
    /** For the Java callers that start it as a coroutine body; the continuation is not kept. */
    constructor(viewModel: AiArtViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // The previous failure flag is cleared before the request, so an earlier error does not
        // stay visible while the new load runs.
        viewModel.state.update { it.copy(isLoadingEffects = true, isLoadEffectsFailed = false) }
        val data = ColorUtils.callApi(FetchEffectsLambda(viewModel))
        if (data is CustomResult.Success) {
            // Only effects with a category and a v2 version are shown, grouped by category.
            val animeEffects = data.data
                .filter { !it.category.isNullOrEmpty() && ColorUtils.isTrue(it.hasV2) }
                .groupBy { it.category }
                .map { entry -> Category(entry.key ?: "", entry.value) }
                .toMutableList()
            // The "All" category is built from every v2 effect, including those without a
            // category, and is inserted at index 0. Because of that, first() below selects "All".
            val allLabel = viewModel.context.getString(R.string.anime_category_all)
            val allEffects = data.data.filter { ColorUtils.isTrue(it.hasV2) }
            animeEffects.add(0, Category(allLabel, allEffects))
            viewModel.state.update {
                it.copy(
                    categories = animeEffects,
                    selectedCategory = animeEffects.first(),
                    isLoadingEffects = false,
                    isLoadEffectsFailed = false,
                )
            }
            return
        }
        // Any result that is neither Success nor Error ends here and leaves the state unchanged.
        if (data !is CustomResult.Error) {
            return
        }
        viewModel.handleError(data.errorCode, LoadEffectsErrorSource)
        viewModel.state.update { it.copy(isLoadingEffects = false, isLoadEffectsFailed = true) }
    }
}
