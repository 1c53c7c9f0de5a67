/*
 * Loads the anime styles from the API and turns them into the category tabs of the selection
 * screen's UI state, with a loading flag set around the request. On success it builds the category
 * list and selects the first entry. On error it passes the error code to handleError and clears
 * the flag.
 */
package ixvelio.app.remove.screen.anime.effects

import api.integrity.safeApiCall
import kotlinx.coroutines.flow.update
import app.restyle.RestyleDefaultKey
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult

suspend fun EffectSelectionViewModel.groupEffects() {
    // Set loading state
    _uiState.update { it.copy(isLoading = true) }

    when (val result = safeApiCall { apiService.getAnimeStyles() }) {
        is CustomResult.Success -> {
            // Only styles with hasV2 true and a non-empty category form named categories, grouped
            // in order of first appearance; e.g. styles A(Retro), B(no category), D(Pop) give
            // All[A,B,D], Retro[A], Pop[D].
            val allEffects = result.data.filter { !it.category.isNullOrEmpty() && it.hasV2 == true } 
            // Group effects by category and create Category objects
            val categories = allEffects
                .groupBy { item -> item.category }
                .map { (category, effects) ->
                    Category(
                        category .orEmpty(),
                        effects
                    )
                }
                .toMutableList() // Convert to mutable list to add new category
                .also { categories ->
                    // The "All" category holds every V2 effect, including those without a category
                    categories.add(0, Category(
                        application.getString(R.string.anime_category_all),
                        result.data.filter { it.hasV2 == true }
                    ))
                }
            
            // Because "All" is inserted at index 0, categories is never empty and first() always
            // selects it; the guideline shows until the tutorial preference has been set to true.
            _uiState.update { 
                it.copy(
                    categories = categories,
                    selectedCategory = categories.first(),
                    isLoading = false,
                    showGuideline = !IxveLioApplication.instance.readBooleanPreference(
                        "SHOWN_ANIME_STYLE_SELECTION_TUTORIAL",
                        false,
                    ),
                )
            }
        }
        
        is CustomResult.Error -> {
            handleError(result.errorCode, RestyleDefaultKey.instance)
            _uiState.update { it.copy(isLoading = false) }
        }
    }
}
