/*
 * Keeps template background images as PNG files under the app's private files directory and
 * uploads images for retouching. getCacheDirectory builds the path of each cache folder and
 * creates it. ensureCachedUri uses that path to tell whether a URI is already cached; if not, it
 * writes a timestamped copy there. uploadImage turns a URI into a file and posts it to
 * ApiService.retouchImage.
 */
package app.melvovan

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.core2.ColorUtils
import app.imaging.BitmapLoader as UriImageLoader
import java.io.File
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import retrofit2.Response

class TemplateImageCache(
    application: Application,
    remoteApi: ApiService,
    imageHelper: BitmapSaver
) {
    val context: Context = application
    val remoteApi: ApiService = remoteApi
    val imageHelper: BitmapSaver = imageHelper
    /**
     * This path is relative to filesDir and ends in a slash, so a folder name can be appended to
     * it directly.
     */
    val cacheDirName: String = "images/snap_bg_template_cache/"

    companion object {
        // Creates the cache root and the given sub-folder if missing and returns the sub-folder path.
        @JvmStatic
        fun getCacheDirectory(cache: TemplateImageCache, folderName: String): String {
            val appContext: Context = cache.context
            val tempFirstDirPath: String = appContext.filesDir.absolutePath + "/"
            val dirName: String = cache.cacheDirName
            val path: String = tempFirstDirPath + dirName
            val firstDir: File = File(path)
            if (!firstDir.exists()) {
                // mkdirs creates any missing parents, while the later mkdir makes only one level;
                // that works because this step has already made the parent.
                firstDir.mkdirs()
            }
            // For folder "bg" this gives filesDir + "/images/snap_bg_template_cache/bg/", and the
            // trailing slash lets callers append a file name directly.
            val secondPath: String = appContext.filesDir.absolutePath + "/" + dirName + folderName + "/"
            val secondDir: File = File(secondPath)
            if (!secondDir.exists()) {
                secondDir.mkdir()
            }
            return secondPath
        }
    }

    /**
     * Makes at most two attempts and returns the input, the URI of the saved copy, or null after
     * both attempts fail.
     */
    suspend fun ensureCachedUri(uri: Uri, folderName: String): Uri? {
        val max: Int = 2
        var count: Int = 0
        while (count < max) {
            val pathStr: String = uri.toString()
            val expectedDir: String = getCacheDirectory(this, folderName)
            // The prefix check is case-sensitive and compares the URI's string form with the cache
            // path.
            if (pathStr.startsWith(
                    expectedDir,
                    false
                )
            ) {
                return uri
            } else {
                val loadedBitmap: Bitmap? = this.imageHelper.loadBitmap(uri)
                if (loadedBitmap != null) {
                    val targetDir =
                        getCacheDirectory(this, folderName) + "temp_" + System.currentTimeMillis() + ".png"
                    val file = File(targetDir)
                    val filePath: String = file.path
                    val savedUri: Uri? =
                        this.imageHelper.saveBitmap(
                            loadedBitmap,
                            filePath,
                            Bitmap.CompressFormat.PNG
                        )?.let(Uri::parse)
                    if (savedUri != null) {
                        return savedUri
                    }
                } else {
                    // A failed load waits one second before the next attempt, while a failed save
                    // retries at once.
                    delay(1000L)
                }
                val next: Int = count + 1
                count = next
            }
        }
        return null
    }

    suspend fun uploadImage(uri: Uri): ixvelio.app.remove.network.model.RetouchResponse {
        // No image id is attached, so the optional id part stays null.
        val imageId: String? = null
        val pathStr: String? = uri.path
        val imageFile: File
        if (ColorUtils.isValidPath(pathStr)) {
            imageFile = File(uri.path ?: "")
        } else {
            val context: Context = this.context
            val bitmap: Bitmap =
                UriImageLoader.loadBitmap(context, uri)!!
            val savedUri: Uri? = this.imageHelper.saveBitmap(
                bitmap,
                format = Bitmap.CompressFormat.PNG
            )?.let(Uri::parse)
            val path: String? = savedUri?.path
            // If saving returns null, the file gets an empty path.
            imageFile = File(path ?: "")
        }
        val imagePart: MultipartBody.Part =
            ImageParts.of(
                imageFile,
                "image"
            )
        // imageId is always null here, so only the image part is sent.
        val imageIdPart: MultipartBody.Part? = imageId?.let { MultipartBody.Part.createFormData("image_id", it) }
        val retouchImage: ApiService = this.remoteApi
        val response: Response<ixvelio.app.remove.network.model.RetouchResponse> =
            retouchImage.retouchImage(
                imagePart,
                imageIdPart
            )
        // Retrofit returns a null body for unsuccessful responses, so this throws
        // NullPointerException on any error status.
        return response.body()!!
    }
}
