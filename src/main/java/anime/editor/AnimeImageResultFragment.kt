/*
 * Shows the image result with compare, undo and redo controls bound to the activity-scoped
 * AnimeEditorViewModel. The view binding lives from onCreateView to onDestroyView, and getBinding
 * fails outside that span. onViewCreated wires the buttons and then starts
 * AnimeImageResultCollector, which passes each state to updateUi. updateUi calls back into
 * loadImage and getBinding. Holding the compare button flips vSnapPad with rotationY 180 until the
 * finger lifts or the gesture is cancelled.
 */
package anime.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ServiceItemBinding
import coil.imageLoader
import coil.load
import lifecycle.launchWithViewLifecycle
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R
import ui.ViewModelHooks
import java.io.File

class AnimeImageResultFragment : Fragment(R.layout.fragment_anime_image_result) {
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the released
     * view is not kept alive.
     */
    private var binding: ServiceItemBinding? = null
    /**
     * Activity-scoped, so the same instance outlives this fragment's view and is shared within the
     * activity.
     */
    val viewModel by activityViewModel<AnimeEditorViewModel>()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? =
        super.onCreateView(inflater, group, bundle)?.also {
            binding = ServiceItemBinding.bind(it)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        ViewModelHooks.bindOnResume(this, viewModel)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener;
        // without it, no ACTION_UP would arrive to undo the flip. UP and CANCEL both call
        // performClick, return its result and reset rotationY to 0.
        getBinding().btnCompare.setOnTouchListener { vef: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_UP -> vef.performClick().also { binding?.vSnapPad?.rotationY = 0f }
                MotionEvent.ACTION_CANCEL -> vef.performClick().also { binding?.vSnapPad?.rotationY = 0f }
                MotionEvent.ACTION_DOWN -> true.also { binding?.vSnapPad?.rotationY = 180f }
                else -> false
            }
        }
        getBinding().btnUndo.setOnClickListener { viewModel.undo() }
        getBinding().btnRedo.setOnClickListener { viewModel.redo() }
        // Started after the buttons are wired, because updateUi reads the binding on every state.
        launchWithViewLifecycle { AnimeImageResultCollector(this@AnimeImageResultFragment) }
        ViewModelHooks.bindOnViewCreated(this, viewModel)
    }

    fun loadImage(path: String) {
        // Clears the zoom engine before each new image is loaded.
        getBinding().zoomLayout.engine.clear()
        val imageView = getBinding().vSnapPad
        val file = File(path)
        // A builder derived from the context's shared loader, so crossfade applies to this request
        // only and the shared loader stays unchanged.
        val loaderBuilder = requireContext().imageLoader.newBuilder()
        loaderBuilder.crossfade(true)
        imageView.load(file, loaderBuilder.build())
    }

    /**
     * Throws IllegalArgumentException when called before onCreateView or after onDestroyView.
     */
    fun getBinding() = requireNotNull(binding)

    companion object {
        /** Marker read by the page's listeners; it carries no state. */
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
