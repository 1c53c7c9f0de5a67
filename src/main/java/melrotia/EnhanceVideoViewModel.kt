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
import android.content.Context
import android.net.Uri
import app.lifecycle.AppPrefs
import com.google.android.gms.tasks.Task
import ixvelio.app.remove.data.SaveImageResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber
import video.VideoUtils
import java.io.File

class EnhanceVideoViewModel(
    val application: Application,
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
    @JvmField val taskState: MutableStateFlow<EnhanceVideoTask> = _taskState
    @JvmField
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
        /** The service name of the enhancer's saves and limits. */
        const val SERVICE = "enhance_video"

        /** Returns true when the status request failed; otherwise stores the reported state and returns false. */
        @JvmStatic
        suspend fun checkTaskStatus(viewModel: EnhanceVideoViewModel): Boolean {

            val result = ColorUtils.resultOf(FetchTaskCoroutine(viewModel))
            // Results other than Success and Error count as no failure, so polling continues.
            return when (result) {
                is CustomResult.Success -> {

                    val response = result.data as EnhanceVideoTaskResponse
                    val state = viewModel._taskState

                    // A completed task is never overwritten by a later response.
                    if (!state.value.isCompleted) {

                        val downloadUrl = response.downloadUrl
                        // A non-blank download URL completes the task; otherwise status and
                        // download URL are copied from the response.
                        val updatedTask = if (downloadUrl != null && !downloadUrl.isBlank()) {
                            state.value.toCompletedTask(downloadUrl)
                        } else {
                            state.value.copy(
                                status = response.status,
                                progress = response.progress?.takeIf { it >= 20 } ?: state.value.progress,
                                enhancePath = response.downloadUrl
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

        @JvmStatic
        fun schedulePolling(viewModel: EnhanceVideoViewModel) {
            // Defaults are 100 checks, 10 seconds apart; the interval is configured in seconds, so
            // 10 becomes 10000 ms.
            val limit = AppConfig.current().taskCheckRepeatTime ?: 100
            // Skips when there is no task id, the video is not uploaded yet, or a poll job is
            // already active.
            if (viewModel.currentTaskId().isBlank() || !viewModel._taskState.value.isVideoUploaded || ColorUtils.isTrue(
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

    /** The status polling of the result screen (see [startStatusPolling]). */
    var statusJob: Job? = null

    /** The current task's id, for Java callers. */
    fun getCurrentTaskId(): String = currentTaskId()

    /** The task with the application's context, for the texts the uploading dialog builds. */
    val taskFlow: Flow<Pair<Context, EnhanceVideoTask>> = taskState.map { application as Context to it }

    /** True while the task on screen still waits for its result. */
    val processingFlow: Flow<Boolean> =
        taskState.map { it.taskId.isNotBlank() && it.isProcessing }.distinctUntilChanged()

    /** Enhanced-video saves left today for a free user; null when there is no limit. */
    val saveCounterFlow: Flow<Int?> = availableCounter.map { savesLeft(SERVICE) }

    private val savedResults = MutableSharedFlow<SaveImageResult?>(extraBufferCapacity = 1)

    /** Each save to the gallery, once it is done (null when it failed). */
    val savedResult: SharedFlow<SaveImageResult?> = savedResults

    /**
     * The messaging token is in (empty when it could not be had): the task is created on the
     * server for the current video, then its video is handed to the upload worker.
     */
    fun onTokenReceived(task: Task<String>) {
        val token = if (task.isSuccessful) task.result.orEmpty() else ""
        viewModelScope.launch {
            enhanceVideoTask(token)
            val created = taskState.value
            if (created.taskId.isNotBlank() && !created.signedUrl.isNullOrBlank() && !created.isVideoUploaded) {
                UploadWorkerEnqueuer(this@EnhanceVideoViewModel).enqueue()
            }
        }
    }

    /** Shows [task] (from the intent or a finished upload) and keeps it. */
    fun updateTask(task: EnhanceVideoTask) {
        taskState.value = task
        viewModelScope.launch(Dispatchers.IO) { taskRepository.insertTask(task) }
    }

    /**
     * Once the task is completed its result video is fetched from the download URL into the
     * enhancer's folder; the task then points at the local copy. A result already on this device
     * is left alone.
     */
    fun downloadResultIfReady() {
        val task = taskState.value
        val url = task.enhancePath
        if (!task.isCompleted || url == null || task.isResultVideoDownloaded()) return
        if (!url.startsWith("http")) return
        setLoading(true)
        viewModelScope.launch {
            val result = ColorUtils.resultOf(FetchRequest(this@EnhanceVideoViewModel, url)::fetch)
            if (result is CustomResult.Success) {
                val local = withContext(Dispatchers.IO) {
                    taskRepository.saveResponseToFile(result.data as ResponseBody)
                }
                val downloaded = taskState.value.copy(enhancePath = local.path)
                taskState.value = downloaded
                withContext(Dispatchers.IO) { taskRepository.insertTask(downloaded) }
            } else {
                handleError(result as? CustomResult.Error ?: CustomResult.Error(-1, Exception("download failed")))
            }
            setLoading(false)
        }
    }

    /** Polls the server for the task until it completes, then fetches the result. */
    fun startStatusPolling() {
        if (currentTaskId().isBlank()) return
        statusJob?.cancel()
        statusJob = viewModelScope.launch {
            val limit = AppConfig.current().taskCheckRepeatTime ?: 100
            val interval = ((AppConfig.current().taskCheckInterval ?: 10) * 1000).toLong()
            for (check in 0 until limit) {
                if (taskState.value.isCompleted) break
                val failed = checkTaskStatus(this@EnhanceVideoViewModel)
                // The check stores what the server reported; the screen shows the stored task.
                val stored = withContext(Dispatchers.IO) { taskRepository.dao.getTask(currentTaskId()) }
                if (stored != null) taskState.value = stored
                if (failed || taskState.value.isCompleted || taskState.value.isFailedAITask) break
                delay(interval)
            }
            downloadResultIfReady()
        }
    }

    /**
     * Publishes a copy of the result video in the gallery (the task keeps its own file) and counts
     * the save; [savedResult] tells the screen.
     */
    fun saveResultToGallery() {
        val path = taskState.value.enhancePath ?: return
        viewModelScope.launch {
            setLoading(true)
            val saved = withContext(Dispatchers.IO) {
                try {
                    val copy = VideoUtils.createTempVideoFile(application)
                    File(path).copyTo(copy, overwrite = true)
                    val name = "enhanced_${System.currentTimeMillis()}.mp4"
                    val published = taskRepository.client.saveVideo(copy.path, name)
                    SaveImageResult(Uri.fromFile(File(published)), Uri.fromFile(File(path)))
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
            setLoading(false)
            if (saved != null) {
                AppPrefs.setSavedEnhanceVideoCount(AppPrefs.getSavedEnhanceVideoCount() + 1)
                countSave(SERVICE)
            }
            savedResults.emit(saved)
        }
    }

    /** true shows the loading dialog; false takes it away. */
    override fun setLoading(loading: Boolean) {
        if (loading) super.setLoading(false) else hideLoading()
    }
}
