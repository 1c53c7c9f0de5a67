package app.editor2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Continuation for FlowCollector.emit; result and label persist between suspensions.
 */
public final class FlowCollectorContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowCollector collector;

    public FlowCollectorContinuation(FlowCollector emittingCollector, Continuation continuation) {
        super(continuation);
        this.collector = emittingCollector;
    }

    // Stores the result, flags the continuation as resumed and re-enters emit.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object emit;
        this.result = obj;
        // The high bit tells emit to reuse this object on re-entry.
        this.label |= Integer.MIN_VALUE;
        emit = this.collector.emit(null, this);
        return emit;
    }
}
