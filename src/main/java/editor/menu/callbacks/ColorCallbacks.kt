package editor.menu.callbacks

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.common.ColorPickerDialogHelper
import ixvelio.app.remove.melvovan.customview.OnColorItemListener

/**
 * Colour list listener of a layer menu: a tapped swatch or a colour picked in the colour picker
 * goes to onColor as a "#RRGGBB" code.
 */
open class ColorCallbacks(
    private val onColor: (Any) -> Unit,
    private val view: View,
) : OnColorItemListener {

    override fun onColorItemSelected(color: String) {
        onColor(color)
    }

    override fun onColorPickerItemClicked() {
        val activity = view.context as? AppCompatActivity ?: return
        ColorPickerDialogHelper.show(activity.supportFragmentManager, activity) { picked ->
            val hex = picked as? String ?: return@show
            onColor(if (hex.startsWith("#")) hex else "#$hex")
        }
    }
}

/** The same listener for the image menu's colour list. */
class ColorControllerCallbacks(onColor: (Any) -> Unit, view: View) : ColorCallbacks(onColor, view)
