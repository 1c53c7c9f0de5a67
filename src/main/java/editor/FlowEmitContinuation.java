/*
 * Resumption state for a suspended FlowCollector.emit call. invokeSuspend records the result,
 * marks label with its top bit and calls emit again on the same collector, passing a null value
 * and this continuation.
 */
package editor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final kotlinx.coroutines.flow.FlowCollector collector;
    public Object result;
    public int label;

    public FlowEmitContinuation(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
