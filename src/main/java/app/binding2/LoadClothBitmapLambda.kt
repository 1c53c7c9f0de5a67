/*
 * Sets the view model's bitmap flow to a bitmap loaded from a cloth item's stored path.
 */
package app.binding2

import android.net.Uri
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.norvitra.data.ClothItem

class LoadClothBitmapLambda(private val viewModel: PassportEditorViewModel, private val item: ClothItem?) {
    suspend operator fun invoke() {
        viewModel.bitmapFlow.update {
                    // A null item sets the flow to null, and a null path passes a null URI to
                    // loadBitmap.
                    item?.let {
                        viewModel.bitmapSaver.loadBitmap(item.path?.let { path -> Uri.parse(path) })
                    }
                }
    }
}
