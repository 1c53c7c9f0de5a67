/*
 * Small row builders used by the layer sub menus. Each builder owns a horizontal LinearLayout root
 * that a menu adds to its column. colorList sets up a horizontal colour list for a
 * ColorEpoxyController. The switch and top bar titles get zero width and weight 1, so they take
 * whatever space their controls leave.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import app.media.dpToPx

/** A titled switch row of a sub menu; toggle is the switch. */
class SwitchRow(context: Context, title: String) {
    val root: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dpToPx(16f), dpToPx(8f), dpToPx(16f), dpToPx(8f))
    }
    val titleView: TextView = TextView(context).apply {
        text = title
        setTextColor(ContextCompat.getColor(context, R.color.ink900))
    }
    /**
     * Declared as View but built as SwitchMaterial; isChecked casts back to reach the checked
     * state.
     */
    val toggle: View = SwitchMaterial(context)

    init {
        root.addView(titleView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(toggle)
    }

    /**
     * Setting isChecked moves the switch from code, for example when a menu shows a layer's
     * present state. Doing so does not fire the toggle's click listener.
     */
    var isChecked: Boolean
        get() = (toggle as SwitchMaterial).isChecked
        set(value) {
            (toggle as SwitchMaterial).isChecked = value
        }
}

/** The top bar of a sub menu: title, reset and done. */
class SubMenuTopBar(context: Context, title: String) {
    val root: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dpToPx(16f), dpToPx(8f), dpToPx(16f), dpToPx(8f))
    }
    val title: TextView = TextView(context).apply {
        text = title
        setTextColor(ContextCompat.getColor(context, R.color.ink900))
    }
    val btnReset: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_refresh)
        contentDescription = context.getString(R.string.common_reset)
    }
    val btnDone: TextView = TextView(context).apply {
        setText(R.string.common_done)
        setTextColor(ContextCompat.getColor(context, R.color.blue))
        // Has no right padding, so done sits against the bar's own 16 dp edge padding.
        setPadding(dpToPx(12f), dpToPx(4f), 0, dpToPx(4f))
    }

    init {
        root.addView(this.title, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        // Reset is a fixed 32 dp square placed between the title and done.
        root.addView(btnReset, LinearLayout.LayoutParams(dpToPx(32f), dpToPx(32f)))
        root.addView(btnDone)
    }
}

/** A titled slider row of a sub menu. */
class SliderRow(context: Context, title: String, val slider: Slider) {
    val root: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dpToPx(16f), 0, dpToPx(16f), 0)
    }

    init {
        val label = TextView(context).apply {
            text = title
            setTextColor(ContextCompat.getColor(context, R.color.ink500))
        }
        // The label has a fixed 88 dp width, so sliders in stacked rows start at the same x and
        // have the same length.
        root.addView(label, LinearLayout.LayoutParams(dpToPx(88f), LinearLayout.LayoutParams.WRAP_CONTENT))
        // The slider is added to this row's root, so a slider fits in one row only; Android throws
        // when a view that already has a parent is added again.
        root.addView(slider, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }
}

/** A horizontal colour list driven by controller. */
fun colorList(context: Context, controller: ColorEpoxyController): EpoxyRecyclerView =
    EpoxyRecyclerView(context).apply {
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false,
        )
        setPadding(dpToPx(16f), dpToPx(8f), dpToPx(16f), dpToPx(8f))
        // Lets items scroll through the 16 dp side padding instead of being cut off at it.
        clipToPadding = false
        // Adds 8 dp between colour items.
        setItemSpacingDp(8)
        setController(controller)
    }
