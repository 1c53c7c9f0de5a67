package storage

import app.context.AppContextProvider
import java.io.File

/** Files of the app's cache folder. */
object StorageUtils {
    /** The cache file named name (rendered thumbnails and previews are kept under their names). */
    @JvmStatic
    fun cacheFile(name: String): File = File(AppContextProvider.getApplication().cacheDir, name)
}
