package melrotia

import androidx.lifecycle.viewModelScope
import android.app.Application
import api.integrity.ApiService
import app.billing.AppConfig
import app.billing.BitmapSaver
import app.billing.EnhanceVideoRepository
import app.core2.ColorUtils
import androidx.work.WorkManager
import app.editor3.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse
import ixvelio.app.remove.repository.SubscriptionRepository
import java.util.UUID

class EnhanceVideoViewModel(
    application: Application,
    apiService: ApiService,
    bitmapSaver: BitmapSaver,
    val taskRepository: EnhanceVideoRepository,
    repository: SubscriptionRepository
) : BaseViewModel(
    bitmapSaver,
    repository,
    application,
    apiService
) {

    /**
     * Holds the current task; taskState exposes it read-only.
     */
    val _taskState = MutableStateFlow(EnhanceVideoTask())
    val taskState: StateFlow<EnhanceVideoTask> = _taskState.asStateFlow()
    var uploadJob: Job? = null
    var pollJob: Job? = null
    var uploadUuid: UUID? = null

    init {
        this.viewModelScope.launch(block = VideoStateCollector(this))
        this.viewModelScope.launch(block = VideoTaskCollector(this))
    }

    fun currentTaskId(): String = _taskState.value.taskId
    /**
     * Refreshes the stored tasks, then cancels the upload worker. The in-memory uploadUuid wins
     * over the stored uploadedVideoLocalUUID; UUID.fromString throws on a malformed stored string.
     */
    suspend fun finishUpload() {
        val taskId: String = currentTaskId()
        this.taskRepository.refreshTasks(taskId)
        val workerId = this.uploadUuid
            ?: this._taskState.value.uploadedVideoLocalUUID?.let { UUID.fromString(it) }

        // With no known worker id, nothing is cancelled.
        if (workerId != null) {

            WorkManager.getInstance(this.application).cancelWorkById(workerId)
        }
    }

    companion object {
        /** Returns true when the status request failed; otherwise stores the reported state and returns false. */
        suspend fun checkTaskStatus(viewModel: EnhanceVideoViewModel): Boolean {

            val result = ColorUtils.resultOf(FetchTaskCoroutine(viewModel))
            // Results other than Success and Error count as no failure, so polling continues.
            return when (result) {
                is CustomResult.Success -> {

                    val response = result.data as EnhanceVideoTaskResponse
                    val state = viewModel._taskState

                    // A completed task is never overwritten by a later response.
                    if (!state.value.isCompleted()) {

                        val downloadUrl = response.downloadUrl
                        // A non-blank download URL completes the task; otherwise status and
                        // download URL are copied from the response.
                        val updatedTask = if (downloadUrl != null && !downloadUrl.isBlank()) {
                            state.value.toCompletedTask(downloadUrl)
                        } else {
                            state.value.copy(
                                status = response.status,
                                progress = response.progress?.takeIf { it >= 20 } ?: state.value.progress,
                                downloadUrl = response.downloadUrl
                            )
                        }

                        // The update goes to the repository; this method does not assign
                        // _taskState.
                        viewModel.taskRepository.insertTask(
                            updatedTask
                        )
                    }
                    false
                }

                is CustomResult.Error -> true
                else -> false
            }
        }

        fun schedulePolling(viewModel: EnhanceVideoViewModel) {
            // Defaults are 100 checks, 10 seconds apart; the interval is configured in seconds, so
            // 10 becomes 10000 ms.
            val limit = AppConfig.current().taskCheckRepeatTime ?: 100
            // Skips when there is no task id, the video is not uploaded yet, or a poll job is
            // already active.
            if (viewModel.currentTaskId().isBlank() || !viewModel._taskState.value.isVideoUploaded() || ColorUtils.isTrue(
                    viewModel.pollJob?.isActive
                )
            ) return

            val interval = ((AppConfig.current().taskCheckInterval ?: 10) * 1000).toLong()
            viewModel.pollJob?.cancel(null)
            viewModel.pollJob = viewModel.viewModelScope.launch(
                Dispatchers.Default
            ) { TaskPoller(limit, viewModel, interval).poll() }
        }
    }

    /**
     * Stops polling when the view model is cleared.
     */
    override fun onCleared() {
        pollJob?.cancel(null)
    }
}
