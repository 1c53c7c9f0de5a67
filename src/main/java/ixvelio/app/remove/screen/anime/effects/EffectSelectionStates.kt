package ixvelio.app.remove.screen.anime.effects

import android.content.Context
import ixvelio.app.remove.data.AnimeEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/** A copy of the state with the named fields replaced. */
fun EffectSelectionUiModel.copy(
    categories: List<Category> = this.categories,
    selectedCategory: Category? = this.selectedCategory,
    selectedEffect: AnimeEffect? = this.selectedEffect,
    showImagePicker: Boolean = this.showImagePicker,
    isLoading: Boolean = this.isLoading,
    showRenderType: Boolean = this.showRenderType,
    isPhotoPicked: Boolean = this.isPhotoPicked,
    showPremium: Boolean = this.showPremium,
    showGuideline: Boolean = this.showGuideline,
): EffectSelectionUiModel = EffectSelectionUiModel(
    categories, selectedCategory, selectedEffect, showImagePicker, isLoading, showRenderType, isPhotoPicked,
    showPremium, showGuideline,
)

/** Each category's effects by the category's name. */
@Suppress("UNCHECKED_CAST")
val EffectSelectionUiModel.categoryToEffects: Map<String, List<AnimeEffect>>
    get() = categories.associate { (it.categoryName ?: "") to (it.effects as List<AnimeEffect>) }

/** The screen state, typed. */
@Suppress("UNCHECKED_CAST")
val EffectSelectionViewModel._uiState: MutableStateFlow<EffectSelectionUiModel>
    get() = uiState as MutableStateFlow<EffectSelectionUiModel>

/** The application context the view model reads its texts from. */
val EffectSelectionViewModel.application: Context
    get() = context

/** Loads the styles and groups them into the picker's categories. */
class GroupEffectsCoroutine(
    private val viewModel: EffectSelectionViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.groupEffects()
    }
}
