package anime.editor;

import android.widget.ImageView;

import dl.a0_2;

import hl.f_2;

import j8.g_2;

import jl.i_2;

import p4.h_2;

import ql.n_2;

import sh.m_2;

import uj.q1_2;

import w4.g0_2;

import y7.r_2;

/**
 * Shows the current result's still image and, when a video path exists, hands it to the fragment's
 * player.
 */
public final class ResultImageLoader extends i_2 implements n_2 {

    @Override
    public final f_2 create(Object value, f_2 completion) {
        // Each run gets its own copy with the same host, and the emitted value is kept in state.
        ResultImageLoader resultImageLoader = new ResultImageLoader(host, completion);
        resultImageLoader.state = value;
        return resultImageLoader;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the body straight away and always returns unit, whatever the body produced.
        ResultImageLoader resultImageLoader = (ResultImageLoader) create((AnimeResultUiModel) value, (f_2) completion);
        a0_2 unit = a0_2.a;
        resultImageLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        il.a_2 coroutineSingletons = il.a_2.COROUTINE_SUSPENDED;
        m_2.v0(result);
        final AnimeResultUiModel animeResultUiModel = (AnimeResultUiModel) state;
        int defaultValue = AnimeVideoResultFragment.DEFAULT_VALUE;
        AnimeVideoResultFragment animeVideoResultFragment = host;
        ImageView imageView = ((ImageView) animeVideoResultFragment.getBinding().image);
        q1_2.p(imageView);
        AnimeMediaResult animeMediaResult = animeResultUiModel.currentResult;
        String animeImagePath = animeMediaResult != null ? animeMediaResult.animeImagePath : null;
        // A missing result or image path becomes an empty string, so a request is still built and
        // bound to the view.
        if (animeImagePath == null) {
            animeImagePath = "";
        }
        r_2 imageLoader = y7.a_2.a(imageView.getContext());
        g_2 requestBuilder = new g_2(imageView.getContext());
        requestBuilder.c = animeImagePath;
        requestBuilder.g(imageView);
        imageLoader.b(requestBuilder.a());
        // the still image is hidden once a video is ready and nothing is loading
        imageView.setVisibility(((animeResultUiModel.progressLoading == null) && animeResultUiModel.getVideoPath().length() != 0) ? 8 : 0);
        String videoPath = animeResultUiModel.getVideoPath();
        if (videoPath.length() != 0) {
            g0_2 player = animeVideoResultFragment.player;
            // Nothing is loaded when a player exists and this count is above zero. Otherwise, or
            // with no player, the path goes to the player and then L() is called.
            if (player != null && player.z().p() > 0) {
            } else {
                h_2 basePlayer = animeVideoResultFragment.player;
                if (basePlayer != null) {
                    basePlayer.n(p4.g0_2.b(videoPath));
                }
                g0_2 currentPlayer = animeVideoResultFragment.player;
                if (currentPlayer != null) {
                    currentPlayer.L();
                }
            }
        }
        return a0_2.a;
    }

    public Object state;
    public final AnimeVideoResultFragment host;

    public ResultImageLoader(AnimeVideoResultFragment animeVideoResultFragment, f_2 continuation) {
        super(2, continuation);
        host = animeVideoResultFragment;
    }
}
