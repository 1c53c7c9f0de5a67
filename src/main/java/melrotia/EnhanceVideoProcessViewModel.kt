package melrotia

import android.app.Application
import androidx.lifecycle.viewModelScope
import api.integrity.ApiService
import app.billing.AppConfig
import app.billing.BitmapSaver
import app.billing.EnhanceVideoRepository
import app.billing.TaskSortComparator
import app.billing.checkStatus
import app.billing.observeAllTasks
import app.editor3.BaseViewModel
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The video enhancer's task list: the stored tasks worth showing, newest first, and while the list
 * is on screen (see app.enhance.video.LifecycleStateHandler) the processing ones are checked with
 * the server.
 */
class EnhanceVideoProcessViewModel(
    application: Application,
    apiService: ApiService,
    bitmapSaver: BitmapSaver,
    val taskRepository: EnhanceVideoRepository,
    repository: SubscriptionRepository,
) : BaseViewModel(bitmapSaver, repository, application, apiService) {

    /** The polling while the list is resumed; cancelled when it pauses. */
    @JvmField
    var pollingJob: Job? = null

    @Suppress("UNCHECKED_CAST")
    val tasks: StateFlow<List<EnhanceVideoTask>> = taskRepository.observeAllTasks()
        .map { all -> all.filter { it.isValidToShow() }.sortedWith(TaskSortComparator(0) as Comparator<EnhanceVideoTask>) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override fun onCleared() {
        pollingJob?.cancel()
    }

    companion object {
        /** Checks every uploaded, still processing task with the server, once per configured interval. */
        @JvmStatic
        fun startPolling(viewModel: EnhanceVideoProcessViewModel) {
            viewModel.pollingJob?.cancel()
            viewModel.pollingJob = viewModel.viewModelScope.launch {
                val interval = ((AppConfig.current().taskCheckInterval ?: 10) * 1000).toLong()
                while (isActive) {
                    viewModel.tasks.value
                        .filter { it.isProcessing && it.isVideoUploaded && it.isValidCallCheckResult() }
                        .forEach { viewModel.taskRepository.checkStatus(it) }
                    delay(interval)
                }
            }
        }
    }
}
