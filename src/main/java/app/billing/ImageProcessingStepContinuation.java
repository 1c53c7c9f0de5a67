/*
 * Continuation for SubscriptionSyncer.fetchUpdatePaymentUrl. On resume it stores the delivered
 * result, sets the sign bit of label while keeping its lower bits, and calls that method again
 * with null as the first argument and itself as the continuation.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageProcessingStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SubscriptionSyncer owner;

    public ImageProcessingStepContinuation(SubscriptionSyncer subscriptionSyncer, Continuation continuation) {
        super(continuation);
        this.owner = subscriptionSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUpdatePaymentUrl(null, this);
    }
}
