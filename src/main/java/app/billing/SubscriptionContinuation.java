/*
 * Suspension state for SubscriptionRepository.checkSubscription; resuming stores the value, sets
 * the label's sign bit and calls checkSubscription again with this object, which continues from
 * its label.
 */
package app.billing;

import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionContinuation extends ContinuationImpl {
   /**
    * Repository reference kept across a suspension point.
    */
   public SubscriptionRepository cachedRepository;
   public Object result;
   public int label;
   public final SubscriptionRepository repository;

   public SubscriptionContinuation(SubscriptionRepository var1, Continuation var2) {
      super(var2);
      this.repository = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      this.label |= Integer.MIN_VALUE;
      return this.repository.checkSubscription(this);
   }
}
