package ixvelio.app.remove.screen.skywizard

import okhttp3.MultipartBody
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.SkyMaskResponse

internal class RequestSkyMaskCoroutine(
    private val viewModel: SkyWizardViewModel,
    private val requestBody: MultipartBody.Part,
) {
    /**
     * This only forwards the prepared body. The caller wraps it in safeApiCall.
     */
    suspend operator fun invoke(): CustomResult<SkyMaskResponse> = viewModel.apiService.generateSkyMask(requestBody)
}
