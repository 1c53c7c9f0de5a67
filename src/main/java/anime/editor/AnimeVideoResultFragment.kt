/*
 * Plays the generated video in a PlayerView through an ExoPlayer that exists only between onStart
 * and onStop. onStop saves the position, item index and playWhenReady before releasing the player.
 * onStart then builds a new player that seeks back to them, so playback resumes when the fragment
 * returns. onPause and onResume only pause and resume it. AnimeVideoResultCollector sets the media
 * item through the public player field.
 */
package anime.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import app.binding.VideoThumbnailBinding
import androidx.media3.ui.PlayerView
import lifecycle.launchWithViewLifecycle
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R

class AnimeVideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {
    private var _binding: VideoThumbnailBinding? = null
    val viewModel by activityViewModel<AnimeEditorViewModel>()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? =
        super.onCreateView(inflater, group, bundle)?.also {
            _binding = VideoThumbnailBinding.bind(it)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Null outside onStart to onStop, so every reader, the collector included, must handle null.
     */
    @JvmField
    var player: ExoPlayer? = null
    val binding: VideoThumbnailBinding get() = requireNotNull(_binding)
    private var playWhenReady = true
    /**
     * Starts at item 0, so the first onStart seeks to item 0 at position 0 ms.
     */
    private var mediaItemIndex = DEFAULT_VALUE
    private var playbackPosition = 0L

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onStart() {
        super.onStart()
        (binding.videoView as PlayerView).setControllerAutoShow(false)
        val player = ExoPlayer.Builder(requireContext()).build()
            .also {
                (binding.videoView as PlayerView).player = it
                it.playWhenReady = playWhenReady
                it.seekTo(mediaItemIndex, playbackPosition)
                it.addListener(VideoPlayerCallback(0, this))
            }

        this.player = player
    }

    override fun onStop() {
        super.onStop()
        player?.run {
            // Read before release, since the player cannot be queried afterwards.
            playbackPosition = currentPosition
            mediaItemIndex = currentMediaItemIndex
            // The label is needed because an unqualified playWhenReady inside run would refer to
            // the player's own property.
            this@AnimeVideoResultFragment.playWhenReady = playWhenReady
            release()
        }

        // Cleared so that later onPause and onResume calls and the collector skip the released
        // player.
        player = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        launchWithViewLifecycle { AnimeVideoResultCollector(this@AnimeVideoResultFragment) }
        // Asked on every view creation; the collector started just above sets the media item once
        // a videoPath appears.
        viewModel.run { generateVideoIfNeeded() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
