package ixvelio.app.remove.screen.removebg.editbackground;

import ko.c2_2;

import ixvelio.app.remove.customview.layer.SnapLayerImageView;

import transform.ObjectInfo;

/**
 * Writes the layer view's current transform into the edit state and records it.
 */
public final class ApplyTransformAction extends jl.i_2 implements ql.n_2 {

    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView layerView;

    public ApplyTransformAction(EditBackgroundFragment fragment, SnapLayerImageView layerView, hl.f_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.layerView = layerView;
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation) {
        return new ApplyTransformAction(this.fragment, this.layerView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyTransformAction applyTransformAction = (ApplyTransformAction) create((ho.e0_2) obj, (hl.f_2) obj2);
        dl.a0_2 unit = dl.a0_2.a;
        applyTransformAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        il.a_2 coroutineSingletons = il.a_2.COROUTINE_SUSPENDED;
        sh.m_2.v0(obj);
        int defaultValue = EditBackgroundFragment.DEFAULT_VALUE;
        EditBackgroundViewModel viewModel = this.fragment.getViewModel();
        // The transform is read once, before the loop, so every retry writes the same value.
        ObjectInfo transformInfo = this.layerView.getTransformInfo();
        c2_2 mutableStateFlow = viewModel.editState;
        Object value;
        EditBackgroundUiModel copy;
        // The copy is rebuilt from a fresh editState value each time the call in the while
        // condition returns false.
        do {
            value = mutableStateFlow.getValue();
            copy = EditBackgroundUiModel.copy$default((EditBackgroundUiModel) value, null, null, 0, null, 0.0F, 0.0F, null, null, false, transformInfo, null, null, 3583);
        } while (!mutableStateFlow.i(value, copy));
        // commitState runs only after the new transform is in editState, so what it records
        // includes the transform.
        viewModel.commitState();
        return dl.a0_2.a;
    }
}
