/*
 * Requests the current task from the API by its id; FetchTaskCoroutine wraps this as a no-argument
 * suspend call.
 */
package melrotia

internal suspend fun EnhanceVideoViewModel.fetchTask() =
    apiService.getVideoTask(currentTaskId())

/** [fetchTask] as a call for [app.core2.ColorUtils.resultOf]. */
class FetchTaskCoroutine(private val viewModel: EnhanceVideoViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.fetchTask()
}
