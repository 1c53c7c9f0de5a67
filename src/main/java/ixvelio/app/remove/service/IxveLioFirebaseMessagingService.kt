/*
 * Receives push messages and, for enhance_video messages, runs EnhanceCompletionNotifier in a
 * coroutine on the IO dispatcher. Every other message is ignored.
 */
package ixvelio.app.remove.service

import app.notification.EnhanceCompletionNotifier
import app.billing.EnhanceVideoRepository
import org.koin.android.ext.android.inject
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class IxveLioFirebaseMessagingService : FirebaseMessagingService(), CoroutineScope {

    /**
     * The video enhancer's task store, resolved from Koin on first access.
     */
    val enhanceVideoRepository: EnhanceVideoRepository by inject()

    override fun onNewToken(token: String) {
    }

    /**
     * The context holds only a dispatcher and no Job, so coroutines started here are not tied to a
     * parent that could cancel them.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.IO

    override fun onMessageReceived(message: RemoteMessage) {
        val service = message.data["service"]
        if (service == "enhance_video") {
            // The notifier gets the whole message and this service, and is invoked inside the
            // launched coroutine.
            launch { EnhanceCompletionNotifier(message, this@IxveLioFirebaseMessagingService)() }
        }
    }
}
