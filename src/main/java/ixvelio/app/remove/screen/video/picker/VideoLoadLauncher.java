package ixvelio.app.remove.screen.video.picker;

import app.serialization.BucketItem;

import dl.a0_2;

import ho.e0_2;

import uj.k0;

/**
 * Starts collecting the album's videos in the given scope. The job is stored in
 * activity.sharedState, the field AlbumSelectionCollector checks before starting another load.
 */
public final class VideoLoadLauncher extends jl.i_2 implements ql.n_2 {

    public final VideoPickerActivity activity;
    public final BucketItem album;
    public Object scope;

    public VideoLoadLauncher(VideoPickerActivity videoPickerActivity, BucketItem bucketItem, hl.f_2 continuation) {
        super(2, continuation);
        this.activity = videoPickerActivity;
        this.album = bucketItem;
    }


    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation) {
        VideoLoadLauncher videoLoadLauncher = new VideoLoadLauncher(this.activity, this.album, continuation);
        videoLoadLauncher.scope = obj;
        return videoLoadLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoLoadLauncher) create((e0_2) obj, (hl.f_2) obj2)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        il.a_2 coroutineSingletons = il.a_2.COROUTINE_SUSPENDED;
        sh.m_2.v0(obj);
        VideoPickerActivity videoPickerActivity = this.activity;
        VideoPickerActivity videoPickerActivity2 = this.activity;
        // Replaces any earlier job reference. Cancelling the old job is left to the code that
        // reads sharedState.
        videoPickerActivity.sharedState = k0.W(
                (e0_2) this.scope,
                null,
                0,
                new VideoPickerAlbumCollector(videoPickerActivity2, this.album, null), 3
        );
        return a0_2.a;
    }
}
