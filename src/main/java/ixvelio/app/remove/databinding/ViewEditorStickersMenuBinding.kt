/*
 * Inflates the sticker menu directly into a parent and binds to that parent. The layout's views
 * end up as children of parent, so parent itself is the binding's root and the place where rvTab
 * and stickerViewpager are found.
 */
package ixvelio.app.remove.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.binding.TemplateEmptyItemViewBinding.Companion.required
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

/** The photo editor's sticker menu (layout view_editor_stickers_menu): tabs and pages. */
class ViewEditorStickersMenuBinding(
    @JvmField val root: View,
    @JvmField val rvTab: EpoxyRecyclerView,
    @JvmField val stickerViewpager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /** Inflated into [parent]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewEditorStickersMenuBinding {
            // With a non-null parent and no attach flag, inflate attaches the layout to parent and
            // returns parent, so the lookups below search all of parent and getRoot returns parent
            // rather than the menu's own top view.
            inflater.inflate(R.layout.view_editor_stickers_menu, parent)
            return ViewEditorStickersMenuBinding(parent, required(parent, R.id.rv_tab), required(parent, R.id.sticker_viewpager))
        }
    }
}
