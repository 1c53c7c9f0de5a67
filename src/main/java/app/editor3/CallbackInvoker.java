/*
 * Wraps a one-argument callback as a two-argument suspend lambda. Each invoke builds a fresh
 * instance through create that carries the received value, and invokeSuspend then hands that value
 * to the callback once and returns Unit without ever suspending.
 */
package app.editor3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public final Function1 callback;

    public CallbackInvoker(Function1 handler, Continuation continuation) {
        super(2, continuation);
        this.callback = handler;
    }

    public Continuation create(Object value, Continuation continuation) {
        CallbackInvoker callbackInvoker = new CallbackInvoker(callback, continuation);
        callbackInvoker.value = value;
        return callbackInvoker;
    }

    public Object invoke(Object value, Object continuation) {
        return ((CallbackInvoker) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, so the callback never sees the
        // value in that case.
        ResultKt.throwOnFailure($result);
        Object v = value;
        callback.invoke(v);
        return Unit.INSTANCE;
    }
}
