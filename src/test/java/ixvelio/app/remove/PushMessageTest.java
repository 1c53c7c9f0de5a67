/*
 * Tests that the app's Firebase messaging service, found through the package manager, handles an
 * enhance-video "done" push by posting a notification that opens the finished task. Each test
 * builds the service, stores one or more processing tasks in the repository that Koin provides,
 * delivers a done message per task, then reads the posted notifications through Robolectric's
 * shadows. Posting is checked by polling with AppStart.idleUntil rather than read at once after
 * the push.
 */
package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.billing.EnhanceVideoRepository;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ixvelio.app.remove.network.model.EnhanceVideoTask;
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages, delivered to the service the manifest names for Firebase messaging. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /** The video enhancer's "done" message stores the task as completed and posts its notification. */
    @Test
    public void enhanceVideoMessagePostsItsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseMessagingService service = messagingService();
        insertTask("task-1");

        // The push carries only the task id and URL, so the stored task from insertTask must
        // already exist for the notification to carry its details.
        pushDone(service, "task-1");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for up to 5_000 ms until at least one notification appears, then the first one is
        // read.
        AppStart.idleUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 5_000);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.video_enhancer_title), shadowOf(notification).getContentTitle().toString());
        // The saved intent is what tapping the notification would start, so its component and
        // extras describe the screen it opens.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(VideoEnhancerActivity.class.getName(), tap.getComponent().getClassName());
        EnhanceVideoTask opened = tap.getParcelableExtra("KEY_TASK");
        assertEquals("http://127.0.0.1:8080/task-1.mp4", opened.getEnhancePath());
        assertTrue(opened.isCompleted());
    }

    /** Two tasks done: the second one's notification opens the second task, not the first. */
    @Test
    public void secondTasksNotificationOpensThatTask() throws Exception {
        FirebaseMessagingService service = messagingService();
        insertTask("task-1");
        insertTask("task-2");

        pushDone(service, "task-1");
        pushDone(service, "task-2");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        AppStart.idleUntil(() -> shadowOf(manager).getAllNotifications().size() == 2, 5_000);
        // Looks the notification up by the id "task-2".hashCode(), so the test relies on each task
        // getting its own id; a shared id would let the second push replace the first.
        Notification second = shadowOf(manager).getNotification("task-2".hashCode());
        EnhanceVideoTask opened = shadowOf(second.contentIntent).getSavedIntent().getParcelableExtra("KEY_TASK");
        assertEquals("task-2", opened.getTaskId());
        assertEquals("http://127.0.0.1:8080/task-2.mp4", opened.getEnhancePath());
    }

    /** The service that the manifest names for Firebase messaging, with notifications allowed. */
    private static FirebaseMessagingService messagingService() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Without this grant, posting could be refused on platform levels that require the
        // notification permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Matches services for the messaging action only inside this app's package; the size check
        // fails the test if none or several are declared.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        Class<? extends Service> type = Class.forName(found.get(0).serviceInfo.name).asSubclass(Service.class);
        // Building and creating through Robolectric runs the service's onCreate before any message
        // arrives.
        return (FirebaseMessagingService) Robolectric.buildService(type).create().get();
    }

    /** A video enhancer task that the backend is still processing. */
    private static void insertTask(String taskId) throws InterruptedException {
        // The same repository instance the app uses, looked up by its Kotlin class with no
        // qualifier and no parameters.
        EnhanceVideoRepository repository = GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(EnhanceVideoRepository.class), null, null);
        // The insert runs on its own thread, and join blocks until it ends, so the row is stored
        // before any push refers to it.
        Thread insert = new Thread(() -> repository.dao.insert(new EnhanceVideoTask(taskId, null, "/videos/clip.mp4",
                null, 40, "HD", 1L, 2L, null, null, "Processing")));
        insert.start();
        insert.join();
    }

    /** The backend's push that the task is done, its video at http://127.0.0.1:8080/TASK.mp4. */
    private static void pushDone(FirebaseMessagingService service, String taskId) {
        // The message data holds three keys: service set to "enhance_video", task_id, and a
        // download_url built from the task id.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("service", "enhance_video")
                .addData("task_id", taskId).addData("download_url", "http://127.0.0.1:8080/" + taskId + ".mp4").build());
    }
}
