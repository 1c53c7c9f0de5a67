/*
 * Shows the progress of a video enhancement task in a full-screen dialog that cannot be cancelled.
 * The task comes in through the fragment arguments, and onViewCreated copies it into the view
 * model's state. observeViewModel then renders each emitted state, and when the task is completed
 * it hands the task to the host as a fragment result and dismisses. The action button finishes the
 * upload and closes the activity. For a task that is not completed and has a blank id, a messaging
 * token is requested and passed to the view model.
 */
package melrotia

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding.TemplateEmptyItemViewBinding
import app.editor3.BaseEditorFragment
import app.editor3.BaseViewModel
import app.media.FragmentArgumentDelegateCopy
import app.ui.doThrottle
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.update
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import extensions.collectIn
import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask

class VideoUploadingDialog : BaseEditorFragment() {
    /**
     * Set in onCreateView; reading it before then throws, since it is lateinit.
     */
    private lateinit var binding: TemplateEmptyItemViewBinding
    internal val viewModel2: EnhanceVideoViewModel by viewModel()
    /**
     * Read from the "video_task" argument that newInstance stores; null when the argument is
     * absent.
     */
    private val inputTask: EnhanceVideoTask? by FragmentArgumentDelegateCopy("video_task", null) as ReadWriteProperty<Fragment, EnhanceVideoTask?>

    /**
     * Exposes the same instance to the base fragment, so both work on one view model.
     */
    override val viewModel: BaseViewModel get() = viewModel2

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission is a pair: the first part, icon, is used to look up strings and the second
        // is the task state. A failed task gets retry text on the button.
        viewModel2.taskFlow.collectIn(viewLifecycleOwner) { (icon, taskState) ->
            binding.btnAction.text =
                icon.getString(if (taskState.isFailed) R.string.try_again else R.string.continue_without_waiting)
            // The progress number is formatted with wrapProgress into the percent string.
            binding.tvProgress.text =
                taskState.progress.wrapProgress(requireActivity(), R.string.percent_already_load)
            // A completed task goes to the host screen, which shows the result.
            if (taskState.isCompleted) {
                // The state goes into the bundle under "data", the key that REQUEST_KEY's
                // receivers read.
                setFragmentResult(REQUEST_KEY, bundleOf("data" to taskState))
                // Allowing state loss lets the dismissal go through even after the host has saved
                // its state.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.DimBackgroundDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog with a NonDismissibleDialog that uses the dim theme.
        return NonDismissibleDialog(requireContext(), R.style.DimBackgroundDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent; the window size is set later, in onStart.
        val view = inflater.inflate(R.layout.fragment_enhance_video_uploading, null, false)
        // Tracks the view being looked up, so the error names the first one not found.
        var missingId = R.id.btn_action
        val btnAction = ViewBindings.findChildViewById<View>(view, R.id.btn_action) as TextView?
        if (btnAction != null) {
            missingId = R.id.progress
            val progress = ViewBindings.findChildViewById<View>(view, R.id.progress) as CircularProgressIndicator?
            if (progress != null) {
                missingId = R.id.tv_progress
                val tvProgress = ViewBindings.findChildViewById<View>(view, R.id.tv_progress) as TextView?
                if (tvProgress != null) {
                    missingId = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView?
                    if (tvTitle != null) {
                        // All four views were found, so the binding is built with variant 5.
                        binding = TemplateEmptyItemViewBinding(view as LinearLayout, btnAction, progress, tvProgress, tvTitle, 5)
                        // Back presses and taps outside do not close the dialog.
                        this.setCancelable(false)
                        // Every binding variant has a LinearLayout root
                        val layout = when (binding.variant) {
                            5 -> binding.rootView as LinearLayout
                            6 -> binding.rootView as LinearLayout
                            else -> binding.rootView as LinearLayout
                        }
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // For example, if the progress view is absent, missingId is R.id.progress and its resource
        // name appears in the message.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Stretches the dialog window to fill the screen; this step is skipped when there is no
     * dialog.
     */
    override fun onStart() {
        super.onStart()
        (dialog ?: return).window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment was created without a task argument.
        val task = requireNotNull(inputTask)
        // Replaces the whole state with the passed task before the checks below read it.
        viewModel2.taskState.update { task }
        val viewModel = viewModel2
        // Request the messaging token for a task that has not been uploaded yet
        if (!viewModel.taskState.value.isCompleted && viewModel.taskState.value.taskId.isBlank()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { tokenTask ->
                viewModel.onTokenReceived(tokenTask)
            }
        }
        binding.btnAction.doThrottle {
            // Runs in lifecycleScope because uploadDismiss is a suspend function.
            lifecycleScope.launch {
                uploadDismiss()
            }
        }

        // Logged each time the view is created.
        Firebase.analytics.logEvent("VIDEO_ENHANCER_UPLOAD_LAUNCH", Bundle())
    }

    companion object {
        /** The fragment result that carries the completed task under "data". */
        const val REQUEST_KEY = "video_uploading_result"

        /** The dialog for [task] (a new task: its video is uploaded, then it is followed). */
        @JvmStatic
        fun newInstance(task: EnhanceVideoTask): VideoUploadingDialog =
            VideoUploadingDialog().apply { arguments = bundleOf("video_task" to task) }
    }
}
