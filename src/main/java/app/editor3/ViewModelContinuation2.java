/*
 * A continuation frame for BaseViewModel.processResult. On resume it stores the value in result,
 * sets the top bit of label, and calls processResult again with a null argument and itself.
 */
package app.editor3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class ViewModelContinuation2 extends ContinuationImpl {
    /**
     * flags, state and viewModel are neither read nor written here; only processResult can use
     * them, through this frame.
     */
    public int flags;
    public Pair state;
    public BaseViewModel viewModel;
    public Object result;
    public final BaseViewModel owner;
    public int label;

    public ViewModelContinuation2(BaseViewModel baseViewModel, Continuation continuation) {
        super(continuation);
        this.owner = baseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processResult(null, this);
    }
}
