package app.splash

import android.app.Activity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs [SplashViewModel.load] in the caller's coroutine. */
suspend fun SplashViewModel.load(): Unit =
    suspendCoroutineUninterceptedOrReturn { SplashViewModel.load(this, it) }

/** Suspends until load has looked at the signed-in user. */
suspend fun SplashViewModel.awaitSignIn() {
    signInDone.await()
}

/**
 * Checks the session of the user signed in to the sign-in app: a fresh ID token must be had, and the
 * backend must know the user. Without a signed-in user there is nothing to check. A session that
 * fails either step is signed out through [SplashViewModel.reset] and reported as false.
 */
suspend fun SplashViewModel.verifySession(activity: Activity): Boolean {
    SplashViewModel.signInAuth().currentUser ?: return true
    val token = subscriptionSyncer.awaitTimeout()
    val userInfo = token?.let { subscriptionSyncer.fetchUserInfo(it) }
    if (userInfo != null) {
        return true
    }
    suspendCoroutineUninterceptedOrReturn<Unit> { SplashViewModel.reset(this, activity, it) }
    return false
}
