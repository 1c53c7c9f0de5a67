/*
 * A continuation frame for FlowMappingCollector.emit that stores the resume value and calls emit
 * again with itself.
 */
package app.editor3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.editor3.FlowMappingCollector;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMappingCollector owner;

    public ViewModelContinuation(FlowMappingCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before calling emit again; that is the only change made to
        // label here. emit receives null as the value and reads everything else from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
