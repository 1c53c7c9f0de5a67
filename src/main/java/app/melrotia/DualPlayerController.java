package app.melrotia;

import android.content.Context;


import androidx.media3.common.Player;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

import melrotia.ResultOption;

/**
 * Owns two players. The mode decides which one currentPlayer returns.
 */
public final class DualPlayerController {

    public final Context context;

    public final ExoPlayer firstPlayer;

    public final ExoPlayer secondPlayer;

    public final Player.Listener firstListener;

    public final Player.Listener secondListener;

    public ResultOption mode;

    public DualPlayerController(Context context, SliderStateListener sliderStateListener, SliderStateListener sliderStateListener2) {
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        ExoPlayer player2 = new ExoPlayer.Builder(context).build();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.firstPlayer = player;
        this.secondPlayer = player2;
        this.firstListener = sliderStateListener;
        this.secondListener = sliderStateListener2;
        // A new controller always starts in COMPARE mode.
        this.mode = ResultOption.COMPARE;
    }

    /** Returns the player that drives the current mode; the second mode uses the one with the smaller duration. */
    public final ExoPlayer currentPlayer() {
        int ordinal = this.mode.ordinal();
        ExoPlayer player = this.firstPlayer;
        if (ordinal == 0) {
            return player;
        }
        ExoPlayer player2 = this.secondPlayer;
        if (ordinal != 1) {
            if (ordinal == 2) {
                return player2;
            }
            // An ordinal outside 0 to 2 throws.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // The casts require both players to be ExoPlayer. If the durations are equal, the
        // second player is returned.
        if (((ExoPlayer) player).getDuration() < ((ExoPlayer) player2).getDuration()) {
            return player;
        }
        return player2;
    }
}
