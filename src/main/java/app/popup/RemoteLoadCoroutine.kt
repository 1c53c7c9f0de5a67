package app.popup

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/** Runs [SaveCounterUpdater] for the given host and key in a non-cancellable context. */
internal class RemoteLoadCoroutine(
    private val host: MonthlyPlanViewModel,
    private val key: String
) {

    suspend operator fun invoke() {
        // NonCancellable lets the counter update run to the end even if the caller's scope is
        // cancelled.
        withContext(NonCancellable) {
            SaveCounterUpdater(host, key)()
        }
    }
}
