/*
 * Supplies the collection picker screen to the shared graphic-picker base class. It returns two
 * Epoxy recycler views from the inflated GraphicMenuBinding and two controllers that
 * ControllerFactory builds on first use, and it exposes its own CollectionViewModel as the base's
 * view model. On top of that it adds a collector of the view model's categories and a selection
 * hook that pushes the picked shape to the activity-scoped shape view model. binding is assigned
 * in onCreateView, so every override that reads it must run after that.
 */
package app.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.GraphicMenuBinding
import app.core2.ColorUtils
import app.editor3.BaseViewModel
import app.insertlayer.InsertLayerViewModel as ShapeViewModel
import extensions.collectIn
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import androidx.core.os.bundleOf
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseGraphicPickerFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class CollectionInsertFragment :
    BaseGraphicPickerFragment<ImageGraphicCategory, ImageGraphicShape>() {
    /**
     * Scoped to this fragment by Koin, so the categories it holds live only as long as the
     * fragment does.
     */
    private val collectionViewModel: CollectionViewModel by viewModel()

    /**
     * Shared with the hosting activity, so a shape emitted here reaches any other screen of that
     * activity that holds the same view model.
     */
    private val shapeViewModel: ShapeViewModel by activityViewModel()

    /**
     * lazy accepts the factory directly because ControllerFactory is itself a () -> controller
     * function. The controller is built on first read, once per fragment instance, and typed as
     * BaseListEpoxyController<*>, which is why the accessors below cast it.
     */
    private val categoryController by lazy(ControllerFactory.CATEGORY_CONTROLLER)
    private val collectionController by lazy(ControllerFactory.COLLECTION_CONTROLLER)

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GraphicMenuBinding

    override val viewModel: BaseViewModel
        get() = collectionViewModel

    override fun categoryRecyclerView(): EpoxyRecyclerView {
        return binding.rcvCategory as EpoxyRecyclerView
    }

    override fun itemRecyclerView(): EpoxyRecyclerView {
        return binding.rcvList as EpoxyRecyclerView
    }

    override fun categoryController(): BaseListEpoxyController<ImageGraphicCategory> {
        return categoryController as CollectionCategoryEpoxyController
    }

    override fun itemController(): BaseListEpoxyController<ImageGraphicShape> {
        return collectionController as CollectionEpoxyController
    }

    override fun observeState() {
        super.observeState()
        // The catalogue's pictures fill the grid; the strip keeps its categories.
        collectionViewModel.getCategories().collectIn(viewLifecycleOwner) { itemController().setItems(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = GraphicMenuBinding.inflate(inflater)
        return binding.root
    }

    override fun onItemSelected(item: ImageGraphicShape) {
        shapeViewModel.selectedShape.tryEmit(item)
        val imageGraphicLayer = item

        val keyArray = arrayOfNulls<Pair<String, String>>(1)
        keyArray[0] = Pair(
            "url", imageGraphicLayer.lastPath
        )
        bundleOf(*keyArray.requireNoNulls())
    }
}
