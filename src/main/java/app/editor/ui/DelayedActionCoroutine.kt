package app.editor.ui

import kotlinx.coroutines.delay

class DelayedActionCoroutine(val host: LazyViewStub) {
    /**
     * Runs the host's dismiss request as a suspending call.
     */
    suspend operator fun invoke() {
        // suspends for the host's delay before running its callback
        delay(host.delayMillis)
        host.onRequestDismissed.invoke()
    }
}
