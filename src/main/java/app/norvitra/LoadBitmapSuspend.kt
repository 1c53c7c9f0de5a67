/*
 * Loads the unfiltered source bitmap from the object URI into the view model and reapplies the
 * filter; a null load changes nothing.
 */
package app.norvitra

import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

internal class LoadBitmapSuspend(
   private val viewModel: NorviTraViewModel,
   private val data: NorviTraRemovedImageData
) {
   suspend fun run() {
      val bitmap = viewModel.bitmapSaver.loadBitmap(data.objectUri)
      if (bitmap != null) {
         viewModel.noFilterBitmap = bitmap
         viewModel.applyFilter()
      }
   }
}
