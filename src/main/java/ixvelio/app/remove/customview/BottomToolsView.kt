package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding.ToolMenuBinding
import ixvelio.app.remove.R

/**
 * The remove-object screen's tool row: brush, lasso and object selection. One tool is selected
 * at a time; a tap selects the tapped tool and reports it to [onToolSelected].
 */
class BottomToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told the tool's index (0 brush, 1 lasso, 2 object) each time a tool is tapped. */
    var onToolSelected: ((Int) -> Unit)? = null

    private val icons: List<ImageView> = listOf(
        toolIcon(R.drawable.ic_remove_line, R.string.tool_brush),
        toolIcon(R.drawable.ic_effect_tool, R.string.tool_lasso),
        toolIcon(R.drawable.ic_remove_object, R.string.tool_object),
    )

    /** The three tool icons, as the screen reads them. */
    @JvmField
    val menuBinding = ToolMenuBinding(this, icons[0], icons[1], icons[2])

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        icons.forEachIndexed { index, icon ->
            addView(icon, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            icon.setOnClickListener { select(index) }
        }
        icons[0].isSelected = true
    }

    /** The index of the selected tool. */
    val selectedTool: Int
        get() = icons.indexOfFirst { it.isSelected }

    fun select(index: Int) {
        icons.forEachIndexed { i, icon -> icon.isSelected = i == index }
        onToolSelected?.invoke(index)
    }

    private fun toolIcon(drawable: Int, description: Int) = ImageView(context).apply {
        setImageResource(drawable)
        contentDescription = context.getString(description)
        val pad = (resources.displayMetrics.density * 8).toInt()
        setPadding(pad, pad, pad, pad)
    }
}
