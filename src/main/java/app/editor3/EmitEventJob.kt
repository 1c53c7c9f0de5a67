/*
 * Emits one ProcessPickCancelled event into the view model's event flow.
 */
package app.editor3

import state.ProcessPickCancelled.INSTANCE as ProcessPickCancelled

internal class EmitEventJob(
    private val viewModel: BaseViewModel
) {
    suspend fun run() {
        viewModel.events.emit(ProcessPickCancelled)
    }
}
