/*
 * Binds an already inflated filter menu view. bind keeps the given view as root and finds the tab
 * layout and the filter list in it with required, so the caller must pass a view from
 * view_editor_filter_menu.
 */
package ixvelio.app.remove.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.TemplateEmptyItemViewBinding.Companion.required
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R

/** The photo editor's filter menu (layout view_editor_filter_menu): tabs and filter list. */
class ViewEditorFilterMenuBinding(
    @JvmField val root: View,
    @JvmField val rvTab: TabLayout,
    @JvmField val rvFilter: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): ViewEditorFilterMenuBinding =
            ViewEditorFilterMenuBinding(view, required(view, R.id.rv_tab), required(view, R.id.rv_filter))
    }
}
