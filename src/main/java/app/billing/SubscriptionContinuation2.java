/*
 * Continuation for a suspended SubscriptionRepository.fetchSubscription call. On resume it stores
 * the result, sets the top bit of label, and calls fetchSubscription again with itself. L$0 is a
 * slot for a repository reference, and nothing here assigns it.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionContinuation2 extends ContinuationImpl {
    public SubscriptionRepository L$0;
    public int label;
    public final SubscriptionRepository repository;
    public Object result;

    public SubscriptionContinuation2(SubscriptionRepository subscriptionRepository, Continuation continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchSubscription(this);
    }
}
