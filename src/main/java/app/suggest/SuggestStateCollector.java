package app.suggest;

import dl.a0_2;
import hl.f_2;
import il.a_2;
import jl.i_2;
import ko.c2_2;
import ql.n_2;
import sh.m_2;

/**
 * Takes each emitted boolean and writes it into isProUser of the view model's UI state. All other
 * fields keep their current values.
 */
public final class SuggestStateCollector extends i_2 implements n_2 {
    public boolean enabled;
    public final SuggestEnhanceViewModel viewModel;

    public SuggestStateCollector(SuggestEnhanceViewModel suggestEnhanceViewModel, f_2 continuation) {
        super(2, continuation);
        this.viewModel = suggestEnhanceViewModel;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        SuggestStateCollector suggestStateCollector = new SuggestStateCollector(this.viewModel, continuation);
        suggestStateCollector.enabled = ((Boolean) obj).booleanValue();
        return suggestStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuggestStateCollector suggestStateCollector = (SuggestStateCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (f_2) obj2);
        a0_2 unit = a0_2.a;
        suggestStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        m_2.v0(obj);
        // Mask 31 keeps the first five fields, so only isProUser takes z. Each retry re-reads the
        // state, so a concurrent change to another field is kept.
        boolean z = this.enabled;
        SuggestEnhanceViewModel suggestEnhanceViewModel = this.viewModel;
        c2_2 h = suggestEnhanceViewModel.uiState;
        Object value;
        // Retry until the compare-and-set of the new state succeeds.
        while (!h.i(value = h.getValue(), SuggestUiState.copy$default((SuggestUiState) value, null, null, false, 0, false, z, 31))) {}
        return a0_2.a;
    }
}
