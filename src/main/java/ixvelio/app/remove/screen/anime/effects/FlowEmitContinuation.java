/*
 * Continuation that, when resumed, stores the result and sets the top bit of label. It then calls
 * emit with a null value on the held FlowCollector, passing itself as the continuation for that
 * call.
 */
package ixvelio.app.remove.screen.anime.effects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public final FlowCollector collector;
    public int label;

    public FlowEmitContinuation(FlowCollector sliderBinding, Continuation continuation) {
        super(continuation);
        collector = sliderBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
