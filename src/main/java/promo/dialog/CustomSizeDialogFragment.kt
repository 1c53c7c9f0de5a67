/*
 * Asks for a custom width and height and returns them as an AspectRatio fragment result under TAG.
 * Apply is enabled only while both fields pass DigitsRangeValidator, and text listeners on each
 * field re-check this. The dialog cannot be cancelled, so only Cancel or Apply closes it, and each
 * logs an analytics event named from the handler's eventPrefix(). The window's width is the screen
 * width minus a 32dp margin on each side.
 */
package promo.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doBeforeTextChanged
import androidx.fragment.app.DialogFragment
import args.argumentWithDefault
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.binding.EditorLayoutBinding
import app.media.dpToPx
import extensions.toTracker
import androidx.fragment.app.setFragmentResult
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import extensions.onClick

class CustomSizeDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "CustomSizeDialogFragment"

        /**
         * Both fields must be valid for Apply to be enabled, so one empty or out-of-range field
         * keeps it off.
         */
        private fun updateApplyEnabled(fragment: CustomSizeDialogFragment) {
            val fn = DigitsRangeValidator
            fragment.binding.tvApply.isEnabled = fn(fragment.binding.wEdt.text.toString()) &&
                    fn(fragment.binding.hEdt.text.toString())
        }
    }

    private val trackingPrefix by argumentWithDefault<String>("RESIZE", null)
    private lateinit var binding: EditorLayoutBinding
    /**
     * The handler is created lazily, on first use, after the fragment's arguments are available.
     */
    private val viewModel by lazy { ImagePickerActionHandler(trackingPrefix) }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditorLayoutBinding.inflate(inflater)
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displayWidth = resources.displayMetrics.widthPixels
        // For example, a 1080px display at density 3 gives 32dp = 96px, so 1080 − 192 = 888px
        // wide.
        val contentWidth = displayWidth - 32f.dpToPx() * 2
        dialog?.window?.setLayout(contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvApply.isEnabled = false
        // These bounds are the same 100..4032 range that DigitsRangeValidator enforces, so the
        // message and the check must change together.
        binding.subTitle.text = getString(R.string.dialog_template_custom_size_message, 100, 4032)
        binding.tvCancel.onClick {
            dismissAllowingStateLoss()
            Firebase.analytics.logEvent(viewModel.eventPrefix() + "_CLICK_CANCEL", Bundle())
        }
        binding.tvApply.onClick {
            dismissAllowingStateLoss()
            // Apply is only enabled after both texts pass the validator, so these parse digit-only
            // strings within 100..4032.
            val width = binding.wEdt.text.toString().toInt()
            val height = binding.hEdt.text.toString().toInt()
            setFragmentResult(
                    TAG, bundleOf("data" to AspectRatio(width, height))
            )
            Firebase.analytics.logEvent(viewModel.eventPrefix() + "_CLICK_APPLY", Bundle())
        }

        binding.wEdt.doAfterTextChanged {
            updateApplyEnabled(this)
        }
        binding.wEdt.doBeforeTextChanged { _, _, _, _ ->
            updateApplyEnabled(this)
        }

        binding.hEdt.doAfterTextChanged {
            updateApplyEnabled(this)
        }
        binding.hEdt.doBeforeTextChanged { _, _, _, _ ->
            updateApplyEnabled(this)
        }

        viewModel.toTracker().track()
    }
}
