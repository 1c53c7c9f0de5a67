package app.norvitra

import app.context.AppContextProvider
import jp.co.cyberagent.android.gpuimage.GPUImage

/**
 * Each invoke builds a new GPUImage bound to the application context.
 */
internal class ApplicationProvider : () -> GPUImage {
   override fun invoke(): GPUImage {
      val application = AppContextProvider.application()
      return GPUImage(application)
   }
}
