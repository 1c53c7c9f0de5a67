/*
 * A coroutine step that reacts to one LoginUiState for the login activity. Through invoke, create
 * binds the given state into a fresh instance, and invokeSuspend then reads it. When the state
 * says isLoggedIn, invokeSuspend calls closeOrShowSplash.
 */
package app.signin;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.screen.login.LoginActivity;

public final class UiStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object uiState;

    public final LoginActivity activity;

    public UiStateCollector(LoginActivity loginActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loginActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UiStateCollector uiStateCollector = new UiStateCollector(this.activity, continuation);
        // Each state gets its own instance, so the shared template's uiState field is never
        // overwritten.
        uiStateCollector.uiState = obj;
        return uiStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UiStateCollector) create((LoginUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before the state is read.
        ResultKt.throwOnFailure(obj);
        // States without isLoggedIn finish with no effect.
        if (((LoginUiState) this.uiState).isLoggedIn) {
            LoginActivity.closeOrShowSplash(this.activity);
        }
        return Unit.INSTANCE;
    }
}
