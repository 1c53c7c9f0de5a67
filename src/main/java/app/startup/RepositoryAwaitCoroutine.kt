/*
 * Fetches IP info through the application's API service and returns the Retrofit response
 * unchanged.
 */
package app.startup

import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.IpInfoModel
import retrofit2.Response

suspend fun IxveLioApplication.repositoryAwaitCoroutine(): Response<IpInfoModel> {
    return apiService.value.getIpInfo()
}
