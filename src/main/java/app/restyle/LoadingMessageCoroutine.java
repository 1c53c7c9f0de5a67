package app.restyle;

import dl.a0_2;

import ko.c2_2;

import hl.f_2;
import il.a_2;
import jl.i_2;
import ql.n_2;
import sh.m_2;

/**
 * Receives an Integer and stores it in the view model's UI state.
 */
public final class LoadingMessageCoroutine extends i_2 implements n_2 {
    public Object L$0;
    public final RestyleViewModel this$0;

    public LoadingMessageCoroutine(RestyleViewModel restyleViewModel, f_2 continuation) {
        super(2, continuation);
        this.this$0 = restyleViewModel;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        LoadingMessageCoroutine restyleViewModelCoroutine13 = new LoadingMessageCoroutine(this.this$0, continuation);
        restyleViewModelCoroutine13.L$0 = obj;
        return restyleViewModelCoroutine13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always returns unit, whatever invokeSuspend produced.
        LoadingMessageCoroutine restyleViewModelCoroutine13 = (LoadingMessageCoroutine) create((Integer) obj, (f_2) obj2);
        a0_2 unit = a0_2.a;
        restyleViewModelCoroutine13.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        m_2.v0(obj);
        Integer num = (Integer) this.L$0;
        c2_2 mutableStateFlow = this.this$0.uiState;
        // Compare-and-set retry loop, so a concurrent state update is never lost. Mask 511 keeps
        // every field except availableSaveCount, which takes the received Integer.
        while (true) {
            Object value = mutableStateFlow.getValue();
            Integer num2 = num;
            if (mutableStateFlow.i(value, RestyleUiState.copy((RestyleUiState) value, null, null, null, null, null, false, false, null, num2, 511))) {
                return a0_2.a;
            }
            num = num2;
        }
    }
}
