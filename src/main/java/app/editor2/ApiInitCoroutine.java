/*
 * Coroutine body that, run in a CoroutineScope, shows an API-type error on the enhance screen. It
 * has no suspension point, so invoke runs it to completion at once and returns Unit.
 */
package app.editor2;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import errors.ErrorType;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.editor3.BaseToolActivity;

public final class ApiInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EnhanceImageActivity activity;

    public ApiInitCoroutine(EnhanceImageActivity enhanceImageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = enhanceImageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApiInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance bound to the same activity, so each invocation runs on
        // its own continuation instead of reusing this one.
        ApiInitCoroutine apiInitCoroutine = (ApiInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        apiInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        ErrorType errorKind = ErrorType.API;
        this.activity.showError(errorKind, null, null);
        return Unit.INSTANCE;
    }
}
