package ixvelio.app.remove.screen.video.enhance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.binding.EnhanceVideoEditorBinding
import app.editor3.BaseToolActivity
import app.lifecycle.AppPrefs
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import extensions.setClickAction
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.IntentFactory
import kotlinx.coroutines.launch
import premium.ScreenMode
import melrotia.MelroTiaClearTask
import melrotia.VideoEditorResultCallback
import melrotia.applyTrimmedVideo
import melrotia.copyToEnhancerFolder
import melrotia.videoSize
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The video enhancer's trim screen, opened with the picked video as the intent's data. The video
 * is copied into the enhancer's folder and shown in the trimmer, where up to 15 seconds of it are
 * chosen, and the output quality is picked (only the qualities the video's size allows). Enhancing
 * is for premium users: others see the premium screen first. The trimmed part then becomes a new
 * task on the [VideoEnhancerActivity].
 */
class VideoEnhancerEditorActivity : BaseToolActivity() {

    private val editorBinding: EnhanceVideoEditorBinding by lazy(LazyThreadSafetyMode.NONE) {
        EnhanceVideoEditorBinding.inflate(layoutInflater)
    }

    private val editorViewModel: MelroTiaClearTask by viewModel()

    /** The premium screen; enhancing goes on when the user came back premium. */
    private val premiumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            VideoEditorResultCallback(this, 0) as ActivityResultCallback<ActivityResult>,
        )

    /** The task screen; back here the trimmer loads its video again. */
    private val enhancerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            VideoEditorResultCallback(this, 1) as ActivityResultCallback<ActivityResult>,
        )

    fun getBinding(): EnhanceVideoEditorBinding = editorBinding

    override fun getViewModel(): MelroTiaClearTask = editorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(editorBinding.root)
        Firebase.analytics.logEvent("VIDEO_ENHANCER_EDITOR_LAUNCH", Bundle())

        val trimmer = editorBinding.videoTrimmerView
        trimmer.showToolTip = true
        editorBinding.qualityOption.setPro(AppPrefs.isPremium())
        editorBinding.icClose.setClickAction { onBackPressed() }
        editorBinding.actionButton.setClickAction { onEnhanceClicked() }

        val picked = intent.data
        if (picked == null) {
            finish()
            return
        }
        lifecycleScope.launch {
            val copy = editorViewModel.sourceVideo?.path?.let { java.io.File(it) }
                ?: editorViewModel.copyToEnhancerFolder(picked)
            if (copy == null) {
                Toast.makeText(this@VideoEnhancerEditorActivity, R.string.video_enhancer_open_failed, Toast.LENGTH_SHORT).show()
                finish()
                return@launch
            }
            videoSize(copy)?.let { editorBinding.qualityOption.setMinQuality(it) }
            trimmer.setVideoUri(Uri.fromFile(copy))
        }
    }

    private fun onEnhanceClicked() {
        Firebase.analytics.logEvent("VIDEO_ENHANCER_EDITOR_CLICK_ENHANCE", Bundle())
        editorBinding.videoTrimmerView.pause()
        if (AppPrefs.isPremium()) {
            continueProcessing()
        } else {
            premiumLauncher.launch(IntentFactory.createPremiumIntent(this, "video_enhancer", ScreenMode.NORMAL, 0))
        }
    }

    /** Trims the chosen part and opens it as a new task in the chosen quality. */
    fun continueProcessing() {
        editorViewModel.quality = editorBinding.qualityOption.getCurrentQuality()
        lifecycleScope.launch {
            editorViewModel.showLoading(false)
            val trimmed = editorBinding.videoTrimmerView.trimVideo()
            val task = applyTrimmedVideo(editorViewModel, trimmed)
            editorViewModel.hideLoading()
            if (task == null) {
                Toast.makeText(this@VideoEnhancerEditorActivity, R.string.video_enhancer_trim_failed, Toast.LENGTH_SHORT).show()
                return@launch
            }
            enhancerLauncher.launch(
                Intent(this@VideoEnhancerEditorActivity, VideoEnhancerActivity::class.java)
                    .putExtra(VideoEnhancerActivity.KEY_TASK, task)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        editorBinding.videoTrimmerView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        editorBinding.videoTrimmerView.resetPlayer()
    }

    companion object {
        /** Read by the Java callers before they open the screen. */
        const val COMPANION_MARKER = 0
    }
}
