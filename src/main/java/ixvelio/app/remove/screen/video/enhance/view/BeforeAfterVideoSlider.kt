package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import app.binding.EditorScreenBinding
import app.melrotia.DualPlayerController
import app.melrotia.SliderClickListener
import app.melrotia.SliderEngineCoroutine
import app.melrotia.SliderStateListener
import app.melrotia.TimeFormatter
import app.melrotia.animateBeforeAfterSlider
import app.melrotia.loadVideoFrame
import com.google.android.material.slider.Slider
import com.otaliastudios.zoom.ZoomEngine
import extensions.setClickAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import melrotia.ResultOption
import utils.getUriForFile
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * The video enhancer's result: the original and the enhanced video play in step, one over the
 * other. In [ResultOption.COMPARE] mode a divider shows the original to its left and the result to
 * its right; the other modes show one of the two. Under them: play/pause, the playback position,
 * the time, sound on/off and share.
 *
 * The players live while the view is attached (see [initPlayers]); [setVideos] may come before.
 */
class BeforeAfterVideoSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    @JvmField
    val binding: EditorScreenBinding = EditorScreenBinding.inflateVideoSlider(LayoutInflater.from(context), this)

    /** Set by [setVideos]; the next ready state then starts both players (see SliderStateListener). */
    @JvmField
    var playOnReady = false

    /** The two players, while the view is attached. */
    var controller: DualPlayerController? = null
        private set

    /** The zoom of the original side; both sides sit in one zoom layout, so they share it. */
    var beforeEngine: ZoomEngine? = null

    /** The zoom of the result side. */
    var afterEngine: ZoomEngine? = null

    /** The loop that moves the position slider while the videos play. */
    var job: Job? = null

    /** Told when the slider could not be set up. */
    var listener: ((Throwable) -> Unit)? = null

    var mode: ResultOption = ResultOption.COMPARE
        private set

    private var originUri: Uri? = null
    private var resultUri: Uri? = null

    /** The views that hold the position slider ([EditorScreenBinding.slider]). */
    val sliderView: EditorScreenBinding
        get() = binding

    /** The still frame shown over the players until they play. */
    val videoPreview = VideoPreview(binding.previewImage)

    val horizontalScrollRange: Int
        get() = computeHorizontalScrollRange()

    /** The preview image a first frame is drawn into. */
    class VideoPreview(@JvmField val target: android.widget.ImageView)

    init {
        binding.originPlayerView.useController = false
        binding.resultPlayerView.useController = false
        binding.playButton.setClickAction(SliderClickListener(this, 0))
        binding.shareButton.setClickAction(SliderClickListener(this, 1))
        binding.muteButton.setClickAction { toggleSound() }
        binding.compareSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekVideo(this@BeforeAfterVideoSlider, progress)
                updateSeekPosition(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        binding.progressSlider.addOnChangeListener { slider, value, fromUser ->
            onSliderValueChange(this, slider, value, fromUser)
        }
        // The divider follows the view's size: the clip and the line are placed again on layout.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> applyDivider() }
        setMode(ResultOption.COMPARE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (controller == null) {
            // Creates the players and hands both sides the zoom layout's engine.
            SliderEngineCoroutine(this, null).invoke(this, null)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        coroutineContext.cancelChildren()
        controller?.let {
            binding.originPlayerView.player = null
            binding.resultPlayerView.player = null
            it.firstPlayer.release()
            it.secondPlayer.release()
        }
        controller = null
    }

    /** The videos to compare; either may be null. The first frame of the original shows at once. */
    fun setVideos(origin: Uri?, result: Uri?) {
        originUri = origin
        resultUri = result
        playOnReady = true
        controller?.let { applyVideos(it) }
        origin?.let { uri -> launch { loadVideoFrame(videoPreview.target, uri) } }
    }

    fun setMode(option: ResultOption) {
        mode = option
        controller?.mode = option
        val compare = option == ResultOption.COMPARE
        binding.resultContainer.isVisible = option != ResultOption.ORIGIN
        binding.compareSeekBar.isVisible = compare
        binding.dividerLine.isVisible = compare
        binding.dividerHandle.isVisible = compare
        applyDivider()
    }

    /** Pauses when the videos play, plays them otherwise. */
    fun playPause() {
        val player = controller?.currentPlayer() ?: return
        if (player.isPlaying) pause() else play()
    }

    fun play() {
        controller?.let {
            it.firstPlayer.play()
            it.secondPlayer.play()
        }
    }

    fun pause() {
        controller?.let {
            it.firstPlayer.pause()
            it.secondPlayer.pause()
        }
    }

    /** Shares the video on screen (the result, or the original in ORIGIN mode) through the chooser. */
    fun share(loadedView: View) {
        val uri = (if (mode == ResultOption.ORIGIN) originUri else resultUri ?: originUri) ?: return
        val path = uri.path
        val shareUri = if ((uri.scheme == null || uri.scheme == "file") && path != null) {
            getUriForFile(context, File(path))
        } else {
            uri
        }
        val intent = Intent(Intent.ACTION_SEND)
            .setType("video/mp4")
            .putExtra(Intent.EXTRA_STREAM, shareUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        loadedView.context.startActivity(Intent.createChooser(intent, null))
    }

    /** Moves the divider line and its handle to [progress] of the divider seek bar. */
    fun updateSeekPosition(progress: Int) {
        val max = binding.compareSeekBar.max.coerceAtLeast(1)
        val x = binding.videoContent.width.toFloat() * progress / max
        binding.dividerLine.translationX = x - binding.dividerLine.width / 2f
        binding.dividerHandle.translationX = x - binding.dividerHandle.width / 2f
    }

    private fun applyDivider() {
        val progress = binding.compareSeekBar.progress
        seekVideo(this, progress)
        updateSeekPosition(progress)
    }

    private fun applyVideos(controller: DualPlayerController) {
        originUri?.let {
            controller.firstPlayer.setMediaItem(MediaItem.fromUri(it))
            controller.firstPlayer.prepare()
        }
        resultUri?.let {
            controller.secondPlayer.setMediaItem(MediaItem.fromUri(it))
            controller.secondPlayer.prepare()
        }
    }

    /** The sound comes from the original's player; the result's player stays silent. */
    private fun toggleSound() {
        val player = controller?.firstPlayer ?: return
        player.volume = if (player.volume == 0f) 1f else 0f
    }

    companion object {
        /** Creates the two players and puts them into the views; the videos given so far load. */
        @JvmStatic
        fun initPlayers(slider: BeforeAfterVideoSlider) {
            if (slider.controller != null) return
            val controller = DualPlayerController(
                slider.context,
                SliderStateListener(slider, 0),
                SliderStateListener(slider, 0),
            )
            controller.secondPlayer.volume = 0f
            controller.firstPlayer.addListener(controller.firstListener)
            controller.secondPlayer.addListener(controller.secondListener)
            controller.mode = slider.mode
            slider.binding.originPlayerView.player = controller.firstPlayer
            slider.binding.resultPlayerView.player = controller.secondPlayer
            slider.controller = controller
            slider.applyVideos(controller)
        }

        /**
         * Places the divider at [progress] of the divider seek bar: in COMPARE mode the result
         * shows only to the right of it; in the other modes it is not clipped.
         */
        @JvmStatic
        fun seekVideo(slider: BeforeAfterVideoSlider, progress: Int) {
            val container = slider.binding.resultContainer
            if (slider.mode != ResultOption.COMPARE || container.width == 0) {
                container.clipBounds = null
                return
            }
            val max = slider.binding.compareSeekBar.max.coerceAtLeast(1)
            val left = container.width * progress / max
            container.clipBounds = Rect(left, 0, container.width, container.height)
        }

        /**
         * The position slider moved: the time label follows, and a move by the user seeks both
         * players to the same point.
         */
        @JvmStatic
        fun onSliderValueChange(slider: BeforeAfterVideoSlider, view: Slider, value: Float, fromUser: Boolean) {
            val controller = slider.controller ?: return
            val duration = controller.currentPlayer().duration
            if (duration <= 0) return
            val position = (value / view.valueTo * duration).toLong()
            slider.binding.timeText.text = TimeFormatter.formatDuration(position)
            if (fromUser) {
                controller.firstPlayer.seekTo(position)
                controller.secondPlayer.seekTo(position)
            }
        }

        /** Playing hides the still preview and runs the position loop; pausing stops the loop. */
        @JvmStatic
        fun setSelectedState(slider: BeforeAfterVideoSlider, selected: Boolean) {
            slider.job?.cancel()
            if (!selected) return
            slider.binding.previewImage.isVisible = false
            val player = slider.controller?.currentPlayer() ?: return
            slider.job = slider.launch { animateBeforeAfterSlider(player, slider) }
        }

        @JvmStatic
        fun onPlaybackResumed(slider: BeforeAfterVideoSlider) {
            slider.play()
        }

        /** At the end both videos go back to the start, paused. */
        @JvmStatic
        fun onPlaybackEnded(slider: BeforeAfterVideoSlider) {
            val controller = slider.controller ?: return
            slider.pause()
            controller.firstPlayer.seekTo(0)
            controller.secondPlayer.seekTo(0)
            slider.binding.progressSlider.value = slider.binding.progressSlider.valueFrom
        }
    }
}
