package melrotia

import kotlinx.coroutines.delay

/**
 * Checks the task status up to [limit] times, waiting [delayMillis] between checks.
 * Stops early once the task is completed or a check reports an error.
 */
class TaskPoller(
    private val limit: Int,
    private val viewModel: EnhanceVideoViewModel,
    private val delayMillis: Long
) {
    suspend fun poll() {
        repeat(limit) {
            if (viewModel._taskState.value.isCompleted) return
            // A failed status check stops polling at once; a successful one continues until
            // completion or the limit.
            if (EnhanceVideoViewModel.checkTaskStatus(viewModel)) return
            delay(delayMillis)
        }
    }
}
