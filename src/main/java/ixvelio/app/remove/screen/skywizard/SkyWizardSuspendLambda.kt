package ixvelio.app.remove.screen.skywizard

import ixvelio.app.remove.data.BackgroundResponse
import retrofit2.Response

/**
 * Asks the backend for the sky pictures the screen offers; the caller wraps it in safeApiCall.
 */
internal class SkyWizardSuspendLambda(
    private val viewModel: SkyWizardViewModel,
) : suspend () -> Response<BackgroundResponse> {
    override suspend fun invoke(): Response<BackgroundResponse> = viewModel.apiService.getSkyBackgrounds()
}
