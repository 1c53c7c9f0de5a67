package app.norvitra

import app.context.AppContextProvider
import app.gl.GPUImageRenderer

/**
 * Each invoke builds a new GPUImageRenderer bound to the application context.
 */
internal class ApplicationProvider : () -> GPUImageRenderer {
   override fun invoke(): GPUImageRenderer {
      val application = AppContextProvider.application()
      return GPUImageRenderer(application)
   }
}
