/*
 * Continuation object for a suspending call into ResumeHost.resume. When resumed, it keeps the
 * result, sets the high bit of label, and calls resume again with itself.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnedContinuation extends ContinuationImpl {
    public int savedValue;
    public Object result;
    public int label;
    public final ResumeHost owner;

    public OwnedContinuation(ResumeHost owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks a resumed call for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
