/*
 * Creates a video task from the state's quality, empty if null, and the given string.
 */
package melrotia

internal suspend fun EnhanceVideoViewModel.uploadQuality(taskId: String) =
    apiService.createVideoTask(taskState.value.quality.orEmpty(), taskId)
