/*
 * Registers a notification channel with the system NotificationManager on API 26 and later, built
 * from the given id, name, importance and optional description; on older versions the call returns
 * without doing anything.
 */
package app.platform

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build


class NotificationChannelHelper(val context: Context) {
    fun createChannel(id: String, name: String, description: String?, importance: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        com.google.android.gms.internal.base.a_2.l()
        val channel = NotificationChannel(id, name, importance)
        // A null description is never assigned, so the channel keeps its default description.
        description?.let { channel.description = it }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
