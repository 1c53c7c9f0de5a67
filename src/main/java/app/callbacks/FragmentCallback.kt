package app.callbacks

import app.passport.ui.PlanOption
import app.passport.ui.SaveOptionsSheet
import app.passport.ui.copy
import kotlinx.coroutines.flow.update

/**
 * The save options sheet's answer to a picked option: it becomes the selected one. [kind] is the
 * caller's selector and does not change what happens.
 */
class FragmentCallback(private val fragment: SaveOptionsSheet, private val kind: Int) : (PlanOption) -> Unit {
    override fun invoke(option: PlanOption) {
        fragment.viewModel.uiState.update { it.copy(selectedOption = option) }
    }
}
