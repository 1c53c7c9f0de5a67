/*
 * Holds one home template tile's views: pro badge, thumbnail card and image, shimmer placeholder
 * and title. It has no inflate, so whoever builds the tile's view passes these children in.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

/** A home template tile (layout home_template_item_view). */
class HomeTemplateItemBinding(
    @JvmField val root: View,
    @JvmField val iconPro: TextView,
    @JvmField val previewWithThumbnail: CardView,
    @JvmField val progress: ShimmerFrameLayout,
    @JvmField val title: TextView,
    @JvmField val viewThumbnail: ImageView,
) : ViewBinding {
    override fun getRoot(): View = root
}
