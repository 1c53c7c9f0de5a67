package anime.editor;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.ui.PlayerView;

import logging.AppLogger;

import restoration.PlayerHideCoroutine;
import restoration.RestorationVideoResultFragment;

/**
 * One callback class serves two fragments. Variant 0 expects an AnimeVideoResultFragment and every
 * other value a RestorationVideoResultFragment. A mismatched fragment throws ClassCastException on
 * the first event.
 */
public final class VideoPlayerCallback implements p4.s0_2 {

    public final int variant;

    public final Fragment fragment;

    public VideoPlayerCallback(int variant, Fragment fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void I(boolean isPlaying) {
        int currentVariant = this.variant;
        Fragment fragment = this.fragment;
        switch (currentVariant) {
            case 0:
                if (isPlaying) {
                    AnimeVideoResultFragment animeVideoResultFragment = (AnimeVideoResultFragment) fragment;
                    LifecycleOwner viewLifecycleOwner = animeVideoResultFragment.getViewLifecycleOwner();
                    com.bumptech.glide.e_2.z0(viewLifecycleOwner).b(new PlayerReleaseSuspend(animeVideoResultFragment, null));
                    int defaultValue = AnimeVideoResultFragment.DEFAULT_VALUE;
                    View viewThumbnailBackground = animeVideoResultFragment.getBinding().thumbnailBackground;
                    // Hiding happens right after starting the block, without waiting for it.
                    viewThumbnailBackground.setVisibility(8);
                } else {
                    AnimeVideoResultFragment animeVideoResultFragment2 = (AnimeVideoResultFragment) fragment;
                    int defaultValue = AnimeVideoResultFragment.DEFAULT_VALUE;
                    PlayerView playerView = (PlayerView) animeVideoResultFragment2.getBinding().playerView;
                    playerView.f(playerView.e());
                }
                return;
            default:
                if (isPlaying) {
                    RestorationVideoResultFragment restorationFragment = (RestorationVideoResultFragment) fragment;
                    LifecycleOwner viewLifecycleOwner2 = restorationFragment.getViewLifecycleOwner();
                    com.bumptech.glide.e_2.z0(viewLifecycleOwner2).b(new PlayerHideCoroutine(restorationFragment, null));
                    int unsetValue = RestorationVideoResultFragment.UNSET;
                    View viewThumbnailBackground2 = restorationFragment.getBinding().thumbnailBackground;
                    viewThumbnailBackground2.setVisibility(8);
                } else {
                    RestorationVideoResultFragment restorationFragment2 = (RestorationVideoResultFragment) fragment;
                    int unsetValue = RestorationVideoResultFragment.UNSET;
                    PlayerView playerView2 = (PlayerView) restorationFragment2.getBinding().playerView;
                    playerView2.f(playerView2.e());
                }
                return;
        }
    }

    @Override
    public final void k(w4.m_2 error) {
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
