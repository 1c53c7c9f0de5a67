package app.editor.ui

import com.android.billingclient.api.b_2

class DelayedActionCoroutine(val host: LazyViewStub) {
    /**
     * Runs the host's dismiss request as a suspending call.
     */
    suspend operator fun invoke() {
        // suspends for the host's delay before running its callback
        b_2.z(host.delayMillis)
        host.onRequestDismissed.invoke()
    }
}
