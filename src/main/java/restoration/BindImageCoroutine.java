package restoration;

import android.widget.ImageView;

import dl.a0_2;

import uj.q1_2;

import w4.g0_2;

/**
 * Runs for each emitted RestorationUiModel. It refreshes the preview image and starts video
 * playback once a path is available.
 */
public final class BindImageCoroutine extends jl.i_2 implements ql.n_2 {

    public Object L$0;
    public final RestorationVideoResultFragment owner;

    public BindImageCoroutine(RestorationVideoResultFragment fragment, hl.f_2 continuation) {
        this.owner = fragment;
        super(2, continuation);
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation) {
        BindImageCoroutine bindImageCoroutine = new BindImageCoroutine(this.owner, continuation);
        // The emitted model is kept in L$0 for invokeSuspend to read.
        bindImageCoroutine.L$0 = obj;
        return bindImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindImageCoroutine bindImageCoroutine = (BindImageCoroutine) create((RestorationUiModel) obj, (hl.f_2) obj2);
        a0_2 unit = a0_2.a;
        bindImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        il.a_2 coroutineSuspended = il.a_2.COROUTINE_SUSPENDED;
        sh.m_2.v0(obj);
        RestorationUiModel restorationUiModel = (RestorationUiModel) this.L$0;
        int unset = RestorationVideoResultFragment.UNSET;
        RestorationVideoResultFragment fragment = this.owner;
        ImageView ivLoadPreview = (ImageView) fragment.getBinding().ivLoadPreview;
        q1_2.p(ivLoadPreview);
        String editBitmapFilePath = restorationUiModel.editBitmapFilePath;
        // A null edit path is passed to the loader as an empty string.
        String previewPath = editBitmapFilePath == null ? "" : editBitmapFilePath;
        y7.r_2 imageLoader = y7.a_2.a(ivLoadPreview.getContext());
        j8.g_2 requestBuilder = new j8.g_2(ivLoadPreview.getContext());
        requestBuilder.c = previewPath;
        requestBuilder.g(ivLoadPreview);
        imageLoader.b(requestBuilder.a());
        // Hidden only when nothing is loading and a video is ready to play
        ivLoadPreview.setVisibility((restorationUiModel.progressLoading != null ? 1 : 0) == 0 && restorationUiModel.resolveVideoPath().length() != 0 ? 8 : 0);
        // Returns "" when gallery path, internal path and videoUrl are all unset, so a zero length
        // means nothing to play.
        String resolveVideoPath = restorationUiModel.resolveVideoPath();
        if (resolveVideoPath.length() != 0) {
            g0_2 currentPlayer = fragment.player;
            // Media is set only when there is no player or its check yields zero or less. With a
            // null player both calls below are skipped.
            if (currentPlayer == null || currentPlayer.z().p() <= 0) {
                p4.h_2 exoPlayer = fragment.player;
                if (exoPlayer != null) {
                    exoPlayer.n(p4.g0_2.b(resolveVideoPath));
                }
                g0_2 exoPlayer2 = fragment.player;
                if (exoPlayer2 != null) {
                    exoPlayer2.L();
                }
            }
        }
        return a0_2.a;
    }
}
