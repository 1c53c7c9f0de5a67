package ixvelio.app.remove.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding.ToolMenuBinding
import ixvelio.app.remove.R

/**
 * The object remover's tool row: brush, lasso and object picking. One tool is selected at a time
 * (the brush at first); a tap selects it and runs [onToolSelected] with its index (0 brush,
 * 1 lasso, 2 objects). The screens reach the three icons through [menuBinding].
 */
class BottomToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Runs with the index of the tool the user picked. */
    @JvmField
    var onToolSelected: ((Int) -> Unit)? = null

    private val tools: List<ImageView>

    /** The three tool icons. */
    @JvmField
    val menuBinding: ToolMenuBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = (48 * resources.displayMetrics.density).toInt()
        val pad = (12 * resources.displayMetrics.density).toInt()
        val tint = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(Color.parseColor("#2871FF"), Color.parseColor("#8A8A8A")),
        )
        tools = listOf(
            R.drawable.ic_tool_brush to R.string.bottom_tools_brush,
            R.drawable.ic_tool_lasso to R.string.bottom_tools_lasso,
            R.drawable.ic_tool_object to R.string.bottom_tools_object,
        ).mapIndexed { index, (icon, label) ->
            ImageView(context).apply {
                setImageResource(icon)
                contentDescription = context.getString(label)
                imageTintList = tint
                setPadding(pad, pad, pad, pad)
                setOnClickListener { select(index) }
                this@BottomToolsView.addView(this, LayoutParams(size, size).apply { marginStart = pad; marginEnd = pad })
            }
        }
        tools[0].isSelected = true
        menuBinding = ToolMenuBinding(this, tools[0], tools[1], tools[2])
    }

    /** The index of the selected tool. */
    val selectedTool: Int
        get() = tools.indexOfFirst { it.isSelected }

    private fun select(index: Int) {
        tools.forEachIndexed { i, view -> view.isSelected = i == index }
        onToolSelected?.invoke(index)
    }
}
