/*
 * Shows a centred, non-cancellable confirmation dialog whose texts and button actions are set on
 * its public fields before it is shown. onCreateView creates the binding on first access and
 * styles the window. onViewCreated copies the fields into the views and wires both buttons, each
 * of which runs its optional action and then dismisses.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import binding.InfoDialogBinding
import initializer.BindingInitializer
import ixvelio.app.remove.R

class InfoDialog : DialogFragment() {

    val bindingLazy = lazy(BindingInitializer(this, 12))

    val binding: InfoDialogBinding
        get() = bindingLazy.value as InfoDialogBinding

    /**
     * Either action may be null, in which case its button only dismisses.
     */
    @JvmField var cancelAction: (() -> Unit)? = null
    @JvmField var confirmAction: (() -> Unit)? = null

    @JvmField var subtitle: String = ""
    @JvmField var title: String = ""
    @JvmField var confirmLabel: String = ""
    @JvmField var body: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        // Back presses and outside taps do not close the dialog, so it ends only through its two
        // buttons.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty subtitle hides its view instead of leaving a blank line.
        if (subtitle.isNotEmpty()) {
            binding.subtitleView.text = subtitle
        } else binding.subtitleView.visibility = View.GONE
        binding.titleView.text = title
        binding.confirmView.text = confirmLabel
        binding.bodyView.text = body

        binding.confirmButton.setOnClickListener {
            confirmAction?.invoke()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            cancelAction?.invoke()
            dismiss()
        }
    }

    companion object {
        /** Read by the Java listeners' class-init access; carries no value. */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
