/*
 * Renders one RestorationUiModel into the video result fragment. It loads the edit bitmap into the
 * preview ImageView through Coil, shows or hides that preview, and hands the resolved video path
 * to the fragment's ExoPlayer. create stores the incoming model in L$0, and invokeSuspend reads it
 * back. Nothing in the body suspends, so each model is applied in a single call.
 */
package restoration;

import android.widget.ImageView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BindImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the RestorationUiModel passed to create until invokeSuspend casts it back.
     */
    public Object L$0;
    public final RestorationVideoResultFragment owner;

    public BindImageCoroutine(RestorationVideoResultFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.owner = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BindImageCoroutine bindImageCoroutine = new BindImageCoroutine(this.owner, continuation);
        bindImageCoroutine.L$0 = obj;
        return bindImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the new model and runs it at once, then
        // returns Unit whatever invokeSuspend gives back.
        BindImageCoroutine bindImageCoroutine = (BindImageCoroutine) create((RestorationUiModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bindImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RestorationUiModel restorationUiModel = (RestorationUiModel) this.L$0;
        int unset = RestorationVideoResultFragment.UNSET;
        RestorationVideoResultFragment fragment = this.owner;
        ImageView ivLoadPreview = (ImageView) fragment.getBinding().ivLoadPreview;
        Intrinsics.checkNotNull(ivLoadPreview);
        String editBitmapFilePath = restorationUiModel.editBitmapFilePath;
        // A null edit path is passed to Coil as an empty string, so a request is still enqueued
        // for every model.
        String previewPath = editBitmapFilePath == null ? "" : editBitmapFilePath;
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(ivLoadPreview.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(ivLoadPreview.getContext());
        requestBuilder.data(previewPath);
        requestBuilder.target(ivLoadPreview);
        imageLoader.enqueue(requestBuilder.build());
        // Hidden only when nothing is loading and a video is ready to play
        ivLoadPreview.setVisibility((restorationUiModel.progressLoading != null ? 1 : 0) == 0 && restorationUiModel.resolveVideoPath().length() != 0 ? 8 : 0);
        // An empty result leaves the player untouched; that happens when the gallery path,
        // internal path and URL are all unset.
        String resolveVideoPath = restorationUiModel.resolveVideoPath();
        if (resolveVideoPath.length() != 0) {
            ExoPlayer currentPlayer = fragment.player;
            // The media item is set and prepared only while the player has no items, so later
            // models with the same video do not restart playback. With a null player, both calls
            // are skipped.
            if (currentPlayer == null || currentPlayer.getMediaItemCount() <= 0) {
                ExoPlayer exoPlayer = fragment.player;
                if (exoPlayer != null) {
                    exoPlayer.setMediaItem(androidx.media3.common.MediaItem.fromUri(resolveVideoPath));
                }
                ExoPlayer exoPlayer2 = fragment.player;
                if (exoPlayer2 != null) {
                    exoPlayer2.prepare();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
