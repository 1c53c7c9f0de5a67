/*
 * A coroutine body that reacts to each picker UI state. It hands the album list to the album
 * controller and the selected album to the main controller, and shows that album's name in the
 * header. When an album is selected, it cancels the activity's current loading job if that job is
 * still active. It then starts a new job in the activity's lifecycle scope and stores it in
 * sharedState, so the next emission can cancel it.
 */
package ixvelio.app.remove.screen.video.picker;

import android.widget.TextView;

import app.serialization.BucketItem;



import ixvelio.app.remove.screen.picker.ImagePickerUiModel;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;


public final class AlbumSelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoPickerActivity activity;
    public Object state;

    public AlbumSelectionCollector(VideoPickerActivity videoPickerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = videoPickerActivity;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AlbumSelectionCollector albumSelectionCollector = new AlbumSelectionCollector(this.activity, continuation);
        albumSelectionCollector.state = obj;
        return albumSelectionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point for each emission: the UI model is the first argument, and the body resumes
        // with Unit.
        return ((AlbumSelectionCollector) create((ImagePickerUiModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is rethrown here before any UI is touched.
        ResultKt.throwOnFailure(obj);
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) this.state;
        int stable = VideoPickerActivity.STABLE;
        this.activity.getAlbumController().setAlbums(imagePickerUiModel.allAlbums);
        BucketItem selectedAlbum = imagePickerUiModel.selectedAlbum;
        this.activity.getController().setAlbum(selectedAlbum);
        TextView albumNameView = this.activity.getBinding().textAlbumName;
        String albumName;
        if (selectedAlbum != null) {
            albumName = selectedAlbum.name;
        } else {
            albumName = null;
        }
        // A missing album and a null name both show as empty text, which clears the previous
        // album's name.
        albumNameView.setText(albumName == null ? "" : albumName);
        VideoPickerActivity videoPickerActivity2 = this.activity;
        // With no album selected, the running job is neither cancelled nor replaced.
        if (selectedAlbum != null) {
            // Cancel the previous album's loading job before starting a new one.
            Job job = this.activity.sharedState;
            if (job != null && job.isActive()) {
                Job job2 = this.activity.sharedState;
                if (job2 != null) {
                    job2.cancel((CancellationException) null);
                }
            }

            // Launching in the lifecycle scope ties the new job to the activity, so destroying the
            // activity cancels it.
            videoPickerActivity2.sharedState = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoPickerActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoPickerLifecycleCollector(videoPickerActivity2, selectedAlbum, null));
        }
        return Unit.INSTANCE;
    }
}
