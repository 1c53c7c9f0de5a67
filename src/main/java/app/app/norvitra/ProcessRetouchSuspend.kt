package app.norvitra

import api.integrity.safeApiCall
import app.billing.CommonUtils
import java.io.File
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RetouchResponse
import utils.BitmapUtils
import state.IntegerState as ErrorState

internal class ProcessRetouchSuspend(private val viewModel: NorviTraViewModel) {
   suspend fun run() {
      viewModel.setLoading(false)
      // A null URI path falls back to an empty string, so a File is still built.
      val path = viewModel.data.objectUri.path ?: ""
      val part = com.bumptech.glide.c_2.c0(File(path), "image")
      val result = safeApiCall { viewModel.apiService.retouch(part, null) }
      // Results other than Success or Error change nothing, but dismissLoading below still runs.
      when (result) {
         is CustomResult.Success<*> -> {
            val image = (result.data as RetouchResponse).image
            if (image != null) {
               // Decode the retouched image and combine it with the unfiltered source
               val bitmap = CommonUtils.base64ToBitmap(image)
               viewModel.retouchedBitmap = BitmapUtils.mergeBitmaps(bitmap, viewModel.noFilterBitmap, null)
            }
            // This runs even when the response has no image. In that case retouchedBitmap keeps
            // its previous value.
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
