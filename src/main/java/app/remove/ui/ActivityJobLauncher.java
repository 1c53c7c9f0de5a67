/*
 * Starts the editor screen's background work: invoked with a CoroutineScope, it launches five jobs
 * in that scope, each bound to the RemoveObjectActivity. Each job observes one stream: editor
 * state, actions, ads, errors or progress. Each call to invoke makes a fresh copy through create
 * that carries the scope. That copy's invokeSuspend launches the jobs and returns at once without
 * waiting for them.
 */
package app.remove.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActivityJobLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope given to invoke; create stores it on the new instance before invokeSuspend reads it,
     * so it is null on the instance made by the constructor alone.
     */
    public Object scope;
    public final RemoveObjectActivity activity;

    public ActivityJobLauncher(RemoveObjectActivity removeObjectActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivityJobLauncher activityJobLauncher = new ActivityJobLauncher(this.activity, continuation);
        activityJobLauncher.scope = obj;
        return activityJobLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        ActivityJobLauncher activityJobLauncher = (ActivityJobLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        activityJobLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the lambda was resumed with a failed result, so no jobs start in
        // that case.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        RemoveObjectActivity removeObjectActivity = this.activity;
        // Each launch uses the scope's own context and default start, so all five jobs are
        // children of that scope and are cancelled together with it; the launch order does not fix
        // the order in which they run.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveEditorStateJob(removeObjectActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectActionJob(removeObjectActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveAdsJob(removeObjectActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveErrorsJob(removeObjectActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveProgressJob(removeObjectActivity, null));
        // Returns as soon as the five jobs are scheduled; their work continues independently.
        return Unit.INSTANCE;
    }
}
