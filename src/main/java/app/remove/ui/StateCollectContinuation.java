/*
 * Continuation used when a FlowCollector's emit suspends: on resume it saves the result, sets the
 * sign bit of stateBits and calls emit again with itself.
 */
package app.remove.ui;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateCollectContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final FlowCollector collector;

    public StateCollectContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit, so the other state bits are kept.
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
