/*
 * Parcelable, Gson-mapped record of one video enhancement task whose state is derived from its
 * fields: a non-blank download URL means completed, a "Failed" status means failed, and anything
 * else is processing. Time checks compare the current clock with the upload and completion
 * timestamps in whole minutes, against AppConfig limits that default to 60. Transitions return
 * copies through toFailedTask and toCompletedTask instead of mutating the task.
 */
package ixvelio.app.remove.network.model

import android.os.Parcelable

import androidx.annotation.Keep

import app.billing.AppConfig

import java.io.File

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

import utils.isTrue

@Keep
@Parcelize
data class EnhanceVideoTask(
    @SerializedName("task_id") val taskId: String = "",

    /**
     * 上传视频的签名URL
     */
    @SerializedName("upload_signed_url") val signedUrl: String? = null,


    @SerializedName("local_path") val originPath: String? = null,


    @SerializedName("download_signed_url") val enhancePath: String? = null,

    /**
     * 100 means finished
     */
    @SerializedName("progress") val progress: Int = 0,

    @SerializedName("quality") val quality: String? = null,

    @SerializedName("created_at") val createdAt: Long? = null,

    @SerializedName("upload_video_at") val uploadedVideoAt: Long? = null,

    @SerializedName("upload_video_uuid") val uploadedVideoLocalUUID: String? = null,

    @SerializedName("ai_completed_at") val aiCompletedAt: Long? = null,

    @SerializedName("status") val status: String? = null,
) : Parcelable {
    companion object {
        private const val COMPLETED = "Completed"
        const val FAILED = "Failed"
    }

    val qualityTitle: String
        get() {
            // Only the exact string "2K" maps to 2K; null or any other value falls back to HD.
            return when (quality) {
                "2K" -> "2K quality"
                else -> "HD quality"
            }
        }

    val isCompleted: Boolean
        get() {
            // Completion depends on the download URL alone, not on status or progress, so a task
            // can count as completed and failed at once.
            return !enhancePath.isNullOrBlank()
        }

    val isFailedAITask: Boolean
        get() {
            return status.equals(FAILED, true)
        }

    val isProcessing: Boolean
        get() {
            return !isCompleted && !isFailedAITask
        }

    fun isValidToShow(): Boolean {
        // Order matters: a blank id hides even a failed task, and a failed task is shown even if
        // it also has a download URL.
        return when {
            taskId.isBlank() -> false

            isFailedAITask -> true

            // With a 60-minute limit, a task completed 59 minutes ago has 1 minute left and shows;
            // at 60 minutes it has 0 and is hidden.
            isCompleted -> getTimeLeftToDownloadInMinute() >= 1

            else -> isValidCallCheckResult()
        }
    }

    val isVideoUploaded: Boolean
        get() {
            return uploadedVideoAt != null
        }

    /**
     * If the time since the upload is greater than the configured time => don't call check task result
     *
     * @return True to call check task result
     */
    fun isValidCallCheckResult(): Boolean {
        // With no upload time the elapsed time counts as 0, so tasks not yet uploaded always pass
        // this check.
        val timeFromUploadedInMinute = getTimeFromUploadedInMinute() ?: 0L
        val maxTime = AppConfig.config().validTimeCheckResult ?: 60
        return timeFromUploadedInMinute <= maxTime
    }

    fun isResultVideoDownloaded(): Boolean {
        // Paths under /data/user count as downloaded without checking the file
        return enhancePath?.let {
            if (it.startsWith("/data/user").isTrue()) true else File(it).exists()
        }.isTrue()
    }

    private fun getTimeFromUploadedInMinute(): Long? {
        return uploadedVideoAt?.let {
            // Integer division truncates, so 119 seconds counts as 1 minute.
            val diff = System.currentTimeMillis() - it
            return diff / (60 * 1000)
        }
    }

    fun containFile(name: String): Boolean {
        return originPath?.contains(name).isTrue() ||
                enhancePath?.contains(name).isTrue()
    }

    fun getTimeLeftToDownloadInMinute(): Long {
        return aiCompletedAt?.let {
            val diff = System.currentTimeMillis() - it
            val timeFromCompleted = diff / (60 * 1000)
            (AppConfig.config().expiredAfterMinute ?: 60) - timeFromCompleted
        } ?: 0L
    }

    fun toFailedTask(): EnhanceVideoTask {
        // Only status changes; enhancePath is kept, so isCompleted can still be true.
        return copy(status = FAILED)
    }

    fun toCompletedTask(url: String): EnhanceVideoTask {
        // Stamping the completion time here starts the download window from this call.
        return copy(
            enhancePath = url,
            progress = 100,
            aiCompletedAt = System.currentTimeMillis(),
            status = COMPLETED
        )
    }
}
