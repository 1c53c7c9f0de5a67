package toolmenu

import android.content.Context
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

/** The height of [tool]'s menu in pixels: the sticker and text pages are the tallest. */
fun getToolMenuHeight(tool: EditorTool, context: Context): Int {
    val res = when (tool) {
        EditorTool.FILTER -> R.dimen.editor_menu_height_filter
        EditorTool.CROP -> R.dimen.editor_menu_height_crop
        EditorTool.ADJUST -> R.dimen.editor_menu_height_adjust
        EditorTool.STICKER, EditorTool.TEXT -> R.dimen.editor_menu_height_graphic
    }
    return context.resources.getDimensionPixelSize(res)
}
