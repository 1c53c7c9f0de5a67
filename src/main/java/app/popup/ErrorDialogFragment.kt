/*
 * Shows a non-cancellable centered error dialog whose picture and texts depend on errorType, which
 * callers set before the view is created. For ErrorType.API it swaps in the server-error image and
 * the unknown-error title and body. Any other type, including the default INTERNET, keeps what the
 * ErrorDialogBinding layout already shows. Its single button gets an OnClickAction bound to this
 * fragment.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ErrorDialogBinding
import app.ui.OnClickAction
import ixvelio.app.remove.R

class ErrorDialogFragment : DialogFragment() {
    companion object {
        const val flagParam1 = 0
    }

    private val binding by lazy {
        ErrorDialogBinding.inflate(layoutInflater)
    }

    /**
     * Read only in onViewCreated, so changing it after the view exists has no visible effect.
     */
    @JvmField var errorType: ErrorType = ErrorType.INTERNET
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

        setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (errorType) {
            ErrorType.API -> {
                binding.imageView.setImageResource(R.drawable.ic_server_error)
                binding.titleText.text = getString(R.string.popup_error_unknown_title)
                binding.bodyText.text = getString(R.string.popup_error_unknown_body)
            }
            else -> {

            }
        }
        binding.button.setOnClickListener(OnClickAction(this,  17))
    }
}
