/*
 * Creates a video task through the API and records the outcome in the view model's task state. On
 * success it stores the returned id, signed URL, creation time and status, sets progress to 5,
 * saves the task and starts fetching it. On error it marks the state failed.
 */
package melrotia

import androidx.lifecycle.viewModelScope
import api.integrity.safeApiCall
import app.billing.observeAllTasks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

internal suspend fun EnhanceVideoViewModel.enhanceVideoTask(videoPath: String) {
    when (val result = safeApiCall { uploadQuality(videoPath) }) {
        is CustomResult.Success -> {
            taskState.update { it.copy(taskId = result.data.taskId.orEmpty(), signedUrl = result.data.signedUrl, progress = 5, createdAt = result.data.createdAt, status = result.data.status) }
            withContext(Dispatchers.IO) {
                // Saves the state as just updated, so the stored task carries the new id and
                // signed URL.
                taskRepository.insertTask(taskState.value)
            }
            withContext(Dispatchers.IO) {
                taskRepository.observeAllTasks()
            }
            viewModelScope.launch { fetchTask() }
        }

        is CustomResult.Error -> {
            taskState.update { it.toFailedTask() }
        }
    }
}
