package app.billing;

/**
 * Holds suspension state for SubscriptionSyncer.signOutFirebase.
 */
public final class SignOutFirebaseContinuation extends jl.c_2 {
   public Object result;
   public int label;

   public final SubscriptionSyncer service;

   public SignOutFirebaseContinuation(SubscriptionSyncer var1, hl.f_2 var2) {
      super(var2);
      this.service = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // The high bit marks this object as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.service.signOutFirebase(this);
   }
}
