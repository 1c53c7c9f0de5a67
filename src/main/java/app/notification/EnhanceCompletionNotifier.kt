/*
 * Reacts to a push message by marking the matching stored enhance task as finished and showing a
 * notification that opens it. The task id and download URL come from the message data. The task is
 * read and written through the repository DAO on the IO dispatcher. The notification is then built
 * and posted with the service as its context.
 */
package app.notification

import android.Manifest
import android.app.PendingIntent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.IntentFactory
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService

/**
 * Handles notification for completed Enhance Video task.
 */
class EnhanceCompletionNotifier(
    private val message: RemoteMessage,
    private val service: IxveLioFirebaseMessagingService
) {
    suspend operator fun invoke() {
        // A message that lacks either field is ignored without touching storage.
        val taskId = message.data["task_id"] ?: return
        val downloadUrl = message.data["download_url"] ?: return

        val modeTaskRepository = service.enhanceVideoRepository

        val savedTask = withContext(Dispatchers.IO) {
            modeTaskRepository.dao.getTask(taskId)
        }
        val currentMelroTiaTask = savedTask ?: return
        // A task missing from storage or already completed ends the call here, with no write and
        // no notification.
        if (currentMelroTiaTask.isCompleted) return
        // The task is stored as done: its download URL, full progress and the time it finished.
        val melroTiaTask = currentMelroTiaTask.copy(
            enhancePath = downloadUrl,
            progress = 100,
            status = "Completed",
            aiCompletedAt = System.currentTimeMillis(),
        )
        withContext(Dispatchers.IO) {
            modeTaskRepository.dao.insert(melroTiaTask)
        }

        val channelId = "IxveLio.notification"

        val mTitle = service.getString(
            R.string.video_enhancer_title
        )
        val contentText = service.getString(
            R.string.video_enhancer_completed_notification_title
        )
        val intent = IntentFactory.createVideoEnhancerIntent(
            service,
            melroTiaTask
        )
        // The id comes from the task id, so messages for the same task share one notification slot
        // and one pending intent request code.
        val notifyId = melroTiaTask.taskId.hashCode()
        // FLAG_IMMUTABLE keeps the wrapped intent fixed once it is created.
        val pendingIntent = PendingIntent.getActivity(
            service,
            notifyId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat
            .Builder(service, channelId)
            .apply {
                setSmallIcon(R.drawable.ic_notification)
                setContentTitle(mTitle)
                setContentText(contentText)
                priority = NotificationCompat.PRIORITY_DEFAULT
                setContentIntent(pendingIntent)
                // Tapping the notification also dismisses it.
                setAutoCancel(true)
            }

        val notificationManager = NotificationManagerCompat
            .from(service)
        // Without the POST_NOTIFICATIONS permission, the task stays saved but no notification is
        // shown.
        if (ContextCompat.checkSelfPermission(
                service,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(notifyId, builder.build())
        }
    }
}
