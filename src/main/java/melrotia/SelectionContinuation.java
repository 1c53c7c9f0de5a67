/*
 * Resumption frame used while a FlowCollector's emit is suspended. On resumption it saves the
 * result and calls emit on the same collector with a null value and itself, so emit continues from
 * the label stored here.
 */
package melrotia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SelectionContinuation extends ContinuationImpl {
    public final FlowCollector collector;
    public int label;
    public Object result;

    public SelectionContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the collector.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
