/*
 * run starts ActivityJobLauncher(activity, null) each time the activity reaches CREATED, cancels
 * it below that state, and suspends until the activity is destroyed.
 */
package app.remove.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

class RemoveObjectStartedCollector(private val activity: RemoveObjectActivity) {

    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, ActivityJobLauncher(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
