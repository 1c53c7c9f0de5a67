/*
 * Suspend lambda that writes a new save count into the AI art UI state. `create` copies the lambda
 * with the incoming value, and `invoke` runs that copy at once. `invokeSuspend` swaps the count
 * into the state flow with a compare-and-set loop. It never suspends and returns `Unit` directly.
 */
package ixvelio.app.remove.screen.aiart;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveCountUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object saveCount;

    public SaveCountUpdateContinuation(AiArtViewModel aiArtViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = aiArtViewModel;
    }

    public final AiArtViewModel viewModel;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveCountUpdateContinuation saveCountUpdateContinuation = new SaveCountUpdateContinuation(this.viewModel, continuation);
        // The received value is kept for `invokeSuspend`; each call works on its own copy.
        saveCountUpdateContinuation.saveCount = obj;
        return saveCountUpdateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an Integer or null; any other type throws a
        // `ClassCastException`.
        return ((SaveCountUpdateContinuation) create((Integer) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Integer count = (Integer) this.saveCount;
        MutableStateFlow uiState = this.viewModel.uiState;
        // Retries until no other update has changed the state between reading it and writing the
        // new one.
        while (true) {
            Object value = uiState.getValue();
            // Mask 14335 is all fourteen bits minus 2048, so only `availableSaveCount` changes, to
            // the received count, which may be null.
            if (uiState.compareAndSet(value, AiArtUiState.copy((AiArtUiState) value, null, null, null, null, null, null, null, null, false, false, null, count, false, false, 14335))) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
