/*
 * Continuation used when a FlowCollector emit call suspends: on resume it stores the result, sets
 * the sign bit of label to mark the resume, and calls emit again with a null value and itself.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final FlowCollector $collector;
    public int label;
    public Object result;

    public FlowEmitContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.$collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.$collector.emit(null, this);
    }
}
