/*
 * Shows a non-cancellable centered dialog with the two tappable rows of LinearLayoutPairBinding,
 * each wired to a PermissionPopupClickListener with index 0 or 1. The style is set in onCreate,
 * the window background and cancel flag in onCreateView, and the click listeners in onViewCreated,
 * following the DialogFragment lifecycle order.
 */
package app.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.LinearLayoutPairBinding
import ixvelio.app.remove.R

class ActionSheetDialogFragment : DialogFragment() {
    companion object {
        /** Read by the Java listeners' class-init access; carries no value. */
        @JvmField
        val DEFAULT_FLAGS = 0
        const val flagParam1 = 0
    }
    /**
     * Inflated on first access, which is in onCreateView, and then kept for the fragment's
     * lifetime.
     */
    private val binding by lazy {
        LinearLayoutPairBinding.inflate(layoutInflater)
    }

    @JvmField
    var callback: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)

        // Back presses and touches outside the window do not dismiss this dialog.
        setCancelable(false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners receive this fragment, so the index 0 or 1 is all that tells the two rows
        // apart.
        binding.firstLayout.setOnClickListener(PermissionPopupClickListener(this, 0))
        binding.secondLayout.setOnClickListener(PermissionPopupClickListener(this, 1))
    }
}
