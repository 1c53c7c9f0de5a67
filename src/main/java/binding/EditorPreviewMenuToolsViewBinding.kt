/*
 * Groups the editor preview's tool menu views: two Epoxy lists plus the filter and template menus.
 * It has no inflate, so whoever creates it passes in views they have already found, along with a
 * variant number.
 */
package binding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.screen.preview.customview.TemplateMenuView
import ixvelio.app.remove.screen.preview.lut.IxviVelMenuView

/** The editor preview's tool menus (layout editor_preview_menu_tools_view, variant 3). */
class EditorPreviewMenuToolsViewBinding(
    @JvmField val root: View,
    @JvmField val allTools: EpoxyRecyclerView,
    @JvmField val menuFilter: IxviVelMenuView,
    @JvmField val menuTemplate: TemplateMenuView,
    @JvmField val portraitTools: EpoxyRecyclerView,
    @JvmField val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
