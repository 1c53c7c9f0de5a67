/*
 * Coroutine body that, started in a CoroutineScope, launches CollectPickupStateJob for the given
 * activity and album inside that same scope. It records the returned Job as activity.loadJob. It
 * does not wait for that child; AlbumsUpdateContinuation cancels a still-active loadJob before it
 * starts a new load.
 */
package ixvelio.app.remove.screen.picker;

import app.serialization.BucketItem;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AlbumLoadingContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SimpleImagePickerActivity activity;
    public final BucketItem album;
    /**
     * The receiver scope, captured by create; invokeSuspend launches into it.
     */
    public Object scope;

    public AlbumLoadingContinuation(SimpleImagePickerActivity simpleImagePickerActivity, BucketItem bucketItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = simpleImagePickerActivity;
        this.album = bucketItem;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh instance tied to the new continuation and scope, so one instance
        // can be started more than once.
        AlbumLoadingContinuation albumLoadingContinuation = new AlbumLoadingContinuation(this.activity, this.album, continuation);
        albumLoadingContinuation.scope = obj;
        return albumLoadingContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        AlbumLoadingContinuation albumLoadingContinuation = (AlbumLoadingContinuation) create((CoroutineScope) obj, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        albumLoadingContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(obj);
        this.activity.loadJob = BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectPickupStateJob(this.activity, this.album, null));
        return kotlin.Unit.INSTANCE;
    }
}
