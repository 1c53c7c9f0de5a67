/*
 * Inflates a row with an icon, a title and a dot, and fills them from styled attributes read once
 * in init. The binding is created before init runs because init styles the bound views. Afterwards
 * callers only toggle the dot or reach the icon and title through the two getters.
 */
package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.TemplateEmptyItemViewBinding
import app.startup.StyleableAttrs
import ixvelio.app.remove.R

class LayerActionItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: TemplateEmptyItemViewBinding = LayoutInflater.from(context)
        .inflate(R.layout.layout_layer_action_item, this, false).let {
            addView(it)
            val layout = it as LinearLayout
            val icon = ViewBindings.findChildViewById<ImageView>(it, R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.icon))
            val title = ViewBindings.findChildViewById<TextView>(it, R.id.title)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.title))
            val viewDot = ViewBindings.findChildViewById<View>(it, R.id.view_dot)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.view_dot))
            TemplateEmptyItemViewBinding(layout, layout, icon, title, viewDot)
        }

    init {
        // The inflated row fills this frame in both directions.
        binding.layout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.LayerActionItemView, 0, 0)

        try {
            binding.apply {
                // A missing icon attribute yields resource id 0.
                icon.setImageResource(typedArray.getResourceId(2, 0))
                title.text = typedArray.getString(3)

                val textSize = typedArray.getDimension(0, 0f)
                // getDimension returns pixels, hence the pixel unit below; a size of 0 or less
                // leaves the layout's text size unchanged.
                if (textSize > 0) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }

                val textColor = typedArray.getColor(1, 0)
                // A literal color such as #FF0000 has a value but no resource id, so it takes this
                // branch; otherwise, when the read color is zero or below, a color resource found
                // at index 1 is resolved through ContextCompat.
                if (typedArray.hasValue(1) && typedArray.getResourceId(1, 0) == 0) {
                    title.setTextColor(textColor)
                } else if (textColor <= 0) typedArray.getResourceId(1, 0).let {
                    if (it > 0) title.setTextColor(ContextCompat.getColor(context, it))
                }
            }
        } finally {
            // Recycled in finally so the typed array is released even if applying an attribute
            // throws.
            typedArray.recycle()
        }
    }

    fun setDotVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the dot's space, so the row does not shift when it
        // toggles.
        binding.viewDot.visibility = if (visible) VISIBLE else INVISIBLE
    }

    val imageView: ImageView
        get() = binding.icon

    val textView: TextView
        get() = binding.title
}
