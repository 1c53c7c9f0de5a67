package setting

import androidx.lifecycle.viewModelScope
import app.home.LimitedDeal
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.launch

/**
 * Fills the settings' view model: the signed-in account (the sign-in Firebase app's current user)
 * and the discount of the best plan, for the unlock-pro banner.
 */
object SettingStateLoader {

    @JvmStatic
    fun start(viewModel: SettingViewModel, repository: SubscriptionRepository) {
        viewModel.uiState.value = currentAccount()
        viewModel.viewModelScope.launch {
            repository.plans.collect { plans -> viewModel.settingState.value = LimitedDeal.bestDiscount(plans) }
        }
    }

    /** The signed-in user of the sign-in Firebase app, or a signed-out state. */
    @JvmStatic
    fun currentAccount(): UiState {
        val user = try {
            FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser
        } catch (e: IllegalStateException) {
            // The sign-in Firebase app is not set up: nobody can be signed in.
            null
        }
        return if (user == null) UiState(false, null) else UiState(true, user.displayName ?: user.email)
    }
}
