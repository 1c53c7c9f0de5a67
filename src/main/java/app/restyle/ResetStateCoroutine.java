/*
 * Suspend lambda that replaces originalImagePath in the view model's uiState with
 * BitmapSaver.currentImagePath() and keeps the other nine fields.
 * RestyleViewModel.loadOriginalImage launches it on the IO dispatcher.
 */
package app.restyle;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.billing.BitmapSaver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RestyleViewModel this$0;

    public ResetStateCoroutine(RestyleViewModel restyleViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = restyleViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStateCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RestyleViewModel restyleViewModel = this.this$0;
        MutableStateFlow mutableStateFlow = restyleViewModel.uiState;
        Object value;
        RestyleUiState restyleUIState;
        // The path is fetched inside the loop, so a retry after a lost compare-and-set asks for it
        // again. Mask 1022 has every bit set except 1, so only originalImagePath comes from the
        // arguments, and errorCode is kept.
        do {
            value = mutableStateFlow.getValue();
            restyleUIState = (RestyleUiState) value;
            // getClass throws NullPointerException when bitmapSaver is null, before the static
            // call runs.
            restyleViewModel.bitmapSaver.getClass();
        } while (!mutableStateFlow.compareAndSet(value, RestyleUiState.copy(restyleUIState, BitmapSaver.currentImagePath(), null, null, null, null, false, false, null, null, 1022)));
        return Unit.INSTANCE;
    }
}
