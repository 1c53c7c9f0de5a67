package app.enhance.video;

import ho.o0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import p0.f1_2;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

import uj.k0;

public final class EnhanceVideoTaskLauncher extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope passed to create. invokeSuspend casts it back.
     */
    public Object L$0;
    public final EnhanceVideoTask $initial;
    public final f1_2 $onFinished;

    public EnhanceVideoTaskLauncher(EnhanceVideoTask enhanceVideoTask, f1_2 onFinished, Continuation continuation) {
        super(2, continuation);
        this.$initial = enhanceVideoTask;
        this.$onFinished = onFinished;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EnhanceVideoTaskLauncher enhanceVideoTaskLauncher = new EnhanceVideoTaskLauncher(this.$initial, this.$onFinished, continuation);
        // Without this, invokeSuspend would cast null and have no scope to pass to k0.W.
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
        // The poller gets the same initial task and onFinished that this launcher was created
        // with. This body itself finishes right after the hand-off.
        k0.W((CoroutineScope) this.L$0, o0_2.c, 0, new EnhanceVideoTaskPoller(this.$initial, this.$onFinished, null), 2);
        return Unit.INSTANCE;
    }
}
