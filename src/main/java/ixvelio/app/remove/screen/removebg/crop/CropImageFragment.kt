/*
 * Each numbered line's comment belongs to a lifecycle step. onCreate copies the navigation
 * arguments into the crop view model. onCreateView holds the binding until onDestroyView.
 * onViewCreated wires the done and close buttons, the ratio row and three collectors that run
 * while the view is at least STARTED. A ratio tap goes through applyRatio into the view model's
 * selectedRatio, and the collector of that flow passes it back to the row controller, which
 * redraws the highlight.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ColorPickerDialogBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.canhub.cropper.CropImageView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The background eraser's crop page. It shows the whole picture (navigation argument bitmapPath)
 * with a crop frame and a row of ratios; Done crops the picture and its mask (maskPath) to the
 * frame and hands both back to the eraser, Close goes back unchanged.
 */
class CropImageFragment : Fragment() {

    /** Valid between onCreateView and onDestroyView. */
    @JvmField
    var binding: ColorPickerDialogBinding? = null

    /**
     * Fragment-scoped; holds the two paths, the UI state and the selected ratio.
     */
    val viewModel: CropViewModel by viewModel()

    /** The whole screen's cut-out state, which takes the cropped result. */
    @JvmField
    val removeBackgroundViewModel: Lazy<app.remove.process.RemoveBackgroundViewModel> = activityViewModel()

    /**
     * Created on first use in onViewCreated; a later view of this fragment reuses the same
     * controller and its listener.
     */
    @JvmField
    val ratioController: Lazy<RatioEpoxyController> = lazy(LazyThreadSafetyMode.NONE) { RatioEpoxyController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so both paths are set before onViewCreated reads bitmapPath.
        val args = CropImageFragmentArgs.fromBundle(requireArguments())
        viewModel.bitmapPath = args.bitmapPath
        viewModel.maskPath = args.maskPath
        Firebase.analytics.logEvent("REMOVEBG_RESULT_CROP_LAUNCH", Bundle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ColorPickerDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same listener class serves both buttons; selector 0 is done and 1 is close.
        view.requireViewById<View>(R.id.crop_done).setOnClickListener(CropClickListener(this, 0))
        view.requireViewById<View>(R.id.crop_close).setOnClickListener(CropClickListener(this, 1))

        val controller = ratioController.value
        // The controller passes the tapped ratio as an untyped value, hence the cast.
        controller.setOnRatioSelected { ratio ->
            applyRatio(ratio as AspectRatio2)
            Unit
        }
        view.requireViewById<EpoxyRecyclerView>(R.id.crop_ratio_list).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            setController(controller)
        }

        // A single-value flow, so the picture is set once each time collection restarts.
        val imageUri = flowOf(Uri.fromFile(File(viewModel.bitmapPath ?: "")))
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view stops and start again from scratch at
            // STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { imageUri.collectLatest(SetImageUriCoroutine(this@CropImageFragment, null) as suspend (Any?) -> Unit) }
                launch {
                    viewModel.uiState.collectLatest(
                        RatioStateCollector(this@CropImageFragment, this, null) as suspend (Any?) -> Unit
                    )
                }
                // The highlight follows the view model, not the tap, so any writer of
                // selectedRatio moves it.
                launch {
                    viewModel.selectedRatio.collectLatest { controller.selectedRatio = it as AspectRatio2? }
                }
            }
        }
    }

    /** Sets the crop frame to the ratio and marks it as the chosen one. */
    private fun applyRatio(ratio: AspectRatio2) {
        // Stored before the view check, so the choice is kept even when no crop view exists.
        viewModel.selectedRatio.value = ratio
        val cropView = binding?.cropImageView as CropImageView? ?: return
        when (ratio) {
            is FixedRatio -> {
                cropView.setAspectRatio(ratio.aspectRatioX, ratio.aspectRatioY)
                cropView.setFixedAspectRatio(true)
            }
            // The ratio comes from the whole picture's rectangle; if that is missing or empty, the
            // frame keeps its current ratio but ORIGINAL is still marked.
            PresetRatio.ORIGINAL -> {
                val whole = cropView.wholeImageRect
                if (whole != null && whole.width() > 0 && whole.height() > 0) {
                    cropView.setAspectRatio(whole.width(), whole.height())
                    cropView.setFixedAspectRatio(true)
                }
            }
            else -> cropView.clearAspectRatio()
        }
        // The event carries the row's label, for example "16:9" or "Free".
        Firebase.analytics.logEvent("REMOVEBG_RESULT_CROP_CLICK_RATIO", Bundle().apply { putString("ratio", RatioEpoxyController.label(ratio)) })
    }
}
