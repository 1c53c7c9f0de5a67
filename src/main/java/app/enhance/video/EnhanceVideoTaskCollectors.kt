package app.enhance.video

import androidx.compose.runtime.State
import app.billing.AppConfig
import app.billing.EnhanceVideoRepository
import app.billing.TaskSortComparator
import app.billing.checkStatus
import app.billing.observeAllTasks
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext

/** Keeps [EnhanceVideoViewModel.uiState] at the stored tasks worth showing, newest first. */
class HomeCutoutCollector(private val viewModel: EnhanceVideoViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settings.observeAllTasks().collect { tasks ->
            @Suppress("UNCHECKED_CAST")
            val shown = tasks.filter { it.isValidToShow() }.sortedWith(TaskSortComparator(0) as Comparator<EnhanceVideoTask>)
            (viewModel.uiState as MutableStateFlow<List<EnhanceVideoTask>>).value = shown
        }
    }
}

/**
 * Follows one task (uploaded, still processing) with the server until it is done, failed or the
 * configured number of checks ran out, then hands the last known task to the callback in
 * [onFinished].
 */
class EnhanceVideoTaskPoller(
    private val initial: EnhanceVideoTask,
    private val onFinished: State<*>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository: EnhanceVideoRepository = GlobalContext.get().get()
        val limit = AppConfig.current().taskCheckRepeatTime ?: 100
        val interval = ((AppConfig.current().taskCheckInterval ?: 10) * 1000).toLong()
        var task = initial
        for (check in 0 until limit) {
            if (!task.isProcessing || !task.isValidCallCheckResult()) break
            task = repository.checkStatus(task) ?: task
            if (!task.isProcessing) break
            delay(interval)
        }
        @Suppress("UNCHECKED_CAST")
        (onFinished.value as? (EnhanceVideoTask) -> Unit)?.invoke(task)
    }
}
