package ixvelio.app.remove.screen.photoeditor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.photoeditor.crop.CropItemDefaults
import ixvelio.app.remove.screen.photoeditor.crop.CropMenuView
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView

/**
 * The area under the photo that holds the open tool's menu: filters, crop ratios, adjustments,
 * stickers or text styles. [setTool] shows the menu of a tool.
 */
class EditorToolMenuView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val menuFilter = FilterMenuView(context, null)
    val menuCrop = CropMenuView(context, null)
    val menuAdjust = AdjustMenuView(context, null)
    val menuSticker = StickerMenuView(context, null)
    val menuText = TextMenuView(context, null)

    /** The menus by role, as the editor resets them when the photo is exported. */
    val binding = Menus(this, menuFilter, menuCrop, menuAdjust, GraphicMenus(menuSticker, menuText))

    /** The tool whose menu shows; null before the first [setTool]. */
    var currentTool: EditorTool? = null
        private set

    init {
        listOf<View>(menuFilter, menuCrop, menuAdjust, menuSticker, menuText).forEach { menu ->
            addView(menu, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            menu.isVisible = false
        }
        menuCrop.setCropOptions(CropItemDefaults.all())
    }

    fun setTool(tool: EditorTool) {
        currentTool = tool
        menuFilter.isVisible = tool == EditorTool.FILTER
        menuCrop.isVisible = tool == EditorTool.CROP
        menuAdjust.isVisible = tool == EditorTool.ADJUST
        menuSticker.isVisible = tool == EditorTool.STICKER
        menuText.isVisible = tool == EditorTool.TEXT
        if (tool == EditorTool.CROP) menuCrop.clearSelectedCrop()
    }

    /** The tool menus under the names the editor reads them by. */
    class Menus(
        @JvmField val root: EditorToolMenuView,
        @JvmField val filterMenu: FilterMenuView,
        @JvmField val cropMenu: CropMenuView,
        @JvmField val adjustMenu: AdjustMenuView,
        @JvmField val graphicMenu: GraphicMenus,
    )

    /** The sticker and text menus, which the graphic tools share. */
    class GraphicMenus(@JvmField val stickerMenu: StickerMenuView, @JvmField val textMenu: TextMenuView) {
        /** Back to the first page of each menu. */
        fun reset() {
            stickerMenu.scrollTo(0, 0)
            textMenu.scrollTo(0, 0)
        }
    }
}
