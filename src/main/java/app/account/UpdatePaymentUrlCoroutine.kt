/*
 * Puts an update-payment URL into the UI state. It reads the URL from prefs and fetches it by the
 * stored web subscription ID only when the stored value is empty.
 */
package app.account

import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import kotlinx.coroutines.flow.update

internal class UpdatePaymentUrlCoroutine(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        var url = AppPrefs.readString(AppContextProvider.context(), "UPDATE_PAYMENT_URL") ?: ""

        if (url.isEmpty()) {
            // Before the fetch, the state is copied with its fifth argument true, and the final
            // update sets it back to false.
            viewModel.uiState.update { UiState.copy(it as UiState, null, null, null, false, true, null, 47) }
            val subscriptionId = AppPrefs.readString(AppContextProvider.context(), "WEB_SUBSCRIPTION_ID") ?: ""
            url = viewModel.savedState.fetchUpdatePaymentUrl(subscriptionId) ?: ""
        }

        // An empty URL, from prefs or from a null fetch result, is stored as null.
        viewModel.uiState.update { UiState.copy(it as UiState, null, null, null, false, false, url.takeIf { value -> value.isNotEmpty() }, 15) }
    }
}
