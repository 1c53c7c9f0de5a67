package ixvelio.app.remove.screen.video.picker;

import android.widget.TextView;

import app.serialization.BucketItem;

import dl.a0_2;

import ho.i1_2;

import ixvelio.app.remove.screen.picker.ImagePickerUiModel;

import uj.k0;

/**
 * Runs for each emitted ImagePickerUiModel. It pushes the album list and selected album to the UI,
 * then starts loading videos for that album.
 */
public final class AlbumSelectionCollector extends jl.i_2 implements ql.n_2 {

    public final VideoPickerActivity activity;
    public Object state;

    public AlbumSelectionCollector(VideoPickerActivity videoPickerActivity, hl.f_2 continuation) {
        super(2, continuation);
        this.activity = videoPickerActivity;
    }


    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation) {
        AlbumSelectionCollector albumSelectionCollector = new AlbumSelectionCollector(this.activity, continuation);
        albumSelectionCollector.state = obj;
        return albumSelectionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlbumSelectionCollector) create((ImagePickerUiModel) obj, (hl.f_2) obj2)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        il.a_2 coroutineSingletons = il.a_2.COROUTINE_SUSPENDED;
        sh.m_2.v0(obj);
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) this.state;
        int stable = VideoPickerActivity.STABLE;
        ((AlbumPickerController) this.activity.albumController.getValue()).setAlbums(imagePickerUiModel.allAlbums);
        BucketItem selectedAlbum = imagePickerUiModel.selectedAlbum;
        this.activity.getController().setAlbum(selectedAlbum);
        TextView albumNameView = this.activity.getBinding().textAlbumName;
        String albumName;
        if (selectedAlbum != null) {
            albumName = selectedAlbum.name;
        } else {
            albumName = null;
        }
        // A missing album or album name shows empty text, not "null".
        albumNameView.setText(albumName == null ? "" : albumName);
        VideoPickerActivity videoPickerActivity2 = this.activity;
        // With no selected album, no load starts and any running job keeps going.
        if (selectedAlbum != null) {
            // Cancel the previous album's loading job before starting a new one.
            i1_2 job = this.activity.sharedState;
            if (job != null && job.x()) {
                i1_2 job2 = this.activity.sharedState;
                if (job2 != null) {
                    job2.c(null);
                }
            }

            // A new loader is launched on every emission with a selected album, even when it is
            // the same album as before.
            k0.W(com.bumptech.glide.e_2.z0(videoPickerActivity2), null, 0, new VideoPickerLifecycleCollector(videoPickerActivity2, selectedAlbum, null), 3);
        }
        return a0_2.a;
    }
}
