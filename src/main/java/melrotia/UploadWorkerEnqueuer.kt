/*
 * Builds a one-time upload work request from the current task's source path, id and signed URL,
 * records the work id, then enqueues the request.
 */
package melrotia

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import app.strings3.StringConstants

class UploadWorkerEnqueuer(private val viewModel: EnhanceVideoViewModel) {
    suspend fun enqueue() {
        val task = viewModel._taskState.value
        val config = OneTimeWorkRequest.Builder(EnhanceVideoUploadWorker::class.java)
        // A missing source path or signed URL is passed as an empty string, because the input map
        // holds only non-null strings.
        val data = Data.Builder().putAll(
            hashMapOf<String, String>(
                "path" to (viewModel._taskState.value.originPath ?: ""),
                "task_id" to task.taskId,
                StringConstants.urlKey to (task.signedUrl ?: "")
            )
        ).build()

        Data.toByteArrayInternalV1(data)

        config.setInputData(data)

        val request = WorkManager.getInstance(viewModel.application)
        val uploadWork = config.build()

        // The work id is stored on the task and on the view model before the request is enqueued,
        // so finishUpload can cancel the worker by either.
        viewModel.taskRepository.insertTask(
            viewModel._taskState.value.copy(uploadedVideoLocalUUID = uploadWork.id.toString())
        )
        viewModel.uploadUuid = uploadWork.id
        request.enqueue(uploadWork)
    }
}
