package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ToolMenuBinding
import ixvelio.app.remove.R

/**
 * The object remover's tool switcher: the detected objects, the brush and the lasso. One tool is
 * selected at a time; a tap selects it and tells [onToolSelected] (see the TOOL_ constants).
 */
class BottomToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The tools' icons, as the screen's handlers look them up. */
    @JvmField
    val menuBinding: ToolMenuBinding

    /** Called with the tool the user picked. */
    var onToolSelected: ((Int) -> Unit)? = null

    /** The selected tool. */
    var selectedTool: Int = TOOL_OBJECT
        private set

    private val icons: List<ImageView>

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val objectIcon = addTool(R.drawable.ic_remove_object, R.string.remove_object_tool_object, TOOL_OBJECT)
        val brushIcon = addTool(R.drawable.ic_tool_brush, R.string.remove_object_tool_brush, TOOL_BRUSH)
        val lassoIcon = addTool(R.drawable.ic_tool_lasso, R.string.remove_object_tool_lasso, TOOL_LASSO)
        icons = listOf(objectIcon, brushIcon, lassoIcon)
        menuBinding = ToolMenuBinding(this, brushIcon, lassoIcon, objectIcon)
        objectIcon.isSelected = true
    }

    private fun addTool(iconRes: Int, labelRes: Int, tool: Int): ImageView {
        val column = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
        }
        val icon = ImageView(context).apply {
            setImageResource(iconRes)
            contentDescription = context.getString(labelRes)
            setOnClickListener { select(tool) }
        }
        val label = TextView(context).apply {
            setText(labelRes)
            gravity = Gravity.CENTER
        }
        column.addView(icon)
        column.addView(label)
        addView(column, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        return icon
    }

    /** Selects a tool as a tap on its icon does. */
    fun select(tool: Int) {
        selectedTool = tool
        icons.forEachIndexed { index, icon -> icon.isSelected = index == tool }
        onToolSelected?.invoke(tool)
    }

    companion object {
        const val TOOL_OBJECT = 0
        const val TOOL_BRUSH = 1
        const val TOOL_LASSO = 2
    }
}
