/*
 * Reads the first snapshot of the data store and returns the stored pro flag, or false when the
 * flag was never set.
 */
package app.lifecycle

import app.media.getDataStore2
import kotlinx.coroutines.flow.first
import app.context.AppContextProvider

class ProStatusLoader {
    suspend operator fun invoke(): Boolean {
        return AppContextProvider.getAppContext()
            .getDataStore2().data.first()[AppPrefs.proKey] ?: false
    }

}
