/*
 * Shows a dialog that inflates a layout, gathers five required child views into a binding, and
 * reports a positive result when the try-now button is pressed. onCreateView must run first, since
 * onStart and onViewCreated both read the binding it assigns. Both buttons dismiss the dialog;
 * only the try-now button posts a fragment result.
 */
package promo.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.binding.ClothItemBinding
import app.media.dpToPx
import androidx.fragment.app.setFragmentResult
import ui.setOnSingleClickListener as setSafeOnClickListener
import app.ui.actions.Ceu.YuWLa
import ixvelio.app.remove.R

class PromoDialogFragment : DialogFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ClothItemBinding
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_fragment_melvovan_home, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.btn_try_now
        val btnTryNow = root.findViewById<TextView>(R.id.btn_try_now)
        // Each successful lookup moves missingId on to the next view before that view is looked
        // up, so a failed lookup leaves its own id in missingId.
        if (btnTryNow != null) {
            missingId = R.id.im_bg
            val imBg = root.findViewById<ImageView>(R.id.im_bg)
            if (imBg != null) {
                missingId = R.id.iv_close
                val ivClose = root.findViewById<ImageView>(R.id.iv_close)
                if (ivClose != null) {
                    missingId = R.id.tv_des
                    val tvDes = root.findViewById<TextView>(R.id.tv_des)
                    if (tvDes != null) {
                        missingId = R.id.tv_title
                        val tvTitle = root.findViewById<TextView>(R.id.tv_title)
                        if (tvTitle != null) {
                            // The cast throws ClassCastException if the layout's root view is not
                            // a FrameLayout.
                            binding = ClothItemBinding(
                                root as FrameLayout,
                                btnTryNow,
                                imBg,
                                ivClose,
                                tvDes,
                                tvTitle,
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message names that view's
        // resource.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        val paddingPx = dpToPx(16f)
        // The width leaves 16dp on each side; if dpToPx(16f) returns 48, a 1080-pixel screen gives
        // 1080 − 96 = 984.
        val width = displayMetrics.widthPixels - paddingPx * 2
        dialog?.window?.setLayout(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setSafeOnClickListener {
            dismiss()
        }
        binding.btnTryNow.setSafeOnClickListener {
            // The result bundle carries "data" = true and is posted before dismiss(), so it is set
            // while the fragment is still attached.
            setFragmentResult(
                YuWLa.iPoxkQdpk, bundleOf("data" to true)
            )
            dismiss()
        }

    }
}
