/*
 * Shows a template's thumbnail in a bottom sheet and asks the user to confirm. The template comes
 * from the "data" argument and must be non-null, since both the thumbnail load and the
 * aspect-ratio setup use `!!`. The thumbnail's box is sized to the template's aspect ratio. The
 * sheet opens expanded and dismisses itself when it is collapsed or hidden. Tapping Try Now posts
 * `true` as a fragment result before dismissing, while tapping Close only dismisses.
 */
package promo.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import args.argument
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.TemplateEmptyItemViewBinding
import app.media.dpToPx
import androidx.fragment.app.setFragmentResult
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateUtils
import extensions.onClick

class BackgroundGenerationConfirmDialog : BottomSheetDialogFragment() {

    companion object

    private lateinit var binding: TemplateEmptyItemViewBinding

    private val template: Template? by argument("data")

    /**
     * The dialog uses the ActionSheetStyle theme, and the window is pinned to the bottom in
     * onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TemplateEmptyItemViewBinding.inflate(inflater)
        dialog?.window?.setGravity(Gravity.BOTTOM)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.onClick { dismiss() }
        binding.btnTryNow.onClick {
            // Callers must listen under this exact key, and the result is posted before dismiss()
            // runs.
            setFragmentResult(
                "BackgroundGenerationConfirmDialogFragment", bundleOf("data" to true)
            )
            dismiss()
        }

        // This is the whole device display width, not this window's width, and it is what
        // loadThumbnail receives for sizing.
        val displayWidth = Resources.getSystem().displayMetrics.widthPixels
        HomeTemplateUtils.MORE_ITEM_TEMPLATE
        // The callback hands back a uri, which Coil loads into the same image view with a
        // placeholder shown until it is ready.
        HomeTemplateUtils.loadThumbnail(binding.imBg, template!!, displayWidth) { uri ->
            val imageView = binding.imBg
            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(uri)
                    .target(imageView)
                    .placeholder(R.drawable.ic_image_place_holder)
                    .build()
            )
        }
        // For example, a 16×9 template gives "16:9", which ConstraintLayout uses to size the view
        // when one of its dimensions is match-constraint.
        val lp = binding.imBg.layoutParams as ConstraintLayout.LayoutParams
        val aspectRatio = template!!.aspectRatio
        lp.dimensionRatio = "${aspectRatio.width}:${aspectRatio.height}"
        // Assigning the params back is what makes the view lay out again with the new ratio.
        binding.imBg.layoutParams = lp

        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = 600f.dpToPx()
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // A drag down to the peek state dismisses the sheet, so it never rests
                        // partly open.
                        BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }
}
