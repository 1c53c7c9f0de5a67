package app.melrotia;

import android.content.Context;

import androidx.fragment.app.z_2;

import player.PlayerListener;

import playback.VideoPlayer;
import playback.VideoPlayerBuilder;
import playback.VideoPlayerImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Owns two players. The mode decides which one currentPlayer returns.
 */
public final class DualPlayerController {

    public final Context context;

    public final VideoPlayer firstPlayer;

    public final VideoPlayer secondPlayer;

    public final PlayerListener firstListener;

    public final PlayerListener secondListener;

    public PlayerMode mode;

    public DualPlayerController(Context context, SliderStateListener sliderStateListener, SliderStateListener sliderStateListener2) {
        VideoPlayer player = new VideoPlayerBuilder(context).build();
        VideoPlayer player2 = new VideoPlayerBuilder(context).build();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.firstPlayer = player;
        this.secondPlayer = player2;
        this.firstListener = sliderStateListener;
        this.secondListener = sliderStateListener2;
        // A new controller always starts in COMPARE mode.
        this.mode = PlayerMode.COMPARE;
    }

    /** Returns the player that drives the current mode; the second mode uses the one with the smaller duration. */
    public final VideoPlayer currentPlayer() {
        int ordinal = this.mode.ordinal();
        VideoPlayer player = this.firstPlayer;
        if (ordinal == 0) {
            return player;
        }
        VideoPlayer player2 = this.secondPlayer;
        if (ordinal != 1) {
            if (ordinal == 2) {
                return player2;
            }
            // An ordinal outside 0 to 2 throws.
            throw new z_2(15);
        }
        // The casts require both players to be VideoPlayerImpl. If the durations are equal, the
        // second player is returned.
        if (((VideoPlayerImpl) player).getDuration() < ((VideoPlayerImpl) player2).getDuration()) {
            return player;
        }
        return player2;
    }
}
