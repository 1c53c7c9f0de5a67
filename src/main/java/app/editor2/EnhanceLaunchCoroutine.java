package app.editor2;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

import basics.Unit;
import continuations.Continuation;
import coroutineimpl.SuspendLambda;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import results.ResultKt;
import runtime.Coroutines;
import scopes.CoroutineScope;

public final class EnhanceLaunchCoroutine extends SuspendLambda implements Function2 {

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
        // Each collector runs in its own child coroutine, so one suspended collect does not block
        // the others. All of them share this scope, so cancelling it stops every one. The launch
        // order fixes only the start order, not the order in which they receive values. This body
        // returns as soon as all six are launched.
        Coroutines.launch$default(coroutineScope, null, 0, new CollectFlowJCoroutine(enhanceImageActivity, null), 3);
        Coroutines.launch$default(coroutineScope, null, 0, new CollectFlowACoroutine(enhanceImageActivity, null), 3);
        Coroutines.launch$default(coroutineScope, null, 0, new CollectFlowGCoroutine(enhanceImageActivity, null), 3);
        Coroutines.launch$default(coroutineScope, null, 0, new CollectFlowACoroutine2(enhanceImageActivity, null), 3);
        Coroutines.launch$default(coroutineScope, null, 0, new CollectFlowICoroutine(enhanceImageActivity, null), 3);
        Coroutines.launch$default(coroutineScope, null, 0, new ObserveStateCoroutine(enhanceImageActivity, null), 3);
        return Unit.INSTANCE;
    }
}
