package app.editor3;

/**
 * Coroutine body that receives a scope and passes it to uj.k0.W with a new LoadingTask for the
 * activity. It returns without further work.
 */
public final class StartLoadingCollector extends jl.i_2 implements ql.n_2 {

    public Object scope;

    public final BaseToolActivity activity;

    public StartLoadingCollector(BaseToolActivity baseToolActivity, hl.f_2 continuation) {
        super(2, continuation);
        this.activity = baseToolActivity;
    }

    @Override
    public hl.f_2 create(Object value, hl.f_2 continuation) {
        StartLoadingCollector collector = new StartLoadingCollector(activity, continuation);
        // The received value is the scope used later by invokeSuspend.
        collector.scope = value;
        return collector;
    }

    public Object invoke(Object value, Object continuation) {
        return ((StartLoadingCollector) create((ho.e0_2) value, (hl.f_2) continuation)).invokeSuspend(dl.a0_2.a);
    }

    public Object invokeSuspend(Object result) {
        sh.m_2.v0(result);
        uj.k0.W((ho.e0_2) this.scope, null, 0, new LoadingTask(activity, null), 3);
        return dl.a0_2.a;
    }
}
