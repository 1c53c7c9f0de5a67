/*
 * Forwards ExoPlayer events to one of two view kinds, chosen by type: a BeforeAfterVideoSlider for
 * 0, otherwise a VideoTrimmerView. view is cast on every event, so it must match type or a
 * ClassCastException follows. Playing changes update the play button, and for the trimmer they
 * also start or cancel a TrimmerUpdateLoop job. Ready and ended states resume or rewind playback,
 * and volume changes mark the mute button.
 */
package app.melrotia;

import android.view.ViewGroup;
import android.widget.ImageView;

import kotlinx.coroutines.Job;

import androidx.media3.common.Player;

import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider;
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView;

import app.data.CoroutineScopeProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SliderStateListener implements Player.Listener {

    /** 0 for a {@link BeforeAfterVideoSlider}, anything else for a {@link VideoTrimmerView}. */
    public final int type;

    public final ViewGroup view;

    public SliderStateListener(ViewGroup viewGroup, int type) {
        this.type = type;
        this.view = viewGroup;
    }

    @Override
    public final void onIsPlayingChanged(boolean selected) {
        switch (this.type) {
            case 0:
                BeforeAfterVideoSlider slider = (BeforeAfterVideoSlider) this.view;
                ((ImageView) slider.binding.playButton).setSelected(selected);
                BeforeAfterVideoSlider.setSelectedState(slider, selected);
                return;
            default:
                VideoTrimmerView trimmer = (VideoTrimmerView) this.view;
                trimmer.binding.playButton.setSelected(selected);
                if (selected) {
                    trimmer.callback = BuildersKt.launch(CoroutineScopeProvider.getScope(trimmer), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrimmerUpdateLoop(trimmer, null));
                    return;
                }
                // callback is null if no loop was ever launched, and stopping is then a no-op. The
                // Job reference is kept after cancelling.
                Job activeJob = trimmer.callback;
                if (activeJob != null) {
                    activeJob.cancel(null);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        switch (this.type) {
            case 0:
                // State 3 is Player.STATE_READY and 4 is Player.STATE_ENDED.
                if (state == 3) {
                    BeforeAfterVideoSlider beforeAfterVideoSlider = (BeforeAfterVideoSlider) this.view;
                    // playOnReady works as a one-shot flag: it is cleared before resuming, so a
                    // later READY does not resume again.
                    if (beforeAfterVideoSlider.playOnReady) {
                        beforeAfterVideoSlider.playOnReady = false;
                        BeforeAfterVideoSlider.onPlaybackResumed(beforeAfterVideoSlider);
                    }
                }
                if (state == 4) {
                    BeforeAfterVideoSlider.onPlaybackEnded((BeforeAfterVideoSlider) this.view);
                    return;
                }
                return;
            default:
                if (state == 3) {
                    VideoTrimmerView videoTrimmerView = (VideoTrimmerView) this.view;
                    // The trimmer's flag is left as it is, so onPlayerUpdate runs on every READY
                    // while it stays true.
                    if (videoTrimmerView.playOnReady) {
                        VideoTrimmerView.onPlayerUpdate(videoTrimmerView);
                    }
                }
                if (state == 4) {
                    // At the end of playback the trimmer goes back to its start.
                    VideoTrimmerView.resetToStart((VideoTrimmerView) this.view);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onVolumeChanged(float value) {
        switch (this.type) {
            case 0:
                ((ImageView) ((BeforeAfterVideoSlider) this.view).binding.muteButton).setSelected(value == 0.0f);
                return;
            default:
                ((VideoTrimmerView) this.view).binding.muteButton.setSelected(value == 0.0f);
                return;
        }
    }
}
