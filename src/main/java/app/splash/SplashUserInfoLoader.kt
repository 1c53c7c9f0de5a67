package app.splash

/**
 * Loads and syncs the current user's subscription info during splash.
 */
class SplashUserInfoLoader(private val viewModel: SplashViewModel) {

    suspend fun run() {
        val syncer = viewModel.subscriptionSyncer
        // When the wait returns null, an empty user id is still passed on.
        val userId = syncer.awaitTimeout() ?: ""
        // Without user info, nothing is synced.
        val userInfo = syncer.fetchUserInfo(userId) ?: return
        syncer.syncSubscriptionState(userInfo, userId)
    }
}
