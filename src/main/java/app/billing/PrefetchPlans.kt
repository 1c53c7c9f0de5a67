/*
 * Refreshes the task cache and waits for it through join, so the video enhancer directory is
 * cleared on the IO dispatcher only after the refresh.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.initPlans(repository:EnhanceVideoRepository) {
    val job = launch { initPlanCache(repository) }
    job.join()
    // Clear Video Enhancer Cache
    withContext(Dispatchers.IO){
        clearVideoEnhancerCache(repository)
    }
}
