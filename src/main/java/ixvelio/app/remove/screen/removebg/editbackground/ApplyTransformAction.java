/*
 * Copies a layer view's current transform into the edit background view model's state and then
 * commits that state. It is a coroutine body that runs to completion without suspending.
 * LayerTransformListener launches it when a transform gesture ends. create builds a fresh instance
 * for each launch, carrying the same fragment and layer view, and invoke runs it at once with Unit
 * as the resume value.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.customview.layer.SnapLayerImageView;

import transform.ObjectInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyTransformAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView layerView;

    public ApplyTransformAction(EditBackgroundFragment fragment, SnapLayerImageView layerView, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.layerView = layerView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyTransformAction(this.fragment, this.layerView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyTransformAction applyTransformAction = (ApplyTransformAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyTransformAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the state update below
        // only runs on a normal start.
        ResultKt.throwOnFailure(obj);
        int defaultValue = EditBackgroundFragment.DEFAULT_VALUE;
        EditBackgroundViewModel viewModel = this.fragment.getViewModel();
        // Read once before the loop, so every retry writes the same transform object.
        ObjectInfo transformInfo = this.layerView.getTransformInfo();
        MutableStateFlow mutableStateFlow = viewModel.editState;
        Object value;
        EditBackgroundUiModel copy;
        // Compare-and-set retry: if another writer replaced the state between getValue and
        // compareAndSet, the copy is rebuilt from the newer value instead of being written over it
        // from a stale read.
        do {
            value = mutableStateFlow.getValue();
            copy = EditBackgroundUiModel.copy$default((EditBackgroundUiModel) value, null, null, 0, null, 0.0F, 0.0F, null, null, false, transformInfo, null, null, 3583);
        } while (!mutableStateFlow.compareAndSet(value, copy));
        // Runs only after the loop has succeeded, so the state already holds the new transform
        // when commitState is called.
        viewModel.commitState();
        return Unit.INSTANCE;
    }
}
