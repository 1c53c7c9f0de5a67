package ixvelio.app.remove.screen.picker;

import app.binding.ActivityImagePickerBinding;

import app.serialization.BucketItem;

import ho.i1_2;

import uj.q1_2;

/**
 * Runs for each ImagePickerUiModel. It pushes the albums and the selected album into both
 * controllers and the title, then restarts image loading.
 */
public final class AlbumsUpdateContinuation extends jl.i_2 implements ql.n_2 {
    public Object state;
    public final SimpleImagePickerActivity activity;

    public AlbumsUpdateContinuation(SimpleImagePickerActivity simpleImagePickerActivity, hl.f_2 continuation) {
        super(2, continuation);
        this.activity = simpleImagePickerActivity;
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation) {
        AlbumsUpdateContinuation albumsUpdateContinuation = new AlbumsUpdateContinuation(this.activity, continuation);
        albumsUpdateContinuation.state = obj;
        return albumsUpdateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        hl.f_2 continuation = (hl.f_2) obj2;
        AlbumsUpdateContinuation albumsUpdateContinuation = (AlbumsUpdateContinuation) create((ImagePickerUiModel) obj, continuation);
        dl.a0_2 unit = dl.a0_2.a;
        albumsUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sh.m_2.v0(obj);
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) this.state;
        AlbumPickerController albumPickerController = this.activity.albumPickerController;
        // Both controllers must be initialized before the first state arrives, or this throws.
        if (albumPickerController == null) {
            q1_2.t0("albumPickerController");
            throw null;
        }
        albumPickerController.setAlbums(imagePickerUiModel.allAlbums);
        ImagePickerController imagePickerController = this.activity.imagePickerController;
        if (imagePickerController == null) {
            q1_2.t0("imagePickerController");
            throw null;
        }
        BucketItem bucketItem = imagePickerUiModel.selectedAlbum;
        imagePickerController.setAlbum(bucketItem);
        ActivityImagePickerBinding activityImagePickerBinding = this.activity.binding;
        q1_2.p(activityImagePickerBinding);
        String str = bucketItem != null ? bucketItem.name : null;
        if (str == null) {
            // With no selected album the title is empty rather than the text "null".
            str = "";
        }
        activityImagePickerBinding.titleText.setText(str);
        // With no selected album the current load keeps running and no new collector starts.
        if (bucketItem != null) {
            i1_2 job = this.activity.loadJob;
            // Any active loadJob is cancelled before a collector is launched for the new album.
            if (job != null && job.x()) {
                i1_2 job2 = this.activity.loadJob;
                if (job2 != null) {
                    job2.c(null);
                }
            }
            uj.k0.W(com.bumptech.glide.e_2.z0(this.activity), null, 0, new StartedCollector(this.activity, bucketItem, null), 3);
        }
        return dl.a0_2.a;
    }
}
