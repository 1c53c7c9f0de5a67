/*
 * Runs the splash startup sequence and ends by publishing the next screen state. It sets loading,
 * sets up subscription syncing if a user is signed in, waits for config loading and the sign-in
 * wait, then prefetches banner assets and loads ads. Finally it emits the onboarding or home
 * state. In both branches loading is cleared just before the final state is set.
 */
package app.splash

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.billing.AuthStateReloadListener
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.context.AppContextProvider
import app.lifecycle.AppPrefs

class SplashFlow(private val viewModel: SplashViewModel, private val activity: Activity) {

    suspend fun run() {
        val loading = viewModel.loading
        val appState = viewModel.appState
        loading.value = true
        val firebaseAuth = FirebaseAuth.getInstance(
            FirebaseApp.getInstance("sign_in_firebase")
        )
        val firebaseUser = firebaseAuth.currentUser
        // With no signed-in user, neither the user info load nor the auth listener is started.
        if (firebaseUser != null) {
            // Launched and not awaited, so the splash sequence goes on while user info loads; the
            // job is bounded by viewModelScope.
            viewModel.viewModelScope.launch {
                SplashUserInfoLoader(viewModel).run()
            }
            val authStateReloadListener = AuthStateReloadListener(viewModel.subscriptionSyncer)
            val firebaseAuth2 = FirebaseAuth.getInstance(
                FirebaseApp.getInstance("sign_in_firebase")
            )
            firebaseAuth2.addAuthStateListener(authStateReloadListener)
            // The listener lives as long as the view model and is removed when it is cleared.
            viewModel.viewModelScope.launch {
                try {
                    awaitCancellation()
                } finally {
                    firebaseAuth2.removeAuthStateListener(authStateReloadListener)
                }
            }
        }
        // coroutineScope returns only after both parallel jobs finish. Each job has a 10 000 ms
        // timeout and they run at the same time, so this step usually lasts at most about ten
        // seconds.
        coroutineScope {
            SplashParallelLoader(viewModel).run(this)
        }
        val bannerPrefetcher = viewModel.bannerPrefetcher
        // runCatching swallows prefetch failures so they cannot stop the splash sequence; if the
        // banner prefetch throws, the Lottie prefetch is skipped.
        runCatching {
            bannerPrefetcher.prefetchBannerAssets()
            bannerPrefetcher.prefetchLottieAnimations()
        }
        val adsManager = viewModel.adsManager
        adsManager.initialize(activity)
        // Ads load only if canShowAds is true after initialize.
        if (adsManager.canShowAds()) {
            adsManager.interstitialAdOne.value.loadAd()
            adsManager.interstitialAdTwo.value.loadAd()
            adsManager.interstitialAdThree.value.loadAd()
        }
        if (adsManager.canShowAds()) {
            adsManager.appOpenAds.loadAd()
        }
        val isOnboardingShown =
            AppPrefs.getBoolean(AppContextProvider.getContext(), "IS_ONBOARDING_SHOWN", false)
        if (!isOnboardingShown) {
            loading.value = false
            appState.value = OnboardingState.INSTANCE
        } else {
            val signInSuccess = viewModel.verifySession(activity)
            // A failed session check marks premium as expired: if verifySession returns false, the
            // state is HomeState(true).
            val premiumExpired = !signInSuccess
            loading.value = false
            appState.value = HomeState(premiumExpired)
        }
    }
}
