package ixvelio.app.remove.screen.removebg.editbackground;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.editor3.BaseToolActivity;
import app.binding.EditorScreenBinding;

import uj.q1_2;

/**
 * A coroutine body that ends the loading state after the background editor is ready.
 */
public final class HideBlockViewAction extends jl.i_2 implements ql.n_2 {

    public final EditBackgroundFragment fragment;

    public HideBlockViewAction(EditBackgroundFragment fragment, hl.f_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation) {
        return new HideBlockViewAction(this.fragment, continuation);
    }

    /**
     * Runs the body directly on a fresh instance and always returns Unit. The body never suspends.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideBlockViewAction hideBlockViewAction = (HideBlockViewAction) create((ho.e0_2) obj, (hl.f_2) obj2);
        dl.a0_2 unit = dl.a0_2.a;
        hideBlockViewAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        il.a_2 coroutineSingletons = il.a_2.COROUTINE_SUSPENDED;
        sh.m_2.v0(obj);
        EditBackgroundFragment editBackgroundFragment = this.fragment;
        FragmentActivity activity = editBackgroundFragment.getActivity();
        // Loading is hidden only when the host activity is a BaseToolActivity. The block view is
        // hidden in every case.
        BaseToolActivity toolActivity = null;
        if (activity instanceof BaseToolActivity) {
            toolActivity = (BaseToolActivity) activity;
        }
        if (toolActivity != null) {
            toolActivity.hideLoading();
        }
        EditorScreenBinding binding = editBackgroundFragment.binding;
        q1_2.p(binding);
        View view = binding.divider;
        q1_2.r(view, "blockView");
        view.setVisibility(8);
        return dl.a0_2.a;
    }
}
