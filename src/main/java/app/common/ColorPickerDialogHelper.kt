package app.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.colorpicker.ColorPickerDialogFragment

/**
 * Opens the app's small popups: the colour picker, whose picked colour comes back through a
 * fragment result, and the short "saved" notice shown after an export.
 */
object ColorPickerDialogHelper {

    /** Fragment result key and bundle key the colour picker answers with. */
    const val RESULT_KEY = "color_picker"
    const val RESULT_COLOR = "bundle_color"

    /**
     * Shows the colour picker. When the user confirms a colour, [onColorPicked] gets its hex code
     * as shown in the picker (without a leading '#'); cancelling calls nothing. The listener lives
     * as long as [owner] and replaces any earlier colour listener on [fragmentManager].
     */
    @JvmStatic
    fun show(fragmentManager: FragmentManager, owner: LifecycleOwner, onColorPicked: (Any?) -> Unit) {
        if (fragmentManager.isStateSaved) return
        fragmentManager.setFragmentResultListener(RESULT_KEY, owner) { _, bundle ->
            bundle.getString(RESULT_COLOR)?.let { onColorPicked(it) }
        }
        ColorPickerDialogFragment().show(fragmentManager, RESULT_KEY)
    }

    /** Shows a short notice titled [title] (for example "Image saved") with an OK button. */
    @JvmStatic
    fun show(fragmentManager: FragmentManager, title: String) {
        if (fragmentManager.isStateSaved) return
        NoticeDialog.newInstance(title).show(fragmentManager, NoticeDialog.TAG)
    }

    /** A dismissible dialog with a title and an OK button; the title survives recreation. */
    class NoticeDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE).orEmpty())
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()

        companion object {
            const val TAG = "notice_dialog"
            private const val ARG_TITLE = "title"

            fun newInstance(title: String) = NoticeDialog().apply {
                arguments = Bundle().apply { putString(ARG_TITLE, title) }
            }
        }
    }
}
