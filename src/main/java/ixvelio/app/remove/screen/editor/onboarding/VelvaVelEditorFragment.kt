/*
 * Shows the demo editor for the picture chosen on the previous page. onCreate starts the scan of
 * args.index only on a first creation. onViewCreated gives close and remove an EditorClickListener
 * with actions 0 and 1, and runs ObserveEditorStateCoroutine on this fragment whenever the view is
 * started. The binding and the tooltip live with the view and are released in onDestroyView.
 */
package ixvelio.app.remove.screen.editor.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.velvaVel.EditorClickListener
import app.velvaVel.ObserveEditorStateCoroutine
import app.velvaVel.VelvaVelEditorFragmentArgs
import app.velvaVel.VelvaVelEditorViewModel
import app.velvaVel.scan
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The demo's editor: the chosen picture with its objects detected (a bundled scan) and the
 * suggested ones marked; Remove shows the removal and then opens the result.
 */
class VelvaVelEditorFragment : Fragment() {

    /**
     * Exposed as a JVM field; the view model is resolved on the first read of viewModel, which
     * onCreate makes on a first creation.
     */
    @JvmField
    val viewModelLazy: Lazy<VelvaVelEditorViewModel> = viewModel()

    val viewModel: VelvaVelEditorViewModel
        get() = viewModelLazy.value

    val args: VelvaVelEditorFragmentArgs by navArgs()

    private var _binding: VelvaVelBindings.Editor? = null
    val binding: VelvaVelBindings.Editor
        get() = _binding ?: throw IllegalStateException("The view is not created")

    /** The onboarding tooltip on the remove button, while it shows. */
    var tooltip: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment skips the scan, since its view model, kept across recreation,
        // already holds it.
        if (savedInstanceState == null) {
            viewModel.scan(args.index)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = VelvaVelBindings.Editor.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener(EditorClickListener(this, 0))
        binding.vRemove.setOnClickListener(EditorClickListener(this, 1))
        viewLifecycleOwner.lifecycleScope.launch {
            // Restarts the observer each time the view reaches STARTED and cancels it when the
            // view stops, so no state is applied to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ObserveEditorStateCoroutine(this@VelvaVelEditorFragment).run()
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed before the binding is dropped, so the popup does not stay on screen without
        // the view it belongs to.
        tooltip?.dismiss()
        tooltip = null
        super.onDestroyView()
        _binding = null
    }
}
