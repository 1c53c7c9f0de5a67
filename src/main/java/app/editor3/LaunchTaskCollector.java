package app.editor3;

/**
 * Coroutine body that receives a scope and passes it to uj.k0.W together with a new LaunchTask for
 * taskId. It returns right after that call.
 */
public final class LaunchTaskCollector extends jl.i_2 implements ql.n_2 {

    public Object scope;

    public final long taskId;

    public final BaseViewModel viewModel;

    public LaunchTaskCollector(long taskId, BaseViewModel baseViewModel, hl.f_2 continuation) {
        super(2, continuation);
        this.taskId = taskId;
        this.viewModel = baseViewModel;
    }

    @Override
    public hl.f_2 create(Object value, hl.f_2 continuation) {
        LaunchTaskCollector collector = new LaunchTaskCollector(taskId, viewModel, continuation);
        // The received value is the scope; keeping it on this instance lets invokeSuspend reach
        // it.
        collector.scope = value;
        return collector;
    }

    public Object invoke(Object value, Object continuation) {
        return ((LaunchTaskCollector) create((ho.e0_2) value, (hl.f_2) continuation)).invokeSuspend(dl.a0_2.a);
    }

    public Object invokeSuspend(Object result) {
        sh.m_2.v0(result);
        ho.e0_2 coroutineScope = (ho.e0_2) this.scope;
        uj.k0.W(coroutineScope, null, 0, new LaunchTask(taskId, viewModel, null), 3);
        return dl.a0_2.a;
    }
}
