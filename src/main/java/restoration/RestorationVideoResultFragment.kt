/*
 * Plays the restoration video result in a PlayerView. An ExoPlayer is built in onStart and
 * released in onStop. The play-when-ready flag, media item index and position are kept in fields
 * across that cycle, so playback resumes where it stopped. onPause and onResume only pause and
 * play the current player. When the view is created, a collector is launched to bind view model
 * state, and the view model is told the video result is shown.
 */
package restoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import coroutine.ViewScopeLauncher
import app.binding.VideoThumbnailBinding
import app.editor3.FragmentLookup
import lookup.ViewModelLookup
import anime.editor.VideoPlayerCallback
import ixvelio.app.remove.R
import androidx.media3.exoplayer.ExoPlayer

class RestorationVideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {
    @JvmField
    var player: ExoPlayer? = null
    /**
     * These initial values make the first onStart begin at item 0, position 0, playing when ready;
     * each onStop overwrites them.
     */
    private var playWhenReady = true
    private var mediaItemIndex = 0
    private var contentPosition: Long = 0
    private var binding: VideoThumbnailBinding? = null
    @JvmField
    val viewModel: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelLookup(this, FragmentLookup(24, this), 20))

    companion object {
        const val UNSET = 0
    }

    fun getBinding(): VideoThumbnailBinding {
        // Valid only between onCreateView and onDestroyView.
        return binding ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return super.onCreateView(inflater, group, bundle)?.also { view ->
            binding = VideoThumbnailBinding.bind(view)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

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
        (getBinding().playerView as PlayerView).setControllerAutoShow(false)
        val newPlayer = ExoPlayer.Builder(requireContext()).build()
        (getBinding().playerView as PlayerView).setPlayer(newPlayer)
        newPlayer.playWhenReady = playWhenReady
        // Restores the item and position saved by the last onStop, or item 0 at position 0 on the
        // first start.
        newPlayer.seekTo(mediaItemIndex, contentPosition)
        newPlayer.addListener(VideoPlayerCallback(1, this))
        player = newPlayer
    }

    override fun onStop() {
        super.onStop()
        // Remember the playback position so it can be restored in onStart.
        player?.apply {
            this@RestorationVideoResultFragment.contentPosition = currentPosition
            this@RestorationVideoResultFragment.mediaItemIndex = currentMediaItemIndex
            this@RestorationVideoResultFragment.playWhenReady = playWhenReady
            // The state is read into the fields before release() is called on the player.
            release()
        }
        // Cleared so player?.pause() and play() skip the released instance until onStart builds a
        // new one.
        player = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ViewScopeLauncher.launchInView(this, VideoResultCollector(this))
        (viewModel.value as RestorationViewModel).onVideoResultShown()
    }
}
