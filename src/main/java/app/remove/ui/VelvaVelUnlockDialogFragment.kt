/*
 * Shows a title-less dialog with one OK button. On creation it launches
 * RemoveFeatureCheckCoroutine to write its preference change. onCreateView inflates and binds the
 * layout by hand, and onViewCreated then wires the button to dismiss the dialog, so the button
 * works only if binding was set first.
 */
package app.remove.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import ma.VelvaVelUnlockSuccessBinding
import ixvelio.app.remove.R

class VelvaVelUnlockDialogFragment : DialogFragment() {

    var binding: VelvaVelUnlockSuccessBinding? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog)
        // Tied to lifecycleScope, so the write runs whether or not OK is tapped, and it is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch { RemoveFeatureCheckCoroutine().run() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe calls skip the background when no dialog exists, as when the fragment is shown
        // embedded.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        val view = inflater.inflate(R.layout.dialog_super_erase_unlock_success, container, false)
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_ok)
        // A missing button fails at once, with its resource name in the message.
        if (button == null) {
            val resourceName = view.resources.getResourceName(R.id.button_ok)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Assumes the layout's root is a LinearLayout; any other root throws ClassCastException.
        val layout = view as LinearLayout
        binding = VelvaVelUnlockSuccessBinding(layout, button, 2)
        return layout
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Safe calls mean no listener is set if binding is still null.
        binding?.buttonOk?.setOnClickListener(app.ui.OnClickAction(this, app.ui.OnClickAction.DISMISS_DIALOG))
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
