/*
 * Continuation frame that, when resumed, stores the result and calls the collector's emit again
 * with itself, so emit can continue from its saved point.
 */
package app.editor;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public FlowCollectorContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed, which lets the coroutine
        // state machine tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
