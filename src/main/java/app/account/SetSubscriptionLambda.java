/*
 * Coroutine body that writes one Boolean into UiState.hasSubscription of the given view model,
 * leaving every other field as it was.
 */
package app.account;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class SetSubscriptionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public SetSubscriptionLambda(AccountViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SetSubscriptionLambda lambda = new SetSubscriptionLambda(this.viewModel, completion);
        // The Boolean is unboxed into the field here, so a null argument would throw; invoke
        // already unboxes before it reaches create.
        lambda.subscribed = (Boolean) obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((SetSubscriptionLambda) create(Boolean.valueOf(booleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Set only by create and read once by invokeSuspend.
     */
    public boolean subscribed;

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean z = this.subscribed;
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        Object value = mutableStateFlow.getValue();
        // Mask 55 (1+2+4+16+32) leaves bit 8 clear, so only hasSubscription takes z; for example,
        // true replaces a false value while the name, email, date, flag and link stay the same. A
        // failed compareAndSet rereads the value and retries.
        while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, null, z, false, null, 55))) {
            value = mutableStateFlow.getValue();
        }
        return Unit.INSTANCE;
    }
}
