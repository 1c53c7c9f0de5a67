package app.billing

import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

/*
 * The video enhancer's task store, as its Kotlin callers reach it: the tasks live in the database
 * (EnhanceVideoDao), the videos under filesDir/video_enhancer.
 */

/**
 * Drops the stored tasks that are no longer worth showing (see [EnhanceVideoTask.isValidToShow]);
 * [EnhanceVideoRepository.refreshTasks] with a task id also drops that task when its video was
 * never uploaded, as its upload is being abandoned.
 */
suspend fun EnhanceVideoRepository.refreshTasks() {
    refreshTasks(null)
}

/** Every stored task, again after each change of the table. */
@Suppress("UNCHECKED_CAST")
fun EnhanceVideoRepository.observeAllTasks(): Flow<List<EnhanceVideoTask>> =
    getVideoTasksStream() as Flow<List<EnhanceVideoTask>>

/** Sends the video in [file] to the task's signed upload [url]. */
suspend fun EnhanceVideoRepository.uploadVideo(url: String, file: File): Response<Unit> =
    network.uploadVideo(url, file.asRequestBody("application/octet-stream".toMediaType()))

/** The task's video reached the server: it counts as uploaded from now on. */
suspend fun EnhanceVideoRepository.recordTaskSuccess(taskId: String) = withContext(Dispatchers.IO) {
    val task = dao.getTask(taskId) ?: return@withContext
    dao.insert(task.copy(uploadedVideoAt = System.currentTimeMillis(), progress = maxOf(task.progress, 10)))
}

/** The task's upload failed: the task is marked failed. */
suspend fun EnhanceVideoRepository.recordTaskFailure(taskId: String) = withContext(Dispatchers.IO) {
    val task = dao.getTask(taskId) ?: return@withContext
    dao.insert(task.toFailedTask())
}

/** Deletes the enhancer's files that no stored task refers to. */
suspend fun EnhanceVideoRepository.clear() = clearVideoEnhancerCache(this)

/** The body of [EnhanceVideoRepository.insertTask]: stores the task. */
class InsertTaskCoroutine(
    private val repository: EnhanceVideoRepository,
    private val task: EnhanceVideoTask,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.dao.insert(task)
    }
}

/** The body of [EnhanceVideoRepository.refreshTasks] (see [refreshTasks]). */
class RefreshTasksCoroutine(
    private val repository: EnhanceVideoRepository,
    private val taskId: String?,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (task in repository.dao.getAllTasks()) {
            val abandoned = taskId != null && task.taskId == taskId && !task.isVideoUploaded
            if (abandoned || !task.isValidToShow()) {
                repository.dao.delete(task.taskId)
            }
        }
    }
}

/**
 * Asks the server how [task] is doing and stores the answer: a download URL completes the task,
 * otherwise its status (and a progress of 20 or more) is taken over. Returns the stored task, or
 * null when the server could not be asked.
 */
suspend fun EnhanceVideoRepository.checkStatus(task: EnhanceVideoTask): EnhanceVideoTask? {
    val result = api.integrity.safeApiCall { network.getVideoTask(task.taskId) }
    if (result !is ixvelio.app.remove.network.model.CustomResult.Success) return null
    val response = result.data
    val downloadUrl = response.downloadUrl
    val updated = if (!downloadUrl.isNullOrBlank()) {
        task.toCompletedTask(downloadUrl)
    } else {
        task.copy(
            status = response.status,
            progress = response.progress?.takeIf { it >= 20 } ?: task.progress,
        )
    }
    insertTask(updated)
    return updated
}
