/*
 * Hosts the stock photo picker. It inflates its layout by hand, wires two Epoxy lists and a
 * SearchView, and switches between a collections list and a photos list. StockViewModel supplies
 * loadingState and resultState. InsertLayerViewModel supplies searchText and selectedTab and
 * receives searchVisible, query and the stock title. Every view method reads the lateinit binding,
 * so none may run before onCreateView sets it.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import base.BaseFragment
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import app.core2.ColorUtils
import databinding.EditorSubMenuStockFragmentBinding
import app.insertlayer.InsertLayerViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.SearchView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.ActivityProvider

class StockFragment : BaseFragment() {

    lateinit var binding: EditorSubMenuStockFragmentBinding

    /**
     * NONE skips locking, so this must first be read on one thread; kind 1 makes
     * StockViewModelLazy resolve StockViewModel.
     */
    private val stockViewModel: Lazy<ViewModel> =
        lazy(LazyThreadSafetyMode.NONE, StockViewModelLazy(this, ActivityProvider(5, this), 1))

    /**
     * Kind 0 resolves InsertLayerViewModel from the store of the owner that ActivityProvider(4,
     * this) returns.
     */
    private val searchViewModel: Lazy<ViewModel> =
        lazy(LazyThreadSafetyMode.NONE, StockViewModelLazy(this, ActivityProvider(4, this), 0))

    /**
     * Each controller is built on first read, which setupViews does when it attaches them; the
     * cast throws if the factory returns another type.
     */
    val collectionController by lazy { StockControllerFactory(this, 0).invoke() as StockCollectionController }
    val photoController by lazy { StockControllerFactory(this, 1).invoke() as StockPhotoController }

    override fun observeViewModel() {
        super.observeViewModel()
        // All four flows are collected against viewLifecycleOwner, so this must only be called
        // while the fragment's view exists.
        ColorUtils.collectIn(getViewModel().loadingState, viewLifecycleOwner, StockCallback(this, 3))
        ColorUtils.collectIn(getViewModel().resultState, viewLifecycleOwner, StockCallback(this, 4))
        ColorUtils.collectIn(getSearchViewModel().searchText, viewLifecycleOwner, StockCallback(this, 5))
        ColorUtils.collectIn(getSearchViewModel().selectedTab, viewLifecycleOwner, StockCallback(this, 6))
    }

    override fun setupViews() {
        setupBaseViews()
        binding.rcvCollection.setItemSpacingDp(8)
        binding.rcvCollection.setController(collectionController)
        binding.rcvPhoto.setController(photoController)
        val searchView = binding.searchView
        searchView.setTextChangeListener(StockCallback(this, 1))
        searchView.setPerformSearch(StockCallback(this, 2))
        showCollections()
    }

    fun getSearchViewModel(): InsertLayerViewModel {
        return searchViewModel.value as InsertLayerViewModel
    }

    override fun getViewModel(): StockViewModel {
        return stockViewModel.value as StockViewModel
    }

    /** The stock view model, as the stock callbacks read it. */
    val viewModel: StockViewModel
        @JvmName("stockViewModelValue") get() = getViewModel()

    /** Shows the photos of a search or a collection. */
    fun updateSearchVisibility() = updateSearchVisibility(this)

    /** Goes back from a search or a collection to the collections. */
    fun clearSearch() {
        // Clears both the shown title and the stock view model's query, then returns to the
        // collections view.
        getSearchViewModel().setStockTitle("")
        getViewModel().query = ""
        showCollections()
    }

    fun showCollections() {
        binding.rcvCollection.visibility = View.VISIBLE
        binding.rcvPhoto.visibility = View.GONE
        binding.searchView.visibility = View.VISIBLE
        // Also resets the shared search state, so searchVisible is false and query is empty while
        // collections show.
        getSearchViewModel().searchVisible.value = false
        getSearchViewModel().query.value = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment container attaches the returned root itself.
        val view = inflater.inflate(R.layout.editor_sub_menu_stock_fragment, null, false)
        // missingId always holds the id being looked up, so the exception names the first absent
        // view, e.g. rcv_photo when rcv_collection exists but rcv_photo does not.
        var missingId = R.id.rcv_collection
        val rcvCollection = ViewBindings.findChildViewById<View>(view, R.id.rcv_collection) as EpoxyRecyclerView?
        if (rcvCollection != null) {
            missingId = R.id.rcv_photo
            val rcvPhoto = ViewBindings.findChildViewById<View>(view, R.id.rcv_photo) as EpoxyRecyclerView?
            if (rcvPhoto != null) {
                missingId = R.id.search_view
                val searchView = ViewBindings.findChildViewById<View>(view, R.id.search_view) as SearchView?
                if (searchView != null) {
                    val root = view as LinearLayout
                    binding = EditorSubMenuStockFragmentBinding(root, rcvCollection, rcvPhoto, searchView)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val INITIAL_INDEX: Int = 0

        @JvmStatic
        fun updateSearchVisibility(fragment: StockFragment) {
            fragment.binding.rcvCollection.visibility = View.GONE
            fragment.binding.rcvPhoto.visibility = View.VISIBLE
            // The search field stays shown only while it holds non-blank text, e.g. "cats" keeps
            // it VISIBLE but "  " hides it.
            fragment.binding.searchView.visibility =
                if (!fragment.binding.searchView.getText().isBlank()) View.VISIBLE else View.GONE
            // searchVisible is the opposite of the field's visibility: blank text hides the field
            // and sets the flag true.
            fragment.getSearchViewModel().searchVisible.value =
                fragment.binding.searchView.getText().isBlank()
        }
    }
}
