/*
 * Refreshes the video repository's tasks on the IO dispatcher and suspends until that finishes.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initPlanCache(videoRepository: EnhanceVideoRepository) {
    withContext(Dispatchers.IO) {
        videoRepository.refreshTasks()
    }
}
