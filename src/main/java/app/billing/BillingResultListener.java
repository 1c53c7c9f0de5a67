package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BillingResultListener implements AcknowledgePurchaseResponseListener {
   public final CancellableContinuation continuation;
   public final SubscriptionRepository repository;

   public BillingResultListener(CancellableContinuationImpl var1, SubscriptionRepository var2) {
      this.continuation = var1;
      this.repository = var2;
   }

   public final void onAcknowledgePurchaseResponse(BillingResult var1) {
      // Skipping an inactive continuation avoids resuming one that was cancelled or already
      // resumed.
      if (this.continuation.isActive()) {
         // Resumes with true only when the response code is 0.
         this.continuation.resumeWith(Boolean.valueOf(var1.getResponseCode() == 0));
      }

      MutableStateFlow var4 = this.repository.processing;

      Object var2;
      // The loop runs after every callback, whether or not the continuation was active, and
      // repeats until var4.compareAndSet accepts FALSE.
      do {
         var2 = var4.getValue();
      } while(!var4.compareAndSet(var2, Boolean.FALSE));

   }
}
