/*
 * Reacts to a boolean value. When it is true, availableCounter in the shared view model is
 * replaced with a new AvailableSavingCounter built from a fixed argument; when it is false,
 * nothing changes. Each call goes through create, which copies viewModel into a new instance and
 * unboxes the value into enabled before invokeSuspend runs.
 */
package app.editor3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.model.editor.AvailableSavingCounter;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClearFlagCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create. The value passed in must be a non-null Boolean, because it is unboxed
     * both there and in invoke.
     */
    public boolean enabled;
    public final BaseViewModel viewModel;

    public ClearFlagCollector(BaseViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClearFlagCollector collector = new ClearFlagCollector(viewModel, continuation);
        collector.enabled = ((Boolean) value).booleanValue();
        return collector;
    }

    public final Object invoke(Object value, Object continuation) {
        return ((ClearFlagCollector) create(Boolean.valueOf(((Boolean) value).booleanValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (enabled) {
            MutableStateFlow stateFlow = viewModel.availableCounter;
            Object oldValue;
            AvailableSavingCounter newValue;
            // Retries until stateFlow.compareAndSet accepts the pair, rereading the current value on each
            // pass. The new value never depends on the old one.
            do {
                oldValue = stateFlow.getValue();
                newValue = new AvailableSavingCounter(512);
            } while (!stateFlow.compareAndSet(oldValue, newValue));
        }
        // Returns Unit on both paths, since the body never suspends.
        return Unit.INSTANCE;
    }
}
