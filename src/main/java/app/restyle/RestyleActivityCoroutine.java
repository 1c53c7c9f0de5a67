package app.restyle;

import dl.a0_2;

import ho.e0_2;

import ixvelio.app.remove.screen.restyle.RestyleActivity;

import uj.k0;

import hl.f_2;
import il.a_2;
import jl.i_2;
import ql.n_2;
import sh.m_2;

/**
 * A two-argument suspend body. It receives the coroutine scope as its first argument.
 */
public final class RestyleActivityCoroutine extends i_2 implements n_2 {
    public Object L$0;
    public final RestyleActivity this$0;

    public RestyleActivityCoroutine(RestyleActivity restyleActivity, f_2 continuation) {
        super(2, continuation);
        this.this$0 = restyleActivity;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        RestyleActivityCoroutine restyleActivityCoroutine = new RestyleActivityCoroutine(this.this$0, continuation);
        // The scope is kept here so invokeSuspend can launch into it.
        restyleActivityCoroutine.L$0 = obj;
        return restyleActivityCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestyleActivityCoroutine) create((e0_2) obj, (f_2) obj2)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        m_2.v0(obj);
        // Launches the child into the received scope and returns at once. It does not wait for the
        // child.
        k0.W((e0_2) this.L$0, null, 0, new RestyleActivityChildCoroutine(this.this$0, null), 3);
        return a0_2.a;
    }
}
