/*
 * A suspend lambda that takes an Integer brush size and writes it into the view model's
 * MainEditorUiModel state. invoke casts the argument, and create builds a fresh instance that
 * keeps it in brushSize. invokeSuspend then reads the size back and replaces viewModel.state in a
 * compare-and-set retry loop, so a change made by another writer between the read and the write is
 * not overwritten.
 */
package app.brush;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class BrushSizeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument given to create; invokeSuspend casts it to Integer, so any other type
     * fails there.
     */
    public Object brushSize;
    public final RemoveBackgroundViewModel viewModel;

    public BrushSizeUpdater(RemoveBackgroundViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BrushSizeUpdater updater = new BrushSizeUpdater(viewModel, continuation);
        updater.brushSize = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BrushSizeUpdater) create((Integer) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Integer size = (Integer) brushSize;
        MutableStateFlow state = viewModel.state;
        // Reread and retry until compareAndSet succeeds; the copy is built from the value just
        // read, so each retry starts from the latest state.
        while (true) {
            Object value = state.getValue();
            MainEditorUiModel copy = MainEditorUiModel.copy((MainEditorUiModel) value, null, null, null, null, null, null, null, null, false, size, 511);
            if (state.compareAndSet(value, copy)) {
                return Unit.INSTANCE;
            }
        }
    }
}
