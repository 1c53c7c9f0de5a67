/*
 * Continuation state for OwnerStep.process. Besides the resume value and label, it keeps an
 * activity and a string across suspensions. On resume it calls process again with itself, so the
 * state machine continues where it stopped.
 */
package app.editor2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class OwnerStepContinuation extends ContinuationImpl {

    public EnhanceImageActivity activity;

    public String savedString;

    public Object result;

    public int label;

    public final OwnerStep step;

    public OwnerStepContinuation(OwnerStep ownerStep, Continuation continuation) {
        super(continuation);
        this.step = ownerStep;
    }

    // Stores the result, flags the continuation as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object process;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        process = this.step.process(null, this);
        return process;
    }
}
