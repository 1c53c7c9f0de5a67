/*
 * Holds the saved state of a suspended FlowCollector.emit call. label records where execution
 * stopped, and result receives the value the coroutine is resumed with. On resumption,
 * invokeSuspend re-enters emit on the same collector and passes itself, so emit can continue from
 * the recorded label.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final FlowCollector collector;
    public int label;
    public Object result;

    public FlowCollectContinuation(FlowCollector collector, Continuation continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
