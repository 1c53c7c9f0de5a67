/*
 * Bottom sheet dialog fragment hosting the save options screen in Compose. onCreate seeds the view
 * model state with the template from the arguments. onCreateDialog opens the sheet expanded with a
 * dismiss-on-collapse callback. onCreateView inflates the binding, sets the Compose content and
 * logs a launch event. onViewCreated wires the close and continue buttons and starts collecting
 * price state; the binding exists only between onCreateView and onDestroyView.
 */
package app.passport.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.get
import app.common.collect
import app.theme.AppTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.unity3d.services.ads.operation.load.kACz.YCCKQzIgeQK
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.NorviTraBottomSheetSaveOptionsBinding
import ixvelio.app.remove.norvitra.data.PassportTemplate

class SaveOptionsSheet : BottomSheetDialogFragment() {
    private var _binding: NorviTraBottomSheetSaveOptionsBinding? = null
    /**
     * Reading binding outside the view lifecycle throws IllegalArgumentException instead of
     * returning null.
     */
    private val binding
        get() = _binding ?: throw IllegalArgumentException(YCCKQzIgeQK.TULeiSXDxJDG.toString())

    /**
     * The view model is built on first access by a factory that takes three dependencies from Koin
     * plus the application context. LazyThreadSafetyMode.NONE adds no synchronization, so first
     * access must come from one thread.
     */
    private val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) {
        val factory = viewModelFactory { initializer { NorviTraViewModel(get(), get(), requireContext().applicationContext, get()) } }
        ViewModelProvider(this, factory)[NorviTraViewModel::class.java]
    }

    val viewModel: NorviTraViewModel
        get() = viewModelLazy.value as NorviTraViewModel

    companion object {
        const val DEFAULT_MODE = 0
    }

    /** The sheet's views; valid between onCreateView and onDestroyView. */
    fun requireBinding(): NorviTraBottomSheetSaveOptionsBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val template =
            @Suppress("DEPRECATION") arguments?.getParcelable<PassportTemplate>("template")
        // Runs before any view exists, so the first composition already sees the template. A
        // missing argument sets the template to null.
        viewModel.uiState.update { it.copy(template = template) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(DismissOnCollapseCallback(this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = NorviTraBottomSheetSaveOptionsBinding.inflate(inflater, container, false)
        // Disposes the composition when the view tree's lifecycle is destroyed, in step with the
        // binding being cleared in onDestroyView.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AppTheme {
                SaveOptionsContent(this@SaveOptionsSheet)
            }
        }

        val bundle = Bundle()
        Firebase.analytics.logEvent("PASSPORT_MAKER_SAVE_OPTION_LAUNCH", bundle)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view be collected while the fragment lives on; later
        // binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons share one listener class, told apart by 0 for close and 1 for continue.
        binding.close.setOnClickListener(SaveOptionsClickListener(this, 0))
        binding.buttonContinue.setOnClickListener(SaveOptionsClickListener(this, 1))

        collect(this, PriceStateCollector(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
