/*
 * A coroutine body that takes a scope, launches collection of one album's videos in that scope,
 * and returns without waiting for the collection to finish.
 */
package ixvelio.app.remove.screen.video.picker;

import app.serialization.BucketItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;




/**
 * Starts collecting the album's videos in the given scope. The job is a child of the one that
 * AlbumSelectionCollector keeps in activity.sharedState, so cancelling that one stops it too.
 */
public final class VideoLoadLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoPickerActivity activity;
    public final BucketItem album;
    public Object scope;

    public VideoLoadLauncher(VideoPickerActivity videoPickerActivity, BucketItem bucketItem, Continuation continuation) {
        super(2, continuation);
        this.activity = videoPickerActivity;
        this.album = bucketItem;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VideoLoadLauncher videoLoadLauncher = new VideoLoadLauncher(this.activity, this.album, continuation);
        videoLoadLauncher.scope = obj;
        return videoLoadLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver scope arrives as the first argument, as a coroutine builder passes its
        // CoroutineScope.
        return ((VideoLoadLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoPickerActivity videoPickerActivity2 = this.activity;
        // Launching on the stored scope makes the collector a child of that scope's job, so the
        // collector inherits its cancellation while this block returns right away.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoPickerAlbumCollector(videoPickerActivity2, this.album, null));
        return Unit.INSTANCE;
    }
}
