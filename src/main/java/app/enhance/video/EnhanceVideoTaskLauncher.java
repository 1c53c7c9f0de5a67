/*
 * Starts polling of an enhance-video task: when run in a coroutine scope, it launches an
 * EnhanceVideoTaskPoller on the IO dispatcher with the initial task and the completion State it
 * was built with, then returns without waiting for it. create stores the scope in L$0 and
 * invokeSuspend reads it back, so create must come before invokeSuspend, and invoke always calls
 * them in that order.
 */
package app.enhance.video;

import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EnhanceVideoTaskLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope handed to create; it becomes the parent of the launched poller.
     */
    public Object L$0;
    public final EnhanceVideoTask $initial;
    public final State $onFinished;

    public EnhanceVideoTaskLauncher(EnhanceVideoTask enhanceVideoTask, State onFinished, Continuation continuation) {
        super(2, continuation);
        this.$initial = enhanceVideoTask;
        this.$onFinished = onFinished;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnhanceVideoTaskLauncher enhanceVideoTaskLauncher = new EnhanceVideoTaskLauncher(this.$initial, this.$onFinished, continuation);
        // Without this, invokeSuspend would cast null and have no scope to pass to launch.
        enhanceVideoTaskLauncher.L$0 = obj;
        return enhanceVideoTaskLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EnhanceVideoTaskLauncher) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The poller runs as a child of that scope, so cancelling the scope stops polling; the Job
        // returned by launch is not kept.
        BuildersKt.launch((CoroutineScope) this.L$0, Dispatchers.getIO(), CoroutineStart.DEFAULT, new EnhanceVideoTaskPoller(this.$initial, this.$onFinished, null));
        return Unit.INSTANCE;
    }
}
