package app.billing;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class BillingResultListener implements com.android.billingclient.api.e_2 {
   public final ho.k_2 continuation;
   public final SubscriptionRepository repository;

   public BillingResultListener(ho.l_2 var1, SubscriptionRepository var2) {
      this.continuation = var1;
      this.repository = var2;
   }

   public final void a(com.android.billingclient.api.j_2 var1) {
      // Skipping an inactive continuation avoids resuming one that was cancelled or already
      // resumed.
      if (this.continuation.isActive()) {
         // Resumes with true only when var1.a is 0.
         this.continuation.resumeWith(Boolean.valueOf(var1.a == 0));
      }

      ko.c2_2 var4 = this.repository.processing;

      Object var2;
      // The loop runs after every callback, whether or not the continuation was active, and
      // repeats until var4.i accepts FALSE.
      do {
         var2 = var4.getValue();
      } while(!var4.i(var2, Boolean.FALSE));

   }
}
