/*
 * Bottom sheet that lists resize templates, with a synthetic original-size entry first. The entry
 * whose aspect ratio matches the incoming one is preselected. The companion show method stores the
 * ratio as an argument, registers the caller's result listener under a fixed key and then shows
 * the sheet. The view is built by hand-resolving three child views, and a missing one throws with
 * its resource name. Selection and the thumbnail click are both handled by
 * SimpleImagePickerActionHandler instances.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import arguments.fragmentArgument
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import app.binding.VideoThumbnailBinding
import repository.TemplateRepository
import melvovan.template.util.TemplateRules
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeController
import extensions.onClick
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics

class ResizeBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Stored in the fragment arguments under "data", so it survives recreation; when unset it
     * reads as 1000 by 1000.
     */
    var originAspectRatio : AspectRatio by fragmentArgument(AspectRatio(1000, 1000), "data")

    lateinit var binding: VideoThumbnailBinding

    private val controller : ResizeController by lazy { ResizeController() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The custom action sheet style is applied by creating the dialog directly rather than
        // through the default one.
        return BottomSheetDialog(requireContext(),R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the root must be a ConstraintLayout or the
        // cast below fails.
        val view = inflater.inflate(R.layout.background_generation_resize_bottom_sheet, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.iv_cancel
        val ivCancel = view.findViewById<ImageView>(R.id.iv_cancel)
        if (ivCancel != null) {
            missingId = R.id.rcv_options
            val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.rcv_options)
            if (recyclerView != null) {
                missingId = R.id.tv_title
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                if (tvTitle != null) {
                    binding = VideoThumbnailBinding(view as ConstraintLayout, ivCancel, recyclerView, tvTitle,2)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reaching here means one required view was absent from the layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.thumbnail.onClick(SimpleImagePickerActionHandler(this, 1))
        val ori = originAspectRatio
        // A white-background template carries the incoming ratio, so the user can keep the
        // original size.
        val template = Template(
            background = Background(
                color = "#ffffff"

            ),
            commonTemplateName = "common_original",
            id = "Template_Original_Id",
            aspectRatio = ori
        )

        (binding.thumbnailBackground as EpoxyRecyclerView).setItemSpacingDp(12)
        // Repository templates that count as original size are dropped so that only the synthetic
        // original entry appears.
        val templates = TemplateRepository.getTemplates().filter { !TemplateRules.isOriginalSize(it) }
        val item = templates.toMutableList()
        // The synthetic original is inserted at index 0, so it is always the first option.
        item.add(0, template)
        val thumbnailBG = binding.thumbnailBackground as EpoxyRecyclerView
        thumbnailBG.setController(controller)
        controller.apply {
            this.setItems(item)
            setCallback(SimpleImagePickerActionHandler(this@ResizeBottomSheetFragment,0))
            // Preselect the option matching the current aspect ratio
            setSelectedTemplate(item.firstOrNull { it.aspectRatio == originAspectRatio })
        }
        Firebase.analytics.logEvent("SNAP_BG_BACKGROUND_GENERATION_LAUNCH", Bundle())
    }

    companion object{
        /**
         * The argument is set before showing, and the listener is bound to lifecycleOwner under a
         * fixed key. Registering again for that key replaces the earlier listener, so only the
         * latest caller receives results.
         */
        fun show(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            aspectRatio: AspectRatio,
            listener: FragmentResultListener
        ) {
            val fragment = ResizeBottomSheetFragment()
            fragment.originAspectRatio = aspectRatio
            fragmentManager.setFragmentResultListener(
                "ResizeBackgroundGenerationBottomSheetFragment",
                lifecycleOwner,
                listener
            )
            fragment.show(fragmentManager, null)
        }
    }

}
