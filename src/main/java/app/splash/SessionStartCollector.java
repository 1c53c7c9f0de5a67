/*
 * Coroutine body that records an app session: it adds one to the stored SESSION_COUNTER value and
 * saves the current wall-clock time under OPENED_APP_TIME. It runs to completion without
 * suspending.
 */
package app.splash;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ixvelio.app.remove.IxveLioApplication;

import app.context.AppContextProvider;

import app.lifecycle.AppPrefs;

public final class SessionStartCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public SessionStartCollector(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        // The argument is ignored; every copy is built with arity 2 and only the new completion.
        return new SessionStartCollector(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SessionStartCollector sessionStart = (SessionStartCollector) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        sessionStart.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        IxveLioApplication app = IxveLioApplication.instance;
        // Reads the current count and writes it back plus one, so a stored 4 becomes 5; the
        // counter is written before the timestamp.
        AppPrefs.putLong2(AppPrefs.readLong(AppContextProvider.getAppContext(), "SESSION_COUNTER") + 1, AppContextProvider.getAppContext(), "SESSION_COUNTER");
        // System.currentTimeMillis gives milliseconds since the Unix epoch.
        AppPrefs.putLong2(System.currentTimeMillis(), AppContextProvider.getAppContext(), "OPENED_APP_TIME");
        return Unit.INSTANCE;
    }
}
