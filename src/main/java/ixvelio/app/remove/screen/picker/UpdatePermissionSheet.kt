/*
 * Shows a bottom sheet with two text rows and reports the tapped row to the caller as a
 * PermissionOption. The companion's show registers a fragment result listener under RESULT_KEY
 * before it shows the sheet, then maps the result's OPTION_KEY integer to an option. onCreateView
 * builds the TextPairBinding, and onViewCreated then uses it to attach one click listener per row,
 * so onCreateView must succeed first.
 */
package ixvelio.app.remove.screen.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.TextPairBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.filter.SheetLauncher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

class UpdatePermissionSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, and stays null if either required view is missing.
     */
    var binding: TextPairBinding? = null

    companion object INSTANCE : SheetLauncher {
        const val RESULT_KEY = "update_permission"
        const val OPTION_KEY = "selected_option"

        /** Shows the sheet; the row the user taps reaches onOption as a PermissionOption. */
        override fun show(owner: LifecycleOwner, fragmentManager: FragmentManager, onOption: (Any?) -> Unit) {
            // Tying the listener to owner removes it once owner is destroyed, and a later show
            // replaces it. The integer indexes PermissionOption.entries, so 1 picks the second
            // entry and an out-of-range value throws IndexOutOfBoundsException.
            fragmentManager.setFragmentResultListener(RESULT_KEY, owner) { _, result ->
                onOption(PermissionOption.entries[result.getInt(OPTION_KEY)])
            }
            UpdatePermissionSheet().show(fragmentManager, RESULT_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.bottom_sheet_update_permission, container, false)
        // id tracks the view being looked up, so the exception names whichever required view was
        // missing first.
        var id = R.id.select_more_photo
        val selectMorePhoto = ViewBindings.findChildViewById<TextView>(root, R.id.select_more_photo)
        if (selectMorePhoto != null) {
            id = R.id.update_permission
            val updatePermission = ViewBindings.findChildViewById<TextView>(root, R.id.update_permission)
            if (updatePermission != null) {
                // The inflated root must be a LinearLayout, or this cast throws.
                val layout = root as LinearLayout
                binding = TextPairBinding(layout, selectMorePhoto, updatePermission, 0)
                return layout
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(this.binding)
        // The two rows get listeners built with indices 0 and 1.
        binding.firstView.setOnClickListener(UpdatePermissionClickListener(this, 0))
        val binding1 = requireNotNull(this.binding)
        binding1.secondView.setOnClickListener(UpdatePermissionClickListener(this, 1))
    }
}
