/*
 * Shows graphic categories and shapes in two Epoxy lists through BaseGraphicPickerFragment, whose
 * hooks here hand over the controllers and the recycler views from the inflated binding. A picked
 * shape goes to the activity-scoped InsertLayerViewModel. Shapes are fetched only when the shared
 * selectedTab reports GRAPHIC and isLoaded is still false, and a success writes them into state,
 * which the observer pushes into the shape controller. The binding is set in onCreateView, so the
 * recycler-view hooks must not run before it.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.binding.GraphicMenuBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import config.appConfig
import extensions.collectSafe
import api.integrity.safeApiCall
import app.insertlayer.InsertLayerViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import urls.baseUrl
import utils.putArgument

class GraphicFragment : BaseGraphicPickerFragment<ImageGraphicCategory, ImageGraphicShape>() {

    lateinit var binding: GraphicMenuBinding

    override val viewModel: GraphicItemsViewModel by viewModel()
    /**
     * Scoped to the activity, so the selected tab and the chosen item are shared with anything
     * else in that activity that asks for this view model.
     */
    private val parentViewModel: InsertLayerViewModel by viewModel(ownerProducer = { requireActivity() })
    private val categoryControllerLazy = lazy { GraphicCategoryEpoxyController() }
    private val graphicController =
        lazy { GraphicEpoxyController() }
    override fun categoryController(): BaseListEpoxyController<ImageGraphicCategory> = categoryControllerLazy.value

    override fun itemController(): BaseListEpoxyController<ImageGraphicShape> = graphicController.value

    override fun categoryRecyclerView(): EpoxyRecyclerView = binding.rcvCategory as EpoxyRecyclerView

    override fun itemRecyclerView(): EpoxyRecyclerView = binding.rcvList as EpoxyRecyclerView

    override fun onItemSelected(item: ImageGraphicShape) {
        parentViewModel.select(item)
        putArgument("url" to item.lastPath)
    }

    override fun setupObservers() {
        super.setupObservers()
        // Each emission replaces the whole shape list in the controller.
        viewModel.state.collectSafe(viewLifecycleOwner) {
            graphicController.value.setItems(it)
        }
        parentViewModel.selectedTab.collectSafe(viewLifecycleOwner) {
            if (it == InsertLayerTab.GRAPHIC) {
                // The graphics list is fetched only once per view model
                if (!viewModel.isLoaded) {
                    // The request runs in the view model's scope, so it outlives this view.
                    // isLoaded is set only on success, so after an error the next switch to
                    // GRAPHIC fetches again.
                    viewModel.viewModelScope.launch {
                        val result = safeApiCall {
                            viewModel.apiService.fetchGraphicShapes(
                                baseUrl(appConfig()) + "magiccut/templates/jsons/graphics.json"
                            )
                        }
                        if (result is CustomResult.Success) {
                            viewModel.state.update { result.data }
                            viewModel.isLoaded = true
                        } else if (result is CustomResult.Error) {
                            viewModel.handleError(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigns binding before returning the root, which the recycler-view overrides depend on.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = GraphicMenuBinding.inflate(inflater).apply { binding = this }.root
}
