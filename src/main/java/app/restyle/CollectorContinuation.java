/*
 * Resume record for a suspended emit on the wrapped FlowCollector. On resume it stores the
 * incoming result, sets the sign bit of label, and calls emit again with a null value and itself
 * as the continuation.
 */
package app.restyle;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class CollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollector this$0;
    public int label;
    public Object result;

    public CollectorContinuation(FlowCollector flowValueCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = flowValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
