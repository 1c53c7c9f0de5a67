/*
 * Shows a non-cancelable, undimmed dialog titled from the BUNDLE_TITLE argument, and dismisses
 * itself after sixty seconds if it is still added.
 */
package anime.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.TitleItemBinding
import kotlinx.coroutines.delay
import ixvelio.app.remove.R

class LoadingDialogFragment : DialogFragment() {

    /**
     * Lazy, so the binding is inflated once on first use in onCreateView, and onViewCreated then
     * reuses that same instance.
     */
    private val binding by lazy { TitleItemBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog window exists by then, so the screen behind stays
        // undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument leaves the title empty rather than null.
        binding.titleText.text = arguments?.getString(BUNDLE_TITLE) ?: ""

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(60000)
            if (isAdded) dismiss()
        }
    }

    companion object {
        const val BUNDLE_TITLE = "bundle_title"
    }
}
