package app.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import dl.a0_2;

import fo.j_2;

import ql.n_2;

import sh.m_2;

/**
 * Reads the length of the video at $uri in milliseconds.
 */
public final class VideoDurationLoader extends jl.i_2 implements n_2 {
    public final Context $context;
    public final Uri $uri;

    public VideoDurationLoader(Context context, Uri uri, hl.f_2 continuation2) {
        super(2, continuation2);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation2) {
        return new VideoDurationLoader(this.$context, this.$uri, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((VideoDurationLoader) create(obj, (hl.f_2) continuation2)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        il.a_2 coroutineSingletons = il.a_2.COROUTINE_SUSPENDED;
        m_2.v0(obj);
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this.$context, this.$uri);
            // 9 is METADATA_KEY_DURATION (milliseconds).
            String contentURI = retriever.extractMetadata(9);
            retriever.release();
            Long duration = contentURI != null ? j_2.o0(contentURI) : null;
            // Missing metadata, a null result from the conversion and any exception all give 0. A
            // result of 0 therefore means unknown as well as empty.
            return duration != null ? duration : Long.valueOf(0);
        } catch (Exception e) {
            return 0L;
        }
    }
}
