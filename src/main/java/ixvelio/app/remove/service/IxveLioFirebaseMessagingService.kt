package ixvelio.app.remove.service

import app.core.DataHolder
import app.notification.EnhanceCompletionNotifier
import app.video.workers.DependencyProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import provider.SourceProvider
import utils.BitmapUtils
import kotlin.coroutines.CoroutineContext

class IxveLioFirebaseMessagingService : FirebaseMessagingService(), SourceProvider, CoroutineScope {

    /**
     * Built once on first access. SYNCHRONIZED keeps concurrent first reads from building it
     * twice.
     */
    private val lazyDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 2))

    override val source: DataHolder
        get() = BitmapUtils.getDataHolder()

    override fun onNewToken(token: String) {
    }

    /**
     * Coroutines launched from this service run on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.IO

    override fun onMessageReceived(message: RemoteMessage) {
        val service = message.data["service"]
        // Only messages whose "service" data value is "enhance_video" are handled. Others, and
        // messages without the key, are ignored.
        if (service == "enhance_video") {
            launch(block = EnhanceCompletionNotifier(message, this, null))
        }
    }
}
