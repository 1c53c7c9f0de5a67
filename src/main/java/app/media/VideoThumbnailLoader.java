/*
 * Coroutine body that builds a thumbnail for a video file path with ThumbnailUtils and returns the
 * Bitmap, or null if creating it throws. create gives each run a new instance that carries the
 * path.
 */
package app.media;

import android.media.ThumbnailUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class VideoThumbnailLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String $path;

    public VideoThumbnailLoader(String str, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$path = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new VideoThumbnailLoader(this.$path, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((VideoThumbnailLoader) create(obj, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume throws here, outside the try, so it is not turned into null.
        ResultKt.throwOnFailure(obj);
        try {
            // Kind 1 is MediaStore's MINI_KIND, the larger of the two legacy thumbnail sizes. The
            // call can itself return null when no thumbnail can be made.
            return ThumbnailUtils.createVideoThumbnail(this.$path, 1);
        } catch (Exception e) {
            return null;
        }
    }
}
