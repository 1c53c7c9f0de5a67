package melrotia;

import hl.f_2;
import jl.c_2;

/**
 * Holds the state of a suspended checkTaskStatus call. viewModel keeps the owner across
 * suspension.
 */
public final class ObserveContinuation extends c_2 {
    public int label;
    public Object result;
    public final EnhanceVideoViewModel owner;
    public EnhanceVideoViewModel viewModel;

    public ObserveContinuation(EnhanceVideoViewModel enhanceVideoViewModel, f_2 continuation) {
        super(continuation);
        this.owner = enhanceVideoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return EnhanceVideoViewModel.checkTaskStatus(this.owner, this);
    }
}
