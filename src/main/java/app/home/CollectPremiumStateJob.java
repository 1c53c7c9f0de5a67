/*
 * Watches the premium flag for as long as it runs. AppPrefs.isUserPremium() is filtered down to
 * changes, and each new value is handed to SubscriptionStateReset through collectLatest, which
 * cancels a reset that is still running when a newer value arrives. The coroutine stays suspended
 * inside collectLatest and finishes only if that flow completes.
 */
package app.home;

import app.constants.Constants;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.lifecycle.AppPrefs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CollectPremiumStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first run, 1 once suspended in collectLatest.
     */
    public int label;
    public final LimitedDealViewModel this$0;

    public CollectPremiumStateJob(LimitedDealViewModel limitedDealViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = limitedDealViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectPremiumStateJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CollectPremiumStateJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 is an invalid resume.
                throw new IllegalStateException(Constants.resumeBeforeInvokeMessage);
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // For emissions true, true, false, the reset runs twice: once for true and once for
            // false.
            Flow flowAsFlow = FlowKt.distinctUntilChanged(AppPrefs.isUserPremium());
            SubscriptionStateReset subscriptionStateReset = new SubscriptionStateReset(this.this$0, null);
            // Set before the call so that, after a suspension, the resume takes the label-1
            // branch.
            this.label = 1;
            if (FlowKt.collectLatest(flowAsFlow, subscriptionStateReset, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
