/*
 * Continuation for SubscriptionSyncer.fetchUserInfo. On resume it keeps the delivered value in
 * result, sets the sign bit of label without clearing its other bits, and calls fetchUserInfo
 * again with null as the first argument and itself as the continuation.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageSaveStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SubscriptionSyncer owner;

    public ImageSaveStepContinuation(SubscriptionSyncer subscriptionSyncer, Continuation continuation) {
        super(continuation);
        this.owner = subscriptionSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUserInfo(null, this);
    }
}
