/*
 * Coroutine body that passes base and base times factor to the owner's function and returns
 * whatever that function returns.
 */
package app.coroutine;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ProductSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int base;
    public final int factor;
    public final ResumeHost owner;

    public ProductSuspendLambda(ResumeHost owner, int base, int factor, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.base = base;
        this.factor = factor;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is ignored; only the captured owner, base and factor carry over.
        return new ProductSuspendLambda(this.owner, this.base, this.factor, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The product is int arithmetic and wraps on overflow; for example, base 3 and factor 4
        // call function(3, 12), while 65536 and 65536 give 0.
        return this.owner.function.invoke(new Integer(this.base), new Integer(this.factor * this.base));
    }
}
