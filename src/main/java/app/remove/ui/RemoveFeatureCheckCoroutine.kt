package app.remove.ui

import app.lifecycle.VelvaVelTooltipWriter
import app.media.getDataStore2
import ra.BitmapUtils
import tg.AppContextProvider

class RemoveFeatureCheckCoroutine {

    suspend fun run() {
        // Stores VelvaVelTooltipWriter(true) through the app data store.
        BitmapUtils.edit(getDataStore2(AppContextProvider.appContext()), VelvaVelTooltipWriter(true))
    }
}
