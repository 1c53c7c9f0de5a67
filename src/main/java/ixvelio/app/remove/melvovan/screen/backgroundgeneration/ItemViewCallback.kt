/*
 * Callback whose action depends on kind: 0 loads the given Uri into the item's thumbnail with
 * Coil, and any other value forwards a click on the given View to the item's current listener.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.net.Uri
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import ixvelio.app.remove.R

class ItemViewCallback(private val itemView: BackgroundItemView, private val kind: Int) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		when (kind) {
			0 -> {
				// A value of another type throws ClassCastException.
				val uri = value as Uri
				val viewThumbnail = itemView.binding.viewThumbnail
				val imageLoader = Coil.imageLoader(viewThumbnail.context)
				val request = ImageRequest.Builder(viewThumbnail.context)
				request.data(uri)
				request.target(viewThumbnail)
				request.placeholder(R.drawable.ic_image_place_holder)
				imageLoader.enqueue(request.build())
			}
			else -> {
				val v = value as View
				itemView.clickListener?.onClick(v)
			}
		}
	}
}
