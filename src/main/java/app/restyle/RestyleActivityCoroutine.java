/*
 * Suspend lambda for RestyleActivity that, given a CoroutineScope, launches a
 * RestyleActivityChildCoroutine for the same activity into that scope. It returns Unit without
 * waiting for the child.
 */
package app.restyle;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.screen.restyle.RestyleActivity;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public final class RestyleActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final RestyleActivity this$0;

    public RestyleActivityCoroutine(RestyleActivity restyleActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = restyleActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RestyleActivityCoroutine restyleActivityCoroutine = new RestyleActivityCoroutine(this.this$0, continuation);
        // The scope is kept in L$0 because invokeSuspend launches into it; invoke always goes
        // through create, so each run gets its own instance.
        restyleActivityCoroutine.L$0 = obj;
        return restyleActivityCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestyleActivityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // EmptyCoroutineContext adds nothing, so the child takes the scope's context and is
        // cancelled along with it. The returned Job is not kept.
        BuildersKt.launch((CoroutineScope) this.L$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestyleActivityChildCoroutine(this.this$0, null));
        return Unit.INSTANCE;
    }
}
