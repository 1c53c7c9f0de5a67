package app.remove.ui

import kotlinx.coroutines.flow.update

/**
 * EditorLoadCoroutine's collector: each value of the super-erase switch (the settings read-out it
 * follows) goes into the remover's screen state.
 */
class SimpleImagePickerActionHandler(
    private val viewModel: RemoveObjectViewModel,
    continuation: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.mainState.update { it.copy(isVelvaVelEnabled = value as Boolean) }
    }
}
