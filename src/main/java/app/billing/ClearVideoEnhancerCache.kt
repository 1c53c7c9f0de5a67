/*
 * Deletes the entries in the video_enhancer directory under the app's filesDir that a filter built
 * from the stored tasks accepts, and logs any exception.
 */
package app.billing

import java.io.File
import logging.Logger.Companion.logError

suspend fun clearVideoEnhancerCache(repository: EnhanceVideoRepository){
    val tasks = repository.dao().getAllTasks()
    try {
        val basePath = "${repository.context.filesDir.absolutePath}/video_enhancer"
        val defaultDir = File(basePath)

        if (!defaultDir.exists()) {
            defaultDir.mkdir()
        }

        if (defaultDir.exists()) {
            // listFiles returns null on an I/O error, and the safe call then skips deletion.
            defaultDir.listFiles(TaskFileFilter(tasks))
                ?.forEach { it.deleteRecursively() }
        }

    } catch (e: Exception) {
        logError(e)
    }

}
