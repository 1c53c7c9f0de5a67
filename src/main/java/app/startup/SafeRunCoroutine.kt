/*
 * Refreshes the shared app component on the IO dispatcher unless sync is skipped, logging failures
 * instead of rethrowing them.
 */
package app.startup

import app.lifecycle.AppPrefs
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.IxveLioApplication

suspend fun IxveLioApplication.safeRunCoroutine() {
    runCatching {
        // Reading the value inside runCatching means a failure to obtain it is logged too.
        val repository = sharedAppComponent.value

        if (!AppPrefs.shouldSkipSync()) {
            withContext(Dispatchers.IO) {
                repository.refresh()
            }
        }
    }.onFailure {
        AppLogger.error(it)
    }
}
