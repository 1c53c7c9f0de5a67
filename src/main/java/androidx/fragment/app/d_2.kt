package androidx.fragment.app

import app.billing.SubscriptionSyncer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's ID-token listeners that the shrinker gathered under one name; [kind] picks the work.
 * 1: a signed-in user's fresh token goes to the subscription sync: the backend's user info for
 * that token, then its subscription state stored with the token. A failed token does nothing.
 */
class d_2(private val kind: Int, private val owner: Any, private val user: Any?) :
    OnCompleteListener<GetTokenResult> {

    override fun onComplete(task: Task<GetTokenResult>) {
        if (kind != 1 || !task.isSuccessful) return
        val token = task.result?.token ?: return
        val syncer = owner as SubscriptionSyncer
        CoroutineScope(Dispatchers.IO).launch {
            syncer.fetchUserInfo(token)?.let { syncer.syncSubscriptionState(it, token) }
        }
    }
}
