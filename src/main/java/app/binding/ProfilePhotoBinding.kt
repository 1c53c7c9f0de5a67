package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar

/**
 * The profile photo screen, layout activity_profile_photo.
 * EditorBindingFactory builds it for screen 9; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class ProfilePhotoBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val back: ImageView,
    @JvmField val bottom_bar: EditorBottomBar,
    @JvmField val btnRetry: TextView,
    @JvmField val btnSave: LinearLayout,
    @JvmField val btn_share: LinearLayout,
    @JvmField val counter: TextView,
    @JvmField val diamond: ImageView,
    @JvmField val im_background: CardView,
    @JvmField val im_profile: ImageView,
    @JvmField val retryLayout: FrameLayout,
    @JvmField val rv_color: EpoxyRecyclerView,
    @JvmField val rv_size: EpoxyRecyclerView,
) : ViewBinding {
    @JvmField val bottomBar = bottom_bar
    @JvmField val btnShare = btn_share
    @JvmField val imBackground = im_background
    @JvmField val imProfile = im_profile
    @JvmField val photoCard = im_background
    @JvmField val photoImage = im_profile
    @JvmField val rvColor = rv_color
    @JvmField val rvSize = rv_size
    @JvmField val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProfilePhotoBinding =
            EditorBindingFactory(activityOf(inflater), 9).createBinding() as ProfilePhotoBinding
    }
}
