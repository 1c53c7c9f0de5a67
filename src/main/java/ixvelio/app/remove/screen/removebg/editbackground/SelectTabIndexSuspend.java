/*
 * Suspend lambda that writes a value held in tabIndex into the view model's uiState. create stores
 * its first argument in a fresh instance, invoke casts that argument to Integer and runs
 * invokeSuspend at once, and invokeSuspend updates the state without suspending.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectTabIndexSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditBackgroundViewModel viewModel;
    public Object tabIndex;

    public SelectTabIndexSuspend(EditBackgroundViewModel editBackgroundViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editBackgroundViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        SelectTabIndexSuspend selectTabIndexSuspend = new SelectTabIndexSuspend(viewModel, continuation2);
        // Each call gets its own instance, so one run's tabIndex is never seen by another.
        selectTabIndexSuspend.tabIndex = obj;
        return selectTabIndexSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectTabIndexSuspend) create((Integer) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Integer i = (Integer) this.tabIndex;
        MutableStateFlow mutableStateFlow = viewModel.uiState;
        Object value;
        EditBackgroundUiModel current;
        // Read, copy, compare-and-set: if another writer changed uiState in between, the loop
        // reads again and retries, so no concurrent update is lost.
        do {
            value = mutableStateFlow.getValue();
            current = (EditBackgroundUiModel) value;

        } while (!mutableStateFlow.compareAndSet(value, EditBackgroundUiModel.copy(current, null, null, 0, null, 0.0f, 0.0f, null, null, false, null, null, i, 2047)));
        return Unit.INSTANCE;
    }
}
