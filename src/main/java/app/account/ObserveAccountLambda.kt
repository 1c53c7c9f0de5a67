package app.account

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Refreshes the signed-in account from the backend: syncs its subscription state (which the
 * expiry and subscription observers then show), then loads the link to update the payment. Does
 * nothing when nobody is signed in.
 */
class ObserveAccountLambda(
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        if (auth.currentUser == null) return
        SignInFirebaseCoroutine(viewModel)()
        UpdatePaymentUrlCoroutine(viewModel)()
    }
}
