/*
 * Shows one category's effects in a two-column Epoxy grid fed by the activity-wide
 * EffectSelectionViewModel. onCreateView wraps the inflated root in a binding. onViewCreated wires
 * the layout manager, controller and callback, then collects the shared UI state and pushes this
 * fragment's category list into the controller. onDestroyView drops the binding.
 */
package ixvelio.app.remove.screen.anime.effects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StickerPageBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R
import extensions.launchOnViewLifecycle

/**
 * A Fragment showing the effects of one category.
 *
 * Components:
 * - EpoxyRecyclerView: Displays the grid of effects
 * - EpoxyController: Manages the rendering of effect items
 * - GridLayoutManager: Arranges items in a 2-column grid
 */

class EffectsFragment : Fragment(R.layout.fragment_effects) {
    /**
     * Non-null only between onCreateView and onDestroyView, so the binding does not outlive the
     * view.
     */
    private var binding: StickerPageBinding? = null

    private val viewModel: EffectSelectionViewModel by activityViewModel()
    @JvmField
    val controllerLazy: Lazy<EffectsEpoxyController> = lazy { EffectsEpoxyController() }
    /**
     * Created once per fragment instance, so the same controller is reattached if the view is
     * recreated.
     */
    private val controller by controllerLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            // The layout root must itself be an EpoxyRecyclerView; any other root type makes this
            // cast throw.
            val recyclerView = view as EpoxyRecyclerView
            binding = StickerPageBinding(recyclerView, recyclerView)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast if onCreateView produced no view and therefore no binding.
        val binding = requireNotNull(this.binding)

        binding.pageRecyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            setController(controller)
            setItemSpacingDp(12)
        }

        // Set up callback and state observation
        controller.setCallback(EffectsEpoxyCallback(this))

        // Add states observation
        launchOnViewLifecycle {
            // The fragment must be created with a "category" string argument; without it this line
            // throws.
            val category = arguments?.getString("category")!!
            // mapNotNull skips states that have no entry for this category, and collectLatest
            // drops an unfinished update when a newer list arrives.
            viewModel._uiState
            .mapNotNull { state -> state.categoryToEffects[category] }
            .collectLatest { webPages ->
                controller.setData(
                    effects = webPages,
                    loading = false
                )
            }
        }
    }
}
