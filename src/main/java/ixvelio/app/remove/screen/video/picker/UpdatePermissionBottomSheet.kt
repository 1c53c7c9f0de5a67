/*
 * Shows a bottom sheet with two text options whose clicks go to OptionDialogClickListener.
 * onCreateView inflates the layout and stores the binding; onViewCreated then reads that binding,
 * so it depends on that order. The first option gets listener index 0 and the second gets index 1.
 */
package ixvelio.app.remove.screen.video.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.TextPairBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.remove.R

class UpdatePermissionBottomSheet: BottomSheetDialogFragment(){
    /**
     * Null until onCreateView runs.
     */
    private var binding: TextPairBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the dialog fragment attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.bottom_sheet_video_update_permission,container,false)
        val selectMorePhoto = ViewBindings.findChildViewById<TextView>(view, R.id.select_more_photo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.select_more_photo))
        val updatePermission = ViewBindings.findChildViewById<TextView>(view, R.id.update_permission)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.update_permission))
        // The layout root must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        binding = TextPairBinding(root, selectMorePhoto, updatePermission, 1)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireNotNull throws IllegalArgumentException if onCreateView has not stored a binding.
        requireNotNull(binding).firstText.setOnClickListener(OptionDialogClickListener(this, 0))
        requireNotNull(binding).secondText.setOnClickListener(OptionDialogClickListener(this, 1))
    }

    companion object {
        /** Read by the Java listeners before they touch the sheet. */
        const val STABLE = 0
    }
}
