/*
 * Coroutine body that copies each received boolean into the isProUser flag of the suggest view
 * model's state. invoke unboxes the value, create stores it in enabled on a fresh instance, and
 * invokeSuspend writes it into the state flow with a compare-and-set loop. It never suspends.
 */
package app.suggest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SuggestStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final SuggestEnhanceViewModel viewModel;

    public SuggestStateCollector(SuggestEnhanceViewModel suggestEnhanceViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = suggestEnhanceViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuggestStateCollector suggestStateCollector = new SuggestStateCollector(this.viewModel, continuation);
        suggestStateCollector.enabled = ((Boolean) obj).booleanValue();
        return suggestStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing means a null value throws NullPointerException here, before any state change.
        SuggestStateCollector suggestStateCollector = (SuggestStateCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suggestStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        SuggestEnhanceViewModel suggestEnhanceViewModel = this.viewModel;
        MutableStateFlow h = suggestEnhanceViewModel.uiState;
        // Mask 31 keeps the first five fields and replaces only isProUser with enabled. Rereading
        // the value on each pass means a state changed by another writer in between is not lost.
        Object value;
        // Retry until the compare-and-set of the new state succeeds.
        while (!h.compareAndSet(value = h.getValue(), SuggestUiState.copy$default((SuggestUiState) value, null, null, false, 0, false, z, 31))) {}
        return Unit.INSTANCE;
    }
}
