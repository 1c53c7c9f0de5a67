package melrotia

/**
 * Reads the task id at call time, not a captured value.
 */
internal suspend fun EnhanceVideoViewModel.fetchTask() =
    apiService.getVideoTask(currentTaskId())
