package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.airbnb.lottie.LottieAnimationView

/**
 * The passport photo background removal screen, layout activity_passport_maker_remove_background.
 * EditorBindingFactory builds it for screen 2; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class PassportRemoveBackgroundBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val choose_other_image: TextView,
    @JvmField val group_error: Group,
    @JvmField val layout_loading: LinearLayout,
    @JvmField val lottie_scan: LottieAnimationView,
    @JvmField val lottie_scan_preview: ImageView,
    @JvmField val read_guide_line: TextView,
    @JvmField val try_again: TextView,
    @JvmField val tv_cancel: ImageView,
    @JvmField val tv_message: TextView,
) : ViewBinding {
    @JvmField val chooseOtherImage = choose_other_image
    @JvmField val groupError = group_error
    @JvmField val layoutLoading = layout_loading
    @JvmField val lottieScan = lottie_scan
    @JvmField val lottieScanPreview = lottie_scan_preview
    @JvmField val readGuideLine = read_guide_line
    @JvmField val tryAgain = try_again
    @JvmField val tvCancel = tv_cancel
    @JvmField val tvMessage = tv_message
    @JvmField val tvStatus = tv_message

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PassportRemoveBackgroundBinding =
            EditorBindingFactory(activityOf(inflater), 2).createBinding() as PassportRemoveBackgroundBinding
    }
}
