package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.imageview.ShapeableImageView

/**
 * The "shared to the app" screen, layout activity_share_image_to_snap_edit.
 * EditorBindingFactory builds it for screen 12; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class ShareImageToIxveLioBinding(
    @JvmField val root: LinearLayout,
    @JvmField val adView: FrameLayout,
    @JvmField val btnClose: ImageView,
    @JvmField val imgResult: ShapeableImageView,
    @JvmField val rvServices: EpoxyRecyclerView,
    @JvmField val status_bar: View,
    @JvmField val viewDivider: View,
) : ViewBinding {
    @JvmField val statusBar = status_bar

    override fun getRoot(): LinearLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ShareImageToIxveLioBinding =
            EditorBindingFactory(activityOf(inflater), 12).createBinding() as ShareImageToIxveLioBinding
    }
}
