/*
 * Shows a centred share-the-app dialog and logs a launch event when it is created. onCreateView
 * inflates the layout and binds its views by hand into EditorLayoutBinding, throwing with the
 * resource name of the first missing view. onViewCreated attaches ShareDialogClickListener with
 * kinds 0, 1 and 2 to three views. onDestroyView drops the binding so the fragment does not hold
 * views it no longer shows.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.EditorLayoutBinding
import androidx.viewbinding.ViewBindings
import ixvelio.app.remove.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class ShareAppDialog : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated reads it with a safe
     * call.
     */
    private var binding: EditorLayoutBinding? = null
    @JvmField
    var analytics: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)

        // The launch event carries an empty parameter bundle.
        Bundle().also {
            Firebase.analytics.logEvent(
                EVENT_ID_FOR_LAUNCH_POPUP_SHARE_APP, it
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A DialogFragment creates its dialog before its view, so the window background can
        // already be set here.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        val view = inflater.inflate(R.layout.dialog_share, container, false)
        // Binds the required views; the first one that is missing is reported.
        var missingId = R.id.btnClose
        // Each lookup first records its ID in missingId. A null result leaves run early, and the
        // code after it reports that ID. On success, the inline run returns the root directly from
        // onCreateView.
        run {
            val btnClose = ViewBindings.findChildViewById(view, R.id.btnClose) as ImageButton? ?: return@run
            missingId = R.id.btnExit
            val btnExit = ViewBindings.findChildViewById(view, R.id.btnExit) as LinearLayout? ?: return@run
            missingId = R.id.btnShare
            val btnShare = ViewBindings.findChildViewById(view, R.id.btnShare) as LinearLayout? ?: return@run
            missingId = R.id.ivShareImage
            val ivShareImage = ViewBindings.findChildViewById(view, R.id.ivShareImage) as ImageView? ?: return@run
            missingId = R.id.tvCancel
            val tvCancel = ViewBindings.findChildViewById(view, R.id.tvCancel) as TextView? ?: return@run
            missingId = R.id.tvConfirm
            val tvConfirm = ViewBindings.findChildViewById(view, R.id.tvConfirm) as TextView? ?: return@run
            missingId = R.id.tvShareBody
            val tvShareBody = ViewBindings.findChildViewById(view, R.id.tvShareBody) as TextView? ?: return@run
            missingId = R.id.tvShareTitle
            val tvShareTitle = ViewBindings.findChildViewById(view, R.id.tvShareTitle) as TextView? ?: return@run
            binding = EditorLayoutBinding(
                view as ConstraintLayout, btnClose, btnExit, btnShare, ivShareImage,
                tvCancel, tvConfirm, tvShareBody, tvShareTitle
            )
            return binding!!.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be collected while the fragment
        // itself may outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            toolbar.setOnClickListener(ShareDialogClickListener(this@ShareAppDialog, 0))

            footerLayout.setOnClickListener(ShareDialogClickListener(this@ShareAppDialog, 1))

            btnExit.apply {
                // The exit control is hidden but still gets kind 2, so showing it again needs no
                // extra wiring.
                visibility = View.GONE

                setOnClickListener(ShareDialogClickListener(this@ShareAppDialog, 2))
            }
        }
    }

    companion object {
        /** Read by the Java listeners' class-init access; carries no value. */
        @JvmField
        val DEFAULT_VALUE = 0
        private const val EVENT_ID_FOR_LAUNCH_POPUP_SHARE_APP: String = "POPUP_SHARE_APP_LAUNCH"
    }
}
