package app.editor3;

import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import results.ResultKt;
import runtime.CoroutineBuilders;
import scopes.CoroutineScope;
import suspension.CoroutineSingletons;

/**
 * Starts ActivityCollectJob as a child of the given scope and returns at once, without waiting for
 * the child to finish.
 */
public final class CoroutineLauncher extends SuspendLambda implements Function2 {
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
        // The child runs in this lambda's scope argument, so it is cancelled along with that
        // scope.
        CoroutineBuilders.launch((CoroutineScope) this.scope, null, 0, new ActivityCollectJob(this.owner, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineLauncher coroutineLauncher = new CoroutineLauncher(this.owner, continuation);
        // invokeSuspend reads scope, so invoke must always go through create first; reusing this
        // instance would leave scope null.
        coroutineLauncher.scope = obj;
        return coroutineLauncher;
    }
}
