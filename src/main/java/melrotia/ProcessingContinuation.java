/*
 * Resumption frame for EnhanceVideoViewModel.finishUpload. When resumed, it records the result and
 * calls finishUpload on owner again with itself, so that method can read label and result and
 * carry on after its suspension point.
 */
package melrotia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessingContinuation extends ContinuationImpl {
    public EnhanceVideoViewModel viewModel;
    public int label;
    public Object result;
    public final EnhanceVideoViewModel owner;

    public ProcessingContinuation(EnhanceVideoViewModel enhanceVideoViewModel, Continuation continuation) {
        super(continuation);
        this.owner = enhanceVideoViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.finishUpload(this);
    }
}
