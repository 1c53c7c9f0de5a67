/*
 * Provides a suspend lambda that, each time it runs, starts one LaunchTask coroutine in the scope
 * it receives. The task is built from the taskId and view model the lambda was created with.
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
 * Coroutine body that receives a scope and passes it to BuildersKt.launch together with a new LaunchTask for
 * taskId. It returns right after that call.
 */
public final class LaunchTaskCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the receiver scope. Only create fills it in, on the new instance, so an instance made
     * directly by the constructor leaves it null.
     */
    public Object scope;

    public final long taskId;

    public final BaseViewModel viewModel;

    public LaunchTaskCollector(long taskId, BaseViewModel baseViewModel, Continuation continuation) {
        super(2, continuation);
        this.taskId = taskId;
        this.viewModel = baseViewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        LaunchTaskCollector collector = new LaunchTaskCollector(taskId, viewModel, continuation);
        collector.scope = value;
        return collector;
    }

    public Object invoke(Object value, Object continuation) {
        return ((LaunchTaskCollector) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The launched LaunchTask is a child of this scope, so it is cancelled along with the
        // scope. launch does not wait for the task, which lets the body finish at once.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchTask(taskId, viewModel, null));
        return Unit.INSTANCE;
    }
}
