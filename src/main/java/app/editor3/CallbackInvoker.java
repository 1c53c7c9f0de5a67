package app.editor3;

/**
 * Forwards each received value to callback unchanged. There is no cast, so values of any type
 * pass, including null.
 */
public final class CallbackInvoker extends jl.i_2 implements ql.n_2 {

    public Object value;

    public final ql.k_2 callback;

    /**
     * The handler must accept whatever type the upstream emits.
     */
    public CallbackInvoker(ql.k_2 handler, hl.f_2 continuation) {
        super(2, continuation);
        this.callback = handler;
    }

    public hl.f_2 create(Object value, hl.f_2 continuation) {
        CallbackInvoker callbackInvoker = new CallbackInvoker(callback, continuation);
        callbackInvoker.value = value;
        return callbackInvoker;
    }

    public Object invoke(Object value, Object continuation) {
        return ((CallbackInvoker) create(value, (hl.f_2) continuation)).invokeSuspend(dl.a0_2.a);
    }

    public Object invokeSuspend(Object $result) {
        sh.m_2.v0($result);
        Object v = value;
        callback.invoke(v);
        return dl.a0_2.a;
    }
}
