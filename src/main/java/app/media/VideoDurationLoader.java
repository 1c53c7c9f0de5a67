/*
 * Coroutine body that reads a video's duration in milliseconds from a Uri through
 * MediaMetadataRetriever and returns it as a Long. create copies the captured context and Uri into
 * a new instance for each run, and invoke starts that instance with Unit. The body has no
 * suspension points. A missing value, text that does not parse, or an exception while reading all
 * yield 0.
 */
package app.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import kotlin.Unit;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class VideoDurationLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Uri $uri;

    public VideoDurationLoader(Context context, Uri uri, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new VideoDurationLoader(this.$context, this.$uri, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((VideoDurationLoader) create(obj, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure. This happens before the try, so such
        // a failure is not turned into 0.
        ResultKt.throwOnFailure(obj);
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this.$context, this.$uri);
            // 9 is METADATA_KEY_DURATION (milliseconds).
            String contentURI = retriever.extractMetadata(9);
            // The retriever is released before parsing, so the success path frees it, and the
            // catch releases it only when an exception occurred.
            retriever.release();
            Long duration = contentURI != null ? StringsKt.toLongOrNull(contentURI) : null;
            // Text that is not a whole number parses to null and is reported as 0, the same as a
            // missing key.
            return duration != null ? duration : Long.valueOf(0);
        } catch (Exception e) {
            if (retriever != null) {
                try {
                    // Errors from release are ignored, so the method still returns 0.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            return 0L;
        }
    }
}
