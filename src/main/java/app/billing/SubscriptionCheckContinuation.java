/*
 * Continuation for SubscriptionRepository.checkSubscription. On resume it stores the delivered
 * result, sets the sign bit of label while keeping its lower bits, and calls checkSubscription
 * again with itself as the only argument. The repositoryRef field is not set in this file.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionCheckContinuation extends ContinuationImpl {
    public int label;
    public final SubscriptionRepository repository;
    public Object result;
    public SubscriptionRepository repositoryRef;

    public SubscriptionCheckContinuation(SubscriptionRepository subscriptionRepository,
            Continuation continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.checkSubscription(this);
    }
}
