/*
 * Suspend lambda that takes an Integer and writes it into the RestyleViewModel's shared uiState,
 * leaving the other nine fields as they are. create stores the argument in L$0, and invoke runs
 * the body once and returns Unit. The body loops a compare-and-set until its update lands.
 */
package app.restyle;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class LoadingMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final RestyleViewModel this$0;

    public LoadingMessageCoroutine(RestyleViewModel restyleViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = restyleViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadingMessageCoroutine restyleViewModelCoroutine13 = new LoadingMessageCoroutine(this.this$0, continuation);
        restyleViewModelCoroutine13.L$0 = obj;
        return restyleViewModelCoroutine13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts the first argument to Integer, so any other type fails here with
        // ClassCastException; the value returned by invokeSuspend is dropped.
        LoadingMessageCoroutine restyleViewModelCoroutine13 = (LoadingMessageCoroutine) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        restyleViewModelCoroutine13.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) this.L$0;
        MutableStateFlow mutableStateFlow = this.this$0.uiState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            Integer num2 = num;
            // Mask 511 sets bits 1 through 256, so every field is kept, including
            // loadingMessageResId and errorCode. Only bit 512 is clear, so the Integer becomes
            // availableSaveCount; for example, 3 gives availableSaveCount=3. A failed
            // compare-and-set means another writer got in between, and the loop rereads the state.
            if (mutableStateFlow.compareAndSet(value, RestyleUiState.copy((RestyleUiState) value, null, null, null, null, null, false, false, null, num2, 511))) {
                return Unit.INSTANCE;
            }
            num = num2;
        }
    }
}
