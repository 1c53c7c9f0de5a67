/*
 * Continuation for SubscriptionRepository.syncSubscription. On resume it keeps the delivered value
 * in result, sets the sign bit of label without touching its lower bits, and calls
 * syncSubscription again with null and itself. The repositoryRef and productId fields are not set
 * in this file.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionSyncContinuation extends ContinuationImpl {
    public int label;
    public final SubscriptionRepository repository;
    public Object result;
    public SubscriptionRepository repositoryRef;
    public String productId;

    public SubscriptionSyncContinuation(SubscriptionRepository subscriptionRepository, Continuation continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncSubscription(null, this);
    }
}
