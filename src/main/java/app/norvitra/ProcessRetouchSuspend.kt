/*
 * Uploads the image file at the object URI's path to the retouch endpoint as multipart data, with
 * an empty image_id part, through safeApiCall. On success with an image, the decoded result is
 * merged with noFilterBitmap into retouchedBitmap, and the filter is then reapplied. On error, a
 * fixed error state is shown. Loading is dismissed after either outcome.
 */
package app.norvitra

import api.integrity.safeApiCall
import app.core2.ColorUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RetouchResponse
import utils.BitmapUtils
import state.IntegerState as ErrorState

internal class ProcessRetouchSuspend(private val viewModel: NorviTraViewModel) : suspend (CoroutineScope) -> Unit {
   /**
    * This constructor ignores its continuation argument.
    */
   constructor(viewModel: NorviTraViewModel, continuation: Continuation<*>?) : this(viewModel)

   override suspend fun invoke(scope: CoroutineScope) = run()

   suspend fun run() {
      viewModel.setLoading(false)
      // A URI with no path falls back to an empty path, which gives a File whose name is empty.
      val path = viewModel.data.objectUri.path ?: ""
      val part = MultipartBody.Part.createFormData("image", File(path).name, File(path).asRequestBody("image/*".toMediaTypeOrNull()))
      val result = safeApiCall { viewModel.apiService.retouchImage(part, MultipartBody.Part.createFormData("image_id", "")) }
      when (result) {
         is CustomResult.Success<*> -> {
            val image = (result.data as RetouchResponse).image
            if (image != null) {
               // Decode the retouched image and combine it with the unfiltered source
               val bitmap = ColorUtils.decodeBitmap(image)
               viewModel.retouchedBitmap = BitmapUtils.mergeBitmaps(bitmap, viewModel.noFilterBitmap, null)
            }
            // The filter is reapplied on success even when the response has no image.
            viewModel.applyFilter()
         }
         is CustomResult.Error -> {
            result.errorCode
            viewModel.showError(ErrorState(null, 62))
         }
         else -> {}
      }

      viewModel.dismissLoading()
   }
}
