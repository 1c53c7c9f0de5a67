/*
 * Coroutine body that decodes one frame near the start of a video from a Uri and returns it as a
 * Bitmap, or null when reading fails. create gives each run a new instance that carries the
 * context and Uri. The retriever is released in finally, on both the success and the failure path.
 */
package app.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class VideoFrameLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Uri $uri;

    public VideoFrameLoader(Context context, Uri uri, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new VideoFrameLoader(this.$context, this.$uri, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((VideoFrameLoader) create(obj, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(this.$context, this.$uri);
                // Time 0 microseconds with option 2, which is MediaMetadataRetriever's
                // OPTION_CLOSEST_SYNC, requests the sync frame closest to the start.
                return retriever.getFrameAtTime(0, 2);
            } catch (Exception e) {
                // The exception is logged through Timber, and execution falls through to return
                // null.
                timber.log.Timber.e(e);
            } finally {
                // This runs after the frame is obtained, before the method returns. An exception
                // thrown here reaches the outer catch.
                retriever.release();
            }
            return null;
        } catch (Throwable thrown) {
            // Any Throwable, including a failed resume, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows without wrapping; release() declares a checked IOException.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
