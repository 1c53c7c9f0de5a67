/*
 * Runs an AlbumLoadingContinuation for the bucket each time the activity reaches STARTED, and
 * cancels it when the activity drops below STARTED.
 */
package ixvelio.app.remove.screen.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import app.serialization.BucketItem

class StartedCollector(
    private val activity: SimpleImagePickerActivity,
    private val state: BucketItem,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the activity is destroyed, so invoke does not return
        // before then.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED,
            AlbumLoadingContinuation(activity, state, null) as suspend CoroutineScope.() -> Unit)
    }
}
