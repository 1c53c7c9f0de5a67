/*
 * Entry coroutine for the enhance screen. It is invoked with a CoroutineScope, which create
 * stores, and it then launches six child coroutines in that scope, each given the same activity.
 * launch returns immediately, so this body finishes at once while the children keep running as
 * jobs of the scope. They are cancelled when the scope is cancelled.
 */
package app.editor2;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EnhanceLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the CoroutineScope passed to create. invokeSuspend casts it back, so create must run
     * first, as invoke does.
     */
    public Object scope;

    public final EnhanceImageActivity activity;

    public EnhanceLaunchCoroutine(EnhanceImageActivity enhanceImageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = enhanceImageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnhanceLaunchCoroutine enhanceLaunchCoroutine = new EnhanceLaunchCoroutine(this.activity, continuation);
        enhanceLaunchCoroutine.scope = obj;
        return enhanceLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnhanceLaunchCoroutine enhanceLaunchCoroutine = (EnhanceLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        enhanceLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Starts every collector of the screen in the given scope.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        EnhanceImageActivity enhanceImageActivity = this.activity;
        // EmptyCoroutineContext adds nothing, so each child inherits the scope's dispatcher and
        // job. With CoroutineStart.DEFAULT each child is only scheduled, not run, inside this
        // call.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectFlowJCoroutine(enhanceImageActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectFlowACoroutine(enhanceImageActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectFlowGCoroutine(enhanceImageActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectFlowACoroutine2(enhanceImageActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectFlowICoroutine(enhanceImageActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateCoroutine(enhanceImageActivity, null));
        return Unit.INSTANCE;
    }
}
