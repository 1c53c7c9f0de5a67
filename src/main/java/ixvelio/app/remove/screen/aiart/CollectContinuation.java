/*
 * Coroutine continuation that resumes a flow collector. On resume it stores the result, sets the
 * top bit of `label`, and calls the collector's `emit` with a null value, passing itself back in.
 */
package ixvelio.app.remove.screen.aiart;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public CollectContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever `emit` returns, which may be the suspension marker.
        return this.collector.emit(null, this);
    }
}
