/*
 * Continuation for RemoveObjectViewModel.submitEraseResult: on resume it saves the result, sets
 * the top bit of stateBits and calls submitEraseResult again on the same view model with itself.
 */
package app.remove.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ViewModelContinuation extends ContinuationImpl {
    public RemoveObjectViewModel model;
    public Object result;
    public int stateBits;
    public final RemoveObjectViewModel owner;

    public ViewModelContinuation(RemoveObjectViewModel removeObjectViewModel, Continuation continuation) {
        super(continuation);
        this.owner = removeObjectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // Passes null, null, false and false for the call's other arguments; owner is the view
        // model the call runs on.
        return RemoveObjectViewModel.submitEraseResult(this.owner, null, null, false, false, this);
    }
}
