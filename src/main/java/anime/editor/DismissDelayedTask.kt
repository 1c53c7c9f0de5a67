/*
 * Dismisses the loading dialog after three seconds, tolerating saved state.
 */
package anime.editor

import kotlinx.coroutines.delay

suspend fun DismissDelayedTask(dialog: LoadingDialogFragment) {
    delay(3 * 1000L)
    dialog.dismissAllowingStateLoss()
}
