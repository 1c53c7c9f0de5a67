/*
 * A suspend lambda that, given a CoroutineScope, launches an ActivityCollectJob for the owner as a
 * child of that scope and returns at once. The collection then runs in that scope rather than
 * inside this lambda.
 */
package app.editor3;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final BaseToolActivity owner;

    public CoroutineLauncher(BaseToolActivity baseToolActivity, Continuation continuation) {
        super(2, continuation);
        this.owner = baseToolActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // EmptyCoroutineContext adds nothing, so the job inherits the scope's dispatcher and
        // parent job, and cancelling the scope cancels the job. The launch returns right away and
        // the returned Job is not kept.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityCollectJob(this.owner, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineLauncher coroutineLauncher = new CoroutineLauncher(this.owner, continuation);
        // The scope arrives as the lambda's first argument and is stored here so that
        // invokeSuspend can cast it.
        coroutineLauncher.scope = obj;
        return coroutineLauncher;
    }
}
