/*
 * Supplies a ViewPager2 with one page per insert-layer tab: the page count is the tab list's size,
 * and each position gets a new fragment chosen by the tab at that index, so pages follow the
 * list's order.
 */
package app.insertlayer

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.collection.CollectionInsertFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab

/** The pages of an insert or replace layer sheet, one per tab, in the tabs' order. */
class InsertLayerPagerAdapter(
    host: Fragment,
    private val tabs: List<InsertLayerTab>,
) : FragmentStateAdapter(host) {

    override fun getItemCount(): Int = tabs.size

    /**
     * This when has no else branch, so adding an InsertLayerTab value stops it compiling until
     * that tab is given a page here.
     */
    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        InsertLayerTab.GALLERY -> GalleryFragment()
        InsertLayerTab.GRAPHIC -> GraphicFragment()
        InsertLayerTab.STOCK -> StockFragment()
        InsertLayerTab.COLLECTION -> CollectionInsertFragment()
    }
}
