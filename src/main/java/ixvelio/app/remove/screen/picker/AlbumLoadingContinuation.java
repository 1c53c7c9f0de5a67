package ixvelio.app.remove.screen.picker;

import app.serialization.BucketItem;

import ho.e0_2;

/**
 * Starts the pickup-state collection for one album in the scope passed to create, and records the
 * job in loadJob.
 */
public final class AlbumLoadingContinuation extends jl.i_2 implements ql.n_2 {
    public final SimpleImagePickerActivity activity;
    public final BucketItem album;
    public Object scope;

    public AlbumLoadingContinuation(SimpleImagePickerActivity simpleImagePickerActivity, BucketItem bucketItem, hl.f_2 continuation) {
        super(2, continuation);
        this.activity = simpleImagePickerActivity;
        this.album = bucketItem;
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation) {
        AlbumLoadingContinuation albumLoadingContinuation = new AlbumLoadingContinuation(this.activity, this.album, continuation);
        albumLoadingContinuation.scope = obj;
        return albumLoadingContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        hl.f_2 continuation = (hl.f_2) obj2;
        AlbumLoadingContinuation albumLoadingContinuation = (AlbumLoadingContinuation) create((e0_2) obj, continuation);
        dl.a0_2 unit = dl.a0_2.a;
        albumLoadingContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sh.m_2.v0(obj);
        // Storing the job in loadJob lets AlbumsUpdateContinuation cancel it when another album is
        // selected.
        this.activity.loadJob = uj.k0.W((e0_2) this.scope, null, 0, new CollectPickupStateJob(this.activity, this.album, null), 3);
        return dl.a0_2.a;
    }
}
