package app.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.GraphicMenuBinding
import app.core2.ColorUtils
import app.editor3.BaseViewModel
import app.editor3.FragmentLookup
import app.editor3.ViewModelInitializer
import app.insertlayer.ShapeViewModel
import app.restyle.StateObserver
import com.airbnb.epoxy.EpoxyRecyclerView
import androidx.core.os.bundleOf
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseGraphicPickerFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/**
 * Picker that shows collection categories in one list and the shapes of a category in the other.
 */
class CollectionInsertFragment :
    BaseGraphicPickerFragment<ImageGraphicCategory, ImageGraphicShape>() {
    /**
     * NONE skips locking, so each of these lazies must first be read from a single thread.
     */
    private val collectionViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, FragmentLookup(29, this), 25)
    )

    private val shapeViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, FragmentLookup(28, this), 24)
    )

    /**
     * Each fragment gets its own controller, because the shared factory builds a new one on every
     * call.
     */
    private val categoryController by lazy(ControllerFactory.CATEGORY_CONTROLLER)
    private val collectionController by lazy(ControllerFactory.COLLECTION_CONTROLLER)

    /**
     * Set in onCreateView; calling the view getters before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GraphicMenuBinding

    override fun getViewModel(): BaseViewModel {
        // The cast throws if the initializer yields a different view model type.
        return collectionViewModel as CollectionViewModel
    }

    override fun getCategoryView(): EpoxyRecyclerView {
        return binding.rcvCategory as EpoxyRecyclerView
    }

    override fun getItemView(): EpoxyRecyclerView {
        return binding.rcvList as EpoxyRecyclerView
    }

    override fun getCategoryController(): BaseListEpoxyController<*> {
        return categoryController as CollectionCategoryEpoxyController
    }

    override fun getItemController(): BaseListEpoxyController<*> {
        return collectionController as CollectionEpoxyController
    }

    override fun observeState() {
        // The base observers are registered first, and then the categories flow is observed for as
        // long as the view lifecycle lasts.
        super.observeState()
        ColorUtils.observe(
            (collectionViewModel as CollectionViewModel).getCategories(),
            viewLifecycleOwner,
            StateObserver(this, 5)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = GraphicMenuBinding.inflate(inflater)
        return binding.root
    }

    override fun onItemSelected(item: ImageGraphicShape) {
        (shapeViewModel as ShapeViewModel).selectedShape.a(item)
        val imageGraphicLayer = item

        // A single "url" entry taken from the chosen item's lastPath.
        val keyArray = arrayOfNulls<Pair<String, String>>(1)
        keyArray[0] = Pair(
            "url", imageGraphicLayer.lastPath
        )
        bundleOf(*keyArray.requireNoNulls())
    }
}
