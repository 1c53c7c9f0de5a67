package restoration;

import app.billing.BitmapSaver;

import dl.a0_2;

import ho.e0_2;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;

import uj.q1_2;

import util.BitmapUtils;

/**
 * Coroutine body that loads the bitmap stored at path and shows it in the owning fragment's
 * before/after slider.
 */
public final class LoadImageSliderCoroutine extends jl.i_2 implements ql.n_2 {
    public final RestorationImageResultFragment owner;
    public final String path;

    public LoadImageSliderCoroutine(RestorationImageResultFragment fragment, String str, hl.f_2 continuation) {
        this.owner = fragment;
        this.path = str;
        super(2, continuation);
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation) {
        // Each run gets a fresh instance that carries the same owner and path.
        return new LoadImageSliderCoroutine(this.owner, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadImageSliderCoroutine) create((e0_2) obj, (hl.f_2) continuation)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        il.a_2 coroutineSuspended = il.a_2.COROUTINE_SUSPENDED;
        sh.m_2.v0(obj);
        int unset = RestorationImageResultFragment.UNSET;
        BeforeAfterImageSlider b = (BeforeAfterImageSlider) this.owner.getBinding().vSnapPad;
        q1_2.r(b, "vSnapPad");
        RestorationViewModel restorationViewModel = (RestorationViewModel) this.owner.viewModel.getValue();
        restorationViewModel.getClass();
        String path = this.path;
        q1_2.s(path, "path");
        restorationViewModel.bitmapSaver.getClass();
        // The bitmap is read inside this body on every run; it is not cached between runs.
        BitmapUtils.showBitmap(this.owner, b, BitmapSaver.loadBitmap(path));
        return a0_2.a;
    }
}
