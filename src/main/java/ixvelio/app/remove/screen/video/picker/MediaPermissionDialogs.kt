package ixvelio.app.remove.screen.video.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ixvelio.app.remove.R
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Waits for the answer to the permission request that runs alongside (the system prompt pauses the
 * activity; the answer is in once it resumes). When neither full nor partial media access came of
 * it, a dialog offers to ask again or to open the app's settings and hands the choice to [onOption].
 */
suspend fun MediaPermissionHelper.showDeniedDialog(onOption: (DialogOption) -> Unit) {
    awaitResumeAfterPause()
    if (hasPermissions() || hasPartialMediaAccess()) return
    MaterialAlertDialogBuilder(activity)
        .setTitle(R.string.media_permission_denied_title)
        .setMessage(R.string.media_permission_denied_message)
        .setPositiveButton(R.string.try_again) { _, _ -> onOption(DialogOption.TRY_AGAIN) }
        .setNegativeButton(R.string.media_permission_go_settings) { _, _ -> onOption(DialogOption.GO_SETTINGS) }
        .show()
}

/** Suspends until the activity has been paused and is resumed again. */
private suspend fun MediaPermissionHelper.awaitResumeAfterPause() {
    val lifecycle = activity.lifecycle
    suspendCancellableCoroutine { continuation ->
        var paused = false
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> paused = true
                    Lifecycle.Event.ON_RESUME -> if (paused) {
                        lifecycle.removeObserver(this)
                        if (continuation.isActive) continuation.resumeWith(Result.success(Unit))
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        lifecycle.removeObserver(this)
                        continuation.cancel()
                    }
                    else -> Unit
                }
            }
        }
        lifecycle.addObserver(observer)
        continuation.invokeOnCancellation { activity.runOnUiThread { lifecycle.removeObserver(observer) } }
    }
}
