package melrotia

import android.content.Context
import androidx.annotation.StringRes
import app.billing.observeAllTasks
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Keeps the view model's task in step with the stored tasks (see [TaskListCollector] kind 0). */
class VideoStateCollector(private val viewModel: EnhanceVideoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        viewModel.taskRepository.observeAllTasks().collect(TaskListCollector(viewModel, 0) as FlowCollector<List<EnhanceVideoTask>>)
    }
}

/** Each change of the task reschedules the status polling (see [TaskListCollector] kind 1). */
class VideoTaskCollector(private val viewModel: EnhanceVideoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        viewModel.taskState.collect(TaskListCollector(viewModel, 1) as FlowCollector<EnhanceVideoTask>)
    }
}

/**
 * Counts the shown progress up to the stored task's, a step at a time, then shows the stored task
 * itself. A lower stored progress is shown at once.
 */
class VideoProgressAnimator(
    private val viewModel: EnhanceVideoViewModel,
    private val task: EnhanceVideoTask,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var shown = viewModel.taskState.value.progress
        while (shown < task.progress) {
            shown += 1
            viewModel.taskState.update { it.copy(progress = shown) }
            delay(STEP_MILLIS)
        }
        viewModel.taskState.value = task
    }

    private companion object {
        const val STEP_MILLIS = 30L
    }
}

/** This progress (0 to 100) in the text of [resId], as "45% loaded" for 45. */
fun Int.wrapProgress(context: Context, @StringRes resId: Int): String = context.getString(resId, toString())

/** The task failed on the server. */
val EnhanceVideoTask.isFailed: Boolean
    get() = isFailedAITask
