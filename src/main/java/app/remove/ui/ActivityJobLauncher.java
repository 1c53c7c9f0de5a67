package app.remove.ui;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import coroutineimpl.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import lang.Unit;
import results.ResultKt;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import util.Coroutines;

/**
 * Starts the editor's five long-running jobs in the given scope.
 */
public final class ActivityJobLauncher extends SuspendLambda implements Function2 {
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
        ActivityJobLauncher activityJobLauncher = (ActivityJobLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        activityJobLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        RemoveObjectActivity removeObjectActivity = this.activity;
        // Each job is launched separately, so one that suspends for good does not hold up the
        // others. All of them end when the scope is cancelled.
        Coroutines.launch(coroutineScope, null, 0, new ObserveEditorStateJob(removeObjectActivity, null), 3);
        Coroutines.launch(coroutineScope, null, 0, new CollectActionJob(removeObjectActivity, null), 3);
        Coroutines.launch(coroutineScope, null, 0, new ObserveAdsJob(removeObjectActivity, null), 3);
        Coroutines.launch(coroutineScope, null, 0, new ObserveErrorsJob(removeObjectActivity, null), 3);
        Coroutines.launch(coroutineScope, null, 0, new ObserveProgressJob(removeObjectActivity, null), 3);
        return Unit.INSTANCE;
    }
}
