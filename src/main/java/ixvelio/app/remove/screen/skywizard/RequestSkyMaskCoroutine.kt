/*
 * Wraps one generateSkyMask call with a prepared multipart image part as a no-argument suspend
 * function, which DetectSkyCoroutine passes to safeApiCall.
 */
package ixvelio.app.remove.screen.skywizard

import okhttp3.MultipartBody
import retrofit2.Response
import ixvelio.app.remove.network.model.SkyMaskResponse

internal class RequestSkyMaskCoroutine(
    private val viewModel: SkyWizardViewModel,
    private val requestBody: MultipartBody.Part,
) : suspend () -> Response<SkyMaskResponse> {
    override suspend operator fun invoke(): Response<SkyMaskResponse> = viewModel.apiService.generateSkyMask(requestBody)
}
