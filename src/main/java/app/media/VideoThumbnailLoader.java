package app.media;

import android.media.ThumbnailUtils;

import dl.a0_2;

import ql.n_2;

import sh.m_2;

/**
 * Builds a thumbnail from the video file at $path.
 */
public final class VideoThumbnailLoader extends jl.i_2 implements n_2 {
    public final String $path;

    public VideoThumbnailLoader(String str, hl.f_2 continuation2) {
        super(2, continuation2);
        this.$path = str;
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation2) {
        return new VideoThumbnailLoader(this.$path, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((VideoThumbnailLoader) create(obj, (hl.f_2) continuation2)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        il.a_2 coroutineSingletons = il.a_2.COROUTINE_SUSPENDED;
        m_2.v0(obj);
        try {
            // Callers get null both when no thumbnail is produced and when the call throws, so
            // they must handle null.
            return ThumbnailUtils.createVideoThumbnail(this.$path, 1);
        } catch (Exception e) {
            return null;
        }
    }
}
