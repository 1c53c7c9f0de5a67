/*
 * Receives each available save count and writes it into the owning view model's UI state. create
 * keeps the count in L$0, and invokeSuspend reads it back. The body never suspends, so each value
 * is stored in one call.
 */
package restoration;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveCountUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object L$0;
    public final RestorationViewModel owner;

    public SaveCountUpdateCoroutine(RestorationViewModel restorationViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = restorationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveCountUpdateCoroutine saveCountUpdateCoroutine = new SaveCountUpdateCoroutine(this.owner, continuation);
        saveCountUpdateCoroutine.L$0 = obj;
        return saveCountUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the new count, runs it at once and returns Unit.
        SaveCountUpdateCoroutine saveCountUpdateCoroutine = (SaveCountUpdateCoroutine) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveCountUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // May be null, which clears the count in the state.
        Integer saveCount = (Integer) this.L$0;
        // Atomically store the new available save count in the UI state
        MutableStateFlow uiState = this.owner.uiState;
        Object value;
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, RestorationUiModel.copy$default((RestorationUiModel) value, null, null, null, null, false, null, null, null, saveCount, 8191)));
        return Unit.INSTANCE;
    }
}
