/*
 * Restarts a LaunchAlbumLoadContinuation for the bucket whenever the activity enters STARTED, and
 * cancels it when the activity stops.
 */
package ixvelio.app.remove.screen.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import app.serialization.BucketItem

class StartedObserver(
    private val activity: ImagePickerActivity,
    private val state: BucketItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the activity is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED,
            LaunchAlbumLoadContinuation(activity, state, null))
    }
}
