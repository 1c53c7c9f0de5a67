/*
 * Suspending body that builds a paged flow of one album's pictures and collects it into the
 * fragment. On first entry it creates a Pager over a SourceFactory bound to the fragment's
 * GalleryViewModel and the album id, caches the paging data in the view model's scope, and starts
 * collecting; label records that collect has been entered, so a resumption only rethrows any
 * failure and finishes.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import androidx.paging.Pager;
import androidx.compose.ui.platform.m3_2;

import app.serialization.BucketItem;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.jsonwebtoken.impl.crypto.TNG.MfwVl;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function2;

import loaders.PageConfig;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import sources.SourceFactory;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
public final class LoadAlbumImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BucketItem album;
    public final GalleryFragment viewModel;
    public int label;

    public LoadAlbumImagesCoroutine(GalleryFragment galleryFragment, BucketItem bucketItem, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galleryFragment;
        this.album = bucketItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAlbumImagesCoroutine(this.viewModel, this.album, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAlbumImagesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // Only labels 0 and 1 exist; any other value means the body was resumed in an
            // impossible state.
            if (i != 1) {
                throw new IllegalStateException(MfwVl.aCTXhuyfbXb);
            }
            ResultKt.throwOnFailure(obj);

        } else {
            ResultKt.throwOnFailure(obj);

            GalleryFragment galleryFragment = this.viewModel;
            GalleryViewModel galleryViewModel = galleryFragment.getViewModel();
            String str = this.album.id;
            galleryViewModel.getClass();
            // The album id must be non-null before it reaches the paging source.
            Intrinsics.checkNotNullParameter(str, "album");
            // cachedIn shares the paging data among collectors and keeps it for the life of the
            // view model's scope rather than this coroutine's.
            Flow collectableFlow = CachedPagingDataKt.cachedIn(
                    (Flow) new Pager(new PageConfig(), new SourceFactory(8, galleryViewModel, str)).getFlow(),
                    ViewModelKt.getViewModelScope(galleryViewModel));

            m3_2 collector = new m3_2(galleryFragment, 10);
            // Set before collect so that, if collect suspends, the next invokeSuspend call takes
            // the label-1 branch instead of rebuilding the pager.
            this.label = 1;
            if (collectableFlow.collect(collector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
