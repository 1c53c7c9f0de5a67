package app.editor.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Hides a shown LazyViewStub after its delay and tells its owner it was dismissed.
 */
class AutoDismissTask(private val stub: LazyViewStub, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(stub.delayMillis)
        stub.setVisible(false)
        stub.onRequestDismissed.invoke()
    }
}
