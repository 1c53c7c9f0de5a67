/*
 * Each Unit emitted into this collector refreshes the controller's session holder: under the
 * session lock, it snapshots the statuses, then passes the holder the source value's third
 * element.
 */
package app.refresh

import app.core.DataHolder
import app.core.ResourceRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class RefreshEmitter(
    val controller: RefreshController,
    scope: CoroutineScope
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        handleRefresh()
    }

    suspend fun handleRefresh() {
        val session = controller.session
        // Holding the mutex keeps the snapshot and the update together, so concurrent refreshes
        // cannot interleave.
        session.lock.withLock {
            val resourceHolder = session.holder
            // Snapshot the current states, then hand the latest request to the holder.
            resourceHolder.statuses.snapshot()
            // These casts throw ClassCastException if the value is not a DataHolder or its third
            // element is not a ResourceRequest.
            resourceHolder.update((controller.source.value as DataHolder).third as ResourceRequest)
        }
    }
}
