/*
 * onCreate builds a PermissionHelper on the host activity. On a first creation only, it also asks
 * the view model to load the before and after pictures of args.index. onViewCreated gives close,
 * try now and save a ResultClickListener with actions 0, 1 and 2. It then collects uiState while
 * the view is started and passes each state to a ResultStateCollector built for this fragment.
 */
package ixvelio.app.remove.screen.editor.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.velvaVel.ResultClickListener
import app.velvaVel.ResultStateCollector
import app.velvaVel.SaveResultViewModel
import app.velvaVel.UiState
import app.velvaVel.VelvaVelResultArgs
import app.velvaVel.loadImages
import ixvelio.app.remove.screen.picker.PermissionHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The demo's result: the picture before and after its objects were erased. Save puts the result
 * in the gallery (after the storage permission), Try now opens the picker for the real tool, close
 * ends the demo.
 */
class VelvaVelResultFragment : Fragment() {

    /**
     * Kept as the Lazy itself and exposed as a JVM field; each use goes through value, which
     * creates the view model on first access.
     */
    @JvmField
    val viewModel: Lazy<SaveResultViewModel> = koinViewModel()

    private val args: VelvaVelResultArgs by navArgs()

    /** Asks for the storage permission before a save; set while the fragment is attached. */
    @JvmField
    var permissionHelper: PermissionHelper? = null

    private var _binding: VelvaVelBindings.Result? = null
    val binding: VelvaVelBindings.Result
        get() = _binding ?: throw IllegalStateException("The view is not created")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made in onCreate, while the fragment is attached, so requireActivity succeeds; a
        // recreated fragment gets a fresh helper.
        permissionHelper = PermissionHelper(requireActivity())
        // Skipped after recreation, because the view model keeps what loadImages already produced.
        if (savedInstanceState == null) {
            viewModel.value.loadImages(args.index)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = VelvaVelBindings.Result.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener(ResultClickListener(this, 0))
        binding.btnTryNow.setOnClickListener(ResultClickListener(this, 1))
        binding.btnSave.setOnClickListener(ResultClickListener(this, 2))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of a state that is still running when a newer
                // one arrives, so only the latest state finishes reaching the views.
                viewModel.value.uiState.collectLatest(ResultStateCollector(this@VelvaVelResultFragment, null) as suspend (UiState) -> Unit)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
