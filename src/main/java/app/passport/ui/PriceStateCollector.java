/*
 * Coroutine body that collects the sheet's view-model uiState with collectLatest and hands each
 * value to a new PriceTextUpdater, so the price line follows every state change. It runs as a
 * state machine. Label 0 starts collection and may suspend. Label 1 resumes after collection ends
 * and returns Unit.
 */
package app.passport.ui;

import common.text.TextConstants;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowKt;

public final class PriceStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SaveOptionsSheet $fragment;
    public int label;

    public PriceStateCollector(SaveOptionsSheet saveOptionsSheet, Continuation continuation2) {
        super(2, continuation2);
        this.$fragment = saveOptionsSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each create returns a fresh instance with label 0, so every launch starts collecting
        // from scratch.
        return new PriceStateCollector(this.$fragment, continuation2);
    }

    @Override // ql.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PriceStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // A label other than 0 or 1 means the machine was resumed in a state it never
                // enters.
                throw new IllegalStateException(TextConstants.STATE_ERROR);
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            int mode = SaveOptionsSheet.DEFAULT_MODE;
            SaveOptionsSheet saveOptionsSheet = this.$fragment;
            MutableStateFlow flow = saveOptionsSheet.getViewModel().uiState;
            PriceTextUpdater priceTextUpdater = new PriceTextUpdater(saveOptionsSheet, null);
            // label is set to 1 before the call, so a resume after suspension only checks the
            // result instead of collecting again.
            this.label = 1;
            // collectLatest cancels an unfinished update when a newer state arrives. Collecting a
            // StateFlow never completes on its own, so this suspends until the coroutine is
            // cancelled.
            if (FlowKt.collectLatest(flow, priceTextUpdater, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
