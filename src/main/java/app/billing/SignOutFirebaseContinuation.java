/*
 * Suspension state for SubscriptionSyncer.signOutFirebase; on resume it records the value, sets
 * the label's sign bit and calls signOutFirebase again with itself so it continues from the saved
 * label.
 */
package app.billing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignOutFirebaseContinuation extends ContinuationImpl {
   public Object result;
   public int label;

   public final SubscriptionSyncer service;

   public SignOutFirebaseContinuation(SubscriptionSyncer var1, Continuation var2) {
      super(var2);
      this.service = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      this.label |= Integer.MIN_VALUE;
      return this.service.signOutFirebase(this);
   }
}
