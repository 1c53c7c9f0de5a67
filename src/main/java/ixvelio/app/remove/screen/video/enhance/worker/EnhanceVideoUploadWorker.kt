/*
 * Runs a WorkManager job that uploads a local video file to a given URL through
 * EnhanceVideoRepository. It then records the outcome against a task id. The task id, file URI and
 * target URL come from the job's input data. The upload result decides whether the task is marked
 * as succeeded or failed and what the worker returns.
 */
package ixvelio.app.remove.screen.video.enhance.worker

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.billing.EnhanceVideoRepository
import app.billing.recordTaskFailure
import app.billing.recordTaskSuccess
import app.billing.uploadVideo
import ixvelio.app.remove.network.model.CustomResult
import api.integrity.safeApiCall as safeCall

class EnhanceVideoUploadWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams),
    KoinComponent {

    private val uploadService: EnhanceVideoRepository by inject()

    override suspend fun doWork(): Result {
        // Each of the three input keys is required; a missing one ends the job with failure, which
        // WorkManager does not retry.
        val taskId = inputData.getString("task_id") ?: return Result.failure()
        val pathStr = inputData.getString("path") ?: return Result.failure()
        val self = Uri.parse(pathStr) ?: return Result.failure()
        val url = inputData.getString("url") ?: return Result.failure()

        // Only the URI's path part is used, so the stored value must point to a local file.
        val file = File(self.path.orEmpty())

        // safeCall turns the upload into a CustomResult, so both outcomes reach the task
        // bookkeeping below.
        return when (val result = safeCall { uploadService.uploadVideo(url, file) }) {
            is CustomResult.Success -> {
                withContext(Dispatchers.IO) { uploadService.recordTaskSuccess(taskId) }
                Result.success()
            }

            is CustomResult.Error -> {
                // The failure is stored for this task before returning failure, so later readers
                // of the repository see the task's outcome.
                withContext(Dispatchers.IO) { uploadService.recordTaskFailure(taskId) }
                Result.failure()
            }
        }
    }
}
