package app.restyle;

import dl.a0_2;

import ho.e0_2;

import ko.c2_2;

import app.billing.BitmapSaver;

import hl.f_2;
import il.a_2;
import jl.i_2;
import ql.n_2;
import sh.m_2;

public final class ResetStateCoroutine extends i_2 implements n_2 {
    public final RestyleViewModel this$0;

    public ResetStateCoroutine(RestyleViewModel restyleViewModel, f_2 continuation) {
        super(2, continuation);
        this.this$0 = restyleViewModel;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        return new ResetStateCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateCoroutine) create((e0_2) obj, (f_2) obj2)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        m_2.v0(obj);
        RestyleViewModel restyleViewModel = this.this$0;
        c2_2 mutableStateFlow = restyleViewModel.uiState;
        Object value;
        RestyleUiState restyleUIState;
        // Compare-and-set retry loop. The current image path is read again on every attempt, and
        // mask 1022 replaces only originalImagePath.
        do {
            value = mutableStateFlow.getValue();
            restyleUIState = (RestyleUiState) value;
            // Only a null check on the saver. currentImagePath is static.
            restyleViewModel.bitmapSaver.getClass();
        } while (!mutableStateFlow.i(value, RestyleUiState.copy(restyleUIState, BitmapSaver.currentImagePath(), null, null, null, null, false, false, null, null, 1022)));
        return a0_2.a;
    }
}
