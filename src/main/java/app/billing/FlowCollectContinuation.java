/*
 * Continuation for a suspended FlowCollector.emit call. On resume it stores the result, sets the
 * top bit of label while keeping its lower bits, and calls emit again with a null value and itself
 * as the continuation.
 */
package app.billing;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int label;
    public final FlowCollector collector;
    public Object result;

    public FlowCollectContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
