/*
 * Coroutine body that starts loading one album's pictures as a separate child job in the scope it
 * runs in and records that job in the fragment's loadJob field. It never suspends: it launches
 * LoadAlbumImagesCoroutine and returns at once.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import app.serialization.BucketItem;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public final class LaunchAlbumLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BucketItem album;
    public final GalleryFragment viewModel;
    public Object scope;

    public LaunchAlbumLoadCoroutine(GalleryFragment galleryFragment, BucketItem bucketItem, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galleryFragment;
        this.album = bucketItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchAlbumLoadCoroutine launchAlbumLoadCoroutine = new LaunchAlbumLoadCoroutine(this.viewModel, this.album, continuation);
        // The receiving scope is kept so invokeSuspend can launch into it; a fresh instance is
        // built for each start, so one object can be started more than once.
        launchAlbumLoadCoroutine.scope = obj;
        return launchAlbumLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchAlbumLoadCoroutine launchAlbumLoadCoroutine = (LaunchAlbumLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchAlbumLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        GalleryFragment galleryFragment = this.viewModel;
        // EmptyCoroutineContext and CoroutineStart.DEFAULT make the new job inherit the scope's
        // context and be scheduled at once; the returned Job is stored before this body returns.
        galleryFragment.loadJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAlbumImagesCoroutine(galleryFragment, this.album, null));
        return Unit.INSTANCE;
    }
}
