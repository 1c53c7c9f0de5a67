/*
 * Keeps one current text style, replacing it with an edited copy on each change. It starts from
 * the saved state after recreation, else from the arguments, else from a default. Colour row taps,
 * the colour picker's fragment result and user moves of the size slider each replace the style,
 * then showStyle restyles the input so the typed text previews it. Done passes the input's text
 * and the current style to onTextConfirmed and dismisses; Cancel only dismisses.
 * onSaveInstanceState stores the style under the same key the arguments use, so onCreate can read
 * it back.
 */
package ixvelio.app.remove.screen.photoeditor.text.input

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import app.colorpicker.ColorPickerDialogFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import extensions.parseColor
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.photoeditor.text.TextDefaults
import textstyle.TextStyleApplier

/**
 * Asks for the text of a new text layer: the text, its colour (from the row or the colour picker)
 * and its size, shown live in the input. Done hands the text and the chosen style to
 * [onTextConfirmed].
 */
class TextInputDialogFragment : DialogFragment(), TextColorEpoxyController.Callbacks {

    /** Told when the user confirms: the text and its style. */
    var onTextConfirmed: ((String, TextStyleBuilder) -> Unit)? = null

    /**
     * Used only when neither the saved state nor the arguments give a style.
     */
    private var style: TextStyleBuilder = TextStyleBuilder("text")
    /**
     * Null until onViewCreated, so showStyle does nothing before the view exists.
     */
    private var input: EditText? = null
    private val colorController = TextColorEpoxyController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        val args = arguments
        // API 33 added the typed getParcelable; older versions need the deprecated untyped call.
        val given = if (Build.VERSION.SDK_INT >= 33) {
            args?.getParcelable(ARG_STYLE, TextStyleBuilder::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getParcelable(ARG_STYLE)
        }
        // A saved style wins over the arguments, so a colour or size changed before recreation
        // survives; with neither, the default stays.
        style = savedInstanceState?.let { restore(it) } ?: given ?: style
    }

    private fun restore(state: Bundle): TextStyleBuilder? = if (Build.VERSION.SDK_INT >= 33) {
        state.getParcelable(ARG_STYLE, TextStyleBuilder::class.java)
    } else {
        @Suppress("DEPRECATION")
        state.getParcelable(ARG_STYLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_text_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.text_input)!!
        this.input = input
        // Only on first creation: after recreation the EditText restores what the user typed, and
        // setting the argument text would overwrite it.
        if (savedInstanceState == null) input.setText(arguments?.getString(ARG_TEXT))
        view.findViewById<EpoxyRecyclerView>(R.id.rv_text_color)!!.setController(colorController)
        colorController.colors = TextDefaults.colors
        colorController.callbacks = this
        val slider = view.findViewById<Slider>(R.id.text_size_slider)!!
        // Clamped because a Slider value must lie within valueFrom..valueTo; e.g. a stored size of
        // 200 on a 10..100 slider shows 100, while style keeps 200 until the user moves the
        // slider.
        slider.value = style.textSize.coerceIn(slider.valueFrom, slider.valueTo)
        // Setting the value above fires no style change, because onSliderValueChange ignores calls
        // where fromUser is false.
        slider.addOnChangeListener { s, value, fromUser -> onSliderValueChange(this, s, value, fromUser) }
        view.findViewById<TextView>(R.id.text_cancel)!!.setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<TextView>(R.id.text_done)!!.setOnClickListener {
            // Reads the text at click time, so it holds whatever the user typed.
            onTextConfirmed?.invoke(input.text.toString(), style)
            dismissAllowingStateLoss()
        }
        // Fragment.setFragmentResultListener listens on parentFragmentManager, the same manager
        // onColorPickerItemClicked shows the picker on, so the picker's colour under
        // COLOR_PICKER_KEY arrives here.
        setFragmentResultListener(COLOR_PICKER_KEY) { _, bundle ->
            bundle.getString(COLOR_KEY)?.let { onColorItemSelected(it) }
        }
        // Applies the initial or restored style now that the input exists.
        showStyle()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same key as the argument; onCreate reads it back through restore.
        outState.putParcelable(ARG_STYLE, style)
    }

    override fun onColorPickerItemClicked() {
        ColorPickerDialogFragment().show(parentFragmentManager, COLOR_PICKER_KEY)
    }

    override fun onColorItemSelected(item: String) {
        val color = item.parseColor()
        // A result of 0 is treated as a failed parse, except for the literal "#00000000", whose
        // real value is 0: that string applies transparent, while any other input giving 0 is
        // ignored.
        if (color == 0 && !item.equals("#00000000", ignoreCase = true)) return
        // copy keeps the text size and every other field; only the colour changes.
        style = style.copy(textColor = color)
        showStyle()
    }

    private fun showStyle() {
        input?.let { TextStyleApplier.applyStyle(it, style) }
    }

    companion object {
        const val TAG = "TextInputDialogFragment"
        private const val ARG_STYLE = "ARG_STYLE"
        private const val ARG_TEXT = "ARG_TEXT"

        /** The colour picker's fragment result key and colour entry (see ColorPickerButtonListener). */
        private const val COLOR_PICKER_KEY = "color_picker"
        private const val COLOR_KEY = "bundle_color"

        @JvmStatic
        fun newInstance(style: TextStyleBuilder): TextInputDialogFragment =
            TextInputDialogFragment().apply {
                // The two-argument newInstance adds ARG_TEXT to this same bundle.
                arguments = Bundle().apply { putParcelable(ARG_STYLE, style) }
            }

        /** The dialog for a text layer already on the photo: its [text] in its [style]. */
        @JvmStatic
        fun newInstance(style: TextStyleBuilder, text: String): TextInputDialogFragment =
            newInstance(style).apply { arguments?.putString(ARG_TEXT, text) }

        /** The size slider moved: the text takes the new size. */
        @JvmStatic
        fun onSliderValueChange(fragment: TextInputDialogFragment, slider: Any, value: Float, fromUser: Boolean) {
            // Programmatic changes, such as the value set in onViewCreated, arrive with fromUser
            // false and leave the style alone.
            if (!fromUser) return
            fragment.style = fragment.style.copy(textSize = value)
            fragment.showStyle()
        }
    }
}
