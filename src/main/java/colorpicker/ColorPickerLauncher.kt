package colorpicker

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.colorpicker.ColorPickerDialogFragment

/**
 * Opens the color picker dialog and hands the chosen color, as hex digits without '#'
 * ("FF0000"), to [onColorPicked]. Closing the dialog without choosing gives nothing.
 */
object ColorPickerLauncher {
    private const val REQUEST_KEY = "color_picker"
    private const val COLOR_KEY = "bundle_color"

    @JvmStatic
    fun show(fragmentManager: FragmentManager, owner: LifecycleOwner, onColorPicked: (String) -> Any?) {
        fragmentManager.setFragmentResultListener(REQUEST_KEY, owner) { _, bundle ->
            val color = bundle.getString(COLOR_KEY)?.trim()?.removePrefix("#")
            if (!color.isNullOrEmpty()) {
                onColorPicked(color)
            }
        }
        ColorPickerDialogFragment().show(fragmentManager, REQUEST_KEY)
    }
}
