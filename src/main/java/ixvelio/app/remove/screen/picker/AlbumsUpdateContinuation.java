/*
 * Coroutine step that takes one ImagePickerUiModel. It pushes all albums into the album list
 * controller, the selected album into the image grid controller and the album name into the title.
 * When an album is selected, it cancels a still-active loadJob and launches StartedCollector for
 * that album in the activity's lifecycle scope.
 */
package ixvelio.app.remove.screen.picker;

import app.binding.ActivityImagePickerBinding;

import app.serialization.BucketItem;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AlbumsUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The ImagePickerUiModel passed to create, read back in invokeSuspend.
     */
    public Object state;
    public final SimpleImagePickerActivity activity;

    public AlbumsUpdateContinuation(SimpleImagePickerActivity simpleImagePickerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = simpleImagePickerActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        AlbumsUpdateContinuation albumsUpdateContinuation = new AlbumsUpdateContinuation(this.activity, continuation);
        albumsUpdateContinuation.state = obj;
        return albumsUpdateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        AlbumsUpdateContinuation albumsUpdateContinuation = (AlbumsUpdateContinuation) create((ImagePickerUiModel) obj, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        albumsUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) this.state;
        AlbumPickerController albumPickerController = this.activity.albumPickerController;
        // Both controllers must be set on the activity before a model arrives; otherwise this
        // throws UninitializedPropertyAccessException.
        if (albumPickerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumPickerController");
            throw null;
        }
        albumPickerController.setAlbums(imagePickerUiModel.allAlbums);
        ImagePickerController imagePickerController = this.activity.imagePickerController;
        if (imagePickerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePickerController");
            throw null;
        }
        BucketItem bucketItem = imagePickerUiModel.selectedAlbum;
        imagePickerController.setAlbum(bucketItem);
        ActivityImagePickerBinding activityImagePickerBinding = this.activity.binding;
        // Throws if the activity's binding is null, so this step must not run after the binding is
        // cleared.
        Intrinsics.checkNotNull(activityImagePickerBinding);
        String str = bucketItem != null ? bucketItem.name : null;
        // No selected album, or one without a name, shows an empty title.
        if (str == null) {
            str = "";
        }
        activityImagePickerBinding.titleText.setText(str);
        // Without a selected album nothing is cancelled or loaded, so an earlier loadJob keeps
        // running.
        if (bucketItem != null) {
            Job job = this.activity.loadJob;
            if (job != null && job.isActive()) {
                Job job2 = this.activity.loadJob;
                if (job2 != null) {
                    // Cancels the previous album's load before the new one is launched.
                    job2.cancel((java.util.concurrent.CancellationException) null);
                }
            }
            // The Job returned here is not stored in loadJob by this step; the lifecycle scope
            // cancels it when the activity is destroyed.
            BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartedCollector(this.activity, bucketItem, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
