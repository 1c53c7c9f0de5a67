/*
 * Provides the block that runs under a lifecycle-bound scope; each run starts one LoadingTask
 * coroutine for the activity and returns without suspending. StartedStateCollector passes it to
 * repeatOnLifecycle, so a new LoadingTask starts every time the activity reaches STARTED.
 */
package app.editor3;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that receives a scope and passes it to BuildersKt.launch with a new LoadingTask for the
 * activity. It returns without further work.
 */
public final class StartLoadingCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Receiver scope, filled in by create on the new instance; invokeSuspend casts it back to
     * CoroutineScope.
     */
    public Object scope;

    public final BaseToolActivity activity;

    public StartLoadingCollector(BaseToolActivity baseToolActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = baseToolActivity;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        StartLoadingCollector collector = new StartLoadingCollector(activity, continuation);
        collector.scope = value;
        return collector;
    }

    public Object invoke(Object value, Object continuation) {
        return ((StartLoadingCollector) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The task is a child of the received scope, so cancelling that scope also cancels the
        // loading.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingTask(activity, null));
        return Unit.INSTANCE;
    }
}
