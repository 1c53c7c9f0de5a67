package app.account

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Signs the account out: the sign-in Firebase app signs out, and with an activity the Google
 * sign-in's access is revoked as well (RevokeGoogleAccessCoroutine); then runs [done].
 */
fun AccountViewModel.signOut(activity: Activity?, done: () -> Unit = {}) {
    viewModelScope.launch {
        if (activity != null) {
            RevokeGoogleAccessCoroutine(this@signOut, activity)()
        } else {
            savedState.signOutFirebase()
        }
        done()
    }
}
