/*
 * Holds the stock page's views, passed in ready-made to the constructor: the collection list, the
 * photo list and the search box, with root a LinearLayout that getRoot returns as a plain View.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.melvovan.customview.SearchView

/** The stock photo page of the insert-layer sheet (layout editor_sub_menu_stock_fragment). */
class EditorSubMenuStockFragmentBinding(
    @JvmField val root: LinearLayout,
    @JvmField val rcvCollection: EpoxyRecyclerView,
    @JvmField val rcvPhoto: EpoxyRecyclerView,
    @JvmField val searchView: SearchView,
) : ViewBinding {
    override fun getRoot(): View = root
}
