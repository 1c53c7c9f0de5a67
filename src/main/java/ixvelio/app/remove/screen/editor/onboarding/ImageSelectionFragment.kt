/*
 * Shows the demo's picture list and reacts to taps. onViewCreated gives each of the six picture
 * views, and the close button with -1, an ImageSelectionClickListener that holds this fragment and
 * that number. It then fills the pictures from deps in a coroutine. selectImage logs the pick and
 * navigates to the editor, and the binding exists only from onCreateView to onDestroyView.
 */
package ixvelio.app.remove.screen.editor.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.velvaVel.ImageSelectionClickListener
import app.velvaVel.ToEditorAction
import app.velvaVel.VelvaVelDeps
import app.velvaVel.loadBitmap
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** The demo's first page: six bundled pictures to try; a pick opens it in the editor. */
class ImageSelectionFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep views after
     * its layout is destroyed.
     */
    private var _binding: VelvaVelBindings.ImageSelection? = null
    val binding: VelvaVelBindings.ImageSelection
        get() = _binding ?: throw IllegalStateException("The view is not created")

    private val deps: VelvaVelDeps by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = VelvaVelBindings.ImageSelection.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listener actions 0 to 5 pick pictures 1 to 6; any other action closes the demo.
        binding.demos.forEachIndexed { index, imageView ->
            imageView.setOnClickListener(ImageSelectionClickListener(this, index))
        }
        binding.ivClose.setOnClickListener(ImageSelectionClickListener(this, -1))
        // Runs in the view's lifecycle scope, so the loads are cancelled together with the view.
        // Pictures are numbered from 1, so demos[0] gets picture 1, and a null bitmap leaves that
        // view as the layout set it.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.demos.forEachIndexed { index, imageView ->
                deps.loadBitmap(index + 1)?.let { imageView.setImageBitmap(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Opens the demo picture [index] (1 to 6) in the editor. */
    fun selectImage(index: Int) {
        Firebase.analytics.logEvent("SUPER_ERASE_ONBOARDING_SELECT_IMAGE", bundleOf("index" to index))
        findNavController().navigate(ToEditorAction(index))
    }
}
