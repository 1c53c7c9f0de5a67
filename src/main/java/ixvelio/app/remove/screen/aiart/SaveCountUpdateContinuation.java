package ixvelio.app.remove.screen.aiart;

import continuation.Continuation2;

import core.Unit;

import coroutines.SuspendLambda;

import flow.MutableStateFlow;

import functions.Function2;

import results.ResultKt;

import suspension.CoroutineSingletons;

/**
 * Writes each collected save count into the UI state.
 */
public final class SaveCountUpdateContinuation extends SuspendLambda implements Function2 {
    public Object saveCount;

    public SaveCountUpdateContinuation(AiArtViewModel aiArtViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = aiArtViewModel;
    }

    public final AiArtViewModel viewModel;

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        SaveCountUpdateContinuation saveCountUpdateContinuation = new SaveCountUpdateContinuation(this.viewModel, continuation);
        // The collected value arrives as the first argument and is kept for invokeSuspend.
        saveCountUpdateContinuation.saveCount = obj;
        return saveCountUpdateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an Integer or null, otherwise the cast throws.
        return ((SaveCountUpdateContinuation) create((Integer) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // May be null, since availableSaveCount is nullable.
        Integer count = (Integer) this.saveCount;
        MutableStateFlow uiState = this.viewModel.uiState;
        while (true) {
            Object value = uiState.getValue();
            // Mask 14335 keeps every field except availableSaveCount (bit 2048). The loop retries
            // if another writer changed the state first.
            if (uiState.compareAndSet(value, AiArtUiState.copy((AiArtUiState) value, null, null, null, null, null, null, null, null, false, false, null, count, false, false, 14335))) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
