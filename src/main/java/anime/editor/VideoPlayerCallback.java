/*
 * Forwards player events to one of two video result fragments chosen by variant: 0 means the anime
 * video fragment, any other value the restoration video fragment, and the fragment passed in must
 * be of the matching class or the cast fails. When playback starts it launches a coroutine in the
 * fragment's view lifecycle scope and hides the thumbnail background; when playback stops it shows
 * the player controls. Playback errors are logged the same way for both variants.
 */
package anime.editor;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import logging.AppLogger;

import restoration.PlayerHideCoroutine;
import restoration.RestorationVideoResultFragment;
import androidx.lifecycle.LifecycleOwnerKt;

public final class VideoPlayerCallback implements Player.Listener {

    /**
     * 0 selects the anime fragment; every other value falls to the default branch.
     */
    public final int variant;

    public final Fragment fragment;

    public VideoPlayerCallback(int variant, Fragment fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        int currentVariant = this.variant;
        Fragment fragment = this.fragment;
        switch (currentVariant) {
            case 0:
                if (isPlaying) {
                    AnimeVideoResultFragment animeVideoResultFragment = (AnimeVideoResultFragment) fragment;
                    LifecycleOwner viewLifecycleOwner = animeVideoResultFragment.getViewLifecycleOwner();
                    // launchWhenStarted holds the coroutine until the view lifecycle is at least
                    // started and pauses it while the lifecycle is below that.
                    LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenStarted(new PlayerReleaseSuspend(animeVideoResultFragment, null));
                    int defaultValue = AnimeVideoResultFragment.DEFAULT_VALUE;
                    View viewThumbnailBackground = animeVideoResultFragment.getBinding().thumbnailBackground;
                    // 8 is View.GONE, so the thumbnail takes no space and the video shows through.
                    viewThumbnailBackground.setVisibility(8);
                } else {
                    AnimeVideoResultFragment animeVideoResultFragment2 = (AnimeVideoResultFragment) fragment;
                    int defaultValue = AnimeVideoResultFragment.DEFAULT_VALUE;
                    PlayerView playerView = (PlayerView) animeVideoResultFragment2.getBinding().playerView;
                    // Pausing or ending playback brings the controls back on screen.
                    playerView.showController();
                }
                return;
            default:
                if (isPlaying) {
                    RestorationVideoResultFragment restorationFragment = (RestorationVideoResultFragment) fragment;
                    LifecycleOwner viewLifecycleOwner2 = restorationFragment.getViewLifecycleOwner();
                    LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2).launchWhenStarted(new PlayerHideCoroutine(restorationFragment, null));
                    int unsetValue = RestorationVideoResultFragment.UNSET;
                    View viewThumbnailBackground2 = restorationFragment.getBinding().thumbnailBackground;
                    // Same as the anime branch: View.GONE removes the thumbnail once playback
                    // starts.
                    viewThumbnailBackground2.setVisibility(8);
                } else {
                    RestorationVideoResultFragment restorationFragment2 = (RestorationVideoResultFragment) fragment;
                    int unsetValue = RestorationVideoResultFragment.UNSET;
                    PlayerView playerView2 = (PlayerView) restorationFragment2.getBinding().playerView;
                    playerView2.showController();
                }
                return;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        switch (this.variant) {
            case 0:
                AppLogger.logger.logError(error);
                return;
            default:
                AppLogger.logger.logError(error);
                return;
        }
    }
}
