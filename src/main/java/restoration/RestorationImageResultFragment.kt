/*
 * Shows the restoration's before/after image result. The root view inflated from the layout is
 * treated as a BeforeAfterImageSlider and wrapped in a binding that exists only between
 * onCreateView and onDestroyView. Once the view exists, a collector is launched through
 * ViewScopeLauncher to push RestorationViewModel state into the slider. The view model hooks are
 * called both on view creation and on resume.
 */
package restoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import coroutine.ViewScopeLauncher
import app.editor3.FragmentLookup
import lookup.ViewModelLookup
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ui.ViewModelHooks
import viewbinding.ImageResultBinding

class RestorationImageResultFragment : Fragment(R.layout.fragment_restoration_image_result) {
    private var binding: ImageResultBinding? = null
    @JvmField
    val viewModel: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelLookup(this, FragmentLookup(23, this), 19))

    companion object {
        const val UNSET = 0
    }

    /**
     * Throws IllegalArgumentException if called before onCreateView set the binding or after
     * onDestroyView cleared it, so callers may use it only while the view exists.
     */
    fun getBinding(): ImageResultBinding {
        val current = binding
        if (current == null) {
            throw IllegalArgumentException("Required value was null.")
        }
        return current
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val superView = super.onCreateView(inflater, group, bundle)
        if (superView != null) {
            // The cast throws ClassCastException if the layout's root is not a
            // BeforeAfterImageSlider, and the same slider is passed as both the root and the
            // slider of the binding.
            val slider = superView as BeforeAfterImageSlider
            binding = ImageResultBinding(slider, slider, 5)
        }
        return superView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        ViewModelHooks.bindOnResume(this, this.viewModel.value as RestorationViewModel)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ViewScopeLauncher.launchInView(this, ResultStateCollector(this))
        ViewModelHooks.bindOnViewCreated(this, this.viewModel.value as RestorationViewModel)
    }
}
