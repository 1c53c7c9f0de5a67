/*
 * Runs a WorkManager background job that clears the enhance-video data held by
 * EnhanceVideoRepository. The clear call runs on the IO dispatcher, and the job reports success
 * once it returns.
 */
package ixvelio.app.remove.screen.video.enhance.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.billing.EnhanceVideoRepository
import app.billing.clear

class EnhanceVideoClearWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams),
    KoinComponent {

    /**
     * Resolved from Koin lazily on first access, because the worker is created by WorkManager, not
     * by Koin.
     */
    private val cleanupService: EnhanceVideoRepository by inject()

    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO) { cleanupService.clear() }
        return Result.success()
    }

}
