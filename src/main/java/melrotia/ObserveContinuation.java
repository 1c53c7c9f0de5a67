/*
 * Resumption frame for EnhanceVideoViewModel.checkTaskStatus. When resumed, it stores the result
 * and re-enters that function with itself, and the function then reads label and result to
 * continue where it suspended. owner is the view model being checked.
 */
package melrotia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EnhanceVideoViewModel owner;
    public EnhanceVideoViewModel viewModel;

    public ObserveContinuation(EnhanceVideoViewModel enhanceVideoViewModel, Continuation continuation) {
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
