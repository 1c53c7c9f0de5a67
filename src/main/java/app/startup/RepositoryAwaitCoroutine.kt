package app.startup

import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.IpInfoModel

suspend fun IxveLioApplication.repositoryAwaitCoroutine(): IpInfoModel {
    // Suspends until the IP lookup returns; exceptions propagate to the caller.
    return apiService.value.getIpInfo()
}
