/*
 * Decides which popup, if any, the home screen opens at start and queues it on the view model as a
 * popup event. It reads the force-update flag, the first-launch preference, the premium flag and a
 * saved-state bundle argument, and adds at most one of the premium popup, the video enhancer
 * onboarding or the super erase onboarding.
 */
package app.home

import app.billing.AppConfig
import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import extensions.orFalse
import kotlinx.coroutines.delay

class OnboardingFlow(private val viewModel: LimitedDealViewModel) {
    suspend fun run() {
        // Nothing opens over the forced update (BaseToolActivity's dialog that can't be passed).
        if (AppConfig.getVersionConfig()?.isForceUpdate() == true) return
        // A missing first_launch key counts as a first launch, since the default is true; this
        // method never writes that key.
        if (AppPrefs.readBoolean(AppContextProvider.context(), "first_launch", true)) {
            if (viewModel.savedStateHandle.get<Boolean>("bundle_should_open_premium").orFalse()) {
                if (!AppPrefs.isPremium()) {
                    viewModel.addPopupEvent(PremiumPopup)
                }
            }
        } else if (!viewModel.lifecycleLimitedDealPopup()) {
            // Status 0 means the video instruction was not shown yet; it is set to 1 after queuing
            // so it appears once, and the return leaves the super erase onboarding for a later
            // start.
            if (AppPrefs.readInt(AppContextProvider.context(), "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS") == 0) {
                if ((viewModel.uiState.value as HomeUiState).hasEnhanceVideo()) {
                    // The one-second wait comes before queuing, and the preference is written only
                    // after the event is added.
                    delay(1000L)
                    viewModel.addPopupEvent(VideoEnhancerOnboarding)
                    AppPrefs.putInt2(AppContextProvider.context(), 1, "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS")
                    return
                }
            }

            // Once super erase onboarding has been shown, later starts can open the premium popup
            // when the bundle asks for it and the user is not premium.
            if (AppPrefs.readBoolean(AppContextProvider.context(), "IS_SUPER_ERASE_ONBOARDING_SHOWN", false)) {
                if (viewModel.savedStateHandle.get<Boolean>("bundle_should_open_premium").orFalse()) {
                    if (!AppPrefs.isPremium()) {
                        viewModel.addPopupEvent(PremiumPopup)
                    }
                }
            } else {
                delay(1000L)
                viewModel.addPopupEvent(VelvaVelOnboarding)
                AppPrefs.putBoolean2(AppContextProvider.context(), "IS_SUPER_ERASE_ONBOARDING_SHOWN", true)
            }
        }
    }
}
