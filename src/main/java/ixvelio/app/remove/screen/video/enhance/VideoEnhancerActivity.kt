package ixvelio.app.remove.screen.video.enhance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.AdsManager
import app.binding.EnhanceVideoBinding
import app.editor3.BaseToolActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import extensions.collectIn
import extensions.setClickAction
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import melrotia.EnhanceVideoViewModel
import melrotia.ResultOption
import melrotia.SaveClickAction
import melrotia.VideoEnhancerCallbacks
import melrotia.VideoEnhancerResultListener
import melrotia.VideoUploadingDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The video enhancer's task screen, opened with the task under "KEY_TASK". A new task (no id yet)
 * is created and uploaded under the [VideoUploadingDialog]; a task the server knows is followed
 * until its result is in. The result is fetched to this device, then the original and the result
 * play side by side in the [app.binding.EnhanceVideoBinding.videoSlider], where they can be
 * compared and the result saved to the gallery.
 */
class VideoEnhancerActivity : BaseToolActivity() {

    private val binding: EnhanceVideoBinding by lazy(LazyThreadSafetyMode.NONE) {
        EnhanceVideoBinding.inflate(layoutInflater)
    }

    private val enhanceViewModel: EnhanceVideoViewModel by koinViewModel()

    /** Runs once the premium screen opened through [imagePicker] returns RESULT_OK (see PickerLaunchAction). */
    @JvmField
    var state: (() -> Unit)? = null

    /** Opens the premium screen from the save options. */
    @JvmField
    val imagePicker: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            VideoEnhancerResultListener(this, 0) as ActivityResultCallback<ActivityResult>,
        )

    /** The ads that a free save can be watched for. */
    @JvmField
    val sharedLazy: Lazy<AdsManager> = inject()

    fun viewBinding(): EnhanceVideoBinding = binding

    override fun getViewModel(): EnhanceVideoViewModel = enhanceViewModel

    fun viewModel(): EnhanceVideoViewModel = enhanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Firebase.analytics.logEvent("VIDEO_ENHANCER_RESULT_LAUNCH", Bundle())

        // Until the result is in, only the original can be shown.
        binding.resultOptions.views.layoutCompare.visibility = View.GONE
        binding.resultOptions.views.layoutResult.visibility = View.GONE
        binding.resultOptions.applySelection(ResultOption.ORIGIN)
        binding.videoSlider.setMode(ResultOption.ORIGIN)
        binding.saveButton.isEnabled = false

        binding.icClose.setClickAction(VideoEnhancerCallbacks(this, 3))
        binding.saveButton.setOnClick(SaveClickAction(this, 1))
        binding.resultOptions.setOnOptionChangeListener { previous, option ->
            // Only the new mode is applied to the video slider (what ActionDispatcher's case 0 does;
            // that class waits on other screens' classes to compile).
            binding.videoSlider.setMode(option)
        }
        supportFragmentManager.setFragmentResultListener(
            VideoUploadingDialog.REQUEST_KEY,
            this,
            VideoEnhancerResultListener(this, 1),
        )

        enhanceViewModel.taskState.collectIn(this, VideoEnhancerCallbacks(this, 1))
        enhanceViewModel.saveCounterFlow.collectIn(this, VideoEnhancerCallbacks(this, 2))
        enhanceViewModel.processingFlow.collectIn(this, VideoEnhancerCallbacks(this, 4))
        enhanceViewModel.savedResult.collectIn(this, VideoEnhancerCallbacks(this, 0))

        if (savedInstanceState == null) {
            openTask(intent.getParcelableExtra(KEY_TASK))
        }
    }

    private fun openTask(task: EnhanceVideoTask?) {
        if (task == null) {
            finish()
            return
        }
        task.originPath?.let { binding.videoSlider.setVideos(Uri.parse(it), null) }
        if (task.taskId.isBlank()) {
            enhanceViewModel.taskState.value = task
            VideoUploadingDialog.newInstance(task).show(supportFragmentManager, VideoUploadingDialog::class.java.simpleName)
        } else {
            enhanceViewModel.updateTask(task)
            if (task.isCompleted) enhanceViewModel.downloadResultIfReady()
        }
    }

    /** The result is in the gallery at [savedUri]. */
    fun onVideoSaved(savedUri: Uri) {
        Firebase.analytics.logEvent("VIDEO_ENHANCER_RESULT_SAVED", Bundle())
        Toast.makeText(this, R.string.video_enhancer_saved, Toast.LENGTH_SHORT).show()
    }

    override fun onPause() {
        super.onPause()
        binding.videoSlider.pause()
    }

    companion object {
        /** The extra that carries the task. */
        const val KEY_TASK = "KEY_TASK"
    }
}
