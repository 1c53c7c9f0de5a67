/*
 * Shows a photo guide as an expanded bottom sheet and logs an analytics event on launch.
 * onCreateView looks up the close button, checkbox and next label and keeps them in a binding that
 * lives until onDestroyView. onViewCreated then wires the click handlers. It shows the checkbox
 * and next label only when the enable_next argument is true. When the sheet is swiped hidden,
 * DismissWhenHidden dismisses the dialog.
 */
package app.guide

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.VideoThumbnailBinding
import androidx.viewbinding.ViewBindings
import app.media.FragmentArgumentDelegate
import ixvelio.app.remove.R
import extensions.setClickAction
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics

internal class PhotoGuideSheet : BottomSheetDialogFragment() {

    /**
     * Decides whether the checkbox and next label appear. It is read through
     * FragmentArgumentDelegate with the key enable_next and false.
     */
    @Suppress("UNCHECKED_CAST")
    private val enableNext: Boolean by (FragmentArgumentDelegate("enable_next", false) as kotlin.properties.ReadWriteProperty<Any?, Boolean>)

    /**
     * Non-null only between onCreateView and onDestroyView. onViewCreated and GuideClickHandler
     * dereference it with !!, so they must run inside that window.
     */
    var binding: VideoThumbnailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including recreation after a configuration change, so
        // the launch event can be logged more than once per visit.
        Firebase.analytics.logEvent("PASSPORT_MAKER_PHOTO_GUIDE_LAUNCH", Bundle())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.ActionSheetStyle).apply {
            // 3 = expanded state
            getBehavior().setState(3)
            getBehavior().addBottomSheetCallback(DismissWhenHidden(this))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.passport_maker_bottom_sheet_photo_guide, container, /* attachToRoot = */ false)
        // rId tracks the view being looked up, so the exception below names whichever one was
        // missing first. For example, if btnClose is found but the checkbox is not, rId stays
        // checkbox_not_show_again.
        var rId = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById<View>(root, R.id.btnClose) as ImageButton?
        if (btnClose != null) {
            rId = R.id.checkbox_not_show_again
            val checkbox = ViewBindings.findChildViewById<View>(root, R.id.checkbox_not_show_again) as CheckBox?
            if (checkbox != null) {
                rId = R.id.tv_next
                val tvNext = ViewBindings.findChildViewById<View>(root, R.id.tv_next) as TextView?
                if (tvNext != null) {
                    val newBinding = VideoThumbnailBinding(root as ConstraintLayout, btnClose, checkbox, tvNext, 14)
                    binding = newBinding
                    return newBinding.root
                }
            }
        }
        // Reached only when one of the three required views is absent from the inflated layout.
        val resourceName = root.resources.getResourceName(rId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding a destroyed view tree. Any later
        // binding!! access throws instead.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.thumbnail as ImageButton).setClickAction(GuideClickHandler(this, kind = 0))

        (binding!!.thumbnailBackground as CheckBox).visibility = if (!enableNext) View.GONE else View.VISIBLE
        (binding!!.videoView as TextView).visibility = if (!enableNext) View.GONE else View.VISIBLE
        (binding!!.videoView as TextView).setClickAction(GuideClickHandler(this, kind = 1))
    }
}

/** Closes the sheet's dialog once the sheet has been swiped away. */
private class DismissWhenHidden(private val dialog: Dialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) dialog.dismiss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
