/*
 * Resumes a suspended collect step: invokeSuspend stores the resumed value in result and sets the
 * sign bit of label as the resume marker. It then calls the collector's emit again, with a null
 * value and itself as the continuation.
 */
package anime.editor;



import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }

    public int label;
    public Object result;

    public CollectContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public final FlowCollector collector;
}
