package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The video enhancer's answer about a task, on creation and on each status check: the task id,
 * where to upload the video, the status and progress (0 to 100), and once done where to download
 * the result.
 */
@Keep
data class EnhanceVideoTaskResponse(
    @SerializedName("task_id")
    val taskId: String? = null,
    @SerializedName("upload_signed_url")
    val uploadSignedUrl: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("progress")
    val progress: Int? = null,
    @SerializedName("download_signed_url")
    val downloadUrl: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("created_at")
    val createdAt: Long? = null,
) {
    /** Where to upload the video (the task's signed URL). */
    val signedUrl: String?
        get() = uploadSignedUrl
}
