/*
 * A continuation that, when resumed, stores the resume result in value, sets the sign bit of
 * label, and calls emit with null on the wrapped FlowCollector, passing itself as the
 * continuation.
 */
package app.brush;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
   public Object value;
   public int label;
   public final FlowCollector flow;

   public FlowEmitContinuation(FlowCollector flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit((Object)null, this);
   }
}
