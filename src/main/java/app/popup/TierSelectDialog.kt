/*
 * Shows a bottom sheet for picking one of two tiers for the service named in the "BUNDLE_SERVICE"
 * argument. The host becomes the listener when it implements TierSelectListener; otherwise
 * listener stays null unless it is set from outside. onViewCreated wires the two tier buttons and
 * a debounced close, logs a launch event and starts TierCounterCoroutine, which updates a label
 * from the view model's count flow.
 */
package app.popup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import binding.DialogContainer
import callback.CloseCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.launchInLifecycle
import extensions.setDebouncedClick
import initializer.BindingInitializer
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class TierSelectDialog : BottomSheetDialogFragment(), TierSelectListenerHolder {

    override var listener: TierSelectListener? = null

    @JvmField
    val bindingLazy = lazy(BindingInitializer(this, 16))

    val viewModel by viewModel<YearlyPlanViewModel>()

    val binding: DialogContainer
        get() = bindingLazy.value as DialogContainer

    val serviceName: String
        get() = arguments?.getString("BUNDLE_SERVICE") ?: ""


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is checked at attach time, so a listener set earlier is replaced only by a host
        // that implements the interface.
        if (context is TierSelectListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reading binding creates it through the lazy initializer, so its first access happens
        // here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstTierButton.setOnClickListener(TierSelectClickListener(this, 0))
        binding.secondTierButton.setOnClickListener(TierSelectClickListener(this, 1))
        // Close goes through setDebouncedClick with CloseCallback kind 4, unlike the tier buttons'
        // plain listeners.
        binding.ivClose.setDebouncedClick(CloseCallback(this, 4))

        Bundle().also {
            Firebase.analytics.logEvent(
                "POPUP_SELECT_TIER_LAUNCH", it.apply {
                    // session_id and image_id are always sent empty; only service_mode carries a
                    // value.
                    putString("session_id", "")
                    putString("image_id", "")
                    putAll(bundleOf("service_mode" to serviceName))
                }
            )
        }

        // This is started last, after the views and listeners are in place, so the first count
        // update finds a bound view.
        launchInLifecycle(TierCounterCoroutine(this))
    }

    companion object {
        /** Read by the Java listeners' class-init access; carries no value. */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
