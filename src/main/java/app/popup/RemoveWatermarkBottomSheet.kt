/*
 * Offers a bottom sheet for removing the watermark: the companion show guards and launches it,
 * onCreateView inflates and binds the layout, and onViewCreated wires the close button and two
 * click handlers and forces the sheet fully open. The watch-ads entry appears only when the
 * remote-config flag SHOW_WATCH_ADS_OPTION is true. The outcome reaches the caller through
 * onResult, which show sets before the sheet is shown. Each launch is logged to Firebase
 * Analytics.
 */
package app.popup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding.VideoEditorBinding
import ui.afterMeasured
import app.startup.KoinInjectProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.remove.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

class RemoveWatermarkBottomSheet : BottomSheetDialogFragment() {

    private var _binding: VideoEditorBinding? = null
    /**
     * Created once, on first access and under a lock, through KoinInjectProvider with kind 7.
     */
    @JvmField
    val bindingLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinInjectProvider(this, 7))

    /**
     * Throws IllegalArgumentException when read before onCreateView has built the binding.
     */
    val binding: VideoEditorBinding
        get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("LOGO_REMOVE_POPUP_LAUNCH", Bundle())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ActionSheetStyle themes the BottomSheetDialog that hosts this fragment's view.
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.bottom_sheet_remove_watermark, container, false)
        // Looks up a required child of the inflated layout
        fun required(id: Int): View = ViewBindings.findChildViewById(inflate, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
        // Each lookup throws NullPointerException with the missing resource's name, so a layout
        // that lacks any of these ids fails at inflation.
        val bottomSpace = required(R.id.bottom_space) as Space
        val close = required(R.id.close) as ImageView
        val earnSaveDes = required(R.id.earn_save_des) as TextView
        val earnSaveDesPro = required(R.id.earn_save_des_pro) as TextView
        val earnSaveTitle = required(R.id.earn_save_title) as TextView
        val earnSaveTitlePro = required(R.id.earn_save_title_pro) as TextView
        val errorImage = required(R.id.error_image) as ImageView
        val icon = required(com.inmobi.ads.R.id.icon) as ImageView
        val iconPro = required(R.id.icon_pro) as ImageView
        val removeLimit = required(R.id.remove_limit) as ConstraintLayout
        val title = required(com.inmobi.ads.R.id.title) as TextView
        val watchAds = required(R.id.watch_ads) as ConstraintLayout
        _binding =
            VideoEditorBinding(
                inflate as ConstraintLayout,
                bottomSpace,
                close,
                earnSaveDes,
                earnSaveDesPro,
                earnSaveTitle,
                earnSaveTitlePro,
                errorImage,
                icon,
                iconPro,
                removeLimit,
                title,
                watchAds
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Closes the sheet without calling onResult.
            firstImage.setOnClickListener {
                dismiss()
            }

            rightContainer.setOnClickListener(WatermarkPopupClickListener(this@RemoveWatermarkBottomSheet, 1))

            watchAds.run {
                // Uses GONE rather than INVISIBLE, so a disabled option takes no space in the
                // sheet.
                visibility = if (Firebase.remoteConfig.getBoolean("SHOW_WATCH_ADS_OPTION")) View.VISIBLE else View.GONE
                setOnClickListener(WatermarkPopupClickListener(this@RemoveWatermarkBottomSheet, 2))
            }
        }

        // The block expands the sheet and uses the view's measuredHeight as the peek height, so
        // the full content shows rather than a partial peek; it returns early when there is no
        // dialog or no design_bottom_sheet frame.
        view.afterMeasured {
            val dialog = dialog ?: return@afterMeasured
            val bottomSheet: FrameLayout = dialog.findViewById(
                com.google.android.material.R.id.design_bottom_sheet
            ) ?: return@afterMeasured
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = view.measuredHeight
        }
    }

    /** Told true once the user earned saving without the watermark (by watching an ad). */
    var onResult: ((Boolean) -> Unit)? = null

    companion object {
        const val DEFAULT_ROOT_ID = 0

        /** Shows the sheet over [activity]; [onResult] hears whether the watermark was removed. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, activity: FragmentActivity, onResult: (Boolean) -> Unit) {
            // Skipping when state is saved or the activity is finishing avoids the
            // IllegalStateException that a fragment commit throws after onSaveInstanceState.
            if (fragmentManager.isStateSaved || activity.isFinishing) return
            val sheet = RemoveWatermarkBottomSheet()
            // onResult is assigned before show, so the callback is in place by the time any click
            // handler of the sheet runs.
            sheet.onResult = onResult
            sheet.show(fragmentManager, "RemoveWaterMarkBottomSheet")
        }
    }
}
