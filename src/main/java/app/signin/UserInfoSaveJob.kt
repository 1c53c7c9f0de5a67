/*
 * Sets the UI state's third flag and clears the first two, then syncs subscription state for the
 * user and token.
 */
package app.signin

import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.UserInfo

class UserInfoSaveJob(
    private val owner: LoginViewModel,
    private val user: UserInfo,
    private val token: String
) {
    suspend fun run() {
        owner._uiState.update { state -> state.copy(false, false, true) }
        owner.syncer.syncSubscriptionState(user, token)
    }
}
