/*
 * Shows a color picker dialog whose views are bound by hand. onCreateView inflates the layout,
 * checks that each of seven required child views exists and builds ColorPickerDialogBinding from
 * them. onViewCreated then links the picker to its alpha and brightness sliders and attaches the
 * button listeners. Every color the picker reports is echoed into a swatch and a hex label by
 * showColor. Cancelling the dialog logs a Firebase Analytics event.
 */
package app.colorpicker

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.ColorPickerDialogBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.colorpicker.AlphaSlideBar
import ixvelio.app.remove.screen.colorpicker.BrightnessSlideBar
import ixvelio.app.remove.screen.colorpicker.ColorPickerView

class ColorPickerDialogFragment : DialogFragment() {
    /**
     * Null until onCreateView succeeds; onViewCreated reads it with !!, which relies on
     * onCreateView having run first.
     */
    @JvmField var binding: ColorPickerDialogBinding? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        Firebase.analytics.logEvent(
            "REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", Bundle()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.dialog_fragment_color_picker, container, false
        )
        val view = rootView
        // Tracks the view being looked up so a missing one is reported by its own ID
        var id = R.id.alpha_slide_bar
        // Lookups run in a fixed order and stop at the first missing view, so only that view's
        // resource name appears in the exception.
        val view2 = view.findViewById<View>(R.id.alpha_slide_bar)
        if (view2 != null) {
            id = R.id.brightness_slide_bar
            val view3 = view.findViewById<View>(R.id.brightness_slide_bar)
            if (view3 != null) {
                id = R.id.cancel
                val view4 = view.findViewById<View>(R.id.cancel)
                if (view4 != null) {
                    id = R.id.color_picker_view
                    val view5 = view.findViewById<View>(R.id.color_picker_view)
                    if (view5 != null) {
                        id = R.id.select
                        val view6 = view.findViewById<View>(R.id.select)
                        if (view6 != null) {
                            id = R.id.selected_color
                            val view7 = view.findViewById<View>(R.id.selected_color)
                            if (view7 != null) {
                                id = R.id.selected_color_hex
                                val view8 = view.findViewById<View>(R.id.selected_color_hex)
                                if (view8 != null) {
                                    // Each cast throws ClassCastException if the layout's view at
                                    // that ID has another type; the root itself must be a
                                    // ConstraintLayout.
                                    binding = ColorPickerDialogBinding(
                                        (view as ConstraintLayout),
                                        (view2 as AlphaSlideBar),
                                        (view3 as BrightnessSlideBar),
                                        (view4 as TextView),
                                        (view5 as ColorPickerView),
                                        (view6 as TextView),
                                        (view7 as ShapeableImageView),
                                        (view8 as TextView),
                                    )
                                    return view
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's resource ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val index0 = 0
        super.onViewCreated(view, savedInstanceState)
        val colorPickerView = binding!!.colorPickerView as ColorPickerView
        val alphaSlideBar = binding!!.alphaSlideBar as AlphaSlideBar
        // Link each slider and the picker to one another
        colorPickerView.alphaSlideBar = alphaSlideBar
        alphaSlideBar.colorPickerView = colorPickerView
        alphaSlideBar.setup()

        val brightnessSlideBar = binding!!.brightnessSlideBar as BrightnessSlideBar
        colorPickerView.brightnessSlideBar = brightnessSlideBar
        brightnessSlideBar.colorPickerView = colorPickerView
        brightnessSlideBar.setup()

        colorPickerView.setColorPickerViewListener { color, _ -> showColor(color) }
        // Both buttons get the same listener class, select with index 0 and cancel with 1.
        binding!!.select?.setOnClickListener(ColorPickerButtonListener(this, index0))

        binding!!.cancel?.setOnClickListener(
            ColorPickerButtonListener(
                this,
                1
            )
        )
    }

    /** Shows [color] in the swatch and as its hex code, the text the select button returns. */
    private fun showColor(color: Int) {
        // Returns without drawing when binding is null. %08X pads to eight upper-case hex digits
        // and prints a negative Int as its unsigned bits, so opaque 0xFF336699 shows as #FF336699,
        // with alpha first.
        val binding = binding ?: return
        (binding.selectedColor as? ShapeableImageView)?.setBackgroundColor(color)
        (binding.colorText as? TextView)?.text = String.format("#%08X", color)
    }

    companion object {
        /**
         * Equals the index passed for the select button in onViewCreated.
         */
        const val defaultIndex = 0
    }
}
