/*
 * Shows an ExoPlayer preview next to a range seek bar, lets the user pick a trim window of at most
 * maxTrimDuration milliseconds, and can cut that window into a temp file. setVideoUri prepares the
 * player. The first STATE_READY calls onPlayerUpdate, which ends the preparing phase, may show the
 * tooltip and resets the range to start at 0. trimStart and trimEnd are millisecond positions
 * shared by the seek bar listener, playback toggling, seeking and trimVideo. The duration listener
 * here writes them only while isPreparing is still true.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.binding.VideoEditorBinding
import extensions.setDebouncedClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.TrimVideoJob
import video.VideoUtils
import app.melrotia.TimeFormatter
import app.melrotia.SliderStateListener
import app.melrotia.TrimmerHolder
import app.media.RoundedOutlineProvider
import metrics.dpToPx

class VideoTrimmerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated with attachToParent true, so the editor layout becomes this frame's child at
     * construction.
     */
    @JvmField val binding: VideoEditorBinding = VideoEditorBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Built on first access, and init touches it, so the player exists as soon as the view does.
     */
    private val playerLazy = lazy { ExoPlayer.Builder(context).build() }
    val player get() = playerLazy.value

    @JvmField var videoUri: Uri? = null
    /**
     * True until the first ready state; it gates both the ready listener and the trim writes in
     * the duration listener.
     */
    private var isPreparing = true
    /**
     * setupListeners runs from init and again from onPlayerUpdate; this flag keeps the seek bar
     * and click listeners from being added twice.
     */
    private var listenersAttached = false
    var showToolTip = false
    var maxTrimDuration = 15000L
    var trimStart = 0L
    var trimEnd = 0L

    @JvmField var callback: Job? = null

    /** Set to run [onPlayerUpdate] again on the next ready state (see SliderStateListener). */
    @JvmField var playOnReady = false

    /**
     * ExoPlayer reports a negative unset duration before the media is known, which is mapped to 0
     * here.
     */
    private val videoDuration: Long
        get() = player.duration.takeIf { it >= 0 } ?: 0L

    init {
        binding.videoLoader.player = player
        player.addListener(SliderStateListener(this, 1))
        binding.rangeSeekBar.observers.add(TrimmerHolder(this))
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // This runs on the first change into STATE_READY only, so later seeks keep the
                // trim range.
                if (playbackState == Player.STATE_READY && isPreparing) {
                    onPlayerUpdate()
                }
            }
        })

        setupListeners()

        binding.videoLoader.outlineProvider = RoundedOutlineProvider(8f.dpToPx())
        binding.videoLoader.clipToOutline = true
    }

    fun setVideoUri(uri: Uri) {
        videoUri = uri
        // prepare() loads asynchronously; the ready listener added in init later finishes setup
        // through onPlayerUpdate.
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
        binding.timeLineView.setVideo(uri)
    }

    private fun setupListeners() {
        if (listenersAttached) return
        listenersAttached = true
        with(binding.rangeSeekBar) {
            listeners.add(object : DurationChangeListener {
                override fun onDurationChanged(rangeSeekBar: RangeSeekBarView, left: Float) {
                    if (isPreparing) {
                        // Thumb values are fractions of the duration, e.g. left 0.25 on a 40000 ms
                        // video gives trimStart 10000.
                        trimStart = (left * videoDuration).toLong()
                        trimEnd = (rangeSeekBar.rightThumb.value * videoDuration).toLong()
                    }
                    // Once preparation is over, a thumb move only moves the playhead marker to the
                    // stored trimStart.
                    setSeekBarProgressFromDuration(trimStart)
                }

                override fun onDragDownSelectedRange(rangeSeekBarView: RangeSeekBarView) {
                    player.pause()
                    seekTo(trimStart)
                }
            })
        }

        binding.iconVideoPlay.setDebouncedClickListener { togglePlayback() }
        binding.videoLoader.setDebouncedClickListener { togglePlayback() }
        binding.icVolume.setDebouncedClickListener {
            // The selected state flips before onVolumeClick reads it, so selected means sound on.
            it.isSelected = !it.isSelected
            onVolumeClick(it)
        }
        binding.icCloseTooltip.setDebouncedClickListener { binding.layoutToolTip.visibility = View.GONE }
    }

    private fun onPlayerUpdate() {
        isPreparing = false
        // The tooltip is shown once, when the video is longer than the maximum trim length
        if (showToolTip && maxTrimDuration < player.duration) {
            binding.layoutToolTip.visibility = View.VISIBLE
            showToolTip = false
        }
        setupListeners()
        resetTrimRange()

        // The label shows the player's current position, not trimStart.
        val formatted = TimeFormatter.formatTime(player.currentPosition)

        binding.textTimeSelection.text = formatted
    }


    private fun togglePlayback() {
        if (player.isPlaying) {
            player.pause()
        } else {
            // With a 0–15000 range and the playhead at 15000 or later, playback restarts from 0
            // instead of running past the window.
            if (player.currentPosition >= trimEnd || player.currentPosition < trimStart) {
                seekTo(trimStart)
            }
            player.play()
        }
    }

    fun seekTo(offset: Long) {
        player.seekTo(offset)
        setSeekBarProgressFromDuration(offset)
    }

    private fun onVolumeClick(view: View) {
        player.volume = if (view.isSelected) 1f else 0f
    }

    private fun setSeekBarProgressFromDuration(offset: Long) {
        // The middle thumb takes a fraction, e.g. 5000 / 20000 = 0.25.
        binding.rangeSeekBar.setMiddleThumbValue(offset.toFloat() / videoDuration)
        val formatted =
            TimeFormatter.formatTime(player.currentPosition)
        binding.textTimeSelection.text = formatted
    }

    private fun resetTrimRange() {
        trimStart = 0L
        // For example, a 40000 ms video gets 0–15000, and a 10000 ms video gets its full 0–10000.
        trimEnd = minOf(videoDuration, maxTrimDuration)

        with(binding.rangeSeekBar) {
            val newLeft = trimStart.toFloat() / videoDuration
            val newRight = trimEnd.toFloat() / videoDuration

            val leftThumb = leftThumb

            val rightThumb = rightThumb

            leftThumb.setFraction(newLeft)
            rightThumb.setFraction(newRight)

            // The span between the reset thumbs, in the bar's own position units, becomes
            // maxRange.
            maxRange = rightThumb.position - leftThumb.position

            invalidate()
        }

        invalidate()
    }

    suspend fun trimVideo(): Uri? {
        // A selection as long as the whole video returns the source URI without making a new file.
        if (trimEnd - trimStart == player.duration) return videoUri

        // The URI's path is passed as a file path; with no URI it is an empty string.
        val inputPath = videoUri?.path.orEmpty()
        val outputFile = VideoUtils.createTempVideoFile(context)

        return withContext(Dispatchers.Main) {
            TrimVideoJob(
                trimStart,
                trimEnd,
                inputPath,
                outputFile.path, null
            ).invoke(this, null) as Uri?
        }
    }

    fun pause() {
        player.pause()
    }

    fun resetPlayer() {
        // A released ExoPlayer can't be prepared again, and playerLazy keeps returning this same
        // instance.
        player.stop()
        player.release()
    }

    /** The video's duration in milliseconds, 0 until the player knows it. */
    val duration: Long
        get() = videoDuration

    fun getPlayerV(): ExoPlayer = player

    /** Moves the playhead marker and the time label to [position] milliseconds. */
    fun setBars(position: Long) {
        setSeekBarProgressFromDuration(position)
    }

    /** Plays from the trim start, or pauses when playing (the trim end reached stops it this way). */
    fun playerStartStopPlayer() {
        togglePlayback()
    }

    fun initAndPlayVideo() {
        togglePlayback()
    }

    /** Shows the trim tooltip under the controls; [anchor] is the view that asked for it. */
    fun showToolTip(anchor: View) {
        binding.layoutToolTip.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun onPlayerUpdate(view: VideoTrimmerView) {
            // Clears playOnReady before running the private update, so a ready state that caused
            // this call doesn't trigger it again.
            view.playOnReady = false
            view.onPlayerUpdate()
        }

        /** Playback reached the end: back to the trim start, paused. */
        @JvmStatic
        fun resetToStart(view: VideoTrimmerView) {
            // Pausing first keeps playback from continuing once the playhead is back at trimStart.
            view.player.pause()
            view.seekTo(view.trimStart)
        }
    }
}
