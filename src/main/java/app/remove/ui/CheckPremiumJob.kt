/*
 * Flips the stored VelvaVel setting by reading the flag from the view model's main state and
 * persisting its negation.
 */
package app.remove.ui

import app.lifecycle.AppPrefs

class CheckPremiumJob(private val viewModel: RemoveObjectViewModel) {
    suspend fun run() {
        val currentState = viewModel.mainState.value
        val isVelvaVelEnabled = !currentState.isVelvaVelEnabled

        AppPrefs.setVelvaVelEnabled(isVelvaVelEnabled)
    }
}
