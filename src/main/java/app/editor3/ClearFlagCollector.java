package app.editor3;

import app.model.editor.AvailableSavingCounter;
import ko.c2_2;

/**
 * Runs once per Boolean emission. Only true replaces availableCounter; false leaves the counter
 * untouched.
 */
public final class ClearFlagCollector extends jl.i_2 implements ql.n_2 {

    public boolean enabled;
    public final BaseViewModel viewModel;

    public ClearFlagCollector(BaseViewModel viewModel, hl.f_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final hl.f_2 create(Object value, hl.f_2 continuation) {
        ClearFlagCollector collector = new ClearFlagCollector(viewModel, continuation);
        // The value must be a non-null Boolean, because unboxing null throws NullPointerException.
        collector.enabled = ((Boolean) value).booleanValue();
        return collector;
    }

    public final Object invoke(Object value, Object continuation) {
        return ((ClearFlagCollector) create(Boolean.valueOf(((Boolean) value).booleanValue()), (hl.f_2) continuation)).invokeSuspend(dl.a0_2.a);
    }

    public final Object invokeSuspend(Object result) {
        sh.m_2.v0(result);
        if (enabled) {
            c2_2 stateFlow = viewModel.availableCounter;
            Object oldValue;
            AvailableSavingCounter newValue;
            // Retries until stateFlow.i accepts the pair, rereading the current value on each
            // pass. The new value never depends on the old one.
            do {
                oldValue = stateFlow.getValue();
                newValue = new AvailableSavingCounter(512);
            } while (!stateFlow.i(oldValue, newValue));
        }
        return dl.a0_2.a;
    }
}
