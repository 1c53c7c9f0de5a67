package app.signin;

import dl.a0_2;

import hl.f_2;
import il.a_2;
import jl.i_2;
import ql.n_2;

import ixvelio.app.remove.screen.login.LoginActivity;

/**
 * Runs once per LoginUiState value; only isLoggedIn is read, and each logged-in value calls
 * closeOrShowSplash again.
 */
public final class UiStateCollector extends i_2 implements n_2 {

    public Object uiState;

    public final LoginActivity activity;

    public UiStateCollector(LoginActivity loginActivity, f_2 continuation) {
        super(2, continuation);
        this.activity = loginActivity;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        UiStateCollector uiStateCollector = new UiStateCollector(this.activity, continuation);
        // The value is stored on the new instance, so each run reads its own state.
        uiStateCollector.uiState = obj;
        return uiStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UiStateCollector) create((LoginUiState) obj, (f_2) obj2)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        sh.m_2.v0(obj);
        if (((LoginUiState) this.uiState).isLoggedIn) {
            LoginActivity.closeOrShowSplash(this.activity);
        }
        return a0_2.a;
    }
}
