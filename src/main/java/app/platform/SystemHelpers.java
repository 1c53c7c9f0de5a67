/*
 * Static wrappers over Android platform calls for notification channels, job constraints,
 * vibration and directory creation; each forwards to one platform call, some with a fixed channel
 * id or value.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.os.VibrationEffect;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class SystemHelpers {
    /**
     * Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
     */
    public static NotificationChannel createIxveLioChannel(String name) {
        return new NotificationChannel("IxveLio.notification", name, 3);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    /**
     * Returns null when no channel with this id has been created.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * The -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device picks the strength.
     */
    public static VibrationEffect createOneShotVibration(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, -1);
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    /**
     * Missing parent directories are created too. An existing directory is not an error, but an
     * existing non-directory file at the path throws.
     */
    public static void createDirectories(Path path, FileAttribute[] attributes) throws IOException {
        Files.createDirectories(path, attributes);
    }
}
