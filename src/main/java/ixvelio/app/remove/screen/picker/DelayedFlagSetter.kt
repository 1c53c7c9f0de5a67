/*
 * Suspends the calling coroutine for one second, then sets the activity's delayElapsed flag to
 * true.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagSetter(
    private val activity: ImagePickerActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000L)
        activity.delayElapsed = true
    }
}
