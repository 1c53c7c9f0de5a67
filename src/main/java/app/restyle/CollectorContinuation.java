package app.restyle;

import collector.FlowValueCollector;

import hl.f_2;

public final class CollectorContinuation extends jl.c_2 {
    public final FlowValueCollector this$0;
    public int label;
    public Object result;

    public CollectorContinuation(FlowValueCollector flowValueCollector, f_2 continuation) {
        super(continuation);
        this.this$0 = flowValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this continuation as resumed, so emit reuses it instead of wrapping a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
