/*
 * Redraws the video result fragment for each new AnimeResultUiModel. create stores the model.
 * invokeSuspend loads the shown result's anime picture into the thumbnail with Coil and hides the
 * thumbnail once a video is ready. It also hands the video path to the fragment's ExoPlayer when
 * the player holds no media item yet. invoke runs the body directly on a fresh instance, and the
 * body has no suspension point, so each call finishes before it returns.
 */
package anime.editor;

import android.widget.ImageView;



import coil.request.ImageRequest;


import androidx.media3.common.MediaItem;




import androidx.media3.exoplayer.ExoPlayer;

import coil.Coil;
import coil.ImageLoader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ResultImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per value keeps each run's model separate from this one.
        ResultImageLoader resultImageLoader = new ResultImageLoader(host, completion);
        resultImageLoader.state = value;
        return resultImageLoader;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ResultImageLoader resultImageLoader = (ResultImageLoader) create((AnimeResultUiModel) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        resultImageLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final AnimeResultUiModel animeResultUiModel = (AnimeResultUiModel) state;
        int defaultValue = AnimeVideoResultFragment.DEFAULT_VALUE;
        AnimeVideoResultFragment animeVideoResultFragment = host;
        ImageView imageView = ((ImageView) animeVideoResultFragment.getBinding().thumbnail);
        Intrinsics.checkNotNull(imageView);
        AnimeMediaResult animeMediaResult = animeResultUiModel.currentResult;
        String animeImagePath = animeMediaResult != null ? animeMediaResult.animeImagePath : null;
        // With no shown result or no path, an empty string is requested, so the request is still
        // built with non-null data.
        if (animeImagePath == null) {
            animeImagePath = "";
        }
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(animeImagePath);
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());
        // the still image is hidden once a video is ready and nothing is loading
        imageView.setVisibility(((animeResultUiModel.progressLoading == null) && animeResultUiModel.getVideoPath().length() != 0) ? 8 : 0);
        String videoPath = animeResultUiModel.getVideoPath();
        if (videoPath.length() != 0) {
            ExoPlayer player = animeVideoResultFragment.player;
            // Nothing is loaded when a player exists and this count is above zero. Otherwise, or
            // with no player, the path goes to the player and then prepare() is called.
            if (player != null && player.getMediaItemCount() > 0) {
            } else {
                // The player field is read again before each call, and each call is skipped while
                // the field is null.
                ExoPlayer basePlayer = animeVideoResultFragment.player;
                if (basePlayer != null) {
                    basePlayer.setMediaItem(MediaItem.fromUri(videoPath));
                }
                ExoPlayer currentPlayer = animeVideoResultFragment.player;
                if (currentPlayer != null) {
                    currentPlayer.prepare();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The model passed to create, cast back to AnimeResultUiModel in invokeSuspend.
     */
    public Object state;
    public final AnimeVideoResultFragment host;

    public ResultImageLoader(AnimeVideoResultFragment animeVideoResultFragment, Continuation continuation) {
        super(2, continuation);
        host = animeVideoResultFragment;
    }
}
