/*
 * Suspension state for SubscriptionSyncer.syncSubscriptionState; resuming records the value, marks
 * the label as a resumption and calls the method again with this object.
 */
package app.billing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncSubscriptionStateContinuation extends ContinuationImpl {
   /**
    * Long value kept across a suspension point.
    */
   public long position;
   public Object result;
   public int label;
   public final SubscriptionSyncer service;

   public SyncSubscriptionStateContinuation(SubscriptionSyncer var1, Continuation var2) {
      super(var2);
      this.service = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      this.label |= Integer.MIN_VALUE;
      return this.service.syncSubscriptionState(null, null, this);
   }
}
