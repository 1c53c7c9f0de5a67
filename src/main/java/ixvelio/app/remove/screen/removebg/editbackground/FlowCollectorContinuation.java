/*
 * Continuation that, when resumed, stores the result, sets the top bit of label with
 * Integer.MIN_VALUE, and calls emit(null, this) on its collector, passing itself along and
 * returning emit's result, which may be the suspension marker.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowCollector collector;

    public FlowCollectorContinuation(FlowCollector flowEmitter, Continuation continuation2) {
        super(continuation2);
        this.collector = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        Object objEmit = this.collector.emit(null, this);
        return objEmit;
    }
}
