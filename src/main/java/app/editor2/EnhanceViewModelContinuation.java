/*
 * Continuation state for EnhanceImageViewModel.loadBitmap. It keeps the last resume value and the
 * state-machine label between suspensions. On resume it calls loadBitmap again with itself, so
 * execution continues from the saved label.
 */
package app.editor2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnhanceViewModelContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final EnhanceImageViewModel viewModel;

    public EnhanceViewModelContinuation(EnhanceImageViewModel enhanceImageViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = enhanceImageViewModel;
    }

    // Stores the result, flags the continuation as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object loadBitmap;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        loadBitmap = EnhanceImageViewModel.loadBitmap(this.viewModel, null, this);
        return loadBitmap;
    }
}
