package files

import java.io.File

/** File housekeeping for the app's own storage. */
object FileUtils {

    /** Deletes file, or a folder with everything in it; returns whether it is gone. */
    @JvmStatic
    fun delete(file: File?): Boolean {
        if (file == null || !file.exists()) return true
        return file.deleteRecursively()
    }
}
