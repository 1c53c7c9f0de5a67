package melrotia

import app.work.WorkScheduler
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import app.strings3.eHialbBxirX

class UploadWorkerEnqueuer(private val viewModel: EnhanceVideoViewModel) {
    /**
     * The worker id is stored in the task before enqueueing, so finishUpload can still find the
     * worker when uploadUuid is null.
     */
    suspend fun enqueue() {
        val task = viewModel._taskState.value
        val config = androidx.work.v_2(EnhanceVideoUploadWorker::class.java)
        val data = androidx.work.i_2(
            hashMapOf<String, String>(
                "path" to (viewModel._taskState.value.originPath ?: ""),
                "task_id" to task.taskId,
                eHialbBxirX.nUwzbpIBEFtedh to (task.signedUrl ?: "")
            )
        )

        androidx.work.i_2.c(data)

        config.b.e = data

        val request = WorkScheduler.getInstance(viewModel.application)
        val uploadWork = config.a()

        viewModel.taskRepository.insertTask(
            viewModel._taskState.value.copy(uploadedVideoLocalUUID = uploadWork.a.toString())
        )
        viewModel.uploadUuid = uploadWork.a
        request.enqueue(uploadWork)
    }
}
